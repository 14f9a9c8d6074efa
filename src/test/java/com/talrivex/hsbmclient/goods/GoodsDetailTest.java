/*
 * Drives the goods detail screens under Robolectric against a backend that start() creates before
 * each test and stop() shuts down after it. Each test reaches a screen by tapping a home module or
 * grid cell and opening the started Intent with Screens.open. It then polls with
 * AppLauncher.waitFor until the views filled from server replies are set, and only then asserts.
 * Buying, login, coupon and recharge taps are checked through the Intent the screen starts and its
 * extras, while dialogs and toasts are read through Robolectric's shadows. The helpers text and
 * waitForToast at the end read a TextView and wait for a toast prefix.
 */
package com.talrivex.hsbmclient.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.CardCouponActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailBMYSActivity;
import com.talrivex.hsbmclient.activity.GoodsListActivity;
import com.talrivex.hsbmclient.activity.LoginActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.OrderConfirmActivity;
import com.talrivex.hsbmclient.activity.RechargeActivity;
import com.talrivex.hsbmclient.activity.ShowBigImgActivity;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.entity.GoodsAttr;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Goods detail and its spec choice, a service booked by phone, its pictures full-screen. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Backend the app talks to during one test; replaced in every start() and handed back to
     * AppLauncher.stopServer in stop().
     */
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
    public void detailShowsGoodsOffersReviewsAndBuysTheChosenSpec() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        // The 深度保洁 module's Intent carries goods id 2, the id the order Intent repeats at the end
        // of this test.
        final GoodsDetailActivity detail = Screens.open(GoodsDetailActivity.class, Screens.tapModule(main, "深度保洁"));
        // The title, review count, recharge rows, coupon rows and tvSerciceAll come from server
        // replies that may land at different times, so all five must be filled before anything is
        // asserted.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(detail, R.id.tvGoodsTitle).isEmpty() && !text(detail, R.id.tvCommentCount).isEmpty()
                        && ((ViewGroup) detail.findViewById(R.id.layRechargeList)).getChildCount() > 0
                        && ((ViewGroup) detail.findViewById(R.id.layCoupon)).getChildCount() > 0
                        && !text(detail, R.id.tvSerciceAll).isEmpty();
            }
        });
        assertEquals("服务详情", text(detail, R.id.tvNavTitle));
        assertEquals("深度保洁", text(detail, R.id.tvGoodsTitle));
        // The price is shown as a range; its upper bound 450 equals the price of the 80-120㎡ spec
        // bought at the end.
        assertEquals("￥300-450", text(detail, R.id.tvSellPrice));
        assertEquals("已售128", text(detail, R.id.tvSellCount));
        assertEquals("宝贝评价(1)", text(detail, R.id.tvCommentCount));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.layCoupon)).getChildCount());
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.layRechargeList)).getChildCount());
        assertEquals("6", text(detail, R.id.tvSerciceAll));
        // template 1: one picture per entry of the intro
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.layGoodsIntro)).getChildCount());
        // The spec row shows for this goods; the year card test expects it GONE.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.laySelectType).getVisibility());

        // With no login yet, buying opens LoginActivity rather than the spec dialog.
        // Screens.started takes the next Intent off the shadow's queue, so each later check sees
        // only what was started after it.
        detail.findViewById(R.id.btnBuyNow).performClick();
        Screens.started(detail, LoginActivity.class);

        // Logs this phone number in against the test server, so the taps below run with a token.
        AppLauncher.login(server, "13800138000");
        detail.findViewById(R.id.layGetCoupon).performClick();
        // Getting a coupon opens CardCouponActivity in its ACTION_GET mode.
        assertEquals(CardCouponActivity.ACTION_GET, Screens.started(detail, CardCouponActivity.class).getIntExtra("action", 0));
        detail.findViewById(R.id.layRecharge).performClick();
        // Recharge hands over the same two offers that layRechargeList showed, as one serializable
        // list.
        assertEquals(2, ((List<?>) Screens.started(detail, RechargeActivity.class).getSerializableExtra("rechargeList")).size());

        detail.findViewById(R.id.btnBuyNow).performClick();
        // The spec dialog is built after the tap; requiring btnConfirm makes sure the latest
        // dialog is the spec chooser before it is used.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown != null && shown.isShowing() && shown.findViewById(R.id.btnConfirm) != null;
            }
        });
        Dialog specs = ShadowDialog.getLatestDialog();
        // Confirming with no spec picked only toasts, so the next started Intent read below is
        // still the order.
        specs.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请先选择商品属性", ShadowToast.getTextOfLatestToast());
        ViewGroup labels = (ViewGroup) specs.findViewById(R.id.viewGroupGoodsAttr);
        // The label at index 1 is the 80-120㎡ spec that gets picked.
        assertEquals("80-120㎡", ((TextView) labels.getChildAt(1)).getText().toString());
        labels.getChildAt(1).performClick();
        // tvType shows the picked spec text with a trailing space, so the expected string ends in
        // a space.
        assertEquals("80-120㎡ ", ((TextView) specs.findViewById(R.id.tvType)).getText().toString());
        specs.findViewById(R.id.btnConfirm).performClick();

        Intent order = Screens.started(detail, OrderConfirmActivity.class);
        assertEquals("2", order.getStringExtra("goodsId"));
        // The default passed here is true, so the assertion holds only if the detail put isNianKa
        // as false.
        assertFalse(order.getBooleanExtra("isNianKa", true));
        GoodsAttr spec = (GoodsAttr) order.getSerializableExtra("goodsAttr");
        assertEquals("80-120㎡", spec.getSpecText());
        // A delta of 0 demands exactly 450, the price of the picked spec.
        assertEquals(450, spec.getPrice(), 0);
    }

    @Test
    public void yearCardHasNoRechargeOffersAndBuysItsOnlySpec() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        GoodsListActivity list = Screens.open(GoodsListActivity.class, Screens.tapModule(main, "全部服务"));
        AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.gvf_list_data);
        Screens.assertGoods(grid, "日常保洁", "深度保洁", "保洁年卡", "月嫂服务");
        // Position 2 is 保洁年卡, goods id 3, the id favourited further down.
        Screens.tapItem(grid, 2);
        final GoodsDetailActivity detail = Screens.open(GoodsDetailActivity.class, Screens.started(list, GoodsDetailActivity.class));
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Intro children appear only once the detail reply has been applied.
                return ((ViewGroup) detail.findViewById(R.id.layGoodsIntro)).getChildCount() > 0;
            }
        });
        // The year card shows neither recharge offers nor a spec row.
        assertEquals(View.GONE, detail.findViewById(R.id.layRecharge).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.laySelectType).getVisibility());
        // template 2: title and summary from the intro's JSON
        assertEquals("年卡权益", text(detail, R.id.tvTitle));

        // Before login the goods is not shown as favourited.
        assertEquals("收藏", text(detail, R.id.tvFavor));

        // a member who follows the card logs in: the detail asks the server again
        detail.findViewById(R.id.btnBuyNow).performClick();
        Screens.started(detail, LoginActivity.class);
        AppLauncher.login(server, "13800138000");
        // Favouriting id 3 directly through Network changes the server's state while the screen
        // still shows 收藏. Only the detail's reload on the login broadcast can turn it into 已收藏.
        Network.addFavorGoodsById(detail, new Preferences(detail).getToken(), 3);
        // The same broadcast a successful login sends; it makes the detail ask the server again.
        detail.sendBroadcast(new Intent(Constant.INTENT_BROADCAST_LOGIN_SUCCESS));
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已收藏".equals(text(detail, R.id.tvFavor));
            }
        });

        // Logged in and with no spec row, buying skips the dialog and goes straight to the order
        // with the single spec 默认.
        detail.findViewById(R.id.btnBuyNow).performClick();
        Intent order = Screens.started(detail, OrderConfirmActivity.class);
        // The default passed here is false, so true proves the detail set isNianKa.
        assertTrue(order.getBooleanExtra("isNianKa", false));
        GoodsAttr spec = (GoodsAttr) order.getSerializableExtra("goodsAttr");
        assertEquals("默认", spec.getSpecText());
        assertEquals(2000, spec.getPrice(), 0);
    }

    @Test
    public void serviceWithoutOnlinePayShowsPicturesAndDialsTheHotline() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        // 月嫂服务 opens the BMYS variant of the detail screen, which has no online payment.
        final GoodsDetailBMYSActivity service = Screens.open(GoodsDetailBMYSActivity.class, Screens.tapModule(main, "月嫂服务"));
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(service, R.id.tvNavTitle).isEmpty();
            }
        });
        assertEquals("月嫂服务", text(service, R.id.tvNavTitle));
        assertEquals(2, ((ViewGroup) service.findViewById(R.id.layGoodsIntro)).getChildCount());

        // layConfirm dials instead of ordering. The Intent is read from the shadow directly,
        // because an ACTION_DIAL Intent has no component for Screens.started to compare.
        service.findViewById(R.id.layConfirm).performClick();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-600-8000", dial.getDataString());
    }

    @Test
    public void unknownGoodsIsReported() throws Exception {
        // Goods id 99 is unknown to the test server. The same Intent is reused for both detail
        // screens, and each reports the failure with its own toast.
        Intent intent = new Intent().putExtra("goodsId", "99");
        Screens.open(GoodsDetailActivity.class, intent);
        waitForToast("获取商品信息失败");
        Screens.open(GoodsDetailBMYSActivity.class, intent);
        waitForToast("获取信息失败");
    }

    @Test
    public void picturesOpenFullScreenAndOneIsSavedToThePhone() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        // 日常保洁 is goods id 1, whose detail has pictures behind layMorePic.
        final GoodsDetailActivity detail = Screens.open(GoodsDetailActivity.class, Screens.tapModule(main, "日常保洁"));
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // layMorePic turns visible only after the pictures arrive.
                return detail.findViewById(R.id.layMorePic).getVisibility() == View.VISIBLE && !text(detail, R.id.tvGoodsTitle).isEmpty();
            }
        });
        detail.findViewById(R.id.layMorePic).performClick();
        Intent intent = Screens.started(detail, ShowBigImgActivity.class);
        // The viewer gets every picture URL, in this order.
        assertEquals(Arrays.asList("http://api.service.example/Files/goods.png", "http://api.service.example/Files/slide.png"),
                Arrays.asList(intent.getStringArrayExtra("imgs")));
        // The viewer opens on the first picture.
        assertEquals(0, intent.getIntExtra("index", -1));
        // The default passed here is true, so false proves deleting was turned off for this
        // viewer.
        assertFalse(intent.getBooleanExtra("isCanDelOperate", true));

        ShowBigImgActivity viewer = Screens.open(ShowBigImgActivity.class, intent);
        // Position 1 of 2 pictures.
        assertEquals("1/2", text(viewer, R.id.tvNavTitle));
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        // Pager child 0 is the first page; its image view receives the touches below.
        final View photo = pager.getChildAt(0).findViewById(R.id.image);
        // The picture loads asynchronously, and the touches need a drawable in place.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.widget.ImageView) photo).getDrawable() != null;
            }
        });
        long now = SystemClock.uptimeMillis();
        // Only a DOWN is sent, and the looper then runs a second ahead with no UP, so the press is
        // held past Android's long-press timeout and the save dialog appears.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // idleFor runs every main-looper task due within that second, including the delayed
        // long-press callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        save.findViewById(R.id.btn_confirm_ok).performClick();
        // no storage mounted: nothing to save to
        waitForToast("保存失败");

        // With storage mounted, the same long press and confirm now write the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok).performClick();
        // The success toast starts with this prefix followed by the path, so only the start is
        // matched.
        waitForToast("图片已保存至 ");
        File saved = new File(Environment.getExternalStorageDirectory(), Constant.PBBYW_IMAGE_FILE_PATH);
        // Exactly one file, because the save without storage wrote nothing here.
        assertEquals(1, saved.list().length);

        // a tap closes the viewer
        assertFalse(viewer.isFinishing());
        // A fresh time, so the new gesture does not start in the past.
        now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // UP 50 ms after DOWN makes a short tap, well under the long-press timeout, so no save
        // dialog appears.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs the click handling queued by the tap before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }

    /**
     * Matches by prefix, and checks for null first, because there is no latest toast until one has
     * been shown.
     */
    private static void waitForToast(final String start) throws Exception {
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(start);
            }
        });
    }

    private static String text(Activity activity, int id) {
        // Expects the id to name a TextView on the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
