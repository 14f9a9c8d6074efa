/*
 * Shows a two-pane catalog: a category list, and a pull-to-refresh grid of goods for the selected
 * category that loads more pages as it scrolls, with a favorite button on each goods item. Work is
 * started through runLoadThread with a message id that both loadData and refresh switch on: 1000
 * fetches categories, 1001 fetches one goods page, and 1002 changes an item's favorite state. When
 * the categories arrive, the first one is selected and an auto refresh starts, which requests
 * goods page 1; load-more appends later pages. curCategoryId, mPageIndex and mGoodsList are shared
 * by the network step and the UI step.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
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
import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private ListView lvCategory;
    private CategoryAdapter mCategoryAdapter;
    private List<News> mCategoryList;
    /**
     * Id of the selected category. It is set to the first category after loading and again on each
     * category click, and every goods page request sends it.
     */
    private String curCategoryId;

    private List<Goods> mGoodsList;
    private GoodsListAdapter mGoodsListAdapter;
    private GridViewFinal gvf_list_data;
    private FrameLayout mFlEmptyView;
    private PtrClassicFrameLayout ptr_layout;
    /**
     * Last goods page that loaded successfully. It is 0 before any load and becomes 1 after each
     * successful pull-down.
     */
    private int mPageIndex=0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_category);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        findViewById(R.id.tvNavFinish).setOnClickListener(this);
        lvCategory = (ListView)findViewById(R.id.lvCategory);
        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        mFlEmptyView = findViewById(R.id.fl_empty_view);
        mFlEmptyView.setOnClickListener(this);
        gvf_list_data = (GridViewFinal) findViewById(R.id.gvf_list_data);
        gvf_list_data.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mCategoryList = new ArrayList<>();
        mCategoryAdapter = new CategoryAdapter(this,mCategoryList);
        lvCategory.setAdapter(mCategoryAdapter);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Keeps a single selection: every flag is cleared before the tapped row is marked,
                // so at most one category is drawn as checked.
                for (int i =0;i<mCategoryList.size();i++) {
                    mCategoryList.get(i).setChecked(false);
                }

                mCategoryList.get(position).setChecked(true);

                mCategoryAdapter.notifyDataSetChanged();
                curCategoryId = mCategoryList.get(position).getId();
                // Switching category starts paging again at page 1 and replaces the grid contents.
                getNetworkList(true);
            }
        });

        mGoodsList = new ArrayList<>();
        mGoodsListAdapter = new GoodsListAdapter(this, mGoodsList);
        mGoodsListAdapter.setOnFavorClickListener(new GoodsListAdapter.OnFavorClickListener(){
            @Override
            public void favorClick(int index) {
                // Guests are sent to login. For a logged-in user, an item that is already followed
                // only gets a toast, so this path requests 1002 only for items not yet followed.
                if(!UserTokenUtil.isLogin(AllCategoryActivity.this)) {
                    UserTokenUtil.gotoLoginPage(AllCategoryActivity.this);
                }else {
                    Goods goodsDetail = mGoodsList.get(index);
                    if (goodsDetail.isFollow()) {
                        Toast.makeText(AllCategoryActivity.this,"您已收藏",Toast.LENGTH_SHORT).show();
                    }else {
                        // The dialog cannot be dismissed by the user until refresh cancels it when
                        // the result comes back.
                        mDialog.setCancelable(false);
                        mDialog.show();
                        runLoadThread(1002, index);
                    }
                }
            }
        });

        gvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        gvf_list_data.setAdapter(mGoodsListAdapter);
        // While the goods list is empty the grid shows mFlEmptyView, which refresh fills with a
        // no-data state or a network-error state.
        gvf_list_data.setEmptyView(mFlEmptyView);

        ptr_layout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down reloads page 1 of the current category.
                getNetworkList(true);
            }
        });

        ptr_layout.setLastUpdateTimeRelateObject(this);

        gvf_list_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Reaching the end of the grid asks for the page after mPageIndex and appends it.
                getNetworkList(false);
            }
        });

        // Goods are not requested here; they load only after the categories arrive and refresh
        // selects the first one.
        getAllCategoryData();
    }

    /**
     * true means reload from page 1 and turn load-more back on, since an earlier short or empty
     * page may have turned it off; false means fetch the next page.
     */
    private void getNetworkList (boolean isDropDown) {
        if (isDropDown) {
            gvf_list_data.setHasLoadMore(true);
        }
        runLoadThread(1001, isDropDown);
    }

    /**
     * Stops both the pull-down spinner and the load-more footer, whichever one started the
     * request.
     */
    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        gvf_list_data.onLoadMoreComplete();
    }

    private void getAllCategoryData() {
        runLoadThread(1000, null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                msg = Network.getCategory(false,"");
                break;
            case 1001:
                // With no params no request is made, and the freshly built Msg is returned as it
                // is.
                if (params != null) {
                    Preferences preferences = new Preferences(this);
                    boolean isDropDown = (boolean)params;
                    // A pull-down asks for page 1 whatever page was reached before.
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    // Load-more requests page mPageIndex + 1, and the index only changes on
                    // success, so a failed page is asked for again on the next load. Example:
                    // after two good pages mPageIndex is 2 and the next call asks for page 3.
                    msg = Network.getGoodsListById(this, preferences.getToken(), curCategoryId, page);
                    if (msg.getSuccess()) {
                        mPageIndex = page;
                    }
                    // Packs the request kind together with the page so refresh can tell whether to
                    // replace or append: index 0 is isDropDown and index 1 is the goods list.
                    Object[] resultData = {isDropDown, msg.getData()};
                    msg.setData(resultData);
                }
                break;
            case 1002:
                // params is the grid index of the goods item. The request follows the item's
                // current follow flag: a followed item is removed and an unfollowed one is added.
                int position = (int)params;
                Goods goodsDetail = mGoodsList.get(position);
                if (goodsDetail.isFollow()) {
                    msg = Network.delFavorGoodsById(this, new Preferences(this).getToken(), goodsDetail.getId());
                }else {
                    // The add call takes the id as an int, so the id must be a decimal string;
                    // otherwise Integer.valueOf throws NumberFormatException.
                    msg = Network.addFavorGoodsById(this, new Preferences(this).getToken(), Integer.valueOf(goodsDetail.getId()));
                }

                if (msg!= null && msg.getSuccess()) {
                    // On success the data is replaced by the index, so refresh knows which item to
                    // flip.
                    msg.setData(position);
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
        // The dialog is cancelled for every result, including ids that never showed it.
        mDialog.cancel();
        switch (messageId) {
            case 1000:
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    List<News> tempList = (List<News>) msg.getData();
                    mCategoryList.clear();
                    mCategoryList.addAll(tempList);
                    mCategoryAdapter.notifyDataSetChanged();
                    // With no categories nothing is selected and no goods load starts.
                    if(mCategoryList == null ||  mCategoryList.size() <= 0){
                        break;
                    }
                    mCategoryList.get(0).setChecked(true);
                    mCategoryAdapter.notifyDataSetChanged();
                    curCategoryId = mCategoryList.get(0).getId();
                    // autoRefresh plays the pull-down, whose listener loads page 1 of this
                    // category.
                    ptr_layout.autoRefresh();
                } else {
                    Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001:
                // Spinners are stopped before the result is checked, so failures also end the
                // loading state.
                onLoaded();
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (boolean) obj[0];
                    List<Goods> tempList = (List<Goods>) obj[1];
                    if (isDropDown){
                        mGoodsList.clear();
                        if(tempList == null){
                            tempList =new ArrayList<>();
                        }
                        // A first page shorter than 20 items is taken as the whole list: load-more
                        // is turned off and its footer hidden. For example, 12 items on page 1
                        // means page 2 is never requested.
                        if(tempList.size() < 20){
                            gvf_list_data.setNoLoadMoreHideView(true);
                            gvf_list_data.setHasLoadMore(false);
                        }
                    } else {
                        if(tempList == null){
                            tempList =new ArrayList<>();
                        }
                        // Load-more stops only when a later page comes back empty; a short page
                        // such as 5 items leaves it on.
                        if(tempList.size() <= 0){
                            gvf_list_data.setHasLoadMore(false);
                        }
                    }
                    mGoodsList.addAll(tempList);
                    mGoodsListAdapter.notifyDataSetChanged();
                    // An empty list after the merge shows the no-data state. On failure, the error
                    // state appears only when nothing is listed yet, so a failed load-more keeps
                    // the items already shown.
                    if (mGoodsList == null || mGoodsList.size() <= 0) {
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                } else {
                    if (mGoodsList == null || mGoodsList.size() <= 0) {
                        EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                    }
                }
                break;
            case 1002:
                if (msg != null && msg.getSuccess()) {
                    int position = (int)msg.getData();
                    Goods goodsDetail = mGoodsList.get(position);
                    // The local flag flips only after the server call succeeded. Then a broadcast
                    // with this action is sent for any receiver listening for favorite changes.
                    goodsDetail.setFollow(!goodsDetail.isFollow());
                    mGoodsListAdapter.notifyDataSetChanged();
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_collect_goods_success"));
                } else {
                    Toast.makeText(this, "收藏商品失败", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvNavFinish:
                Intent searchIntent = new Intent(this,SearchActivity.class);
                startActivity(searchIntent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent;
        // Goods with online payment open GoodsDetailActivity and the rest open
        // GoodsDetailBMYSActivity; both receive the id under goodsId.
        if (mGoodsList.get(i).isIsOnlinePay()) {
            intent = new Intent(this, GoodsDetailActivity.class);
        } else {
            intent = new Intent(this, GoodsDetailBMYSActivity.class);
        }
        intent.putExtra("goodsId", mGoodsList.get(i).getId());
        startActivity(intent);
    }

    /**
     * Holds the same list object as the activity, so changes to mCategoryList show after
     * notifyDataSetChanged.
     */
    class CategoryAdapter extends BaseAdapter {
        private Context mContext = null;
        private List<News> mDataList = null;

        public CategoryAdapter(Context context, List<News> list){
            this.mContext = context;
            this.mDataList = list;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.activity_all_category_goods_item,null);
            TextView tvCategory = view.findViewById(R.id.tvCategory);
            View vLine = view.findViewById(R.id.vLine);
            tvCategory.setText(mDataList.get(position).getTitle());
            // The checked row gets the gray background, black text and a visible marker line.
            // Other rows are white with gray text, and their line is made INVISIBLE rather than
            // GONE so the row layout does not shift.
            if(mDataList.get(position).isChecked()){
                view.setBackgroundResource(R.color.app_gray_background);
                tvCategory.setTextColor(mContext.getResources().getColor(R.color.black));
                vLine.setVisibility(View.VISIBLE);
            }else {
                view.setBackgroundResource(R.color.white);
                tvCategory.setTextColor(mContext.getResources().getColor(R.color.cl_text_gray));
                vLine.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }
}
