/*
 * Walks from the main tabs to a goods' detail, its reviews screen and one review in full, against
 * a local ApiServer and without logging in. The detail must first show a review count of 2; the
 * reviews screen then titles its three pages with their counts, and the lists on the all and
 * with-pictures pages must hold that many rows once footers are left out. Tapping the row on the
 * pictures page opens the review with its text, the merchant's reply and the follow-up, and
 * tapping its first picture passes the picture URLs on. Last, the reviews screen started with an
 * empty intent finishes itself.
 */
package com.talrivex.hsbmclient.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AllCommentActivity;
import com.talrivex.hsbmclient.activity.AppraisalDetailActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.ShowBigImgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

/** A goods' reviews in three tabs (all, with a follow-up, with pictures), and one review in full. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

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
    public void reviewTabsCountTheirReviewsAndOneOpensInFull() throws Exception {
        MainTabActivity main = AppLauncher.launch();
        // The daily cleaning module opens the goods whose id, 1, the reviews screen later receives
        // as curId.
        final GoodsDetailActivity detail = Screens.open(GoodsDetailActivity.class, Screens.tapModule(main, "日常保洁"));
        // The count only appears once the detail's request returns, so it is polled rather than
        // asserted.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "宝贝评价(2)".equals(((TextView) detail.findViewById(R.id.tvCommentCount)).getText().toString());
            }
        });
        detail.findViewById(R.id.layComment).performClick();
        Intent intent = Screens.started(detail, AllCommentActivity.class);
        assertEquals("1", intent.getStringExtra("curId"));

        AllCommentActivity comments = Screens.open(AllCommentActivity.class, intent);
        final ViewPager pager = (ViewPager) comments.findViewById(R.id.pagerChild);
        // The page titles carry counts that arrive from the server, so the test waits until all
        // three match.
        AppLauncher.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Arrays.asList("全部(2)", "追加评价(1)", "有图评价(1)").equals(Arrays.asList(
                        pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
            }
        });
        ListView all = list(pager, 0);
        // Footer views are counted by the adapter too, so they are subtracted to get review rows:
        // 2 on the all page, 1 on the pictures page.
        assertEquals(2, all.getAdapter().getCount() - all.getFooterViewsCount());
        ListView withPictures = list(pager, 2);
        assertEquals(1, withPictures.getAdapter().getCount() - withPictures.getFooterViewsCount());

        // No view, position 0 and id 0: acts as a tap on the first and only review of the pictures
        // page.
        withPictures.performItemClick(null, 0, 0);
        AppraisalDetailActivity review = Screens.open(AppraisalDetailActivity.class, Screens.started(comments, AppraisalDetailActivity.class));
        assertEquals("阿姨很细心，打扫得很干净。", text(review, R.id.tvComment));
        assertEquals("商家回复: 感谢您的认可！", text(review, R.id.tvReply));
        assertEquals("第二次预约也很满意。", text(review, R.id.tvAgainAppraisalContent));
        ((ViewGroup) review.findViewById(R.id.layImgs)).getChildAt(0).performClick();
        Intent pictures = Screens.started(review, ShowBigImgActivity.class);
        // The review has exactly one picture, so the array passed holds just its URL.
        assertEquals(Collections.singletonList("http://api.service.example/Files/goods.png"), Arrays.asList(pictures.getStringArrayExtra("imgs")));

        // without a goods the screen closes
        assertTrue(Robolectric.buildActivity(AllCommentActivity.class, new Intent()).setup().get().isFinishing());
    }

    /**
     * The list inside the fragment behind the given pager page, where the review rows live.
     */
    private static ListView list(ViewPager pager, int page) throws Exception {
        return (ListView) Screens.page(pager, page).findViewById(R.id.lvf_list_data);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
