/*
 * Shows the user's orders in four swipeable tabs, each an OrderFragment that receives an
 * orderState argument. titles and orderState are parallel arrays, so index i of each belongs to
 * the same tab. Tapping a tab makes that tab's fragment reload its data.
 */
package com.talrivex.hsbmclient.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.fragment.OrderFragment;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity implements View.OnClickListener {
	private ViewPager pagerChild = null;
	private MyPagerAdapter mPagerAdapter = null;
	private List<OrderFragment> mFramentList = new ArrayList<OrderFragment>();
	private PagerSlidingTabStrip tabsChild;
	private String titles[];
    /**
     * Values passed to the tab fragments; they must stay in the same order and at the same length
     * as titles.
     */
    private int orderState[];

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_all_order_list);
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarDarkFont(true,0.2f).init();
		findViewById(R.id.tvNavBack).setOnClickListener(this);
		((TextView)findViewById(R.id.tvNavTitle)).setText("全部订单");
		findViewById(R.id.vNavDivider).setVisibility(View.GONE);
		titles = new String[] {"全部", "已评价", "退款中", "已退款"};
        orderState = new int[] {0, 401, 202, 203};
        pagerChild = (ViewPager) findViewById(R.id.pagerChild);
        tabsChild = (PagerSlidingTabStrip) findViewById(R.id.tabsChild);
	}

	@Override
	protected void initData() {
        for (int i = 0; i < titles.length; i++) {
        	OrderFragment fm = new OrderFragment();
        	// Each fragment gets a new Bundle holding only its orderState, not the intent's
        	// extras.
        	Bundle mBundle = new Bundle();
        	mBundle.putInt("orderState", orderState[i]);
        	fm.setArguments(mBundle);
        	mFramentList.add(fm);
        }
		mPagerAdapter = new MyPagerAdapter(
				getSupportFragmentManager());
		pagerChild.setAdapter(mPagerAdapter);
		tabsChild.setViewPager(pagerChild);
		setTabsValue();
		// With four pages, a limit of 3 keeps every other page alive from any position; from page
		// 0, for example, pages 1 to 3 stay created.
		pagerChild.setOffscreenPageLimit(3);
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
		// Sizes are given in dp or sp and converted to pixels, and the indicator is 3dp tall.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		tabsChild.setAllCaps(false);
		tabsChild.setDividerColor(Color.TRANSPARENT);
		// 设置Tab底部线的高度
		tabsChild.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		// 设置Tab Indicator的高度
		tabsChild.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 3, dm));
		// 设置Tab标题文字的大小
		tabsChild.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, dm));
		tabsChild.setTextColor(getResources().getColor(R.color.cl_text_gray));
		tabsChild.setSelectedTextColor(getResources().getColor(R.color.black));// 设置选中文字颜色
		tabsChild.setIndicatorColor(getResources().getColor(R.color.cl_titlebar_bg));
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
        // Each tap on a tab calls refreshData on that tab's fragment; position indexes
        // mFramentList, which follows the tab order.
        tabsChild.setOnStripListener(new PagerSlidingTabStrip.IPagerTabStripListener() {
            @Override
            public boolean onClickTab(int position) {
                mFramentList.get(position).refreshData();
                return false;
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
			return titles[position];
		}

		@Override
		public int getCount() {
			return mFramentList.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Pages are the fragments built in initData; the adapter never creates new ones.
			return mFramentList.get(position);
		}
	}
}
