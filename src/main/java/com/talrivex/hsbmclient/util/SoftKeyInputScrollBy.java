/*
 * Registers a global-layout listener on main that scrolls it up just far enough to keep scroll's
 * bottom edge above the soft keyboard, and scrolls it back to the top when the keyboard closes.
 */
package com.talrivex.hsbmclient.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时滚动主布局，使指定的布局保持可见
 */
public class SoftKeyInputScrollBy {

    public static void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int rootHeight = main.getRootView().getHeight();
                // 不可见区域超过屏幕四分之一时认为软键盘已弹出
                if (rootHeight - rect.bottom > rootHeight / 4) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    // Distance of scroll's bottom below the visible bottom, in window coordinates;
                    // e.g. a bottom at 1500 with a visible bottom of 1100 scrolls 400 further.
                    int scrollHeight = location[1] + scroll.getHeight() - rect.bottom;
                    if (scrollHeight > 0) {
                        main.scrollTo(0, main.getScrollY() + scrollHeight);
                    }
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }
}
