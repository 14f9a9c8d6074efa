/*
 * Drives the order list screens under Robolectric against an ApiServer that is started and logged
 * into before each test and stopped after it. Orders are placed through OrderSteps and pushed into
 * a state with setOrderStatus, then read back from the list tabs with shown and row. Row buttons
 * start activities, and each one is built here from the intent the test captures. After each
 * action the test checks the server's stored order. assertVisible pins the whole set of action
 * buttons a row shows, so a test also fails when a button shows where it should not.
 */
package com.talrivex.hsbmclient.orders;

import static com.talrivex.hsbmclient.orders.OrderSteps.row;
import static com.talrivex.hsbmclient.orders.OrderSteps.shown;
import static com.talrivex.hsbmclient.orders.OrderSteps.tab;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AllOrderActivity;
import com.talrivex.hsbmclient.activity.LoginActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.OrderDetailActivity;
import com.talrivex.hsbmclient.activity.RefundActivity;
import com.talrivex.hsbmclient.fragment.OrderFragment;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders tab lists the member's orders by state, with each state's buttons, and 全部订单
 * lists them all; from a row, cancel an unpaid order, confirm receipt, delete a refunded order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * A new server for each test: start creates it and stop shuts it down, so orders never carry
     * over from one test to the next.
     */
    private ApiServer server;

    @Before
    public void start() {
        server = AppLauncher.startServer();
        // OrderSteps reads the member's token from Preferences for each call, so the login has to
        // come before any order is placed.
        AppLauncher.login(server, OrderSteps.PHONE);
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    @Test
    public void ordersTabShowsEachStateWithItsButtons() throws Exception {
        // Three orders end up in three states: the first stays as placed, the shop goods with an
        // address moves to 200, and the service order moves to 300, so each state tab should hold
        // exactly one of them.
        UserAddress home = OrderSteps.address(OrderSteps.SERVED);
        // Kept as a String because shown returns ids as strings; the int ids are turned into
        // strings where they are compared.
        String toPay = "" + OrderSteps.order("1", "0", 2, null);
        int shop = OrderSteps.order("5", "0", 1, home);
        server.setOrderStatus(shop, 200);
        int service = OrderSteps.order("4", "0", 1, null);
        server.setOrderStatus(service, 300);

        MainTabActivity main = AppLauncher.launch();
        // Index 1 of the tab strip is the orders tab, and the pager check confirms that the tap
        // switched pages.
        OrderSteps.tapTab(main.findViewById(R.id.tabs), 1);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        // The state tabs are nested fragments, so tab searches child managers recursively and
        // matches on the orderState argument.
        OrderFragment toPayTab = tab(main.getSupportFragmentManager(), 100);
        assertEquals(asList(toPay), shown(toPayTab));
        assertEquals(asList("" + shop), shown(tab(main.getSupportFragmentManager(), 200)));
        assertEquals(asList("" + service), shown(tab(main.getSupportFragmentManager(), 300)));
        // No order is in state 201, so its tab is empty.
        assertEquals(asList(), shown(tab(main.getSupportFragmentManager(), 201)));
        // Each state gives its row a different set of buttons; assertVisible fails if any other of
        // the twelve buttons it knows also shows.
        assertVisible(row(toPayTab, 0), R.id.btnOrderPay, R.id.btnCancel, R.id.btnContactService);
        assertVisible(row(tab(main.getSupportFragmentManager(), 200), 0), R.id.btnReceive, R.id.btnContactService);
        View serviceRow = row(tab(main.getSupportFragmentManager(), 300), 0);
        assertVisible(serviceRow, R.id.btnContactHouseKeeping, R.id.btnRenewal, R.id.btnContactService);

        // tvNavFinish sits in the parent fragment's bar, not in the tab, which is why the lookup
        // goes through getParentFragment. Its click starts the all-orders screen, and that screen
        // is built from the captured intent.
        toPayTab.getParentFragment().getView().findViewById(R.id.tvNavFinish).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AllOrderActivity all = Robolectric.buildActivity(AllOrderActivity.class, next).setup().get();
        // State 0 is the 全部 tab, which lists every order whatever its state.
        OrderFragment allTab = tab(all.getSupportFragmentManager(), 0);
        // Newest first: the orders were placed toPay, shop, service, and they show in reverse.
        assertEquals(asList("" + service, "" + shop, toPay), shown(allTab));
        // In that order, position 1 is the shop order. Tapping the row body opens its detail with
        // the id as an int extra.
        row(allTab, 1).findViewById(R.id.layMain).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shop, detail.getIntExtra("orderId", 0));
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() throws Exception {
        int id = OrderSteps.order("1", "0", 1, null);
        OrderFragment list = OrderSteps.allOrders();
        assertEquals(asList("" + id), shown(list));
        // The cancel button starts RefundActivity. Robolectric does not launch started activities
        // itself, so the screen is built from the captured intent.
        row(list, 0).findViewById(R.id.btnCancel).performClick();
        Intent cancel = shadowOf(list.getActivity()).getNextStartedActivity();
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, cancel).setup().get();
        assertEquals("取消订单", ((TextView) refund.findViewById(R.id.tvNavTitle)).getText().toString());
        refund.findViewById(R.id.btnRefund).performClick();
        // A submit with no reason picked or typed is refused with this toast.
        assertEquals("请选择或填写原因", ShadowToast.getTextOfLatestToast());
        ((ListView) refund.findViewById(R.id.lvReason)).performItemClick(null, 1, 1);
        // Item 1 of the reason list is picked, and its text becomes the Remark the server stores,
        // as checked below.
        refund.findViewById(R.id.btnRefund).performClick();
        // The request runs asynchronously, so the test waits for the screen to finish before it
        // reads the server.
        AppLauncher.waitFor(refund::isFinishing);
        // After the cancel the server holds the order at 101.
        assertEquals(101, server.order(id).get("Status").getAsInt());
        assertEquals("信息填写错误，重新下单", server.order(id).get("Remark").getAsString());
        // the list hears of it and shows the order cancelled, without its buttons
        assertEquals(asList("" + id), shown(list));
        // Only the contact-service button is left on the cancelled row.
        assertVisible(row(list, 0), R.id.btnContactService);

        // a second cancel of the same order is refused by the server, and the screen stays
        refund = Robolectric.buildActivity(RefundActivity.class, cancel).setup().get();
        ((EditText) refund.findViewById(R.id.etOtherReason)).setText("重复");
        // The same intent builds a fresh screen. Because the reason is typed into etOtherReason,
        // the local check passes, so the refusal toast comes from the server and the screen stays
        // open.
        refund.findViewById(R.id.btnRefund).performClick();
        AppLauncher.waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, refund.isFinishing());
    }

    @Test
    public void confirmReceiptOfShopGoods() throws Exception {
        int shop = OrderSteps.order("5", "0", 2, OrderSteps.address(OrderSteps.SERVED));
        server.setOrderStatus(shop, 200);
        OrderFragment list = OrderSteps.allOrders();
        assertEquals(asList("" + shop), shown(list));
        // Confirming receipt happens in place, with no new screen. The row's state text changing
        // to 待评价 shows that the list has refreshed.
        row(list, 0).findViewById(R.id.btnReceive).performClick();
        AppLauncher.waitFor(() -> "待评价".equals(((TextView) row(list, 0).findViewById(R.id.tvOrderState)).getText().toString()));
        // The server stores 400 after the confirmation.
        assertEquals(400, server.order(shop).get("Status").getAsInt());
        // Now only btnRePay and btnAppraisal show.
        assertVisible(row(list, 0), R.id.btnRePay, R.id.btnAppraisal);
    }

    @Test
    public void deleteARefundedOrder() throws Exception {
        int id = OrderSteps.order("1", "0", 1, null);
        int kept = OrderSteps.order("1", "0", 1, null);
        // Only id is moved to 203 and given a Remark; kept stays as placed, so the delete can be
        // shown to remove just one row.
        server.setOrderStatus(id, 203);
        server.order(id).addProperty("Remark", "不需要了");
        OrderFragment list = OrderSteps.allOrders();
        assertEquals(asList("" + kept, "" + id), shown(list));
        // an order without a buyer's message still shows its refund reason
        TextView reason = row(list, 1).findViewById(R.id.tvLeaveMsg);
        assertEquals(View.VISIBLE, reason.getVisibility());
        // tvLeaveMsg shows the stored Remark behind the 退款原因： prefix.
        assertEquals("退款原因：不需要了", reason.getText().toString());
        row(list, 1).findViewById(R.id.btnDeleteOrder).performClick();
        // The row goes once the server has replied, which is why the test polls until one order is
        // left.
        AppLauncher.waitFor(() -> shown(list).size() == 1);
        assertEquals(asList("" + kept), shown(list));
        // The server marks the order with a _deleted property rather than dropping it, so
        // server.order still finds it.
        assertTrue(server.order(id).has("_deleted"));
    }

    @Test
    public void listsLoadTenAPageUntilNoneAreLeftAndAskALoggedOutMemberToLogIn() throws Exception {
        // Eleven orders is one more than a page: the first load shows ten, and one more load
        // brings in the last.
        for (int i = 0; i < 11; i++) {
            OrderSteps.order("1", "0", 1, null);
        }
        OrderFragment list = OrderSteps.allOrders();
        assertEquals(10, shown(list).size());
        ListView rows = (ListView) list.getView().findViewById(R.id.lvf_list_data);
        // The footer comes from the loading-view library. Its message TextView sits two levels
        // below the clickable footer view, hence the two getParent calls.
        TextView footer = (TextView) rows.findViewById(cn.finalteam.loadingviewfinal.loadingview.R.id.tv_loading_msg);
        ((View) footer.getParent().getParent()).performClick();
        // Items minus footers counts the orders loaded: 10 + 1 = 11 after the second page.
        AppLauncher.waitFor(() -> rows.getCount() - rows.getFooterViewsCount() == 11);
        ((View) footer.getParent().getParent()).performClick();
        // A third load finds nothing more, and the footer switches to the library's no-more text.
        String noMore = list.getString(cn.finalteam.loadingviewfinal.loadingview.R.string.loading_view_no_more);
        AppLauncher.waitFor(() -> footer.getText().toString().equals(noMore));
        // Newest first, so the last row, index 10, is the first order placed, id 1.
        assertEquals("1", shown(list).get(10));

        // logged out, the empty list sends the member to the home tab and the login screen
        new Preferences(list.getActivity()).setToken("");
        OrderFragment loggedOut = OrderSteps.allOrders();
        // With no token the new list is empty, and tapping its empty view starts two screens.
        loggedOut.getView().findViewById(R.id.fl_empty_view).performClick();
        java.util.Set<String> started = new java.util.HashSet<>();
        // Drains every started intent. The two can come in either order, so they are compared as a
        // set.
        for (Intent i; (i = shadowOf(loggedOut.getActivity()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertEquals(new java.util.HashSet<>(asList(MainTabActivity.class.getName(), LoginActivity.class.getName())), started);
    }

    /** Only these of the row's buttons show. */
    private static void assertVisible(View row, Integer... buttons) {
        // Every action button a row can hold. Each must be visible exactly when it is among the
        // given buttons.
        int[] all = {R.id.btnOrderPay, R.id.btnCancel, R.id.btnReceive, R.id.btnReserve, R.id.btnApplyRefund,
                R.id.btnContactHouseKeeping, R.id.btnRenewal, R.id.btnRePay, R.id.btnAppraisal,
                R.id.btnAgainAppraisal, R.id.btnDeleteOrder, R.id.btnContactService};
        for (int id : all) {
            // The resource entry name is the failure message, so a failing check names the button.
            assertEquals(row.getResources().getResourceEntryName(id), asList(buttons).contains(id),
                    row.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
