package com.talrivex.hsbmclient;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.fragment.IndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend replacement, launches the app from its launcher
 * activity in Robolectric, goes through the splash into the main tabs and prints the home screen.
 * Not a test of its own: `mvn -q test -Dtest=StartApp` selects it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        ApiServer server = AppLauncher.startServer();
        try {
            MainTabActivity main = AppLauncher.launch();
            System.out.println("== " + main.getClass().getSimpleName() + ", home tab ==");
            System.out.println("[banner: " + AppLauncher.banner(main).getAdapter().getCount() + " slides]");
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof IndexFragment) {
                    print(fragment.getView());
                }
            }
        } finally {
            AppLauncher.stopServer(server);
        }
    }

    /** Prints each text the view tree shows, in order. */
    private static void print(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
