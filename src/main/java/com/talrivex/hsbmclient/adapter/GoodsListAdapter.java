/*
 * Binds a list of Goods to list rows, each showing the name, a price prefixed with ￥, a unit
 * prefixed with /, a sales count for online-pay goods, an image loaded through ImageLoaderUtil,
 * and a favorite icon that reflects the follow state. Each row is inflated once and then recycled,
 * with its child views cached in a ViewHolder kept in the row's tag. Taps on the favorite icon go
 * through one shared click listener, which reads the row position from the icon's tag and passes
 * it to the listener set with setOnFavorClickListener.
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
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.util.List;

/**
 * @Description:商超商品列表适配器
 */

public class GoodsListAdapter extends BaseAdapter{

	private Context mContext = null;
	/**
	 * Holds the caller's list by reference, not a copy, so the caller's later edits appear after
	 * notifyDataSetChanged; it must not be null, because getCount calls size() on it.
	 */
	private List<Goods> mDataList = null;
	
	public GoodsListAdapter(Context mContext,List<Goods> mDataList) {
		super();
		this.mContext = mContext;
		this.mDataList = mDataList;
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
		// The id is the position itself, so it identifies a row's place in the list rather than a
		// particular item.
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// A null view means no recycled row is available, so the layout is inflated and its views
		// looked up once; a recycled row takes its holder back from the tag.
		if (converView == null) {
			holder = new ViewHolder();
			converView = LayoutInflater.from(mContext).inflate( R.layout.adapter_goods_list, null);
			holder.tvName = (TextView) converView.findViewById(R.id.tv_name);
			holder.tv_intro = (TextView) converView.findViewById(R.id.tv_intro);
			holder.tvSellPrice = (TextView)converView.findViewById(R.id.tvSellPrice);			
			holder.tvSellUntil = (TextView)converView.findViewById(R.id.tvSellUntil);
			holder.ivShopPic = (ImageView)converView.findViewById(R.id.ivShopPic);
			holder.ivFavor = (ImageView)converView.findViewById(R.id.ivFavor);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		Goods goods = mDataList.get(position);
		holder.tvName.setText(goods.getName());//商品名称
		holder.tvSellPrice.setText("￥"+goods.getPriceRange());
		holder.tvSellUntil.setText("/"+goods.getUnitText());
		// Goods without online pay hide the sales text with INVISIBLE, which still reserves its
		// space in the layout.
		if (goods.isIsOnlinePay()) {
			holder.tv_intro.setText("销量" + goods.getVirtualVolume());
			holder.tv_intro.setVisibility(View.VISIBLE);
		} else {
			holder.tv_intro.setVisibility(View.INVISIBLE);
		}
		ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(goods.getImgUrl()), holder.ivShopPic, false, -1);
		//判断是否关注
		if (goods.isFollow()) {
			holder.ivFavor.setImageResource(R.drawable.ic_collection_activated);
		}else{
			holder.ivFavor.setImageResource(R.drawable.ic_collection_normal);
		}
		
		// The position is set again on every bind because a recycled icon still holds the tag of
		// the row it showed before.
		holder.ivFavor.setTag(position);
		holder.ivFavor.setOnClickListener(myOnclickLinstener);
		
		return converView;
	}
	
	private class ViewHolder{
		public TextView tvName;
		public TextView tv_intro;
		public TextView tvSellPrice;
		public TextView tvSellUntil;		
		private ImageView ivShopPic;
		private ImageView ivFavor;
	}
	
	private View.OnClickListener myOnclickLinstener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ivFavor:
				// Taps are ignored until a listener is registered; the cast works because getView
				// stores an autoboxed int in the tag.
				if (onFavorClickListener!=null) {
					int position = (Integer)v.getTag();
					onFavorClickListener.favorClick(position);
				}
				break;

			default:
				break;
			}
		}
	};

	public void setOnFavorClickListener(OnFavorClickListener onFavorClickListener) {
		this.onFavorClickListener = onFavorClickListener;
	}

	private OnFavorClickListener onFavorClickListener = null;
	public interface OnFavorClickListener{
		public void favorClick(int position);
	}
}
