/*
 * Shows the signed-in user's comments as a paged list with pull-to-refresh and load-more. A
 * pull-down, a tap on the empty view, the first autoRefresh and an add-appraisal broadcast each
 * ask for page 1, and scrolling to the end asks for the next page. getNetworkList checks the
 * login, then passes id 1000 and the pull-down flag to runLoadThread. loadData fetches 20 rows and
 * pairs them with that flag, and refresh then replaces or appends rows in mDataList, which the
 * adapter shares. mPageIndex carries the last loaded page from one request to the next.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.MyCommentAdapter;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：MyCommentListActivity
 * 作用：我的评价
 */
public class MyCommentListActivity extends BaseActivity implements View.OnClickListener {

    private PtrClassicFrameLayout ptr_layout;
    private MyCommentAdapter mDataAdapter;
    private List<Comment> mDataList;
    private ListViewFinal lvf_list_data;
    /**
     * Last page fetched successfully; it is 0 before any load, and page numbers start at 1.
     */
    private int mPageIndex = 0;
    private FrameLayout mFlEmptyView;
    private TextView tvTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_comment_list);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.20f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvTitle.setText("我的评价");
        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        mFlEmptyView = (FrameLayout) findViewById(R.id.fl_empty_view);
        // Tapping the empty view retries a page-1 load, so a network-error screen can be left
        // without pulling down.
        mFlEmptyView.setOnClickListener(this);
        lvf_list_data = (ListViewFinal) findViewById(R.id.lvf_list_data);
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        // The adapter holds this same list object, so refresh changes it in place and then
        // notifies the adapter instead of replacing it.
        mDataAdapter = new MyCommentAdapter(this, mDataList);

        lvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        lvf_list_data.setAdapter(mDataAdapter);
        // The list shows mFlEmptyView in place of rows whenever the adapter has none.
        lvf_list_data.setEmptyView(mFlEmptyView);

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

        // Starts the first page-1 load through the refresh listener above, with the pull header
        // shown.
        ptr_layout.autoRefresh();

        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_add_Appraisal_success");
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Once an appraisal is added elsewhere, the list reloads from page 1 so the new
                // comment appears.
                if(intent.getAction().equals("intent_filter_string_hsbmclient_add_Appraisal_success")){
                    ptr_layout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_empty_view:
                getNetworkList(true);
                break;
            case R.id.tvNavBack:
                back();
                break;
        }
    }

    // 执行获取数据请求逻辑
    private void getNetworkList(boolean isDropDown) {
        // Without a login no request is made, but onLoaded still runs so the refresh header and
        // load-more footer stop spinning.
        if(!UserTokenUtil.isLogin(this)){
            UserTokenUtil.gotoLoginPage(this);
            onLoaded();
        }else {
            if (isDropDown) {
                // A pull-down asks for page 1, and load-more is turned back on.
                lvf_list_data.setHasLoadMore(true);
            }
            // Id 1000 is the key that loadData and refresh both switch on.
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
                    // Example: after pages 1 and 2 have loaded, mPageIndex is 2, so load-more asks
                    // for page 3. If that call fails, mPageIndex stays 2 and the next load-more
                    // asks for page 3 again. A pull-down always asks for page 1 and sets
                    // mPageIndex back to 1 on success.
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    msg = Network.getMyCommentList(this, new Preferences(this).getToken(), page, 20);
                    if (msg.getSuccess())
                        mPageIndex = page;
                    // The flag travels with the rows because refresh needs it to choose between
                    // replacing and appending.
                    Object[] resultData = { isDropDown, msg.getData() };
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
                // On failure, rows already shown are kept, and the network-error empty state
                // appears only when nothing is listed.
                if (msg == null || !msg.getSuccess() || msg.getData() == null) {
                    if (mDataList == null || mDataList.size() <= 0)
                        EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                    return;
                }
                Object[] obj1 = (Object[]) msg.getData();
                boolean isDropDown = (Boolean) obj1[0];
                List<Comment> tempList = (List<Comment>) obj1[1];
                if (tempList == null) {
                    tempList = new ArrayList<>();
                }
                if (isDropDown) {
                    mDataList.clear();
                } else if (tempList.size() <= 0) {
                    lvf_list_data.setHasLoadMore(false);
                }
                mDataList.addAll(tempList);
                mDataAdapter.notifyDataSetChanged();
                // Reached when a successful first page is empty; the empty view then switches to
                // its no-data state.
                if (mDataList == null || mDataList.size() <= 0) {
                    EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                }
                // The title shows the response's result value in brackets after the heading.
                tvTitle.setText("我的评价(" + msg.getResult() + ")");
            }
            break;
        }
    }

}
