package com.talrivex.projectlib.component.GridView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * A GridView whose cells are reordered by dragging: a long press lifts the cell (its adapter, a
 * DragGridBaseAdapter, hides it and a translucent copy follows the finger), each cell the finger
 * moves over swaps place with it through reorderItems, and release drops it. Near the top or
 * bottom edge the grid scrolls while dragging.
 */
public class DragGridView extends GridView {

    /** Distance from the top or bottom edge, in px, within which dragging scrolls the grid. */
    private static final int SCROLL_EDGE = 60;
    private static final int SCROLL_STEP = 20;

    protected boolean isDrag = false;
    /** The finger's position while dragging, in this view's coordinates. */
    protected int moveX;
    protected int moveY;
    protected Handler mHandler = new Handler();
    /** One auto-scroll step; autoScroll posts it again while the finger stays near an edge. */
    protected Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            autoScroll();
        }
    };

    private int mDragPosition = INVALID_POSITION;
    private int downX;
    private int downY;
    private int offsetX;
    private int offsetY;
    private Bitmap mDragBitmap;
    private final Paint mDragPaint = new Paint();
    private final int touchSlop;

    private final Runnable mLongClickRunnable = new Runnable() {
        @Override
        public void run() {
            View cell = getChildAt(mDragPosition - getFirstVisiblePosition());
            if (cell == null || !(getAdapter() instanceof DragGridBaseAdapter)) {
                return;
            }
            isDrag = true;
            mDragBitmap = Bitmap.createBitmap(Math.max(1, cell.getWidth()), Math.max(1, cell.getHeight()), Bitmap.Config.ARGB_8888);
            cell.draw(new Canvas(mDragBitmap));
            offsetX = downX - cell.getLeft();
            offsetY = downY - cell.getTop();
            moveX = downX;
            moveY = downY;
            ((DragGridBaseAdapter) getAdapter()).setHideItem(mDragPosition);
            invalidate();
        }
    };

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDragPaint.setAlpha(180);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                mDragPosition = pointToPosition(x, y);
                if (mDragPosition != INVALID_POSITION) {
                    mHandler.postDelayed(mLongClickRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrag) {
                    moveX = x;
                    moveY = y;
                    swapWithCellUnder(x, y);
                    mHandler.removeCallbacks(mScrollRunnable);
                    mHandler.post(mScrollRunnable);
                    invalidate();
                    return true;
                }
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    mHandler.removeCallbacks(mLongClickRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(mLongClickRunnable);
                if (isDrag) {
                    // The grid's own touch handling is cancelled, so the release is no click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    stopDrag();
                    return true;
                }
                break;
        }
        return isDrag || super.onTouchEvent(ev);
    }

    private void swapWithCellUnder(int x, int y) {
        int position = pointToPosition(x, y);
        if (position != INVALID_POSITION && position != mDragPosition) {
            DragGridBaseAdapter adapter = (DragGridBaseAdapter) getAdapter();
            adapter.reorderItems(mDragPosition, position);
            adapter.setHideItem(position);
            mDragPosition = position;
        }
    }

    private void stopDrag() {
        isDrag = false;
        mHandler.removeCallbacks(mScrollRunnable);
        ((DragGridBaseAdapter) getAdapter()).setHideItem(INVALID_POSITION);
        if (mDragBitmap != null) {
            mDragBitmap.recycle();
            mDragBitmap = null;
        }
        invalidate();
    }

    /**
     * Scrolls the grid one step while the dragged cell is near its top or bottom edge, swapping
     * with the cell that comes under it, and repeats until it leaves the edge or the drag ends.
     */
    protected void autoScroll() {
        if (!isDrag) {
            return;
        }
        int step = 0;
        if (moveY > getHeight() - SCROLL_EDGE) {
            step = SCROLL_STEP;
        } else if (moveY < SCROLL_EDGE) {
            step = -SCROLL_STEP;
        }
        if (step == 0) {
            mHandler.removeCallbacks(mScrollRunnable);
            return;
        }
        smoothScrollBy(step, 10);
        swapWithCellUnder(moveX, moveY);
        mHandler.postDelayed(mScrollRunnable, 25);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isDrag && mDragBitmap != null) {
            canvas.drawBitmap(mDragBitmap, moveX - offsetX, moveY - offsetY, mDragPaint);
        }
    }
}
