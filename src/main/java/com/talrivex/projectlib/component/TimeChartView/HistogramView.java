/*
 * Draws a horizontally scrollable grouped bar chart. Each HistogramEntity becomes one group with
 * one bar per entry of its value array: the first bar is a green gradient, the rest are yellow,
 * and the group's xValue is written underneath. Callers pass data with setDataList and then call
 * start, whose animation fills animValueArray from valueArray; onDraw and tap hit-testing read
 * only animValueArray. Scrolling is one shared offset, touchDiffX, which onScroll and the
 * Scroller-driven fling in computeScroll move and which onDraw clamps on every frame. A tap inside
 * a bar selects its group, highlights its label and reports the group index to the listener.
 */
package com.talrivex.projectlib.component.TimeChartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class HistogramView extends View implements GestureDetector.OnGestureListener {

	/**
	 * Receives the whole current list and the index of the group whose bar was tapped; it is
	 * called from onSingleTapUp only on a hit.
	 */
	public interface OnHistogramViewListener {
        public void onClickHistogram(List<HistogramEntity> entityList, int clickIndex);
	}

	/**
	 * One bar group. The layout arithmetic multiplies a group's own bar count by its index, and
	 * the content width comes from the last group, so groups line up only when every group has the
	 * same number of bars.
	 */
	public static class HistogramEntity {
		/** 这个位置跟随List的位置，从0开始 */
		public int position = 0;
		/** X轴坐标值 */
		public String xValue = "";
		/** 图表数组，与循环渲染顺序相关，Y坐标 */
		public int[] valueArray = null;
		/**
		 * Null until the animation's first frame, then allocated with valueArray's length and
		 * overwritten on each frame; this, not valueArray, is what gets drawn and hit-tested.
		 */
		public int[] animValueArray = null;

	}

	/** 画笔 */
	private Paint paint;
	/** 横、纵轴线画笔 */
	private Paint linePaint;
	/**
	 * Paints the faint horizontal line at mMarginTop that marks the maximum value.
	 */
	private Paint hLinePaint;
	/** 标签值画笔 */
	private Paint titlePaint;
	/** Y轴最大值文字画笔 */
	private TextPaint maxValuePaint;
	
	/** 实例化动画 */
	private HistogramAnimation ani;

	/** 柱体的宽度 */
	private float mHistogramWidth = 0.0f;
	/** Y轴X周坐标 */
	private float mYaxisOnX = 0.0f;
	/** 柱状图的左边距 */
	private float mHistogramMarginLeft = 0.0f;
	/** Y轴上边的距离 范围 */
	private float mMarginTop = 0.0f;
	/**
	 * Space below the x axis reserved for the group labels; onDraw places the axis at the view
	 * height minus this.
	 */
	private float mMarginBottom = 0.0f;

	/** 绿色 */
	private final int greenColor = Color.parseColor("#27d390");
	/**
	 * Translucent variants of the same color, used at 60% and at the bottom of each bar gradient.
	 */
	private final int transCenterGreenColor = Color.parseColor("#af27d390");
	private final int transGreenColor = Color.parseColor("#5027d390");
	/** 黄色 */
	private final int yellowColor = Color.parseColor("#e9b837");
	private final int transCenterYellowColor = Color.parseColor("#afe9b837");
	private final int transYellowColor = Color.parseColor("#50e9b837");

	/**
	 * Never null, because setDataList substitutes an empty list for null; the caller's list is
	 * kept by reference, so later changes to it show up on the next draw or animation frame.
	 */
	private List<HistogramEntity> mDataList = new ArrayList<HistogramEntity>();

	/** 绘制矩形的对象 */
	private RectF mRect = new RectF();

	/** X轴线的渐变 */
	private LinearGradient shaderXLine = null;
	private LinearGradient shaderYLine = null;

	/** y轴文字的layout */
	private StaticLayout slMaxValue = null;

	/** 遮挡用的画笔 */
	private Paint mHidePaint = null;
	/** 混合模式 */
	private Xfermode mXmode = null;
	/**
	 * Mask over the strip left of the y axis, created on the first draw with the view height at
	 * that moment.
	 */
	private RectF mRectSrc1 = null;

	/** y轴最大值 */
	private int mMaxValue = 0;
	/** y轴的标题 */
	private String mYText = "";

	/**
	 * Drives flings; computeScroll turns its position changes into touchDiffX.
	 */
	private Scroller mScroller = null;
	private GestureDetector detector = null;
	/**
	 * Anchor for drag deltas; during a fling it tracks the Scroller's current x instead of the
	 * finger.
	 */
	private float touchMoveX = 0.0f;
	private float touchMoveY = 0.0f;
	/**
	 * Scroll offset added to every bar and label x: zero shows the first group, and negative
	 * values shift the chart left.
	 */
	private float touchDiffX = 0.0f;
	private float touchDiffY = 0.0f;
	/**
	 * Set by a horizontal fling and cleared only by the next onDown, so until then onScroll is
	 * ignored and computeScroll keeps applying Scroller movement.
	 */
	private boolean isFiling = false;
	/**
	 * True once a horizontal drag has started in this gesture; onTouchEvent then stops ancestors
	 * from intercepting.
	 */
	private boolean isScrolling = false;
	private boolean isUseAnim = false;
	/**
	 * Index of the highlighted group label, or -1 after a tap that missed every bar.
	 */
	private int clickIndex = 0;

	/**
	 * When true, onTouchEvent asks every ancestor not to intercept touches, the same treatment a
	 * ViewPager ancestor gets.
	 */
	private boolean isAllowInterceptTouch = false;

	/** 字体颜色 */
	private int fontColor = Color.WHITE;
	/** 坐标颜色 */
	private int axisColor = Color.WHITE;

	public HistogramView(Context context) {
		super(context);
		init(context);
	}

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/** 监听器 */
    private OnHistogramViewListener mViewListener = null;

    public void setOnHistogramViewListener(OnHistogramViewListener listener) {
		this.mViewListener = listener;
	}

	private void init(Context context) {

		// Draws into an offscreen software layer, so the DST_OUT mask in onDraw clears this view's
		// own drawing rather than what lies behind it.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		mScroller = new Scroller(context);

		mHistogramWidth = this.dp2px(25);
		mYaxisOnX = this.dp2px(30);
		mHistogramMarginLeft = this.dp2px(30);
		mMarginTop = this.dp2px(55);
		mMarginBottom = this.dp2px(30);

		detector = new GestureDetector(context, this);

		mHidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mHidePaint.setColor(Color.WHITE);

		// DST_OUT removes destination pixels wherever the mask is drawn, whatever the mask's
		// color.
		mXmode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

		ani = new HistogramAnimation();
		ani.setDuration(1100);

		linePaint = new Paint();
		hLinePaint = new Paint();
		titlePaint = new Paint();
		paint = new Paint();
		// 设置画笔的锯齿效果
		paint.setAntiAlias(true);
		// 设置画笔的样式
		paint.setStyle(Paint.Style.FILL);
		// 设置画笔的文字大小
		paint.setTextSize(this.sp2px(11));
		// 设置画笔的文字对齐方式
		paint.setTextAlign(Paint.Align.CENTER);

		linePaint.setStrokeWidth(this.dp2px(0.5f));
		hLinePaint.setColor(Color.parseColor("#becccccc"));

		titlePaint.setColor(Color.WHITE);

		maxValuePaint = new TextPaint();
		maxValuePaint.setColor(Color.parseColor("#898989"));
		maxValuePaint.setTextSize(this.sp2px(13));
		maxValuePaint.setTextAlign(Paint.Align.RIGHT);

	}

	/**
	 * 执行动画
	 * 
	 * @param isUseAnim 是否使用动画渲染
	 */
	public void start(boolean isUseAnim) {
		// HistogramAnimation reads this flag on every frame; when it is false, the first frame
		// already sets full heights. Call this after setDataList, because bars are drawn only from
		// animValueArray.
		this.isUseAnim = isUseAnim;
		this.startAnimation(ani);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 判断数据不为空是才画图
		if (mDataList == null || mDataList.size() == 0) {
			return;
		}

		// height here is the y of the x axis, not the view height; bars grow upward from it
		// towards mMarginTop.
		float width = this.getWidth();
		float height = this.getHeight() - mMarginBottom;
		// 一共有多少列柱状图
		int columCount = mDataList.size();
		
		// Reduces to touchDiffX > 0: the chart cannot be dragged right past its first group.
		if (touchDiffX + mYaxisOnX + mHistogramMarginLeft > mYaxisOnX + mHistogramMarginLeft) {
			touchDiffX = 0;
		}

		HistogramEntity itemEnd = mDataList.get(columCount - 1);
		if (itemEnd.animValueArray != null) {
			// 计算X轴全部长度
			float endX = mYaxisOnX + mHistogramMarginLeft * columCount + itemEnd.animValueArray.length * columCount * mHistogramWidth;
			// Example at density 2 (30dp = 60.5px, 25dp = 50.5px, 5dp = 10.5px): 4 groups of 2
			// bars give endX = 60.5 + 242 + 404 = 706.5. In a 600px view the offset is clamped to
			// no less than 589.5 - 706.5 = -117. If the content fits, the offset is reset to zero.
			if (endX > width - this.dp2px(5)) {
				if (touchDiffX + endX < width - this.dp2px(5) && touchDiffX != 0) {
					touchDiffX = width - this.dp2px(5) - endX;
				}
			} else {
				touchDiffX = 0;
			}
		}

		titlePaint.setTextAlign(Paint.Align.CENTER);

		for (int i = 0; i < columCount; i++) {

			HistogramEntity item = mDataList.get(i);

			if (item.animValueArray != null) {

				// Bar j of group i starts after i+1 group margins and all earlier bars; with the
				// sizes above and two bars per group, group 1 bar 0 starts at 60.5 + 121 + 101 =
				// 282.5 plus touchDiffX.
				for (int j = 0; j < item.animValueArray.length; j++) {

					int value = item.animValueArray[j];

					// 第i个柱状图
					// 获取第一个点和左右边距的距离
					mRect.left = touchDiffX + mYaxisOnX + mHistogramMarginLeft * (i + 1) + (item.animValueArray.length * i + j) * mHistogramWidth;
					mRect.right = mRect.left + mHistogramWidth;
					// 计算实际距离y轴0点的距离
					float rh = (height - mMarginTop) * (1.0f - ((float) value / (float) mMaxValue));
					mRect.top = mMarginTop + rh;
					mRect.bottom = height;

					// A new gradient is built for each bar because it must span that bar's own top
					// and bottom.
					if (j == 0) {
						// 渐变着色器
						LinearGradient shader = new LinearGradient(mRect.left, mRect.top, mRect.left, mRect.bottom, new int[] { greenColor,
								transCenterGreenColor, transGreenColor }, new float[] { 0.0f, 0.6f, 1.0f }, Shader.TileMode.MIRROR);
						paint.setShader(shader);
					} else {
						LinearGradient shader = new LinearGradient(mRect.left, mRect.top, mRect.left, mRect.bottom, new int[] { yellowColor,
								transCenterYellowColor, transYellowColor }, new float[] { 0.0f, 0.6f, 1.0f }, Shader.TileMode.MIRROR);
						paint.setShader(shader);
					}
					// Skips bars that lie wholly left of the y axis or right of the view.
					if (mRect.right >= mYaxisOnX && width >= mRect.left) {
						canvas.drawRect(mRect, paint);
					}

					// Removing the shader makes the value text draw in plain fontColor.
					paint.setColor(fontColor);
					paint.setShader(null);

					// 柱体上方数值绘制
					float textWidth = paint.measureText(String.valueOf(value));
					// The value is centered over the bar, 5dp above its top, and drawn only if
					// part of it falls between the y axis and the right edge.
					if (mRect.left + (mHistogramWidth / 2f) + (textWidth / 2f) >= mYaxisOnX
							&& width >= mRect.left + (mHistogramWidth / 2f) - (textWidth / 2f)) {
						canvas.drawText(String.valueOf(value), mRect.left + mHistogramWidth / 2f, mRect.top - this.dp2px(5), paint);
					}

				}

			}

			// Labels depend on valueArray, so they appear even before the animation has created
			// animValueArray.
			if (item.valueArray != null) {

				// 计算每column 组的长度
				float step = item.valueArray.length * mHistogramWidth;
				// X坐标值绘制
				float x = touchDiffX + mYaxisOnX + mHistogramMarginLeft * (i + 1) + (i + 0.5f) * step;
				// x is the center of the group: i+1 margins plus i and a half group widths.
				float titleTextWidth = titlePaint.measureText(item.xValue);
				if (titleTextWidth / 2f + x >= mYaxisOnX && width >= x - titleTextWidth / 2f) {
					if (clickIndex == i) {
						titlePaint.setColor(greenColor);
						titlePaint.setUnderlineText(true);
					} else {
						titlePaint.setColor(fontColor);
						titlePaint.setUnderlineText(false);
					}
					// Baseline 20dp below the x axis, inside mMarginBottom.
					canvas.drawText(item.xValue, x, this.dp2px(20) + height, titlePaint);
				}

			}

		}

		// Resets the color and underline that the loop left from the last group before the axis
		// text is drawn.
		titlePaint.setColor(Color.parseColor("#898989"));
		titlePaint.setUnderlineText(false);

		// 挡板,相当于一个没有颜色的画笔
		if (mRectSrc1 == null) {
			mRectSrc1 = new RectF(0, 0, mYaxisOnX, this.getHeight());
		}
		// Erases everything drawn so far left of the y axis, hiding bars and labels scrolled under
		// it; the axes and the y-axis text are drawn afterwards and stay visible.
		mHidePaint.setXfermode(mXmode);
		canvas.drawRect(mRectSrc1, mHidePaint);

		// 画坐标轴
		mHidePaint.setXfermode(null);

		// Both axis gradients are cached and rebuilt after the axisColor or the view size changes.
		if (shaderXLine == null) {
			// X轴渲染
			shaderXLine = new LinearGradient(mYaxisOnX, height, width, height, new int[] {
					axisColor,
					Color.argb(175, Color.red(axisColor), Color.green(axisColor), Color.blue(axisColor)),
					Color.argb(80, Color.red(axisColor), Color.green(axisColor), Color.blue(axisColor)) }, new float[] {0.0f, 0.6f, 1.0f},
					Shader.TileMode.MIRROR);
		}
		linePaint.setShader(shaderXLine);
		canvas.drawLine(mYaxisOnX, height, width, height, linePaint);

		if (shaderYLine == null) {
			// Y轴渲染
			shaderYLine = new LinearGradient(mYaxisOnX, height, mYaxisOnX, 0f, new int[] {
					axisColor,
					Color.argb(175, Color.red(axisColor), Color.green(axisColor), Color.blue(axisColor)),
					Color.argb(80, Color.red(axisColor), Color.green(axisColor), Color.blue(axisColor)) }, new float[] {0.0f, 0.6f, 1.0f},
					Shader.TileMode.MIRROR);
		}
		linePaint.setShader(shaderYLine);
		canvas.drawLine(mYaxisOnX, height, mYaxisOnX, 0f, linePaint);

		// 绘制y轴的最大值文字
		titlePaint.setTextAlign(Paint.Align.RIGHT);
		// These settings stay on titlePaint, so group labels on later frames also use the 14sp
		// size.
		titlePaint.setTextSize(this.sp2px(14));
		titlePaint.setAntiAlias(true);
		titlePaint.setStyle(Paint.Style.FILL);

		String strMax = String.valueOf(mMaxValue);
		if (slMaxValue == null) {
			// Laid out once per max value and wrapped to the width left of the axis minus 5dp;
			// setDataList clears it so the next draw rebuilds it.
			slMaxValue = new StaticLayout(strMax, maxValuePaint, (int) (mYaxisOnX - this.dp2px(5)), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
		}
		canvas.save();
		// Centers the layout vertically on mMarginTop, the max-value line.
		canvas.translate(mYaxisOnX - this.dp2px(5), mMarginTop - ((float) slMaxValue.getHeight() / 2f));
		slMaxValue.draw(canvas);
		canvas.restore();

		// 绘制y轴的最小值 原点 0
		Paint.FontMetrics fmT = titlePaint.getFontMetrics();
		// Half the sum of ascent and descent shifts the baseline so the 0 sits centered on the x
		// axis; for ascent -30 and descent 8, the baseline moves down by 11.
		float centerToDescent = 0 - ((fmT.ascent + fmT.descent) / 2);
		canvas.drawText(String.valueOf(0), mYaxisOnX - this.dp2px(5), height + centerToDescent, titlePaint);

		// 最大值横向线条
		canvas.drawLine(mYaxisOnX, mMarginTop, width, mMarginTop, hLinePaint);

		// Y轴标题
		titlePaint.setTextAlign(Paint.Align.LEFT);
		// titleTextMaginTop
		canvas.drawText(mYText, mYaxisOnX + this.dp2px(5), (fmT.descent - fmT.ascent), titlePaint);

	}

	/**
	 * 将dp值转化为像素值
	 * 
	 * @param dp
	 */
	private float dp2px(float dp) {
		// 获取屏幕的像素密度(每英寸像素值)
		float scale = this.getContext().getResources().getDisplayMetrics().density;
		// Adds half a pixel but keeps the float, so 25dp at density 2 gives 50.5.
		return dp * scale + 0.5f;
	}

	/**
	 * 将sp值转化为像素值
	 * 
	 * @param sp
	 */
	private float sp2px(float sp) {
		// 获取屏幕的像素密度(每英寸像素值)
		float scale = this.getContext().getResources().getDisplayMetrics().scaledDensity;
		// Same rule with scaledDensity, which includes the user's font scale.
		return sp * scale + 0.5f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Walks every ancestor, not just the direct parent.
		ViewParent parent = getParent();
		while (parent != null) {
			if (parent instanceof ViewPager || isAllowInterceptTouch) {
				parent.requestDisallowInterceptTouchEvent(true);
			} else {
				// Otherwise ancestors may intercept until a horizontal drag has begun in this
				// gesture.
				if (isScrolling) {
					parent.requestDisallowInterceptTouchEvent(true);
				} else {
					parent.requestDisallowInterceptTouchEvent(false);
				}
			}
			parent = parent.getParent();
		}
		boolean isResult = detector.onTouchEvent(event);
		// Claims the event while scrolling or flinging even when the detector did not, keeping the
		// rest of the gesture in this view.
		if (isResult || isScrolling || isFiling) {
			return true;
		} else {
			return super.onTouchEvent(event);
		}
	}

	public void setDataList(final List<HistogramEntity> list, int maxValue, String yText) {
		this.mDataList = (list == null ? new ArrayList<HistogramEntity>() : list);
		this.mMaxValue = maxValue;
		this.mYText = yText;
		// Selection returns to the first group. No redraw is requested here; start builds
		// animValueArray and draws.
		this.clickIndex = 0;
		// 最大值可能变化，重新生成y轴文字的layout
		this.slMaxValue = null;

	}

	/**
	 * 是否允许向上级传递触屏事件
	 * 
	 * @param isAllowInterceptTouch
	 */
	public void setAllowInterceptTouch(boolean isAllowInterceptTouch) {
		this.isAllowInterceptTouch = isAllowInterceptTouch;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true keeps the detector delivering the rest of the gesture; a new touch also
		// stops fling tracking in computeScroll.
		isFiling = false;
		isScrolling = false;
		touchMoveX = e.getX();
		touchMoveY = e.getY();
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		// The top matches onDraw's because rh subtracts the bottom margin itself, but the bottom
		// is the view's edge, so a bar's hit box also covers the label strip under it.
		float height = this.getHeight();
		RectF rectF = new RectF();

		int columCount = mDataList.size();

		for (int i = 0; i < columCount; i++) {

			HistogramEntity item = mDataList.get(i);

			if (item.animValueArray != null) {

				for (int j = 0; j < item.animValueArray.length; j++) {

					int value = item.animValueArray[j];

					// 第i个柱状图
					// 获取第一个点和左右边距的距离
					rectF.left = touchDiffX + mYaxisOnX + mHistogramMarginLeft * (i + 1) + (item.animValueArray.length * i + j) * mHistogramWidth;
					rectF.right = rectF.left + mHistogramWidth;
					// 计算实际距离y轴0点的距离
					float rh = (height - mMarginTop - mMarginBottom) * (1.0f - ((float) value / (float) mMaxValue));
					rectF.top = mMarginTop + rh;
					rectF.bottom = height;

					// The first bar containing the point wins; a redraw is scheduled and the
					// listener is called before returning.
					if (rectF.contains(x, y)) {
						clickIndex = i;
						postInvalidate();
						if (mViewListener != null) {
							mViewListener.onClickHistogram(mDataList, i);
						}
						return true;
					}

				}

			}

		}
		// A miss clears the selection and returns false, so the detector reports the tap as
		// unhandled.
		clickIndex = -1;
		invalidate();
		return false;

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Only drags that are mostly horizontal, measured from the gesture start, scroll the
		// chart.
		if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
			if (isFiling) {
				return false;
			}
			if (mDataList == null || mDataList.size() == 0) {
				return false;
			}
			isScrolling = true;
			float x = e2.getX();
			float y = e2.getY();
			switch (e2.getAction()) {
			case MotionEvent.ACTION_UP:
				touchMoveX = 0;
				touchMoveY = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// The offset moves by the distance from the stored anchor, not by distanceX;
				// moving the finger right raises it, and onDraw clamps it back to the allowed
				// range.
				touchDiffX = touchDiffX + (x - touchMoveX);
				touchDiffY = touchDiffY + (y - touchMoveY);
				touchMoveX = x;
				touchMoveY = y;

				if (touchDiffX != 0) {
					invalidate();
				}
				break;
			}
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (mDataList == null || mDataList.size() == 0) {
			return false;
		}

		if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
			isFiling = true;

			touchMoveX = e2.getX();
			touchMoveY = e2.getY();

			int width = this.getWidth();

			// A rightward fling may travel at most -touchDiffX pixels, the distance back to the
			// first group; the y bounds of 0 stop vertical movement.
			if (velocityX > 0) {
				mScroller.fling((int) touchMoveX, (int) touchMoveY, (int) velocityX, (int) velocityY, (int) touchMoveX, (int) (touchMoveX
						- touchDiffX), 0, 0);
			} else {

				int columCount = mDataList.size();

				HistogramEntity itemEnd = mDataList.get(columCount - 1);
				if (itemEnd.animValueArray != null) {

					// 计算X轴全部长度
					float endX = mYaxisOnX + mHistogramMarginLeft * columCount + itemEnd.animValueArray.length * columCount * mHistogramWidth;
					if (endX > width - this.dp2px(5)) {
						// A leftward fling may travel until the last group's end meets the width
						// minus 5dp; with endX 706.5, touchDiffX -50 and width 600, the minimum x
						// is touchMoveX - 67. If the content fits, no fling starts.
						mScroller.fling((int) touchMoveX, (int) touchMoveY, (int) velocityX, (int) velocityY, (int) (touchMoveX + width
								- this.dp2px(5) - (touchDiffX + endX)), (int) touchMoveX, 0, 0);
					}

				}
			}

			invalidate();
			return true;
		}
		isFiling = false;
		return false;
	}

	@Override
	public void computeScroll() {
		// Called on each redraw: while the Scroller moves, its x change since the last frame is
		// added to touchDiffX, and postInvalidate asks for another frame until the fling ends.
		if (mScroller.computeScrollOffset()) {
			if (isFiling) {
				float curX = mScroller.getCurrX();
				float diffX = curX - touchMoveX;
				touchDiffX = touchDiffX + diffX;
				touchMoveX = curX;
				if (touchDiffX != 0) {
					postInvalidate();
				}
			}
		}
		super.computeScroll();
	}

	/**
	 * 设置字体颜色
	 * 
	 * @param color
	 */
	public void setFontColor(int color) {
		// Takes effect on the next draw; no redraw is requested here.
		this.fontColor = color;
	}
	
	/**
	 * 设置坐标轴颜色
	 * 
	 * @param color
	 */
	public void setAxisColor(int color) {
		this.axisColor = color;
		this.shaderXLine = null;
		this.shaderYLine = null;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		shaderXLine = null;
		shaderYLine = null;
	}

	/**
	 * 自定义动画
	 */
	private class HistogramAnimation extends Animation {

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			// interpolatedTime初始时为0，结束时为1,动画速率可改
			float tempPercent = 0.0f;

			// interpolatedTime runs from 0 to 1; without animation, or on the last frame, full
			// values are used.
			if (interpolatedTime < 1.0f && isUseAnim) {
				tempPercent = interpolatedTime * 1.0f;
			} else {
				tempPercent = 1.0f;
			}
			
			int count = mDataList.size();
			for (int i = 0; i < count; i++) {
				HistogramEntity item = mDataList.get(i); 
				if (item.valueArray != null) {
					
					// Allocated on the first frame only; later frames and later runs reuse the
					// array.
					if (item.animValueArray == null) {
						item.animValueArray = new int[item.valueArray.length];
					}
					
					for (int j = 0; j < item.valueArray.length; j++) {
						// The cast truncates toward zero: 75 at 0.5 gives 37.
						item.animValueArray[j] = (int) (item.valueArray[j] * tempPercent);
					}
				}
				
			}
			// Redraws the bars at this frame's heights.
			invalidate();
		}

	}

}
