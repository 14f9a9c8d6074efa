package com.talrivex.hsbmclient.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.MainTabActivity;

import org.robolectric.Robolectric;

/** Shared steps of the misc tests: the mine tab of a logged-in member, and following a started screen. */
class Screens {

    /** The main tabs with the member logged in, once the mine tab shows the member's profile. */
    static MainTabActivity mineTab(ApiServer server, String phone) throws Exception {
        AppLauncher.login(server, phone);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AppLauncher.waitFor(() -> main.findViewById(R.id.tvUserPhone).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Clicks the view and returns the intent the activity then started. */
    static Intent click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen of the intent, after checking that it is the expected one. */
    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int viewId) {
        return text(activity.findViewById(viewId));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The first view of the type inside the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
