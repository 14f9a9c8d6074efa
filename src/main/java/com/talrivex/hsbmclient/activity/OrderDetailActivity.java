/*
 * Shows one order, identified by the "orderId" intent extra, and the actions that fit its current
 * status. Work runs through the base class's runLoadThread/loadData/refresh pair: loadData makes
 * the network call chosen by the message id, and refresh applies the returned Msg to the views on
 * that same id. The ORDER_DETAIL result first hides the optional sections and action buttons, then
 * shows those that fit the order's status and wires them to onClick. onClick lets back and the
 * service hotline work without login; every other action requires login, and several also need the
 * loaded order. A broadcast receiver fetches the detail and renewal prices again whenever related
 * screens report a change.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.MyCommentAdapter;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.entity.RenewalInfo;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Single-order screen; it also serves as the click listener for its own buttons, and onClick tells
 * them apart by view id.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message ids passed to runLoadThread; the same value selects both the request in loadData and
     * the branch in refresh, so each must stay distinct.
     */
    private final static int ORDER_DETAIL = 1000;
    private final static int RECEIVE = 1002;
    private final static int DELETE_ORDER = 1003;
    private final static int RENEWAL_LIST = 1004;
    private final static int GET_COMMENT = 1005;
    @BindView(R.id.ttb_title_bar)
    TopTitleBar ttbTitleBar;
    @BindView(R.id.tvRece)
    TextView tvRece;
    @BindView(R.id.laySelectAddress)
    RelativeLayout laySelectAddress;
    @BindView(R.id.layNoAddress)
    RelativeLayout layNoAddress;
    @BindView(R.id.vBottom)
    View vBottom;
    @BindView(R.id.tvReceiver)
    TextView tvReceiver;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.layAddress)
    FrameLayout layAddress;
    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;
    @BindView(R.id.ivGoodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tvGoodsIntro)
    TextView tvGoodsIntro;
    @BindView(R.id.tvTypeIntro)
    TextView tvTypeIntro;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvGoodsAttr)
    TextView tvGoodsAttr;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tvDiscountsPrice)
    TextView tvDiscountsPrice;
    @BindView(R.id.layDiscounts)
    LinearLayout layDiscounts;
    @BindView(R.id.tvFinallyPayTip)
    TextView tvFinallyPayTip;
    @BindView(R.id.tvFinallyPayPrice)
    TextView tvFinallyPayPrice;
    @BindView(R.id.ivComboPic)
    ImageView ivComboPic;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvLeaveMsg)
    TextView tvLeaveMsg;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnOrderPay)
    Button btnOrderPay;
    @BindView(R.id.btnReceive)
    Button btnReceive;
    @BindView(R.id.ivGoodsReceive)
    ImageView ivGoodsReceive;
    @BindView(R.id.btnRePay)
    Button btnRePay;
    @BindView(R.id.btnApplyRefund)
    Button btnApplyRefund;
    @BindView(R.id.btnContactService)
    Button btnContactService;
    @BindView(R.id.btnAppraisal)
    Button btnAppraisal;
    @BindView(R.id.btnAgainAppraisal)
    Button btnAgainAppraisal;
    @BindView(R.id.btnDeleteOrder)
    Button btnDeleteOrder;
    @BindView(R.id.layCanGetPoint)
    LinearLayout layCanGetPoint;
    @BindView(R.id.tvCanGetPoint)
    TextView tvCanGetPoint;
    @BindView(R.id.tvOrderState)
    TextView tvOrderState;
    @BindView(R.id.lvHouseKeepingUers)
    ListViewForScrollView lvHouseKeepingUers;
    @BindView(R.id.layServiceMatchInfo)
    LinearLayout layServiceMatchInfo;
    @BindView(R.id.tvReserveReachTime)
    TextView tvReserveReachTime;
    @BindView(R.id.tvReserveApplyTime)
    TextView tvReserveApplyTime;
    @BindView(R.id.layReserveInfo)
    LinearLayout layReserveInfo;
    @BindView(R.id.tvReserveFinish)
    TextView tvReserveFinish;
    @BindView(R.id.layServiceMatching)
    LinearLayout layServiceMatching;
    @BindView(R.id.tvServiceMatchTip)
    TextView tvServiceMatchTip;
    @BindView(R.id.ivServiceMatch)
    ImageView ivServiceMatch;
    @BindView(R.id.pbServiceMatch)
    ProgressBar pbServiceMatch;
    @BindView(R.id.ivOrderDetailState)
    ImageView ivOrderDetailState;
    @BindView(R.id.tvOrderDetailState)
    TextView tvOrderDetailState;
    @BindView(R.id.tvOrderDetailStateIntro)
    TextView tvOrderDetailStateIntro;

    /**
     * Null until the first successful ORDER_DETAIL refresh; the adapter, the item click listener
     * and the order-dependent branch of onClick all check it before reading it.
     */
    private Order order;
    /**
     * Taken from the launching intent, defaulting to 0 when the extra is absent, and sent with
     * every request in loadData.
     */
    private int orderId;
    /**
     * The layout's original label for the final-pay line, saved so each detail refresh can restore
     * it after the pay-wait case has replaced it with "需付款".
     */
    private CharSequence finallyPayTipDefault;
    /**
     * Adapter for the service-staff list; it reads serviceUsersBeanList directly, so the list must
     * be filled before notifyDataSetChanged is called.
     */
    OnlinePayAdapter serviceUsersAdapter;
    /**
     * Backing list for serviceUsersAdapter; the status cases clear it and refill it from
     * order.getServiceUsers() instead of replacing the reference, so the adapter keeps seeing the
     * same list.
     */
    List<Order.ServiceUsersBean> serviceUsersBeanList;
    @BindView(R.id.layRefundInfo)
    LinearLayout layRefundInfo;
    @BindView(R.id.tvRefundTime)
    TextView tvRefundTime;
    @BindView(R.id.tvRefundRemark)
    TextView tvRefundRemark;
    @BindView(R.id.btnRenewal)
    Button btnRenewal;
    @BindView(R.id.ivUserPic)
    ImageView ivUserPic;
    @BindView(R.id.tvCommUserName)
    TextView tvCommUserName;
    @BindView(R.id.ivUserGrade)
    ImageView ivUserGrade;
    @BindView(R.id.tvCommDate)
    TextView tvCommDate;
    @BindView(R.id.layImgs)
    LinearLayout layImgs;
    @BindView(R.id.ratBarEvaluate)
    MaterialRatingBar ratBarEvaluate;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.layReply)
    LinearLayout layReply;
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.btnReserve)
    Button btnReserve;
    @BindView(R.id.tvAgainAppraisalTime)
    TextView tvAgainAppraisalTime;
    @BindView(R.id.tvAgainAppraisalContent)
    TextView tvAgainAppraisalContent;
    @BindView(R.id.layAgainAppraisalImgs)
    LinearLayout layAgainAppraisalImgs;
    @BindView(R.id.layAgainAppraisal)
    LinearLayout layAgainAppraisal;
    @BindView(R.id.btnContactHouseKeeping)
    Button btnContactHouseKeeping;
    @BindView(R.id.layRenewal)
    LinearLayout layRenewal;
    @BindView(R.id.layOrderOP)
    LinearLayout layOrderOP;
    @BindView(R.id.layPrice)
    LinearLayout layPrice;
    @BindView(R.id.layOrderComment)
    LinearLayout layOrderComment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before the layout is set; a missing extra yields 0, and the screen then requests
        // order 0.
        orderId = getIntent().getIntExtra("orderId", 0);
        setContentView(R.layout.activity_order_detail);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        // Binding must come before any field access below, since tvFinallyPayTip is read on the
        // next line.
        ButterKnife.bind(this);
        // Captured here, once, before any refresh has changed the text, so it holds the layout's
        // own value.
        finallyPayTipDefault = tvFinallyPayTip.getText();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("订单详情");
    }

    /**
     * Lists the staff assigned to the order from serviceUsersBeanList; each row shows avatar,
     * name, ID filing state, a leader badge and, only for later order statuses, a score.
     */
    class OnlinePayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return serviceUsersBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return serviceUsersBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the item click listener looks up rows by position, so ids
            // are not needed.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows: a new row is inflated only when convertView is null, and its
            // ViewHolder is kept in the view's tag so later calls skip the view lookups.
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflated with a null parent, so the item layout's root layout parameters are not
                // applied and the list supplies its own.
                convertView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_service_user, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            Order.ServiceUsersBean storeGoods = serviceUsersBeanList.get(position);
            // Loads the avatar through the app's URL formatter; the boolean and the default
            // drawable are passed on to ImageLoaderUtil, which shows the default head image while
            // no avatar is available.
            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(storeGoods.getAvatar()), holder.ivHeader, true, R.drawable.img_head_default);
            holder.tvName.setText("家政员：" + storeGoods.getUserName());
            // The score appears only once the order status is 401 or higher; for example, status
            // 401 shows "综合评价：" with the score, and 400 hides the line. The same threshold gates
            // isShowScore in the item click.
            if (order != null && order.getStatus() >= 401) {
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvScore.setText("综合评价：" + storeGoods.getScore());
            } else {
                holder.tvScore.setVisibility(View.GONE);
            }

            // Only audit status 2 counts as filed; any other value, including 0, shows the
            // not-filed text.
            if (storeGoods.getAuditStatus() == 2) {
                holder.tv_AuditStatus.setText("身份证已备案");
            } else {
                holder.tv_AuditStatus.setText("身份证未备案");
            }
            // The leader icon and label are shown together and hidden together; recycled rows need
            // both branches so a previous leader's badge does not remain.
            if (storeGoods.isIsLeader()) {
                holder.ivRole.setVisibility(View.VISIBLE);
                holder.tvRole.setVisibility(View.VISIBLE);
            } else {
                holder.ivRole.setVisibility(View.GONE);
                holder.tvRole.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Holds the row's child views, bound once per inflated row by ButterKnife against the row
         * view.
         */
        class ViewHolder {
            @BindView(R.id.iv_header)
            ImageView ivHeader;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_role)
            ImageView ivRole;
            @BindView(R.id.tv_role)
            TextView tvRole;
            @BindView(R.id.tv_score)
            TextView tvScore;
            @BindView(R.id.tv_AuditStatus)
            TextView tv_AuditStatus;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void initData() {
        // The list must exist before the adapter is attached, because getCount reads its size as
        // soon as the list view asks.
        serviceUsersBeanList = new ArrayList<>();
        serviceUsersAdapter = new OnlinePayAdapter();
        lvHouseKeepingUers.setAdapter(serviceUsersAdapter);
        // Opens the staff detail screen for the clicked position's bean and adds isShowScore under
        // the same status 401 threshold used by the adapter.
        lvHouseKeepingUers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(OrderDetailActivity.this, ServiceUsersDetailActivity.class);
                intent.putExtra("serviceUser", serviceUsersBeanList.get(i));
                if (order != null && order.getStatus() >= 401)
                    intent.putExtra("isShowScore", true);
                startActivity(intent);
            }
        });
        // Subscribes to six actions sent by the reserve, pay, cancel, receipt, refund and
        // follow-up appraisal screens; any of them means the order may have changed.
        IntentFilter filter = new IntentFilter("intent_filter_string_hsbmclient_reserve_success");
        filter.addAction("intent_action_hsbmclient_order_pay_success");
        filter.addAction("intent_action_hsbmclient_order_cancel_success");
        filter.addAction("intent_action_hsbmclient_order_audit_success");
        filter.addAction("intent_action_hsbmclient_order_apply_refund_success");
        filter.addAction("intent_filter_string_hsbmclient_add_Appraisal_success");//追加评论成功
        // setBroadCastReceive is the base class's hook; the listener checks the action again
        // against the same six strings before refetching.
        setBroadCastReceive(filter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("intent_filter_string_hsbmclient_add_Appraisal_success") ||
                        intent.getAction().equals("intent_filter_string_hsbmclient_reserve_success") ||
                        intent.getAction().equals("intent_action_hsbmclient_order_pay_success") ||
                        intent.getAction().equals("intent_action_hsbmclient_order_cancel_success") ||
                        intent.getAction().equals("intent_action_hsbmclient_order_audit_success") ||
                        intent.getAction().equals("intent_action_hsbmclient_order_apply_refund_success")) {
                    // Both the detail and the renewal list are requested again, because either one
                    // may change after any of these events.
                    getOrderDetail();
                    getRenewalList();
                }
            }
        });
        // Initial load; the detail call shows the blocking dialog, and the renewal call runs
        // alongside it without one.
        getOrderDetail();
        getRenewalList();
    }

    /**
     * Makes the progress dialog non-cancelable before queuing the load, so the user cannot touch
     * buttons while order data is outdated; refresh dismisses it.
     */
    private void getOrderDetail() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(ORDER_DETAIL, null);
    }

    private void getRenewalList() {
        runLoadThread(RENEWAL_LIST, null);
    }

    /**
     * Runs the request for a message id and returns its Msg; each call builds a new Preferences to
     * read the current token. An unknown id returns an empty Msg.
     */
    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case ORDER_DETAIL:
                msg = Network.getOrderById(OrderDetailActivity.this, new Preferences(OrderDetailActivity.this).getToken(), orderId);
                break;
            case RECEIVE:
                msg = Network.auditOrderById(OrderDetailActivity.this, new Preferences(OrderDetailActivity.this).getToken(), orderId);
                break;
            case DELETE_ORDER:
                msg = Network.deleteOrderById(OrderDetailActivity.this, new Preferences(OrderDetailActivity.this).getToken(), orderId);
                break;
            case RENEWAL_LIST:
                msg = Network.getRenewalList(OrderDetailActivity.this, new Preferences(OrderDetailActivity.this).getToken(), orderId);
                break;
            case GET_COMMENT:
                // This endpoint takes the order id as a String, so the int is concatenated with an
                // empty string.
                msg = Network.getAppraisalByOrderId(OrderDetailActivity.this, new Preferences(OrderDetailActivity.this).getToken(), orderId + "");
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        // Every loadData result is a Msg, but the request may have returned null, so each branch
        // checks msg before use.
        Msg msg = (Msg) params;
        // Dismissed for every message id, so the first result to arrive, including a renewal list,
        // closes the dialog.
        mDialog.dismiss();
        switch (messageId) {
            case GET_COMMENT:
                // A comment is shown only on success with data; any other outcome hides the whole
                // comment section.
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    comment = (Comment) msg.getData();
                    showCommentView();
                } else {
                    layOrderComment.setVisibility(View.GONE);
                }
                break;
            case RENEWAL_LIST:
                // On failure the old renewal rows are left in place; on success they are rebuilt
                // from scratch, so repeated refreshes do not add duplicates.
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    List<RenewalInfo> list = (List<RenewalInfo>) msg.getData();
                    layRenewal.removeAllViews();
                    // A single LayoutParams instance with a 1dp top margin is shared by all rows,
                    // giving a thin gap between them.
                    LinearLayout.LayoutParams layRenewalLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layRenewalLP.setMargins(0, DensityUtil.dip2px(this, 1), 0, 0);
                    View renewalView = null;
                    // One inflated row per renewal entry, each showing "￥" plus its RMB value; for
                    // example, three entries give three rows.
                    for (int i = 0; i < list.size(); i++) {
                        renewalView = LayoutInflater.from(this).inflate(R.layout.include_renewal_price, null);
                        layRenewal.addView(renewalView, layRenewalLP);
                        TextView tvRenewalPrice = (TextView) renewalView.findViewById(R.id.tvRenewalPrice);
                        tvRenewalPrice.setText("￥" + list.get(i).getRMB());
                    }

                }
                break;
            case ORDER_DETAIL:
                // Nothing is updated unless the call succeeded and returned an order; otherwise
                // the previous display stays as it was.
                if (msg != null && msg.getSuccess()) {
                    if (msg.getData() != null) {
                        order = (Order) msg.getData();
                        tvOrderDetailState.setText(order.getStatusText());
                        // The address is stored on the order as data that UserAddress parses; if
                        // parsing yields null, the address block keeps whatever state it had
                        // before.
                        UserAddress userAddress = UserAddress.objectFromData(order.getAddress());
                        if (userAddress != null) {
                            layAddress.setVisibility(View.VISIBLE);
                            layAddress.setPadding(0, DensityUtil.dip2px(this, 1), 0, 0);
                            ivMore.setVisibility(View.GONE);
                            // Address, community, house number, room type and size are joined with
                            // no separators, and "㎡" is appended after the size.
                            tvAddress.setText("收货地址：" + userAddress.getAddress() + userAddress.getCommunity()
                                    + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                            tvReceiver.setText(userAddress.getContact());
                            tvSex.setText(userAddress.getSex());
                            tvPhone.setText(userAddress.getPhone());
                            vBottom.setVisibility(View.VISIBLE);
                        }
                        tvCategoryName.setText(order.getCategoryTitle());
                        ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(order.getGoodsImgUrl()), ivGoodsPic, false, -1);
                        tvGoodsIntro.setText(order.getGoodsName() + order.getGoodsSubtitle());
                        tvUnitPrice.setText("￥" + order.getGoodsPrice());
                        tvCount.setText("x" + order.getGoodsAmount());
                        if (TextUtils.isEmpty(order.getGoodsSpecTitle())) {
                            tvTypeIntro.setVisibility(View.GONE);
                        } else {
                            tvTypeIntro.setVisibility(View.VISIBLE);
                            tvTypeIntro.setText("规格:" + order.getGoodsSpecTitle());
                        }
                        // Item total is always hidden; the amount line shows the payable, and the
                        // discount row appears only for a coupon above 0, shown as "-￥" plus the
                        // amount.
                        tvTotalPrice.setVisibility(View.GONE);
                        tvOrderAmount.setText("￥" + order.getPayable());
                        layDiscounts.setVisibility(View.GONE);
                        if (order.getCouponMoney() > 0) {
                            layDiscounts.setVisibility(View.VISIBLE);
                            tvDiscountsPrice.setText("-￥" + order.getCouponMoney());
                        } else {
                            layDiscounts.setVisibility(View.GONE);
                        }
                        tvFinallyPayPrice.setText("￥" + order.getTotalMoney());
                        tvOrderNo.setText("订单编号：" + order.getSerialNumber());
                        tvOrderTime.setText("创建时间：" + order.getCreateTime());
                        tvPayTime.setText("付款时间：" + order.getPaySuccessTime());
                        tvLeaveMsg.setText("购买留言：" + order.getBuyerRemark());

                        // Resets the status-dependent sections and buttons, because this refresh
                        // repeats after broadcasts and a new status must not inherit controls from
                        // the previous one. Each case below only turns on what it needs.
                        layReserveInfo.setVisibility(View.GONE);
                        layServiceMatchInfo.setVisibility(View.GONE);
                        layServiceMatching.setVisibility(View.GONE);
                        lvHouseKeepingUers.setVisibility(View.GONE);
                        layCanGetPoint.setVisibility(View.GONE);
                        layRefundInfo.setVisibility(View.GONE);
                        tvRefundTime.setVisibility(View.GONE);
                        tvPayTime.setVisibility(View.VISIBLE);
                        // Restores the saved default label, which the pay-wait case may have
                        // replaced on an earlier refresh.
                        tvFinallyPayTip.setText(finallyPayTipDefault);

                        // The hotline button gets its listener for every loaded order; its
                        // visibility is not reset in this block.
                        btnContactService.setOnClickListener(this);

                        btnApplyRefund.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.GONE);
                        btnOrderPay.setVisibility(View.GONE);
                        btnReceive.setVisibility(View.GONE);
                        btnReserve.setVisibility(View.GONE);
                        btnContactHouseKeeping.setVisibility(View.GONE);
                        btnRenewal.setVisibility(View.GONE);
                        btnRePay.setVisibility(View.GONE);
                        btnAppraisal.setVisibility(View.GONE);
                        btnAgainAppraisal.setVisibility(View.GONE);
                        btnDeleteOrder.setVisibility(View.GONE);
                        tvReserveFinish.setVisibility(View.GONE);

                        // A status that matches no case keeps the hidden defaults set above and
                        // leaves the status intro text from before.
                        switch (order.getStatus()) {
                            case Constant.ORDER_STATE_PAY_WAIT:
                                //可获得多少积分
                                if (order.getPoint() > 0) {
                                    layCanGetPoint.setVisibility(View.VISIBLE);
                                    tvCanGetPoint.setText("此订单成交后可获得积分" + order.getPoint());
                                }
                                // Duration divided by 60 fills the string's placeholder; for
                                // example, a duration of 1800 gives 30.
                                tvOrderDetailStateIntro.setText(String.format(getString(R.string.order_state_tips_pay_wait), order.getDuration() / 60));
                                tvFinallyPayTip.setText("需付款");
                                // No payment exists yet, so the pay time line is hidden, and only
                                // pay and cancel are offered.
                                tvPayTime.setVisibility(View.GONE);

                                btnOrderPay.setVisibility(View.VISIBLE);
                                btnOrderPay.setOnClickListener(this);
                                btnCancel.setVisibility(View.VISIBLE);
                                btnCancel.setOnClickListener(this);
                                break;
                            case Constant.ORDER_STATE_RESERVE_WAIT:
                                // Shop goods are delivered, so they get a delivery indicator and a
                                // confirm-receipt button; services instead get reserve and refund
                                // buttons.
                                if (order.isIsShop()) {
                                    tvOrderDetailStateIntro.setText(R.string.order_state_tips_reserve_wait_for_goods);

                                    layServiceMatchInfo.setVisibility(View.VISIBLE);
                                    layServiceMatching.setVisibility(View.VISIBLE);
                                    tvServiceMatchTip.setText("凰室配送");
                                    ivServiceMatch.setImageResource(R.drawable.ic_order_detail_dispatching);

                                    btnReceive.setVisibility(View.VISIBLE);
                                    btnReceive.setOnClickListener(this);
                                } else {
                                    tvOrderDetailStateIntro.setText(R.string.order_state_tips_reserve_wait_for_service);

                                    btnReserve.setVisibility(View.VISIBLE);
                                    btnReserve.setOnClickListener(this);
                                    btnApplyRefund.setVisibility(View.VISIBLE);
                                    btnApplyRefund.setOnClickListener(this);
                                }
                                break;
                            // While a reservation is in progress, the requested service time and
                            // application time are shown with the matching section, and no action
                            // buttons are offered.
                            case Constant.ORDER_STATE_RESERVEING:
                                layReserveInfo.setVisibility(View.VISIBLE);
                                tvReserveReachTime.setText("上门服务时间:" + order.getServiceStartTime());
                                tvReserveApplyTime.setText("申请时间:" + order.getReservationTime());
                                tvOrderDetailStateIntro.setText(R.string.order_state_tips_reserviceing);
                                layServiceMatchInfo.setVisibility(View.VISIBLE);
                                layServiceMatching.setVisibility(View.VISIBLE);

                                break;
                            case Constant.ORDER_STATE_HOME_SERVICE_WAIT:
                                tvOrderDetailStateIntro.setText(R.string.order_state_tips_service_wait);
                                layServiceMatchInfo.setVisibility(View.VISIBLE);
                                lvHouseKeepingUers.setVisibility(View.VISIBLE);
                                // Refills the staff list from the order and notifies the adapter,
                                // so the visible list matches this order's assignment.
                                serviceUsersBeanList.clear();
                                serviceUsersBeanList.addAll(order.getServiceUsers());
                                serviceUsersAdapter.notifyDataSetChanged();
                                layReserveInfo.setVisibility(View.VISIBLE);
                                tvReserveReachTime.setText("上门服务时间:" + order.getServiceStartTime());
                                tvReserveApplyTime.setText("申请时间:" + order.getReservationTime());
                                btnContactHouseKeeping.setVisibility(View.VISIBLE);
                                btnContactHouseKeeping.setOnClickListener(this);
                                btnRenewal.setVisibility(View.VISIBLE);
                                btnRenewal.setOnClickListener(this);
                                break;
                            // Awaiting evaluation: goods show the receipt time in place of the
                            // progress bar, while services show reservation times, staff and
                            // completion time, and also offer renewal.
                            case Constant.ORDER_STATE_EVALUTE_WAIT:
                                tvOrderDetailStateIntro.setText(R.string.order_state_tips_evalute_wait);
                                if (order.isIsShop()) {
                                    layServiceMatchInfo.setVisibility(View.VISIBLE);
                                    layServiceMatching.setVisibility(View.VISIBLE);
                                    tvServiceMatchTip.setText("配送情况");
                                    pbServiceMatch.setVisibility(View.GONE);
                                    ivServiceMatch.setVisibility(View.GONE);
                                    ivGoodsReceive.setVisibility(View.VISIBLE);

                                    tvReserveFinish.setVisibility(View.VISIBLE);
                                    tvReserveFinish.setText("确认收货时间:" + order.getServiceEndTime());
                                } else {

                                    layReserveInfo.setVisibility(View.VISIBLE);
                                    tvReserveReachTime.setText("上门服务时间:" + order.getServiceStartTime());
                                    tvReserveApplyTime.setText("申请时间:" + order.getReservationTime());


                                    layServiceMatchInfo.setVisibility(View.VISIBLE);
                                    lvHouseKeepingUers.setVisibility(View.VISIBLE);
                                    serviceUsersBeanList.clear();
                                    serviceUsersBeanList.addAll(order.getServiceUsers());
                                    serviceUsersAdapter.notifyDataSetChanged();

                                    tvReserveFinish.setVisibility(View.VISIBLE);
                                    tvReserveFinish.setText("服务完成时间:" + order.getServiceEndTime());

                                    btnRenewal.setVisibility(View.VISIBLE);
                                    btnRenewal.setOnClickListener(this);
                                }
                                btnRePay.setVisibility(View.VISIBLE);
                                btnRePay.setOnClickListener(this);
                                btnAppraisal.setVisibility(View.VISIBLE);
                                btnAppraisal.setOnClickListener(this);
                                // The hotline button is hidden only in this status; other
                                // refreshes do not show it again.
                                btnContactService.setVisibility(View.GONE);
                                break;
                            // Both evaluated statuses load the existing comment in a second
                            // request; its refresh fills the comment section separately.
                            case Constant.ORDER_STATE_EVALUTE_ALREAD://待追评
                            case Constant.ORDER_STATE_EVALUTE_AGAIN:
                                runLoadThread(GET_COMMENT, null);
                                tvOrderDetailStateIntro.setText(R.string.order_state_tips_evalute_alraad);
                                if (order.isIsShop()) {
                                    layServiceMatchInfo.setVisibility(View.VISIBLE);
                                    layServiceMatching.setVisibility(View.VISIBLE);
                                    tvServiceMatchTip.setText("配送情况");
                                    pbServiceMatch.setVisibility(View.GONE);
                                    ivServiceMatch.setVisibility(View.GONE);
                                    ivGoodsReceive.setVisibility(View.VISIBLE);

                                    tvReserveFinish.setVisibility(View.VISIBLE);
                                    tvReserveFinish.setText("确认收货时间:" + order.getServiceEndTime());
                                } else {

                                    layReserveInfo.setVisibility(View.VISIBLE);
                                    tvReserveReachTime.setText("上门服务时间:" + order.getServiceStartTime());
                                    tvReserveApplyTime.setText("申请时间:" + order.getReservationTime());


                                    layServiceMatchInfo.setVisibility(View.VISIBLE);
                                    lvHouseKeepingUers.setVisibility(View.VISIBLE);
                                    serviceUsersBeanList.clear();
                                    serviceUsersBeanList.addAll(order.getServiceUsers());
                                    serviceUsersAdapter.notifyDataSetChanged();

                                    tvReserveFinish.setVisibility(View.VISIBLE);
                                    tvReserveFinish.setText("服务完成时间:" + order.getServiceEndTime());


                                }
                                btnRePay.setVisibility(View.VISIBLE);
                                btnRePay.setOnClickListener(this);
                                // Only the first of the two statuses offers a follow-up appraisal;
                                // the second already has one.
                                if (order.getStatus() == Constant.ORDER_STATE_EVALUTE_ALREAD) {
                                    btnAgainAppraisal.setVisibility(View.VISIBLE);
                                    btnAgainAppraisal.setOnClickListener(this);
                                }
                                break;
                            // Refunding shows the refund reason without a time; refunded adds the
                            // refund time and allows deleting the order.
                            case Constant.ORDER_STATE_REFUNDING:
                                tvOrderDetailStateIntro.setText(R.string.order_state_tips_refunding);
                                layRefundInfo.setVisibility(View.VISIBLE);
                                tvRefundTime.setVisibility(View.GONE);
                                tvRefundRemark.setText("退款原因：" + order.getRemark());
                                break;
                            case Constant.ORDER_STATE_REFUNDED:
                                tvOrderDetailStateIntro.setText(R.string.order_state_tips_refunded);
                                layRefundInfo.setVisibility(View.VISIBLE);
                                tvRefundTime.setVisibility(View.VISIBLE);
                                tvRefundTime.setText("退款时间：" + order.getRefundTime());
                                tvRefundRemark.setText("退款原因：" + order.getRemark());
                                btnDeleteOrder.setVisibility(View.VISIBLE);
                                btnDeleteOrder.setOnClickListener(this);
                                break;
                        }
                    }
                }
                break;
            // A successful receipt broadcasts the audit action and closes the screen; a failure
            // shows the server message; a null result is ignored and the screen stays open.
            case RECEIVE:
                if (msg != null) {
                    if (msg.getSuccess()) {
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_audit_success"));
                        finish();
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case DELETE_ORDER:
                if (msg != null) {
                    if (msg.getSuccess()) {
                        // Deletion announces its own action, which is not in this screen's filter,
                        // then closes the screen.
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_delete_success"));
                        finish();
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    /**
     * Opens the image viewer for the comment's pictures: it reads the clicked thumbnail's index
     * from the tag stored under R.id.position, splits comment.getImg() on commas and formats each
     * URL. For example, "a,b" with index 1 opens on the second image.
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag(R.id.position);
            String[] strArray = comment.getImg().split(",");
            for (int i = 0; i < strArray.length; i++) {
                strArray[i] = StringAppUtil.formatImgUrl(strArray[i]);
            }
            ShowBigImgActivity.startWithParam(OrderDetailActivity.this, strArray, index, false);
        }
    };
    /**
     * Same as myOnClickListener, but for the follow-up appraisal's image list.
     */
    private View.OnClickListener myOnClickListenerAgain = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag(R.id.position);
            String[] strArray = comment.getAgainAppraisal().getImg().split(",");
            for (int i = 0; i < strArray.length; i++) {
                strArray[i] = StringAppUtil.formatImgUrl(strArray[i]);
            }
            ShowBigImgActivity.startWithParam(OrderDetailActivity.this, strArray, index, false);
        }
    };

    @Override
    public void onClick(View v) {
        // Back and the service hotline are handled first and return at once, so they work without
        // login.
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                return;
            case R.id.btnContactService:
                StringAppUtil.call400(this);
                return;
        }

        // Every other button requires login; without it the user is sent to the login page and no
        // action runs.
        if (!UserTokenUtil.isLogin(this))
            UserTokenUtil.gotoLoginPage(this);
        else {
            Intent intent;
            switch (v.getId()) {
                case R.id.btnOrderPay:
                    intent = new Intent(this, OrderPayActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    break;
                case R.id.btnReceive:
                    mDialog.setCancelable(false);
                    mDialog.show();
                    runLoadThread(RECEIVE, null);
                    break;
                case R.id.btnCancel:
                    intent = new Intent(this, RefundActivity.class);
                    // Cancel and refund both open RefundActivity with the id as a String; cancel
                    // adds action 2, and refund leaves the action extra out.
                    intent.putExtra("orderId", String.valueOf(orderId));
                    intent.putExtra("action", 2);
                    startActivity(intent);
                    break;
                case R.id.btnApplyRefund:
                    intent = new Intent(this, RefundActivity.class);
                    intent.putExtra("orderId", String.valueOf(orderId));
                    startActivity(intent);
                    break;
                case R.id.btnReserve:
                    // An order whose comma-separated tags include Constant.NIAN_KA cannot be
                    // reserved here and only shows a toast. An empty tag string skips the scan.
                    boolean isNianKa = false;
                    if (!TextUtils.isEmpty(order.getTags())) {
                        String[] tags = order.getTags().split(",");
                        for (int i = 0; i < tags.length; i++) {
                            if (tags[i].equals(Constant.NIAN_KA)) {
                                isNianKa = true;
                                break;
                            }
                        }
                    }
                    if (isNianKa) {
                        Toast.makeText(OrderDetailActivity.this, "此订单为套餐服务，客服会在工作时间与您联系并为您预约!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Inside the preferred hour window the reserve page opens directly;
                        // outside it a dialog asks first.
                        if (isBestReserveTime())
                            toReservePage();
                        else {
                            // The positive button continues to the reserve page; the negative
                            // button has no callback, so it only closes the dialog.
                            new MaterialDialog.Builder(this).content("7:00-19:00预约服务，成功率更高哦!")
                                    .positiveText("继续预约")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            toReservePage();
                                        }
                                    }).negativeText("暂不预约")
                                    .show();
                        }
                    }
                    break;
                case R.id.btnDeleteOrder:
                    mDialog.setCancelable(false);
                    mDialog.show();
                    runLoadThread(DELETE_ORDER, null);
                    break;
            }
            // These actions read fields from the loaded order, so they do nothing until a detail
            // refresh has stored one.
            if (order != null) {
                switch (v.getId()) {
                    case R.id.btnAppraisal:
                        intent = new Intent(this, OrderEvaluateActivity.class);
                        intent.putExtra("orderDetail", getOrderExtra());
                        startActivity(intent);
                        break;
                    case R.id.btnAgainAppraisal:
                        intent = new Intent(this, OrderEvaluateActivity.class);
                        intent.putExtra("orderDetail", getOrderExtra());
                        intent.putExtra("isAgainAppraisal", true);
                        startActivity(intent);
                        break;
                    case R.id.btnContactHouseKeeping:
                        // Calls the first staff member marked as leader, or the first listed
                        // member if none is marked; with no staff, nothing is dialed.
                        String leaderPhone = "";
                        if (order.getServiceUsers().size() > 0) {
                            leaderPhone = order.getServiceUsers().get(0).getPhone();
                            for (int i = 0; i < order.getServiceUsers().size(); i++) {
                                if (order.getServiceUsers().get(i).isIsLeader()) {
                                    leaderPhone = order.getServiceUsers().get(i).getPhone();
                                    break;
                                }
                            }
                            StringAppUtil.callTel(this, leaderPhone);
                        }
                        break;
                    case R.id.btnRePay:
                        intent = new Intent(this, GoodsDetailActivity.class);
                        // Opens the product page for the same goods so the user can buy again; the
                        // id is passed as a String.
                        intent.putExtra("goodsId", order.getGoodsId() + "");
                        startActivity(intent);
                        break;
                    case R.id.btnRenewal:
                        intent = new Intent(this, RenewalActivity.class);
                        intent.putExtra("orderId", Integer.valueOf(order.getId()));
                        intent.putExtra("isBlancePay", order.isBlancePay());
                        intent.putExtra("orderSerialNumber", order.getSerialNumber());
                        intent.putExtra("goodsName", order.getGoodsName());
                        startActivity(intent);
                        break;
                }
            }
        }
    }

    /**
     * Opens the reservation screen, passing the order id as a String.
     */
    private void toReservePage() {
        Intent intent = new Intent(OrderDetailActivity.this, ReserveServiceActivity.class);
        intent.putExtra("orderId", orderId + "");
        OrderDetailActivity.this.startActivity(intent);
    }

    /**
     * Builds a new Order carrying only the display fields and ids the evaluation screen receives;
     * every other field keeps the Order defaults.
     */
    private Order getOrderExtra() {
        Order orderExtra = new Order();
        orderExtra.setCategoryTitle(order.getCategoryTitle());
        orderExtra.setGoodsImgUrl(order.getGoodsImgUrl());
        orderExtra.setGoodsName(order.getGoodsName());
        orderExtra.setGoodsSubtitle(order.getGoodsSubtitle());
        orderExtra.setGoodsSpecTitle(order.getGoodsSpecTitle());
        orderExtra.setGoodsPrice(order.getGoodsPrice());
        orderExtra.setGoodsAmount(order.getGoodsAmount());
        orderExtra.setId(order.getId());
        orderExtra.setGoodsId(order.getGoodsId());
        return orderExtra;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views again after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Set by the GET_COMMENT refresh and read by showCommentView and both image listeners.
     */
    Comment comment;

    /**
     * Fills the comment section from the comment field. Avatar, name and grade are hidden,
     * although the name text and grade badge are still set.
     */
    private void showCommentView() {
        layOrderComment.setVisibility(View.VISIBLE);
        ivUserPic.setVisibility(View.GONE);
        tvCommUserName.setVisibility(View.GONE);
        ivUserGrade.setVisibility(View.GONE);
        ivUserGrade.setVisibility(View.GONE);
        tvCommUserName.setText(comment.getPhone());
        ratBarEvaluate.setRating((float) comment.getQualityScore());
        //  1 普通用户 2金牌用户 3钻石用户
        if (comment.getLevelId() == 1) {
            ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_normal);
        } else if (comment.getLevelId() == 2) {
            ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_gold);
        } else if (comment.getLevelId() == 3) {
            ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_diamond);
        }
        tvCommDate.setText(comment.getCreateTime());
        // An empty spec title hides the spec line; otherwise "规格：" is prefixed to it.
        if (TextUtils.isEmpty(comment.getGoodsSpecTitle())) {
            tvGoodsAttr.setVisibility(View.GONE);
        } else {
            tvGoodsAttr.setVisibility(View.VISIBLE);
            tvGoodsAttr.setText("规格：" + comment.getGoodsSpecTitle());
        }
        tvComment.setText(comment.getContent());
        // The image row is built by MyCommentAdapter from the comma-separated image string, with
        // myOnClickListener handling taps.
        MyCommentAdapter.showImgs(this, layImgs, comment.getImg(), 0, myOnClickListener);
        // An empty reply hides the reply block and clears its text, so a previous reply is not
        // kept.
        if (TextUtils.isEmpty(comment.getReply())) {
            layReply.setVisibility(View.GONE);
            tvReply.setText("");
        } else {
            layReply.setVisibility(View.VISIBLE);
            String addStr = "商家回复:";

            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.rgb(235, 99, 99));
            SpannableStringBuilder builder = new SpannableStringBuilder(addStr + " " + comment.getReply());
            // The red span covers only the five-character "商家回复:" prefix (span 0 to 5); the space
            // and the reply text that follow keep the default colour.
            builder.setSpan(redSpan, 0, addStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReply.setText(builder);
        }

        // A follow-up appraisal shows how long after the original comment it was written, along
        // with its own text and images.
        if (comment.getAgainAppraisal() != null) {
            layAgainAppraisal.setVisibility(View.VISIBLE);
            Comment.AgainAppraisalBean againAppraisalBean = comment.getAgainAppraisal();
            tvAgainAppraisalTime.setText("用户" + formateTwoDateDiff(againAppraisalBean.getDate(), comment.getCreateTime()) + "追评");
            tvAgainAppraisalContent.setText(againAppraisalBean.getContent());
            MyCommentAdapter.showImgs(this, layAgainAppraisalImgs, againAppraisalBean.getImg(), 0, myOnClickListenerAgain);
        } else {
            layAgainAppraisal.setVisibility(View.GONE);
        }
    }

    /**
     * Parses both timestamps with the "yyyy-MM-dd HH:mm:ss" pattern and divides the gap by a day's
     * milliseconds, which truncates. A gap of 2.5 days gives 2, returned as "2天后"; a gap under a
     * day, or a negative one, gives "1天内".
     */
    private String formateTwoDateDiff(String firstDate, String secondDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(firstDate);
            dt2 = sdf.parse(secondDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long day = (dt1.getTime() - dt2.getTime()) / (24 * 60 * 60 * 1000);
        if (day > 0)
            return day + "天后";
        else
            return "1天内";
    }

    /**
     * 最后预约时间判断
     *
     * @return true预约时间正常~
     */
    private boolean isBestReserveTime() {
        // Returns true only for hours 7 through 19 inclusive, so 19:45 counts as in range, while
        // 20:00 and 6:59 do not.
        int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (curHour <= 19 && curHour >= 7)
            return true;
        else
            return false;
    }
}
