/*
 * Drag-reorder grid for use inside a ScrollView. It measures itself to its full content height,
 * stops ViewPager and ScrollView ancestors from intercepting touches while a drag is active, and
 * scrolls the enclosing ScrollView when the drag nears its top or bottom edge. Without a
 * ScrollView ancestor it falls back to the inherited autoScroll.
 */
package com.talrivex.projectlib.component.GridView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.talrivex.projectlib.util.DensityUtil;

/**
 *
 * dragGridview 嵌套在 ScrollView中
 *
 * 使用时需要注意，DragGridView子View必须一样大
 */
public class DragGridViewForScrollView extends DragGridView {

	public DragGridViewForScrollView(Context context) {
		super(context);
		init(context);
	}

	public DragGridViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DragGridViewForScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private int minScrollDistance = 0;
	private void init(Context context){
		// Size of the edge zone that triggers auto-scroll: 80 converted by DensityUtil.dip2px,
		// computed once at construction.
		minScrollDistance = DensityUtil.dip2px( context, 80);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, so AT_MOST lets the
		// grid grow as tall as all its rows and leaves scrolling to the ScrollView.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}


	public boolean onTouchEvent(MotionEvent ev) {
		ViewParent parent = getParent();
		while(parent!=null){
			if(parent instanceof ViewPager|| parent instanceof ScrollView) {
				// isDrag is passed on every event, so ancestors are blocked during a drag and
				// released once it ends.
				parent.requestDisallowInterceptTouchEvent(isDrag);
			}
			parent = parent.getParent();
		}
		return super.onTouchEvent(ev);
	}

	/**
     * 拖拽的时候，自动滚动
     *
     * 注意DragGridView所在的ScrollView，一定一直要能滑动。
     * 没满一屏时，手动设置一个最小高度，使其能一直滑动
     */
    protected void autoScroll() {
    	ViewParent parent = getParent();
    	boolean isInScrollView = false;
    	while(parent!=null){
    		if(parent instanceof ScrollView){
    			isInScrollView = true;
    			break;
    		}
    		parent = parent.getParent();
    	}
    	if( isInScrollView && parent instanceof ScrollView){
    		ScrollView pView = (ScrollView) parent;
    		float scrollY = pView.getScrollY();
			// Pointer position relative to the visible top of the ScrollView: the grid's offset
			// plus the pointer's Y inside the grid, minus the scroll amount.
			int moveYToTop = (int) ((float) moveY+getY()-scrollY); // 离屏顶的距离
			int moveYToBottom = pView.getHeight() - moveYToTop; // 离屏底的距离
			int downOffset = 0;
			// Scrolls down 20 px only while the pointer is within minScrollDistance of the bottom
			// edge and the grid's bottom is not yet scrolled into view; the runnable is re-posted
			// every 25 ms while this holds.
			if (moveYToBottom < minScrollDistance && scrollY<=(getHeight()+getY() - pView.getHeight())) { // 拖拽接近屏底
				downOffset = 20;
				mHandler.postDelayed(mScrollRunnable, 25);
			} else if (moveYToTop < minScrollDistance && getY()<=scrollY) { // 拖拽接近屏顶
				downOffset = -20;
				mHandler.postDelayed(mScrollRunnable, 25);
			} else {
				downOffset = 0;
				mHandler.removeCallbacks(mScrollRunnable);
			}
			pView.smoothScrollBy( 0, downOffset);
    	}else{
    		super.autoScroll();
    	}
    }

}
