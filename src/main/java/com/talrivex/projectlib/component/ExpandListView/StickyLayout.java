/*
 * Collapsible-header container: a vertical LinearLayout that finds two children by the resource
 * names sticky_header and sticky_content and slides both up by as much as the header's height, so
 * the content covers the header, or back down again. onInterceptTouchEvent never takes events
 * itself. It records the touch origin and writes a 0/1 decision into the tag of each first-found
 * ListView under the content. onTouchEvent drags both views on every move and, on release, snaps
 * to collapsed or expanded through smoothScrollByDeltaY. All movement goes through scrollByDeltaY,
 * which clamps positions against the originals captured by initData and keeps mStatus in step.
 */
package com.talrivex.projectlib.component.ExpandListView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.NoSuchElementException;

/**
 * 头部可收缩的 Layout
 * 条件：
 * 需要初始化XML的布局， 可以给线性布局的头部添加id为 sticky_header
 * 内容部分添加id为 sticky_content
 */
public class StickyLayout extends LinearLayout {
    /**
     * 回调接口，用于导航没有接收任何move事件，没有必要拦截此次事件序列
     */
    public interface OnGiveUpTouchEventListener {
        /**
         * Consulted only during a downward vertical move in the collapsed state while the content
         * is still above its original top; returning true turns the tag decision to 1.
         */
        public boolean giveUpTouchEvent(MotionEvent event);
    }
    public static final int STATUS_EXPANDED = 1;
    public static final int STATUS_COLLAPSED = 2;

    private View mHeader;
    private View mContent;
    private OnGiveUpTouchEventListener mGiveUpTouchEventListener;
    /**
     * Original tops and the header's measured height are captured once by initData; scrollByDeltaY
     * clamps between these originals and the originals minus mHeaderHeight.
     */
    private int mOriginalHeaderTop;
    private int mOriginalContentTop;
    private int mHeaderHeight;
    /**
     * initData sets this to 0, so any vertical movement passes the slop checks in
     * onInterceptTouchEvent.
     */
    private int mTouchSlop;
    private int mStatus = STATUS_EXPANDED;
    /**
     * Last pointer position seen by onTouchEvent, used for per-event deltas; the intercept pair
     * instead holds the ACTION_DOWN point, so its deltas accumulate over the whole gesture.
     */
    private int mLastX = 0;
    private int mLastY = 0;
    private int mLastXIntercept = 0;
    private int mLastYIntercept = 0;
    /**
     * Header top as last set by scrollByDeltaY; the release snap and smoothScrollByDeltaY measure
     * from this value rather than from mHeader.getTop().
     */
    private int mHeaderTop;
    private boolean mInitDataSucceed = false;
    /**
     * The newest animation thread; frames posted by an older thread see the mismatch and do
     * nothing.
     */
    private Thread mSmoothScrollThread;

    public StickyLayout(Context context) {
        super(context);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public StickyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Views are looked up on the first gain of window focus, by which time header height and
        // tops are expected to be measured; if the height is still 0, scrollByDeltaY calls
        // initData again.
        if (!hasWindowFocus) {
            return;
        }
        if (mHeader == null || mContent == null) {
            initData();
        }
    }

    private void initData() {
        // Ids are resolved by name at run time, and getIdentifier returns 0 when the app package
        // defines no such id, which leads to the exception below.
        int headerId = getResources().getIdentifier("sticky_header", "id", getContext().getPackageName());
        int contentId = getResources().getIdentifier("sticky_content", "id", getContext().getPackageName());
        if (headerId != 0 && contentId != 0) {
            mHeader = findViewById(headerId);
            mContent = findViewById(contentId);

            mHeaderHeight = mHeader.getMeasuredHeight();
            mOriginalHeaderTop = mHeader.getTop();
            mOriginalContentTop = mContent.getTop();
            mTouchSlop = 0;

            // Success is recorded only for a positive height; until then every scrollByDeltaY call
            // re-runs initData before moving anything.
            if (mHeaderHeight > 0) {
                mInitDataSucceed = true;
            }
        } else {
            throw new NoSuchElementException("Did your view with id \"sticky_header\" or \"sticky_content\" exists?");
        }
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        mGiveUpTouchEventListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An int rather than a boolean because onTouchChild stores it as the ListView's tag.
        int intercepted = 0;
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastXIntercept = x;
                mLastYIntercept = y;
                mLastX = x;
                mLastY = y;
                intercepted = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Deltas run from the ACTION_DOWN point, not from the previous event; moves that
                // are mostly horizontal leave intercepted at 0.
                int deltaX = x - mLastXIntercept;
                int deltaY = y - mLastYIntercept;
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    // 向上滑动
                    if (mStatus == STATUS_EXPANDED && deltaY <= -mTouchSlop) {
                        // expand ---> collapse
                        if (mContent.getTop() + deltaY > mOriginalContentTop - mHeaderHeight || mHeader.getTop() + deltaY > -mHeaderHeight) {
                            // 如果在Mover操作过程中ContentView没有达到指定的位置，
                            // 或者header没有完全隐藏，那么就拦截子View的touch事件，
                            // 不滚动内部View，因为当整个Layout已经move到顶部的时候，需要内部View可以滑动。
                            intercepted = 1;
                        }
                    }
                    // 向下滑动
                    else if (mStatus == STATUS_COLLAPSED && deltaY >= mTouchSlop) {
                        // collapse --> expand
                        // 当Layout的位置没有达到指定位置时，不拦截事件，
                        // 而是由OnTouchEvent中的mContent来处理，如果ListView已经滑动到了顶部，
                        // 当我们继续向下滑动时，那么ListView是无法触发OnTouch事件的，
                        // 这时我们也不应该去拦截事件。应该让其滑动到指定位置。
                        if ((mContent.getTop() + deltaY < mOriginalContentTop || mHeader.getTop() + deltaY < mOriginalHeaderTop)) {
                            // 当累计滑动距离达到mTouchSlop时，检查是否有内部无法滑动的View，
                            // 如果有就拦截滑动事件，并且由自身的onMove方法处理滑动，
                            // 如果不拦截，那么在内部View无法滑动时，当用户把手指放下重新划动的时候，可能会出现跳动现象。
                            if (mGiveUpTouchEventListener != null) {
                                // Only a listener that returns true sets the decision to 1; with
                                // no listener, a downward drag from the collapsed state leaves it
                                // at 0.
                                if (mGiveUpTouchEventListener.giveUpTouchEvent(ev) == true) {
                                    intercepted = 1;
                                }
                            }

                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                intercepted = 0;
                // Clearing the origin means a move that arrives without a new ACTION_DOWN is
                // measured from 0,0.
                mLastYIntercept = mLastXIntercept = 0;
                break;
            }
            default:
                break;
        }
        // 用于导航是否处理touch事件
        onTouchChild(mContent, intercepted);
        // The decision reaches the content only through the ListView tag; this layout's
        // onTouchEvent then runs only for events that no child consumed.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Per-event delta, because mLastY is updated at the end of every call; a positive
                // value moves the header down.
                float deltaY = y - mLastY;
                scrollByDeltaY(deltaY);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 通过滑动距离，判断是显示收起部分View，还是恢复Header
                int destTop = 0;
                // 移动Layout使达到指定位置，如果状态为展开，那么就移动到最顶部，
                // 如果状态为隐藏，那么就移动到使mHeader刚好隐藏的地方
                if (Math.abs(mHeaderTop - mOriginalHeaderTop) > (mHeaderHeight * 0.5)) {
                    // Snap rule: collapse once the header top is more than half its height away
                    // from its original top. For example, with original top 0, height 200 and top
                    // -120, |-120| > 100, so the target becomes -200.
                    destTop = mOriginalHeaderTop - mHeaderHeight;
                    mStatus = STATUS_COLLAPSED;
                } else {
                    destTop= mOriginalHeaderTop;
                    mStatus = STATUS_EXPANDED;
                }
                // Animates from mHeaderTop to destTop over 500 ms; mStatus already holds the
                // target state when the animation starts.
                smoothScrollByDeltaY(destTop, 500);
                break;
        }
        mLastX = x;
        mLastY = y;
        // Returning true keeps the rest of the gesture here once an event has reached this method.
        return true;
    }

    /**
     * 根据滑动距离滚动布局
     * @param deltaY Y方向滑动的距离
     */
    private void scrollByDeltaY(float deltaY) {
        // Retry for the case where window focus arrived before the header had a height.
        if (!mInitDataSucceed) {
            initData();
        }
        // 滑动使下面的ContentView到达顶部，并且Header刚好全部覆盖
        if (mContent.getTop() + deltaY <= mOriginalContentTop - mHeaderHeight || mHeader.getTop() + deltaY <= -mHeaderHeight) {
            // Collapsed clamp. With original tops 0 and 200, height 200, a header at -50 and a
            // delta of -250, the header goes to -200 and the content to 0.
            mHeaderTop = mOriginalHeaderTop - mHeaderHeight;
            int contentTop = mOriginalContentTop - mHeaderHeight;
            mHeader.layout(mHeader.getLeft(), mHeaderTop, mHeader.getRight(), mOriginalHeaderTop);
            // The content keeps its bottom, so raising its top makes it taller by the same amount
            // and it fills the space the header gave up.
            mContent.layout(mContent.getLeft(), contentTop, mContent.getRight(), mContent.getBottom());
            mStatus = STATUS_COLLAPSED;
        } // 向下滑动刚好使ContentView回到原来的位置
        else if (mContent.getTop() + deltaY >= mOriginalContentTop || mHeader.getTop() + deltaY >= mOriginalHeaderTop) {
            // Expanded clamp: both views return to the tops captured by initData.
            mHeaderTop = mOriginalHeaderTop;
            int contentTop = mOriginalContentTop;
            int headerBottom = mOriginalHeaderTop + mHeaderHeight;
            mHeader.layout(mHeader.getLeft(), mOriginalHeaderTop, mHeader.getRight(), headerBottom);
            mContent.layout(mContent.getLeft(), contentTop, mContent.getRight(), mContent.getBottom());
            mStatus = STATUS_EXPANDED;
        } // 正常滑动
        else {
            // Free move: both tops shift by deltaY truncated toward zero, so a header at -50 moved
            // by -7.5 lands at -57.
            mHeaderTop = (int) (mHeader.getTop() + deltaY);
            int contentTop = (int) (mContent.getTop() + deltaY);
            int headerBottom = (int) (mHeader.getBottom() + deltaY);
            mHeader.layout(mHeader.getLeft(), mHeaderTop, mHeader.getRight(), headerBottom);
            mContent.layout(mContent.getLeft(), contentTop, mContent.getRight(), mContent.getBottom());
            // Any position between the two clamps counts as expanded.
            mStatus = STATUS_EXPANDED;
        }
    }

    /**
     * 查询是否有子View可以直接滑动
     * @param v 具有滑动处理的View
     */
    private void onTouchChild(View v, int intercept) {
        // Descends through nested ViewGroups and stops at the first ListView on each branch;
        // anything below a ListView, and any child that is not a ViewGroup, is left untouched.
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            if (v instanceof ListView) {
                // 找到消耗滑动的View
                v.setTag(intercept);
            } else {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    onTouchChild(childView, intercept);
                }
            }
        }
    }

    /**
     * 关闭子View的裁剪，并测量其中可滑动的ListView
     * @param v 具有滑动处理的View
     */
    private void layoutChild(View v, int widthMeasureSpec, int heightMeasureSpec) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            // Clipping is turned off on every ViewGroup on the way to the ListView, so content
            // that is moved or stretched past its parent's bounds stays visible.
            viewGroup.setClipChildren(false);// 允许子View超出父View
            // The ListView is measured with this layout's own specs, and its own children are not
            // visited.
            if (v instanceof ListView) {
                // 找到消耗滑动的View
                measureChild(v, widthMeasureSpec, heightMeasureSpec);
            } else {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    layoutChild(childView, widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before initData runs, mContent is null, and instanceof makes layoutChild do nothing.
        layoutChild(mContent, widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 移动到指定的位置，平滑的移动
     * @param destTop 最终default top的位置
     * @param duration 移动所需要的时间，单位为毫秒
     */
    private void smoothScrollByDeltaY(int destTop, long duration) {
        // Splits the remaining distance into equal float steps: for 500 ms, frameCount is 15 + 1 =
        // 16, so a distance of -120 gives steps of -7.5.
        final int distance = destTop - mHeaderTop;
        final int frameCount = (int) (duration / 1000f * 30f) + 1;
        final float partation = (float) distance / frameCount;
        final int target = destTop;
        final Thread smoothScrollThread = new Thread("Thread#smoothScrollByDeltaY") {

            @Override
            public void run() {
                final Thread self = this;
                // The worker thread only schedules the frames; each one is posted to the UI thread
                // 5 ms after the previous one, so every view change happens on the UI thread.
                for (int i = 0; i < frameCount; ++i) {
                    final boolean last = i == frameCount - 1;
                    post(new Runnable() {

                        @Override
                        public void run() {
                            // A newer call has replaced mSmoothScrollThread, so this stale frame
                            // is dropped and two animations do not move the views together.
                            if (mSmoothScrollThread != self) {
                                return;
                            }
                            // The last frame moves by whatever remains to target, so the header
                            // ends on target instead of drifting by the truncation of earlier
                            // steps.
                            scrollByDeltaY(last ? target - mHeaderTop : partation);
                        }
                    });
                    try {
                        sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
        };
        // Assigned before start, so the first posted frame already passes the identity check.
        mSmoothScrollThread = smoothScrollThread;
        smoothScrollThread.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int destTop = 0;
        if (mStatus == STATUS_COLLAPSED) {
            destTop = -mHeaderHeight;
        } else {
            destTop = mOriginalHeaderTop;
        }
        // Acts only when the header's top contradicts mStatus, for example after super.onLayout
        // has put the children back at their LinearLayout positions.
        if (mHeader != null && ((mHeader.getTop() >= mOriginalHeaderTop && mStatus == STATUS_COLLAPSED)
            || (mHeader.getTop() <= -mHeaderHeight && mStatus == STATUS_EXPANDED))) {
            scrollByDeltaY(destTop);
        }
    }
}
