package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrivex.projectlib.entity.News;

import java.util.List;

/**
 * 分享平台宫格：图标（News.getCommodityId为图片资源id）和名称
 */
public class ShareGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<News> list;

    public ShareGridViewAdapter(Context context, List<News> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<News> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public News getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
        }
        News info = list.get(position);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, info.getCommodityId(), 0, 0);
        textView.setText(info.getTitle());
        return textView;
    }
}
