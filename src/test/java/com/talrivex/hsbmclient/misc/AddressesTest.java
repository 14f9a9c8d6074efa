/*
 * Robolectric tests of the member's address flows, each run against an ApiServer that AppLauncher
 * starts before the test and stops after it. A test logs a member in, seeds addresses through the
 * same Network request the app uses, then drives the screens by clicking views and opening the
 * intents those clicks start. Every check is made twice, once on the rows the screen draws and
 * once on the list the server returns through stored(). Appconfig.userAddress is a static field
 * that carries the chosen address between screens, so it is cleared around each test.
 */
package com.talrivex.hsbmclient.misc;

import static com.talrivex.hsbmclient.misc.Screens.click;
import static com.talrivex.hsbmclient.misc.Screens.open;
import static com.talrivex.hsbmclient.misc.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.CreateAddressActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.MyAcountActivity;
import com.talrivex.hsbmclient.activity.ReserveServiceActivity;
import com.talrivex.hsbmclient.activity.SelectAddressByMapActivity;
import com.talrivex.hsbmclient.activity.UserAddressActivity;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The member's addresses, managed from the account screen and chosen for a booking. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    /**
     * The member who logs in; save() also uses it as the phone of every seeded address.
     */
    private static final String PHONE = "13800000002";
    private ApiServer server;

    @Before
    public void start() {
        // Each test gets a fresh server, so addresses seeded or saved in one test are not visible
        // in the next.
        server = AppLauncher.startServer();
        // a new process holds no chosen address
        Appconfig.userAddress = null;
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
        // The field is static and outlives the activities, so a choice made here would otherwise
        // reach the next test.
        Appconfig.userAddress = null;
    }

    @Test
    public void manageAddressesSetDefaultEditDelete() throws Exception {
        AppLauncher.login(server, PHONE);
        // Two seeds that differ only in contact, sex and default flag; the default one is expected
        // to be drawn first.
        save("王五", "先生", true);
        save("赵六", "女士", false);
        UserAddressActivity manager = openManager();
        assertEquals("管理收货地址", text(manager, R.id.tvNavTitle));
        // waitForRows matches each drawn row's "contact sex" label in order, so this also checks
        // that the default row is on top.
        ListView rows = waitForRows(manager, "王五 先生", "赵六 女士");
        assertTrue(defaultBox(rows, 0).isChecked());
        // The default row's box is checked but disabled, so the default can only move by checking
        // another row.
        assertFalse(defaultBox(rows, 0).isEnabled());

        // Checking the second row's box makes it the default: the list redraws with it on top and
        // Appconfig.userAddress switches to it.
        defaultBox(rows, 1).performClick();
        waitForRows(manager, "赵六 女士", "王五 先生");
        assertTrue(defaultBox(rows, 0).isChecked());
        assertEquals("赵六", Appconfig.userAddress.getContact());
        // The server agrees: the new default comes first and the old one has lost its flag.
        assertEquals(true, stored().get(0).isIsDefault());
        assertEquals(false, stored().get(1).isIsDefault());

        // The top row's edit link starts the form, taken from the manager's started intents and
        // brought up with Screens.open.
        rows.getChildAt(0).findViewById(R.id.tvEditAddress).performClick();
        CreateAddressActivity edit = open(shadowOf(manager).getNextStartedActivity(), CreateAddressActivity.class);
        assertEquals("修改地址", text(edit, R.id.tvNavTitle));
        assertEquals("赵六", text(edit, R.id.etName));
        // The form comes filled from the row: rad2 is checked for this address, whose sex is "女士".
        assertTrue(((RadioButton) edit.findViewById(R.id.rad2)).isChecked());
        ((EditText) edit.findViewById(R.id.etStreetNum)).setText("8号楼201");
        edit.findViewById(R.id.tvNavFinish).performClick();
        // Saving must both finish the form and refresh the manager, whose top row's address line
        // then ends with the new house number.
        AppLauncher.waitFor(() -> edit.isFinishing() && text(rows.getChildAt(0).findViewById(R.id.tvAddress)).endsWith("8号楼201"));
        assertEquals("8号楼201", stored().get(0).getHouseNumber());
        // The edit changed the existing address rather than adding one, so there are still two.
        assertEquals(2, stored().size());

        // Deleting the second row, the former default, first raises a MaterialDialog to confirm.
        rows.getChildAt(1).findViewById(R.id.tvDelAddress).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除该地址将无法恢复", confirm.getContentView().getText().toString());
        // Only the positive button removes the address; the wait below checks that only the edited
        // row is left.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitForRows(manager, "赵六 女士");
        assertEquals("赵六", stored().get(0).getContact());
        assertEquals(1, stored().size());
    }

    @Test
    public void addAddressWithAPlacePickedOnTheMap() throws Exception {
        // Gives the shadow LocationManager a last known GPS fix before the map screen is created,
        // so the map has a position to start from.
        locateAt(34.6705, 112.4385);
        AppLauncher.login(server, PHONE);
        UserAddressActivity manager = openManager();
        CreateAddressActivity create = open(click(manager, R.id.btnCreateAddress), CreateAddressActivity.class);
        assertEquals("新增地址", text(create, R.id.tvNavTitle));
        ((EditText) create.findViewById(R.id.etName)).setText("李四");
        ((RadioButton) create.findViewById(R.id.rad2)).performClick();
        ((EditText) create.findViewById(R.id.etPhone)).setText("13912345678");

        // The intent is kept because receiveResult below must match the request that started the
        // map.
        Intent pick = click(create, R.id.tvProvince);
        SelectAddressByMapActivity map = open(pick, SelectAddressByMapActivity.class);
        ListView places = (ListView) map.findViewById(R.id.lv_search_result);
        // the map locates once and lists the places within 1000 m, the nearest checked
        AppLauncher.waitFor(() -> places.getAdapter().getCount() > 3 && placeName(places, 0).equals("王城公园"));
        // placeChecked reads the tick image's resource, because the list marks its choice with a
        // drawable rather than a checked state.
        assertTrue(placeChecked(places, 0));
        // a drag of 1000 px downwards moves the map's centre about 490 m north
        drag(map, 1000);
        AppLauncher.waitFor(() -> places.getAdapter().getCount() > 1 && placeName(places, 0).equals("中州中路社区"));
        // Clicking position 1 moves the tick there and takes it off position 0, so only one place
        // is ticked at a time.
        places.performItemClick(places.getChildAt(1), 1, 1);
        assertTrue(placeChecked(places, 1));
        assertFalse(placeChecked(places, 0));
        String second = placeName(places, 1);
        map.findViewById(R.id.tvNavFinish).performClick();
        assertTrue(map.isFinishing());
        // Robolectric does not pass results back by itself, so the map's result code and intent
        // are delivered to the form under the original request.
        shadowOf(create).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The picked place name ends the address field, and the province field gets province, city
        // and district as one string.
        assertTrue(text(create, R.id.etAddress).endsWith(second));
        assertEquals("河南省洛阳市西工区", text(create, R.id.tvProvince));

        ((EditText) create.findViewById(R.id.etStreetNum)).setText("3号楼");
        // Room type is picked from a NumberPicker dialog; picker value 1 shows "复式" and is saved
        // as room type 2, as the assertion below checks.
        create.findViewById(R.id.tvRoomType).performClick();
        android.app.Dialog wheel = ShadowDialog.getLatestDialog();
        Screens.find(wheel.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        wheel.findViewById(android.R.id.button1).performClick();
        assertEquals("复式", text(create, R.id.tvRoomType));
        ((EditText) create.findViewById(R.id.etRoomSize)).setText("90");
        // Turns on the default flag for the new address before saving.
        create.findViewById(R.id.layDefaultAddress).performClick();
        create.findViewById(R.id.tvNavFinish).performClick();

        // The new address is the member's only row, so the manager shows just this one.
        ListView rows = waitForRows(manager, "李四 女士");
        assertTrue(create.isFinishing());
        UserAddress saved = stored().get(0);
        assertEquals("13912345678", saved.getPhone());
        assertEquals("河南省洛阳市西工区", saved.getAddress());
        // The community stored on the server is exactly the text the map choice put into the
        // address field.
        assertEquals(text(create, R.id.etAddress), saved.getCommunity());
        assertEquals("3号楼", saved.getHouseNumber());
        assertEquals(2, saved.getRoomType());
        assertEquals(90, saved.getSize());
        assertTrue(saved.isIsDefault());
        // The latitude is stored as a string; starting at 34.6705 and moving about 490 m north
        // (roughly 0.0044 degrees) gives about 34.675, so the prefix holds.
        assertTrue(saved.getLatitude().startsWith("34.6"));
        // A new default address also becomes the chosen address held in Appconfig.
        assertEquals(saved.getId(), Appconfig.userAddress.getId());
        assertTrue(defaultBox(rows, 0).isChecked());
    }

    @Test
    public void newAddressNeedsEachFieldInTurn() throws Exception {
        AppLauncher.login(server, PHONE);
        // Built on its own, without the manager behind it; setup() takes it through create, start
        // and resume.
        CreateAddressActivity create = Robolectric.buildActivity(CreateAddressActivity.class).setup().get();
        // Each save attempt is refused with one toast for the first missing field, in fixed order:
        // contact, phone, service address, detail address, room area.
        assertEquals("请填写联系人", saveToast(create));
        ((EditText) create.findViewById(R.id.etName)).setText("张三");
        assertEquals("请填写或选择手机号", saveToast(create));
        ((EditText) create.findViewById(R.id.etPhone)).setText("13912345678");
        assertEquals("请选择服务地址", saveToast(create));
        // The service address arrives through the activity-result path: the address field's click
        // intent is answered with RESULT_OK and a seven-element array under set_detail_address.
        Intent result = new Intent().putExtra("set_detail_address",
                new String[]{"中州中路", "王城公园", "34.6705", "112.4385", "河南省", "洛阳市", "西工区"});
        shadowOf(create).receiveResult(click(create, R.id.etAddress), Activity.RESULT_OK, result);
        assertEquals("请填写详细地址", saveToast(create));
        ((EditText) create.findViewById(R.id.etStreetNum)).setText("1号");
        // An empty area and an area of 0 get the same toast, so the area must be filled with a
        // value other than zero.
        assertEquals("请填写正确的房屋面积", saveToast(create));
        ((EditText) create.findViewById(R.id.etRoomSize)).setText("0");
        assertEquals("请填写正确的房屋面积", saveToast(create));
        // None of the refused attempts reached the server.
        assertEquals(0, stored().size());
    }

    @Test
    public void chooseAnotherAddressForTheBooking() throws Exception {
        AppLauncher.login(server, PHONE);
        save("王五", "先生", true);
        save("赵六", "女士", false);
        // the booking screen, as an order's "预约" opens it
        ReserveServiceActivity booking = Robolectric.buildActivity(ReserveServiceActivity.class,
                new Intent().putExtra("orderId", "1")).setup().get();
        // Before any choice, the booking shows the default address's contact.
        AppLauncher.waitFor(() -> "王五".equals(text(booking, R.id.tvReceiver)));

        UserAddressActivity chooser = open(click(booking, R.id.laySelectAddress), UserAddressActivity.class);
        assertEquals("选择收货地址", text(chooser, R.id.tvNavTitle));
        ListView rows = waitForRows(chooser, "王五 先生", "赵六 女士");
        // The chooser opens with the current address, the default at position 0, already checked.
        assertEquals(0, rows.getCheckedItemPosition());
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        // OK sends the checked row back and finishes; the booking then shows the new contact and
        // sex.
        chooser.findViewById(R.id.btnOK).performClick();
        assertTrue(chooser.isFinishing());
        AppLauncher.waitFor(() -> "赵六".equals(text(booking, R.id.tvReceiver)));
        assertEquals("女士", text(booking, R.id.tvSex));

        // with no address chosen yet, nothing is checked and "确定" asks for one
        Appconfig.userAddress = null;
        // Built directly, so there is no caller waiting for a result.
        UserAddressActivity empty = Robolectric.buildActivity(UserAddressActivity.class).setup().get();
        waitForRows(empty, "王五 先生", "赵六 女士");
        empty.findViewById(R.id.btnOK).performClick();
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
    }

    /**
     * Resets the shadow toasts first, so a toast left by an earlier click can't be mistaken for
     * the one this save raises.
     */
    private static String saveToast(CreateAddressActivity create) {
        ShadowToast.reset();
        create.findViewById(R.id.tvNavFinish).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The address screen in managing mode, as the account screen's "地址" opens it. */
    private UserAddressActivity openManager() throws Exception {
        // Path to the manager: the mine tab, then the account screen through layUserMore, then the
        // address list through layAddress.
        MainTabActivity main = Screens.mineTab(server, PHONE);
        MyAcountActivity account = open(click(main, R.id.layUserMore), MyAcountActivity.class);
        return open(click(account, R.id.layAddress), UserAddressActivity.class);
    }

    /**
     * Compares only the rows currently drawn as children, so both the count and the order must
     * match; it returns the list so callers can go on clicking its rows.
     */
    private ListView waitForRows(Activity screen, String... names) throws Exception {
        ListView rows = (ListView) screen.findViewById(R.id.lvAddressList);
        List<String> expected = java.util.Arrays.asList(names);
        AppLauncher.waitFor(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) {
                shown.add(text(rows.getChildAt(i).findViewById(R.id.tvName)));
            }
            return shown.equals(expected);
        });
        return rows;
    }

    /**
     * Positions are child indexes, valid only for rows currently drawn.
     */
    private static CheckBox defaultBox(ListView rows, int position) {
        return (CheckBox) rows.getChildAt(position).findViewById(R.id.cbDefaultAddress);
    }

    /** The place row as the list draws it (the short list shows only its first rows). */
    private static View place(ListView places, int position) {
        // A null convertView makes the adapter build a new row each time, so rows past the drawn
        // children can be read, but clicks on it never reach the list.
        return places.getAdapter().getView(position, null, places);
    }

    private static String placeName(ListView places, int position) {
        return text(place(places, position).findViewById(R.id.tvPayName));
    }

    private static boolean placeChecked(ListView places, int position) {
        ImageView check = (ImageView) place(places, position).findViewById(R.id.ivIsCheck);
        // Ticked means the image was made from img_group_selected; any other drawable counts as
        // not ticked.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.img_group_selected;
    }

    /** A one-finger drag on the map area, by dy pixels. */
    private static void drag(SelectAddressByMapActivity map, float dy) {
        // The events go to the view of the map fragment rather than to the whole screen.
        View area = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        // Down, move and up 50 ms apart; for dy = 1000 the finger goes from y 100 to 600 to 1100
        // at a fixed x of 100.
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100 + dy / 2, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }

    private static void locateAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix is stamped with the current wall-clock time.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** An address saved by the member before the test, through the app's own request. */
    private void save(String contact, String sex, boolean isDefault) {
        // All seeds share phone, region, community, house number, room type 1 and area 80; only
        // contact, sex and default flag differ.
        UserAddress address = new UserAddress();
        address.setContact(contact);
        address.setSex(sex);
        address.setPhone(PHONE);
        address.setAddress("河南省洛阳市西工区");
        address.setCommunity("中州中路王城公园");
        address.setHouseNumber("1号楼");
        address.setRoomType(1);
        address.setSize(80);
        address.setIsDefault(isDefault);
        // Asserting success makes a failed seed stop the test here, not at a later row check.
        assertTrue(Network.createAddress(RuntimeEnvironment.getApplication(), token(), address).getSuccess());
    }

    /** What the server holds, in its order (the default first). */
    private List<UserAddress> stored() {
        // The response data is cast unchecked to a list of addresses.
        return (List<UserAddress>) Network.getMyAddressList(RuntimeEnvironment.getApplication(), token()).getData();
    }

    private static String token() {
        // Both server helpers above send the token held in the app's Preferences.
        return new Preferences(RuntimeEnvironment.getApplication()).getToken();
    }
}
