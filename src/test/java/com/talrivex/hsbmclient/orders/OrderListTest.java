package com.talrivex.hsbmclient.orders;

import static com.talrivex.hsbmclient.orders.OrderSteps.row;
import static com.talrivex.hsbmclient.orders.OrderSteps.shown;
import static com.talrivex.hsbmclient.orders.OrderSteps.tab;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AllOrderActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.OrderDetailActivity;
import com.talrivex.hsbmclient.fragment.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** O2: the orders tab lists the member's orders by state, with each state's buttons; 全部订单 lists them all. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private ApiServer server;

    @Before
    public void start() {
        server = AppLauncher.startServer();
        AppLauncher.login(server, OrderSteps.PHONE);
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    @Test
    public void ordersTabShowsEachStateWithItsButtons() throws Exception {
        int home = OrderSteps.address(OrderSteps.SERVED);
        String toPay = "" + OrderSteps.order("1", "0", 2, -1);
        int shop = OrderSteps.order("5", "0", 1, home);
        server.setOrderStatus(shop, 200);
        int service = OrderSteps.order("4", "0", 1, -1);
        server.setOrderStatus(service, 300);

        MainTabActivity main = AppLauncher.launch();
        OrderSteps.tapTab(main.findViewById(R.id.tabs), 1);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        OrderFragment toPayTab = tab(main.getSupportFragmentManager(), 100);
        assertEquals(asList(toPay), shown(toPayTab));
        assertEquals(asList("" + shop), shown(tab(main.getSupportFragmentManager(), 200)));
        assertEquals(asList("" + service), shown(tab(main.getSupportFragmentManager(), 300)));
        assertEquals(asList(), shown(tab(main.getSupportFragmentManager(), 201)));
        assertVisible(row(toPayTab, 0), R.id.btnOrderPay, R.id.btnCancel, R.id.btnContactService);
        assertVisible(row(tab(main.getSupportFragmentManager(), 200), 0), R.id.btnReceive, R.id.btnContactService);
        View serviceRow = row(tab(main.getSupportFragmentManager(), 300), 0);
        assertVisible(serviceRow, R.id.btnContactHouseKeeping, R.id.btnRenewal, R.id.btnContactService);

        toPayTab.getParentFragment().getView().findViewById(R.id.tvNavFinish).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AllOrderActivity all = Robolectric.buildActivity(AllOrderActivity.class, next).setup().get();
        OrderFragment allTab = tab(all.getSupportFragmentManager(), 0);
        assertEquals(asList("" + service, "" + shop, toPay), shown(allTab));
        row(allTab, 1).findViewById(R.id.layMain).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shop, detail.getIntExtra("orderId", 0));
    }

    /** Only these of the row's buttons show. */
    private static void assertVisible(View row, Integer... buttons) {
        int[] all = {R.id.btnOrderPay, R.id.btnCancel, R.id.btnReceive, R.id.btnReserve, R.id.btnApplyRefund,
                R.id.btnContactHouseKeeping, R.id.btnRenewal, R.id.btnRePay, R.id.btnAppraisal,
                R.id.btnAgainAppraisal, R.id.btnDeleteOrder, R.id.btnContactService};
        for (int id : all) {
            assertEquals(row.getResources().getResourceEntryName(id), asList(buttons).contains(id),
                    row.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
