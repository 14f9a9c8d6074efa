/*
 * Follows a member's favourites from the goods detail to the favourites screen and its delete
 * mode, checking both the screens and the server's favourite list after each change. Goods 4 is
 * added through Network before the detail opens, so the list starts with one favourite and tapping
 * favourite on the detail of goods 1 gives 1 then 4. The favourites screen is opened from the mine
 * page's favourite count; its grid opens each goods in the detail screen that fits it, and in
 * manage mode deleting needs a choice, removes the chosen rows and leaves manage mode. waitForText
 * polls a TextView's text by id until it matches, using text.
 */
package com.talrivex.hsbmclient.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.FavoriteActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailBMYSActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

/** Favourite from the detail, the favourites screen opened from the "mine" tab: open and remove. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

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
    public void favouriteFromDetailThenOpenAndRemoveInFavourites() throws Exception {
        // Logged in before launch, so the detail and the mine page load this member's favourites.
        AppLauncher.login(server, "13800138000");
        MainTabActivity main = AppLauncher.launch();
        // a service the member favoured before
        Network.addFavorGoodsById(main, new Preferences(main).getToken(), 4);

        final GoodsDetailActivity detail = Screens.open(GoodsDetailActivity.class, Screens.tapModule(main, "日常保洁"));
        waitForText(detail, R.id.tvGoodsTitle, "日常保洁");
        assertEquals("收藏", text(detail, R.id.tvFavor));
        detail.findViewById(R.id.layFavor).performClick();
        waitForText(detail, R.id.tvFavor, "已收藏");
        assertEquals(Arrays.asList(1, 4), Screens.followedGoods());
        detail.findViewById(R.id.layFavor).performClick();
        // Tapping favourite again on a favoured goods only shows a toast; the server list is not
        // checked to grow.
        assertEquals("您已收藏", ShadowToast.getTextOfLatestToast());

        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // Page 2 of the pager shows the favourite count, which must reach 2 after loading.
        waitForText(main, R.id.tvFavor, "2");
        main.findViewById(R.id.layFavor).performClick();
        FavoriteActivity favorites = Screens.open(FavoriteActivity.class, Screens.started(main, FavoriteActivity.class));
        AdapterView<?> grid = (AdapterView<?>) favorites.findViewById(R.id.gvf_list_data);
        Screens.assertGoods(grid, "日常保洁", "月嫂服务");
        // Goods 1 opens GoodsDetailActivity while goods 4 opens GoodsDetailBMYSActivity: the
        // screen depends on the goods, and goodsId is passed as a string.
        Screens.tapItem(grid, 0);
        assertEquals("1", Screens.started(favorites, GoodsDetailActivity.class).getStringExtra("goodsId"));
        Screens.tapItem(grid, 1);
        assertEquals("4", Screens.started(favorites, GoodsDetailBMYSActivity.class).getStringExtra("goodsId"));

        // Tapping tvNavFinish enters manage mode and relabels it; deleting with nothing chosen
        // only shows the toast asking for a choice.
        favorites.findViewById(R.id.tvNavFinish).performClick();
        assertEquals("完成", text(favorites, R.id.tvNavFinish));
        favorites.findViewById(R.id.btnDel).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        Screens.tapItem(grid, 0);
        // With goods 1 chosen, deleting leaves only goods 4 in the grid and on the server, leaves
        // manage mode, and the mine page's count drops to 1.
        favorites.findViewById(R.id.btnDel).performClick();
        Screens.assertGoods(grid, "月嫂服务");
        assertEquals(Collections.singletonList(4), Screens.followedGoods());
        assertEquals("管理", text(favorites, R.id.tvNavFinish));
        waitForText(main, R.id.tvFavor, "1");

        favorites.findViewById(R.id.tvNavFinish).performClick();
        // the deleted choice is not kept: deleting again asks for a choice
        ShadowToast.reset();
        favorites.findViewById(R.id.btnDel).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // select all, at the bottom bar
        favorites.findViewById(R.id.layBottom).findViewById(R.id.ivIsCheck).performClick();
        // Deleting after select all empties both the grid and the server list.
        favorites.findViewById(R.id.btnDel).performClick();
        Screens.assertGoods(grid);
        assertEquals(Collections.emptyList(), Screens.followedGoods());
        favorites.findViewById(R.id.tvNavFinish).performClick();
        // With nothing left, entering manage mode is refused with a toast.
        assertEquals("没有可管理的收藏商品", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls until the TextView with this id in the given activity shows exactly text.
     */
    private static void waitForText(final Activity activity, final int id, final String text) throws Exception {
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
