/*
 * A ViewPager that claims every touch gesture for itself and turns short taps into page-click
 * callbacks. onTouchEvent records the down point and reports a tap on the current page when the
 * finger lifts within 5 pixels of it. While the finger moves, it lets the parent intercept only
 * mostly vertical drags, and all other handling stays with ViewPager's own paging.
 */
package com.talrivex.hsbmclient.view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AttendListViewpager extends ViewPager {
	private boolean mIsIntercept = false;
	private PointF downPoint = new PointF();
	private OnPagerItemClickListener mListener = null;
	public AttendListViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AttendListViewpager(Context context) {
		super(context);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true stops touches from reaching page children, so taps on a page are detected
		// here rather than by its views.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		// When enabled, each event first asks ancestors not to intercept, and during a move the
		// direction check below then overrides this.
		if(mIsIntercept) {
			this.requestDisallowInterceptTouchEvent(true);
		}
			switch (evt.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downPoint.x = evt.getX();
				downPoint.y = evt.getY();
				break;
			case MotionEvent.ACTION_UP:
				// For example, a down at (100,40) and an up at (103,43) are about 4.2 pixels
				// apart, which is below 5, so the gesture counts as a tap and super never sees the
				// up.
				if(PointF.length(evt.getX() - downPoint.x, evt.getY() - downPoint.y) < 5) {
					onSingleTouch(getCurrentItem());
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(evt.getX() - downPoint.x) > Math.abs(evt.getY()
						- downPoint.y)) {
					requestDisallowInterceptTouchEvent(true);
				} else {
					requestDisallowInterceptTouchEvent(false);
				}
			default:
				break;
			}
			return super.onTouchEvent(evt);
	}

	public void setTouchIntercept(boolean isIntercept) {
		mIsIntercept = isIntercept;
	}
	private void onSingleTouch(int position) {
		if(mListener != null) {
			mListener.onItemClick(position);
		}
	}
	public void setPagerItemClickListener(OnPagerItemClickListener l) {
		mListener = l;
	}
	public interface OnPagerItemClickListener {
		void onItemClick(int position);
	}
}
