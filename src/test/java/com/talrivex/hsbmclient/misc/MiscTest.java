/*
 * Robolectric tests of the smaller screens: sharing a message page, dialing customer service, web
 * pages, the about and settings screens, feedback, the cooperation form with an SMS code, and the
 * intro video. Each test runs against its own ApiServer; most start from the mine tab with PHONE
 * logged in, and some from a MainTabActivity built without a login. Screens are reached by
 * clicking a view and opening the intent it starts. Installed third-party apps are simulated by
 * adding packages to the shadow PackageManager, and server-side effects are read back through the
 * server's own accessors.
 */
package com.talrivex.hsbmclient.misc;

import static com.talrivex.hsbmclient.misc.Screens.click;
import static com.talrivex.hsbmclient.misc.Screens.open;
import static com.talrivex.hsbmclient.misc.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AboutAppActivity;
import com.talrivex.hsbmclient.activity.AboutUsActivity;
import com.talrivex.hsbmclient.activity.DirectPlayActivity;
import com.talrivex.hsbmclient.activity.JoinWorkActivity;
import com.talrivex.hsbmclient.activity.LoginActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.MessageTypeActivity;
import com.talrivex.hsbmclient.activity.SettingActivity;
import com.talrivex.hsbmclient.activity.ShareToFriendActivity;
import com.talrivex.hsbmclient.activity.SuggestionActivity;
import com.talrivex.hsbmclient.activity.mall.MallActivity;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

/** Sharing, customer service, web pages, about screens, feedback, cooperation, intro video. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    /**
     * The member logged in by Screens.mineTab in most tests, and the one whose Id the feedback
     * must carry.
     */
    private static final String PHONE = "13800000004";
    private ApiServer server;

    @Before
    public void start() {
        server = AppLauncher.startServer();
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    @Test
    public void shareAMessagePageToWeChat() throws Exception {
        MainTabActivity main = Screens.mineTab(server, PHONE);
        MessageTypeActivity box = open(click(main, R.id.ivNavFinish), MessageTypeActivity.class);
        ListView list = (ListView) box.findViewById(R.id.lvf_list_data);
        AppLauncher.waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.layContent).performClick();
        MallActivity page = open(shadowOf(box).getNextStartedActivity(), MallActivity.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvNavFinish).getVisibility());
        // The share screen gets the message page's URL as share_url.
        Intent shareIntent = click(page, R.id.tvNavFinish);
        assertEquals(Constant.SHARE_MESSAGE_URL + "2", shareIntent.getStringExtra("share_url"));
        ShareToFriendActivity share = open(shareIntent, ShareToFriendActivity.class);
        GridView targets = (GridView) share.findViewById(R.id.gv_share_list);

        // Position 0 asks for WeChat to be installed, and position 2, with QQ 4.5 installed, is
        // refused as below 4.6; after either refusal the share screen stays open.
        targets.performItemClick(null, 0, 0);
        assertEquals("请安装微信后再分享", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq", "4.5");
        targets.performItemClick(null, 2, 2);
        assertEquals("用户没有QQ客户端或者版本过低，请下载或者更新至QQ4.6以上", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());

        // Once a WeChat package is installed, position 0 shares: after the main looper is idled
        // there is a success toast, a completion result, and the screen finishes.
        install("com.tencent.mm", "8.0");
        targets.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ShareToFriendActivity.RESULT_CODE_SHARE_COMPLETE, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
        // The outgoing intent targets the WeChat package, with the page URL ending its text and
        // the message title as its subject.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constant.SHARE_MESSAGE_URL + "2"));
        assertEquals("春季深度保洁特惠", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void callCustomerServiceReadFaqAndAboutUs() throws Exception {
        MainTabActivity main = Screens.mineTab(server, PHONE);
        // the home tab stores the service number it loads
        AppLauncher.waitFor(() -> !new Preferences(main).getTel400().isEmpty());
        // Clicking the contact row only prepares ACTION_DIAL with the stored number; no call is
        // placed.
        Intent dial = click(main, R.id.layContactUs);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-600-8000", dial.getDataString());

        MallActivity faq = open(click(main, R.id.layQuestion), MallActivity.class);
        assertEquals(Constant.QUESTION_URL, shadowOf((WebView) faq.findViewById(R.id.wvBrowse)).getLastLoadedUrl());
        // The FAQ page hides the share button that the message page shows.
        assertEquals(View.GONE, faq.findViewById(R.id.tvNavFinish).getVisibility());

        AboutUsActivity about = open(click(main, R.id.layAboutUs), AboutUsActivity.class);
        assertEquals("关于凰室", text(about, R.id.tvNavTitle));
        WebView html = (WebView) about.findViewById(R.id.wvShowHtml);
        // The about text arrives from the server and is loaded as HTML data, not a URL, so the
        // test waits for that load.
        AppLauncher.waitFor(() -> shadowOf(html).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.contains("凰室家政提供日常保洁"));
    }

    @Test
    public void readTheUserAgreementFromLogin() throws Exception {
        // No login here, so layUserMore opens the login screen instead of the account screen.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        LoginActivity login = open(click(main, R.id.layUserMore), LoginActivity.class);
        MallActivity agreement = open(click(login, R.id.layBottom), MallActivity.class);
        assertEquals(Constant.USER_PROTOCOL_URL, shadowOf((WebView) agreement.findViewById(R.id.wvBrowse)).getLastLoadedUrl());
    }

    @Test
    public void settingsShowVersionAndSendFeedback() throws Exception {
        MainTabActivity main = Screens.mineTab(server, PHONE);
        SettingActivity settings = open(click(main, R.id.ivNavBack), SettingActivity.class);
        AboutAppActivity aboutApp = open(click(settings, R.id.layAboutApp), AboutAppActivity.class);
        assertEquals("版本号V1.1.1", text(aboutApp, R.id.tvVersion));

        SuggestionActivity suggestion = open(click(settings, R.id.laySuggestion), SuggestionActivity.class);
        ((EditText) suggestion.findViewById(R.id.etSuggestion)).setText("   ");
        suggestion.findViewById(R.id.tvNavFinish).performClick();
        assertEquals("意见的内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) suggestion.findViewById(R.id.etSuggestion)).setText(" 希望增加周末上门时段 ");
        suggestion.findViewById(R.id.tvNavFinish).performClick();
        AppLauncher.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(suggestion.isFinishing());
        JsonObject feedback = server.feedback().get(0);
        assertEquals("希望增加周末上门时段", feedback.get("Content").getAsString());
        // The feedback is tied to the logged-in member's server Id.
        assertEquals(server.member(PHONE).get("Id"), feedback.get("UserId"));
    }

    @Test
    public void applyForCooperationWithAnSmsCode() throws Exception {
        MainTabActivity main = Screens.mineTab(server, PHONE);
        // Waits for the service number the home tab stores, which the cooperation screen then
        // shows.
        AppLauncher.waitFor(() -> !new Preferences(main).getTel400().isEmpty());
        JoinWorkActivity join = open(click(main, R.id.layJoinUs), JoinWorkActivity.class);
        assertEquals("客服电话:400-600-8000", text(join, R.id.tvServiceTel));
        AppLauncher.waitFor(() -> text(join, R.id.tvContent).startsWith("欢迎家政从业者"));
        EditText phone = (EditText) join.findViewById(R.id.etPhone);
        EditText code = (EditText) join.findViewById(R.id.etVarifyCode);
        // Join stays disabled until a code is typed.
        assertFalse(join.findViewById(R.id.btnJoinWork).isEnabled());

        // Ten digits fail the phone check before any SMS is requested.
        phone.setText("1391234567");
        join.findViewById(R.id.btnGetVertifyCode).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        join.findViewById(R.id.btnGetVertifyCode).performClick();
        // Once the server has recorded a code, the button counts down and stays disabled.
        AppLauncher.waitFor(() -> server.smsCode("13912345678") != null);
        String sent = server.smsCode("13912345678");
        AppLauncher.waitFor(() -> text(join, R.id.btnGetVertifyCode).endsWith("秒后重发短信"));
        assertFalse(join.findViewById(R.id.btnGetVertifyCode).isEnabled());

        // Any typed code enables join, but two digits fail the format check, which also clears the
        // field and disables join again.
        code.setText("12");
        assertTrue(join.findViewById(R.id.btnJoinWork).isEnabled());
        join.findViewById(R.id.btnJoinWork).performClick();
        assertEquals("验证格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", code.getText().toString());
        assertFalse(join.findViewById(R.id.btnJoinWork).isEnabled());

        // Picks a four-digit code sure to differ from the sent one: "1111" if the sent code is
        // "0000", otherwise "0000".
        code.setText(sent.equals("0000") ? "1111" : "0000");
        join.findViewById(R.id.btnJoinWork).performClick();
        AppLauncher.waitFor(() -> "验证码不正确或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code records no application on the server.
        assertTrue(server.cooperation().isEmpty());

        // The code the server sent is accepted; the screen finishes and the application is stored
        // with the phone.
        code.setText(sent);
        join.findViewById(R.id.btnJoinWork).performClick();
        AppLauncher.waitFor(() -> join.isFinishing());
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", server.cooperation().get(0).get("Phone").getAsString());
    }

    @Test
    public void playTheIntroVideoFromTheHomeTab() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Waits for the home tab's stored service number before clicking the video.
        AppLauncher.waitFor(() -> !new Preferences(main).getTel400().isEmpty());
        Intent intent = click(main, R.id.ivAboutVideo);
        // The extra keeps the space in the file name, while the player below holds it encoded as
        // %20.
        assertEquals("http://api.service.example/Files/about us.mp4", intent.getStringExtra("aboutVideoUrl"));
        assertEquals(DirectPlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DirectPlayActivity> play = Robolectric.buildActivity(DirectPlayActivity.class, intent).setup();
        JzvdStd player = Screens.find(play.get().getWindow().getDecorView(), JzvdStd.class);
        assertEquals("http://api.service.example/Files/about%20us.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("凰室家政，专业家庭服务平台。", player.titleTextView.getText().toString());
        // leaving the screen stops the video and closes it
        play.pause();
        // After pausing, no player is current and the screen is finishing.
        assertNull(JzvdMgr.getCurrentJzvd());
        assertTrue(play.get().isFinishing());
    }

    /**
     * Adds a package with only a name and a version name to the shadow PackageManager; the share
     * screen's QQ check reads that version.
     */
    private static void install(String packageName, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
