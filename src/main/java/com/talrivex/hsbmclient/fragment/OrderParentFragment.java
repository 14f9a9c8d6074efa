/*
 * Hosts a tabbed pager of five OrderFragment pages, each created with an "orderState" argument.
 * titles, orderState, iconId and iconSelectedId are parallel arrays: index i gives tab i its
 * title, state and icons. They are filled in initView and read by initData and the adapter, so
 * initView must run first. Clicking a tab reloads that tab's list, and the nav button opens
 * AllOrderActivity.
 */
package com.talrivex.hsbmclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AllOrderActivity;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.projectlib.base.BaseFram;
import com.talrivex.projectlib.component.CustomView.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class OrderParentFragment extends BaseFram implements View.OnClickListener {
    private ViewPager pagerChild = null;
    private PagerSlidingTabStrip tabsChild = null;

    private MyPagerAdapter mPagerAdapter = null;
    /**
     * Holds one OrderFragment per tab in tab order. instantiateItem overwrites an entry with the
     * instance the pager actually uses.
     */
    private List<OrderFragment> mFramentList = new ArrayList<OrderFragment>();
    private String[] titles;
    private int[] orderState;
    private int[] iconId;
    private int[] iconSelectedId;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_parent, container,false);

        view.findViewById(R.id.tvNavBack).setVisibility(View.INVISIBLE);
        ((TextView) view.findViewById(R.id.tvNavTitle)).setText("我的订单");
        TextView tvNavFinish = (TextView) view.findViewById(R.id.tvNavFinish);
        tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNavFinish.setText("全部订单");
        tvNavFinish.setOnClickListener(this);
        view.findViewById(R.id.vNavDivider).setVisibility(View.GONE);

        // Must match orderState in length and order; the loop in initData creates one page per
        // title.
        titles = new String[]{"待付款", "预约/收货", "预约中", "待服务", "待评价"};
        // Tab 0 gets ORDER_STATE_PAY_WAIT, so only that tab drops orders whose remaining duration
        // is zero or less.
        orderState = new int[]{Constant.ORDER_STATE_PAY_WAIT, Constant.ORDER_STATE_RESERVE_WAIT, Constant.ORDER_STATE_RESERVEING,
                Constant.ORDER_STATE_HOME_SERVICE_WAIT, Constant.ORDER_STATE_EVALUTE_WAIT};

        iconId = new int[]{R.drawable.ic_order_state_pay_wait, R.drawable.ic_order_state_reserve_wait
                , R.drawable.ic_order_state_reserve_ing, R.drawable.ic_order_state_service_wait, R.drawable.ic_order_state_evalute_wait};

        // Holds the same drawables as iconId, so a tab's icon does not change when it is selected.
        iconSelectedId = new int[]{R.drawable.ic_order_state_pay_wait, R.drawable.ic_order_state_reserve_wait
                , R.drawable.ic_order_state_reserve_ing, R.drawable.ic_order_state_service_wait, R.drawable.ic_order_state_evalute_wait};

        pagerChild = (ViewPager) view.findViewById(R.id.pagerChild);
        tabsChild = (PagerSlidingTabStrip) view.findViewById(R.id.tabsChild);
        return view;
    }

    @Override
    protected void initData() {
        /*** 初始化二级viewpager begin ***/
        for (int i = 0; i < titles.length; i++) {
            OrderFragment orderFragment = new OrderFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("orderState", orderState[i]);
            orderFragment.setArguments(bundle);

            mFramentList.add(orderFragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerChild.setAdapter(mPagerAdapter);
        tabsChild.setViewPager(pagerChild);
        setTabsValue();
        // Keeps three pages on each side alive. From tab 2 all five are retained; from tab 0, tabs
        // 1 to 3 are kept and tab 4 may be destroyed.
        pagerChild.setOffscreenPageLimit(3);
        pagerChild.setCurrentItem(0);
        /*** 初始化二级viewpager end ***/
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavFinish:
                Intent intent = new Intent(mContext,AllOrderActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Serves pages from mFramentList, and titles and icons from the parallel arrays, by position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTextTabProvider {
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFramentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFramentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment the FragmentManager already holds, such
            // as one restored from saved state, instead of calling getItem. Storing it keeps
            // mFramentList pointing at the live instance, so onClickTab refreshes the page that is
            // actually shown.
            OrderFragment fragment = (OrderFragment) super.instantiateItem(container, position);
            mFramentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getPageIconResId(int index) {
            return iconId[index];
        }

        @Override
        public int getPageSelectedIconResId(int position) {
            return iconSelectedId[position];
        }
    }

    /**
     * 此方法设置或者变更内部控件属性
     */
    private void setTabsValue() {
        // Keeps tab titles in their given case.
        tabsChild.setAllCaps(false);
        // 设置Tab的分割线是透明的
        tabsChild.setDividerColor(0);
        // 设置Tab底部线的高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts 0.5 dp to pixels and truncates with the int cast. At density 2.0 this gives 1
        // px; at density 1.5 it gives 0.75, which becomes 0 and hides the underline.
        tabsChild.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5f, dm));
        // The underline height set above controls whether this color shows at all.
        tabsChild.setUnderlineColorResource(R.color.topTitleBarLine);
        // 设置Tab Indicator的高度
        tabsChild.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        // 设置Tab标题文字的大小
        tabsChild.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, dm));
        // 设置Tab标题文字的颜色
        tabsChild.setTextColor(getResources().getColor(R.color.cl_text_gray));
        // Selected tabs use black text and the others use cl_text_gray.
        tabsChild.setSelectedTextColor(getResources().getColor(R.color.black));
        //设置Tab底部栏颜色
        tabsChild.setIndicatorColor(getResources().getColor(R.color.cl_titlebar_bg));

        // Sets a change listener on the strip whose three callbacks have empty bodies.
        tabsChild.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int paramInt) {
            }

            @Override
            public void onPageScrolled(int paramInt1, float paramFloat,
                                       int paramInt2) {
            }

            @Override
            public void onPageSelected(int paramInt) {

            }
        });
        // index comes from the strip and is used directly as an index into mFramentList.
        tabsChild.setOnStripListener(new PagerSlidingTabStrip.IPagerTabStripListener() {
            @Override
            public boolean onClickTab(int index) {
                // Reloads the clicked tab's list; refreshData does nothing while logged out.
                mFramentList.get(index).refreshData();
                return false;
            }
        });

    }



}
