/*
 * ListView that slides an external header view, given through setStickyView, together with itself.
 * While the first item is visible, or on upward moves, touch moves slide both by as much as one
 * header height, and release snaps them to collapsed or expanded through a frame-posting
 * animation. Current tops live in mHeaderTop and mContentTop, and onLayout reapplies them so the
 * list's own layout passes keep the slide. The first layout starts collapsed.
 */
package com.talrivex.projectlib.component.ListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 配合滑动头部可以收缩的 ListView
 * 共用顶部可滑动的View
 */
public class StickyHeaderListView extends XPinnedHeaderListView {
	public static final int STATUS_EXPANDED = 1;
	public static final int STATUS_COLLAPSED = 2;

	private View mHeader;
	private View mContent;
	private int mOriginalHeaderTop; // 头部初始位置
	private int mOriginalContentTop; // 内容部分初始位置
	private int mHeaderHeight; // 头部总高度
	private int mStatus = STATUS_EXPANDED;// 默认为打开
	private int mLastY = 0;
	private int mHeaderTop; // 头部当前位置
	private int mContentTop; // 内容当前位置
	private boolean mInitDataSucceed = false;
	private Thread mSmoothScrollThread;

	public StickyHeaderListView(Context context) {
		super(context);
	}

	public StickyHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Must run before the first layout, because onLayout reaches initData, which reads the
	 * header's height and top.
	 */
	public void setStickyView(View stickyView) {// 需要在Activity初始化的时候调用 传入填充滑动区域的View
		mHeader = stickyView;
		mContent = this;
	}

	/** 初始化数据之后才能滑动 */
	private void initData() {
		// Captures the originals once; the current positions start out equal to them.
		mHeaderHeight = mHeader.getMeasuredHeight();
		mOriginalHeaderTop = mHeader.getTop();
		mHeaderTop = mOriginalHeaderTop;
		mOriginalContentTop = mContent.getTop();
		mContentTop = mOriginalContentTop;

		if (mHeaderHeight > 0) {
			mInitDataSucceed = true;
		}
	}

	public boolean onTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		int y = (int) ev.getY();

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = y;
				intercept = true;
				break;
			case MotionEvent.ACTION_MOVE: {
				float deltaY = y - mLastY;// 滑动距离
				// The header moves only while item 0 is visible or the finger moves up; otherwise
				// mLastY follows the finger, so a later header move starts from a zero delta.
				if(getFirstVisiblePosition()==0 || deltaY<=0){// 第一个可见元素是第一个元素，或者向上滑动时，滚动头部
					// deltaY is measured from mLastY, which this branch leaves unchanged; the
					// event is consumed only for a free move between the clamps, and at either
					// clamp it falls through to normal ListView scrolling.
					intercept = scrollByDeltaY(deltaY) == 1;// 根据偏移量滚动 +表示下滑 -表示上滑
				} else {
					mLastY = y;
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// 通过滑动距离判断是隐藏view还是显示View
				intercept = false;
				mLastY = 0;
				// Snaps only while item 0 is visible; past that, the header stays where it is.
				if(getFirstVisiblePosition()==0){
					int destTop = 0;
					if (Math.abs(mHeaderTop - mOriginalHeaderTop) > (mHeaderHeight * 0.5)) {
						destTop = mOriginalHeaderTop - mHeaderHeight;
						mStatus = STATUS_COLLAPSED;
					} else {
						destTop = mOriginalHeaderTop;
						mStatus = STATUS_EXPANDED;
					}
					smoothScrollByDeltaY(destTop, 500);
				}

				break;
		}
		return intercept?true:super.onTouchEvent(ev);

	}


	/**
	 * 根据滑动距离滚动布局
	 * @param deltaY Y方向滑动的距离
	 * @return 1 表示在头部拦截滑动事件
	 */
	private int scrollByDeltaY(float deltaY) {
		int intercept = 0;
		if (!mInitDataSucceed) {
			initData();
		}
		// 滑动使下面的ContentView到达顶部，并且Header刚好全部覆盖
		if (mContentTop + deltaY <= mOriginalContentTop - mHeaderHeight || mHeaderTop + deltaY <= -mHeaderHeight) {
			mHeaderTop = mOriginalHeaderTop - mHeaderHeight;
			mContentTop = mOriginalContentTop - mHeaderHeight;
			int headerBottom = mOriginalHeaderTop;
			mHeader.layout(mHeader.getLeft(), mHeaderTop, mHeader.getRight(), headerBottom);
			mContent.layout(mContent.getLeft(), mContentTop, mContent.getRight(), mContent.getBottom());
			mStatus = STATUS_COLLAPSED;
		} // 向下滑动刚好使ContentView回到原来的位置
		else if (mContentTop + deltaY >= mOriginalContentTop || mHeaderTop + deltaY >= mOriginalHeaderTop) {
			mHeaderTop = mOriginalHeaderTop;
			mContentTop = mOriginalContentTop;
			int headerBottom = mOriginalHeaderTop + mHeaderHeight;
			mHeader.layout(mHeader.getLeft(), mHeaderTop, mHeader.getRight(), headerBottom);
			mContent.layout(mContent.getLeft(), mContentTop, mContent.getRight(), mContent.getBottom());
			mStatus = STATUS_EXPANDED;
		} // 正常滑动
		else {
			// Only this free-move branch returns 1; the clamp branches return 0 so that the list
			// scrolls itself.
			intercept = 1;
			int headerBottom = (int) (mHeaderTop + mHeaderHeight + deltaY);
			mHeaderTop = (int) (mHeaderTop + deltaY);
			mContentTop = (int) (mContentTop + deltaY);
			mHeader.layout(mHeader.getLeft(), mHeaderTop, mHeader.getRight(), headerBottom);
			mContent.layout(mContent.getLeft(), mContentTop, mContent.getRight(), mContent.getBottom());
			mStatus = STATUS_EXPANDED;
		}
		return intercept;
	}

	/**
	 * 移动到指定的位置，平滑的移动
	 * @param destTop 最终default top的位置
	 * @param duration 移动所需要的时间，单位为毫秒
	 */
	private void smoothScrollByDeltaY(int destTop, long duration) {
		// For 500 ms this is 16 frames posted 5 ms apart to the UI thread. Frames from a
		// superseded thread are ignored, and the last frame moves by whatever remains to target.
		final int distance = destTop - mHeaderTop;
		final int frameCount = (int) (duration / 1000f * 30f) + 1;
		final float partation = (float) distance / frameCount;
		final int target = destTop;
		final Thread smoothScrollThread = new Thread("Thread#smoothScrollByDeltaY") {

			@Override
			public void run() {
				final Thread self = this;
				for (int i = 0; i < frameCount; ++i) {
					final boolean last = i == frameCount - 1;
					post(new Runnable() {

						@Override
						public void run() {
							if (mSmoothScrollThread != self) {
								return;
							}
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
		mSmoothScrollThread = smoothScrollThread;
		smoothScrollThread.start();
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		if(!mInitDataSucceed){
			initData();
			// Right after initData, mContentTop equals mOriginalContentTop, so a delta of
			// -mHeaderHeight always meets the collapsed clamp.
			mStatus = STATUS_COLLAPSED;// 默认收起
			if (mHeader != null) {
				scrollByDeltaY(-mHeaderHeight);// 收起头部
			}
		}
		// While the list sits away from the top its parent gave it, both views are laid out at the
		// stored positions instead of through the normal ListView layout.
		if(mContentTop!=t){
			mHeader.layout(mHeader.getLeft(), mHeaderTop, mHeader.getRight(), mHeaderTop+mHeaderHeight);
			mContent.layout(l, mContentTop, r, b);
		}else{
			super.onLayout(changed, l, t, r, b);
		}
	}


}
