/*
 * Covers what happens when the app starts and around its main tabs, against a local ApiServer with
 * the device online, location, camera and storage permissions granted and external storage
 * mounted. The two update tests edit the version record the server returns, start the splash until
 * its check shows UpdateDialog, then run the download service themselves from the intent the
 * dialog started, since Robolectric records started services instead of running them. The other
 * tests cover the tab bar when logged out, the double back press that exits, push token binding,
 * and the guide's two exits to login or the main tabs.
 */
package com.talrivex.hsbmclient.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.FirstInstallActivity;
import com.talrivex.hsbmclient.activity.LoginActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.SplashActivity;
import com.talrivex.hsbmclient.dialog.UpdateDialog;
import com.talrivex.hsbmclient.service.UpdateVersionService;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The update offered on the splash, the main tabs, the first-install guide, push registration. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // Screens.start() already grants location and turns background data on; the splash's own
        // permissions are added below.
        server = Screens.start();
        // the person allowed the splash's permissions on an earlier start
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download writes under the external storage directory, which is where the APK is
        // later read from.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        // 1.2.0 must count as newer for the check to offer an update; IsUpdate is not set, so the
        // cancel button is expected to stay visible.
        server.appVersion().addProperty("AndroidVersion", "1.2.0");
        SplashActivity splash = splashUntilUpdate();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本(V1.2.0)", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        Button ok = dialog.findViewById(R.id.btn_ok);
        ok.performClick();
        // The first tap starts the download, and the button's label changes at once, before any
        // service runs.
        assertEquals("开始下载...", ok.getText().toString());

        runDownload();
        // When the download ends the label turns to the install text; the saved file holds 22
        // bytes, the size of what the server answers for the version's download URL.
        AppLauncher.waitFor(() -> "安装".equals(ok.getText().toString()));
        File apk = new File(Environment.getExternalStorageDirectory(), "hsbmclient/download/HSBM.apk");
        assertEquals(22, apk.length());
        // The second tap hands the APK to the installer: a VIEW intent with the package-archive
        // type and a content Uri under the app's file provider authority.
        ok.performClick();
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.talrivex.hsbmclient.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void forcedUpdateHasNoCancelAndFailedDownloadOffersRetry() throws Exception {
        // IsUpdate makes the update forced, so no cancel button; AndroidUrl names a file the
        // server does not serve, so the download fails.
        server.appVersion().addProperty("AndroidVersion", "2.0");
        server.appVersion().addProperty("IsUpdate", "true");
        server.appVersion().addProperty("AndroidUrl", "http://api.service.example/Files/missing.apk");
        splashUntilUpdate();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        Button ok = dialog.findViewById(R.id.btn_ok);
        ok.performClick();
        runDownload();
        // After a failed download the button goes back to its update label and is enabled again,
        // so the update can be retried.
        AppLauncher.waitFor(() -> "更新".equals(ok.getText().toString()) && ok.isEnabled());
    }

    @Test
    public void ordersTabSendsLoggedOutToLoginAndBackTwiceExits() throws Exception {
        // No login here: each tap on the second tab starts LoginActivity and the pager stays where
        // it was, page 0 at first and page 2 after the third tab was tapped.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // The tab views are the children of the first child inside the tabs view, so index 1 is
        // the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, pager.getCurrentItem());

        // The first back press only shows the exit hint and leaves the activity open; a second
        // press right after finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出HSBM", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushRegistrationBindsDeviceOnce() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Preferences preferences = new Preferences(main);
        // Binding happens in the background after the main tabs start, so the test polls the
        // preference, then expects server.pushDevice to return 0 for the saved token.
        AppLauncher.waitFor(preferences::isBindedXGToken);
        String device = preferences.getXGToken();
        assertEquals(Integer.valueOf(0), server.pushDevice(device));
    }

    @Test
    public void guideOpensLoginOrMainTabs() throws Exception {
        // nothing in the app starts the guide: it is opened directly
        FirstInstallActivity guide = Robolectric.buildActivity(FirstInstallActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.pager);
        // The guide has four pages; index 3 is the last one.
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        // Idling the main looper lets the pager build the last page's fragment before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the fragment whose arguments set isLast gets the tap, the one that leaves the
        // guide.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getBoolean("isLast")) {
                page.getView().performClick();
            }
        }
        // Logged out, the last page starts LoginActivity and closes the guide.
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Logged in, pressing back on a new guide starts MainTabActivity instead.
        AppLauncher.login(server, "13600000002");
        FirstInstallActivity again = Robolectric.buildActivity(FirstInstallActivity.class).setup().get();
        again.onBackPressed();
        assertEquals(MainTabActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The splash started as the launcher does, until its version check shows the update dialog. */
    private SplashActivity splashUntilUpdate() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 800 ms so messages the splash posted with a delay
        // run before the wait for the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        AppLauncher.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    /** Runs the download service the update dialog started, as the system would. */
    private void runDownload() {
        // The dialog's tap only asked to start the service; Robolectric keeps that intent, which
        // is taken here and checked to name UpdateVersionService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateVersionService.class.getName(), started.getComponent().getClassName());
        // create then startCommand with flags 0 and start id 1 calls onCreate and onStartCommand
        // with the recorded intent, as a real start would.
        Robolectric.buildService(UpdateVersionService.class, started).create().startCommand(0, 1);
    }
}
