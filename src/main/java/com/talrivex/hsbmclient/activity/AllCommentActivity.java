/*
 * Shows a goods item's reviews in three swipeable tabs, each backed by a CommentTotalFrame that
 * learns its tab index from the "type" argument. The goods id comes from the "curId" extra, and
 * the screen closes at once without it. Each tab label carries a count in parentheses that starts
 * at 0 and is rewritten through updatePageTitle.
 */
package com.talrivex.hsbmclient.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.fragment.CommentTotalFrame;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity implements View.OnClickListener {
	private ViewPager pagerChild = null;
	private MyPagerAdapter mPagerAdapter = null;
	/**
	 * One fragment per tab, in the same order as titles; the pager adapter serves pages straight
	 * from this list.
	 */
	private List<CommentTotalFrame> mFramentList = new ArrayList<CommentTotalFrame>();
	private PagerSlidingTabStrip tabsChild;
	private String titles[];
	/**
	 * Bare tab names; titles holds the same names with the current count appended.
	 */
	private String titlesDataStr[];
	String goodsId;
	@Override
	protected void initView(Bundle savedInstanceState) {
		// Without curId there is nothing to show, so the activity finishes before inflating its
		// layout.
		goodsId = getIntent().getStringExtra("curId");
		if(TextUtils.isEmpty(goodsId)){
			finish();
			return;
		}
		setContentView(R.layout.activity_all_comment);
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarDarkFont(true,0.2f).init();
		findViewById(R.id.tvNavBack).setOnClickListener(this);
		((TextView)findViewById(R.id.tvNavTitle)).setText("全部评论");
		titlesDataStr = new String[] {"全部", "追加评价", "有图评价"};
    	titles = new String[]{titlesDataStr[0] + "(0)",titlesDataStr[1] + "(0)",titlesDataStr[2] + "(0)"};
        pagerChild = (ViewPager) findViewById(R.id.pagerChild);
        tabsChild = (PagerSlidingTabStrip) findViewById(R.id.tabsChild);
	}

	@Override
	protected void initData() {
		// Repeats the guard, because initView may have returned without setting titles or the
		// views this method uses.
		if(TextUtils.isEmpty(goodsId)){
			finish();
			return;
		}

		for (int i = 0; i < titles.length; i++) {
        	CommentTotalFrame fm = new CommentTotalFrame();
        	// Each fragment gets the launching intent's extras, including curId, plus type set to
        	// its tab index 0, 1 or 2. getExtras is not null here because curId passed the check
        	// above.
        	Bundle mBundle = getIntent().getExtras();
        	mBundle.putInt("type",i);
        	fm.setArguments(mBundle);
        	mFramentList.add(fm);
        }
		mPagerAdapter = new MyPagerAdapter(
				getSupportFragmentManager());
		pagerChild.setAdapter(mPagerAdapter);
		tabsChild.setViewPager(pagerChild);
		setTabsValue();
		// A limit equal to the page count keeps all three fragments alive, so tabs that are off
		// screen still exist with their data.
		pagerChild.setOffscreenPageLimit(mFramentList.size());
		pagerChild.setCurrentItem(0);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.tvNavBack:
				back();
				break;
		}
	}

	private void setTabsValue() {
		// Sizes are given in dp or sp and converted to pixels; the int cast truncates, so 1dp at
		// density 1.5 gives 1 pixel.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		tabsChild.setAllCaps(false);
		tabsChild.setDividerColor(Color.TRANSPARENT);
		// 设置Tab底部线的高度
		tabsChild.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		// 设置Tab Indicator的高度
		tabsChild.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 2, dm));
		// 设置Tab标题文字的大小
		tabsChild.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, dm));
		tabsChild.setTextColor(getResources().getColor(R.color.cl_text_gray));
		tabsChild.setSelectedTextColor(getResources().getColor(R.color.black));// 设置选中文字颜色
		tabsChild.setIndicatorColor(getResources().getColor(R.color.cl_titlebar_bg));
		// The listener is empty, so page changes trigger nothing here.
		tabsChild.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	//viewpager Adapter
	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Read each time the strip draws its labels, so a change made by updatePageTitle
			// appears once the strip is notified.
			return titles[position];
		}

		@Override
		public int getCount() {
			return mFramentList.size();
		}

		@Override
		public Fragment getItem(int position) {
			return mFramentList.get(position);
		}
	}

	/**
	 * curType must be 0 to 2. For example, updatePageTitle(2, 5) turns the third label into its
	 * base name followed by (5).
	 */
	public void updatePageTitle(int curType,int totalDataCount){
		titles[curType] = titlesDataStr[curType] + "(" + totalDataCount + ")";
		tabsChild.notifyDataSetChanged();
	}
}
