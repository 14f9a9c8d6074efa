/*
 * Stacks a GuideGallery with a 42dp translucent indicator strip along its bottom edge.
 * notifyAdapter installs a new adapter that reports Integer.MAX_VALUE items for a non-empty list
 * and maps each position by modulo, so the gallery scrolls as if it loops. It also passes the real
 * size to the gallery and rebuilds the indicator dots. On each selection, the item id (position
 * modulo size) is sent to the indicator, which keeps the dot and the title in step. hostUrl is
 * read at getView time, so it must be set before images load.
 */
package com.talrivex.projectlib.component.imgautoslip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideGalleryWithPoint extends RelativeLayout {
	GuideGallery guideGallery;
	List<News> list=new ArrayList<News>();
	GuideGalleryIndicator indicator;
	
	/**
	 * Prefix added to image URLs that don't already start with it; while null, URLs are used as
	 * given.
	 */
	String hostUrl;

	public GuideGalleryWithPoint(Context context) {
		super(context);
		init();
	}

	public GuideGalleryWithPoint(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GuideGalleryWithPoint(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public String getHostUrl() {
		return hostUrl;
	}


	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}


	@SuppressWarnings("deprecation")
	private void init(){
		guideGallery=new GuideGallery(getContext());
		guideGallery.setSoundEffectsEnabled(false);
		LayoutParams galleyLP = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		addView(guideGallery, galleyLP);
		
		indicator=new GuideGalleryIndicator(getContext());
		indicator.setDefaultPic(R.drawable.dot_normal);
		indicator.setActivePic(R.drawable.dot_focused);
		indicator.setBackgroundColor(getResources().getColor(R.color.alpha5));
		int dip1=DensityUtil.dip2px(getContext(), 8);//蒙板的左右内部间隔
		int dip2=DensityUtil.dip2px(getContext(), 3);//蒙板的上下内部间隔
		indicator.setPadding(dip1, dip2, dip1, dip2);
		// Fixed 42dp height aligned to the parent bottom, so the strip covers the lower part of
		// the gallery images.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT,DensityUtil.dip2px(getContext(), 42));
		
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(indicator, layoutParams);
		
		guideGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// getItemId gives id as position modulo size, so with 4 items, position 1000003
				// gives 3, the matching dot index.
				indicator.changePointView((int)id);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		guideGallery.setOnItemClickListener(onItemClickListener);
	}
	
	public void notifyAdapter(List<News> list) {
		this.list=list;
		// The adapter reads the list field directly, so the field must be replaced before the new
		// adapter is installed.
		GuideGalleryAdapter mAdapter = new GuideGalleryAdapter();
		guideGallery.setAdapter(mAdapter);
		guideGallery.setTotalSize(list.size());
		indicator.setData(list);
	}
	
	public void startAutoScroll() {
		guideGallery.startAutoScroll();
	}
	
	public void stopAutoScroll() {
		guideGallery.stopAutoScroll();
	}
	
	
	
	class GuideGalleryAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			// Returning 0 for an empty list means getItem and getItemId are never called, which
			// avoids a modulo by zero.
			return list.size()>0?Integer.MAX_VALUE:0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position%list.size());
		}
		@Override
		public long getItemId(int position) { 
			return position%list.size();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored, so each call builds a new ImageView.
			ImageView imageView=new ImageView(getContext());
			Gallery.LayoutParams lp=new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,Gallery.LayoutParams.FILL_PARENT);
			imageView.setLayoutParams(lp);  
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			News news=(News) getItem(position);
			String url = news.getImgUrl();
			// An empty or null URL shows the error drawable instead of calling the loader.
			if(TextUtils.isEmpty(url)) {
				imageView.setImageResource(R.drawable.img_loaderror);
			}else {
				ImageLoaderUtil.getInstance().displayImage(formatImgUrl(news.getImgUrl()),imageView, false, 0);
			}
			return imageView;
		}
	}
	
	
	
	
	
	private String formatImgUrl(String imgUrl) {
		if(!TextUtils.isEmpty(imgUrl)) {
			// With hostUrl "H", the path "img/a.jpg" becomes "Himg/a.jpg", while "Himg/a.jpg" is
			// left as it is.
			if (hostUrl != null && !imgUrl.startsWith(hostUrl)) {
				imgUrl = hostUrl + imgUrl;
			}
		}
		return imgUrl;
	}
	
}
