/*
 * Shows a pull-to-refresh, paged list of comments for the id and type given in the fragment
 * arguments. A pull-down, the automatic refresh on open or a tap on the empty view sends message
 * 2000 with isDropDown true, and reaching the list end sends it with false. loadData fetches the
 * page and packs that flag together with the list into the Msg. refresh then replaces or appends
 * rows, switches load-more and the empty view, and passes the server's total to the hosting
 * activity's title. mPageIndex is the state shared by both steps and moves forward only after a
 * successful fetch.
 */
package com.talrivex.hsbmclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import cn.finalteam.loadingviewfinal.DefaultLoadMoreView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AllCommentActivity;
import com.talrivex.hsbmclient.activity.AppraisalDetailActivity;
import com.talrivex.hsbmclient.adapter.CommentAdapter;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.projectlib.base.BaseFram;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 点评总列表
 */
public class CommentTotalFrame extends BaseFram implements View.OnClickListener {
    private PtrClassicFrameLayout ptr_layout;
    private ListViewFinal lvf_list_data;
    private FrameLayout mFlEmptyView;
    /**
     * Number of the last page fetched successfully; it starts at 0, so the first load-more without
     * a refresh asks for page 1.
     */
    private int mPageIndex = 0;
    private int curType;
    private CommentAdapter mDataAdapter;
    private List<Comment> mDataList;
    private String curId;


    public CommentTotalFrame() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be present; curId is passed unchanged to the request, and a missing
        // "type" reads as 0 through Bundle.getInt's default.
        curId = getArguments().getString("curId");
        curType = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_comment_total, container, false);
        ptr_layout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_layout);
        mFlEmptyView = (FrameLayout) view.findViewById(R.id.fl_empty_view);
        mFlEmptyView.setOnClickListener(this);
        lvf_list_data = (ListViewFinal) view.findViewById(R.id.lvf_list_data);
        lvf_list_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AppraisalDetailActivity.class);
                // position indexes mDataList directly, so rows are assumed to match the list
                // order; the Comment goes to the detail screen serialized inside a nested Bundle
                // under "detail".
                Comment comment = mDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("comment", comment);
                intent.putExtra("detail", bundle);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        mDataList = new LinkedList<>();
        // The adapter holds this same list instance, so the later clear/addAll plus
        // notifyDataSetChanged update the rows without a new adapter.
        mDataAdapter = new CommentAdapter(mContext, mDataList);
        lvf_list_data.setLoadMoreView(new DefaultLoadMoreView(mContext));
        lvf_list_data.setAdapter(mDataAdapter);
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
        // autoRefresh fires onRefreshBegin, so the first page loads as soon as the fragment opens.
        ptr_layout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_empty_view:
                // Retry from the empty view: show the loading state, then reload from page 1.
                EmptyViewUtils.showLoading(mFlEmptyView);
                getNetworkList(true);
                break;
        }
    }

    /**
     * Ends both the pull-down and the load-more indicators; refresh calls it first for 2000
     * whatever the outcome.
     */
    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        lvf_list_data.onLoadMoreComplete();
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 2000: // comment list page request
                // Only a Boolean flag starts a request; any other params return the fresh Msg
                // untouched.
                if (params != null && params instanceof Boolean) {
                    boolean isDropDown = (Boolean) params;
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    // mPageIndex counts pages already loaded, so this asks for the next page (20
                    // per page). A pull-down asks for page 1.
                    msg = Network.getGoodsCommentList(new Preferences(mContext).getToken(), curId, curType, page, 20);

                    // A failed load keeps the old index so a retry asks for the same page, e.g.
                    // after pages 1 and 2 mPageIndex is 2, load-more asks for 3, and on failure it
                    // stays 2.
                    if (msg.getSuccess()) {
                        mPageIndex = page;
                    }
                    // The flag travels with the list so refresh can tell replace from append; the
                    // Msg's data is overwritten with this pair.
                    Object[] resultData = {isDropDown, msg.getData()};
                    msg.setData(resultData);
                }
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.cancel();
        switch (messageId) {
            case 2000: // comment list page request
                onLoaded();
                if (null != msg && msg.getSuccess() && null != msg.getData()) {
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (Boolean) obj[0];
                    List<Comment> tempList = (List<Comment>) obj[1];
                    // A pull-down empties the list before adding, and a null page is treated as
                    // empty.
                    if (isDropDown) {
                        mDataList.clear();
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                    } else {
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                        // An empty page on load-more turns load-more off; getNetworkList(true)
                        // turns it back on.
                        if (tempList.size() <= 0) {
                            lvf_list_data.setHasLoadMore(false);
                        }
                    }
                    mDataList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();
                    if (mDataList == null || mDataList.size() <= 0) {
                        // The tag records which empty state is showing: 1 for no data, 2 for
                        // network error.
                        mFlEmptyView.setTag(Integer.valueOf(1));
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                    // getResult is parsed as the total count and sent with curType to the host,
                    // whose cast means the host must be an AllCommentActivity.
                    int totalDataCount = Integer.valueOf(msg.getResult());
                    ((AllCommentActivity) getActivity()).updatePageTitle(curType, totalDataCount);
                } else if (mDataList == null || mDataList.size() <= 0) {
                    mFlEmptyView.setTag(Integer.valueOf(2));
                    EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                }
                break;
        }
    }

    private void getNetworkList(boolean isDropDown) {
        if (isDropDown) {
            // Re-enabled before each refresh because an earlier empty page may have switched
            // load-more off.
            lvf_list_data.setHasLoadMore(true);
        }
        runLoadThread(2000, isDropDown);
    }
}
