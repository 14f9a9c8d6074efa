/*
 * Shows a grid of picked images whose cells are the keys of a String map, taken in that map's
 * iteration order. A key of "add" renders the upload placeholder image with no delete button.
 * Every other key is handed to the image loader and, when a DeleteImgListener is set, gets a
 * delete button that reports the cell's position through that listener.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talrivex.hsbmclient.R;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.util.Map;

public class SelectPicAdapter extends BaseAdapter {

	private Context context;
	private Map<String, String> mSelectPath;
	private DeleteImgListener mListener;
	/**
	 * One listener serves every delete button; the position comes back from the view tag that
	 * getView sets, so the tag must stay an Integer.
	 */
	private View.OnClickListener viewClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ivDelPic:
				int id = (Integer) v.getTag();
				if (mListener != null) {
					mListener.deleteImg(id);
				}
				break;

			default:
				break;
			}

		}
	};

	public interface DeleteImgListener{
		public void deleteImg(int postion);
	}
	
	public void setDeleteImgListener(DeleteImgListener l){
		mListener=l;
	}
	
	public SelectPicAdapter(Context context, Map<String, String> SelectPath) {
		this.context = context;
		this.mSelectPath = SelectPath;
	}

	public void addData(String key, String value) {
		mSelectPath.put(key, value);
	}

	public Map<String, String> getData() {
		return mSelectPath;
	}

	@Override
	public int getCount() {
		return mSelectPath.size();
	}

	@Override
	public Object getItem(int position) {

		// Walks the entries up to the requested index, so lookup cost grows with position; a
		// position at or past the map size falls through the loop and yields the empty string.
		String keyString = "";

		int i = 0;
		for (Map.Entry<String, String> entrys : mSelectPath.entrySet()) {
			if (i == position) {
				keyString = entrys.getKey();
				break;
			}
			i++;
		}
		return keyString;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View mGridView = LayoutInflater.from(context).inflate(R.layout.adapter_select_pic, null);

		ImageView imageView = (ImageView) mGridView.findViewById(R.id.app_icon);
		ImageView ivDelPic = (ImageView) mGridView.findViewById(R.id.ivDelPic);

		String mString = (String) getItem(position);
		ivDelPic.setTag(position);
		ivDelPic.setVisibility(View.GONE);
		// The failure image stays -1 for ordinary pictures and becomes the upload drawable only
		// for the "add" placeholder cell.
		int failImg = -1;
		if (mString.equals("add")) {
			failImg = R.drawable.iv_upload;
		} else {
			if (mListener != null) {
				ivDelPic.setVisibility(View.VISIBLE);
				ivDelPic.setOnClickListener(viewClickListener);
			}
		}

		ImageLoaderUtil.getInstance().displayImage(mString, imageView, false, failImg);

		return mGridView;
	}
}
