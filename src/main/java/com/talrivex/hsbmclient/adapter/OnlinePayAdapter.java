/*
 * Lists online payment choices, one row per string map holding name, title and isCheck entries.
 * getView fills the text from the map, picks the payment icon by row position rather than by
 * content, and shows a checked or unchecked mark from the isCheck string. dynamicLayOnlinePay
 * appends the default choices to whatever list the caller passes in.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**在线支付适配器*/
public class OnlinePayAdapter extends BaseAdapter {


    Context context;

    /**在线支付集合*/
    List<Map<String,String>> mList;

    /**
     * Keeps the caller's list by reference, so adding or changing maps in it changes what later
     * calls to getCount and getView see.
     */
    public OnlinePayAdapter(Context context, List<Map<String, String>> mList)
    {
        this.context = context;
        this.mList = mList;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new holder and row are created only when no recycled view is offered. Otherwise the
        // holder comes back from the view's tag.
        if(convertView==null)
        {
            holder=new ViewHolder();

            convertView= LayoutInflater.from(context).inflate(R.layout.order_online_paytype_item,null);

            holder.ivPayType=(ImageView)convertView.findViewById(R.id.ivPayType);               //在线支付类型

            holder.tvPayName = (TextView)convertView.findViewById(R.id.tvPayName);       //在线支付名称

            holder.tvPayTitle = (TextView)convertView.findViewById(R.id.tvPayTitle);     //在线支付描述标题

            holder.ivIsCheck = (ImageView)convertView.findViewById(R.id.ivIsCheck);        //是否选定

            convertView.setTag(holder);

        }else {
            holder=(ViewHolder)convertView.getTag();
        }


        Map<String,String> storeGoods=mList.get(position);          //在线支付

        holder.tvPayName.setText(storeGoods.get("name"));           //名称

        holder.tvPayTitle.setText(storeGoods.get("title"));           //支付描述

        // The icon depends only on position: rows 0 and 1 get the first two icons and every later
        // row gets the third. The list order must therefore match the order in which
        // dynamicLayOnlinePay adds entries.
        if(position== 0)
        {
            holder.ivPayType.setImageResource(R.drawable.img_order_pay_type_ali);                     //支付宝支付
        }
        else
            if(position==1)
            {
                holder.ivPayType.setImageResource(R.drawable.img_order_pay_type_wx);              //微信支付
            }
            else {
                holder.ivPayType.setImageResource(R.drawable.img_order_pay_type_yl);              //银联支付
            }

        // Each map must hold an isCheck entry. Only the exact string "true" shows the selected
        // mark; any other value shows the unselected one.
        if (storeGoods.get("isCheck").equals("true"))                             //是否对号选中
            holder.ivIsCheck.setImageResource(R.drawable.img_group_selected);
        else
            holder.ivIsCheck.setImageResource(R.drawable.img_group_unselected);

        return convertView;
    }


    /**动态加载在线支付数据集合*/
    public void  dynamicLayOnlinePay(List<Map<String,String>> mapList)
    {
        //支付宝
        Map<String,String> mapItem1=new HashMap<String,String>();
        // Entries are added in the order the position-based icons in getView expect: this one at
        // the first position appended, the next right after.
        mapItem1.put("name","支付宝");
        mapItem1.put("title","推荐有支付宝账号的用户使用");
        mapItem1.put("isCheck","false");

        mapList.add(mapItem1);

        //微信
        Map<String,String> mapItem2=new HashMap<String,String>();
        mapItem2.put("name","微信");
        mapItem2.put("title","推荐安装微信5.0及以上版本的使用");
        mapItem2.put("isCheck","false");

        // Appended to the given list without clearing it, so a second call adds both choices
        // again. Both choices start unchecked.
        mapList.add(mapItem2);

    }


    /**
     * Caches the four views of a row; getView stores it as the row's tag.
     */
    private class ViewHolder
    {
        /**支付方式类型*/
        private ImageView ivPayType;

        /**支付名称*/
        public TextView tvPayName;

        /**支付描述标题*/
        public TextView tvPayTitle;

        /**是否被选中*/
        private ImageView ivIsCheck;
    }


}
