/*
 * Callback interface that reports a tapped item by its adapter, group index and position.
 */
package com.talrivex.hsbmclient.util;

import android.widget.BaseAdapter;

/**
 * 适配器中某组某项被点击时的回调
 */
public interface ICallBackAdapterEvent {
    void runCallBack(BaseAdapter adapter, int groupIndex, int position);
}
