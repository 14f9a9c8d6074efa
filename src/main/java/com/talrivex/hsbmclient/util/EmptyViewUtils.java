/*
 * Fills a list's empty-state container with one centred message for loading, network failure or no
 * data.
 */
package com.talrivex.hsbmclient.util;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表空视图：加载中、网络异常、暂无数据（容器可点击重新加载）
 */
public class EmptyViewUtils {

    public static void showLoading(ViewGroup emptyView) {
        show(emptyView, "加载中...");
    }

    public static void showNetErrorEmpty(ViewGroup emptyView) {
        show(emptyView, "网络异常，点击重新加载");
    }

    public static void showNoDataEmpty(ViewGroup emptyView) {
        show(emptyView, "暂无数据");
    }

    private static void show(ViewGroup emptyView, String text) {
        TextView textView = new TextView(emptyView.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        // Clearing first keeps exactly one message in the container when the state switches
        // repeatedly.
        emptyView.removeAllViews();
        emptyView.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
