/*
 * Checks the two coupon lists reached from the mine tab, the member's own coupons and the coupon
 * centre, against an ApiServer started for each test with a member who holds no cash. The coupons
 * helper clicks a mine-tab row, checks the title of the CardCouponActivity that opens, and polls
 * until its list holds the expected row count. The row helper renders an adapter view directly, so
 * its child TextViews can be read with text. Coupons are claimed and orders placed either through
 * Network calls before a screen opens or through the screen's own buttons, and the results are
 * checked both on screen and on the server.
 */
package com.talrivex.hsbmclient.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.CardCouponActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.entity.CardCouponInfo;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.GoodsAttr;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/** My coupons, the coupon centre, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private ApiServer server;

    @Before
    public void start() {
        server = AppLauncher.startServer();
        PayFlow.member(server, 0);
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    /** Opens the coupon screen from this row of the mine tab and waits for its rows. */
    private static ListView coupons(int row, String title, final int rows) throws Exception {
        MainTabActivity main = PayFlow.mineTab();
        main.findViewById(row).performClick();
        CardCouponActivity screen = AppLauncher.next(main, CardCouponActivity.class);
        assertEquals(title, ((TextView) screen.findViewById(R.id.tvNavTitle)).getText().toString());
        final ListView list = (ListView) screen.findViewById(R.id.lvf_list_data);
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PayFlow.rows(list) == rows;
            }
        });
        return list;
    }

    private static View row(ListView list, int position) {
        // With no view to recycle, the row is built from the adapter's data as it stands at that
        // moment; the coupon-centre wait depends on this to see the remaining count change.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCouponsShowUsedOnesAndLeadHomeToUse() throws Exception {
        Context context = PayFlow.context();
        String token = new Preferences(context).getToken();
        // Claiming coupons 1 and 2 before the order gives the member two rows, and the order then
        // uses up one of them.
        Network.receiveCoupon(context, token, "1");
        Network.receiveCoupon(context, token, "2");
        // an order of the 100 yuan cleaning uses the first coupon
        Goods goods = new Goods();
        goods.setId("1");
        GoodsAttr attr = new GoodsAttr();
        attr.setId("0");
        // The order is created through Network directly, so the server marks the coupon used
        // before the list loads.
        Network.createNewOrder(context, token, "1", "", goods, attr, "1", "0", "");

        ListView list = coupons(R.id.layMyCoupon, "我的优惠券", 2);
        // newest first
        View unused = row(list, 0);
        assertEquals("￥50", text(unused, R.id.tv_money));
        // The status is read from the two label views joined together, so the check passes however
        // the words are split between them; for the unused coupon both views must also be visible.
        assertEquals("立即使用", text(unused, R.id.tvCouponUsed) + text(unused, R.id.tvCouponPast));
        assertEquals(View.VISIBLE, unused.findViewById(R.id.tvCouponUsed).getVisibility());
        assertEquals(View.VISIBLE, unused.findViewById(R.id.tvCouponPast).getVisibility());
        assertEquals(2, ((ViewGroup) unused.findViewById(R.id.layToUse)).getChildCount());
        // Each coupon has been claimed once by this member, so the remaining counts read 49 on
        // this row and 99 on the used one.
        assertEquals("剩余49张", text(unused, R.id.tv_residue_count));
        View used = row(list, 1);
        assertEquals("已经使用", text(used, R.id.tvCouponUsed) + text(used, R.id.tvCouponPast));
        assertEquals("剩余99张", text(used, R.id.tv_residue_count));

        used.findViewById(R.id.layToUse).performClick();
        // Clicking a used coupon's use area starts nothing, so getNextStartedActivity returns
        // null.
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        unused.findViewById(R.id.layToUse).performClick();
        Intent home = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // Clicking an unused coupon's use area leads back to the main tabs.
        assertEquals(MainTabActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void couponCentreClaimsEachCouponOnce() throws Exception {
        // The centre lists both coupons whatever the member holds; the first starts with 100 left.
        final ListView list = coupons(R.id.layCouponCenter, "领券中心", 2);
        assertEquals("剩余100张", text(row(list, 0), R.id.tv_residue_count));

        row(list, 0).findViewById(R.id.tvToGet).performClick();
        // The claim answers asynchronously, so the test waits for the success toast before
        // checking the count.
        PayFlow.toast("领取优惠券成功");
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row 0 is re-rendered on each poll because the adapter's data is what changes,
                // from 100 left down to 99.
                return "剩余99张".equals(text(row(list, 0), R.id.tv_residue_count));
            }
        });
        Context context = PayFlow.context();
        // Confirms on the server that exactly one coupon, with id 1, now belongs to the member.
        List<CardCouponInfo> mine = (List<CardCouponInfo>) Network.getMyCouponList(context, new Preferences(context).getToken(), 1, 20).getData();
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).getCouponId());

        // A second claim of the same coupon must be refused with the already-claimed toast.
        row(list, 0).findViewById(R.id.tvToGet).performClick();
        PayFlow.toast("您已经领取过该优惠券");
    }
}
