// Stand-in for LoadingViewFinal's pull-to-refresh frame (cn.finalteam.loadingviewfinal), which no
// registry serves. Written from the app's list screens: pulling the content down from its top by
// the header's height, or autoRefresh(), calls the refresh listener; the content stays pulled
// down until the screen calls onRefreshComplete().
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {

    /** How far the content must be pulled to refresh; it stays this far down while refreshing. */
    protected final int headerHeight;
    /** A view of a subclass above the content, moved with it; null for none. */
    protected View header;
    private final int touchSlop;
    private OnDefaultRefreshListener refreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;
    private int offset;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnDefaultRefreshListener listener) {
        refreshListener = listener;
    }

    /** Starts a refresh as a full pull would, also while one is running. */
    public void autoRefresh() {
        refreshing = true;
        moveTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefreshBegin(this);
        }
    }

    boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            moveTo(0);
            onRefreshDone();
        }
    }

    /** Called when a refresh has completed. */
    protected void onRefreshDone() {
    }

    /** Called when the content moves or the refresh state changes. */
    protected void onPositionChanged(int offset, boolean refreshing) {
    }

    private void moveTo(int y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(child == header ? y - headerHeight : y);
        }
        onPositionChanged(offset, refreshing);
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && ev.getY() - downY > touchSlop && contentAtTop()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return !refreshing;
            case MotionEvent.ACTION_MOVE:
                float pulled = ev.getY() - downY;
                if (!pulling && !refreshing && pulled > touchSlop) {
                    pulling = true;
                }
                if (pulling) {
                    // The content follows the finger at half its speed.
                    moveTo(Math.max(0, (int) (pulled / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= headerHeight) {
                        autoRefresh();
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
