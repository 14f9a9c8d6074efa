/*
 * Shows the signed-in user's orders for one order state, taken from the fragment arguments, with
 * pull-down refresh, load-more paging and actions on each order. The list fetch, confirming
 * receipt and deleting all go through runLoadThread with message ids 2000, 2002 and 2003. loadData
 * builds a Msg for each id, and refresh casts its params to Msg and switches on the same ids.
 * mDataList and mPageIndex keep the list state between loads. A successful confirm or delete sends
 * a broadcast that this fragment's own receiver listens for, so the list reloads from page 1
 * through autoRefresh.
 */
package com.talrivex.hsbmclient.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.RefundActivity;
import com.talrivex.hsbmclient.activity.ReserveServiceActivity;
import com.talrivex.hsbmclient.adapter.OrderListAdapter;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseFram;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class OrderFragment extends BaseFram implements View.OnClickListener{

    private ListViewFinal lvf_list_data;
    private PtrClassicFrameLayout ptr_layout;
    private FrameLayout mFlEmptyView;

    private OrderListAdapter mDataAdapter;
    /**
     * Holds the rows on screen, and callback positions index it directly. A pull-down clears it
     * and a load-more appends to it, always in place, and the adapter is notified afterwards.
     */
    private LinkedList<Order> mDataList;
    /**
     * Counts the pages loaded so far. A pull-down asks for page 1 and a load-more for
     * mPageIndex + 1.
     */
    private int mPageIndex = 0;

    /**
     * The order state this tab lists. It is sent with every list request, and ORDER_STATE_PAY_WAIT
     * also turns on the filter for expired orders in refresh.
     */
    private int orderState;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments that hold an "orderState" int; if getArguments() returned null, this
        // line would throw a NullPointerException.
        orderState = getArguments().getInt("orderState");
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        //下拉、刷新、加载
        ptr_layout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_layout);
        //空白
        mFlEmptyView = (FrameLayout) view.findViewById(R.id.fl_empty_view);
        // Clicking the empty view either retries the load or sends a logged-out user to login, as
        // handled in onClick.
        mFlEmptyView.setOnClickListener(this);
        //搜索出结果列表
        lvf_list_data = (ListViewFinal) view.findViewById(R.id.lvf_list_data);

        return view;
    }

    @Override
    protected void initData() {
        mDataList = new LinkedList<Order>();
        mDataAdapter = new OrderListAdapter(mContext, mDataList);
        // Each callback receives an adapter position and uses it as an index into mDataList.
        mDataAdapter.setOnOrderOperate(new OrderListAdapter.OnOrderOperate() {
            @Override
            public void cancelOrder(int position) {
                // Cancelling reuses the refund screen and marks it with the extra action 2;
                // applyRefund below opens the same screen without that extra.
                Intent intent = new Intent(mContext,RefundActivity.class);
                intent.putExtra("orderId",mDataList.get(position).getId());
                intent.putExtra("action",2);
                startActivity(intent);
            }

            @Override
            public void receiveGoods(int position) {
                // The user cannot dismiss the dialog; it stays up until refresh dismisses it when
                // the 2002 result arrives.
                mDialog.setCancelable(false);
                mDialog.show();
                // The order id is passed as the params that loadData checks with instanceof
                // String.
                runLoadThread(2002, mDataList.get(position).getId());
            }

            @Override
            public void reserve(int position) {
                final Order orderDetail = mDataList.get(position);
                boolean isNianKa = false;
                if(!TextUtils.isEmpty(orderDetail.getTags())){
                    // Tags form a comma-separated list and each must equal NIAN_KA exactly. For
                    // "x, y" the split gives "x" and " y", so a space after the comma stops a
                    // match.
                    String[] tags = orderDetail.getTags().split(",");
                    for (int i = 0;i<tags.length;i++){
                        if (tags[i].equals(Constant.NIAN_KA)){
                            isNianKa = true;
                            break;
                        }
                    }
                }
                if (isNianKa){
                    Toast.makeText(mContext, "此订单为套餐服务，客服会在工作时间与您联系并为您预约!",Toast.LENGTH_SHORT).show();
                }else{
                    // Outside the preferred hours the user is warned first and can still continue
                    // to the reserve page.
                    if(isBestReserveTime()){
                        toReservePage(orderDetail);
                    }else{
                        new  MaterialDialog.Builder(mContext).content("7:00-19:00预约服务，成功率更高哦!")
                                .positiveText("继续预约").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                toReservePage(orderDetail);
                            }
                        }).negativeText("暂不预约").show();
                    }
                }
            }

            @Override
            public void applyRefund(int position) {
                Intent intent = new Intent(mContext,RefundActivity.class);
                intent.putExtra("orderId",mDataList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void contactService(int position) {
                StringAppUtil.call400(mContext);
            }

            @Override
            public void contactHouseKeeping(int position) {
                // Dials the phone of the first service user flagged as leader, or the first user's
                // phone if none is flagged; with no service users nothing happens.
                if (mDataList.get(position).getServiceUsers().size() > 0) {
                    String leaderPhone = mDataList.get(position).getServiceUsers().get(0).getPhone();
                    for (int i = 0; i < mDataList.get(position).getServiceUsers().size(); i++) {
                        if (mDataList.get(position).getServiceUsers().get(i).isIsLeader()) {
                            leaderPhone = mDataList.get(position).getServiceUsers().get(i).getPhone();
                            break;
                        }
                    }
                    StringAppUtil.callTel(mContext, leaderPhone);
                }
            }

            @Override
            public void deleteOrder(int position) {
                // As with confirming receipt, the dialog blocks input until refresh handles
                // message 2003.
                mDialog.setCancelable(false);
                mDialog.show();
                runLoadThread(2003, mDataList.get(position).getId());
            }
        });

        lvf_list_data.setLoadMoreView(new DefaultLoadMoreView(mContext));
        lvf_list_data.setAdapter(mDataAdapter);
        lvf_list_data.setEmptyView(mFlEmptyView);

        // A pull-down, including one started by autoRefresh, reloads from page 1.
        ptr_layout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getNetworkList(true);
            }
        });
        ptr_layout.setLastUpdateTimeRelateObject(this);

        // A load-more asks for page mPageIndex + 1.
        lvf_list_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getNetworkList(false);
            }
        });

        // Starts the first load through autoRefresh, and only when the user is logged in.
        refreshData();

        // onReceive tests for exactly the same ten actions, so any of them triggers autoRefresh.
        // An action added to the filter but not to that condition would be received and ignored.
        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_login");
        intentFilter.addAction("intent_action_hsbmclient_order_pay_success");
        intentFilter.addAction("intent_action_hsbmclient_order_cancel_success");
        intentFilter.addAction("intent_action_hsbmclient_order_audit_success");
        intentFilter.addAction("intent_action_hsbmclient_order_create_success");
        intentFilter.addAction("intent_filter_string_hsbmclient_reserve_success");
        intentFilter.addAction("intent_action_hsbmclient_order_apply_refund_success");
        intentFilter.addAction("intent_action_hsbmclient_order_delete_success");
        intentFilter.addAction("intent_filter_string_hsbmclient_add_Appraisal_success");
        intentFilter.addAction("intent_action_hsbmclient_order_pay_invalid");

        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("intent_filter_string_hsbmclient_add_Appraisal_success".equals(intent.getAction()) ||
                        "intent_filter_string_hsbmclient_login".equals(intent.getAction())
                    || "intent_action_hsbmclient_order_pay_success".equals(intent.getAction())
                    || "intent_action_hsbmclient_order_cancel_success".equals(intent.getAction())
                    || "intent_action_hsbmclient_order_audit_success".equals(intent.getAction())
                    || "intent_action_hsbmclient_order_create_success".equals(intent.getAction())
                    || "intent_filter_string_hsbmclient_reserve_success".equals(intent.getAction())
                    || "intent_action_hsbmclient_order_apply_refund_success".equals(intent.getAction())
                    || "intent_action_hsbmclient_order_delete_success".equals(intent.getAction())
                        || "intent_action_hsbmclient_order_pay_invalid".equals(intent.getAction())
                    ) {
                    // Reloads from page 1 by the same path as a manual pull-down.
                    ptr_layout.autoRefresh();
                }
            }
        });
    }

    /**
     * 去预约页面
     * @param orderDetail
     */
    private void toReservePage(Order orderDetail) {
        Intent intent = new Intent(mContext, ReserveServiceActivity.class);
        intent.putExtra("orderId", orderDetail.getId());
        startActivity(intent);
    }

    /**
     * Public so that OrderParentFragment can reload this tab when its tab is clicked. It does
     * nothing while logged out or while mContext is null.
     */
    public void refreshData() {
        if (mContext != null  && UserTokenUtil.isLogin(mContext)) {
            ptr_layout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_empty_view:
                // When logged in, shows the loading state in the empty view and fetches page 1;
                // when logged out, gotoIndexPage has already navigated away.
                if (!gotoIndexPage()) {
                    EmptyViewUtils.showLoading(mFlEmptyView);
                    getNetworkList(true);
                }
                break;
        }
    }

    /**
     * Stops both the pull-down and the load-more indicators, whichever one started the load.
     */
    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        lvf_list_data.onLoadMoreComplete();
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // An unknown id, or params of the wrong type, returns this fresh Msg unchanged.
        Msg msg = new Msg();
        switch (messageId) {
            case 2000://获取订单列表
                if (params != null && params instanceof Boolean) {
                    boolean isDropDown = (Boolean) params;
                    // After pages 1 and 2 have loaded, mPageIndex is 2 and a load-more asks for
                    // page 3. A pull-down always asks for 1 and resets the counter to 1 on
                    // success.
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    msg = Network.getOrderList(mContext, new Preferences(mContext).getToken(), orderState, page);
                    if (msg.getSuccess()) {
                        // Advances only on success, so a failed page-3 load leaves mPageIndex at 2
                        // and the next load-more asks for page 3 again.
                        mPageIndex = page;
                    }
                    // Packs the pull-down flag with the rows so that refresh can tell a replace
                    // from an append.
                    Object[] resultData = {isDropDown, msg.getData()};
                    msg.setData(resultData);
                }
                break;
            case 2002://客户确认收货
                if (params != null && params instanceof String) {
                    String orderId = (String) params;
                    // The id must be a String holding an integer, or Integer.valueOf throws a
                    // NumberFormatException.
                    msg = Network.auditOrderById(mContext, new Preferences(mContext).getToken(), Integer.valueOf(orderId));
                }
                break;
            case 2003://删除订单
                if (params != null && params instanceof String) {
                    String orderId = (String) params;
                    msg = Network.deleteOrderById(mContext, new Preferences(mContext).getToken(), Integer.valueOf(orderId));
                }
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // Dismissed for every message id, list loads included.
        mDialog.dismiss();
        switch (messageId) {
            case 2000://获取订单列表
                onLoaded();
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (Boolean) obj[0];
                    List<Order> tempList = (List<Order>) obj[1];

                    // A null page is treated as empty, so the paging and empty-view checks below
                    // still run.
                    if (tempList == null) {
                        tempList = new ArrayList<Order>();
                    }
                    int pageSize = tempList.size();
                    if(orderState == Constant.ORDER_STATE_PAY_WAIT){//待付款订单过滤掉剩余时长不大于0的
                        // Runs backwards so that a removal never shifts an index still to be
                        // visited. Durations [5, 0, 3] keep index 2, drop index 1 and keep index
                        // 0, which leaves [5, 3].
                        for (int i = tempList.size()-1;i>=0;i--){
                            if(tempList.get(i).getDuration()<=0){
                                tempList.remove(i);
                            }
                        }
                    }

                    // A pull-down replaces every row; a load-more keeps them and appends.
                    if (isDropDown) {
                        mDataList.clear();
                    } else {
                        // Counted before the filter above. A load-more whose page held no rows
                        // turns further load-more off.
                        if (pageSize <= 0) {
                            lvf_list_data.setHasLoadMore(false);
                        }
                    }
                    mDataList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();
                    // Shows the no-data view only when nothing at all is listed after merging.
                    if (mDataList == null || mDataList.size() <= 0) {
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                } else {
                    // On failure, rows already loaded stay on screen; the network-error view shows
                    // only when the list is empty.
                    if (mDataList == null || mDataList.size() <= 0) {
                        EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                    }
                }
                break;
            case 2002://客户确认收货
                if (msg != null) {
                    if (msg.getSuccess()) {
                        // This fragment's own receiver catches the broadcast and reloads the list.
                        mContext.sendBroadcast(new Intent("intent_action_hsbmclient_order_audit_success"));
                    }else{
                        Toast.makeText(mContext,msg.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2003://删除订单
                if (msg != null) {
                    if (msg.getSuccess()) {
                        mContext.sendBroadcast(new Intent("intent_action_hsbmclient_order_delete_success"));
                    }else{
                        Toast.makeText(mContext,msg.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void getNetworkList(boolean isDropDown) {
        // A logged-out user is sent away and no request is made.
        if (!gotoIndexPage()) {
            // Pull-down restarts from page 1 and re-enables load-more that an earlier empty page
            // turned off.
            if (isDropDown) {
                lvf_list_data.setHasLoadMore(true);
            }
            // isDropDown is autoboxed to a Boolean, which matches the instanceof check in
            // loadData.
            runLoadThread(2000, isDropDown);
        }
    }

    private boolean gotoIndexPage() {
        boolean result = false;
        // When logged out, stops any running indicator, opens MainTabActivity and then the login
        // page. It returns true so that callers skip the load.
        if (!UserTokenUtil.isLogin(mContext)) {
            onLoaded();
            Intent intentToMainPage = new Intent();
            intentToMainPage.setClass(mContext, MainTabActivity.class);
            startActivity(intentToMainPage);
            UserTokenUtil.gotoLoginPage(mContext);
            result = true;
        }
        return result;
    }

    /**
     *是否在最佳的预约时间
     * @return
     */
    private boolean isBestReserveTime(){
        // Hours 7 through 19 count as best, so 19:45 (hour 19) returns true and 6:59 (hour 6)
        // returns false.
        int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(curHour<=19 && curHour >=7){
            return true;
        }
        return false;
    }
}
