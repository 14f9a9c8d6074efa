/*
 * Books service orders that have been moved to status 200 through ReserveServiceActivity, against
 * a fresh ApiServer. One order is reached from the order list's reserve button; the other screen
 * is built directly from an intent carrying the order id as a string. The server starts for each
 * test, but each test logs in itself, so the first can raise the member's level before logging in.
 * pick sets the time picker's wheels directly. The stored order's status, time, IsRandom flag,
 * remark and address are then read back from the server.
 */
package com.talrivex.hsbmclient.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.CreateAddressActivity;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.activity.ReserveServiceActivity;
import com.talrivex.hsbmclient.fragment.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** A paid service order is booked for a time and an address, with an assigned or a random housekeeper. */
@RunWith(RobolectricTestRunner.class)
public class ReserveServiceTest {

    private ApiServer server;

    @Before
    public void start() {
        // There is no login here. Each test logs in itself, after any change it makes to the
        // member.
        server = AppLauncher.startServer();
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    private static String text(android.app.Activity screen, int id) {
        // The text of the TextView with this id on the given screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the time picker to this time and confirms. */
    private static void pick(ReserveServiceActivity reserve, Calendar time) {
        reserve.findViewById(R.id.layReserveTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels are the second child of the view two levels above the dialog's positive
        // button, android.R.id.button1.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.button1).getParent().getParent()).getChildAt(1);
        // One wheel for each field, in the order year, month, day, hour, minute.
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        // Calendar counts months from 0 and the month wheel counts from 1, so field 1 is shifted
        // up by one: March, Calendar value 2, is set as 3.
        for (int i = 0; i < fields.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(time.get(fields[i]) + (i == 1 ? 1 : 0));
        }
        // Confirming writes the time into tvReserveTime, where the callers check it.
        picker.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void goldMemberBooksAnAssignedHousekeeperFromTheList() throws Exception {
        server.token(OrderSteps.PHONE);
        // LevelId 2 is set before the login. The second test skips this, and there the screen
        // refuses to assign a housekeeper.
        server.member(OrderSteps.PHONE).addProperty("LevelId", 2);
        AppLauncher.login(server, OrderSteps.PHONE);
        // The address is made before the list opens so the reserve screen can load it. Its id is
        // looked for later in the stored order's address.
        String home = OrderSteps.address(OrderSteps.SERVED).getId();
        int id = OrderSteps.order("1", "0", 1, null);
        // Moved to 200, the state in which the row shows btnReserve.
        server.setOrderStatus(id, 200);

        OrderFragment list = OrderSteps.allOrders();
        assertEquals(1, OrderSteps.shown(list).size());
        OrderSteps.row(list, 0).findViewById(R.id.btnReserve).performClick();
        // Depending on the clock, the tap may first show a MaterialDialog, whose positive button
        // lets it go on.
        if (ShadowDialog.getLatestDialog() instanceof MaterialDialog) {
            // outside 7:00-19:59 the app asks first
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        }
        final ReserveServiceActivity reserve = Robolectric.buildActivity(ReserveServiceActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        // Waits until the member's address has loaded into tvAddress.
        AppLauncher.waitFor(() -> text(reserve, R.id.tvAddress).startsWith(OrderSteps.SERVED));
        Calendar later = Calendar.getInstance();
        // Two days ahead at 10:30, well beyond the one-hour lead the screen requires.
        later.add(Calendar.DAY_OF_MONTH, 2);
        later.set(Calendar.HOUR_OF_DAY, 10);
        later.set(Calendar.MINUTE, 30);
        pick(reserve, later);
        // The same minute-level pattern the screen shows and the server stores, so both can be
        // compared as strings.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(later.getTime());
        assertEquals(time, text(reserve, R.id.tvReserveTime));
        reserve.findViewById(R.id.layAutoSplit).performClick();
        // For this member the toggle turns on, which makes the stored IsRandom false below.
        assertTrue(((CheckBox) reserve.findViewById(R.id.cbAutoSplit)).isChecked());
        ((EditText) reserve.findViewById(R.id.etLeaveMsg)).setText("家里有猫");
        reserve.findViewById(R.id.btnReserve).performClick();
        AppLauncher.waitFor(reserve::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        JsonObject order = server.order(id);
        // Booking moves the order to 201 and stores the picked time, the remark, and the address
        // as JSON that contains its Id.
        assertEquals(201, order.get("Status").getAsInt());
        assertEquals(time, order.get("ServiceStartTime").getAsString());
        assertFalse(order.get("IsRandom").getAsBoolean());
        assertEquals("家里有猫", order.get("BuyerRemark").getAsString());
        assertTrue(order.get("Address").getAsString().contains("\"Id\":" + home));
        // the list hears of it and shows the order booked
        OrderSteps.shown(list);
        assertEquals("已预约", ((TextView) OrderSteps.row(list, 0).findViewById(R.id.tvOrderState)).getText().toString());
    }

    @Test
    public void bookingNeedsAnAddressInTheServiceCitiesAndATimeAnHourAhead() throws Exception {
        AppLauncher.login(server, OrderSteps.PHONE);
        int id = OrderSteps.order("1", "0", 1, null);
        server.setOrderStatus(id, 200);
        // Here the order id goes as a string extra. The member has no address, so the screen shows
        // its no-address block.
        Intent intent = new Intent().putExtra("orderId", "" + id);
        final ReserveServiceActivity reserve = Robolectric.buildActivity(ReserveServiceActivity.class, intent).setup().get();
        AppLauncher.waitFor(() -> reserve.findViewById(R.id.layNoAddress).getVisibility() == android.view.View.VISIBLE);

        // no address: the prompt leads to a new one
        reserve.findViewById(R.id.btnReserve).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // With no address, the reserve button shows a prompt instead of booking.
        assertEquals("请先设置服务地址", ((TextView) prompt.findViewById(R.id.dialog_content)).getText().toString());
        prompt.findViewById(R.id.btn_confirm_ok).performClick();
        // The prompt's confirm button starts CreateAddressActivity.
        assertEquals(CreateAddressActivity.class.getName(), shadowOf(reserve).getNextStartedActivity().getComponent().getClassName());

        // only gold members and above assign the housekeeper
        reserve.findViewById(R.id.layAutoSplit).performClick();
        assertEquals("黄金会员及以上级别才能指定家政员", ShadowToast.getTextOfLatestToast());
        // This member's level was not raised, so the toggle is refused and stays off.
        assertFalse(((CheckBox) reserve.findViewById(R.id.cbAutoSplit)).isChecked());

        // a time less than an hour ahead gives way to the earliest one allowed
        Calendar now = Calendar.getInstance();
        // The current time is less than an hour ahead, so it is refused.
        pick(reserve, now);
        assertEquals("选择的时间间隔不能小于1个小时", ShadowToast.getTextOfLatestToast());
        long ahead = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text(reserve, R.id.tvReserveTime)).getTime() - now.getTimeInMillis();
        // The screen puts in a time about an hour ahead, and the window allows for the shown time
        // having no seconds: now at 10:00:40 with 11:00 shown gives 59 min 20 s, which is inside
        // it.
        assertTrue(ahead > 59 * 60000 && ahead <= 61 * 60000);

        // the address made on the new-address screen (which holds a new default one as picked) is outside the service cities
        Appconfig.userAddress = OrderSteps.address("河南省郑州市金水区");
        reserve.sendBroadcast(new Intent("intent_filter_string_hsbmclient_create_address"));
        // The created-address broadcast loads the address set just above, which lies outside the
        // served district.
        AppLauncher.waitFor(() -> text(reserve, R.id.tvAddress).startsWith("河南省郑州市"));
        reserve.findViewById(R.id.btnReserve).performClick();
        AppLauncher.waitFor(() -> "当前地址未开通服务，请更换服务地址".equals(ShadowToast.getTextOfLatestToast()));
        // Booking with that address is refused with a toast, and the stored status stays 200.
        assertEquals(200, server.order(id).get("Status").getAsInt());

        // a served address, the earliest time: booked at random
        Appconfig.userAddress = OrderSteps.address(OrderSteps.SERVED);
        reserve.sendBroadcast(new Intent("intent_filter_string_hsbmclient_create_address"));
        AppLauncher.waitFor(() -> text(reserve, R.id.tvAddress).startsWith(OrderSteps.SERVED));
        // With the served address, the earliest time kept and the toggle off, the booking goes
        // through with IsRandom true.
        reserve.findViewById(R.id.btnReserve).performClick();
        AppLauncher.waitFor(reserve::isFinishing);
        assertTrue(server.order(id).get("IsRandom").getAsBoolean());

        // booking it again is refused by the server, whose word the screen shows
        final ReserveServiceActivity again = Robolectric.buildActivity(ReserveServiceActivity.class, intent).setup().get();
        AppLauncher.waitFor(() -> text(again, R.id.tvAddress).startsWith(OrderSteps.SERVED));
        again.findViewById(R.id.btnReserve).performClick();
        // The server's refusal shows in a dialog's dialog_content, not as a toast.
        AppLauncher.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null
                && "该订单不能预约".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString()));
    }
}
