/*
 * Shows the account balance in a list header above a paged list of bill entries, with
 * pull-to-refresh and load-more. Both gestures go through getNetworkList, which packs the refresh
 * flag and page number for loadData. loadData fetches by request id, and refresh applies the
 * result to mDataList and records the number of loaded pages in mPageIndex. Broadcasts keep the
 * balance text and the list current, and tapping the charge row fetches recharge options before
 * opening the recharge screen.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.BalanceLogAdapter;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.entity.BalanceLog;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.ReChargeDiscount;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.Preferences;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BalanceLogActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Mode values read from the "action" intent extra, defaulting to ACTION_BALANCE, and passed to
     * BalanceLogAdapter.
     */
    public static int ACTION_BALANCE = 1;
    public static int ACTION_POINT = 2;
    public static int ACTION_SMILE = 3;
    /**
     * Lives in the inflated list header, not the activity layout; every balance update writes
     * here.
     */
    TextView tvBalance;

    private BalanceLogAdapter mDataAdapter;
    /**
     * Backing list shared with the adapter, so it is cleared and appended in place and each change
     * is followed by notifyDataSetChanged.
     */
    private List<BalanceLog> mDataList;
    private PtrClassicFrameLayout ptr_layout;
    private ListViewFinal lvf_list_data;

    /**
     * Count of pages already loaded. A load-more asks for mPageIndex + 1, and a pull-down refresh
     * for page 1.
     */
    private int mPageIndex = 0;// 已加载的页数
    private int curAction = ACTION_BALANCE;


    @Override
    protected void initView(Bundle saveInstanceState) {
        curAction = getIntent().getIntExtra("action", ACTION_BALANCE);
        setContentView(R.layout.activity_balance_log);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, .2f).init();
        TextView tvNavBack = (TextView)findViewById(R.id.tvNavBack);
        tvNavBack.setOnClickListener(this);
        if (tvNavBack != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_white);
            drawable.setBounds(0, 0, DensityUtil.dip2px(this, 11), DensityUtil.dip2px(this, 20));
            tvNavBack.setCompoundDrawables(drawable, null, null, null);
        }
        ((TextView) findViewById(R.id.tvNavTitle)).setText("账户");
        TopTitleBar ttbTitleBar= ((TopTitleBar) findViewById(R.id.ttb_title_bar));
        ttbTitleBar.setBackgroundResource(R.drawable.shape_titlebar_bg_for_mine);
        findViewById(R.id.vNavDivider).setVisibility(View.GONE);

        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        lvf_list_data = (ListViewFinal) findViewById(R.id.lvf_list_data);
        lvf_list_data.setOnItemClickListener(this);

        // The header holds the balance and the charge row, and this activity handles the charge
        // row's click.
        View headerView = LayoutInflater.from(this).inflate(R.layout.balance_log_list_header, null);
        tvBalance = (TextView) headerView.findViewById(R.id.tvBalance);
        headerView.findViewById(R.id.layCharge).setOnClickListener(this);
        lvf_list_data.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        // Balance is RMB plus bounty shown with two decimals: 12.5 and 3 show as ￥15.50. The
        // receivers below recompute the same sum.
        double tempB = Appconfig.userInfo.getRMB() + Appconfig.userInfo.getBounty();
        DecimalFormat df = new DecimalFormat("0.00");
        String balance = df.format(tempB);
        tvBalance.setText("￥" + balance);

        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_refresh_balance");
        // Reads Appconfig.userInfo again rather than the intent, so the shown value is whatever
        // that object holds when the broadcast arrives.
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("intent_filter_string_hsbmclient_refresh_balance".equals(intent.getAction())) {
                    double tempB = Appconfig.userInfo.getRMB() + Appconfig.userInfo.getBounty();
                    DecimalFormat df = new DecimalFormat("0.00");
                    String balance = df.format(tempB);
                    tvBalance.setText("￥" + balance);
                }
            }
        });
        mDataList = new ArrayList<>();
        mDataAdapter = new BalanceLogAdapter(this, mDataList, curAction);
        lvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        lvf_list_data.setAdapter(mDataAdapter);
        // A pull-down reloads from page 1; reaching the end of the list asks for the next page.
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
        // Starts the first load through the refresh listener, so the first page comes by the same
        // path as a manual pull.
        ptr_layout.autoRefresh();

        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_filter_string_hsbmclient_recharge_money_success");
        filter.addAction("intent_filter_string_hsbmclient_get_user_info_success");
        setBroadCastReceive(filter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A successful recharge reloads the list from page 1, which also broadcasts a
                // request for the new balance; the user-info action only repaints the header.
                if (intent.getAction().equals("intent_filter_string_hsbmclient_recharge_money_success")) {
                    getNetworkList(true);
                } else if (intent.getAction().equals("intent_filter_string_hsbmclient_get_user_info_success")) {
                    double tempB = Appconfig.userInfo.getRMB() + Appconfig.userInfo.getBounty();
                    DecimalFormat df = new DecimalFormat("0.00");
                    String balance = df.format(tempB);
                    tvBalance.setText("￥" + balance);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layCharge:
                getRechargeList();
                break;
            case R.id.tvNavBack:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * Replaced by the result of the recharge request and passed to RechargeActivity as the
     * "rechargeList" extra.
     */
    List<ReChargeDiscount> reChargeDiscountList = new ArrayList<>();

    private void getRechargeList() {
        if (!UserTokenUtil.isLogin(BalanceLogActivity.this)) {
            UserTokenUtil.gotoLoginPage(BalanceLogActivity.this);
        } else {
            // The user cannot cancel the dialog, so it stays until refresh handles request 1003
            // and dismisses it.
            mDialog.setCancelable(false);
            mDialog.show();
            runLoadThread(1003, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Without a login it opens the login page and still calls onLoaded, so the refresh and
     * load-more indicators stop instead of spinning.
     */
    private void getNetworkList(boolean isDropDown) {
        if (!UserTokenUtil.isLogin(BalanceLogActivity.this)) {
            UserTokenUtil.gotoLoginPage(BalanceLogActivity.this);
            onLoaded();
        } else {
            // A refresh re-enables load-more, which an earlier empty page may have turned off, and
            // broadcasts a balance request.
            if (isDropDown) {
                lvf_list_data.setHasLoadMore(true);
                //获取最新余额
                sendBroadcast(new Intent("intent_filter_string_hsbmclient_get_new_balance"));
            }
            // The page is 1 for a refresh, else the next unloaded page: after 3 pages, a load-more
            // asks for 4.
            runLoadThread(1000, new Object[]{isDropDown, isDropDown ? 1 : mPageIndex + 1});
        }
    }


    /**
     * Ends both indicators, whichever gesture started the load.
     */
    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        lvf_list_data.onLoadMoreComplete();
    }

    @Override
    protected Object loadData(int id, Object obj) {
        Msg msg = new Msg();
        switch (id) {
            case 1000:
                // If obj is not the expected array, an empty Msg is returned for this id.
                if (obj != null && obj instanceof Object[]) {
                    Object[] args = (Object[]) obj;
                    boolean isDropDown = (boolean) args[0];
                    int page = (int) args[1];
                    // The index advances only on success, in refresh, so a failed load asks for
                    // the same page again next time.
                    msg = Network.getMyBillList(this, new Preferences(this).getToken(), page);
                    // Repacks the data as {refresh flag, list, page} so refresh can tell which
                    // request the result answers.
                    msg.setData(new Object[]{isDropDown, msg.getData(), page});
                }
                break;
            case 1003:
                msg = Network.getRechargeList(this, new Preferences(this).getToken());
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int id, Object object) {
        Msg msg = (Msg) object;
        // Dismissed for every id, though only the recharge request shows it.
        mDialog.dismiss();
        switch (id) {
            case 1000:
                onLoaded();
                // On failure the existing rows stay; the failure view appears only when nothing
                // has been loaded.
                if (msg == null || !msg.getSuccess() || msg.getData() == null) {
                    if (mDataList == null || mDataList.size() <= 0)
                        lvf_list_data.showFailUI();
                } else {
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (boolean) obj[0];
                    int page = (int) obj[2];
                    // Drops stale load-more results: if a refresh set the count to 1 while a
                    // request for page 5 was pending, page 5 is not 2 and is ignored.
                    if (!isDropDown && page != mPageIndex + 1)
                        break;
                    mPageIndex = page;
                    List<BalanceLog> tempList = (List<BalanceLog>) obj[1];
                    // A null list counts as an empty page.
                    if (tempList == null)
                        tempList = new ArrayList<>();
                    // A refresh replaces all rows, while an empty load-more page turns load-more
                    // off.
                    if (isDropDown)
                        mDataList.clear();
                    else if (tempList.size() <= 0) {
                        lvf_list_data.setHasLoadMore(false);
                    }
                    mDataList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();
                    // The no-more view appears only when nothing at all is listed after the
                    // update.
                    if (mDataList == null || mDataList.size() <= 0) {
                        lvf_list_data.showNoMoreUI();
                    }
                }
                break;
            case 1003:
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    // The cast to Serializable below throws at runtime if the returned list does
                    // not implement it; a failed request only dismisses the dialog and opens
                    // nothing.
                    reChargeDiscountList = (List<ReChargeDiscount>) msg.getData();
                    Intent intent = new Intent(this, RechargeActivity.class);
                    intent.putExtra("rechargeList", (Serializable) reChargeDiscountList);
                    startActivity(intent);
                }
                break;
        }

    }
}
