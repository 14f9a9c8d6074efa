package com.talrivex.hsbmclient.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the account tests share: a server and an online device, the mine tab, the screen a tap opens. */
class Screens {

    /**
     * Starts the server; the device is online with background data on, as ConnectionUtil asks, and
     * the home tab's location was allowed before (its prompt would come at any time).
     */
    static ApiServer start() {
        ApiServer server = AppLauncher.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return server;
    }

    /** The main tabs with the member logged in, once the mine tab shows the member loaded from the server. */
    static MainTabActivity mineTab(ApiServer server, final String phone) throws Exception {
        AppLauncher.login(server, phone);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        final TextView shown = main.findViewById(R.id.tvUserPhone);
        AppLauncher.waitFor(() -> phone.equals(shown.getText().toString()));
        return main;
    }
}
