package com.talrivex.hsbmclient.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.MyFollowInfo;
import com.talrivex.projectlib.util.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The goods tests' shared steps: tap a home module, follow a started Intent, read and tap a goods grid. */
class Screens {

    /** Taps the home tab's module row with this title and returns the Intent it started. */
    static Intent tapModule(MainTabActivity main, String title) {
        ViewGroup modules = AppLauncher.modules(main);
        for (int i = 0; i < modules.getChildCount(); i++) {
            TextView tvTitle = (TextView) modules.getChildAt(i).findViewById(R.id.tvTitle);
            if (tvTitle != null && title.contentEquals(tvTitle.getText())) {
                modules.getChildAt(i).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no module " + title);
    }

    /** The Intent the activity started last, checked to open this screen. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen with the Intent, as the system does. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the grid shows these goods names (its load-more cell aside), and fails with what it shows. */
    static void assertGoods(final AdapterView<?> grid, String... names) throws Exception {
        final List<String> expected = Arrays.asList(names);
        try {
            AppLauncher.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return expected.equals(names(grid));
                }
            });
        } catch (AssertionError timedOut) {
            assertEquals(expected, names(grid));
        }
    }

    private static List<String> names(AdapterView<?> grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(grid); i++) {
            names.add(((TextView) cell(grid, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static int count(AdapterView<?> grid) {
        int count = 0;
        while (count < grid.getAdapter().getCount() && grid.getAdapter().getItemId(count) >= 0) {
            count++;
        }
        return count;
    }

    /** The cell the grid's adapter draws for this position. */
    static View cell(AdapterView<?> grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Taps the goods at this position. */
    static void tapItem(AdapterView<?> grid, int position) {
        grid.performItemClick(cell(grid, position), position, grid.getAdapter().getItemId(position));
    }

    /** The goods ids the logged-in member follows, as the server lists them to the app. */
    @SuppressWarnings("unchecked")
    static List<Integer> followedGoods() {
        Context context = RuntimeEnvironment.getApplication();
        Msg msg = Network.getMyFollowList(context, new Preferences(context).getToken(), 1, 20);
        List<Integer> ids = new ArrayList<>();
        for (MyFollowInfo info : (List<MyFollowInfo>) msg.getData()) {
            ids.add(info.getGoodsId());
        }
        return ids;
    }

    /** The view of the pager's fragment at this page, once it has one. */
    static View page(ViewPager pager, int page) throws Exception {
        final Fragment frame = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return frame.getView() != null;
            }
        });
        return frame.getView();
    }
}
