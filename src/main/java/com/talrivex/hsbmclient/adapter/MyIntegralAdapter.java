/*
 * Shows a user's point history, one row per MyPointInfo. getView reuses the holder stored in a
 * recycled row's tag and chooses the icon by the entry's source. It formats the point value with a
 * sign and color that depend on whether the points left or entered the account. The list is held
 * by reference, so changes the caller makes show up on the next redraw.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.entity.MyPointInfo;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.util.List;

public class MyIntegralAdapter extends BaseAdapter {
    private List<MyPointInfo> list;
    private Context context;

    /**
     * Holds the five views of a row, so lookups by id happen only when the row is first inflated.
     */
    static class ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvIntro;
        TextView tvValue;
        TextView tvDate;
    }

    public MyIntegralAdapter(Context context, List<MyPointInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adpater_my_integral_item, null);

            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvValue = (TextView) convertView.findViewById(R.id.tvValue);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvIntro = (TextView) convertView.findViewById(R.id.tvIntro);
            holder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyPointInfo pointInfo = list.get(position);
        if (pointInfo.getSource().equals("Recharge")) {
            ImageLoaderUtil.getInstance().displayImage(
                    "drawable://" + R.drawable.img_resource_recharge, holder.ivPic,
                    false, -1);
        } else {
            ImageLoaderUtil.getInstance().displayImage(
                    StringAppUtil.formatImgUrl(pointInfo.getImgUrl()), holder.ivPic,
                    false, -1);
        }

        holder.tvName.setText(pointInfo.getTitle());
        // Outgoing entries always display with one leading minus: a stored -20 prints as is, while
        // a stored 20 gets the sign added, so both show -20 in the outgoing color.
        if (pointInfo.isIsOut()) {
            if (pointInfo.getPoint() < 0) {
                holder.tvValue.setText("" + pointInfo.getPoint());
            } else {
                holder.tvValue.setText("-" + pointInfo.getPoint());
            }
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.titleBack));
        } else {
            // Incoming entries get a plus sign and black text.
            holder.tvValue.setText("+" + pointInfo.getPoint());
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvIntro.setText(pointInfo.getSourceTitle());
        // The creation time is shown after a fixed prefix, without reformatting.
        holder.tvDate.setText("领取时间" + pointInfo.getCreateTime());
        return convertView;
    }
}
