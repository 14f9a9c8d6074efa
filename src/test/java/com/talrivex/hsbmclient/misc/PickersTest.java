/*
 * Robolectric tests of how the address form gets its values from three pickers, all run against a
 * local ApiServer: the map place picker with its city list and typed tips, the phone-contacts
 * picker and its pinyin search, and the map address detail screen with its place search. Setup
 * starts the server, clears the static city in BaseAppconfig, logs in and builds a
 * CreateAddressActivity whose fields receive the pickers' results. Each step taps a view, takes
 * the intent the screen started, builds that screen with the Screens helpers and feeds its result
 * intent back through receiveResult. The nested Contacts provider answers the contacts screens'
 * queries from a fixed three-person table.
 */
package com.talrivex.hsbmclient.misc;

import static com.talrivex.hsbmclient.misc.Screens.click;
import static com.talrivex.hsbmclient.misc.Screens.open;
import static com.talrivex.hsbmclient.misc.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.CreateAddressActivity;
import com.talrivex.hsbmclient.activity.MapAddressDetailActivity;
import com.talrivex.hsbmclient.activity.MobileContactActivity;
import com.talrivex.hsbmclient.activity.SearchContactActivity;
import com.talrivex.hsbmclient.activity.SelectAddressByMapActivity;
import com.talrivex.hsbmclient.activity.WifiAddressSearchActivity;
import com.talrivex.projectlib.config.BaseAppconfig;
import com.talrivex.projectlib.entity.PoiContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The place picker on the map, the phone's contacts, and the legacy map address screen. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Each test starts its own server in start and stops it in stop.
     */
    private ApiServer server;
    /**
     * The form every test begins from; picked places and phones are asserted on its etAddress,
     * tvProvince and etPhone fields.
     */
    private CreateAddressActivity create;

    @Before
    public void start() throws Exception {
        // The server has to be running before login, which talks to it.
        server = AppLauncher.startServer();
        // a new process: the home tab has located no city
        forgetCity();
        // Login comes before the form is built, because setup() runs the activity's create and
        // resume steps at once.
        AppLauncher.login(server, "13800000003");
        // the form that "新增" on the address screen opens
        create = Robolectric.buildActivity(CreateAddressActivity.class).setup().get();
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
        // The city fields are static, so they are cleared again after the test and a value set in
        // a test, such as 洛阳市 in the legacy map test, does not carry over.
        forgetCity();
    }

    /**
     * Sets empty strings rather than null, the state the tests treat as "no city located".
     */
    private static void forgetCity() {
        BaseAppconfig.mProvience = "";
        BaseAppconfig.mCity = "";
    }

    @Test
    public void pickAPlaceByCityAndTypedTip() throws Exception {
        // The tap's intent is kept, because receiveResult at the end must be called with this same
        // intent to route the map's result back to the form.
        Intent pick = click(create, R.id.tvProvince);
        // open first asserts that the started component really is the map picker, then builds it
        // with the intent's extras.
        SelectAddressByMapActivity map = open(pick, SelectAddressByMapActivity.class);
        // no location: nothing is listed, and saving asks for a choice
        map.findViewById(R.id.tvNavFinish).performClick();
        // With no location and no tip chosen, saving shows this toast and sets no result.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        map.findViewById(R.id.laySelectAddress).performClick();
        // Idling lets the fragment transaction commit, so the tagged picker can be found.
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("city_picker");
        // Takes the first ListView in the dialog's view tree, found depth-first.
        ListView cities = Screens.find(picker.getView(), ListView.class);
        // the located row asks the screen to locate; with no located city it reports 洛阳 after 2 s
        cities.performItemClick(null, 1, 1);
        // Advances the main looper by two seconds so the delayed report runs; row 1 is then named
        // 洛阳.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("洛阳", ((com.zaaach.citypicker.model.City) cities.getAdapter().getItem(1)).getName());
        // The first click only started locating; clicking the now located row again is what picks
        // the city.
        cities.performItemClick(null, 1, 1);
        assertEquals("洛阳", text(map, R.id.tvCity));

        EditText search = (EditText) map.findViewById(R.id.search_edit);
        search.setText("博物馆");
        // Idling runs the tip search that typing started.
        ShadowLooper.idleMainLooper();
        ListView tips = (ListView) map.findViewById(R.id.lv_inputtip_result);
        // The tips list shows while there are results, here exactly one for 博物馆.
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(1, tips.getAdapter().getCount());
        tips.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // Choosing a tip hides the list again.
        assertEquals(View.GONE, tips.getVisibility());
        map.findViewById(R.id.tvNavFinish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        String[] place = shadowOf(map).getResultIntent().getStringArrayExtra("set_detail_address");
        // The result is seven strings in this order: street, place name, latitude, longitude,
        // province, city, district.
        assertArrayEquals(new String[]{"聂泰路", "洛阳博物馆", "34.618", "112.453", "河南省", "洛阳市", "洛龙区"}, place);

        // Plays the role of the system when the map screen finishes, handing its result to the
        // form.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The address joins the first two entries and the province field the last three, as
        // asserted here.
        assertEquals("聂泰路洛阳博物馆", text(create, R.id.etAddress));
        assertEquals("河南省洛阳市洛龙区", text(create, R.id.tvProvince));
    }

    @Test
    public void pickAPhoneFromTheContactsOrCallOne() throws Exception {
        // Registers the provider below under the contacts authority, so the contacts screen's
        // queries reach it instead of an empty system table.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        create.findViewById(R.id.layMobileContact).performClick();
        // Grants the permission and replays the callback, since granting alone runs no code in the
        // form.
        allowContacts(create);
        // The contacts screen the tap on layMobileContact started.
        MobileContactActivity contacts = open(shadowOf(create).getNextStartedActivity(), MobileContactActivity.class);
        ListView list = (ListView) contacts.findViewById(R.id.my_listview_single);
        // Contacts load asynchronously; the count of 3 includes 王五, since the contacts URI lists
        // people without numbers too.
        AppLauncher.waitFor(() -> "3位联系人".equals(text(contacts, R.id.tv_mem_list_size)));
        // With the permission granted, the no-permission panel stays hidden.
        assertEquals(View.GONE, contacts.findViewById(R.id.rl_no_permission).getVisibility());

        row(list, "王五").findViewById(R.id.iv_call).performClick();
        // 王五 has no number, so calling him only shows this toast.
        assertEquals("没有电话号码", ShadowToast.getTextOfLatestToast());
        row(list, "张三").findViewById(R.id.iv_call).performClick();
        ShadowLooper.idleMainLooper();
        // The call dialog's dialog_phone option is what starts the dialer.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_phone).performClick();
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is dialled as stored for 张三.
        assertEquals("tel:13911110000", dial.getDataString());

        int lisi = position(list, "李四");
        // A real row view is passed, unlike the null views used elsewhere, so the click handler
        // gets a view to read from.
        list.performItemClick(list.getAdapter().getView(lisi, null, list), lisi, lisi);
        ShadowLooper.idleMainLooper();
        // 李四 is stored as 139-2222-0000 but the form receives the digits only.
        assertEquals("13922220000", text(create, R.id.etPhone));
        // The contacts screen closes once a number is picked.
        assertTrue(contacts.isFinishing());

        // the search box of the contacts screen, filtered by pinyin
        MobileContactActivity again = Robolectric.buildActivity(MobileContactActivity.class).setup().get();
        // A fresh contacts screen whose search box opens the search screen.
        SearchContactActivity search = open(click(again, R.id.search_edit), SearchContactActivity.class);
        ListView found = (ListView) search.findViewById(R.id.lv_search_result);
        AppLauncher.waitFor(() -> {
            // the contacts load first; each typed text filters them
            ((EditText) search.findViewById(R.id.search_edit)).setText("zhang");
            // Polling stops once the adapter exists and holds exactly one match; "zhang" matches
            // only 张三 by pinyin.
            return found.getAdapter() != null && found.getAdapter().getCount() == 1;
        });
        found.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("13911110000", text(create, R.id.etPhone));
        assertTrue(search.isFinishing());
        // Both the search screen and the contacts screen behind it finish after the pick.
        assertTrue(again.isFinishing());
    }

    /** Nothing in the app starts this screen: launched directly, with the extras it reads. */
    @Test
    public void legacyMapAddressScreenSearchesAPlace() throws Exception {
        // The search intent passes this static city on as its "city" extra.
        BaseAppconfig.mCity = "洛阳市";
        // The extra keys are given exactly as the screen reads them; any other spelling leaves the
        // screen without its initial place.
        Intent intent = new Intent().putExtra("initial_address", "王城公园")
                .putExtra("initial_latiude", "34.6705").putExtra("initial_longtiude", "112.4385")
                .putExtra("initial_is_display_nearinfo", true).putExtra("address_title", "服务地址");
        MapAddressDetailActivity detail = Robolectric.buildActivity(MapAddressDetailActivity.class, intent).setup().get();
        assertEquals("服务地址", text(detail, R.id.tvNavTitle));
        assertEquals("王城公园", text(detail, R.id.tvAddress));

        // The intent is kept so the search result can be routed back under it.
        Intent searchIntent = click(detail, R.id.laySearch);
        assertEquals("洛阳市", searchIntent.getStringExtra("city"));
        WifiAddressSearchActivity search = open(searchIntent, WifiAddressSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("火车站");
        ShadowLooper.idleMainLooper();
        ListView tips = (ListView) search.findViewById(R.id.listview_search_content);
        // One tip for 火车站.
        assertEquals(1, tips.getAdapter().getCount());
        // A real row view is passed so the item handler can build its result.
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        assertTrue(search.isFinishing());
        // The chosen tip comes back as a serializable PoiContent under "poi".
        PoiContent poi = (PoiContent) shadowOf(search).getResultIntent().getSerializableExtra("poi");
        assertEquals(34.688, poi.getLatitude(), 1e-9);
        assertEquals(112.427, poi.getLongitude(), 1e-9);
        // the screen takes the place back and moves its map there
        shadowOf(detail).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Taking the result back leaves the detail screen open.
        assertTrue(!detail.isFinishing());
    }

    /**
     * Grants READ_CONTACTS in the shadow application, then calls the activity's callback directly
     * with request code 1 and a GRANTED result.
     */
    private static void allowContacts(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The list position of the contact with this name (the list has letter headers between). */
    private static int position(ListView list, String name) {
        // Builds each row afresh from the adapter; letter header rows have no tv_name and are
        // skipped by the null check.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && row.findViewById(R.id.tv_name) != null && name.equals(text(row.findViewById(R.id.tv_name)))) {
                return i;
            }
        }
        // A missing name fails the test with that name rather than returning a position that would
        // click the wrong row.
        throw new AssertionError(name + " is not listed");
    }

    /**
     * Returns a newly built view for the contact's position, so clicks on its children run the
     * adapter's listeners.
     */
    private static View row(ListView list, String name) {
        return list.getAdapter().getView(position(list, name), null, list);
    }

    /** The phone's contacts: three people, one of them without a number. */
    public static class Contacts extends ContentProvider {
        /**
         * Name and number pairs: 李四's number keeps its dashes and 王五 has none.
         */
        private static final String[][] PEOPLE = {{"张三", "13911110000"}, {"李四", "139-2222-0000"}, {"王五", null}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the contacts and phone URIs are served; any other URI gets null.
            boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            if (!phones && !uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                return null;
            }
            // The cursor takes the caller's projection so its columns line up with what was asked;
            // this assumes a non-null projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] person : PEOPLE) {
                // Phone queries skip people without a number, giving 2 rows against 3 for the
                // contacts URI.
                if (phones && person[1] == null) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // The literal names are ContactsContract column names; data1 and data2 hold
                    // the phone number and its type for phone rows, and any other column is null.
                    switch (projection[i]) {
                        case "display_name": row[i] = person[0]; break;
                        // 王五 gets 0, the others 1.
                        case "has_phone_number": row[i] = person[1] == null ? 0 : 1; break;
                        // A lookup key made from the name, unique within this table.
                        case "lookup": row[i] = "key-" + person[0]; break;
                        case "data1": row[i] = person[1]; break;
                        case "data2": row[i] = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE; break;
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing and report no rows, leaving the table fixed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
