/*
 * Lists either the user's own coupons or the coupons that can be claimed, depending on the
 * "action" extra, in a pull-to-refresh list that pages 20 items at a time. A pull-down or the
 * first auto refresh runs message 1000 for page 1 and replaces cardCouponList, while load-more
 * asks for the page after mPageIndex and appends to it. loadData fetches the data, and refresh,
 * which casts its params to the Msg that loadData returns, updates the list, the adapter and the
 * empty view. Claiming a coupon runs message 1002 and, on success, reloads from page 1. Message
 * 1001 splits cardCouponList by status into three lists, shows the one for the checked tab and
 * puts the counts on the tab labels.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.CardCouponListAdapter;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.CardCouponInfo;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡卷优惠券（领券中心）
 */
public class CardCouponActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Values of the "action" intent extra; curAction picks the title and which server list is
     * fetched, and it is also passed to the adapter.
     */
    public static int ACTION_HAVE = 1;//我的优惠卷
    public static int ACTION_GET = 2;//领券中心

    /**
     * Last page loaded with success; it starts at 0, so a first load-more would ask for page 1,
     * and only a successful response moves it forward.
     */
    private int mPageIndex = 0;

    private RadioGroup rg_card_coupon = null;

    private RadioButton rb_card_coupon_not_used = null;
    private RadioButton rb_card_coupon_used = null;
    private RadioButton rb_card_coupon_overdue = null;

    /**
     * Rows shown in the list; refresh clears it or appends to it in place and then notifies
     * mDataAdapter.
     */
    private List<CardCouponInfo> cardCouponList = null;//卡卷优惠券列表
    /**
     * Filled only by message 1001 from cardCouponList, using user status "1", "2" or "3"; an item
     * with any other status goes into none of the three lists.
     */
    private List<CardCouponInfo> notUseList = null;//未使用列表
    private List<CardCouponInfo> useList = null;//已使用列表
    private List<CardCouponInfo> overDueList = null;//已过期列表

    private int curAction = ACTION_HAVE;//当前行为（介面类型）

    private PtrClassicFrameLayout ptr_layout;
    private ListViewFinal lvf_list_data;

    private FrameLayout mFlEmptyView;

    private CardCouponListAdapter mDataAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Read before the UI is built because the title below and the adapter in initData both
        // depend on it; a missing extra means ACTION_HAVE.
        curAction = getIntent().getIntExtra("action", ACTION_HAVE);

        setContentView(R.layout.activity_card_coupon);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tvNavTitle);
        if (curAction == ACTION_HAVE) {
            tvTitle.setText("我的优惠券");
        } else {
            tvTitle.setText("领券中心");
        }

        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        mFlEmptyView = (FrameLayout) findViewById(R.id.fl_empty_view);
        mFlEmptyView.setOnClickListener(this);

        lvf_list_data = (ListViewFinal) findViewById(R.id.lvf_list_data);
        rg_card_coupon = (RadioGroup) findViewById(R.id.rg_card_coupon);
        rg_card_coupon.setOnCheckedChangeListener(this);
        // Preselects the not-used tab, which is the tab whose list message 1001 picks while it
        // stays checked.
        rg_card_coupon.check(R.id.rb_card_coupon_not_used);

        rb_card_coupon_not_used = (RadioButton) findViewById(R.id.rb_card_coupon_not_used);
        rb_card_coupon_used = (RadioButton) findViewById(R.id.rb_card_coupon_used);
        rb_card_coupon_overdue = (RadioButton) findViewById(R.id.rb_card_coupon_overdue);
    }

    @Override
    protected void initData() {
        cardCouponList = new ArrayList<>();

        mDataAdapter = new CardCouponListAdapter(this, cardCouponList, curAction);
        mDataAdapter.setOnCouponOperate(new CardCouponListAdapter.OnCouponOperate() {
            @Override
            public void toUseCoupon(int position) {
                // Both flags must be true, otherwise the tap does nothing; when they are, it opens
                // MainTabActivity rather than a page for this coupon.
                if (cardCouponList.get(position).isIsAvailable() && cardCouponList.get(position).isEnabled()) {
                    Intent intentToMainPage = new Intent();
                    intentToMainPage.setClass(CardCouponActivity.this, MainTabActivity.class);
                    startActivity(intentToMainPage);
                }
            }

            @Override
            public void toGetCoupon(int position) {
                // The position indexes cardCouponList, so it must match the rows the adapter is
                // showing.
                receiveCoupon(cardCouponList.get(position).getId());
            }
        });

        lvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        lvf_list_data.setAdapter(mDataAdapter);
        // mFlEmptyView takes the list's place while it has no rows, and refresh switches its
        // content between the no-data state and the network-error state.
        lvf_list_data.setEmptyView(mFlEmptyView);

        ptr_layout.setOnRefreshListener(new OnDefaultRefreshListener() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新
                getNetworkList(true);
            }
        });
        ptr_layout.setLastUpdateTimeRelateObject(this);
        lvf_list_data.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // 上拉加载
                getNetworkList(false);
            }
        });
        // Starts the first load through the refresh listener above, so page 1 is requested as soon
        // as the screen opens.
        ptr_layout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * 领取优惠券
     *
     * @param couponId
     */
    private void receiveCoupon(String couponId) {
        // When the user is not logged in, this opens the login page and sends no request;
        // otherwise a non-cancelable dialog stays up until refresh dismisses it.
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(this);
        } else {
            mDialog.setCancelable(false);
            mDialog.show();
            runLoadThread(1002, couponId);
        }
    }

    private void getNetworkList(boolean isDropDown) {
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(this);
            // Ends both the refresh and the load-more indicators even though nothing was
            // requested, so neither keeps spinning.
            onLoaded();
        } else {

            // A pull-down asks for page 1 and re-enables load-more, so a list that has reached its
            // end can page again.
            if (isDropDown) {
                lvf_list_data.setHasLoadMore(true);
            }
            runLoadThread(1000, isDropDown);
        }
    }

    /**
     * Called for every list result, success or failure, so the pull-down header and the load-more
     * footer always stop.
     */
    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        lvf_list_data.onLoadMoreComplete();
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                if (params != null) {
                    if (params instanceof Boolean) {
                        boolean isDropDown = (boolean) params;
                        // Example: once pages 1 to 3 have loaded, mPageIndex is 3, so a load-more
                        // asks for page 4 and a pull-down asks for page 1.
                        int page = isDropDown ? 1 : mPageIndex + 1;
                        if (curAction == ACTION_HAVE) {
                            //当前为我的优惠券介面
                            msg = Network.getMyCouponList(this, new Preferences(this).getToken(), page, 20);
                        } else {
                            //当前为领券中心介面
                            msg = Network.getCouponList(this, new Preferences(this).getToken(), page, 20);
                        }
                        // On failure mPageIndex keeps its value, so the next load-more asks for
                        // the same page again.
                        if (msg.getSuccess()) {
                            mPageIndex = page;
                        }
                        // Bundles the flag with the server data so refresh knows whether to
                        // replace or append; the data is wrapped even when the call failed, but
                        // refresh unwraps it only on success.
                        Object[] resultData = new Object[]{isDropDown, msg.getData()};
                        msg.setData(resultData);
                    }
                }
                break;
            case 1001:
                // The lists are reused and cleared rather than created again, so each run reflects
                // only the current cardCouponList.
                if (notUseList == null) {
                    notUseList = new ArrayList<>();
                } else {
                    notUseList.clear();
                }
                if (useList == null) {
                    useList = new ArrayList<>();
                } else {
                    useList.clear();
                }
                if (overDueList == null) {
                    overDueList = new ArrayList<>();
                } else {
                    overDueList.clear();
                }
                if (cardCouponList != null) {
                    for (CardCouponInfo item : cardCouponList) {
                        // Each item's status must be non-null, since equals is called on it.
                        if (item.getUserStaute().equals("1")) {//未使用
                            notUseList.add(item);
                        } else if (item.getUserStaute().equals("2")) {//已使用
                            useList.add(item);
                        } else if (item.getUserStaute().equals("3")) {//已过期
                            overDueList.add(item);
                        }
                    }
                }
                break;
            case 1002:
                //领取优惠券
                if (params != null) {
                    if (params instanceof String) {
                        String couponId = (String) params;
                        msg = Network.receiveCoupon(this, new Preferences(this).getToken(), couponId);
                    }
                }
                break;
            default:
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // The dialog is dismissed for every message id, including list loads that never showed it.
        mDialog.dismiss();
        switch (messageId) {
            case 1000:
                onLoaded();
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (boolean) obj[0];
                    List<CardCouponInfo> tempList = (List<CardCouponInfo>) obj[1];
                    // A null data list counts as empty, which on a load-more turns off further
                    // paging.
                    if (tempList == null) {
                        tempList = new ArrayList<>();
                    }
                    // A pull-down replaces the rows, and a load-more that returns no items turns
                    // load-more off until the next pull-down turns it on again. Example: with 45
                    // coupons, page 3 returns 5 and they are appended, then page 4 returns none
                    // and paging stops.
                    if (isDropDown) {
                        cardCouponList.clear();
                    } else if (tempList.size() <= 0) {
                        lvf_list_data.setHasLoadMore(false);
                    }
                    cardCouponList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();

                    // cardCouponList is never null after initData, so this shows the no-data view
                    // only when the result left the list empty.
                    if (cardCouponList == null || cardCouponList.size() <= 0) {
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                } else {
                    // On failure the rows already shown stay in place; the network-error view
                    // appears only when there is nothing to show.
                    if (cardCouponList == null || cardCouponList.size() <= 0) {
                        EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                    }
                }
                break;
            case 1001:
                List<CardCouponInfo> list = null;
                // The checked tab picks which status list is shown; if no tab matches, list stays
                // null and an empty list is shown below.
                switch (rg_card_coupon.getCheckedRadioButtonId()) {
                    case R.id.rb_card_coupon_not_used://未使用
                        list = notUseList;
                        break;
                    case R.id.rb_card_coupon_used://已使用
                        list = useList;
                        break;
                    case R.id.rb_card_coupon_overdue://已过期
                        list = overDueList;
                        break;
                }

                // Labels read like "未使用 ( 3 )", and show 0 when message 1001 has not yet built
                // that list.
                if (notUseList != null) {
                    rb_card_coupon_not_used.setText("未使用 ( " + notUseList.size() + " )");
                } else {
                    rb_card_coupon_not_used.setText("未使用 ( 0" + " )");
                }

                if (useList != null) {
                    rb_card_coupon_used.setText("已使用 ( " + useList.size() + " )");
                } else {
                    rb_card_coupon_used.setText("已使用 ( 0" + " )");
                }

                if (overDueList != null) {
                    rb_card_coupon_overdue.setText("已过期 ( " + overDueList.size() + " )");
                } else {
                    rb_card_coupon_overdue.setText("已过期 ( 0" + " )");
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                updateList(list);
                break;
            case 1002:
                if (msg == null) {
                    Toast.makeText(this, "领取优惠券失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (msg.getSuccess()) {
                        // A successful claim reloads from page 1 so the list shows the claimed
                        // coupon; a failure shows the server's message instead.
                        getNetworkList(true);
                        Toast.makeText(this, "领取优惠券成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    private void updateList(List<CardCouponInfo> list) {
        // mDataAdapter is created in initData, so in the usual case the existing adapter is given
        // the new list; this branch covers a call made before that.
        if (mDataAdapter == null) {
            mDataAdapter = new CardCouponListAdapter(this, list, curAction);
            lvf_list_data.setAdapter(mDataAdapter);
        } else {
            mDataAdapter.setDataList(list);
            mDataAdapter.notifyDataSetChanged();
        }
        // The empty view is tagged 1 and set to no-data only when the list has items; with an
        // empty list it keeps whatever content it had.
        if (list.size() > 0) {
            mFlEmptyView.setTag(1);
            EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the three status lists are cleared and dropped here; cardCouponList is left as it
        // is.
        if (notUseList != null) {
            notUseList.clear();
            notUseList = null;
        }
        if (useList != null) {
            useList.clear();
            useList = null;
        }
        if (overDueList != null) {
            overDueList.clear();
            overDueList = null;
        }
        super.onDestroy();
    }
}
