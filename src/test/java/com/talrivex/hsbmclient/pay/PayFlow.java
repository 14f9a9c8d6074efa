package com.talrivex.hsbmclient.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.GoodsAttr;
import com.talrivex.projectlib.util.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Shared steps of the pay tests: a logged-in member with money, an order to pay, the next screen. */
class PayFlow {

    static final String PHONE = "13800138000";
    static final String PAY_PASS = "123456";

    /**
     * Logs the member in as a finished login leaves it (details loaded into Appconfig.userInfo),
     * with this cash balance and the pay password set.
     */
    static JsonObject member(ApiServer server, double rmb) {
        AppLauncher.login(server, PHONE);
        JsonObject member = server.member(PHONE);
        member.addProperty("RMB", rmb);
        member.addProperty("_payPass", PAY_PASS);
        reload();
        return member;
    }

    /** Loads the member's details into Appconfig.userInfo, as the mine tab does after a payment. */
    static void reload() {
        Preferences preferences = new Preferences(context());
        Network.getMemberDetail(context(), preferences.getToken(), preferences.getUserId());
    }

    /** Orders one of the goods as the order confirmation does (Orders/Add); returns the order id. */
    static int order(String goodsId) {
        Goods goods = new Goods();
        goods.setId(goodsId);
        GoodsAttr attr = new GoodsAttr();
        attr.setId("0");
        return (Integer) Network.createNewOrder(context(), new Preferences(context()).getToken(), "0", "", goods, attr, "1", "0", "").getData();
    }

    /** Waits until the activity starts another one and takes the intent. */
    static Intent started(final Activity from) throws Exception {
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** The main tabs (as a finished login opens them) with the mine tab tapped, once it shows the member's balance. */
    static MainTabActivity mineTab() throws Exception {
        final MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // the home tab asks for the location: the system's permission screen opens and stays unanswered
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).getLastRequestedPermission() != null;
            }
        });
        shadowOf(main).getNextStartedActivity();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(2).performClick();
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) main.findViewById(R.id.tvBalance)).getText().toString().startsWith("￥");
            }
        });
        return main;
    }

    /** The rows a list shows, headers and footer aside. */
    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Waits until the latest toast shows this text. */
    static void toast(final String text) throws Exception {
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
