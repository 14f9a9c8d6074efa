/*
 * Tests OrderDetailActivity against a local ApiServer with the member logged in during setup, for
 * orders moved to different statuses. At status 300 it shows the serial number, the price, one
 * balance renewal and the staff, dials the leader and opens the housekeeper's profile; at 200 a
 * refund request sets status 202 and the open detail switches to the refund state; at 400 buying
 * again opens the goods screen. The detail helper builds the screen for an order id and waits
 * until its state label shows the expected text.
 */
package com.talrivex.hsbmclient.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.OrderDetailActivity;
import com.talrivex.hsbmclient.activity.RefundActivity;
import com.talrivex.hsbmclient.activity.ServiceUsersDetailActivity;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order's detail; from it apply for a refund, call the housekeeper, her profile, buy again. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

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

    /**
     * The state label is filled only after the order loads, so waiting for it means the rest of
     * the detail is loaded too.
     */
    private OrderDetailActivity detail(int id, final String state) throws Exception {
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", id)).setup().get();
        AppLauncher.waitFor(() -> text(detail, R.id.tvOrderDetailState).equals(state));
        return detail;
    }

    /**
     * Reads the visible text of a TextView by id on a screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsStaffAndRenewalsAndLeadsToHousekeeper() throws Exception {
        int id = OrderSteps.order("1", "0", 2, null);
        // Status 300 is shown as 待服务.
        server.setOrderStatus(id, 300);
        JsonObject member = server.member(OrderSteps.PHONE);
        member.addProperty("RMB", 500);
        member.addProperty("_payPass", "123456");
        // The member is given a balance of 500 and a pay password, then pays a 50 renewal with
        // that password, so one renewal exists before the screen opens.
        Network.renewalByBalance(RuntimeEnvironment.getApplication(), new Preferences(RuntimeEnvironment.getApplication()).getToken(),
                id, 50, "123456", "加一小时");

        final OrderDetailActivity detail = detail(id, "待服务");
        // The serial number comes from the server's own order record.
        assertEquals("订单编号：" + server.order(id).get("SerialNumber").getAsString(), text(detail, R.id.tvOrderNo));
        // Stripping ".0" lets the check hold whether the price prints as 200 or 200.0.
        assertEquals("￥200", text(detail, R.id.tvFinallyPayPrice).replace(".0", ""));
        final ViewGroup renewals = (ViewGroup) detail.findViewById(R.id.layRenewal);
        // Renewals load after the detail, so the test waits for their one row.
        AppLauncher.waitFor(() -> renewals.getChildCount() == 1);
        // The renewal price keeps its ".0".
        assertEquals("￥50.0", ((TextView) renewals.getChildAt(0).findViewById(R.id.tvRenewalPrice)).getText().toString());

        // the dialer gets the leader's number
        detail.findViewById(R.id.btnContactHouseKeeping).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700009001", dial.getDataString());

        // her profile, without the score before the order is appraised
        ListView staff = (ListView) detail.findViewById(R.id.lvHouseKeepingUers);
        // The order has one staff member.
        assertEquals(1, staff.getAdapter().getCount());
        staff.performItemClick(null, 0, 0);
        ServiceUsersDetailActivity profile = Robolectric.buildActivity(ServiceUsersDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("王阿姨", text(profile, R.id.tvUserName));
        // The profile shows the staff's audit status text.
        assertEquals("身份证已备案", text(profile, R.id.tvAuditStatus));
        assertEquals(View.GONE, profile.findViewById(R.id.layScore).getVisibility());
    }

    @Test
    public void applyForARefundOfABookableService() throws Exception {
        int id = OrderSteps.order("1", "0", 1, null);
        // Status 200 is shown as 待预约 and offers a refund.
        server.setOrderStatus(id, 200);
        OrderDetailActivity detail = detail(id, "待预约");
        detail.findViewById(R.id.btnApplyRefund).performClick();
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("申请退款", text(refund, R.id.tvNavTitle));
        ((ListView) refund.findViewById(R.id.lvReason)).performItemClick(null, 0, 0);
        ((EditText) refund.findViewById(R.id.etOtherReason)).setText("临时出差");
        refund.findViewById(R.id.btnRefund).performClick();
        // The refund request is asynchronous; the screen finishes once the server accepts it.
        AppLauncher.waitFor(refund::isFinishing);
        // A refund request moves the order from 200 to 202.
        assertEquals(202, server.order(id).get("Status").getAsInt());
        // the typed reason goes before the picked one; the detail hears of it and shows the refund
        AppLauncher.waitFor(() -> text(detail, R.id.tvOrderDetailState).equals("退款中"));
        assertEquals("退款原因：临时出差", text(detail, R.id.tvRefundRemark));
        // Once the refund is pending, the refund button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btnApplyRefund).getVisibility());
    }

    @Test
    public void buyAgainOpensTheGoodsOfADoneOrder() throws Exception {
        int id = OrderSteps.order("1", "0", 1, null);
        // Status 400 is shown as 待评价 and offers buying again.
        server.setOrderStatus(id, 400);
        OrderDetailActivity detail = detail(id, "待评价");
        detail.findViewById(R.id.btnRePay).performClick();
        final GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The goods screen loads its title asynchronously; 日常保洁 shows it opened on this order's
        // goods.
        AppLauncher.waitFor(() -> text(goods, R.id.tvGoodsTitle).equals("日常保洁"));
    }
}
