/*
 * Draws a line chart of numeric values keyed by date strings on a custom Android view. It shows a
 * top and bottom rule labelled with the rounded maximum and minimum, day-of-month labels along the
 * bottom, dot markers joined by shortened segments, and a fading fill under the line. Callers pass
 * an insertion-ordered map to setMap, which triggers a redraw. onDraw then rebuilds the key list
 * through getintfrommap, which also refreshes the shared maxYValue and minYValue fields, and gives
 * each key an x slot. getpoints turns the values into screen points before drawline and
 * drawLinearGradient paint them. When the no-data flag is set, a centred placeholder text replaces
 * the bound labels, points, line and fill.
 */
package com.talrivex.projectlib.component.TimeChartView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@SuppressLint("ViewConstructor")
public class TimeChartView extends View {

    /**
     * Marks a date with no reading: the entry still gets an x slot and a date label, but it is
     * left out of the min/max scan and produces no point.
     */
    public static final int SPECIAL_IDENTIFY_FLAG = -1;

    /**
     * Chooses how the x-axis dates are labelled; the default is Month.
     */
    public enum TimeChartType {
        Week, Month
    }

    private final Context context;

    /**
     * Diameter in px of each point marker, 5dp after conversion; drawline also trims each segment
     * by half of it at both ends so lines stop near the circle edge.
     */
    public int RECT_SIZE = 0;

    /**
     * When true, onDraw skips the bound labels, points, line and fill and shows placeholder text
     * instead; the date axis is still drawn.
     */
    private boolean isNoData = false;

    private LinkedHashMap<String, Double> map;

    private TimeChartType mChartType = TimeChartType.Month;

    private PointF[] mPoints = null;

    /**
     * Plot height in px, not counting the bottom label band; set from the view height on the first
     * draw only and reused on every later draw.
     */
    private float bheight = 0;

    /**
     * Top inset added to every y coordinate so the top rule and the highest point are not clipped.
     */
    private int margint = 0;

    /**
     * Bottom band kept for the date labels, whose baseline sits 25dp below the plot.
     */
    private int marginb = 0;

    /**
     * Rounded-up maximum and rounded-down minimum of the non-flag values, rewritten by
     * getintfrommap on every draw; both are -1 when no value is usable.
     */
    private int maxYValue = 0;

    private int minYValue = 0;

    private ArrayList<String> dateList;

    private int lineColor = 0xFFFFFFFF;
    private int axisColor = 0xFFFFFFFF;
    private int fontColor = 0xFFFFFFFF;

    public TimeChartView(Context context) {
        super(context);
        this.context = context;
        initData(this.context);
    }

    public TimeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData(this.context);
    }

    public TimeChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initData(this.context);
    }

    private void initData(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);// 禁止硬件加速

        margint = (int) dip2px(context, 3);
        marginb = (int) dip2px(context, 28);

        RECT_SIZE = (int) dip2px(context, 5);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rebuilds the key list and the y bounds from the current map on each draw; a null map
        // leaves nothing to draw.
        dateList = getintfrommap(map);

        if (dateList == null)
            return;
        int height = getHeight();

        if (bheight == 0) {
            bheight = height - marginb;
        }
        int margin1 = (int) dip2px(context, 20);// 至左端距离

        int width = getWidth();

        float unit = (float) (width - margin1) / (float) (dateList.size()); // 计算等份

        // Number of grid steps between the rules, kept at least 1 so the y step below never
        // divides by zero; with an empty map, unit is infinite and the floor gives 0, so the clamp
        // is needed.
        int pjsize = Math.max(1, (int) Math.floor((float) (bheight) / unit)); // 横坐标格子数

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(dip2px(context, 0.1f));
        paint.setStyle(Paint.Style.STROKE);

        for (int i = 0; i < pjsize + 1; i++) {
            // i = 0 gives the bottom rule at bheight + margint and i = pjsize gives the top rule
            // at margint; e.g. bheight 200 and margint 3 put them at 203 and 3. Only these two
            // rules are drawn.
            float yTemp = bheight - bheight / pjsize * i + margint;
            if (i == pjsize || i == 0) {
                paint.setColor(axisColor);
                if (i == pjsize) {
                    paint.setStrokeWidth(dip2px(context, 0.5f));// 横轴的宽度
                }

                canvas.drawLine(0, yTemp, width, yTemp, paint);
            }

            if (!isNoData) {
                Paint p = new Paint();
                p.setColor(fontColor);
                p.setTextSize(dip2px(context, 13.4f));
                p.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fm = p.getFontMetrics();
                if (i == pjsize) {
                    // Centre alignment at width minus half the text width puts the label's right
                    // edge on the view's right edge; the max label hangs just below the top rule
                    // and the min label sits 5dp above the bottom rule.
                    canvas.drawText(String.valueOf(maxYValue),
                            width - p.measureText(String.valueOf(maxYValue)) / 2,
                            Math.abs(fm.ascent) + yTemp + dip2px(context, 1), p);
                } else if (i == 0) {
                    canvas.drawText(String.valueOf(minYValue),
                            width - p.measureText(String.valueOf(minYValue)) / 2,
                            yTemp - dip2px(context, 5), p);
                }
            }
        }

        // 绘制x轴，传进来的坐标
        // 绘制日期
        ArrayList<Float> xlist = new ArrayList<Float>();

        float rightMargin = dip2px(context, 35);// 右边哪怕留出来一定长度空白，由于路径有一定的宽度
        for (int i = 0; i < dateList.size(); i++) {
            // Slots run from margin1 to width minus rightMargin, spread evenly over size - 1 gaps,
            // clamped to 1 so a single key sits at margin1. Example at density 3: margin1 60,
            // rightMargin 105.5, width 500 and 8 keys give a step of about 47.8px, so the last
            // slot is at 394.5.
            float xValue = margin1 + (width - margin1 - rightMargin)
                    / (float) Math.max(1, dateList.size() - 1)
                    * i;
            xlist.add(xValue);
            float baselineText = bheight + dip2px(context, 25);
            // 参照系为绘图的起始坐标为左下角，所以baselineText的值为bheight加上指定的偏移量
            if (mChartType == TimeChartType.Week) {
                if (i == 0) {
                    drawAxisText(dateList.get(i), "d日", xValue, baselineText, canvas);
                } else {
                    drawAxisText(dateList.get(i), "d", xValue, baselineText, canvas);
                }
            } else if (mChartType == TimeChartType.Month) {
                // Month mode labels only the first slot, slot 14 and the last slot, each as day
                // plus 日; Week mode labels every slot but adds 日 only on the first.
                if (i == 0 || i == 6 * 2 + 2 || i == dateList.size() - 1) {
                    drawAxisText(dateList.get(i), "d日", xValue, baselineText, canvas);
                }
            }
        }
        if (!isNoData) {
            // Flagged entries are dropped here, so mPoints can be shorter than dateList, while
            // each point keeps the x of its own date.
            mPoints = getpoints(dateList, map, xlist, bheight);

            paint.setColor(lineColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dip2px(context, 1.3f));

            // 绘制路径
            drawline(mPoints, canvas, paint);
            // 绘制点
            for (int i = 0; i < mPoints.length; i++) {
                canvas.drawCircle((float) mPoints[i].x, (float) mPoints[i].y,
                        RECT_SIZE / 2.0f, paint);
            }

            // 绘制渐变色
            drawLinearGradient(mPoints, canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fontColor);
            paint.setTextSize(dip2px(context, 30f));
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline sits halfway between the ascent height and the plot height, which
            // places the text roughly in the middle of the plot area.
            canvas.drawText("无数据", width / 2.0f,
                    (Math.abs(fm.ascent) + bheight) / 2,
                    paint);
        }

    }

    private void drawline(PointF[] ps, Canvas canvas, Paint paint) {

        PointF startp = new PointF();
        PointF endp = new PointF();

        for (int i = 0; i < ps.length - 1; i++) {
            startp = ps[i];
            endp = ps[i + 1];

            // 计算两点的坐标间距
            float xDistance = endp.x - startp.x;
            float yDistance = endp.y - startp.y;
            // 计算两点距离，即点之间连线的长度
            float distance = (float) Math.sqrt(Math.abs(xDistance * xDistance)
                    + Math.abs(yDistance * yDistance));

            // 计算圆点所在边的偏移量
            float rate = (float) (RECT_SIZE / 2) / (float) (distance);

            // X uses the absolute gap, so it relies on points being ordered left to right, as the
            // slot positions from onDraw are.
            float startX = startp.x + (Math.abs(xDistance) * rate);
            float stopX = endp.x - (Math.abs(xDistance) * rate);

            float startY, stopY;
            // 点在左下角
            if (yDistance >= 0) {
                startY = startp.y + (Math.abs(yDistance) * rate);
                stopY = endp.y - (Math.abs(yDistance) * rate);
            } else {
                startY = startp.y - (Math.abs(yDistance) * rate);
                stopY = endp.y + (Math.abs(yDistance) * rate);
            }

            canvas.drawLine(startX, startY, stopX, stopY, paint);

        }
    }

    private PointF[] getpoints(ArrayList<String> dateList,
                               HashMap<String, Double> map, ArrayList<Float> xlist, float h) {
        List<PointF> pointList = new ArrayList<>();

        for (int i = 0; i < dateList.size(); i++) {
            float ph;
            // Equal bounds would divide by zero, so every point is placed on the bottom rule
            // instead.
            if (maxYValue == minYValue) {
                ph = h;
            } else {
                // Linear mapping with the maximum at y = margint and the minimum at y = h +
                // margint. Example: min 10, max 30, h 200 and value 20 give ph 100 and y 103.
                ph = h - (float) (((map.get(dateList.get(i)) - minYValue) / (double) (maxYValue - minYValue))
                        * h);
            }
            if (map.get(dateList.get(i)) != SPECIAL_IDENTIFY_FLAG) {
                pointList.add(new PointF(xlist.get(i), margint + ph));
            }
        }

        int count = pointList.size();
        PointF[] points = new PointF[count];

        for (int j = 0; j < count; j++) {
            points[j] = pointList.get(j);
        }

        pointList.clear();
        return points;

    }

    /*
     * 指定显示坐标轴文本 text文字，baseX基线坐标x，baseY基线坐标y
     */
    private void drawAxisText(String text, String formatText, float baseX,
                              float baseY, Canvas canvas) {
        // Keys must be year/month/day separated by slashes; a key that fails to parse gets no
        // label, only a printed stack trace.
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date dDate = null;
        try {
            dDate = format.parse(text);
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }

        // With "d日", a key for the 7th gives "7日"; with "d", it gives just "7".
        SimpleDateFormat format1 = new SimpleDateFormat(formatText, Locale.getDefault());
        String timeX = format1.format(dDate);

        Paint p = new Paint();
        p.setColor(fontColor);
        p.setTextSize(dip2px(context, 13.4f));
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(timeX, baseX, baseY, p);

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public float dip2px(Context context, float dpValue) {
        // 获取像素密度
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 makes the later int cast round to the nearest value instead of truncating;
        // e.g. 5dp at density 2.75 gives 14.25, which is stored as 14.
        return dpValue * scale + 0.5f;
    }

    public float px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same half-unit offset, so truncating the dp result rounds it.
        return pxValue / scale + 0.5f;
    }

    public ArrayList<String> getintfrommap(HashMap<String, Double> map) {
        ArrayList<String> dateList = new ArrayList<String>();
        // -1 also serves as the not-yet-seen marker for both bounds.
        double max = SPECIAL_IDENTIFY_FLAG;
        double min = SPECIAL_IDENTIFY_FLAG;

        if (map == null) {
            dateList = null;
        } else {
            Set<Map.Entry<String, Double>> set = map.entrySet();
            Iterator<Map.Entry<String, Double>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Double> mapentry = iterator.next();
                // Every key is kept, flagged or not, in the map's iteration order, which is
                // insertion order for the LinkedHashMap given to setMap; this order fixes the
                // left-to-right slots.
                dateList.add(mapentry.getKey());
                double value = mapentry.getValue();
                if (value != SPECIAL_IDENTIFY_FLAG) {
                    if (min == SPECIAL_IDENTIFY_FLAG) {
                        min = value;
                        max = value;
                    } else {
                        min = Math.min(min, value);
                    }
                    // Both bounds start from the first non-flag value. If every value is
                    // flagged, both bounds stay -1.
                    max = Math.max(max, value);
                }
            }
            // Example: values 12.3, -1 and 18.7 give minYValue 12 and maxYValue 19.
            maxYValue = (int) Math.ceil(max);
            minYValue = (int) Math.floor(min);
        }
        return dateList;
    }

    private void drawLinearGradient(PointF[] ps, Canvas canvas) {

        if (ps == null || ps.length < 1)
            return;
        Path path = new Path();
        // The path starts on the bottom rule under the first point, follows every point, and drops
        // back to the bottom rule under the last point, enclosing the area below the line.
        path.moveTo(ps[0].x, bheight + margint);
        for (int i = 0; i < ps.length; i++) {
            path.lineTo(ps[i].x, ps[i].y);
        }
        path.lineTo(ps[ps.length - 1].x, bheight + margint);

        Paint paint = new Paint();
        // The gradient goes from the line colour at alpha 150 to fully transparent across the
        // horizontal span of the points; MIRROR repeats it in reverse beyond that span.
        LinearGradient shader = new LinearGradient(ps[0].x, bheight + margint,
                ps[ps.length - 1].x, bheight + margint,

                new int[] { Color.argb(150, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor)),
                        Color.argb(0, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor))}, null,
                Shader.TileMode.MIRROR);
        Matrix localM = new Matrix();
        // Rotating the shader 270 degrees about the canvas origin turns that horizontal ramp into
        // a vertical one.
        localM.setRotate(270);
        shader.setLocalMatrix(localM);
        paint.setShader(shader);

        canvas.drawPath(path, paint);

    }

    public LinkedHashMap<String, Double> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, Double> map, boolean isNoData) {
        this.map = map;
        this.isNoData = isNoData;
        // Requests a redraw, which recomputes the key list and the bounds from the new map.
        invalidate();
    }

    public TimeChartType getChartType() {
        return mChartType;
    }

    public void setChartType(TimeChartType mChartType) {
        // No redraw is requested here; the new type shows on the next draw, such as the one setMap
        // triggers.
        this.mChartType = mChartType;
    }

    public void setLineColor(int color) {
        // As with the other colour setters, the new colour applies only from the next draw.
        lineColor = color;
    }

    public void setAxisColor(int color) {
        axisColor = color;
    }

    public void setFontColor(int color) {
        fontColor = color;
    }
}
