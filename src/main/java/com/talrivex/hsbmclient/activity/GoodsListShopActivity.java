/*
 * Shows the goods of one category as swipeable tabs, one tab per subcategory. initView reads the
 * category id, name and image URL, an optional action and an isShop flag from the launching Intent
 * and sets up the navigation bar. initData starts load 1000, which loadData answers with the
 * category list for that id. refresh turns each returned item into a tab title and a
 * GoodsListShopFrame whose "categoryId" argument is the item's id, then attaches the adapter and
 * tab strip. The search button either returns, when opened with action "search", or opens
 * SearchActivity with the same isShop flag.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.fragment.GoodsListShopFrame;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.PagerSlidingTabStrip;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListShopActivity extends BaseActivity implements View.OnClickListener {

    private PagerSlidingTabStrip tabsChild;
    private ViewPager pagerChild = null;
    private MyPagerAdapter mPagerAdapter = null;
    /**
     * Parallel to orderState and mFramentList: index i of all three describes the same tab, since
     * one loop in refresh fills them together.
     */
    private String[] titles;
    private String[] orderState;
    private List<GoodsListShopFrame> mFramentList = new ArrayList<>();

    private String mTypeId;
    private String mTypeName;
    private String typeImgUrl;
    /**
     * Starts as "" so the equals check in onClick works when the Intent has no "action" extra.
     */
    private String curAction = "";
    private boolean isShop;

    private ImageView ivNavTitleImg;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTypeId = getIntent().getStringExtra("typeId");
        mTypeName = getIntent().getStringExtra("typeName");
        typeImgUrl = getIntent().getStringExtra("typeImgUrl");
        if (getIntent().hasExtra("action")) {
            curAction = getIntent().getStringExtra("action");
        }
        isShop = getIntent().getBooleanExtra("isShop", false);

        setContentView(R.layout.activity_goods_list_shop);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        View vStatusBar = findViewById(R.id.vStatusBar);
        setStatusBarSpaceShow(vStatusBar, true);

        findViewById(R.id.ivNavBack).setOnClickListener(this);
        ivNavTitleImg = (ImageView) findViewById(R.id.ivNavTitleImg);
        //分类图片
        if (!TextUtils.isEmpty(typeImgUrl)) {
            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(typeImgUrl), ivNavTitleImg, false, -1);
        }

        TextView tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvNavTitle.setText(mTypeName);
        findViewById(R.id.ivNavFinish).setOnClickListener(this);

        pagerChild = (ViewPager) findViewById(R.id.pagerChild);
        tabsChild = (PagerSlidingTabStrip) findViewById(R.id.tabsChild);
    }

    @Override
    protected void initData() {
        mDialog.setCancelable(false);
        mDialog.show();
        // The dialog is made non-cancelable so the user waits for the category load; refresh
        // cancels it in every branch.
        runLoadThread(1000, null);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivNavBack:
                back();
                break;
            case R.id.ivNavFinish:
                //搜索
                if (curAction.equals("search")) {
                    back();
                    return;
                }

                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("isShop", isShop);
                startActivity(intent);
                break;
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 获取指定位置的标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // titles and mFramentList are filled in the same loop, so every position below
            // getCount has a title.
            return titles[position];
        }

        @Override
        public int getCount() {
            return mFramentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in refresh, so each tab keeps the categoryId arguments
            // set there.
            return mFramentList.get(position);
        }

    }

    private void setTabsValue() {
        // Display metrics convert dp and sp into pixels; on a screen of density 3 and font scale
        // 1, the 1dp underline becomes 3px, the 3dp indicator 9px and the 16sp text 48px.
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // 设置Tab的分割线是透明的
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
        // 设置Tab标题文字的颜色
        tabsChild.setTextColor(getResources().getColor(R.color.cl_text_gray));
        // 选中的文字颜色
        tabsChild.setSelectedTextColor(getResources().getColor(R.color.black));
        // 设置Tab Indicator的颜色
        tabsChild.setIndicatorColor(getResources().getColor(
                R.color.cl_titlebar_bg));
        // Every callback is empty, so page changes trigger no extra work here.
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

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                // Only id 1000 is handled; any other id returns an empty Msg.
                msg = Network.getCategory(false, mTypeId);
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.cancel();
        switch (messageId) {
            case 1000:
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    // The cast assumes getCategory puts a list of News in data; each entry
                    // supplies one tab's title and id.
                    List<News> tempList = (List<News>) msg.getData();

                    titles = new String[tempList.size()];
                    orderState = new String[tempList.size()];
                    GoodsListShopFrame nlf;
                    for (int i = 0; i < tempList.size(); i++) {
                        titles[i] = tempList.get(i).getTitle();
                        orderState[i] = tempList.get(i).getId();

                        nlf = new GoodsListShopFrame();
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", orderState[i]);
                        nlf.setArguments(bundle);

                        mFramentList.add(nlf);
                    }

                    // The adapter is created only after the list is filled, because getCount reads
                    // the list size.
                    mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    pagerChild.setAdapter(mPagerAdapter);
                    // The strip is bound after setAdapter, so it can read the page titles from the
                    // adapter.
                    tabsChild.setViewPager(pagerChild);
                    setTabsValue();
                    // Keeps up to three pages on each side of the current one alive, so swiping
                    // back does not rebuild nearby tabs.
                    pagerChild.setOffscreenPageLimit(3);
                    pagerChild.setCurrentItem(0);
                } else {
                    // On failure no adapter is set, so the pager stays empty.
                    Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
