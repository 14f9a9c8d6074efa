package com.talrivex.hsbmclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.SplashActivity;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.util.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Starts the app as the launcher does, against the backend replacement: SplashActivity, its
 * permission prompt answered "allow", then the MainTabActivity it opens, with the location prompt
 * of the home tab answered "allow" too.
 */
public class AppLauncher {

    /** Starts the server and points the app's HTTP at it through the JVM's proxy setting. */
    public static ApiServer startServer() {
        ApiServer server = new ApiServer(0).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public static void stopServer(ApiServer server) {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Logs the member with this phone in, as a finished login leaves it: token, phone and id stored, the member's record held, no address picked. */
    public static void login(ApiServer server, String phone) {
        String token = server.token(phone);
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        preferences.setToken(token);
        preferences.setLoginPhone(phone);
        preferences.setUserId(server.member(phone).get("Id").getAsString());
        Appconfig.userInfo = User.objectFromData(server.member(phone).toString());
        Appconfig.userAddress = null;
    }

    /** Runs the splash through to the main tabs and waits until the home tab has what it loads. */
    public static MainTabActivity launch() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        allow(splash, 7);
        // the splash waits 800 ms before it checks the version with the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next.getComponent() == null || !MainTabActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("splash opened " + next);
        }
        final MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        // the home tab asks for the location
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).getLastRequestedPermission() != null;
            }
        });
        allow(main, 5);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner(main).getAdapter() != null && modules(main).getChildCount() > 0;
            }
        });
        return main;
    }

    /** The pages of the home tab's banner. */
    public static ViewPager banner(MainTabActivity main) {
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
    }

    /** The home tab's modules: a title, then a row per entry. */
    public static ViewGroup modules(MainTabActivity main) {
        return (ViewGroup) main.findViewById(R.id.layModule);
    }

    /** Answers the activity's pending permission request with "allow", as the person would. */
    public static void allow(Activity activity, int requestCode) {
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // the system's permission screen, opened for the request
        shadowOf(activity).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }

    /** Runs the main looper until the condition holds; the app's loads run on worker threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
