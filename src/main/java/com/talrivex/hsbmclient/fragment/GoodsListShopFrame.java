/*
 * Shows a pull-to-refresh, paged grid of goods for the category id in the fragment arguments, with
 * a favorite action per item and a back-to-top button. List loading runs through message 1100:
 * refresh, retry and reaching the end call getNetworkList, loadData fetches the page and packs the
 * isDropDown flag beside it, and refresh replaces or appends rows and sets load-more and the empty
 * view. Favoriting runs through message 1101 carrying the item index. loadData sends the add or
 * delete request and returns the index on success, and refresh then flips that item's follow flag,
 * redraws and sends a broadcast. mPageIndex and mDataList are shared by these paths.
 */
package com.talrivex.hsbmclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.GridViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.GoodsDetailBMYSActivity;
import com.talrivex.hsbmclient.adapter.GoodsListShopAdapter;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseFram;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class GoodsListShopFrame extends BaseFram implements View.OnClickListener, AdapterView.OnItemClickListener {

    private PtrClassicFrameLayout ptr_layout;
    private GridViewFinal gvf_list_data;
    private FrameLayout mFlEmptyView;
    private int mPageIndex = 0;
    private GoodsListShopAdapter mDataAdapter;
    private List<Goods> mDataList;
    /**
     * Category id from the arguments; when empty no list request is made.
     */
    String mTypeId;
    ImageView floatBtnGotoTop;

    public GoodsListShopFrame() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTypeId = getArguments().getString("categoryId");
        View view = inflater.inflate(R.layout.fragment_goods_list_shop, container, false);
        ptr_layout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_layout);
        mFlEmptyView = (FrameLayout) view.findViewById(R.id.fl_empty_view);
        mFlEmptyView.setOnClickListener(this);
        gvf_list_data = (GridViewFinal) view.findViewById(R.id.gvf_list_data);
        gvf_list_data.setOnItemClickListener(this);


        floatBtnGotoTop = (ImageView) view.findViewById(R.id.floatBtnGotoTop);
        floatBtnGotoTop.setOnClickListener(this);

        // The back-to-top button is hidden or shown by comparing the last visible position when a
        // touch scroll starts with the one when scrolling stops.
        gvf_list_data.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        int scrolled = absListView.getLastVisiblePosition();
                        Log.d("gyb", "scrolled--->" + scrolled + "<--lvindext-->" + lvIndext);
                        // Example: a touch starts with item 30 last visible; stopping at 18
                        // (scrolled up) shows the button, while stopping at 40 hides it.
                        if (scrolled >= lvIndext) {
                            floatBtnGotoTop.setVisibility(View.GONE);
                        } else {
                            floatBtnGotoTop.setVisibility(View.VISIBLE);
                        }
                        break;

                    case SCROLL_STATE_TOUCH_SCROLL:
                        lvIndext = absListView.getLastVisiblePosition();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        return view;
    }

    /**
     * Last visible position recorded at the start of a touch scroll, read when scrolling goes
     * idle.
     */
    int lvIndext;

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        mDataAdapter = new GoodsListShopAdapter(mContext, mDataList);
        mDataAdapter.setOnFavorClickListener(new GoodsListShopAdapter.OnFavorClickListener() {
            @Override
            public void favorClick(int index) {
                // Without login the user is sent to the login page and no request is sent.
                if (!UserTokenUtil.isLogin(mContext)) {
                    UserTokenUtil.gotoLoginPage(mContext);
                } else {
                    Goods goodsDetail = mDataList.get(index);
                    // An item already followed only shows an "already favorited" toast, so this
                    // path sends 1101 only for unfollowed items.
                    if (goodsDetail.isFollow()) {
                        Toast.makeText(mContext, "您已收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog cannot be cancelled and stays until refresh dismisses it.
                        mDialog.setCancelable(false);
                        mDialog.show();
                        // The index is passed as params and resolved against mDataList again in
                        // loadData and refresh.
                        runLoadThread(1101, index);
                    }
                }
            }
        });
        gvf_list_data.setLoadMoreView(new DefaultLoadMoreView(mContext));
        gvf_list_data.setAdapter(mDataAdapter);
        gvf_list_data.setEmptyView(mFlEmptyView);
        ptr_layout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getNetworkList(true);
            }
        });

        ptr_layout.setLastUpdateTimeRelateObject(this);
        gvf_list_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getNetworkList(false);
            }
        });
        ptr_layout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_empty_view:
                EmptyViewUtils.showLoading(mFlEmptyView);
                getNetworkList(true);
                break;
            case R.id.floatBtnGotoTop:
                gvf_list_data.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's row id is used as the mDataList index; ids outside the list are ignored.
        int index = (int) id;
        if (mDataList != null && index >= 0 && index < mDataList.size()) {
            Intent intent;
            // The online-pay flag picks which detail screen opens; both receive the goods id under
            // "goodsId".
            if (mDataList.get(index).isIsOnlinePay()) {
                intent = new Intent(mContext, GoodsDetailActivity.class);
            } else {
                intent = new Intent(mContext, GoodsDetailBMYSActivity.class);
            }
            intent.putExtra("goodsId", mDataList.get(index).getId());
            startActivity(intent);
        }
    }

    private void getNetworkList(boolean isDropDown) {
        if (isDropDown) {
            // Re-enables load-more before each refresh, since an earlier empty page may have
            // switched it off.
            gvf_list_data.setHasLoadMore(true);
        }
        runLoadThread(1100, isDropDown);
    }

    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        gvf_list_data.onLoadMoreComplete();
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1100: // goods list page request
                if (params != null && params instanceof Boolean) {
                    Preferences preferences = new Preferences(mContext);
                    boolean isDropDown = (Boolean) params;
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    // With no category id no request is made and the fresh Msg is used as it is.
                    if (!TextUtils.isEmpty(mTypeId)) {
                        msg = Network.getGoodsListById(mContext, preferences.getToken(), mTypeId, page);
                    }

                    // Only a successful fetch advances the page, e.g. with mPageIndex 3 a failed
                    // load-more leaves it at 3, so the next attempt asks for page 4 again.
                    if (msg.getSuccess()) {
                        mPageIndex = page;
                    }
                    // The flag travels with the list so refresh can tell replace from append.
                    Object[] resultData = {isDropDown, msg.getData()};
                    msg.setData(resultData);
                }
                break;
            case 1101: // toggle favorite request
                int position = (int) params;
                Goods goodsDetail = mDataList.get(position);
                // A followed item gets the delete request and an unfollowed one the add request;
                // the add request takes the id converted to an Integer.
                if (goodsDetail.isFollow()) {
                    msg = Network.delFavorGoodsById(mContext, new Preferences(mContext).getToken(), goodsDetail.getId());
                } else {
                    msg = Network.addFavorGoodsById(mContext, new Preferences(mContext).getToken(), Integer.valueOf(goodsDetail.getId()));
                }
                // On success the data is replaced by the position so refresh can find the item; on
                // failure the data is left as returned.
                if (null != msg && msg.getSuccess()) {
                    msg.setData(position);
                }
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.dismiss();
        switch (messageId) {
            case 1100: // goods list page request
                onLoaded();
                // A null, failed or empty-data Msg skips the list update.
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (Boolean) obj[0];
                    List<Goods> tempList = (List<Goods>) obj[1];
                    // A pull-down empties the list first, and a null page is treated as empty.
                    if (isDropDown) {
                        mDataList.clear();
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                    } else {
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                        // An empty page on load-more switches load-more off until the next
                        // pull-down.
                        if (tempList.size() <= 0) {
                            gvf_list_data.setHasLoadMore(false);
                        }
                    }
                    mDataList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();
                    if (mDataList == null || mDataList.size() <= 0) {
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                } else if (mDataList == null || mDataList.size() <= 0) {
                    EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                }
                break;
            case 1101: // toggle favorite request
                if (null != msg && msg.getSuccess()) {
                    int position = (int) msg.getData();
                    Goods goodsDetail = mDataList.get(position);
                    // The follow flag is flipped locally instead of reloading, then the grid is
                    // redrawn and a broadcast with this action string goes out for any registered
                    // receivers.
                    goodsDetail.setFollow(!goodsDetail.isFollow());
                    mDataAdapter.notifyDataSetChanged();
                    mContext.sendBroadcast(new Intent("intent_filter_string_hsbmclient_collect_goods_success"));
                } else {
                    // On failure a "failed to favorite goods" toast appears and the item is left
                    // unchanged.
                    Toast.makeText(mContext, "收藏商品失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
