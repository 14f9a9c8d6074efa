/*
 * Exercises SearchActivity. Typing a key and firing the keyboard's search action fills the goods
 * grid, and every searched key goes into a history kept in Preferences that a new SearchActivity
 * reads back. The history is read through the list's adapter without its clear-all footer. The
 * shop flavour is opened directly with isShop set. A fresh backend from start() serves each test.
 */
package com.talrivex.hsbmclient.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailBMYSActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.SearchActivity;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search goods, with the history of keys. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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
    public void searchFindsGoodsAndKeepsItsHistory() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        main.findViewById(R.id.laySearch).performClick();
        SearchActivity search = Screens.open(SearchActivity.class, Screens.started(main, SearchActivity.class));
        AdapterView<?> grid = (AdapterView<?>) search.findViewById(R.id.gvf_list_data);

        search(search, "保洁");
        // 保洁 matches three goods, in the server's order.
        Screens.assertGoods(grid, "日常保洁", "深度保洁", "保洁年卡");
        // Position 2 is 保洁年卡, goods id 3.
        Screens.tapItem(grid, 2);
        assertEquals("3", Screens.started(search, GoodsDetailActivity.class).getStringExtra("goodsId"));
        search(search, "月嫂");
        // Searching 保洁 again after 月嫂 moves it back to the front instead of adding it twice.
        search(search, "保洁");

        // emptying the key shows the history, newest first, each key once
        ((EditText) search.findViewById(R.id.search_edit)).setText("");
        // An empty key swaps the result area for the history.
        assertEquals(View.VISIBLE, search.findViewById(R.id.layHistorySearch).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.laySearchResult).getVisibility());
        assertEquals(Arrays.asList("保洁", "月嫂"), history(search));

        // the next visit reads it back; an entry searches again
        main.findViewById(R.id.laySearch).performClick();
        // A new SearchActivity, so the history below comes from Preferences and not from the first
        // screen.
        SearchActivity again = Screens.open(SearchActivity.class, Screens.started(main, SearchActivity.class));
        assertEquals(Arrays.asList("保洁", "月嫂"), history(again));
        ListView keys = (ListView) again.findViewById(R.id.lvHistorySearch);
        // Position 1 is 月嫂; tapping it runs that search again.
        keys.performItemClick(null, 1, 0);
        AdapterView<?> found = (AdapterView<?>) again.findViewById(R.id.gvf_list_data);
        Screens.assertGoods(found, "月嫂服务");
        Screens.tapItem(found, 0);
        assertEquals("4", Screens.started(again, GoodsDetailBMYSActivity.class).getStringExtra("goodsId"));

        // at most ten keys are kept; the footer clears them
        for (int i = 1; i <= 11; i++) {
            // Eleven new keys on top of the two stored ones.
            search(again, "k" + i);
        }
        List<String> kept = history(again);
        assertEquals(10, kept.size());
        // Only the ten newest stay, with k11 first, so 保洁, 月嫂 and k1 are gone.
        assertEquals("k11", kept.get(0));
        // Position kept.size() (10 here) is the footer just after the entries; tapping it clears
        // the history.
        keys.getAdapter().getView(kept.size(), null, keys).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.layHistorySearch).getVisibility());
        // Clearing also empties the stored keys.
        assertEquals("", new Preferences(again).getKeyWord());
    }

    @Test
    public void shopSearchFindsOnlyShopGoods() throws Exception {
        SearchActivity search = Screens.open(SearchActivity.class, new Intent().putExtra("isShop", true));
        search(search, "清洁");
        Screens.assertGoods((AdapterView<?>) search.findViewById(R.id.gvf_list_data), "多功能清洁剂");
    }

    /** Types the key and presses the keyboard's search key. */
    private static void search(SearchActivity search, String key) {
        EditText field = (EditText) search.findViewById(R.id.search_edit);
        field.setText(key);
        // Fires the EditText's editor-action listener as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> history(SearchActivity search) {
        ListView keys = (ListView) search.findViewById(R.id.lvHistorySearch);
        List<String> history = new ArrayList<>();
        // The footer counts in the adapter, so it is taken off to list only the keys.
        for (int i = 0; i < keys.getAdapter().getCount() - keys.getFooterViewsCount(); i++) {
            history.add(((TextView) keys.getAdapter().getView(i, null, keys).findViewById(R.id.tvHistory)).getText().toString());
        }
        return history;
    }
}
