/*
 * Runs the app from the splash against the ApiServer and compares the home tab with the server's
 * seed data. Before each test the server is started, which resets the app statics and sets the
 * proxy. After each test it is stopped, which closes the screens and waits for the app's threads.
 * The test fixes a device location and launches the app. It then reads seed.json from ApiServer's
 * resources to build the expected banner count, the module and row titles, and the Tel400 value.
 */
package com.talrivex.hsbmclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.projectlib.config.BaseAppconfig;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** The launcher's splash checks the version with the server and opens the home tab. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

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
    public void splashOpensHomeWithServersSlidesAndModules() throws Exception {
        // A GPS fix is simulated before launch so the home tab's location request finds it once
        // allowed.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.62);
        here.setLongitude(112.45);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);

        MainTabActivity main = AppLauncher.launch();

        // seed.json is the same data the server answers from, so the expectations follow it.
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), "UTF-8")).getAsJsonObject();
        // One banner page is expected per seed slide.
        assertEquals(seed.getAsJsonArray("slides").size(), AppLauncher.banner(main).getAdapter().getCount());
        // The order mirrors the layout: each module's title and then its children's titles, so a
        // module with two children adds three entries.
        List<String> expected = new ArrayList<>();
        for (JsonElement module : seed.getAsJsonObject("home").getAsJsonArray("ModultItem")) {
            expected.add(module.getAsJsonObject().get("Title").getAsString());
            JsonArray children = module.getAsJsonObject().getAsJsonArray("Children");
            for (JsonElement child : children) {
                expected.add(child.getAsJsonObject().get("Title").getAsString());
            }
        }
        assertEquals(expected, titles(AppLauncher.modules(main)));
        // The home load stores the seed's Tel400 in Preferences.
        assertEquals(seed.getAsJsonObject("home").get("Tel400").getAsString(), new Preferences(main).getTel400());
        // The simulated latitude 34.62 ends up in BaseAppconfig as text.
        assertEquals("34.62", BaseAppconfig.mLatitude);
    }

    /** The module titles and, for each row, its title. */
    private static List<String> titles(ViewGroup modules) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < modules.getChildCount(); i++) {
            // A direct TextView child is a module title; any other child is a row whose tvTitle
            // holds its text.
            if (modules.getChildAt(i) instanceof TextView) {
                titles.add(((TextView) modules.getChildAt(i)).getText().toString());
            } else {
                titles.add(((TextView) modules.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
            }
        }
        return titles;
    }
}
