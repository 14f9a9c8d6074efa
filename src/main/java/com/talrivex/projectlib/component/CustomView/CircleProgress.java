/*
 * A round progress view that draws a grey full circle and a main arc growing clockwise from twelve
 * o'clock, up to mEndProgress. Past that mark, a sub arc in a second colour shows the remainder.
 * Touch down and drag turn the touch angle around the centre into progress through setAngle and
 * setProgress, which notify an OnSeekChangeListener. CartoomEngine animates the bar: a Timer posts
 * ticks to a Handler, which raises progress by one per tick. While a run is active, the engine
 * temporarily replaces mMaxProgress and mEndProgress with tick-based values and restores them when
 * the run stops or is cleared.
 */
package com.talrivex.projectlib.component.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talrivex.projectlib.R;

import java.util.Timer;
import java.util.TimerTask;

public class CircleProgress extends View {
    /**
     * 默认值
     */
    private static final int DEFAULT_PAINT_COLOR = 0xFFFFCC00;
    private static final int DEFAULT_PAINT_WIDTH = 10;
    private static final boolean DEFAULT_FILL_MODE = true;
    private static final int DEFAULT_MAX_VALUE = 100;
    private static final int DEFAULT_INSIDE_VALUE = 0;

    /**
     * 圆形滚动条属性类: 定义圆形滚动条的样式参数
     */
    class CircleAttribute {
        /**
         * 作图区域
         */
        public RectF mRoundOval = new RectF();
        /**
         * 两个圆形进度参数 Fill or Stroke
         */
        public boolean mBRoundPaintsFill = true;
        /**
         * 当此值不为0时,表示Padding值无效
         */
        public int mSidePaintInterval = 0;
        /**
         * 画笔宽度
         */
        public int mPaintWidth = 0;
        /**
         * 画笔颜色色
         */
        public int mPaintColor = DEFAULT_PAINT_COLOR;
        /**
         * 背景色
         */
        public int mBackColor = 0xff888888;
        /**
         * 绘制初始位置
         */
        public int mDrawPos = -90;
        /**
         * 进度条形曲线
         */
        public Paint mMainPaints = null;
        /**
         * The sub paint draws the part of progress beyond mEndProgress; the bottom paint draws the
         * full background circle.
         */
        public Paint mSubPaint = null;
        public Paint mBottomPaint = null;

        /**
         * All three paints start anti-aliased in FILL style with width 0; the main and sub paints
         * use DEFAULT_PAINT_COLOR and the bottom paint uses the grey back colour.
         */
        public CircleAttribute() {
            mMainPaints = new Paint();
            mMainPaints.setAntiAlias(true);
            mMainPaints.setStyle(Paint.Style.FILL);
            mMainPaints.setStrokeWidth(mPaintWidth);
            mMainPaints.setColor(mPaintColor);

            mSubPaint = new Paint();
            mSubPaint.setAntiAlias(true);
            mSubPaint.setStyle(Paint.Style.FILL);
            mSubPaint.setStrokeWidth(mPaintWidth);
            mSubPaint.setColor(mPaintColor);

            mBottomPaint = new Paint();
            mBottomPaint.setAntiAlias(true);
            mBottomPaint.setStyle(Paint.Style.FILL);
            mBottomPaint.setStrokeWidth(mPaintWidth);
            mBottomPaint.setColor(mBackColor);
        }

        /**
         * Keeps mPaintWidth in step with the stroke widths, because autoFix insets the oval by
         * half of it.
         */
        public void setPaintWidth(int lWidth) {
            mPaintWidth = lWidth;
            mMainPaints.setStrokeWidth(lWidth);
            mSubPaint.setStrokeWidth(lWidth);
            mBottomPaint.setStrokeWidth(lWidth);
        }

        /**
         * Only the main paint's colour changes; the mPaintColor field keeps its default.
         */
        public void setPaintColor(int lColor) {
            mMainPaints.setColor(lColor);
        }

        public void setSubPaintColor(int lColor) {
            mSubPaint.setColor(lColor);
        }

        public void setBackColor(int lColor) {
            mBottomPaint.setColor(lColor);
        }

        /**
         * Fill mode draws solid pie slices and stroke mode draws rings as thick as the paint
         * width; mBRoundPaintsFill is also passed to drawArc in onDraw as its useCenter flag.
         */
        public void setFill(boolean bFill) {
            mBRoundPaintsFill = bFill;
            if (bFill) {
                mMainPaints.setStyle(Paint.Style.FILL);
                mSubPaint.setStyle(Paint.Style.FILL);
                mBottomPaint.setStyle(Paint.Style.FILL);
            } else {
                mMainPaints.setStyle(Paint.Style.STROKE);
                mSubPaint.setStyle(Paint.Style.STROKE);
                mBottomPaint.setStyle(Paint.Style.STROKE);
            }
        }

        /**
         * 根据尺寸设置作图区域
         *
         * @param iWidth  宽
         * @param iHeight 高
         */
        public void autoFix(int iWidth, int iHeight) {
            // The oval is inset by half the stroke so that a stroke centred on it stays inside the
            // view. Example: a 200×200 view with paint width 10, interval 0 and no padding gives
            // (5,5,195,195); an interval of 8 gives (13,13,187,187) whatever the padding is.
            if (mSidePaintInterval != 0) {
                mRoundOval.set(mPaintWidth / 2 + mSidePaintInterval, mPaintWidth / 2 + mSidePaintInterval, iWidth
                        - mPaintWidth / 2 - mSidePaintInterval, iHeight - mPaintWidth / 2 - mSidePaintInterval);
            } else {
                int sl = getPaddingLeft();
                int sr = getPaddingRight();
                int st = getPaddingTop();
                int sb = getPaddingBottom();
                mRoundOval.set(mPaintWidth / 2 + sl, mPaintWidth / 2 + st, iWidth - sr - mPaintWidth / 2, iHeight - sb - mPaintWidth / 2);
            }
        }
    }

    /**
     * 样式及相关数据
     */
    private CircleAttribute mCircleAttribute = null;
    // 主进度条当前进度
    private float mMainCurProgress;
    // 最大进度
    private float mMaxProgress;
    // 当前次进度
    private float mEndProgress;
    private boolean mIsAllowTouch = true;
    private Drawable mBackgroundPicture;
    private float markPointX;
    private float markPointY;

    private float cx;
    private float cy;
    private float progressPercent;

    /**
     * IS_USEROP marks the next progress change as made by the user, and CALLED_FROM_ANGLE stops
     * setProgress from calling back into setAngle; setProgress resets both.
     */
    private boolean IS_PRESSED = false;
    private boolean IS_USEROP = false;
    private float angle = 0;
    private boolean CALLED_FROM_ANGLE = false;

    public CircleProgress(Context context) {
        super(context);
        defaultParam();
    }

    /**
     * The paint width attribute is applied only in stroke mode, so in fill mode the width stays 0
     * and autoFix adds no stroke inset.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultParam();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        mMaxProgress = DEFAULT_MAX_VALUE;
        mEndProgress = DEFAULT_MAX_VALUE;
        // 是否设置填充模式 绘图参数用到
        boolean bFill = a.getBoolean(R.styleable.CircleProgressBar_fill, DEFAULT_FILL_MODE);
        // 画笔宽度 绘图参数用到
        int paintWidth = a.getInt(R.styleable.CircleProgressBar_Paint_Width, DEFAULT_PAINT_WIDTH);

        mCircleAttribute.setFill(bFill);
        if (!bFill) {
            mCircleAttribute.setPaintWidth(paintWidth);
        }

        // 前景色
        int paintColor = a.getColor(R.styleable.CircleProgressBar_Paint_Color, 0xFFFFCC00);
        mCircleAttribute.setPaintColor(paintColor);
        // 次级颜色
        int subPaintColor = a.getColor(R.styleable.CircleProgressBar_Sub_Paint_Color, 0xFFFFCC00);
        mCircleAttribute.setSubPaintColor(subPaintColor);

        // 背景颜色
        int backColor = a.getColor(R.styleable.CircleProgressBar_Back_Color, 0xff888888);
        mCircleAttribute.setBackColor(backColor);
        // 控件内距
        mCircleAttribute.mSidePaintInterval = a.getInt(R.styleable.CircleProgressBar_Inside_Interval, DEFAULT_INSIDE_VALUE);

        // After recycle the TypedArray must not be read again, so every attribute is read above.
        a.recycle();
    }

    /**
     * Both constructors call this first, because the attribute code writes into mCircleAttribute.
     * Progress starts at 0 of 100 with the end mark at 100, so no sub arc shows by default.
     */
    private void defaultParam() {
        mCircleAttribute = new CircleAttribute();
        mCartoomEngine = new CartoomEngine();
        mMaxProgress = DEFAULT_MAX_VALUE;
        mEndProgress = DEFAULT_MAX_VALUE;
        mMainCurProgress = 0;
    }

    /**
     * 尺寸测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The same width is resolved for both dimensions, so the view tends to be square; a
        // background drawable's minimum width replaces the spec size, and the cached background
        // also tells onDraw to skip the grey circle.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mBackgroundPicture = this.getBackground();
        if (mBackgroundPicture != null) {
            width = mBackgroundPicture.getMinimumWidth();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(width, heightMeasureSpec));
    }

    /**
     * 当视图尺寸发生改变时
     *
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval and its centre are recomputed on every size change; cx and cy are the point
        // that touch angles are measured from.
        mCircleAttribute.autoFix(w, h);
        cx = mCircleAttribute.mRoundOval.centerX();
        cy = mCircleAttribute.mRoundOval.centerY();
    }

    /**
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 无制定背景时恢复原有机制
        if (mBackgroundPicture == null) {
            // 画背景
            canvas.drawArc(mCircleAttribute.mRoundOval, 0, 360, mCircleAttribute.mBRoundPaintsFill,
                    mCircleAttribute.mBottomPaint);
        }

        // mainProcess
        float mMainProcess = mMainCurProgress < mEndProgress ? mMainCurProgress : mEndProgress;
        // The main arc shows progress capped at mEndProgress and the sub arc shows the rest, both
        // measured from mDrawPos of -90, which is twelve o'clock. Example: with max 100, end 70
        // and progress 85, the main sweep is 252° and the sub sweep is 54°, starting at 162°; with
        // progress 40 the main sweep is 144° and there is no sub arc.
        float mMainFloatPercent = mMainProcess / mMaxProgress;
        float mMainSweepAngle = 360 * mMainFloatPercent;

        canvas.drawArc(mCircleAttribute.mRoundOval, mCircleAttribute.mDrawPos, mMainSweepAngle, mCircleAttribute.mBRoundPaintsFill,
                mCircleAttribute.mMainPaints);

        // subProcess
        float mSubProcess = mMainCurProgress > mEndProgress ? (mMainCurProgress - mEndProgress) : 0;
        float mSubFloatPercent = mSubProcess / mMaxProgress;
        float mSubSweepAngle = 360 * mSubFloatPercent;

        canvas.drawArc(mCircleAttribute.mRoundOval, mCircleAttribute.mDrawPos + mMainSweepAngle, mSubSweepAngle,
                mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mSubPaint);

    }

    /**
     * 进度条变化接口定义
     */
    public interface OnSeekChangeListener {
        /**
         * 进度改变事件
         *
         * @param view        视图
         * @param curProgress 记录值
         * @param isUserOp    用户操作
         */
        public void onProgressChange(CircleProgress view, float curProgress, boolean isUserOp);

        /**
         * 停止动画事件
         */
        void onStopProgressChangeCartoom();
    }

    /**
     * 注册事件变量
     */
    private OnSeekChangeListener mListener;

    public OnSeekChangeListener getmListener() {
        return mListener;
    }

    public void setmListener(OnSeekChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * **** 动画引擎相关设计
     */

    class CartoomEngine {
        /**
         * Created together with the view, so ticks are handled on the thread that constructed it;
         * each tick adds 1 and stops the run once the rescaled maximum is reached.
         */
        public Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case TIMER_ID:
                        if (mBCartoom) {
                            mCurFloatProcess += 1.0;
                            setMainProgress(mCurFloatProcess);
                            if (mCurFloatProcess >= mMaxProgress) {
                                stopCartoom();
                            }
                        }
                        break;
                }
                return false;
            }
        });

        private static final int TIMER_ID = 16;
        public boolean mBCartoom = false;

        // 定时器，用于启动动画
        public Timer mTimer;

        public float mSaveMax = 0;
        public float mSaveEnd = 0;
        // 时间间隔
        public int mTimerInterval = 50;
        // time/timerInterval
        public float mCurFloatProcess = 0;

        /**
         * Runs on the Timer's own thread and only posts TIMER_ID, leaving every progress change to
         * the Handler.
         */
        class MyTimerTask extends TimerTask {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage(TIMER_ID);
                msg.sendToTarget();
            }
        }

        // 启动计时器
        public MyTimerTask mTimerTask;

        /**
         * @param time
         */
        public synchronized void startCartoom(int time) {
            // Ignored when time is not positive or a run is already active. With the 50 ms
            // interval and time 3, the maximum becomes 1000/50×3 = 60 ticks, so the run lasts 3 s
            // and time is in seconds; an end mark of 70 out of 100 becomes 42.
            if (time > 0 && !mBCartoom) {
                mBCartoom = true;
                setMainProgress(0);
                // 保存数据
                mSaveMax = mMaxProgress;
                mSaveEnd = mEndProgress;
                mMaxProgress = 1000.0F / mTimerInterval * time;
                mEndProgress = mSaveEnd / mSaveMax * mMaxProgress;
                mCurFloatProcess = 0;
                mTimerTask = new MyTimerTask();
                if (mTimer == null) {
                    mTimer = new Timer();
                }
                // First tick after one interval, then one every interval. The Timer is created per
                // run and cancelled when the run ends, and each run gets a new task.
                mTimer.schedule(mTimerTask, mTimerInterval, mTimerInterval);
            }
        }

        /**
         * Restores the saved maximum and end mark, fills the bar to the maximum, cancels the timer
         * and only then notifies the listener.
         */
        public synchronized void stopCartoom() {
            mBCartoom = false;
            mMaxProgress = mSaveMax;
            mEndProgress = mSaveEnd;
            setMainProgress(mMaxProgress);
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mListener != null) {
                mListener.onStopProgressChangeCartoom();
            }
        }

        /**
         * Unlike stopCartoom, this resets progress to 0 and notifies no one; the saved values are
         * restored only during an active run, because before the first run they are still 0.
         */
        public synchronized void clearCartoom() {
            if (mBCartoom) {
                mMaxProgress = mSaveMax;
                mEndProgress = mSaveEnd;
            }
            mBCartoom = false;
            setMainProgress(0);
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    }

    private CartoomEngine mCartoomEngine;

    /**
     * 设置主进度
     *
     * @param curProgress
     */
    public synchronized void setMainProgress(float curProgress) {
        // Clamps to the range [0, mMaxProgress] and redraws: with a maximum of 100, -5 becomes 0
        // and 130 becomes 100. The animation uses this, not setProgress.
        mMainCurProgress = curProgress;
        if (mMainCurProgress < 0)
            mMainCurProgress = 0;
        if (mMainCurProgress > mMaxProgress)
            mMainCurProgress = mMaxProgress;
        invalidate();
    }

    /**
     * 获取主进度
     *
     * @return
     */
    public synchronized float getMainProgress() {
        return mMainCurProgress;
    }

    /**
     * time is in seconds, as traced in the engine's startCartoom.
     */
    public void startCartoom(int time) {
        mCartoomEngine.startCartoom(time);
    }

    /**
     * 停止动画
     */
    public void clearCartoom() {
        mCartoomEngine.clearCartoom();
    }

    /**
     * 触摸拖动设置进度
     *
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch allowed, every action returns true so the view keeps the whole gesture; down
        // and move set progress, while up only clears the pressed flag.
        if (!mIsAllowTouch)
            return super.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved(x, y, false);
                break;
            case MotionEvent.ACTION_MOVE:
                moved(x, y, false);
                break;
            case MotionEvent.ACTION_UP:
                moved(x, y, true);
                break;

            default:
                break;
        }
        return true;
    }

    private void moved(float x, float y, boolean b) {
        float distance = (float) Math.sqrt(Math.pow(x - cx, 2) + Math.pow(y - cy, 2));
        if (!b) {
            IS_PRESSED = true;
            // IS_USEROP is set before setAngle so that the listener call it triggers reports a
            // user change.
            IS_USEROP = true;

            markPointX = x;
            markPointY = y;

            // atan2(x−cx, cy−y) measures clockwise from twelve o'clock: a touch straight above the
            // centre gives 0°, straight right 90°, straight below 180° and straight left 270°,
            // after adding 360 and taking the remainder.
            float angle = (float) (Math.toDegrees(Math.atan2(x - cx, cy - y)) + 360);

            angle = angle % 360;
            if (angle < 0) {
                angle = (float) ((2 * Math.PI) + angle);
            }

            setAngle(angle);

            invalidate();
        } else {
            IS_PRESSED = false;
            invalidate();
        }
    }

    public void setAngle(float mAngle) {
        angle = mAngle;
        // Converts the angle to a share of mMaxProgress: 90° with a maximum of 100 gives 25 and a
        // progressPercent of 25. CALLED_FROM_ANGLE is set so setProgress does not convert back.
        float newPercent = (angle / 360) * 100;
        float donePercent = (newPercent / 100) * mMaxProgress;
        progressPercent = Math.round(newPercent);
        CALLED_FROM_ANGLE = true;
        setProgress(donePercent);

    }

    public void setProgress(float mProgress) {
        // An unchanged value does nothing, not even a listener call, and the value is not clamped.
        // An outside call converts the value to an angle and goes through setAngle, whose inner
        // setProgress sees the same value and only resets the flags, so the listener fires once;
        // with max 100, setProgress(50) gives angle 180 and progressPercent 50.
        if (this.mMainCurProgress != mProgress) {
            this.mMainCurProgress = mProgress;
            if (!CALLED_FROM_ANGLE) {
                float newPercent = (this.mMainCurProgress / mMaxProgress) * 100;
                float newAngle = (newPercent / 100) * 360;
                setAngle(newAngle);
                this.progressPercent = newPercent;
            }
            if (mListener != null) {
                mListener.onProgressChange(this, this.mMainCurProgress, IS_USEROP);
            }
        }
        // The flags are cleared even when the value did not change, so each one applies to a
        // single call.
        IS_USEROP = false;
        CALLED_FROM_ANGLE = false;
    }

    /**
     * Changes the scale without clamping the stored progress.
     */
    public void setMaxProgress(float mMax) {
        this.mMaxProgress = mMax;
    }

    public void setEndProgress(float fEndProgress) {
        this.mEndProgress = fEndProgress;
    }

}
