/*
 * Robolectric tests of the message box opened from the mine tab's bell: reading, marking all read,
 * deleting and the detail page, plus the push broadcasts that reload the badge and the list.
 * openBox has to run first, because it fills the main, box and list fields that every view helper
 * reads. Each test gets its own ApiServer, and the tests expect the logged-in member's box to
 * start with two unread messages. The badge and the list load separately, so checks wait on both.
 * A push is played by sending the receiver's broadcasts to the app's own package.
 */
package com.talrivex.hsbmclient.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.MessageDetailActivity;
import com.talrivex.hsbmclient.activity.MessageTypeActivity;
import com.talrivex.hsbmclient.activity.mall.MallActivity;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.orders.OrderSteps;
import com.talrivex.projectlib.entity.MessageBox;
import com.talrivex.projectlib.util.Preferences;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The message box opened from the mine tab's bell; a push reloads it and the badge, and its click opens the message. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Set per test by openBox; the helpers below read these fields.
     */
    private ApiServer server;
    private MainTabActivity main;
    private MessageTypeActivity box;
    private ListView list;

    @Before
    public void start() {
        server = AppLauncher.startServer();
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    @Test
    public void readMessageOpensItsPageAndCountsItRead() throws Exception {
        openBox();
        // Both starting messages are unread, so the badge shows 2 and the top row has its red
        // point.
        assertEquals("2", badge());
        assertEquals(View.VISIBLE, redPoint(0));
        // The row opens a MallActivity web page carrying the share URL with message id 2, the
        // title and the main-page share flag.
        row(0).findViewById(R.id.layContent).performClick();
        Intent page = shadowOf(box).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constant.SHARE_MESSAGE_URL + "2", page.getStringExtra("domainUrl"));
        assertEquals("春季深度保洁特惠", page.getStringExtra("newsTitle"));
        assertEquals(true, page.getBooleanExtra("share_is_main_page", false));
        // Opening the page marks the message read: its red point goes and the badge drops to 1,
        // while the second row stays unread.
        AppLauncher.waitFor(() -> list.getChildCount() > 1 && redPoint(0) == View.GONE && "1".equals(badge()));
        assertEquals(View.VISIBLE, redPoint(1));
        // Mark-all stays visible while any message is unread.
        assertEquals(View.VISIBLE, box.findViewById(R.id.tvNavFinish).getVisibility());

        // the back office assigns staff to an order: a new message, and a push naming it (test code plays the push service)
        server.setOrderStatus(OrderSteps.order("1", "0", 1, null), 300);
        // Page 1 of the list, newest first, gives the id of the message the order change created.
        MessageBox sent = ((List<MessageBox>) Network.getMessageList(main, new Preferences(main).getToken(), 1).getData()).get(0);
        Application app = RuntimeEnvironment.getApplication();
        // Push payload: a JSON object naming only the message id.
        String push = "{\"messageId\":\"" + sent.getId() + "\"}";
        // A push message limited to the app's package reloads the badge and the list: back to 2
        // unread and three rows.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, push));
        AppLauncher.waitFor(() -> "2".equals(badge()) && titles().size() == 3);
        // The feedback action, a tap on the push, makes the app open that message.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, push));
        // The receiver runs on the main looper, so it is idled before reading the started activity
        // from the application, not from an activity.
        shadowOf(Looper.getMainLooper()).idle();
        MessageDetailActivity detail = Screens.open(shadowOf(app).getNextStartedActivity(), MessageDetailActivity.class);
        // The detail page loads the message and shows it read.
        AppLauncher.waitFor(() -> "已读".equals(Screens.text(detail, R.id.tvStaute)));
        assertEquals("家政员已安排", Screens.text(detail, R.id.tvTitle));
    }

    @Test
    public void markAllReadHidesTheBadge() throws Exception {
        openBox();
        // tvNavFinish is mark-all-read.
        box.findViewById(R.id.tvNavFinish).performClick();
        // the badge and the box reload apart
        AppLauncher.waitFor(() -> main.findViewById(R.id.layMsgCount).getVisibility() == View.GONE
                && box.findViewById(R.id.tvNavFinish).getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, redPoint(0));
        assertEquals(View.GONE, redPoint(1));
    }

    @Test
    public void deleteMessagesUntilTheBoxIsEmpty() throws Exception {
        openBox();
        // Deleting the unread top row leaves the other message and drops the badge to 1.
        row(0).findViewById(R.id.layDelete).performClick();
        AppLauncher.waitFor(() -> titles().size() == 1 && "1".equals(badge()));
        assertEquals("欢迎使用凰室家政", titles().get(0));
        row(0).findViewById(R.id.layDelete).performClick();
        // With the last row gone the badge hides, the empty view appears and mark-all becomes
        // invisible.
        AppLauncher.waitFor(() -> titles().isEmpty() && main.findViewById(R.id.layMsgCount).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, box.findViewById(R.id.fl_empty_view).getVisibility());
        assertEquals(View.INVISIBLE, box.findViewById(R.id.tvNavFinish).getVisibility());
    }

    /** A message the box no longer holds, as a late push click may name: the page fails. */
    @Test
    public void messageDetailFailsForAMessageNotThere() throws Exception {
        // No login and no other screen open: the page is built with an id the server does not
        // hold, and only a failure toast is expected.
        Robolectric.buildActivity(MessageDetailActivity.class, new Intent().putExtra("messageId", "99")).setup();
        AppLauncher.waitFor(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the mine tab's bell once its unread badge shows, and waits for the list. */
    private void openBox() throws Exception {
        // Logs this member in and lands on the mine tab; the bell is only clicked once the badge
        // is shown.
        main = Screens.mineTab(server, "13800000001");
        AppLauncher.waitFor(() -> main.findViewById(R.id.layMsgCount).getVisibility() == View.VISIBLE);
        box = Screens.open(Screens.click(main, R.id.ivNavFinish), MessageTypeActivity.class);
        list = (ListView) box.findViewById(R.id.lvf_list_data);
        AppLauncher.waitFor(() -> titles().size() == 2);
        assertEquals(View.VISIBLE, box.findViewById(R.id.tvNavFinish).getVisibility());
    }

    private String badge() {
        // Returns null while the badge is hidden, so a count comparison fails until it is shown
        // again.
        return main.findViewById(R.id.layMsgCount).getVisibility() == View.VISIBLE
                ? ((TextView) main.findViewById(R.id.tvMsgCount)).getText().toString() : null;
    }

    private View row(int position) {
        return list.getChildAt(position);
    }

    private int redPoint(int position) {
        return row(position).findViewById(R.id.ivRedPonit).getVisibility();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a title view are skipped, so only rows with a title are counted.
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.contact_book_name);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

}
