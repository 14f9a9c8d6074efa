package com.talrivex.hsbmclient.orders;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AllOrderActivity;
import com.talrivex.hsbmclient.fragment.OrderFragment;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.GoodsAttr;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the order tests start from, made through the app's own calls to the server: an address
 * (the address screens make one too) and an order (as the order screens place it); and the reading
 * of the order list tabs.
 */
public final class OrderSteps {

    static final String PHONE = "13800001111";
    /** A district of seed.json's service cities, as the address screens write it. */
    static final String SERVED = "河南省洛阳市西工区";

    private OrderSteps() {
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String token() {
        return new Preferences(app()).getToken();
    }

    /** The logged-in member's new default address in this district, with its id. */
    static UserAddress address(String district) {
        UserAddress address = new UserAddress();
        address.setContact("张三");
        address.setSex("先生");
        address.setPhone(PHONE);
        address.setAddress(district);
        address.setCommunity("王城花园");
        address.setHouseNumber("3-201");
        address.setRoomType(2);
        address.setSize(90);
        address.setIsDefault(true);
        address.setId("" + Network.createAddress(app(), token(), address).getData());
        return address;
    }

    /** An order of count pieces of the goods in this spec ("0" for none), sent without coupon; returns its id. */
    public static int order(String goodsId, String specId, int count, UserAddress address) {
        Goods goods = new Goods();
        goods.setId(goodsId);
        GoodsAttr spec = new GoodsAttr();
        spec.setId(specId);
        Msg msg = Network.createNewOrder(app(), token(), "-1", "", goods, spec, String.valueOf(count), address == null ? "-1" : address.getId(), "");
        if (!msg.getSuccess()) {
            throw new AssertionError(msg.getMsg());
        }
        return (Integer) msg.getData();
    }

    /** The order list tab of this state among the fragments the manager holds, at any depth; null if none. */
    static OrderFragment tab(FragmentManager manager, int state) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof OrderFragment && fragment.getArguments().getInt("orderState") == state) {
                return (OrderFragment) fragment;
            }
            OrderFragment inner = tab(fragment.getChildFragmentManager(), state);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The 全部 tab of AllOrderActivity, which the orders tab's 全部订单 opens without extras. */
    static OrderFragment allOrders() {
        return tab(Robolectric.buildActivity(AllOrderActivity.class).setup().get().getSupportFragmentManager(), 0);
    }

    /** Taps the tab at this index of a tab strip. */
    static void tapTab(View strip, int index) {
        ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(index).performClick();
    }

    private static ListView list(OrderFragment tab) {
        return (ListView) tab.getView().findViewById(R.id.lvf_list_data);
    }

    /** The ids of the orders the tab shows, once its refresh is done (the pulled-down list is back up). */
    static List<String> shown(OrderFragment tab) throws Exception {
        final ListView list = list(tab);
        AppLauncher.waitFor(() -> list.getTranslationY() == 0);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            ids.add(((Order) list.getItemAtPosition(i)).getId());
        }
        return ids;
    }

    /** The row the tab shows for this position, as its adapter builds it. */
    static View row(OrderFragment tab, int position) {
        ListView list = list(tab);
        return list.getAdapter().getView(position, null, list);
    }
}
