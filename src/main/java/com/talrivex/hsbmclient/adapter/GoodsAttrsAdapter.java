/*
 * Shows one group of goods attribute options as clickable cells whose background is orange when
 * the option's checked flag is set. A single click listener built in the constructor reads the
 * tapped position from the cell's tag and stores it in selectedPos. It then reports the adapter,
 * its group index and the position through ICallBackAdapterEvent, and finally calls the optional
 * OnItemClickListener.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.util.ICallBackAdapterEvent;
import com.talrivex.projectlib.entity.GoodsAttr;

import java.util.List;

public class GoodsAttrsAdapter extends BaseAdapter {

	private Context context;
	private List<GoodsAttr> list;
	/**
	 * Last tapped position, -1 until the first click; drawing ignores it and relies on
	 * GoodsAttr.isChecked.
	 */
	private int selectedPos = -1;
	/**
	 * Passed back on every click so that the callback can tell which group the tap came from.
	 */
	private int groupIndex; //组id
	private OnItemClickListener mOnItemClickListener; // 点击事件回调
	private View.OnClickListener onClickListener; // 点击事件
	public GoodsAttrsAdapter(Context context, List<GoodsAttr> data,
			final int groupIndex,final ICallBackAdapterEvent adapterEvent) {
		super();
		this.context = context;
		this.list = data;
		this.groupIndex = groupIndex;
		this.onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoodsAttrsAdapter.this.selectedPos = (Integer) v.getTag();
				// adapterEvent is captured from the constructor and must be non-null when a cell
				// is clicked.
				adapterEvent.runCallBack(GoodsAttrsAdapter.this,groupIndex,selectedPos);

				// The extra listener is optional and runs after the group callback.
				if (mOnItemClickListener != null)
					mOnItemClickListener.onItemClick(v, selectedPos);
			}
		};
		
	}
	public int getGroupIndex(){
		return this.groupIndex;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		// A new cell is inflated on every call and convertView is never reused, so each cell's tag
		// always holds its own position.
		view = LayoutInflater.from(context).inflate(R.layout.goods_attrs_item,
				null);
		holder = new ViewHolder();
		holder.tvAttrName = (TextView) view.findViewById(R.id.tvAttrName);
		holder.tvBorder = (TextView) view.findViewById(R.id.tvBorder);
		GoodsAttr goods = list.get(position);
		
		
		// Selection is drawn from the model only, so a tap shows only after something sets
		// isChecked and refreshes the adapter.
		if (goods.isChecked()) {
			holder.tvAttrName.setBackgroundResource(R.color.orange);
		} else {
			holder.tvAttrName.setBackgroundResource(R.color.transparency);
		}
		
		holder.tvAttrName.setText(goods.getSpecText());
		view.setTag(position);  // 记录点击的位置
		view.setOnClickListener(onClickListener);

		return view;
	}

	class ViewHolder {
		TextView tvAttrName;
		TextView tvBorder;
	}

	/**
	 * 设置Item点击事件回调
	 */
	public void setOnItemClickListener(OnItemClickListener l) {
		this.mOnItemClickListener = l;
	}

	/**
	 * Item点击事件
	 */
	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}
}
