/*
 * Tests the project's custom views by building each one in code on a Robolectric activity and
 * feeding it attributes, content or hand-made touch events. The test then checks child views,
 * layout positions or the order of adapter calls. show() attaches content and runs the main looper
 * so layout has happened before any assertion. Views that animate on their own threads need
 * settle(), and the drag grid and banner depend on the looper's clock being moved on with
 * idleMainLooper with a duration.
 */
package com.talrivex.projectlib.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.component.CustomView.CircleProgress;
import com.talrivex.projectlib.component.CustomView.IconTextArrowLayout;
import com.talrivex.projectlib.component.CustomView.MengbanView;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.component.ExpandListView.StickyLayout;
import com.talrivex.projectlib.component.GridView.DragGridBaseAdapter;
import com.talrivex.projectlib.component.GridView.DragGridViewForScrollView;
import com.talrivex.projectlib.component.ListView.StickyHeaderListView;
import com.talrivex.projectlib.component.imgautoslip.GuideGalleryWithPoint;
import com.talrivex.projectlib.config.BaseAppconfig;
import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.util.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppconfig.class)
public class CustomViewsTest {

    /**
     * A new activity for each test, since JUnit creates a new instance of the class for every
     * test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void show(View content) {
        activity.setContentView(content);
        // Runs the work posted by setContentView, such as layout, so positions are ready when the
        // test reads them.
        ShadowLooper.idleMainLooper();
    }

    private static boolean touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Dispatches a single event whose down time equals its event time. The return value tells
        // whether the view consumed it.
        return view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Runs the main looper until the views' animation threads have finished moving them. */
    private static void settle() throws InterruptedException {
        // 30 rounds of 10 ms give the animation threads about 300 ms of real time. Each round also
        // runs whatever they posted to the main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void titleBarReadsItsAttributes() {
        TopTitleBar bar = new TopTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.yobn_title, "我的订单")
                .addAttribute(R.attr.yobn_bottomLineShow, "false")
                .addAttribute(R.attr.yobn_shareIcon, "@drawable/dot_normal")
                .addAttribute(android.R.attr.background, "#FF0000").build());
        TextView title = (TextView) bar.findViewById(R.id.tvNavTitle);
        assertEquals("我的订单", title.getText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.vNavDivider).getVisibility());
        TextView share = (TextView) bar.findViewById(R.id.tvNavShare);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertNotNull(share.getCompoundDrawables()[2]);
        // 32dp, plus 22dp for the back button, plus 38dp for the share button, on either side
        assertEquals(DensityUtil.dip2px(activity, 92), ((RelativeLayout.LayoutParams) title.getLayoutParams()).leftMargin);
        // The background attribute replaces the bar's background with the given red.
        assertEquals(0xFFFF0000, ((ColorDrawable) bar.findViewById(R.id.layNavMain).getBackground()).getColor());
    }

    @Test
    public void iconTextRowShowsItsContentAndCircleReportsChanges() {
        IconTextArrowLayout row = new IconTextArrowLayout(activity, Robolectric.buildAttributeSet().build());
        row.setContent(R.drawable.dot_normal, "收货地址", "常用地址", true);
        TextView subtitle = (TextView) row.findViewById(R.id.custom_more_item_subtitle);
        TextView arrow = (TextView) row.findViewById(R.id.custom_more_item_right_img);
        assertEquals("收货地址", ((TextView) row.findViewById(R.id.custom_more_item_title)).getText().toString());
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertNotNull(arrow.getCompoundDrawables()[2]);
        // Called again with no icon, an empty subtitle and false, it hides the subtitle and drops
        // the arrow drawable.
        row.setContent(0, "设置", "", false);
        assertEquals(View.GONE, subtitle.getVisibility());
        assertNull(arrow.getCompoundDrawables()[2]);

        CircleProgress circle = new CircleProgress(activity, Robolectric.buildAttributeSet().build());
        final List<Float> changes = new ArrayList<>();
        final List<Boolean> byUser = new ArrayList<>();
        circle.setmListener(new CircleProgress.OnSeekChangeListener() {
            @Override
            public void onProgressChange(CircleProgress view, float curProgress, boolean isUserOp) {
                changes.add(curProgress);
                byUser.add(isUserOp);
            }

            @Override
            public void onStopProgressChangeCartoom() {
            }
        });
        circle.setProgress(40f);
        // Setting the same progress again reports nothing, so only one 40 is recorded.
        circle.setProgress(40f);
        // 90 degrees of the full 360 is a quarter of the maximum: 25 of 100.
        circle.setAngle(90f);
        // 150 is held at the maximum of 100 and is not reported to the listener.
        circle.setMainProgress(150f);
        assertEquals(Arrays.asList(40f, 25f), changes);
        assertEquals(100f, circle.getMainProgress(), 0f);

        // Touching straight below the centre sets half of the maximum, as the user's change.
        circle.layout(0, 0, 200, 200);
        // In the 200-by-200 bounds the centre is at 100, 100, so 100, 190 is straight below it, at
        // 180 degrees. That is half the maximum, 50.
        touch(circle, MotionEvent.ACTION_DOWN, 100, 190);
        assertEquals(Arrays.asList(40f, 25f, 50f), changes);
        assertEquals(Arrays.asList(false, false, true), byUser);
    }

    @Test
    public void maskHighlightsAViewAndHidesWhenItIsTouched() {
        FrameLayout root = new FrameLayout(activity);
        View target = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 50);
        lp.leftMargin = 40;
        lp.topMargin = 200;
        root.addView(target, lp);
        MengbanView mask = new MengbanView(activity);
        root.addView(mask);
        show(root);
        mask.setHighLightView(target);
        mask.setTipsViewInfo(R.drawable.dot_focused, 60, 30, 0, 0);
        mask.setIsCanClickDimArea(false);
        // Drawing once places the tip view; its margins are read after this draw.
        mask.draw(new Canvas(Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888)));
        // the tip sits above the highlighted view, centred on its left edge
        RelativeLayout.LayoutParams tipLp = (RelativeLayout.LayoutParams) mask.getChildAt(0).getLayoutParams();
        // The target's top, 200, less the tip's height, 30, gives 170. Its left edge, 40, less
        // half the tip's width, 30, gives 10.
        assertEquals(170, tipLp.topMargin);
        assertEquals(10, tipLp.leftMargin);

        // With clicks on the dim area turned off, a touch outside the highlight is consumed and
        // the mask stays up.
        assertTrue(touch(mask, MotionEvent.ACTION_DOWN, 10, 10));
        assertEquals(View.VISIBLE, mask.getVisibility());
        // A touch inside the highlighted target, at 40..140 by 200..250, is not consumed, and the
        // mask hides itself.
        assertFalse(touch(mask, MotionEvent.ACTION_DOWN, 60, 220));
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void stickyHeaderCollapsesAndExpandsWithTheDrag() throws Exception {
        StickyLayout sticky = new StickyLayout(activity);
        sticky.setOrientation(LinearLayout.VERTICAL);
        View header = new View(activity);
        header.setId(R.id.sticky_header);
        sticky.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        ListView content = new ListView(activity);
        content.setId(R.id.sticky_content);
        sticky.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, 600);
        show(sticky);
        // Called directly so the layout gets its window-focus callback before the touches arrive.
        sticky.onWindowFocusChanged(true);
        touch(sticky, MotionEvent.ACTION_DOWN, 10, 150);
        touch(sticky, MotionEvent.ACTION_MOVE, 10, 20);
        // The drag from 150 to 20 moves up by 130, and the header follows by the same amount.
        assertEquals(-130, header.getTop());
        touch(sticky, MotionEvent.ACTION_UP, 10, 20);
        settle();
        // On release the header finishes collapsing to its full 200-pixel height, and the list
        // moves up to the top.
        assertEquals(-200, header.getTop());
        assertEquals(0, content.getTop());

        // The list shares the header above it, which starts collapsed.
        FrameLayout root = new FrameLayout(activity);
        View listHeader = new View(activity);
        root.addView(listHeader, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        StickyHeaderListView list = new StickyHeaderListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        FrameLayout.LayoutParams listLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
        listLp.topMargin = 100;
        root.addView(list, listLp);
        list.setStickyView(listHeader);
        show(root);
        // Once the sticky view is set, the 100-pixel header starts above the top and the list sits
        // at 0.
        assertEquals(-100, listHeader.getTop());
        assertEquals(0, list.getTop());
        touch(list, MotionEvent.ACTION_DOWN, 10, 10);
        touch(list, MotionEvent.ACTION_MOVE, 10, 80);
        touch(list, MotionEvent.ACTION_UP, 10, 80);
        settle();
        // Dragging down by 70 and releasing opens the header fully, to 0, and pushes the list down
        // to 100.
        assertEquals(0, listHeader.getTop());
        assertEquals(100, list.getTop());
    }

    /** A drag grid's adapter: the project's screens hand one in. */
    private class Cells extends ArrayAdapter<String> implements DragGridBaseAdapter {
        final List<Integer> hidden = new ArrayList<>();

        Cells(List<String> items) {
            super(activity, android.R.layout.simple_list_item_1, items);
        }

        @Override
        public void reorderItems(int oldPosition, int newPosition) {
            // ArrayAdapter's remove and insert change the list the adapter was built with, which
            // is how the test's items list shows the new order.
            String item = getItem(oldPosition);
            remove(item);
            insert(item, newPosition);
        }

        @Override
        public void setHideItem(int hidePosition) {
            hidden.add(hidePosition);
        }
    }

    @Test
    public void dragGridReordersCellsThroughItsAdapter() {
        ScrollView scroll = new ScrollView(activity);
        DragGridViewForScrollView grid = new DragGridViewForScrollView(activity);
        grid.setNumColumns(3);
        List<String> items = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F"));
        Cells cells = new Cells(items);
        grid.setAdapter(cells);
        scroll.addView(grid);
        show(scroll);
        View a = grid.getChildAt(0);
        View c = grid.getChildAt(2);
        touch(grid, MotionEvent.ACTION_DOWN, a.getLeft() + 10, a.getTop() + 10);
        // Moving the looper's clock on by one second after the down turns the press into a drag.
        // Without it the move would be an ordinary touch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(grid, MotionEvent.ACTION_MOVE, c.getLeft() + 10, c.getTop() + 10);
        touch(grid, MotionEvent.ACTION_UP, c.getLeft() + 10, c.getTop() + 10);
        assertEquals(Arrays.asList("B", "C", "A", "D", "E", "F"), items);
        // The hide positions arrive as 0 when the drag starts on A, 2 once A is over C, and -1 on
        // release.
        assertEquals(Arrays.asList(0, 2, -1), cells.hidden);

        // A quick tap and move is no drag.
        touch(grid, MotionEvent.ACTION_DOWN, a.getLeft() + 10, a.getTop() + 10);
        touch(grid, MotionEvent.ACTION_MOVE, c.getLeft() + 10, c.getTop() + 10);
        // Here the move comes before the clock is moved on, so no drag starts and the order is
        // unchanged.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(grid, MotionEvent.ACTION_UP, c.getLeft() + 10, c.getTop() + 10);
        assertEquals(Arrays.asList("B", "C", "A", "D", "E", "F"), items);
    }

    private static News news(String title) {
        News news = new News();
        news.setTitle(title);
        // A relative image path, joined to the host set on the banner.
        news.setImgUrl("slide.jpg");
        return news;
    }

    @Test
    public void bannerShowsNewsWithItsIndicatorAndMovesOn() {
        GuideGalleryWithPoint banner = new GuideGalleryWithPoint(activity);
        banner.setHostUrl("file:///nowhere/");
        show(banner);
        banner.notifyAdapter(Arrays.asList(news("一"), news("二"), news("三")));
        ShadowLooper.idleMainLooper();
        ViewGroup indicator = (ViewGroup) banner.getChildAt(1);
        TextView title = (TextView) indicator.getChildAt(0);
        // Child 1 of the banner holds the title at 0 and the group of dots at 1, with one dot for
        // each of the three news items.
        assertEquals(3, ((ViewGroup) indicator.getChildAt(1)).getChildCount());
        assertEquals("一", title.getText().toString());
        banner.startAutoScroll();
        // Five seconds of looper time while auto scroll is on move the banner to the second item.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("二", title.getText().toString());
        banner.stopAutoScroll();
        // After stopAutoScroll, ten more seconds leave the second item in place.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("二", title.getText().toString());
    }
}
