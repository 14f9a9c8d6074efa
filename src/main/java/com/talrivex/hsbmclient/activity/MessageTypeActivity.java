/*
 * Shows the user's message box as a paged list with pull-to-refresh, load-more and swipe actions,
 * backed by server calls. Every server request goes through runLoadThread with one of the RUNLOAD
 * ids. loadData builds a Msg for that id, and refresh applies it to the list and views under the
 * same id. A refresh asks for page 1 and replaces the list, a load-more asks for the page after
 * mPageIndex and appends, and a successful delete or mark-as-read reloads page 1 and broadcasts an
 * unread-count update. Page-1 loads also start when the screen opens, when the empty view is
 * tapped and when a push-received broadcast arrives.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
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
import com.talrivex.hsbmclient.activity.mall.MallActivity;
import com.talrivex.hsbmclient.adapter.MessageTypeAdapter;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.MessageBox;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息盒子
 */

public class MessageTypeActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Adapter over mDataList; both are created in initData, and the list is changed in place
     * (clear and addAll) so the adapter keeps reading the same object.
     */
    private MessageTypeAdapter mDataAdapter;
    private List<MessageBox> mDataList;
    private ListViewFinal lvf_list_data;
    private PtrClassicFrameLayout ptr_layout;
    TextView tvNavFinish;

    /**
     * Empty view for the list; it shows the loading, no-data or network-error state and also acts
     * as a retry button through onClick.
     */
    private FrameLayout mFlEmptyView;
    /**
     * Index of the last page loaded successfully, 0 before any. A refresh asks for page 1 and a
     * load-more for mPageIndex+1: success of page 1 sets 1, and the next load-more asks for page 2.
     */
    private int mPageIndex = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_type);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
        // The mark-all-read action stays hidden until a page-1 result reports more than zero
        // unread messages.
        tvNavFinish.setVisibility(View.INVISIBLE);
        tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        tvNavFinish.setText("全部已读");
        tvNavFinish.setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("消息盒子");
        ptr_layout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        mFlEmptyView = (FrameLayout) findViewById(R.id.fl_empty_view);
        mFlEmptyView.setOnClickListener(this);
        lvf_list_data = (ListViewFinal) findViewById(R.id.lvf_list_data);
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<MessageBox>();
        mDataAdapter = new MessageTypeAdapter(this,mDataList);
        // Both swipe callbacks index mDataList by adapter position, so they rely on the adapter
        // showing the list in the same order.
        mDataAdapter.setOnSwipeListener(new MessageTypeAdapter.OnSwipeListener() {
            @Override
            public void del(int position) {
                deleteMessage(mDataList.get(position).getId());
            }

            @Override
            public void toDetailPage(int position) {
                MessageBox messageBox = mDataList.get(position);
                // Opening an unread message also marks it read on the server; when that call
                // succeeds, page 1 is reloaded so the list reflects the new read state.
                if(!messageBox.isIsRead()){
                    setMsgReaded(messageBox.getId());
                }
                Intent detailIntent = new Intent(MessageTypeActivity.this, MallActivity.class);
                // The detail page URL is the share message URL with the message id appended
                // directly.
                detailIntent.putExtra("domainUrl",Constant.SHARE_MESSAGE_URL+messageBox.getId());
                detailIntent.putExtra("newsTitle", messageBox.getTitle());
                detailIntent.putExtra("newsContent", messageBox.getContent());
                detailIntent.putExtra("newsImg", StringAppUtil.formatImgUrl(messageBox.getLogo()));
                detailIntent.putExtra("share_is_main_page", true);
                startActivity(detailIntent);
            }
        });
        lvf_list_data.setLoadMoreView(new DefaultLoadMoreView(this));
        lvf_list_data.setAdapter(mDataAdapter);
        // With the empty view set, the frame layout is shown whenever the adapter has no items.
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
        // autoRefresh fires onRefreshBegin, so the first page-1 load starts here rather than
        // through a direct call.
        ptr_layout.autoRefresh();

        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_xg_push_msg_receive_succsss");
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A push message arriving while this screen is open reloads page 1, so the list
                // and the unread count stay current.
                if (intent.getAction().equals("intent_filter_string_hsbmclient_xg_push_msg_receive_succsss")) {
                    getNetworkList(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_empty_view:
                EmptyViewUtils.showLoading(mFlEmptyView);
                getNetworkList(true);
                break;
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvNavFinish://全部已读
                // Mark-all-read is only sent when at least one message is listed.
                if(mDataList != null && mDataList.size() > 0){
                    setAllMsgReaded();
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable dialog that refresh dismisses when the server answers, blocking
     * further taps while the request runs; the two read-marking helpers below use the same
     * pattern.
     */
    private void deleteMessage(String id) {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(MessageTypeActivity.RUNLOAD_DEL,id);
    }

    private void setMsgReaded(String unReadIds) {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(MessageTypeActivity.RUNLOAD_SET_MSG_READED,unReadIds);
    }

    private void setAllMsgReaded() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(RUNLOAD_SET_ALL_MSG_READED,null);
    }

    /**
     * Request ids that pair each runLoadThread call with its branch in loadData and in refresh.
     */
    private static final int RUNLOAD_MESSAGE_LIST = 1000;
    private static final int RUNLOAD_SET_MSG_READED = 1001;
    private static final int RUNLOAD_DEL = 1002;
    private static final int RUNLOAD_SET_ALL_MSG_READED = 1003;
    /**
     * 获取网络数据
     */
    private void getNetworkList(boolean isDropDown) {
        // A refresh turns load-more back on, because an earlier empty load-more page turns it off.
        if (isDropDown) {
            lvf_list_data.setHasLoadMore(true);
        }

        runLoadThread(MessageTypeActivity.RUNLOAD_MESSAGE_LIST,isDropDown);
    }

    private void onLoaded() {
        ptr_layout.onRefreshComplete();
        lvf_list_data.onLoadMoreComplete();
    }

    /**
     * When params does not have the type a branch expects, the default new Msg is returned
     * unchanged.
     */
    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId){
            case RUNLOAD_MESSAGE_LIST:
                if (params != null && params instanceof Boolean) {
                    boolean isDropDown = (boolean) params;
                    // Example: with mPageIndex at 3, a load-more asks for page 4. mPageIndex
                    // becomes 4 only if the call succeeds, so after a failure the next load-more
                    // asks for page 4 again.
                    int page = isDropDown ? 1 : mPageIndex + 1;
                    msg = Network.getMessageList(this,new Preferences(this).getToken(),page);
                    if(msg.getSuccess()){
                        mPageIndex = page;
                    }
                    // The page data is wrapped together with the request kind, so refresh can tell
                    // replacing from appending without reading shared state.
                    Object[] resultData = {isDropDown,msg.getData()};
                    msg.setData(resultData);
                }
                break;
            case RUNLOAD_SET_MSG_READED:
                if(params != null && params instanceof String){
                    String setUnReadIds = (String) params;
                    msg = Network.setMessageReaded(this,new Preferences(this).getToken(),setUnReadIds);
                }
                break;
            case RUNLOAD_DEL:
                if(params != null && params instanceof String){
                    String delId = (String) params;
                    msg = Network.delMessageById(this,new Preferences(this).getToken(),delId);
                }
                break;
            case RUNLOAD_SET_ALL_MSG_READED:
                msg = Network.setAllMessageReaded(this,new Preferences(this).getToken());
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // The dialog is dismissed for every request id, including list loads that never showed it.
        mDialog.dismiss();
        switch (messageId){
            case RUNLOAD_MESSAGE_LIST:
                // Stops both the pull-to-refresh and the load-more indicators, whichever of them
                // started the load.
                onLoaded();
                if(msg != null && msg.getSuccess() && msg.getData() != null){
                    Object[] obj = (Object[]) msg.getData();
                    boolean isDropDown = (boolean) obj[0];
                    List<MessageBox> tempList = (List<MessageBox>) obj[1];
                    if (tempList == null) {
                        tempList = new ArrayList<MessageBox>();
                    }
                    if (isDropDown) {
                        mDataList.clear();
                        // For page-1 results, the server's result field carries the unread count,
                        // and it decides whether mark-all-read is offered.
                        int unReadCount = Integer.valueOf(msg.getResult());
                        if(unReadCount > 0){
                            tvNavFinish.setVisibility(View.VISIBLE);
                        }else{
                            tvNavFinish.setVisibility(View.INVISIBLE);
                        }
                    } else if (tempList.size() <= 0) {
                        lvf_list_data.setHasLoadMore(false);
                    }
                    mDataList.addAll(tempList);
                    mDataAdapter.notifyDataSetChanged();
                    if(mDataList != null && mDataList.size() > 0){

                    }else{
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                }else{
                    // When a load fails, messages already shown are kept, and the error state only
                    // appears if the list is empty.
                    if(mDataList != null && mDataList.size() > 0){

                    }else{
                        EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                    }
                }
                break;
            case RUNLOAD_SET_MSG_READED:
                // After a message is marked read, page 1 is reloaded and a broadcast tells other
                // screens to query the unread count again.
                if(msg != null && msg.getSuccess()){
                    getNetworkList(true);
                    sendBroadcast(new Intent("intent_broadcast_hsbmclient_unmsg_read_count"));
                }
                break;
            case RUNLOAD_DEL:
                // A failed delete leaves the list unchanged; only a successful one reloads page 1.
                if(msg != null && msg.getSuccess()){
                    getNetworkList(true);
                    //查询未读消息条数
                    sendBroadcast(new Intent("intent_broadcast_hsbmclient_unmsg_read_count"));
                }
                break;
            case RUNLOAD_SET_ALL_MSG_READED:
                if(msg != null && msg.getSuccess()){
                    getNetworkList(true);
                    //查询未读消息条数
                    sendBroadcast(new Intent("intent_broadcast_hsbmclient_unmsg_read_count"));
                }
                break;
        }
    }
}
