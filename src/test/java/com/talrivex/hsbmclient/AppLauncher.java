package com.talrivex.hsbmclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does, against the backend replacement: SplashActivity, its
 * permission prompt answered "allow", then the MainTabActivity it opens, with the location prompt
 * of the home tab answered "allow" too.
 */
public class AppLauncher {

    /** The screens the app created in this test and has not destroyed, oldest first. */
    private static final List<Activity> OPEN = new ArrayList<>();

    /**
     * Starts the server and points the app's HTTP at it through the JVM's proxy setting. The app
     * begins as a new process would: no member or address held, no location known.
     */
    public static ApiServer startServer() {
        Appconfig.userInfo = null;
        Appconfig.userAddress = null;
        Appconfig.mLongitude = "0";
        Appconfig.mLatitude = "0";
        Appconfig.mProvience = "";
        Appconfig.mCity = "";
        Appconfig.mLocAddress = "";
        OPEN.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                OPEN.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                OPEN.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        ApiServer server = new ApiServer(0).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /**
     * Ends the test as the system ends the app: the screens still open are destroyed (which stops
     * their countdown timers) and their windows closed, then the app's threads are let finish
     * against this server. Nothing of this test may run on into the next one, whose main looper,
     * proxy setting and statics are the same.
     */
    public static void stopServer(ApiServer server) {
        try {
            ActivityThread thread = (ActivityThread) RuntimeEnvironment.getActivityThread();
            for (int i = OPEN.size() - 1; i >= 0; i--) {
                Activity activity = OPEN.get(i);
                thread.getInstrumentation().callActivityOnDestroy(activity);
                if (activity.getWindow().getDecorView().isAttachedToWindow()) {
                    activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
                }
            }
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
            while (!working().isEmpty()) {
                if (System.nanoTime() > deadline) {
                    throw new AssertionError("the app's threads did not end: " + working());
                }
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            server.stop();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /**
     * The app's threads now at work: loads (runLoadThread), image encoding and loading, a timer's
     * task; a thread just started counts too. Idle pool and timer threads do not.
     */
    private static List<String> working() {
        List<String> names = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            boolean busy = entry.getValue().length == 0 && !thread.isDaemon() && thread.getState() == Thread.State.RUNNABLE;
            for (StackTraceElement frame : entry.getValue()) {
                String type = frame.getClassName();
                busy |= type.startsWith("com.talrivex.") || type.startsWith("com.brivario.")
                        || type.startsWith("com.nostra13.universalimageloader.core.") && !type.contains(".assist.");
            }
            if (busy && thread != Thread.currentThread()) {
                names.add(thread.getName());
            }
        }
        return names;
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

    /** Waits until the activity starts another one, checks that it is this screen, and starts it as the system does. */
    public static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /**
     * Runs the main looper until the app has settled (no thread of it at work, all they posted
     * run) and the condition holds; the app's loads run on worker threads, several at a time.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (true) {
            boolean settled = working().isEmpty();
            shadowOf(Looper.getMainLooper()).idle();
            if (settled && working().isEmpty() && condition.call()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting for the app; at work: " + working());
            }
            Thread.sleep(20);
        }
    }
}
