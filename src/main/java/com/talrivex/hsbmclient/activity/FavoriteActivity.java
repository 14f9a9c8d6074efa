/*
 * Shows the user's favourite goods in a grid that loads 20 items per page; pulling down reloads
 * page 1 and load-more fetches the next page. The adapter works directly on mDataList, so each
 * change to that list is followed by notifyDataSetChanged. A management mode adds per-item check
 * marks and a select-all toggle. After every change, checkIsAll rebuilds mSelectedList from the
 * items' checked flags, and delete sends the selected goods ids as one comma-separated string.
 * After a successful delete the list reloads from page 1 and a broadcast reports the change.
 * Network work goes through runLoadThread, with ids 1000 (list) and 1001 (delete) shared by
 * loadData and refresh.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talrivex.hsbmclient.adapter.FavoriteGoodsAdapter;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.MyFollowInfo;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc :  收藏夹列表
 */
public class FavoriteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView tvNavFinish;
    private PtrClassicFrameLayout ptr_layout;
    private FrameLayout mFlEmptyView;
    private GridViewFinal gvf_list_data;
    private FavoriteGoodsAdapter mDataAdapter;
    private List<MyFollowInfo> mDataList;
    /**
     * The last page loaded successfully; it stays 0 until the first load succeeds.
     */
    private int mPageIndex = 0;
    /**
     * Rebuilt by checkIsAll on every selection change, and read by the delete request to build its
     * id list.
     */
    private List<MyFollowInfo> mSelectedList = new ArrayList<>();
    /**
     * True while management mode shows the check marks and the bottom delete bar.
     */
    private boolean isEditMode;
    private LinearLayout layBottom;
    Button btnDel;
    private ImageView ivIsCheck;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_favorite);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
        tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNavFinish.setText("管理");
        tvNavFinish.setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("收藏夹");
        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        mFlEmptyView = (FrameLayout) findViewById(R.id.fl_empty_view);
        mFlEmptyView.setOnClickListener(this);
        gvf_list_data = (GridViewFinal) findViewById(R.id.gvf_list_data);
        gvf_list_data.setOnItemClickListener(this);
        btnDel = (Button) findViewById(R.id.btnDel);
        btnDel.setOnClickListener(this);
        layBottom = (LinearLayout) findViewById(R.id.layBottom);
        ivIsCheck = (ImageView) findViewById(R.id.ivIsCheck);
        // The tag records whether every item is selected. It must hold a Boolean before the first
        // click, because onClick casts it.
        ivIsCheck.setTag(false);
        ivIsCheck.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        // The adapter and this activity share mDataList, so changes made here appear after
        // notifyDataSetChanged.
        mDataAdapter = new FavoriteGoodsAdapter(this, mDataList);
        gvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        gvf_list_data.setAdapter(mDataAdapter);
        gvf_list_data.setEmptyView(mFlEmptyView);
        ptr_layout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//下拉刷新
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
        // Starts the first load through the pull-down listener, so page 1 is requested as the
        // screen opens.
        ptr_layout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.ivIsCheck:
                // Select-all sets every item to the opposite of the current all-selected state.
                // For example, with three items and two checked the tag is false, so all three
                // become checked and checkIsAll sets the tag to true; pressing again unchecks all
                // three.
                boolean isAll = (boolean) ivIsCheck.getTag();
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setChecked(!isAll);
                }
                mDataAdapter.notifyDataSetChanged();
                checkIsAll();
                break;
            case R.id.tvNavFinish:
                // Management mode can be entered only when there is at least one item. It is left
                // through the same button or through back.
                if (mDataList.size() > 0) {
                    showHideView();
                } else {
                    Toast.makeText(this, "没有可管理的收藏商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnDel:
                // Delete needs at least one checked item.
                if (mSelectedList.size() > 0) {
                    delFollow();
                } else {
                    Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 删除收藏
     */
    private void delFollow() {
        if (!UserTokenUtil.isLogin(this)) {//未登录
            UserTokenUtil.gotoLoginPage(this);
        } else {
            mDialog.setCancelable(false);
            mDialog.show();
            runLoadThread(1001, null);
        }
    }

    private void showHideView() {
        // Toggles the mode and tells the adapter, so it can show or hide the check marks. The
        // checked flags are left unchanged.
        isEditMode = !isEditMode;
        mDataAdapter.setMode(isEditMode);
        if (isEditMode) {
            tvNavFinish.setText("完成");
            layBottom.setVisibility(View.VISIBLE);
        } else {
            tvNavFinish.setText("管理");
            layBottom.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In management mode the row id is used as the list index of the item to toggle. Outside
        // it, position picks the item to open.
        int index = (int) id;
        if (isEditMode) {
            MyFollowInfo goods = mDataList.get(index);
            goods.setChecked(!goods.isChecked());
            mDataAdapter.notifyDataSetChanged();
            checkIsAll();
        } else {
            Intent intent;
            // Goods with online payment open GoodsDetailActivity and all others open
            // GoodsDetailBMYSActivity. The goods id is passed as a string.
            if (mDataList.get(position).isIsOnlinePay()) {
                intent = new Intent(this, GoodsDetailActivity.class);
            } else {
                intent = new Intent(this, GoodsDetailBMYSActivity.class);
            }
            intent.putExtra("goodsId", "" + mDataList.get(position).getGoodsId());
            startActivity(intent);
        }
    }

    private void checkIsAll() {
        // The selection is rebuilt from scratch out of the checked flags, so items that are no
        // longer checked drop out.
        mSelectedList.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                mSelectedList.add(mDataList.get(i));
            }
        }
        // All-selected means the two counts match. For example, 4 checked out of 4 shows the
        // selected icon and sets the tag to true, while 3 out of 4 sets it to false. With an empty
        // list 0 equals 0, so it counts as all selected.
        if (mSelectedList.size() == mDataList.size()) {
            ivIsCheck.setImageResource(R.drawable.img_group_selected);
            ivIsCheck.setTag(true);
        } else {
            ivIsCheck.setImageResource(R.drawable.img_group_unselected);
            ivIsCheck.setTag(false);
        }
    }

    /**
     * 获取商品列表
     */
    private void getNetworkList(boolean isDropDown) {
        // Logged-out users go to the login page, and both loading indicators are stopped because
        // no request will finish them.
        if (!UserTokenUtil.isLogin(this)) {//未登录
            UserTokenUtil.gotoLoginPage(this);
            onLoaded();
        } else {
            if (isDropDown) {
                // A pull-down asks for page 1 and re-enables load-more, which an earlier empty page
                // may have turned off.
                gvf_list_data.setHasLoadMore(true);
            }
            // The Boolean tells loadData which page to ask for and tells refresh whether to
            // replace or append.
            runLoadThread(1000, isDropDown);
        }
    }


    /**
     * 完成
     */
    private void onLoaded() {
        // Ends both the pull-down and the load-more indicator, whichever one started the load.
        ptr_layout.onRefreshComplete();
        gvf_list_data.onLoadMoreComplete();
    }

    @Override
    protected Object loadData(int messageId, Object parameter) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                // mPageIndex is updated here, as soon as the request returns, rather than in
                // refresh.
                if (parameter != null && parameter instanceof Boolean) {
                    boolean isDropDown = (boolean) parameter;
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    // Example: a pull-down requests page 1. On success mPageIndex becomes 1, and
                    // the next load-more asks for page 2. A failed request leaves the index
                    // unchanged, so the same page is retried.
                    msg = Network.getMyFollowList(this, new Preferences(this).getToken(), page, 20);
                    if (msg.getSuccess()) {
                        mPageIndex = page;
                    }
                    // The page data is wrapped together with isDropDown so that refresh can tell a
                    // replace from an append.
                    Object[] resultData = {isDropDown, msg.getData()};
                    msg.setData(resultData);
                }
                break;
            case 1001:
                // Example: selected goods ids 12 and 15 become "12,15" once the trailing comma is
                // removed. An empty selection gives an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSelectedList.size(); i++) {
                    stringBuilder.append(mSelectedList.get(i).getGoodsId()).append(",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                msg = Network.delFavorGoodsById(this, new Preferences(this).getToken(), stringBuilder.toString());
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object result) {
        Msg msg = (Msg) result;
        mDialog.cancel();
        switch (messageId) {
            case 1000:
                // The indicators stop whatever the outcome.
                onLoaded();
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (boolean) obj[0];
                    List<MyFollowInfo> tempList = (List<MyFollowInfo>) obj[1];
                    // A missing list is treated as an empty page.
                    if (tempList == null) {
                        tempList = new ArrayList<>();
                    }
                    if (isDropDown) {
                        // A pull-down replaces the whole list, while a load-more appends to it. An
                        // empty load-more page turns load-more off until the next pull-down.
                        mDataList.clear();
                    } else {//加载包含0条数据则没有更多=>已全部加载
                        if (tempList.size() <= 0) {
                            gvf_list_data.setHasLoadMore(false);
                        }
                    }
                    mDataList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();
                    // The no-data view is used only when the merged list ends up empty.
                    if (mDataList == null || mDataList.size() <= 0) {//没有数据
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                } else {//读取数据失败
                    // On failure the items already shown stay in place. The network-error view
                    // appears only when nothing is shown.
                    if (mDataList == null || mDataList.size() <= 0) {//没有数据
                        EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                    }
                }
                break;
            case 1001:
                // Management mode is left whether or not the delete succeeded.
                showHideView();
                if (msg != null && msg.getSuccess()) {
                    mSelectedList.clear();
                    // Page 1 is reloaded so the grid matches the server after the deletion. The
                    // broadcast then reports the change to any receiver registered for this
                    // action.
                    getNetworkList(true);
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_collect_goods_success"));
                } else {
                    Toast.makeText(this, "取消收藏失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves management mode, and closes the page only when that mode is off.
        if (isEditMode) {
            showHideView();
        } else {
            back();
        }
    }
}
