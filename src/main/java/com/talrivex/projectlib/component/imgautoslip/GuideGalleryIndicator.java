/*
 * Overlays a two-line white title on a row of dot images, one dot per News item, with the dot for
 * the current page highlighted. setData replaces the list, clears the old dots and rebuilds them
 * with the first dot active. changePointView moves the highlight from the stored index to the new
 * one and shows that item's title. addView reads the dot drawables when it builds the dots, so
 * they must be set before setData.
 */
package com.talrivex.projectlib.component.imgautoslip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideGalleryIndicator extends RelativeLayout {
	private int defaultPic=android.R.drawable.presence_invisible;
	private int activePic=android.R.drawable.presence_online;
	TextView tvTitle;
	LinearLayout layPoint;
	/**
	 * Backs the page count and the titles; setData swaps in the caller's list reference.
	 */
	private List<News> list=new ArrayList<News>();
	/**
	 * 页码索引
	 */
	private int pagePositon;
	
	public GuideGalleryIndicator(Context context) {
		super(context);
		init();
	}
	
	public int getDefaultPic() {
		return defaultPic;
	}

	public void setDefaultPic(int defaultPic) {
		this.defaultPic = defaultPic;
	}

	public int getActivePic() {
		return activePic;
	}

	public void setActivePic(int activePic) {
		this.activePic = activePic;
	}

	public GuideGalleryIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GuideGalleryIndicator(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public int getPagePositon() {
		return pagePositon;
	}

	public void setPagePositon(int pagePositon) {
		this.pagePositon = pagePositon;
	}

	public int getPageCount(){
		 return list.size();
	}
	
	public void setData(List<News> list) {
		this.list=list;
		// Clearing the old dots first stops repeated setData calls from stacking extra dots.
		if(layPoint!=null)
			layPoint.removeAllViews();
		addView();
	}
	
	@SuppressWarnings("deprecation")
	private void init(){
		
		tvTitle=new TextView(getContext());
		tvTitle.setTextColor(getResources().getColor(android.R.color.white));
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tvTitle.setMinLines(2);
		tvTitle.setMaxLines(2);
		
		// Title and dot row both fill the view and overlap; the dot row's gravity pushes the dots
		// to the bottom-right corner.
		LayoutParams tvTitleLP = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		addView(tvTitle, tvTitleLP);
		
		layPoint=new LinearLayout(getContext());
		layPoint.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
		layPoint.setOrientation(LinearLayout.HORIZONTAL);
		
		int dip2=DensityUtil.dip2px(getContext(), 2);
		layPoint.setPadding(0, 0, 0, dip2);
		LayoutParams layPointLP = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		addView(layPoint, layPointLP);
	}
	
	@SuppressWarnings("deprecation")
	private void addView(){
		ImageView imageView=null;
		// Each item gets a 7dp square dot with a 5dp left margin. With 3 items, dot 0 is active,
		// dots 1 and 2 use the default image, and pagePositon resets to 0. An empty list builds no
		// dots and leaves pagePositon unchanged.
		for (int i = 0; i < getPageCount(); i++) {
			imageView=new ImageView(getContext());
			
			if(i==0) {
				imageView.setBackgroundResource(getActivePic());
				setPagePositon(i);
			}else {
				imageView.setBackgroundResource(getDefaultPic());
			}
			int dip2=DensityUtil.dip2px(getContext(), 7);
			LinearLayout.LayoutParams imageViewLP = new LinearLayout.LayoutParams(dip2,dip2);
			int dip21=DensityUtil.dip2px(getContext(), 5);
			imageViewLP.setMargins(dip21, 0, 0, 0);
			layPoint.addView(imageView, imageViewLP);
		}
	}
	
	@SuppressWarnings("deprecation")
	public void changePointView(int cur){
		// If either index has no dot, getChildAt returns null and nothing changes, not even the
		// title. The title is only set here, so it stays blank until the first call.
		View objectTmp=layPoint.getChildAt(getPagePositon());
		View objectCur=layPoint.getChildAt(cur);
		if(objectTmp!=null&&objectCur!=null) {
			ImageView imageView=(ImageView)objectTmp;
			ImageView imageViewCur=(ImageView)objectCur;
			imageView.setBackgroundResource(getDefaultPic());
			imageViewCur.setBackgroundResource(getActivePic());
			tvTitle.setText(list.get(cur).getTitle());
			setPagePositon(cur);
		}
	}
	
}
