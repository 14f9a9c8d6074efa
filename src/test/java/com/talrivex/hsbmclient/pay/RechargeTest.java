/*
 * Tests topping up the balance through RechargeActivity with Alipay and WeChat, the bonus preview,
 * the referrer-code check, and redeeming a prepaid card through RechargeCardActivity. Each test
 * runs against an ApiServer with a member who holds no cash. rechargeScreen builds the recharge
 * screen with the discount tiers fetched from the server, which the screen needs in order to stay
 * open. The online test instead reaches the screen from the balance log, so it can watch that
 * screen reload. Results are read from the result screen's text views and from the server's member
 * record, where RMB holds cash and Bounty holds bonus.
 */
package com.talrivex.hsbmclient.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.BalanceLogActivity;
import com.talrivex.hsbmclient.activity.OrderPaySucActivity;
import com.talrivex.hsbmclient.activity.RechargeActivity;
import com.talrivex.hsbmclient.activity.RechargeCardActivity;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.wxapi.WXPayEntryActivity;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Recharge the balance online, with a prepaid card. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private ApiServer server;

    @Before
    public void start() {
        server = AppLauncher.startServer();
        PayFlow.member(server, 0);
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    /** The recharge screen with the discounts the balance screen loads for it. */
    private static RechargeActivity rechargeScreen() {
        Context context = PayFlow.context();
        // The tiers are fetched before the screen opens and passed as a Serializable extra;
        // without this extra the screen finishes, as bonusPreviewAndReferrerCode checks.
        Object tiers = Network.getRechargeList(context, new Preferences(context).getToken()).getData();
        return Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("rechargeList", (Serializable) tiers)).setup().get();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayRechargeIsCreditedWithItsBonus() throws Exception {
        // The balance log is built with the balance action so its bills list can be checked after
        // the recharge returns.
        final BalanceLogActivity log = Robolectric.buildActivity(BalanceLogActivity.class,
                new Intent().putExtra("action", BalanceLogActivity.ACTION_BALANCE)).setup().get();
        log.findViewById(R.id.layCharge).performClick();
        RechargeActivity recharge = AppLauncher.next(log, RechargeActivity.class);
        View screen = recharge.getWindow().getDecorView();
        ViewGroup tiers = (ViewGroup) recharge.findViewById(R.id.layRechargeList);
        // Two discount tiers come from the server, and the first one's text names 500 and 50.
        assertEquals(2, tiers.getChildCount());
        assertEquals("充500送50:\n单笔充值满500元赠送50元", text(tiers.getChildAt(0), R.id.tvCouponName));

        ((TextView) recharge.findViewById(R.id.etMoney)).setText("200");
        // The bonus preview follows the amount: 100 gives 0.0, 200 gives 10.0 and 300 gives 15.0
        // (5 percent), while 600 gives the flat 50 of the first tier.
        assertEquals("充值赠送：￥10.0", text(screen, R.id.tv_give_money));
        ((TextView) recharge.findViewById(R.id.et_leave_msg)).setText("生日礼物");
        View button = recharge.findViewById(R.id.btnOrderPay);
        // The same button is clicked again later for the WeChat attempt.
        button.performClick();
        Intent result = PayFlow.started(recharge);
        // The result intent carries orderType 3, and the result screen is built from it by hand so
        // its texts can be read.
        assertEquals(3, result.getIntExtra("orderType", 0));
        OrderPaySucActivity done = Robolectric.buildActivity(OrderPaySucActivity.class, result).setup().get();
        // The result shows cash plus bonus, 200 + 10 = 210.0, while the server keeps the two apart
        // as RMB 200 and Bounty 10.
        assertEquals("￥210.0", text(done.getWindow().getDecorView(), R.id.tvGoodsName));
        assertEquals("充值方式:", text(done.getWindow().getDecorView(), R.id.tvPayChannelTip));
        assertEquals("支付宝支付", text(done.getWindow().getDecorView(), R.id.tvPayChannel));
        assertEquals(200, server.member(PayFlow.PHONE).get("RMB").getAsDouble(), 0.001);
        assertEquals(10, server.member(PayFlow.PHONE).get("Bounty").getAsDouble(), 0.001);
        // the balance screen below reloads its bills: the cash and the bonus
        final ListView bills = (ListView) log.findViewById(R.id.lvf_list_data);
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This is the same count as PayFlow.rows: the adapter count minus headers and
                // footers.
                return bills.getAdapter().getCount() - bills.getHeaderViewsCount() - bills.getFooterViewsCount() == 2;
            }
        });

        // WeChat: the stand-in answers unpaid
        ((ListView) recharge.findViewById(R.id.lvOnlinePay)).performItemClick(null, 1, 0);
        // Now WeChat at position 1 is selected on the same screen.
        button.performClick();
        AppLauncher.next(recharge, WXPayEntryActivity.class);
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        // Cash stays at 200 after the unpaid WeChat answer.
        assertEquals(200, server.member(PayFlow.PHONE).get("RMB").getAsDouble(), 0.001);
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two log lines are expected after two online answers, the paid Alipay one and the
                // failed WeChat one.
                return server.appLog().size() == 2;
            }
        });
    }

    @Test
    public void bonusPreviewAndReferrerCode() throws Exception {
        RechargeActivity recharge = rechargeScreen();
        View screen = recharge.getWindow().getDecorView();
        TextView money = (TextView) recharge.findViewById(R.id.etMoney);
        View button = recharge.findViewById(R.id.btnOrderPay);
        money.setText("0");
        // An amount of zero disables the pay button.
        assertFalse(button.isEnabled());
        money.setText("100");
        assertEquals("充值赠送：￥0.0", text(screen, R.id.tv_give_money));
        money.setText("300");
        assertEquals("充值赠送：￥15.0", text(screen, R.id.tv_give_money));
        money.setText("600");
        // 600 passes the 500 tier and gets its flat 50 instead of 5 percent, which would be 30.
        assertEquals("充值赠送：￥50.0", text(screen, R.id.tv_give_money));
        // a device that writes decimals with a comma gets the same percentage bonus
        Locale locale = Locale.getDefault();
        // Under a locale that writes decimals with a comma, 300 must still preview 15.0, so
        // neither the bonus nor its text may depend on the default locale's number format.
        Locale.setDefault(Locale.GERMANY);
        try {
            money.setText("300");
            assertEquals("充值赠送：￥15.0", text(screen, R.id.tv_give_money));
        } finally {
            // Restoring the locale in finally keeps a failed assertion from leaking the German
            // locale into later tests.
            Locale.setDefault(locale);
        }

        ((TextView) recharge.findViewById(R.id.et_commend_code)).setText("12345");
        // A five-digit referrer code is refused with a toast on screen, and the button stays
        // enabled for another try.
        button.performClick();
        assertEquals("推荐码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
        // the list of discounts is required
        assertTrue(Robolectric.buildActivity(RechargeActivity.class).setup().get().isFinishing());
    }

    @Test
    public void prepaidCardIsCreditedOnce() throws Exception {
        RechargeActivity recharge = rechargeScreen();
        // The nav finish button opens the prepaid card screen.
        recharge.findViewById(R.id.tvNavFinish).performClick();
        RechargeCardActivity card = AppLauncher.next(recharge, RechargeCardActivity.class);
        // The card screen names the logged-in member's phone as the account to be credited.
        assertEquals("当前充值账户：" + PayFlow.PHONE, text(card.getWindow().getDecorView(), R.id.tvAcount));
        View button = card.findViewById(R.id.btnOrderPay);
        ((TextView) card.findViewById(R.id.etCardNum)).setText("HS10000001");
        // The button stays disabled until both the card number and the password are filled in.
        assertFalse(button.isEnabled());
        ((TextView) card.findViewById(R.id.etCardPwd)).setText("123456");
        button.performClick();
        // the recharge screen below shows the result
        OrderPaySucActivity done = AppLauncher.next(recharge, OrderPaySucActivity.class);
        // The card screen finishes itself, and the result screen opens over the recharge screen.
        assertTrue(card.isFinishing());
        assertEquals("￥100", text(done.getWindow().getDecorView(), R.id.tvGoodsName));
        assertEquals("充值卡支付", text(done.getWindow().getDecorView(), R.id.tvPayChannel));
        // For a card recharge, the order number shown is the card number.
        assertEquals("HS10000001", text(done.getWindow().getDecorView(), R.id.tvOrderNo));
        // The card credits 100, the same amount AccountTest gets from this card.
        assertEquals(100, server.member(PayFlow.PHONE).get("RMB").getAsDouble(), 0.001);

        // the same card a second time
        recharge.findViewById(R.id.tvNavFinish).performClick();
        card = AppLauncher.next(recharge, RechargeCardActivity.class);
        ((TextView) card.findViewById(R.id.etCardNum)).setText("HS10000001");
        ((TextView) card.findViewById(R.id.etCardPwd)).setText("123456");
        card.findViewById(R.id.btnOrderPay).performClick();
        // Redeeming the same card again is refused: the card screen stays open, nothing new opens
        // and the cash stays at 100.
        PayFlow.toast("充值失败");
        assertFalse(card.isFinishing());
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals(100, server.member(PayFlow.PHONE).get("RMB").getAsDouble(), 0.001);
    }
}
