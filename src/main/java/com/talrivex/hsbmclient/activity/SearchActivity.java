/*
 * Runs a goods search screen that switches between a saved search history list and a paged result
 * grid. Submitting a keyword from the keyboard records it in history and calls
 * toSeachResultActivity, which stores it in curSearchKey and starts a pull-down refresh. Refreshes
 * and load-mores go through runLoadThread with message 1000; loadData fetches a page and refresh
 * merges it into mDataList. Favoriting a result uses message 1001 along the same loadData and
 * refresh path. initData uses views looked up in initView, so initView must run first.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.GridViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.GoodsListAdapter;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.CustomSpeechSearchView;
import com.talrivex.projectlib.entity.Goods;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText etSearch;
    private LinearLayout layHistorySearch;
    private ListView lvHistorySearch;
    private LinearLayout historyFooter;
    /**
     * Newest entry first; persisted as a JSON string array through Preferences.setKeyWord after
     * every change.
     */
    private List<String> historyList = new ArrayList<>(); // 历史搜索
    private HistorySearchAdapter historySearchAdapter = new HistorySearchAdapter();
    /**
     * Last keyword added to history; submitting the same keyword again leaves the history
     * untouched.
     */
    private String lastSearchTip;
    ImageView floatBtnGotoTop;
    /**
     * Last visible grid position when a touch scroll starts; compared with the position once
     * scrolling stops.
     */
    int lvIndext;

    /**
     * Read from the "isShop" intent extra (default false) and passed with every page request.
     */
    private boolean isShop; // 是否是店铺搜索

    private GridViewFinal gvf_list_data;
    private GoodsListAdapter mDataAdapter;
    private FrameLayout mFlEmptyView;
    private PtrClassicFrameLayout ptr_layout;
    private List<Goods> mDataList;
    /**
     * Keyword that every page request sends; set only by toSeachResultActivity, so load-more keeps
     * using it even if the box is edited.
     */
    private String curSearchKey;

    /**
     * Last page loaded successfully; 0 until the first page arrives.
     */
    private int mPageIndex = 0;

    private RelativeLayout laySearchResult;

    private View vStatusBar;//顶部状态栏

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        setStatusBarSpaceShow(findViewById(R.id.vStatusBar),true);
        findViewById(R.id.ivNavBack).setOnClickListener(this);
        isShop = getIntent().getBooleanExtra("isShop", false);
        CustomSpeechSearchView mSearchView = (CustomSpeechSearchView) findViewById(R.id.custom_speech_view);
        mSearchView.setHintText("全新家政服务模式,从搜索开始");
        etSearch = (EditText) mSearchView.findViewById(R.id.search_edit);
        etSearch.setTextColor(getResources().getColor(R.color.black));
        etSearch.setBackgroundColor(Color.TRANSPARENT);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:// 搜索按键动作
                        // 点击搜索
                        String serachKey = v.getText().toString().trim();
                        refreshHistoryData(serachKey);
                        toSeachResultActivity(serachKey);
                        result = true;
                        break;
                    default:
                        break;
                }
                return result;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框清空时回到历史搜索
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    toSeachResultActivity("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearchView.findViewById(R.id.rl_main_search_layout).setBackgroundResource(R.drawable.shape_radius_gray_rect);
        TextView search_logo_speech = (TextView) mSearchView.findViewById(R.id.search_logo_speech);
        search_logo_speech.setTextColor(android.graphics.Color.rgb(162, 162, 162));


        layHistorySearch = (LinearLayout) findViewById(R.id.layHistorySearch);
        lvHistorySearch = (ListView) findViewById(R.id.lvHistorySearch);
        // 底部布局
        historyFooter = (LinearLayout) LayoutInflater.from(getBaseContext()).inflate(R.layout.activity_search_history_list_footer,
                null);
        historyFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list, the saved JSON and lastSearchTip together, so a keyword
                // searched just before clearing can be added again.
                historyList.clear();
                historySearchAdapter.notifyDataSetChanged();
                layHistorySearch.setVisibility(View.GONE);
                Preferences mPreferences = new Preferences(SearchActivity.this);
                mPreferences.setKeyWord("");
                lastSearchTip = "";
            }
        });
        // The footer is added before setAdapter, which older Android versions require.
        lvHistorySearch.addFooterView(historyFooter);
        lvHistorySearch.setAdapter(historySearchAdapter);
        lvHistorySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // There is no header, so position indexes historyList directly; this path does not
                // call refreshHistoryData, so the entry's place in history is unchanged.
                toSeachResultActivity(historyList.get(position));
            }
        });
        laySearchResult = (RelativeLayout) findViewById(R.id.laySearchResult);
        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        mFlEmptyView = (FrameLayout) findViewById(R.id.fl_empty_view);
        mFlEmptyView.setOnClickListener(this);

        gvf_list_data = (GridViewFinal) findViewById(R.id.gvf_list_data);
        gvf_list_data.setOnItemClickListener(this);
        gvf_list_data.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(etSearch, v);
                // Returning false lets the grid still handle the touch and scroll after the
                // keyboard is hidden.
                return false;
            }
        });
        floatBtnGotoTop = (ImageView) findViewById(R.id.floatBtnGotoTop);
        floatBtnGotoTop.setOnClickListener(this);
        gvf_list_data.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only the start and end of a touch scroll are handled; a fling start changes
                // nothing here.
                switch (i) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        lvIndext = absListView.getLastVisiblePosition();
                        break;
                    case SCROLL_STATE_IDLE:

                        int scrolled = absListView.getLastVisiblePosition();
                        Log.d("gyb", "scrolled--->" + scrolled + "<--lvindext-->" + lvIndext);
                        // Example: a scroll starting with item 20 last visible and ending at 35
                        // hides the button; ending at 12 means the user moved back up, so it is
                        // shown.
                        if (scrolled >= lvIndext) {
                            floatBtnGotoTop.setVisibility(View.GONE);
                        } else {
                            floatBtnGotoTop.setVisibility(View.VISIBLE);
                        }
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

    }

    /**
     * Empty keywords and a repeat of lastSearchTip are ignored.
     */
    protected void refreshHistoryData(String newText) {
        if (!TextUtils.isEmpty(newText) && !newText.equals(lastSearchTip)) {
            lastSearchTip = newText;
            // Trimming happens before duplicate removal, so with ten entries that already contain
            // the keyword the list ends at nine.
            if (historyList.size() > 9)
                historyList.remove(historyList.size() - 1);
            // Example: [a, b, c] with keyword b becomes [a, c], then [b, a, c] after the insert
            // below.
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).equals(lastSearchTip)) {
                    historyList.remove(i);
                }
            }
            historyList.add(0, lastSearchTip);
            historySearchAdapter.notifyDataSetChanged();
            layHistorySearch.setVisibility(View.VISIBLE);
            Preferences mPreferences = new Preferences(SearchActivity.this);
            mPreferences.setKeyWord(new Gson().toJson(historyList));
        }
    }

    /**
     * 关键字为空时显示历史搜索，否则显示搜索结果并刷新
     */
    private void toSeachResultActivity(String keyString) {
        // Both branches overwrite curSearchKey; the empty case only swaps back to the history
        // layout and sends no request.
        if (TextUtils.isEmpty(keyString)) {
            curSearchKey = keyString;
            layHistorySearch.setVisibility(View.VISIBLE);
            laySearchResult.setVisibility(View.GONE);
        } else {
            curSearchKey = keyString;
            layHistorySearch.setVisibility(View.GONE);
            laySearchResult.setVisibility(View.VISIBLE);
            etSearch.setText(curSearchKey);
            // Moves the cursor to the end of the text just written into the box.
            etSearch.setSelection(etSearch.getText().toString().length());
            // Triggers the refresh listener set in initData, which requests page 1 for
            // curSearchKey.
            ptr_layout.autoRefresh();
        }


    }


    @Override
    protected void initData() {
        // Fills historyList before the result adapter exists; it only needs the history views from
        // initView.
        getHistorySearchData();

        mDataList = new ArrayList<>();
        mDataAdapter = new GoodsListAdapter(this, mDataList);
        mDataAdapter.setOnFavorClickListener(new GoodsListAdapter.OnFavorClickListener() {

            @Override
            public void favorClick(int index) {
                // Logged-out users go to login, already favorited goods only get a toast, and
                // neither sends a request.
                if (!UserTokenUtil.isLogin(SearchActivity.this)) {
                    UserTokenUtil.gotoLoginPage(SearchActivity.this);
                } else {
                    Goods goodsDetail = (Goods) mDataList.get(index);
                    if (goodsDetail.isFollow()) {
                        Toast.makeText(SearchActivity.this, "您已收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog cannot be dismissed by the user; refresh dismisses it when
                        // message 1001 finishes.
                        mDialog.setCancelable(false);
                        mDialog.show();
                        // index is the position in mDataList; refresh reads the same slot when the
                        // answer arrives.
                        runLoadThread(1001, index);
                    }
                }
            }
        });
        gvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        gvf_list_data.setAdapter(mDataAdapter);
        // The grid shows mFlEmptyView whenever mDataList is empty; refresh decides whether it
        // reads as no data or network error.
        gvf_list_data.setEmptyView(mFlEmptyView);

        // 设置下拉刷新
        ptr_layout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getNetworkList(true);
            }
        });

        //设置上次更新时间，这里传入自身
        ptr_layout.setLastUpdateTimeRelateObject(this);
        // 上拉加载
        gvf_list_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getNetworkList(false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_empty_view:
                // The empty view doubles as a retry button: it shows loading and requests page 1
                // again.
                EmptyViewUtils.showLoading(mFlEmptyView);
                getNetworkList(true);
                break;
            case R.id.ivNavBack:
                back();
                break;
            case R.id.floatBtnGotoTop:
                // Scrolls back to the first item; the scroll listener hides the button again once
                // scrolling stops.
                gvf_list_data.smoothScrollToPosition(0);
                break;
        }
    }


    /**
     * 获取本地历史搜索数据
     */
    private void getHistorySearchData() {
        // Clearing first means a repeated call reloads the saved list instead of appending it
        // twice.
        historyList.clear();
        Preferences mPreferences = new Preferences(this);
        String keyWordJsonString = mPreferences.getKeyWord();
        if (!TextUtils.isEmpty(keyWordJsonString)) {
            // Gson parses the saved string back into the list written by refreshHistoryData.
            List<String> mlist = new Gson().fromJson(keyWordJsonString, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < mlist.size(); i++) {
                historyList.add(mlist.get(i));
            }
        }
        // History is hidden when nothing is saved, so the screen starts blank rather than with
        // only the clear footer.
        if (historyList.size() > 0) {
            layHistorySearch.setVisibility(View.VISIBLE);
        } else {
            layHistorySearch.setVisibility(View.GONE);
        }
        historySearchAdapter.notifyDataSetChanged();
    }

    /**
     * Reads historyList directly; each row is inflated fresh without reusing convertView.
     */
    class HistorySearchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return historyList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0, so the click handler reads historyList
            // by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.activity_search_history_item, null);
            TextView tvHistory = (TextView) view.findViewById(R.id.tvHistory);
            tvHistory.setText(historyList.get(position));
            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id reported by GoodsListAdapter is used as the index and range-checked against
        // mDataList before use.
        int index = (int) id;
        if (mDataList != null && index >= 0 && index < mDataList.size()) {
            Intent intent;
            // Goods with online payment open GoodsDetailActivity; all others open
            // GoodsDetailBMYSActivity. Both get the goods id as "goodsId".
            if (mDataList.get(index).isIsOnlinePay()) {
                intent = new Intent(SearchActivity.this, GoodsDetailActivity.class);
            } else {
                intent = new Intent(SearchActivity.this, GoodsDetailBMYSActivity.class);
            }
            intent.putExtra("goodsId", mDataList.get(index).getId());
            startActivity(intent);
        }
    }

    private void getNetworkList(boolean isDropDown) {
        if (isDropDown) {
            // A pull-down replaces the list, so load-more is turned back on after an earlier empty
            // page turned it off.
            gvf_list_data.setHasLoadMore(true);
        }
        runLoadThread(1000, isDropDown);
    }

    /**
     * Both widgets are completed whichever one started the request, so neither keeps showing its
     * spinner.
     */
    private void onLoaded() {
        ptr_layout.onRefreshComplete();//下拉刷新complete
        gvf_list_data.onLoadMoreComplete();//上拉加载更多complete
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:// 获取数据
                if (null != params && params instanceof Boolean) {
                    Preferences preferences = new Preferences(this);
                    boolean isDropDown = ((Boolean) params).booleanValue();
                    // Example: with mPageIndex 3, load-more asks for page 4 and a pull-down asks
                    // for page 1; on success mPageIndex becomes 4 or 1.
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    // Pages are 1-based: a pull-down asks for page 1. The index advances only on
                    // success, so a failed page is requested again.
                    msg = Network.searchGoodsList(this, preferences.getToken(), curSearchKey, isShop, page);
                    if (msg.getSuccess()) {
                        mPageIndex = page;
                    }
                    // The page list is wrapped with the isDropDown flag so refresh knows whether
                    // to replace or append; without a Boolean parameter an empty Msg is returned.
                    Object obj[] = {isDropDown, msg.getData()};
                    msg.setData(obj);
                }
                break;

            case 1001:// 收藏/取消收藏商品
                int position = (Integer) params;
                Goods goodsDetail = (Goods) mDataList.get(position);
                // Deletes when already favorited and adds otherwise; favorClick only sends this
                // message for goods not yet favorited.
                if (goodsDetail.isFollow()) {
                    msg = Network.delFavorGoodsById(this, new Preferences(this).getToken(), goodsDetail.getId());
                } else {
                    msg = Network.addFavorGoodsById(this, new Preferences(this).getToken(),
                            Integer.valueOf(goodsDetail.getId()));
                }
                if (msg != null && msg.getSuccess()) {
                    // On success the payload becomes the list position so refresh can find the
                    // goods again.
                    msg.setData(position);
                }
                break;
        }

        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // Dismissed for both messages, although only the favorite action shows the dialog.
        mDialog.dismiss();
        switch (messageId) {
            case 1000:// 刷新UI
                onLoaded();
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    Object obj[] = (Object[]) msg.getData();
                    boolean isDropDown = (Boolean) obj[0];
                    List<Goods> tempList = (List<Goods>) obj[1];
                    // A pull-down clears old results before adding page 1, so a null page leaves
                    // the list empty.
                    if (isDropDown) {
                        mDataList.clear();
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                    } else {
                        // An empty or null page during load-more ends paging by turning off
                        // load-more.
                        if (tempList == null || tempList.size() <= 0) {
                            gvf_list_data.setHasLoadMore(false);
                            tempList = new ArrayList<>();
                        }
                    }
                    mDataList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();
                    // A successful load that leaves nothing in the list shows the no-data state.
                    if (mDataList == null || mDataList.size() <= 0) {
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                } else {
                    // A failed request keeps any goods already shown and shows the network-error
                    // state only when the list is empty.
                    if (mDataList == null || mDataList.size() <= 0) {
                        EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                    }
                }
                break;
            case 1001:// 刷新UI
                if (msg != null && msg.getSuccess()) {
                    int position = (int) msg.getData();
                    Goods goodsDetail = (Goods) mDataList.get(position);
                    // The favorite flag is flipped locally instead of reloading the page.
                    goodsDetail.setFollow(!goodsDetail.isFollow());
                    mDataAdapter.notifyDataSetChanged();
                    // Broadcast so other screens listening for this action can update their
                    // favorite data.
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_collect_goods_success"));
                } else {
                    Toast.makeText(SearchActivity.this, "收藏商品失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
