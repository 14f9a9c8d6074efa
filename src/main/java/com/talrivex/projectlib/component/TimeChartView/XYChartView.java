/*
 * Draws a vertically scrollable line chart of an ordered label-to-value map: keys become evenly
 * spaced x-axis labels, and values other than -1 become points against y ticks spaced unit pixels
 * and dyValue apart. Ticks (yMap) and points are built lazily on the first onDraw after setMap,
 * then only shifted by touchDiffY, which onDraw consumes and zeroes. Drags, flings and tap
 * animations just set touchDiffY, clamped so tick 0 never rises above the bottom axis nor the top
 * tick falls below margint + topMargin. Because the y arithmetic divides by dyValue, setDyValue
 * needs a positive value before data is drawn.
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import com.talrivex.projectlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("ViewConstructor")
public class XYChartView extends View implements GestureDetector.OnGestureListener {
	private Context context;

	/**
	 * Diameter of each hollow point circle; drawline trims every segment by half of it so lines
	 * stop at the circle outline.
	 */
	public float RECT_SIZE = 0;
	/** map数据 */
	private LinkedHashMap<String, Double> map;
	/** map数据key */
	private ArrayList<String> keys;
	/** 是否无数据 */
	private boolean isNoData = false;
	/** 折线点集合 */
	private PointF[] mPoints = null;
	/** 图表区域高度 */
	private float bheight = 0;
	/** 图表顶部距离View顶部距离 */
	private int margint = 0;

	/**
	 * Height kept below the chart for x labels: 6dp plus one text line (ascent plus descent);
	 * onDraw sets bheight to the view height minus this.
	 */
	private float marginb = 0;
	/** y轴最大值 */
	private int maxYValue = 0;
	/** y轴最小值 */
	private int minYValue = 0;
	/** 字体画笔 */
	private Paint fontPaint = null;
	/** 线画笔 */
	private Paint linePaint = null;
	/** 左侧字体显示宽度 */
	private float blwidh = 0;
	/** y轴计量值叠加 */
	private int dyValue = 0;
	/** y轴刻度单位高 */
	private float unit = 0;
	/** x轴坐标数据列表 */
	private ArrayList<Float> xlist = null;
	/** y轴刻度坐标 */
	private LinkedHashMap<Integer, Float> yMap = null;

	private float rightMargin = 0;

	/**
	 * Upper limit for scrolling: the top tick may not move below margint + topMargin.
	 */
	private float topMargin = 0;
	// 这是关键，就是这个scroller处理着各位置间滑动的位置变换
	private Scroller mScroller = null;
	// 用户各种手势的变化手势探测器
	private GestureDetector detector = null;

	private float touchMoveX = 0;

	private float touchMoveY = 0;

	private float touchDiffX = 0;

	/**
	 * Pending vertical shift for the next onDraw, in pixels, set by gestures or computeScroll.
	 */
	private float touchDiffY = 0;

	/**
	 * Set by onFling and cleared by onDown; while set, onScroll ignores drags and computeScroll
	 * follows the scroller.
	 */
	private boolean isFiling = false;

	private Paint mPaint = null;

	/**
	 * DST_OUT clears whatever is already drawn under the shape painted with it.
	 */
	private Xfermode mXmode = null;

	/**
	 * Both erase rectangles are built on the first draw and kept for the view's lifetime; setMap
	 * does not reset them.
	 */
	private RectF mRectSrc1 = null;

	private RectF mRectSrc2 = null;

	/**
	 * Which end the next single tap scrolls to: TOP means the next tap scrolls down to the low
	 * values.
	 */
	private ScrollPositon mCurrentPosition = ScrollPositon.TOP;

	/**
	 * Marks a startScroll animation (tap or first entry) so computeScroll applies the scroller's
	 * positions.
	 */
	private boolean isOnSingleTap = false;

	/**
	 * Triggers the automatic scroll to the highest ticks on the first draw after setMap.
	 */
	private boolean isFirstEnter = true;

	private int fontColor = Color.WHITE;// 字体颜色

	private int lineColor = Color.WHITE;// 线颜色

	private int axisColor = Color.WHITE; // 坐标轴颜色

	/**
	 * Value meaning "no data" for a key: skipped for points and for the min and max.
	 */
	public static final int SPECIAL_IDENTIFY_FLAG = -1;

	private enum ScrollPositon {
		TOP, BOTTOM
	}

	public XYChartView(Context ct) {
		super(ct);
		this.context = ct;
		initData(context);
	}

	public XYChartView(Context ct, AttributeSet attrs) {
		super(ct, attrs);
		this.context = ct;
		initData(context);

	}

	public XYChartView(Context ct, AttributeSet attrs, int defStyle) {
		super(ct, attrs, defStyle);
		this.context = ct;
		initData(context);

	}

	/**
	 * Builds the paints and fixed dp sizes shared by all three constructors.
	 */
	private void initData(Context context) {
		detector = new GestureDetector(context, this);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		RECT_SIZE = dip2px(context, 5.0f);
		rightMargin = dip2px(context, 15);
		topMargin = dip2px(context, 15);
		fontPaint = new Paint();
		fontPaint.setColor(fontColor);
		fontPaint.setTextSize(dip2px(context, 13.4f));
		fontPaint.setTextAlign(Paint.Align.CENTER);
		// The label column is as wide as six digits plus 3dp.
		blwidh = dip2px(context, 3) + fontPaint.measureText("999999");
		Paint.FontMetrics fm = fontPaint.getFontMetrics();
		marginb = dip2px(context, 6) + Math.abs(fm.ascent) + Math.abs(fm.descent);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(dip2px(context, 0.5f));
		linePaint.setStyle(Paint.Style.STROKE);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(Color.WHITE);
		mXmode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
		// map is still null during construction, so keys stays null here and onDraw derives it
		// later.
		keys = getintfrommap(map);
		mScroller = new Scroller(context);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Deriving keys also refreshes maxYValue and minYValue.
		if (keys == null) {
			keys = getintfrommap(map);
		}
		if (keys != null) {
			int height = getHeight();
			// Computed only once; setMap does not reset it, so it keeps the height seen on the
			// first draw.
			if (bheight == 0)
				bheight = height - marginb;
			int width = getWidth();
			unit = (width - blwidh) / keys.size();

			// Enough ticks to fill the chart height and to reach maxYValue, plus one; e.g. bheight
			// 900, topMargin 40, unit 80 gives 11, maxYValue 2500 with dyValue 100 gives 25, so
			// pjsize is 26 (ticks 0 to 25).
			int pjsizeByHeight = (int) Math.ceil((bheight - topMargin) / unit);
			int pjsizeByValue = (int)Math.ceil((float)maxYValue/dyValue);
			int pjsize = Math.max(pjsizeByHeight, pjsizeByValue) + 1;

			fontPaint.setColor(fontColor);
			Paint.FontMetrics fm = fontPaint.getFontMetrics();

			if (yMap == null) {
				yMap = new LinkedHashMap<Integer, Float>();
				for (int i = 0; i < pjsize; i++) {
					float yTemp = bheight + margint - unit * i;
					yMap.put((int) i, yTemp);
				}
			} else {
				// Clamps the step so tick 0 stays at or below the axis line and the top tick at or
				// above margint + topMargin.
				if (yMap.get(0) + touchDiffY < bheight + margint) {
					touchDiffY = (bheight + margint) - yMap.get(0);
				} else if (yMap.get(yMap.size() - 1) + touchDiffY > margint + topMargin) {
					touchDiffY = (margint + topMargin) - yMap.get(yMap.size() - 1);
				}
				// Each draw shifts the stored ticks by touchDiffY. touchDiffY is a per-frame step,
				// not a total offset, and is used up once the points have moved too.
				for (int i = 0; i < pjsize; i++) {
					float yTemp = yMap.get(i) + touchDiffY;
					yMap.put((int) i, yTemp);
				}
			}

			if (xlist == null) {
				xlist = new ArrayList<Float>();
				for (int i = 0; i < keys.size(); i++) {
					// First point at blwidh, last at width - rightMargin; Math.max avoids dividing
					// by zero with one key. E.g. width 1080, blwidh 200, rightMargin 40 and 5 keys
					// give x = 200, 410, 620, 830, 1040.
					float xValue = blwidh + ((width - blwidh - rightMargin) / Math.max(1, keys.size() - 1)) * i;
					xlist.add(xValue);
				}
			}
			if (!isNoData) {
				// Points are built once from yMap, then moved by the same step as the ticks so
				// they stay aligned with them.
				if (mPoints == null) {
					mPoints = getpoints(keys, map, xlist, yMap);
				} else {
					for (int i = 0; i < mPoints.length; i++) {
						mPoints[i].y += touchDiffY;
					}
				}
				linePaint.setColor(lineColor);
				linePaint.setStyle(Paint.Style.STROKE);
				linePaint.setStrokeWidth(dip2px(context, 1.3f));
				drawline(mPoints, canvas, linePaint);
				for (int i = 0; i < mPoints.length; i++) {
					canvas.drawCircle(mPoints[i].x, mPoints[i].y, RECT_SIZE / 2, linePaint);
				}

				drawLinearGradient(mPoints, canvas, xlist);
			} else {
				linePaint.setColor(lineColor);
				linePaint.setStyle(Paint.Style.FILL);
				linePaint.setColor(Color.argb(180, 255, 255, 255));
				linePaint.setTextSize(dip2px(context, 30));
				linePaint.setTextAlign(Paint.Align.CENTER);
				Paint.FontMetrics fmLine = linePaint.getFontMetrics();
				// Centres the placeholder between the label column and the right edge, and
				// vertically within the chart area.
				canvas.drawText("无数据", (width + blwidh) / 2,
						(bheight + margint - (fmLine.ascent + fmLine.descent)) / 2, linePaint);

			}
			// The step is used up; without this reset the next draw would shift ticks and points
			// again.
			touchDiffY = 0;

			if (mRectSrc1 == null) {
				// Covers the strip below the axis from just left of it, so line, circles and
				// gradient scrolled below the axis are erased; labels and axes are drawn
				// afterwards and stay.
				mRectSrc1 = new RectF(blwidh - (RECT_SIZE / 2) - dip2px(context, 0.5f),
						bheight + margint + dip2px(context, 0.5f) / 2, width, height);
			}

			if (mRectSrc2 == null) {
				mRectSrc2 = new RectF(0, bheight + margint + dip2px(context, 6), blwidh + dip2px(context, 2), height);
			}

			// 擦除图表区域外（底部和左下角）的绘制内容
			mPaint.setXfermode(mXmode);

			canvas.drawRect(mRectSrc1, mPaint);
			canvas.drawRect(mRectSrc2, mPaint);
			mPaint.setXfermode(null);

			// 底边横线
			linePaint.setColor(axisColor);
			linePaint.setStrokeWidth(dip2px(context, 0.5f));
			linePaint.setStyle(Paint.Style.STROKE);
			canvas.drawLine(blwidh, bheight + margint, width, bheight + margint, linePaint);

			// 左侧文字
			if (yMap != null) {
				// Ticks hidden below the axis, minus one; e.g. tick 0 at 250px below the axis with
				// unit 80 gives floor(3.125) - 1 = 2.
				int start = (int) Math.floor((yMap.get(0) - (bheight + margint)) / unit) - 1;

				if (start < 0) {
					start = 0;
				}

				for (int i = start; i < yMap.size(); i++) {
					float yTemp = yMap.get(i);
					// Skips ticks more than two units above the chart top.
					if (yTemp >= margint - unit * 2)
						canvas.drawText(String.valueOf(dyValue * i), blwidh / 2, yTemp - (fm.ascent + fm.descent) / 2,
								fontPaint);
				}
			}
			// 左侧竖线
			canvas.drawLine(blwidh, margint, blwidh, bheight + margint, linePaint);
			// Baseline placing the top of the x labels about 4dp below the axis.
			float baselineText = bheight + margint + Math.abs(fm.ascent) + dip2px(context, 4);
			// 底部文字
			for (int i = 0; i < xlist.size(); i++) {
				float xValue = xlist.get(i);
				canvas.drawText(keys.get(i), xValue, baselineText, fontPaint);
			}
			if (isFirstEnter) {
				isFirstEnter = false;
				// If the top tick is above its limit, animates for 700ms until it reaches margint
				// + topMargin; the scroller's y starts at that tick's y so computeScroll can take
				// differences.
				if (yMap.get(yMap.size() - 1) < margint + topMargin) {
					isOnSingleTap = true;
					touchMoveY = yMap.get(yMap.size() - 1).intValue();
					mScroller.startScroll(0, (int) touchMoveY, 0,
							(int) (margint + topMargin - yMap.get(yMap.size() - 1)), 700);
					this.postInvalidate();
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no data the view does not scroll; otherwise every ancestor is told not to
		// intercept, so vertical drags stay with this view inside scrolling parents.
		if (isNoData) {
			return super.onTouchEvent(event);
		} else {
			ViewParent vp = getParent();

			while (vp != null) {

				vp.requestDisallowInterceptTouchEvent(true);

				vp = vp.getParent();

			}
			return detector.onTouchEvent(event);
		}
	}

	@Override
	public void computeScroll() {
		// The step is the scroller's y minus the last one, clamped to the same limits as dragging,
		// and handed to onDraw through touchDiffY.
		if (mScroller.computeScrollOffset()) {
			if (isFiling || isOnSingleTap) {
				float curY = mScroller.getCurrY();
				float diffY = curY - touchMoveY;
				if (yMap != null && yMap.size() > 0) {
					if (diffY > 0) {
						if (yMap.get(yMap.size() - 1) + diffY > margint + topMargin) {
							diffY = (margint + topMargin) - yMap.get(yMap.size() - 1);
						}
					} else if (diffY < 0) {
						if (yMap.get(0) + diffY < bheight + margint) {
							diffY = (bheight + margint) - yMap.get(0);
						}
					}
				}
				touchDiffY = diffY;
				touchMoveY = curY;
				if (touchDiffY != 0) {
					this.postInvalidate();
				}
			}
		}
		super.computeScroll();
	}

	/**
	 * Draws each neighbouring pair trimmed by the circle radius along the segment; e.g. (0,0) to
	 * (30,40) with RECT_SIZE 10 gives rate 0.1 and a line from (3,4) to (27,36). The x trim relies
	 * on x increasing, as xlist does.
	 */
	private void drawline(PointF[] ps, Canvas canvas, Paint paint) {
		PointF startp = new PointF();
		PointF endp = new PointF();
		for (int i = 0; i < ps.length - 1; i++) {
			startp = ps[i];
			endp = ps[i + 1];
			float xDistance = endp.x - startp.x;
			float yDistance = endp.y - startp.y;
			float rate = (RECT_SIZE / 2) / (float) Math.sqrt(Math.abs(xDistance * xDistance) + Math.abs(yDistance * yDistance));
			float startX = startp.x + Math.abs(xDistance) * rate;
			float stopX = endp.x - Math.abs(xDistance) * rate;
			float startY;
			float stopY;
			if (yDistance >= 0) {
				startY = startp.y + Math.abs(yDistance) * rate;
				stopY = endp.y - Math.abs(yDistance) * rate;
			} else {
				startY = startp.y - Math.abs(yDistance) * rate;
				stopY = endp.y + Math.abs(yDistance) * rate;				
			}
			canvas.drawLine(startX, startY, stopX, stopY, paint);
		}
	}

	/**
	 * 获取坐标点位置
	 * 
	 * @param keys
	 *            x轴文字列表
	 * @param map
	 *            数据列表
	 * @param xlist
	 *            x轴坐标
	 * @param yMap
	 *            y轴刻度坐标
	 * @return 折现图各点坐标列表
	 */
	private PointF[] getpoints(ArrayList<String> keys, HashMap<String, Double> map, ArrayList<Float> xlist,
			LinkedHashMap<Integer, Float> yMap) {
		List<PointF> pointList = new ArrayList<PointF>();
		for (int i = 0; i < keys.size(); i++) {
			double value = map.get(keys.get(i));
			// Finds the tick at or above the value, then moves down by the remainder; e.g. value
			// 250, dyValue 100 gives tick 3 plus 0.5 unit, halfway between ticks 2 and 3. pjsize
			// covers ceil(maxYValue / dyValue), so the tick exists.
			int tempKey = (int) Math.ceil(value / dyValue);
			float tempValue = yMap.get(tempKey);
			float ph = tempValue + (float) (((dyValue * tempKey - value)) * (unit / dyValue));
			// Values of -1 yield no point, so the array can be shorter than xlist and the line
			// joins across gaps.
			if (value != -1) {
				pointList.add(new PointF(xlist.get(i), ph));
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

	/** 根据手机分辨率从 dp 的单位 转成为 px(像素) */
	public float dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The 0.5 is added to a float result, e.g. density 3 and 5dp give 15.5px.
		return dpValue * scale + 0.5f;
	}

	/** 根据手机的分辨率从 px(像素) 的单位 转成为 dp */
	public float px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return pxValue / scale + 0.5f;
	}


	/**
	 * Returns the keys in map order (insertion order for a LinkedHashMap) and, as a side effect,
	 * sets maxYValue and minYValue from values other than -1; e.g. 12.3, -1, 4.8 give 13 and 4. A
	 * null map returns null and leaves both unchanged.
	 */
	public ArrayList<String> getintfrommap(HashMap<String, Double> map) {
		ArrayList<String> keys = new ArrayList<String>();
		if(map == null){
			keys = null;
		}else{
			Set<Map.Entry<String, Double>> set = map.entrySet();

			Iterator<Map.Entry<String, Double>> iterator = set.iterator();
			double max = SPECIAL_IDENTIFY_FLAG;
			double min = SPECIAL_IDENTIFY_FLAG;// 开始-1表示没找到最小值
			while (iterator.hasNext()) {
				Map.Entry<String, Double> mapentry = iterator.next();
				keys.add(mapentry.getKey());
				double value = mapentry.getValue();
				if (value != -1) {
					if (min == SPECIAL_IDENTIFY_FLAG) {
						min = value;
					} else {
						min = Math.min(min, value);
					}
					max = Math.max(max, value);
				}
			}
			maxYValue = (int) Math.ceil(max);
			minYValue = (int) Math.floor(min);
		}
		
		return keys;
	}

	/**
	 * Fills the area under the line: from the axis below the first point through each point; x
	 * positions beyond the points run 5dp above the axis, then down to the axis under the last x.
	 */
	private void drawLinearGradient(PointF[] ps, Canvas canvas, List<Float> xlist) {
		if (ps != null && ps.length >= 1) {
			Path path = new Path();
			path.moveTo(ps[0].x, bheight + margint);
			for (int i = 0; i < xlist.size(); i++) {
				if (i < ps.length) {
					path.lineTo(ps[i].x, ps[i].y);
				} else {
					path.lineTo(xlist.get(i), bheight + margint - DensityUtil.dip2px(context, 5.0f));
				}
			}
			path.lineTo(xlist.get(xlist.size() - 1), bheight + margint);
			Paint paint = new Paint();
			LinearGradient shader = new LinearGradient(ps[0].x, bheight + margint, xlist.get(xlist.size() - 1), bheight
					+ margint, new int[] { Color.argb(140, 255, 255, 255), Color.argb(0, 255, 255, 255) }, null,
					Shader.TileMode.MIRROR);
			Matrix localM = new Matrix();
			// Rotating the local matrix by 270 degrees turns the horizontal fade from alpha 140 to
			// 0 into a vertical one; the default FILL style closes the path.
			localM.setRotate(270);
			shader.setLocalMatrix(localM);
			paint.setShader(shader);
			canvas.drawPath(path, paint);
		}
	}

	public LinkedHashMap<String, Double> getMap() {
		return map;
	}

	/**
	 * Cached geometry is dropped so the next draw rebuilds everything from the new data. The
	 * caller's map is kept as it is, so the same instance can be passed again.
	 */
	public void setMap(LinkedHashMap<String, Double> data, boolean isNoData) {
		if (keys != null) {
			keys.clear();
			keys = null;
		}
		if (yMap != null) {
			yMap.clear();
			yMap = null;
		}
		if (xlist != null) {
			xlist.clear();
			xlist = null;
		}
		if (mPoints != null) {
			mPoints = null;
		}
		this.map = data;
		this.isNoData = isNoData;
		// Makes the next draw auto-scroll to the top again.
		isFirstEnter = true;
		mCurrentPosition = ScrollPositon.TOP;
		invalidate();
	}

	public int getDyValue() {
		return dyValue;
	}

	/**
	 * Cached ticks and points are rebuilt only by setMap, so a new step matters after the next
	 * setMap.
	 */
	public void setDyValue(int dyValue) {
		this.dyValue = dyValue;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		isFiling = false;
		isOnSingleTap = false;
		touchMoveX = event.getX();
		touchMoveY = event.getY();
		touchDiffX = 0;
		touchDiffY = 0;
		return true;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		if (yMap != null && yMap.size() > 0) {
			// From TOP, if low values are hidden, animates so the point for minYValue lands two
			// units above the axis, computed as in getpoints; the position toggles even when no
			// animation is needed.
			if (mCurrentPosition == ScrollPositon.TOP) {
				mCurrentPosition = ScrollPositon.BOTTOM;
				if (yMap.get(0) > bheight + margint) {
					isOnSingleTap = true;
					double value = minYValue;
					int tempKey = (int) Math.ceil(value / dyValue);
					float tempValue = yMap.get(tempKey);
					touchMoveY = (int) (tempValue + (float) (((dyValue * tempKey - value)) * (unit / dyValue)));
					mScroller.startScroll(0, (int) touchMoveY, 0, (int) (bheight + margint - 2 * unit - touchMoveY), 700);
					this.postInvalidate();
				}
			} else if (mCurrentPosition == ScrollPositon.BOTTOM) {
				mCurrentPosition = ScrollPositon.TOP;
				if (yMap.get(yMap.size() - 1) < margint + topMargin) {
					isOnSingleTap = true;
					touchMoveY = yMap.get(yMap.size() - 1).intValue();
					mScroller.startScroll(0, (int) touchMoveY, 0,
							(int) (margint + topMargin - yMap.get(yMap.size() - 1)), 700);
					this.postInvalidate();
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// x bounds are both 0, and vertical speed is halved. Moving down is bounded by how far the
		// top tick may still fall; moving up by how far tick 0 may still rise.
		isFiling = true;
		touchMoveX = e2.getX();
		touchMoveY = e2.getY();
		if (yMap != null && yMap.size() > 0) {
			float bY = touchMoveY + bheight + margint - yMap.get(0);// 距离底部距离
			float tY = touchMoveY + margint + topMargin - yMap.get(yMap.size() - 1);// 距离顶部距离
			if (velocityY > 0) {
				mScroller.fling((int) touchMoveX, (int) touchMoveY, (int) velocityX, (int) velocityY / 2, 0, 0,
						(int) touchMoveY, (int) tY);
			} else {
				mScroller.fling((int) touchMoveX, (int) touchMoveY, (int) velocityX, (int) velocityY / 2, 0, 0,
						(int) bY, (int) touchMoveY);
			}
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent event, float distanceX, float distanceY) {
		// Drags are ignored while a fling is running.
		if (!isFiling) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				touchMoveX = 0;
				touchMoveY = 0;
				touchDiffX = 0;
				touchDiffY = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				touchDiffX = x - touchMoveX;
				touchDiffY = y - touchMoveY;
				if (yMap != null && yMap.size() > 0) {
					if (yMap.get(0) + touchDiffY < bheight + margint) {
						touchDiffY = (bheight + margint) - yMap.get(0);
					}
					if (yMap.get(yMap.size() - 1) + touchDiffY > margint + topMargin) {
						touchDiffY = (margint + topMargin) - yMap.get(yMap.size() - 1);
					}
				}
				touchMoveX = x;
				touchMoveY = y;
				if (touchDiffY != 0)
					this.invalidate();
				break;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onLongPress(MotionEvent event) {

	}

	/**
	 * The color setters only store the value; it applies on the next onDraw, which they do not
	 * request.
	 */
	public void setFontColor(int color) {
		this.fontColor = color;
	}

	public void setLineColor(int color) {
		this.lineColor = color;
	}

	public void setAxisColor(int color) {
		this.axisColor = color;
	}

}
