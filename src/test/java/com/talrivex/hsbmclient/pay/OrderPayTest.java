/*
 * Tests paying an order through OrderPayActivity against an ApiServer: paying from the balance
 * with the pay password, the checks on that password, the two online channels answering unpaid and
 * paid, and an order whose countdown has run out. Each test gives a member some cash and creates
 * an order through PayFlow.order. Except in the expiry test, it then reaches the pay screen
 * through payScreen, which opens the order detail, waits for its pay button, clicks it and waits
 * until the goods name is filled in. Results are checked through screens, toasts, started intents
 * and the server's order and member records. A failed attempt leaves Status at 100 and a
 * successful one sets it to 200.
 */
package com.talrivex.hsbmclient.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.EditPasswordActivity;
import com.talrivex.hsbmclient.activity.OrderDetailActivity;
import com.talrivex.hsbmclient.activity.OrderPayActivity;
import com.talrivex.hsbmclient.activity.OrderPaySucActivity;
import com.talrivex.hsbmclient.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import java.util.concurrent.Callable;

/** Pay an order from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    private ApiServer server;

    @Before
    public void start() {
        server = AppLauncher.startServer();
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    /**
     * Set by payScreen and kept so a test can watch the order detail reload after paying; it
     * always holds the screen from the most recent payScreen call.
     */
    private OrderDetailActivity detail;

    /** Opens the pay screen as the order detail's pay button does, and waits for the order. */
    private OrderPayActivity payScreen(int orderId) throws Exception {
        detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown is true only when the button and all its ancestors are visible and
                // attached, so the click below lands on a button that is actually displayed.
                return detail.findViewById(R.id.btnOrderPay).isShown();
            }
        });
        detail.findViewById(R.id.btnOrderPay).performClick();
        final OrderPayActivity pay = AppLauncher.next(detail, OrderPayActivity.class);
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty goods name shows that the order has loaded; the totals the tests
                // read come with it.
                return ((TextView) pay.findViewById(R.id.tvGoodsName)).length() > 0;
            }
        });
        return pay;
    }

    @Test
    public void balancePaysServiceOrderWithPayPassword() throws Exception {
        // 500 covers the 100 order, so balance is preselected, as the checkbox assertion expects;
        // 500 − 100 leaves the 400 checked later.
        PayFlow.member(server, 500);
        int orderId = PayFlow.order("1");
        OrderPayActivity pay = payScreen(orderId);
        // The order total is shown with one decimal, unlike the two decimals on the balance
        // screen.
        assertEquals("￥100.0", ((TextView) pay.findViewById(R.id.tvTotalPay)).getText().toString());
        assertTrue(((CheckBox) pay.findViewById(R.id.cbBalance)).isChecked());

        ((TextView) pay.findViewById(R.id.etBalancePwd)).setText(PayFlow.PAY_PASS);
        // There is no button click here: entering the sixth digit on its own starts the payment,
        // and the result screen opening proves it.
        OrderPaySucActivity done = AppLauncher.next(pay, OrderPaySucActivity.class);
        // the order's page below reloads as paid and shows when it was paid
        AppLauncher.waitFor(() -> detail.findViewById(R.id.tvPayTime).getVisibility() == View.VISIBLE);
        assertEquals("实付款", ((TextView) detail.findViewById(R.id.tvFinallyPayTip)).getText().toString());

        // Status 200 and a balance of 500 − 100 = 400 confirm that the server took the money.
        assertEquals(200, server.order(orderId).get("Status").getAsInt());
        assertEquals(400, server.member(PayFlow.PHONE).get("RMB").getAsDouble(), 0.001);
        assertEquals("余额支付", ((TextView) done.findViewById(R.id.tvPayChannel)).getText().toString());
        // The result screen shows the serial number from the server record, not the numeric order
        // id.
        assertEquals(server.order(orderId).get("SerialNumber").getAsString(), ((TextView) done.findViewById(R.id.tvOrderNo)).getText().toString());
        // a home service: the screen offers to book it at once
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the booking dialog reopens the detail of the same order, carrying its id.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent book = PayFlow.started(done);
        assertEquals(OrderDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(orderId, book.getIntExtra("orderId", 0));
        // leaving the result closes the pay screen below
        done.findViewById(R.id.tvNavBack).performClick();
        // The test must wait because the pay screen finishes only after the result screen is left.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.isFinishing();
            }
        });
    }

    @Test
    public void balancePasswordIsCheckedOnScreenAndByServer() throws Exception {
        PayFlow.member(server, 500);
        int orderId = PayFlow.order("1");
        OrderPayActivity pay = payScreen(orderId);
        TextView password = (TextView) pay.findViewById(R.id.etBalancePwd);
        final View button = pay.findViewById(R.id.btnOrderPay);

        // With an empty password the click is refused on screen with a toast, before anything is
        // sent.
        button.performClick();
        assertEquals("请输入余额支付密码", ShadowToast.getTextOfLatestToast());
        password.setText("12345");
        // Five digits are refused as well, because six are required.
        button.performClick();
        assertEquals("请输入6位余额支付密码", ShadowToast.getTextOfLatestToast());
        // A wrong six-digit password starts a payment that the server refuses; the toast is polled
        // because the answer arrives asynchronously.
        password.setText("654321");
        PayFlow.toast("支付密码错误");
        // Waiting for the button to be enabled again ensures the server has answered before its
        // records are read.
        waitEnabled(button);
        // The order is still at 100 and the cash still at 500, so nothing was charged.
        assertEquals(100, server.order(orderId).get("Status").getAsInt());
        assertEquals(500, server.member(PayFlow.PHONE).get("RMB").getAsDouble(), 0.001);
        pay.findViewById(R.id.tvForgetPayPwd).performClick();
        Intent forgot = PayFlow.started(pay);
        assertEquals(EditPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals(2, forgot.getIntExtra("action", 0));
    }

    @Test
    public void onlineStandInsAnswerUnpaid() throws Exception {
        // With zero cash the balance row cannot be used: tapping it only shows a toast, and online
        // payment stays selected.
        PayFlow.member(server, 0);
        int orderId = PayFlow.order("1");
        OrderPayActivity pay = payScreen(orderId);
        View button = pay.findViewById(R.id.btnOrderPay);
        pay.findViewById(R.id.layBalance).performClick();
        assertEquals("您的余额不足,请用第三方平台支付", ShadowToast.getTextOfLatestToast());

        // Alipay, the preselected row
        button.performClick();
        // The Alipay attempt ends with the unpaid toast.
        PayFlow.toast("本机没有支付宝，未支付");
        waitEnabled(button);
        // WeChat: its answer comes back through WXPayEntryActivity
        ListView online = (ListView) pay.findViewById(R.id.lvOnlinePay);
        online.performItemClick(null, 1, 0);
        button.performClick();
        // The WeChat answer opens WXPayEntryActivity over the pay screen; that activity shows the
        // failure toast and finishes itself.
        WXPayEntryActivity answer = AppLauncher.next(pay, WXPayEntryActivity.class);
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        waitEnabled(button);

        assertEquals(100, server.order(orderId).get("Status").getAsInt());
        // Each failed channel sends one log line to the server, Alipay's result string first and
        // then WeChat's JSON with errCode -1; the wait covers the asynchronous upload.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.appLog().size() == 2;
            }
        });
        assertTrue(server.appLog().get(0).contains("resultStatus={4000}"));
        assertTrue(server.appLog().get(1).contains("\"errCode\":-1"));
    }

    /**
     * PaidPayTask shadows PayTask for this test only, so the Alipay call answers paid with a fixed
     * trade number and time.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayAnswerIsReportedToServer() throws Exception {
        PayFlow.member(server, 0);
        // the year card: a package, so the result offers no booking
        int orderId = PayFlow.order("3");
        OrderPayActivity pay = payScreen(orderId);
        // Alipay is the preselected channel, so a bare click goes through the shadowed payV2.
        pay.findViewById(R.id.btnOrderPay).performClick();
        OrderPaySucActivity done = AppLauncher.next(pay, OrderPaySucActivity.class);

        // The server record holds what the app reported: channel 5, plus the trade number and time
        // taken from the result JSON.
        JsonObject order = server.order(orderId);
        assertEquals(200, order.get("Status").getAsInt());
        assertEquals(5, order.get("PayChannelId").getAsInt());
        assertEquals(PaidPayTask.TRADE_NO, order.get("ChannelNumber").getAsString());
        assertEquals(PaidPayTask.PAID_AT, order.get("PaySuccessTime").getAsString());
        assertEquals("支付宝支付", ((TextView) done.findViewById(R.id.tvPayChannel)).getText().toString());
        // There is no MaterialDialog because a package order offers no booking, unlike the service
        // order in the balance test.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void paidWechatAnswerIsReportedToServer() throws Exception {
        PayFlow.member(server, 0);
        int orderId = PayFlow.order("1");
        OrderPayActivity pay = payScreen(orderId);
        ((ListView) pay.findViewById(R.id.lvOnlinePay)).performItemClick(null, 1, 0);
        pay.findViewById(R.id.btnOrderPay).performClick();
        // the test answers as WeChat would for a paid order: error code 0
        Intent answer = PayFlow.started(pay).putExtra("wxapi_stub_err_code", 0);
        // Building the entry activity with the extra error code 0 plays WeChat's paid answer back
        // into the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
        // The success path then opens the result screen over the pay screen.
        OrderPaySucActivity done = AppLauncher.next(pay, OrderPaySucActivity.class);

        assertEquals(200, server.order(orderId).get("Status").getAsInt());
        // Channel 6 is recorded for WeChat, compared with 5 for Alipay.
        assertEquals(6, server.order(orderId).get("PayChannelId").getAsInt());
        assertEquals("微信支付", ((TextView) done.findViewById(R.id.tvPayChannel)).getText().toString());
    }

    @Test
    public void expiredCountdownRefusesToPay() throws Exception {
        PayFlow.member(server, 500);
        int orderId = PayFlow.order("1");
        // Changing the server's record in place moves the deadline 1.5 s ahead, so the countdown
        // reaches zero within the wait below.
        server.order(orderId).addProperty("_deadline", System.currentTimeMillis() + 1500);
        // The screen is opened directly rather than through the order detail, so the countdown
        // starts at once.
        final OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test treats tvSecond2 reading "0" as the countdown having run out.
                return "0".equals(((TextView) pay.findViewById(R.id.tvSecond2)).getText().toString());
            }
        });
        // the password's last digit pays only through the same check as the button
        ((TextView) pay.findViewById(R.id.etBalancePwd)).setText(PayFlow.PAY_PASS);
        // After expiry, entering the password shows the invalid-order toast and finishes the
        // screen instead of paying.
        assertEquals("该订单已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // The reset ensures the next assertion sees a toast raised by the button, not the one left
        // over.
        ShadowToast.reset();
        pay.findViewById(R.id.btnOrderPay).performClick();
        assertEquals("该订单已失效", ShadowToast.getTextOfLatestToast());
        // The expiry is also broadcast with this action; index 0 is the first broadcast sent
        // during the test.
        assertEquals("intent_action_hsbmclient_order_pay_invalid",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    /**
     * The test polls instead of asserting at once because the button is enabled again only after
     * the asynchronous answer arrives.
     */
    private static void waitEnabled(final View button) throws Exception {
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.isEnabled();
            }
        });
    }
}
