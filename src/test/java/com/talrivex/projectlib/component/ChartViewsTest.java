/*
 * Tests the chart views by laying each one out at a fixed size, drawing it onto a bitmap canvas
 * and reading back the circles and texts that Robolectric's ShadowCanvas recorded. Touch streams
 * are built from MotionEvent.obtain to drag or tap the charts and to swipe the containers.
 * Containers report month and week changes through the listener interfaces that Changes
 * implements; each report is kept as a string in Changes.seen, in arrival order. The container
 * assertions then compare that list and the texts found in the view tree.
 */
package com.talrivex.projectlib.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrivex.projectlib.component.TimeChartView.HistogramView;
import com.talrivex.projectlib.component.TimeChartView.TimeChartContainerView;
import com.talrivex.projectlib.component.TimeChartView.TimeChartContainerView2;
import com.talrivex.projectlib.component.TimeChartView.TimeChartView;
import com.talrivex.projectlib.component.TimeChartView.XYChartView;
import com.talrivex.projectlib.config.BaseAppconfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppconfig.class)
public class ChartViewsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lays the view out at w x h, draws it, and returns what was drawn. */
    private static ShadowCanvas draw(View view, int w, int h) {
        // Both measure specs are EXACTLY, so the view takes exactly w by h whatever it would ask
        // for. layout() then gives it those bounds before drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Canvas canvas = new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /**
     * Texts come back in the order they were drawn, which the histogram test relies on when it
     * compares a whole list.
     */
    private static List<String> texts(ShadowCanvas canvas) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /**
     * The LinkedHashMap keeps the keys in the order given, which is the order the charts plot
     * them. values needs at least as many entries as keys.
     */
    private static LinkedHashMap<String, Double> series(String[] keys, double... values) {
        LinkedHashMap<String, Double> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }

    /**
     * Seven consecutive day keys in the yyyy/MM/dd form, which the week charts and containers are
     * fed.
     */
    private static final String[] WEEK = {"2024/06/02", "2024/06/03", "2024/06/04", "2024/06/05", "2024/06/06", "2024/06/07", "2024/06/08"};

    @Test
    public void lineChartsDrawEveryValueButTheNoDataFlag() {
        TimeChartView time = new TimeChartView(activity);
        time.setChartType(TimeChartView.TimeChartType.Week);
        time.setMap(series(WEEK, 1.5, 3, -1, 4.2, 2, 0.5, 3), false);
        ShadowCanvas drawn = draw(time, 700, 400);
        // Seven values draw six points: the -1 entry gets none.
        assertEquals(6, drawn.getCirclePaintHistoryCount());
        assertTrue(texts(drawn).containsAll(Arrays.asList("5", "0", "2日", "3", "8")));

        // With the second argument true, no points are drawn and the text 无数据 is drawn instead.
        time.setMap(series(WEEK, 1, 1, 1, 1, 1, 1, 1), true);
        drawn = draw(time, 700, 400);
        assertEquals(0, drawn.getCirclePaintHistoryCount());
        assertTrue(texts(drawn).contains("无数据"));

        XYChartView xy = new XYChartView(activity);
        xy.setDyValue(10);
        xy.setMap(series(new String[]{"一", "二", "三", "四"}, 12, 30, -1, 7), false);
        drawn = draw(xy, 600, 400);
        // Of 12, 30, -1 and 7, only the three values that are not -1 get points. The axis labels
        // include 0, 10 and 30.
        assertEquals(3, drawn.getCirclePaintHistoryCount());
        assertTrue(texts(drawn).containsAll(Arrays.asList("一", "四", "0", "10", "30")));

        // A drag moves the chart once; redraws with no new touch leave it where it is.
        float dragged = xy.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        xy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, dragged, 0));
        xy.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, dragged + 60, 0));
        xy.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, dragged + 120, 0));
        // The first point's centre after the drag is compared with its centre before the drag. A
        // second draw with no new touch must leave it at the same place.
        float afterDrag = draw(xy, 600, 400).getDrawnCircle(0).centerY;
        assertNotEquals(drawn.getDrawnCircle(0).centerY, afterDrag, 1f);
        assertEquals(afterDrag, draw(xy, 600, 400).getDrawnCircle(0).centerY, 0.01f);

        // Setting the same map again keeps its data, and a single entry still gets its point.
        LinkedHashMap<String, Double> kept = series(new String[]{"一", "二"}, 12, 30);
        xy.setMap(kept, false);
        xy.setMap(kept, false);
        // Passing the same map twice leaves its two entries in place.
        assertEquals(2, kept.size());
        xy.setMap(series(new String[]{"一"}, 12), false);
        drawn = draw(xy, 600, 400);
        assertEquals(1, drawn.getCirclePaintHistoryCount());
        // A lone entry's point must get a real x position, not NaN.
        assertFalse(Float.isNaN(drawn.getDrawnCircle(0).centerX));
    }

    private static HistogramView.HistogramEntity bar(String x, int... values) {
        HistogramView.HistogramEntity entity = new HistogramView.HistogramEntity();
        entity.xValue = x;
        entity.valueArray = values;
        return entity;
    }

    /**
     * A down and an up at the same point, 50 ms apart, which the histogram reads as a tap.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void histogramDrawsBarsAfterStartAndReportsTheTappedGroup() {
        HistogramView histogram = new HistogramView(activity);
        final List<Integer> clicked = new ArrayList<>();
        histogram.setOnHistogramViewListener(new HistogramView.OnHistogramViewListener() {
            @Override
            public void onClickHistogram(List<HistogramView.HistogramEntity> entityList, int clickIndex) {
                clicked.add(clickIndex);
            }
        });
        histogram.setDataList(Arrays.asList(bar("6月", 4, 2), bar("7月", 8, 6)), 10, "小时");
        FrameLayout host = new FrameLayout(activity);
        host.addView(histogram);
        histogram.start(false);
        // The bars are filled by the animation, which runs when the parent draws. Drawing the
        // histogram alone first would record no bar values.
        draw(host, 600, 400); // the parent's draw runs the animation, which fills the bars
        ShadowCanvas drawn = draw(histogram, 600, 400);
        // each bar's value over it, the group labels, the axis's 10 and 0, and the Y title
        assertEquals(Arrays.asList("4", "2", "6月", "8", "6", "7月", "10", "0", "小时"), texts(drawn));

        // Group 1's first bar starts at 30dp (axis) + 2 x 30dp (margins) + 2 bars x 25dp.
        float density = activity.getResources().getDisplayMetrics().density;
        // 30 + 60 + 50 is 140dp, so 145dp is 5dp inside group 1's first bar. y 360 is low in the
        // 400-pixel-high view. The tap at 10, 10 hits no bar, so only index 1 is reported.
        tap(histogram, 145 * density, 360);
        tap(histogram, 10, 10);
        assertEquals(Arrays.asList(1), clicked);
    }

    /**
     * A swipe from fromX to toX at y 300, with one move at the midpoint in between.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    /**
     * Depth-first walk that collects the text of every TextView under view, including view itself.
     */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Records the month and week changes as text. */
    private static class Changes implements TimeChartContainerView.ITimeChartContainerListener,
            TimeChartContainerView2.ITimeChartContainerListener, TimeChartContainerView2.onViewClickListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onChangeDataByMonth(int year, int month) {
            seen.add(year + "-" + month);
        }

        @Override
        public void onChangeDataByWeek(Date[] dates) {
            // Locale.US fixes the day names as English abbreviations, so the assertions can match
            // Sun and Sat. The method reads dates[6], so it needs at least seven dates.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd EEE", Locale.US);
            seen.add(dates.length + " " + format.format(dates[0]) + " " + format.format(dates[6]));
        }

        @Override
        public void onSelectMonthClick(View v, int year, int month) {
            seen.add("select " + year + "-" + month);
        }
    }

    @Test
    public void containersChangeMonthAndWeekBySwipeAndSumTheSeries() {
        Changes changes = new Changes();
        TimeChartContainerView container = new TimeChartContainerView(activity);
        container.setListener(changes);
        // Drawing first gives the container a size before initData and the swipes.
        draw(container, 600, 500);
        container.initData();
        swipe(container, 400, 100);
        Calendar next = Calendar.getInstance();
        String now = next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1);
        next.add(Calendar.MONTH, 1);
        // initData reports the current month, and the left swipe reports the next one.
        // Calendar.add rolls the year over when the current month is the last one.
        assertEquals(Arrays.asList(now, next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1)), changes.seen);

        changes.seen.clear();
        container.setChartType(TimeChartView.TimeChartType.Week);
        container.initData();
        swipe(container, 100, 400);
        // In week mode, initData and the right swipe each report once. The first report's week
        // runs from Sunday to Saturday.
        assertEquals(2, changes.seen.size());
        assertTrue(changes.seen.get(0).matches("7 .* Sun .* Sat"));
        container.setMap(series(WEEK, 2, 3.25, -1, 0, 0, 0, 0), false);
        // The sum skips the -1 entry: 2 + 3.25 = 5.25, shown as 5.3. Averaged over the six
        // remaining days, 5.25 / 6 = 0.875, shown as 0.9.
        assertTrue(shownTexts(container).containsAll(Arrays.asList("5.3", "日平均值：0.9时")));

        changes.seen.clear();
        TimeChartContainerView2 container2 = new TimeChartContainerView2(activity);
        container2.setListener(changes);
        container2.setOnViewClickListener(changes);
        draw(container2, 600, 500);
        Calendar jan31 = Calendar.getInstance();
        jan31.set(2024, Calendar.JANUARY, 31);
        container2.setNewDateValue(2024, 1, jan31.getTime());
        swipe(container2, 400, 100);
        container2.setMap(series(WEEK, 2, 3.25, -1, 0, 0, 0, 0), false);
        ((ViewGroup) container2.getChildAt(0)).getChildAt(0).performClick(); // the year and month
        // From the date set just before, the left swipe reports the following month. Clicking the
        // year-and-month view then reports that same month as a selection.
        assertEquals(Arrays.asList("2024-2", "select 2024-2"), changes.seen);
        // The same series gives the same 5.3 total and 0.9 average, here with an h suffix.
        assertTrue(shownTexts(container2).containsAll(Arrays.asList("2024年", "02", "5.3h", "0.9h")));

        // the week from Sunday 2024/12/29 ends on Saturday 2025/01/04, so it is January 2025's
        changes.seen.clear();
        container2.setChartType(TimeChartView.TimeChartType.Week);
        Calendar dec24 = Calendar.getInstance();
        dec24.set(2024, Calendar.DECEMBER, 24);
        container2.setNewDateValue(2024, 12, dec24.getTime());
        swipe(container2, 400, 100);
        ((ViewGroup) container2.getChildAt(0)).getChildAt(0).performClick();
        // Each string holds the week's length, its first and last day, and then the selected
        // month.
        assertEquals(Arrays.asList("7 2024/12/29 Sun 2025/01/04 Sat", "select 2025-1"), changes.seen);
    }
}
