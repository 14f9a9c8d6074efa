/*
 * Feeds AMap POI search results into a list view, one row per AmapPoiItem. Each row reuses the
 * online pay-type row layout with its pay-type icon hidden, and shows the POI title, its snippet,
 * and a selected or unselected marker taken from the item's check flag. The list is kept by
 * reference, so selection changes made elsewhere on the same items appear once the list is
 * redrawn.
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
import com.talrivex.hsbmclient.util.amapUtil.AmapPoiItem;

import java.util.List;

/**
 * 地点搜索结果适配器
 */
public class PoiItemSearchResultAdapter extends BaseAdapter {
	Context mContext;
	/**
	 * Shared with the caller, not copied; getCount and getView read it on every call, so its size
	 * and contents must stay in step with what the view was last told.
	 */
	List<AmapPoiItem> mList;

	public PoiItemSearchResultAdapter(Context context, List<AmapPoiItem> list) {
		this.mContext = context;
		this.mList = list;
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
		// A row is inflated only when no recycled view is offered; its holder is stored as the tag
		// so that recycled rows skip the findViewById lookups and only rebind text and the check
		// image.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.order_online_paytype_item, null);
			holder.ivPayType = (ImageView) convertView.findViewById(R.id.ivPayType);
			holder.ivPayType.setVisibility(View.GONE);
			holder.tvPayName = (TextView) convertView.findViewById(R.id.tvPayName);
			holder.tvPayTitle = (TextView) convertView.findViewById(R.id.tvPayTitle);
			holder.ivIsCheck = (ImageView) convertView.findViewById(R.id.ivIsCheck);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AmapPoiItem storeGoods = mList.get(position);
		holder.tvPayName.setText(storeGoods.getPoiItem().getTitle());
		holder.tvPayTitle.setText(storeGoods.getPoiItem().getSnippet());
		if (storeGoods.isCheck()) {
			holder.ivIsCheck.setImageResource(R.drawable.img_group_selected);
		} else {
			holder.ivIsCheck.setImageResource(R.drawable.img_group_unselected);
		}

		return convertView;
	}

	private class ViewHolder {
		private ImageView ivPayType, ivIsCheck;
		public TextView tvPayName, tvPayTitle;
	}
}
