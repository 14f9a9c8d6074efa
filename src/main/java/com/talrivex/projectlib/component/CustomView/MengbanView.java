/*
 * Draws a dark, semi-transparent layer over its whole area, cuts a transparent rectangle over a
 * chosen target view, and places a tip view near that hole. Callers configure it with setters
 * before it draws: setHighLightView names the target, setTipsViewInfo gives the tip's background,
 * size and offsets, and setHLightViewInfo moves each edge of the hole. On every pass, onDraw
 * renders the layer into a cached bitmap and creates or repositions the tip view. A touch on the
 * target's bounds hides the whole layer. Other touches are swallowed unless dim-area clicks are
 * allowed.
 */
package com.talrivex.projectlib.component.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 遮罩层，可高亮指定View并显示提示图
 */
public class MengbanView extends RelativeLayout {

    private Context mContext = null;

    private Paint mPaint = null;

    /**
     * Offscreen ARGB_8888 bitmap, created on the first onDraw. The dim layer and the hole are
     * drawn into it, then it is copied to the screen canvas.
     */
    private Bitmap mBackBitmap = null;

    private RectF mRectSrc = null;

    private View mHighLightView = null;

    private Xfermode mXmode = null;

    private View mTipsView = null;

    /**
     * dx and dy offset the tip view, width and height are its size in pixels, and resId is its
     * background. All stay 0 until setTipsViewInfo is called.
     */
    private int dx = 0;
    private int dy = 0;
    private int width = 0;
    private int height = 0;
    private int resId = 0;

    private boolean mIsHighLight = true;

    /**
     * Canvas over mBackBitmap. While it is null the bitmap has not been made; once set, the bitmap
     * keeps the size of the first draw.
     */
    private Canvas cvs = null;

    private boolean mIsClickDimArea = true;

    /**
     * Per-edge amounts added to the hole in onDraw: negative left/top and positive right/bottom
     * enlarge it. The touch test does not use them.
     */
    private int hlLfet = 0;
    private int hlTop = 0;
    private int hlRight = 0;
    private int hlBottom = 0;

    public MengbanView(Context context) {
        super(context);
        init(context);
    }

    public MengbanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MengbanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // A ViewGroup skips onDraw by default; clearing this flag lets the overlay be painted.
        this.setWillNotDraw(false);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black at alpha 160 of 255, about 63% opaque.
        mPaint.setColor(Color.argb(160, 0, 0, 0));// 设置遮罩层背景颜色，第一个参数为透明度，后三个为RGB。
        // DST_OUT keeps the destination only where the source is transparent. Drawing an opaque
        // rectangle with it therefore erases that area of the dim layer.
        mXmode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        mRectSrc = new RectF();
    }

    public void setHighLightView(View v) {
        mHighLightView = v;
    }

    public void setHighLight(boolean isHighLight) {
        mIsHighLight = isHighLight;
    }

    public int getResId() {
        return this.resId;
    }

    public void setTipsViewInfo(int resId, int w, int h, int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
        this.width = w;
        this.height = h;
        this.resId = resId;
    }

    public void setHLightViewInfo(int left, int top, int right, int bottom) {
        this.hlLfet = left;
        this.hlTop = top;
        this.hlRight = right;
        this.hlBottom = bottom;
    }

    public void setIsCanClickDimArea(boolean isCan) {
        this.mIsClickDimArea = isCan;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // createBitmap rejects a zero width or height, so this relies on the view being laid out
        // before its first draw.
        if (null == cvs) { // 先用Bitmap生成一个画布
            mBackBitmap = Bitmap.createBitmap(
                    getWidth(),
                    getHeight(),
                    Bitmap.Config.ARGB_8888);
            cvs = new Canvas(mBackBitmap);
        }
        // 绘制一个透明色
        cvs.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        // 对要操作的图层绘制一个底色
        cvs.drawColor(mPaint.getColor());

        int left = 0;
        int top = 0;
        // The target is used only once it has a non-zero size. Until then the tip is placed at dx,
        // dy from this view's top-left corner and no hole is computed.
        if (mHighLightView != null && mHighLightView.getWidth() != 0 && mHighLightView.getHeight() != 0) {
            int[] location = new int[2];
            mHighLightView.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
            int[] loc1 = new int[2];
            getLocationInWindow(loc1);
            left = location[0] - loc1[0];//以本View左上角为原点
            top = location[1] - loc1[1];
            //遮罩层透明区域尺寸
            mRectSrc.left = left + hlLfet;
            mRectSrc.top = top + hlTop;
            // Example: a target at (100, 300) in this view, 200 px wide, with hlLfet -10 and
            // hlRight 10, gives a hole from x 90 to x 310.
            mRectSrc.right = left + mHighLightView.getWidth() + hlRight;
            mRectSrc.bottom = top + mHighLightView.getHeight() + hlBottom;
            // The tip view is created and added once; later passes only update its background and
            // params. topMargin puts the tip above the target: top 300, height 120 and dy 0 give
            // 180. leftMargin centers the tip on the target's left edge: left 100, width 60 and dx
            // 0 give 70.
            if (null == mTipsView) {
                mTipsView = new View(mContext);
                mTipsView.setBackgroundResource(resId);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                lp.topMargin = top - lp.height + dy;
                lp.leftMargin = left - lp.width / 2 + dx;
                addView(mTipsView, lp);
            } else {
                mTipsView.setBackgroundResource(resId);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTipsView.getLayoutParams();
                lp.width = width;
                lp.height = height;
                lp.topMargin = top - lp.height + dy;
                lp.leftMargin = left - lp.width / 2 + dx;
            }
        } else {
            if (null == mTipsView) {
                mTipsView = new View(mContext);
                mTipsView.setBackgroundResource(resId);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                lp.topMargin = dy;
                lp.leftMargin = dx;
                addView(mTipsView, lp);
            } else {
                mTipsView.setBackgroundResource(resId);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTipsView.getLayoutParams();
                lp.width = width;
                lp.height = height;
                lp.topMargin = dy;
                lp.leftMargin = dx;
            }
        }

        // 设置交集模式，这里设置成DST-OUT模式，目的是挖出两个图层重叠的部分
        mPaint.setXfermode(mXmode);

        // 在透明区域画一个透明的矩形，因为是DST-OUT模式，所以被挖出来了一个矩形区域
        if (mRectSrc != null && cvs != null && mIsHighLight) {
            // With mIsHighLight false the rectangle is not cut, so the whole overlay stays dim,
            // although the tip is still positioned.
            cvs.drawRect(mRectSrc, mPaint);
        }

        // Resetting the mode leaves mPaint a plain color paint between passes.
        mPaint.setXfermode(null);
        // Children such as the tip view are drawn after onDraw, so they appear on top of this dim
        // bitmap.
        canvas.drawBitmap(mBackBitmap, 0, 0, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch inside the target hides the overlay and returns false, so this view does not
        // consume the event.
        if (isTouchHighLightView(ev)) {
            setVisibility(View.GONE);
            return false;
        }
        // With dim-area clicks disabled, every other touch is reported as consumed without
        // reaching children, which blocks the views beneath.
        if (!this.mIsClickDimArea) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Repeats the same checks for events that reach onTouchEvent through
        // super.dispatchTouchEvent, which happens only when dim-area clicks are allowed.
        if (isTouchHighLightView(event)) {
            setVisibility(View.GONE);
            return false;
        }
        if (!this.mIsClickDimArea) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断点击坐标是否落在高亮View内
     */
    private boolean isTouchHighLightView(MotionEvent ev) {
        boolean isTouch = false;
        // Uses the target's plain bounds in this view's coordinates, without the hl* edge amounts,
        // and only while highlighting is on. The event's x and y are already relative to this
        // view.
        if (mHighLightView != null && this.mIsHighLight) {
            int[] location = new int[2];
            mHighLightView.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
            int[] loc = new int[2];
            getLocationInWindow(loc);

            int left = location[0] - loc[0];//以本View左上角为原点
            int top = location[1] - loc[1];

            RectF rect = new RectF(left,
                    top,
                    left + mHighLightView.getWidth(),
                    top + mHighLightView.getHeight());
            isTouch = rect.contains(ev.getX(), ev.getY());
        }
        return isTouch;
    }
}
