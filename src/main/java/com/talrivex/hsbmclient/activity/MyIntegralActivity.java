/*
 * Shows the signed-in user's point history as a paged list under a header that holds the current
 * point total. The total is read from Appconfig.userInfo at start, and again each time a
 * refresh_point broadcast arrives, while each pull-down broadcasts get_new_point. getNetworkList
 * checks the login and passes id 1000 with the pull-down flag to runLoadThread. loadData fetches a
 * page and pairs it with the flag, and refresh replaces or appends rows in mDataList, which the
 * adapter shares. mPageIndex carries the last loaded page from one request to the next.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.MyIntegralAdapter;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.MyPointInfo;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：MyIntegralActivity
 * 作用：我的积分
 */
public class MyIntegralActivity extends BaseActivity implements View.OnClickListener {

    private PtrClassicFrameLayout ptr_layout;
    private MyIntegralAdapter mDataAdapter;
    private List<MyPointInfo> mDataList;
    private ListViewFinal lvf_list_data;
    private int mPageIndex = 0;
    /**
     * Text view inside the list header; it keeps its value across list reloads because the header
     * is not part of the adapter data.
     */
    TextView tvTotlaIntegral;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_integral);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.20f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("积分明细");
        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        lvf_list_data = (ListViewFinal) findViewById(R.id.lvf_list_data);
        View headerView = LayoutInflater.from(this).inflate(R.layout.adapter_my_integral_list_header, null);
        tvTotlaIntegral = (TextView) headerView.findViewById(R.id.tvTotlaIntegral);
        // The header is added here in initView, before setAdapter runs in initData, so it sits
        // above every point row.
        lvf_list_data.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        // Appconfig.userInfo must already be set when this screen opens, since its point value is
        // read directly here.
        tvTotlaIntegral.setText(Appconfig.userInfo.getPoint()+"");

        IntentFilter filter = new IntentFilter("intent_filter_string_hsbmclient_refresh_point");
        setBroadCastReceive(filter, new OnReceiveListener() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // Only the header total is updated here; the history list is not reloaded.
                if("intent_filter_string_hsbmclient_refresh_point".equals(intent.getAction())){
                    tvTotlaIntegral.setText(Appconfig.userInfo.getPoint()+"");
                }

            }
        });

        mDataList = new ArrayList<>();
        mDataAdapter = new MyIntegralAdapter(this, mDataList);

        lvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        lvf_list_data.setAdapter(mDataAdapter);

        ptr_layout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getNetworkList(true);
            }
        });
        ptr_layout.setLastUpdateTimeRelateObject(this);

        lvf_list_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getNetworkList(false);
            }
        });

        // Starts the first page-1 load through the refresh listener above.
        ptr_layout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
        }
    }

    // 执行获取数据请求逻辑
    private void getNetworkList(boolean isDropDown) {
        // Without a login no request is made, but onLoaded still stops the refresh and load-more
        // indicators.
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(this);
            onLoaded();
        } else {
            if (isDropDown) {
                lvf_list_data.setHasLoadMore(true);
                // The header changes only when a refresh_point broadcast later comes back through
                // the receiver in initData, not as part of this request.
                sendBroadcast(new Intent("intent_filter_string_hsbmclient_get_new_point"));
            }
            runLoadThread(1000, isDropDown);
        }
    }

    // 请求结束
    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        lvf_list_data.onLoadMoreComplete();
    }

    @Override
    protected Object loadData(int id, Object obj) {
        Msg msg = new Msg();
        switch (id) {
            case 1000: {
                if (obj != null && obj instanceof Boolean) {
                    boolean isDropDown = (Boolean) obj;
                    // Example: with mPageIndex at 3, load-more asks for page 4, and a failure
                    // leaves it at 3 so the same page is asked for again. A pull-down asks for
                    // page 1.
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    // No page size is passed here, unlike the comment list, which asks for 20.
                    msg = Network.getMyPointList(this, new Preferences(this).getToken(), page);
                    if (msg.getSuccess())
                        mPageIndex = page;
                    // The flag is paired with the rows so refresh can choose between clearing the
                    // list and appending to it.
                    Object[] resultData = {isDropDown, msg.getData()};
                    msg.setData(resultData);
                }
                break;
            }
        }
        return msg;
    }

    @Override
    protected void refresh(int id, Object obj) {
        Msg msg = (Msg) obj;
        mDialog.cancel();
        switch (id) {
            case 1000: {
                onLoaded();
                // Failures keep the existing rows, and the list's fail UI shows only when it has
                // none.
                if (msg == null || !msg.getSuccess() || msg.getData() == null) {
                    if (mDataList == null || mDataList.size() <= 0)
                        lvf_list_data.showFailUI();
                    return;
                }
                Object[] obj1 = (Object[]) msg.getData();
                boolean isDropDown = (Boolean) obj1[0];
                List<MyPointInfo> tempList = (List<MyPointInfo>) obj1[1];
                if(tempList == null){
                    tempList = new ArrayList<>();
                }
                if (isDropDown) {
                    mDataList.clear();
                } else if (tempList.size() <= 0) {
                    // An empty later page marks the end, so load-more stays off until the next
                    // pull-down turns it back on.
                    lvf_list_data.setHasLoadMore(false);
                }
                mDataList.addAll(tempList);
                mDataAdapter.notifyDataSetChanged();
                // A successful but empty first page shows the list's no-more UI, since this screen
                // sets no empty view.
                if (mDataList == null || mDataList.size() <= 0) {
                    lvf_list_data.showNoMoreUI();
                }
            }
            break;
        }
    }

}
