/*
 * Checks where each home entry sends the user, against a fresh backend per test. The Intent each
 * tap starts is read, not run, and its target class and extras are compared. Goods modules carry
 * goodsId and open the plain or BMYS detail. Category modules open the service list or the shop
 * list with typeId, typeName and isShop, and the shop one also carries its image URL. The search
 * row opens SearchActivity.
 */
package com.talrivex.hsbmclient.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailBMYSActivity;
import com.talrivex.hsbmclient.activity.GoodsListActivity;
import com.talrivex.hsbmclient.activity.GoodsListShopActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's module entries and search open the goods screens with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
    public void modulesOpenDetailsListsAndSearch() throws Exception {
        MainTabActivity main = AppLauncher.launch();

        // Screens.tapModule taps the row and takes the Intent it started, so each check below sees
        // only its own tap.
        Intent online = Screens.tapModule(main, "日常保洁");
        assertEquals(GoodsDetailActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("1", online.getStringExtra("goodsId"));

        Intent offline = Screens.tapModule(main, "月嫂服务");
        assertEquals(GoodsDetailBMYSActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("4", offline.getStringExtra("goodsId"));

        Intent services = Screens.tapModule(main, "全部服务");
        assertEquals(GoodsListActivity.class.getName(), services.getComponent().getClassName());
        assertEquals("1", services.getStringExtra("typeId"));
        assertEquals("家政服务", services.getStringExtra("typeName"));
        // The default passed here is true, so false proves the service list was told it is not a
        // shop.
        assertFalse(services.getBooleanExtra("isShop", true));

        Intent shop = Screens.tapModule(main, "家居好物");
        assertEquals(GoodsListShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("typeId"));
        assertEquals("家居商城", shop.getStringExtra("typeName"));
        assertEquals("http://api.service.example/Files/category.png", shop.getStringExtra("typeImgUrl"));
        // The default passed here is false, so true proves isShop was set for the shop list.
        assertTrue(shop.getBooleanExtra("isShop", false));

        main.findViewById(R.id.laySearch).performClick();
        Screens.started(main, SearchActivity.class);
    }
}
