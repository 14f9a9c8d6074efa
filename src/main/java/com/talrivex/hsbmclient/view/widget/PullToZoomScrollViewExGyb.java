/*
 * Builds a ScrollView holding a vertical column whose first item is the header frame and whose
 * later items are content views added by callers. Whenever the scroll offset changes, the listener
 * learns the header's height and how far its bottom edge sits from this view's top. When the touch
 * drags down with the scroll view at its top, pullZoom grows the header by half the drag; on
 * release or cancel it restores the height given to setHeaderLayoutParams.
 */
package com.talrivex.hsbmclient.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 可下拉放大头部的滚动视图：头部（放大视图在下，头部视图在上）和内容放在同一个ScrollView中，
 * 滚动时回调头部底边的位置，下拉到顶时拉高头部，松手复原
 */
public class PullToZoomScrollViewExGyb extends FrameLayout {

    public interface OnChangeTitleListener {
        /**
         * @param maxDistance      头部高度
         * @param scrollY          头部底边相对本视图顶部的位置
         * @param isUp             是否向上滚动
         * @param screenHeight     本视图高度
         * @param mHeaderContainer 头部容器
         */
        void onScroll(int maxDistance, float scrollY, boolean isUp, int screenHeight, FrameLayout mHeaderContainer);
    }

    private ScrollView mRootView;
    private LinearLayout mContentContainer;
    private FrameLayout mHeaderContainer;
    /**
     * Resting header height from setHeaderLayoutParams; zero or less, which includes the negative
     * wrap and match constants, turns the pull zoom off.
     */
    private int mHeaderHeight;
    /**
     * Touch Y that the pull is measured from: set by down and other non-move events and never
     * during moves, so each pull is the whole drag since then; -1 means unset.
     */
    private float mLastY = -1;
    private OnChangeTitleListener mListener;

    public PullToZoomScrollViewExGyb(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (mListener != null) {
                    // The scrollY passed is the header bottom minus the scroll offset; e.g. a
                    // 600px header scrolled by 250 gives 350. isUp is true when the offset grew.
                    mListener.onScroll(mHeaderContainer.getHeight(), mHeaderContainer.getBottom() - t, t > oldt,
                            PullToZoomScrollViewExGyb.this.getHeight(), mHeaderContainer);
                }
            }
        };
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mContentContainer.addView(mHeaderContainer);
        mRootView.addView(mContentContainer);
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Returning true consumes the move, so the scroll view does not scroll while the header is
        // being stretched.
        mRootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return pullZoom(event);
            }
        });
    }

    public void setHeaderView(View headerView) {
        mHeaderContainer.addView(headerView);
    }

    public void setZoomView(View zoomView) {
        // Index 0 puts the zoom view beneath the header view, filling the frame, so it stretches
        // when the frame grows.
        mHeaderContainer.addView(zoomView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        mContentContainer.addView(contentView);
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        // The height is kept as the resting height that a release restores.
        mHeaderHeight = layoutParams.height;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    public void setOnChangeTitleListener(OnChangeTitleListener listener) {
        mListener = listener;
    }

    public View getPullRootView() {
        return mRootView;
    }

    /**
     * 在顶部继续下拉时按下拉距离的一半拉高头部，松手时复原
     */
    private boolean pullZoom(MotionEvent event) {
        if (mHeaderHeight <= 0) {
            return false;
        }
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = event.getY();
                }
                // Half the drag since the start point; e.g. a 200px drag grows the header by 100.
                int pull = (int) ((event.getY() - mLastY) / 2);
                // Only at the scroll top and only for downward drags; otherwise the event goes on
                // to the scroll view.
                if (mRootView.getScrollY() == 0 && pull > 0) {
                    params.height = mHeaderHeight + pull;
                    mHeaderContainer.setLayoutParams(params);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // Resets only when a pull changed the height, avoiding a needless layout pass.
                if (params.height != mHeaderHeight) {
                    params.height = mHeaderHeight;
                    mHeaderContainer.setLayoutParams(params);
                }
                return false;
            default:
                mLastY = event.getY();
                return false;
        }
    }
}
