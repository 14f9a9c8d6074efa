/*
 * Shows followed goods as rows with name, picture, price and unit, plus a check icon that is
 * visible only in edit mode. setMode switches the mode and redraws. Each MyFollowInfo's own
 * checked flag picks the selected or unselected icon.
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
import com.talrivex.projectlib.entity.MyFollowInfo;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.util.List;

public class FavoriteGoodsAdapter extends BaseAdapter {

	private Context mContext = null;
	/**
	 * Must be non-null, since getCount and getView read it without a check; the caller's list is
	 * used directly.
	 */
	private List<MyFollowInfo> mDataList = null;
	
	/**
	 * Controls only whether the check icon is visible; the checked state itself is kept on each
	 * MyFollowInfo.
	 */
	private boolean isEditMode;//是否是编辑模式
	

	
	public FavoriteGoodsAdapter(Context context,
			List<MyFollowInfo> mDataList) {
		super();
		this.mContext = context;
		this.mDataList = mDataList;
	}
	
	/**
	 * 设置模式
	 */
	public void setMode(boolean isEditMode) {
		this.isEditMode = isEditMode;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when none is recycled; otherwise the holder comes from the
		// row's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_goods_list, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvSellPrice = (TextView) convertView
					.findViewById(R.id.tvSellPrice);
			holder.tvSellUntil = (TextView) convertView
					.findViewById(R.id.tvSellUntil);
			holder.ivShopPic = (ImageView) convertView
					.findViewById(R.id.ivShopPic);
			holder.ivIsCheck = (ImageView) convertView.findViewById(R.id.ivIsCheck);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyFollowInfo goods = mDataList.get(position);


		
		//是否是编辑模式
		if(isEditMode){
			holder.ivIsCheck.setVisibility(View.VISIBLE);
		}else{
			holder.ivIsCheck.setVisibility(View.GONE);
		}
		// The icon is set even while hidden, so entering edit mode shows the correct state after
		// the redraw.
		if (goods.isChecked()) {
			holder.ivIsCheck.setImageResource(R.drawable.img_group_selected);
		} else {
			holder.ivIsCheck.setImageResource(R.drawable.img_group_unselected);
		}
		
		holder.tvName.setText(goods.getGoodsName());
		// The image URL is normalised by StringAppUtil.formatImgUrl before loading.
		ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(goods.getImgUrl()), holder.ivShopPic, false, -1);
		// The price is prefixed with the full-width yen sign and the unit follows a slash, so
		// price 12.5 with unit box shows "￥12.5" and "/box".
		holder.tvSellPrice.setText("\uffe5"+goods.getPrice());
		holder.tvSellUntil.setText("/"+goods.getUnitName());
		return convertView;
	}

	private class ViewHolder {
		public TextView tvName;
		public TextView tvSellPrice;
		public TextView tvSellUntil;
		private ImageView ivShopPic;
		private ImageView ivIsCheck;
	}

}
