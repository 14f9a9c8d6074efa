/*
 * Exercises renewing an order that is already under way, in two ways: paying from the balance with
 * the pay password, and paying through the online channels. Each test runs against its own
 * ApiServer, which start() creates and stop() shuts down. In start() the member is funded, an
 * order is created and paid from the balance, and the server then moves it to the next status.
 * Each test opens RenewalActivity the way a user would, from OrderDetailActivity, and checks three
 * things: the screen it ends on, the renewal records the server returns and the member's balance.
 */
package com.talrivex.hsbmclient.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.OrderDetailActivity;
import com.talrivex.hsbmclient.activity.OrderPaySucActivity;
import com.talrivex.hsbmclient.activity.RenewalActivity;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.wxapi.WXPayEntryActivity;
import com.talrivex.projectlib.entity.RenewalInfo;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Renew a home service that is under way, from its order detail. */
@RunWith(RobolectricTestRunner.class)
public class RenewalTest {

    /**
     * Created in start() and stopped in stop(), so no two tests share orders, renewals or balance.
     */
    private ApiServer server;
    private int orderId;

    @Before
    public void start() {
        server = AppLauncher.startServer();
        PayFlow.member(server, 500);
        orderId = PayFlow.order("1");
        Context context = PayFlow.context();
        // Pays the order before any renewal exists. The later balance checks count on this payment
        // of 100 taking the 500 given to the member down to the 400 that the online test mentions.
        Network.payOrderByBalance(context, new Preferences(context).getToken(), orderId, 7, 100, PayFlow.PAY_PASS);
        // the back office sends the staff
        server.setOrderStatus(orderId, 300);
        PayFlow.reload();
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    /** Opens the renewal screen as the order detail's "续费" button does. */
    private RenewalActivity renewalScreen() throws Exception {
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        // Polls until the renewal button is shown. Clicking it before that would act on a view
        // that is not yet visible.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.btnRenewal).isShown();
            }
        });
        detail.findViewById(R.id.btnRenewal).performClick();
        // Returns the RenewalActivity built from the intent that the click made the detail screen
        // start.
        return AppLauncher.next(detail, RenewalActivity.class);
    }

    private List<RenewalInfo> renewals() {
        Context context = PayFlow.context();
        // Queries the server through the same Network call the app uses, with the token stored in
        // Preferences. The cast of getData() is unchecked.
        return (List<RenewalInfo>) Network.getRenewalList(context, new Preferences(context).getToken(), orderId).getData();
    }

    @Test
    public void balanceRenewsWithPayPassword() throws Exception {
        RenewalActivity renewal = renewalScreen();
        // The renewal screen shows the serial number of the order being renewed.
        assertEquals(server.order(orderId).get("SerialNumber").getAsString(),
                ((TextView) renewal.findViewById(R.id.tvOrderNo)).getText().toString());
        ((TextView) renewal.findViewById(R.id.etMoney)).setText("50");
        ((TextView) renewal.findViewById(R.id.et_leave_msg)).setText("多做一小时");
        // The balance is preselected because 50 fits within the 400 left after start().
        assertTrue(((CheckBox) renewal.findViewById(R.id.cbBalance)).isChecked());
        ((TextView) renewal.findViewById(R.id.etBalancePwd)).setText(PayFlow.PAY_PASS);
        // Gets the intent the screen started on success, which is then used to build the success
        // screen.
        Intent result = PayFlow.started(renewal);
        assertEquals(2, result.getIntExtra("orderType", 0));
        OrderPaySucActivity done = Robolectric.buildActivity(OrderPaySucActivity.class, result).setup().get();

        // 400 left after start(), less the renewal of 50, gives 350.
        assertEquals(350, server.member(PayFlow.PHONE).get("RMB").getAsDouble(), 0.001);
        List<RenewalInfo> renewals = renewals();
        assertEquals(1, renewals.size());
        // The success screen shows the new renewal record's own serial number, not the order's.
        assertEquals(renewals.get(0).getSerialNumber(), ((TextView) done.findViewById(R.id.tvOrderNo)).getText().toString());
        assertEquals("余额支付", ((TextView) done.findViewById(R.id.tvPayChannel)).getText().toString());
        assertEquals("多做一小时", ((TextView) done.findViewById(R.id.tvLeaveMsg)).getText().toString());
    }

    /**
     * PaidPayTask is installed as a shadow, so the preselected online channel reports a paid
     * result. That result carries PaidPayTask.TRADE_NO, which the first renewal record is checked
     * for below.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void onlineRenewalsAreReportedWhenPaid() throws Exception {
        RenewalActivity renewal = renewalScreen();
        TextView money = (TextView) renewal.findViewById(R.id.etMoney);
        View button = renewal.findViewById(R.id.btnOrderPay);
        money.setText("0");
        // An amount of zero leaves the pay button disabled.
        assertFalse(button.isEnabled());
        // more than the 400 left on the balance
        money.setText("450");
        // 450 is more than the 400 left, so the balance checkbox is cleared.
        assertFalse(((CheckBox) renewal.findViewById(R.id.cbBalance)).isChecked());
        renewal.findViewById(R.id.layBalance).performClick();
        // Tapping the balance row then only shows this toast; the balance stays unselected.
        assertEquals("您的余额不足,请用第三方平台支付", ShadowToast.getTextOfLatestToast());

        // Alipay, preselected, answers paid
        button.performClick();
        assertEquals(OrderPaySucActivity.class.getName(), PayFlow.started(renewal).getComponent().getClassName());
        // WeChat: the test answers as WeChat would for a paid order
        ((ListView) renewal.findViewById(R.id.lvOnlinePay)).performItemClick(null, 1, 0);
        button.performClick();
        // The test plays the reply of the second channel in the list. It takes the intent that the
        // click started, adds an error code of 0, and builds WXPayEntryActivity from it. That
        // activity then leads on to the success screen.
        Intent answer = PayFlow.started(renewal).putExtra("wxapi_stub_err_code", 0);
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals(OrderPaySucActivity.class.getName(), PayFlow.started(renewal).getComponent().getClassName());

        // The renewal records are in payment order: the first from the shadowed task and the
        // second from the WXPayEntryActivity path.
        List<RenewalInfo> renewals = renewals();
        assertEquals(2, renewals.size());
        assertEquals(PaidPayTask.TRADE_NO, renewals.get(0).getChannelNumber());
        assertEquals(6, renewals.get(1).getPayChannelId());
        // Neither online payment touches the balance, so it is still the 400 left after start().
        assertEquals(400, server.member(PayFlow.PHONE).get("RMB").getAsDouble(), 0.001);
        // each SDK answer is logged with the server
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The log entries reach the server asynchronously, so this polls until both have
                // arrived instead of asserting at once.
                return server.appLog().size() == 2;
            }
        });
    }
}
