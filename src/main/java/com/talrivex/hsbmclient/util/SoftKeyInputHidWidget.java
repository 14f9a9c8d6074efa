/*
 * Keeps an activity's content above the soft keyboard. assistActivity attaches a global-layout
 * listener to the first child of the content frame. On each layout that moves the visible frame's
 * bottom edge, that child's height is set to the visible bottom while the keyboard looks open, and
 * back to match-parent otherwise.
 */
package com.talrivex.hsbmclient.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 沉浸式页面中软键盘弹出时，把内容高度缩到可见区域，避免覆盖底部布局
 */
public class SoftKeyInputHidWidget {

    private final View mChildOfContent;
    /**
     * Visible bottom at the last resize; it starts at 0, so the first layout always resizes.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftKeyInputHidWidget(activity);
    }

    private SoftKeyInputHidWidget(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int heightSansKeyboard = mChildOfContent.getRootView().getHeight();
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            // The keyboard counts as open when more than a quarter of the root height is hidden;
            // e.g. root 1920 with bottom 1100 hides 820, more than 480.
            if (heightSansKeyboard - usableHeightNow > heightSansKeyboard / 4) {
                // 软键盘弹出
                params.height = usableHeightNow;
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
