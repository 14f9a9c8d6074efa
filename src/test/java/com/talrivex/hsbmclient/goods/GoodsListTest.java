/*
 * Covers the category and list screens: the goods grid of a category with its load-more footer, a
 * shop category's pager of sub-category tabs, the all-categories screen and the favourite heart on
 * a grid cell. As in the other goods tests, each test runs against a fresh backend from start().
 * Each test reaches its screen through Screens and reads grids with Screens.assertGoods and
 * Screens.cell, which draw cells straight from the adapter. Screens that get started are checked
 * by their Intent's component and extras, not run.
 */
package com.talrivex.hsbmclient.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AllCategoryActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailBMYSActivity;
import com.talrivex.hsbmclient.activity.GoodsListActivity;
import com.talrivex.hsbmclient.activity.GoodsListShopActivity;
import com.talrivex.hsbmclient.activity.LoginActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.SearchActivity;
import com.talrivex.projectlib.entity.News;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** All categories, goods of a category, a shop category's tabs, the heart on a goods list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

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
    public void categoryListShowsItsGoodsAndOpensTheirDetails() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        // 全部服务 opens the list for category 1, named 家政服务.
        GoodsListActivity list = Screens.open(GoodsListActivity.class, Screens.tapModule(main, "全部服务"));
        AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.gvf_list_data);

        assertEquals("家政服务", ((TextView) list.findViewById(R.id.tvNavTitle)).getText().toString());
        Screens.assertGoods(grid, "日常保洁", "深度保洁", "保洁年卡", "月嫂服务");
        // The list's nav action is invisible; only the shop list uses it, for search.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tvNavFinish).getVisibility());
        // "load more" at the grid's end asks for page 2, which is empty: no more pages, the first kept once
        View more = Screens.cell(grid, 4);
        // Position 4, right after the four goods, is the load-more cell; Screens.assertGoods
        // leaves it out because its item id is negative.
        final TextView footer = (TextView) more.findViewById(cn.finalteam.loadingviewfinal.loadingview.R.id.tv_loading_msg);
        assertEquals("点击加载更多", footer.getText().toString());
        more.performClick();
        // Page 2 comes back empty, and the footer switches to 没有更多了.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "没有更多了".contentEquals(footer.getText());
            }
        });
        Screens.assertGoods(grid, "日常保洁", "深度保洁", "保洁年卡", "月嫂服务");

        // Positions 1 and 3 are goods 2 and 4. 月嫂服务 at 3 opens the BMYS detail, the others open
        // the plain detail.
        Screens.tapItem(grid, 1);
        assertEquals("2", Screens.started(list, GoodsDetailActivity.class).getStringExtra("goodsId"));
        Screens.tapItem(grid, 3);
        assertEquals("4", Screens.started(list, GoodsDetailBMYSActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void shopCategoryShowsATabPerSubCategory() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        GoodsListShopActivity shop = Screens.open(GoodsListShopActivity.class, Screens.tapModule(main, "家居好物"));
        final ViewPager pager = (ViewPager) shop.findViewById(R.id.pagerChild);
        // The pager gets its adapter only after the sub-categories load.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });

        assertEquals("家居商城", ((TextView) shop.findViewById(R.id.tvNavTitle)).getText().toString());
        // One tab per sub-category of 家居商城, two here.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("清洁用品", pager.getAdapter().getPageTitle(0));
        assertEquals("厨房用品", pager.getAdapter().getPageTitle(1));
        // grid waits for the page fragment's view before reading it.
        Screens.assertGoods(grid(pager, 0), "多功能清洁剂");
        // Moves to page 1 before its fragment is asked for a view.
        pager.setCurrentItem(1);
        AdapterView<?> kitchen = grid(pager, 1);
        Screens.assertGoods(kitchen, "不锈钢锅具套装");

        Screens.tapItem(kitchen, 0);
        // 不锈钢锅具套装 is goods id 6.
        assertEquals("6", Screens.started(shop, GoodsDetailActivity.class).getStringExtra("goodsId"));
        shop.findViewById(R.id.ivNavFinish).performClick();
        // In the shop list the nav icon opens search. The default passed here is false, so true
        // proves isShop was set.
        assertTrue(Screens.started(shop, SearchActivity.class).getBooleanExtra("isShop", false));
    }

    @Test
    public void allCategoriesListEachCategorysGoods() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        // The all-categories screen is reached from the detail's tvAllCategory.
        GoodsDetailActivity detail = Screens.open(GoodsDetailActivity.class, Screens.tapModule(main, "日常保洁"));
        detail.findViewById(R.id.tvAllCategory).performClick();
        Intent intent = Screens.started(detail, AllCategoryActivity.class);
        AllCategoryActivity all = Screens.open(AllCategoryActivity.class, intent);
        ListView categories = (ListView) all.findViewById(R.id.lvCategory);
        AdapterView<?> grid = (AdapterView<?>) all.findViewById(R.id.gvf_list_data);

        // the first category is chosen at once; a first page under 20 goods is the last, its footer hidden
        Screens.assertGoods(grid, "日常保洁", "深度保洁", "保洁年卡", "月嫂服务");
        // The footer's first child is GONE when a page under 20 goods is the last one.
        assertEquals(View.GONE, ((ViewGroup) Screens.cell(grid, 4)).getChildAt(0).getVisibility());
        assertEquals(2, categories.getAdapter().getCount());
        // Category items are News entities; the one at 1 is 家居商城.
        assertEquals("家居商城", ((News) categories.getAdapter().getItem(1)).getTitle());
        // Picking category 1 replaces the grid with its goods.
        categories.performItemClick(null, 1, 1);
        Screens.assertGoods(grid, "多功能清洁剂", "不锈钢锅具套装");
        Screens.tapItem(grid, 0);
        // 多功能清洁剂 is goods id 5.
        assertEquals("5", Screens.started(all, GoodsDetailActivity.class).getStringExtra("goodsId"));
        // On this screen tvNavFinish opens search.
        all.findViewById(R.id.tvNavFinish).performClick();
        Screens.started(all, SearchActivity.class);

        // no answer from the server: the categories are reported missing
        System.setProperty("http.proxyPort", "1");
        // The same Intent reopens the screen; its category request now gets no answer, and the
        // screen toasts 数据加载失败.
        Screens.open(AllCategoryActivity.class, intent);
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "数据加载失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void heartAsksForLoginThenFavouritesOnce() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        GoodsListActivity list = Screens.open(GoodsListActivity.class, Screens.tapModule(main, "全部服务"));
        final AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.gvf_list_data);
        Screens.assertGoods(grid, "日常保洁", "深度保洁", "保洁年卡", "月嫂服务");

        // Without a login, the heart on goods 2 opens LoginActivity.
        Screens.cell(grid, 1).findViewById(R.id.ivFavor).performClick();
        Screens.started(list, LoginActivity.class);

        AppLauncher.login(server, "13800138000");
        // After login, the same heart sends the favourite to the server.
        Screens.cell(grid, 1).findViewById(R.id.ivFavor).performClick();
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The heart counts as on once its drawable was made from ic_collection_activated.
                return shadowOf(((ImageView) Screens.cell(grid, 1).findViewById(R.id.ivFavor)).getDrawable())
                        .getCreatedFromResId() == R.drawable.ic_collection_activated;
            }
        });
        // The server now follows only goods 2.
        assertEquals(Collections.singletonList(2), Screens.followedGoods());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast announces the successful favourite to other screens.
        assertEquals("intent_filter_string_hsbmclient_collect_goods_success", broadcasts.get(broadcasts.size() - 1).getAction());

        Screens.cell(grid, 1).findViewById(R.id.ivFavor).performClick();
        // A third tap on a favourited goods toasts 您已收藏 instead.
        assertEquals("您已收藏", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Screens.page waits for the fragment at this page to have a view before its grid is looked
     * up.
     */
    private static AdapterView<?> grid(ViewPager pager, int page) throws Exception {
        return (AdapterView<?>) Screens.page(pager, page).findViewById(R.id.gvf_list_data);
    }
}
