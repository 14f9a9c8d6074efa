package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 以列表为数据的适配器基类，子类提供getView
 *
 * @param <T> 数据项类型
 * @param <V> 显示列表的视图类型
 */
public abstract class DBBaseAdapter<T, V> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public DBBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
