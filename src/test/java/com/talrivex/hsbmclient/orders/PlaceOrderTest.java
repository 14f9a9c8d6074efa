/*
 * Walks order placement through the real screens, against a fresh ApiServer with the member logged
 * in: the goods page, the spec dialog, then the confirmation screen with its coupon, quantity and
 * address checks. Each screen the app starts is rebuilt from the intent Robolectric captured.
 * Asynchronous steps are awaited with AppLauncher.waitFor polling a condition. Finally the stored
 * order is read back from the server to check its status, spec, total, remark and address.
 */
package com.talrivex.hsbmclient.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.OrderConfirmActivity;
import com.talrivex.hsbmclient.activity.OrderPayActivity;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** From the goods page through the spec dialog and the confirmation screen to a new order, with its checks. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    /**
     * A new server for each test, started before the login and stopped after the test.
     */
    private ApiServer server;

    @Before
    public void start() {
        server = AppLauncher.startServer();
        AppLauncher.login(server, OrderSteps.PHONE);
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    @Test
    public void specCouponAndRemarkMakeAnOrderToPay() throws Exception {
        // the member holds the deep-cleaning coupon: 50 off from 300
        Network.receiveCoupon(RuntimeEnvironment.getApplication(), new Preferences(RuntimeEnvironment.getApplication()).getToken(), "2");
        // Goods 2 opens from an intent carrying its id as a string extra. Its details load
        // asynchronously, so the test waits for the title to fill before buying.
        final GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "2")).setup().get();
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) goods.findViewById(R.id.tvGoodsTitle)).getText().length() > 0;
            }
        });
        // For goods with specs, buy now opens a dialog. The wait also checks for layAttrGroup so
        // that it does not pick up some other latest dialog.
        goods.findViewById(R.id.btnBuyNow).performClick();
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.layAttrGroup) != null;
            }
        });
        Dialog specs = ShadowDialog.getLatestDialog();
        specs.findViewById(R.id.btnConfirm).performClick();
        // Confirming with no spec chosen is refused with this toast.
        assertEquals("请先选择商品属性", ShadowToast.getTextOfLatestToast());
        // The container of the first attribute group's labels. Its first label is the spec picked
        // next.
        ViewGroup labels = (ViewGroup) ((ViewGroup) specs.findViewById(R.id.layAttrGroup)).getChildAt(0).findViewById(R.id.viewGroupGoodsAttr);
        labels.getChildAt(0).performClick();
        specs.findViewById(R.id.btnConfirm).performClick();

        // With a spec chosen, confirm starts the confirmation screen, which is captured and built
        // here.
        Intent next = shadowOf(goods).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        final OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        // The picked label shows as the spec line.
        assertEquals("规格： 80㎡以下", ((TextView) confirm.findViewById(R.id.tvGoodsAttr)).getText().toString());
        confirm.findViewById(R.id.layDiscounts).performClick();
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.lvDiscount) != null;
            }
        });
        ListView coupons = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDiscount);
        assertEquals(2, coupons.getAdapter().getCount()); // the coupon, then "不使用"
        // Picking the coupon at position 0 takes 50 off the order price of 300, which leaves 250,
        // shown as ￥250.0.
        coupons.performItemClick(null, 0, 0);
        assertEquals("￥250.0", ((TextView) confirm.findViewById(R.id.tvPayPrice)).getText().toString());
        ((EditText) confirm.findViewById(R.id.etLeaveMsg)).setText("请带鞋套");
        // Buy now asks for confirmation in a MaterialDialog, and its positive button sends the
        // order.
        confirm.findViewById(R.id.btnBuyNow).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return confirm.isFinishing();
            }
        });

        // The pay screen gets the new order's id as an int extra, and the test uses it to read the
        // stored order.
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = server.order(pay.getIntExtra("orderId", 0));
        // The new order is at status 100, with spec 11 from the label picked, a total of 250 after
        // the coupon, and the remark as typed.
        assertEquals(100, order.get("Status").getAsInt());
        assertEquals(11, order.get("GoodsSpecId").getAsInt());
        assertEquals(250, order.get("TotalMoney").getAsDouble(), 0.001);
        assertEquals("请带鞋套", order.get("BuyerRemark").getAsString());
        // Among all broadcasts sent, there must be one carrying the order-create-success action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "intent_action_hsbmclient_order_create_success".equals(i.getAction())));
    }

    @Test
    public void shopGoodsNeedAServedAddressAndAnAllowedQuantity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Network.receiveCoupon(app, new Preferences(app).getToken(), "1"); // 20 off from 99
        final GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "5")).setup().get();
        AppLauncher.waitFor(() -> ((TextView) goods.findViewById(R.id.tvGoodsTitle)).getText().length() > 0);
        goods.findViewById(R.id.btnBuyNow).performClick(); // one spec: straight on
        // Built straight from the intent the goods page started, with no spec dialog in between.
        final OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(goods).getNextStartedActivity()).setup().get();
        // The member has no address yet, so the no-address block shows, and buy now is refused
        // until an address is set.
        AppLauncher.waitFor(() -> confirm.findViewById(R.id.layNoAddress).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.btnBuyNow).performClick();
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());

        // the new-address screen holds the new default address and says so
        Appconfig.userAddress = OrderSteps.address("河南省郑州市金水区");
        // The broadcast makes the screen pick up the address set just above, which hides the
        // no-address block.
        confirm.sendBroadcast(new Intent("intent_filter_string_hsbmclient_create_address"));
        AppLauncher.waitFor(() -> confirm.findViewById(R.id.layNoAddress).getVisibility() == View.GONE);

        EditText count = (EditText) confirm.findViewById(R.id.etShopNum);
        count.setText("21");
        confirm.findViewById(R.id.btnBuyNow).performClick();
        // Quantities are checked on buy now: 21 is over the maximum of 20.
        assertEquals("限制该商品最大购买数量为：20", ShadowToast.getTextOfLatestToast());
        count.setText("13");
        confirm.findViewById(R.id.btnBuyNow).performClick();
        // 13 is under the maximum but is one of the disallowed quantities.
        assertEquals("限制该商品不允许购买数量有：13", ShadowToast.getTextOfLatestToast());
        count.setText("x");
        // Text that is not a number is replaced by 1 in the count field.
        assertEquals("1", count.getText().toString());

        confirm.findViewById(R.id.layDiscounts).performClick();
        AppLauncher.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lvDiscount) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDiscount)).performItemClick(null, 0, 0);
        // Coupon 1 needs an order price of 99. One piece at 39.9 falls short, so the pick is
        // refused and the price stays at 39.9.
        assertEquals("订单价格满99.0才能使用该优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals("￥39.9", ((TextView) confirm.findViewById(R.id.tvPayPrice)).getText().toString());

        confirm.findViewById(R.id.btnBuyNow).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The chosen address is outside the served district, so sending is refused with a toast.
        AppLauncher.waitFor(() -> "当前选择的地址未开通服务，请更换地址".equals(ShadowToast.getTextOfLatestToast()));
        // Id 1 is the id the first order stored on this fresh server gets, as the checks at the
        // end bear out, so nothing was stored.
        assertNull(server.order(1));

        // an address in a service city, picked on the address list
        Appconfig.userAddress = OrderSteps.address(OrderSteps.SERVED);
        // A select-address broadcast, as the address list would send, makes the screen pick up the
        // served address.
        confirm.sendBroadcast(new Intent("intent_filter_string_hsbmclient_select_address"));
        confirm.findViewById(R.id.btnBuyNow).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppLauncher.waitFor(confirm::isFinishing);
        assertTrue(server.order(1).get("Address").getAsString().contains(OrderSteps.SERVED));
        // The order is accepted: its stored address contains the served district, and its total
        // stays 39.9 with no coupon.
        assertEquals(39.9, server.order(1).get("TotalMoney").getAsDouble(), 0.001);
    }
}
