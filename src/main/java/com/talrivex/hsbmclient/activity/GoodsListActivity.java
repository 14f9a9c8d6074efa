/*
 * Shows a paged grid of goods for a category id, or runs a search by type name when no id is
 * given. The grid supports pull-to-refresh, load-more, a back-to-top button, tapping into a detail
 * screen and marking favorites. Two message ids share the runLoadThread path. Id 1000 fetches a
 * page, with a Boolean params value that selects pull-down or load-more. Id 1001 adds or removes a
 * favorite for the Goods passed as params. loadData builds each Msg and refresh applies it to
 * mDataList and the adapter. mPageIndex is shared between these steps.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.GridViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.GoodsListAdapter;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * When this is "search", the finish button goes back instead of opening another
     * SearchActivity.
     */
    private String curAction = "";//search
    private PtrClassicFrameLayout ptr_layout;
    private FrameLayout mFlEmptyView;
    private GridViewFinal gvf_list_data;
    private GoodsListAdapter mDataAdapter;
    private List<Goods> mDataList;
    /**
     * Holds the last page that loaded successfully. It is 0 before any load, so a first load-more
     * would request page 1.
     */
    private int mPageIndex = 0;
    ImageView floatBtnGotoTop;
    private String mTypeId;
    private String mTypeName;
    private TextView tvNavTitle;
    /**
     * Holds the last visible position recorded when a touch scroll begins; it is compared again
     * once scrolling stops.
     */
    int lvIndext;
    /**
     * When set, this shows the finish button and is forwarded to SearchActivity.
     */
    private boolean isShop;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_list);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        mTypeId = getIntent().getStringExtra("typeId");
        mTypeName = getIntent().getStringExtra("typeName");
        if (getIntent().hasExtra("action"))
            curAction = getIntent().getStringExtra("action");
        isShop = getIntent().getBooleanExtra("isShop", false);

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvNavTitle.setText(mTypeName);
        TextView tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
        if (isShop) {
            tvNavFinish.setVisibility(View.VISIBLE);
            tvNavFinish.setOnClickListener(this);
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space in the navigation bar.
            tvNavFinish.setVisibility(View.INVISIBLE);
        }

        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        mFlEmptyView = (FrameLayout) findViewById(R.id.fl_empty_view);
        mFlEmptyView.setOnClickListener(this);
        gvf_list_data = (GridViewFinal) findViewById(R.id.gvf_list_data);
        gvf_list_data.setOnItemClickListener(this);

        floatBtnGotoTop = (ImageView) findViewById(R.id.floatBtnGotoTop);
        floatBtnGotoTop.setOnClickListener(this);

        gvf_list_data.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        int scrolled = view.getLastVisiblePosition();
                        Log.d("gyb", "scrolled--->" + scrolled + "<--lvindext-->" + lvIndext);
                        // For example, if a drag starts with position 20 as the last visible and
                        // stops at 12, the list moved up and the button is shown; if it stops at
                        // 30, the button is hidden. So the button appears only after the user
                        // scrolls upward.
                        if (scrolled >= lvIndext) {
                            floatBtnGotoTop.setVisibility(View.GONE);
                        } else {
                            floatBtnGotoTop.setVisibility(View.VISIBLE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        lvIndext = view.getLastVisiblePosition();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    @Override
    protected void initData() {
        // The adapter holds this same list and refresh changes it in place, so
        // notifyDataSetChanged works; replacing the list object would break that link.
        mDataList = new ArrayList<>();
        mDataAdapter = new GoodsListAdapter(this, mDataList);
        mDataAdapter.setOnFavorClickListener(new GoodsListAdapter.OnFavorClickListener() {
            @Override
            public void favorClick(int index) {
                // Marking a favorite requires login; otherwise the login page opens.
                if (!UserTokenUtil.isLogin(GoodsListActivity.this)) {
                    UserTokenUtil.gotoLoginPage(GoodsListActivity.this);
                } else {
                    Goods goods = mDataList.get(index);
                    // An item that is already followed only shows a toast, and no request is sent.
                    if(goods.isFollow()){
                        Toast.makeText(GoodsListActivity.this, "您已收藏", Toast.LENGTH_SHORT).show();
                    }else {
                        mDialog.setCancelable(false);
                        mDialog.show();
                        // The goods itself is passed as params. loadData and refresh both use it.
                        runLoadThread(1001, goods);
                    }
                }
            }
        });
        gvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        gvf_list_data.setAdapter(mDataAdapter);
        // The grid shows mFlEmptyView whenever the adapter is empty.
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
        // autoRefresh triggers onRefreshBegin, which loads the first page.
        ptr_layout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_empty_view:
                // Tapping the empty view retries page 1 and shows a loading state in the meantime.
                EmptyViewUtils.showLoading(mFlEmptyView);
                getNetworkList(true);
                break;
            case R.id.floatBtnGotoTop:
                gvf_list_data.smoothScrollToPosition(0);
                break;
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvNavFinish:
                if (curAction.equals("search")) {
                    back();
                } else {
                    Intent newIntent = new Intent(this, SearchActivity.class);
                    newIntent.putExtra("isShop", isShop);
                    startActivity(newIntent);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id serves as the list index, and the range check makes an out-of-range id do
        // nothing.
        int index = (int) id;
        if (mDataList != null && index >= 0 && index < mDataList.size()) {
            Intent intent;
            // Goods that support online pay open GoodsDetailActivity; other goods open
            // GoodsDetailBMYSActivity, the screen with the call button.
            if(mDataList.get(index).isIsOnlinePay()){
                intent = new Intent(this, GoodsDetailActivity.class);
            }else {
                intent = new Intent(this, GoodsDetailBMYSActivity.class);
            }
            intent.putExtra("goodsId", mDataList.get(index).getId());
            startActivity(intent);
        }
    }

    private void getNetworkList(boolean isDropDown) {
        if (isDropDown) {
            // Pull-down requests page 1 and re-enables load-more. loadData resets the page index
            // only once page 1 has loaded.
            gvf_list_data.setHasLoadMore(true);
        }
        runLoadThread(1000, isDropDown);
    }

    /**
     * This stops both the pull-down and the load-more indicators, whichever of them started the
     * load.
     */
    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        gvf_list_data.onLoadMoreComplete();
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                // Without a Boolean there is no page to compute, so the empty Msg is returned.
                if (params == null || !(params instanceof Boolean)) {
                    return msg;
                }
                Preferences preferences = new Preferences(this);
                boolean isDropDown = (boolean) params;
                // For example, after pages 1 and 2 have loaded, mPageIndex is 2 and load-more
                // requests page 3. A pull-down always requests page 1.
                int page = isDropDown ? 1 : mPageIndex + 1;
                // With no type id, the goods are searched by mTypeName and isShop instead of
                // listed by category.
                if (TextUtils.isEmpty(mTypeId))
                    msg = Network.searchGoodsList(this, preferences.getToken(), mTypeName, isShop, page);
                else
                    msg = Network.getGoodsListById(this, preferences.getToken(), mTypeId, page);
                // The index advances only on success, so a failed load-more asks for the same page
                // again next time.
                if (msg.getSuccess()) {
                    mPageIndex = page;
                }
                // The isDropDown flag travels with the page data so that refresh knows whether to
                // replace the list or append to it.
                Object[] resultData = new Object[]{isDropDown, msg.getData(),};
                msg.setData(resultData);
                break;
            case 1001:
                // Params is the goods item that was tapped.
                Goods goods = (Goods) params;
                if (goods.isFollow()) {
                    msg = Network.delFavorGoodsById(this, new Preferences(this).getToken(), goods.getId());
                } else {
                    // The add request takes the id as an integer, so getId() is parsed here with
                    // Integer.valueOf.
                    msg = Network.addFavorGoodsById(this, new Preferences(this).getToken(), Integer.valueOf(goods.getId()));
                }
                if (msg != null && msg.getSuccess()) {
                    // On success the data is replaced by the goods so refresh can update that
                    // item.
                    msg.setData(goods);
                }
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // The dialog is dismissed for both ids, although only the favorite path shows it.
        mDialog.dismiss();
        switch (messageId) {
            case 1000:
                onLoaded();
                if (msg == null || !msg.getSuccess() || msg.getData() == null) {
                    // A failure leaves any items already on screen in place; the network-error
                    // state appears only when the list is empty.
                    if (mDataList == null || mDataList.size() <= 0) {
                        EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                    }
                } else {
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (boolean) obj[0];
                    List<Goods> tempList = (List<Goods>) obj[1];
                    if (isDropDown) {
                        mDataList.clear();
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                    } else {
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                        // An empty load-more page turns off further load-more; a pull-down turns
                        // it back on in getNetworkList.
                        if (tempList.size() <= 0) {
                            gvf_list_data.setHasLoadMore(false);
                        }
                    }
                    mDataList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();
                    // A successful load that leaves the list empty shows the no-data state.
                    if (mDataList == null || mDataList.size() <= 0) {
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                }
                break;
            case 1001:
                if (msg == null || !msg.getSuccess()) {
                    Toast.makeText(this, "收藏商品失败", Toast.LENGTH_SHORT).show();
                } else {
                    // This is the same object taken from mDataList in favorClick and set back as
                    // the data in loadData, so flipping its flag updates that grid row directly.
                    Goods goods = (Goods) msg.getData();
                    goods.setFollow(!goods.isFollow());
                    mDataAdapter.notifyDataSetChanged();
                    // The broadcast lets any receiver registered for this action know that a
                    // favorite changed.
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_collect_goods_success"));
                }
                break;
        }
    }
}
