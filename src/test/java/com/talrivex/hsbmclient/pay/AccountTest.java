/*
 * Checks the balance and points screens reached from the mine tab against an ApiServer that is
 * started before each test and stopped after it. Setup logs in a member with no cash through
 * PayFlow.member and then redeems one prepaid card, so both tests begin with one bill and a total
 * of 100. Each test clicks a row on the mine tab to open its screen and polls with shows until the
 * header total and the row count match. It then redeems a second card behind the open screen and
 * triggers pull-to-refresh, expecting a total of 300 and a second row.
 */
package com.talrivex.hsbmclient.pay;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.BalanceLogActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.MyIntegralActivity;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.entity.BalanceLog;
import com.talrivex.projectlib.entity.MyPointInfo;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import java.util.concurrent.Callable;

/** Balance and bills, points, from the mine tab; a pull-down fetches the new total. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private ApiServer server;

    @Before
    public void start() {
        server = AppLauncher.startServer();
        // Zero starting cash means every amount the tests see comes from redeemed cards: 0 + 100
        // here, then + 200 in each test, which gives 300.
        PayFlow.member(server, 0);
        cardRecharge("HS10000001", "123456");
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    /** A prepaid card used as the card recharge screen does: 100 or 200 more, and as many points. */
    private static void cardRecharge(String number, String password) {
        Context context = PayFlow.context();
        // The call returns before the caller goes on, so the server has credited the card by the
        // time a screen opens; only the screens' own reloads need polling.
        Network.rechargeMoney(context, new Preferences(context).getToken(), 8, number, password);
    }

    /** Waits until the header shows the total and the list its rows. */
    private static void shows(final TextView total, final String expected, final ListView list, final int rows) throws Exception {
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Total and row count are checked in the same poll, so the wait ends only when
                // both match, for example "￥300.00" together with 2 rows after the refresh.
                return expected.equals(total.getText().toString()) && PayFlow.rows(list) == rows;
            }
        });
    }

    @Test
    public void balanceShowsBillsAndPullsNewBalance() throws Exception {
        MainTabActivity main = PayFlow.mineTab();
        assertEquals("￥100.00", ((TextView) main.findViewById(R.id.tvBalance)).getText().toString());
        main.findViewById(R.id.layBalance).performClick();
        // The click only records the intent, and the activity is built from it by hand below; this
        // lets the action extra be checked first.
        Intent intent = PayFlow.started(main);
        assertEquals(BalanceLogActivity.ACTION_BALANCE, intent.getIntExtra("action", 0));
        BalanceLogActivity log = Robolectric.buildActivity(BalanceLogActivity.class, intent).setup().get();
        TextView total = (TextView) log.findViewById(R.id.tvBalance);
        ListView bills = (ListView) log.findViewById(R.id.lvf_list_data);
        shows(total, "￥100.00", bills, 1);
        // getItemAtPosition counts header views, so adding the header count reaches the first data
        // row.
        BalanceLog bill = (BalanceLog) bills.getItemAtPosition(bills.getHeaderViewsCount());
        assertEquals("充值卡充值", bill.getTitle());
        assertEquals(100, bill.getRMB(), 0.001);

        // The second card is redeemed while the screen is already open, so only the
        // pull-to-refresh can bring in the new total: 100 + 200 = 300.
        cardRecharge("HS10000002", "654321");
        ((PtrFrameLayout) log.findViewById(R.id.ptr_layout)).autoRefresh();
        shows(total, "￥300.00", bills, 2);
    }

    @Test
    public void pointsShowHistoryAndPullNewTotal() throws Exception {
        MainTabActivity main = PayFlow.mineTab();
        // Points start equal to the recharged cash, 100, and are shown without a currency sign.
        assertEquals("100", ((TextView) main.findViewById(R.id.tvPoint)).getText().toString());
        main.findViewById(R.id.layPoint).performClick();
        MyIntegralActivity points = AppLauncher.next(main, MyIntegralActivity.class);
        TextView total = (TextView) points.findViewById(R.id.tvTotlaIntegral);
        ListView lines = (ListView) points.findViewById(R.id.lvf_list_data);
        shows(total, "100", lines, 1);
        MyPointInfo line = (MyPointInfo) lines.getItemAtPosition(lines.getHeaderViewsCount());
        assertEquals("充值卡充值", line.getTitle());
        assertEquals(100, line.getPoint());

        // The second card also adds 200 points, so the refresh should show 300 and two history
        // rows.
        cardRecharge("HS10000002", "654321");
        ((PtrFrameLayout) points.findViewById(R.id.ptr_layout)).autoRefresh();
        shows(total, "300", lines, 2);
    }
}
