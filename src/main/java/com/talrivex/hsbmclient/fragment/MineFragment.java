/*
 * Shows the member's profile screen: name, avatar, phone, level badge, balance, points, an
 * unread-message badge, and comment and favourite counts, plus entry points to account, coupon,
 * message and help screens. Data comes from four background requests keyed by ids 3000 to 3003.
 * Each get* helper passes an id to runLoadThread, loadData makes the matching Network call and
 * returns a Msg, and refresh applies that Msg to the views under the same id. Profile values come
 * from the shared static Appconfig.userInfo, and showOrHideView switches the header between the
 * member's data and a logged-out prompt. A receiver registered in initData re-runs the relevant
 * requests when other screens broadcast logins, logouts, payments or edits.
 */
package com.talrivex.hsbmclient.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AboutLevelActivity;
import com.talrivex.hsbmclient.activity.AboutUsActivity;
import com.talrivex.hsbmclient.activity.BalanceLogActivity;
import com.talrivex.hsbmclient.activity.CardCouponActivity;
import com.talrivex.hsbmclient.activity.FavoriteActivity;
import com.talrivex.hsbmclient.activity.JoinWorkActivity;
import com.talrivex.hsbmclient.activity.MessageTypeActivity;
import com.talrivex.hsbmclient.activity.MyAcountActivity;
import com.talrivex.hsbmclient.activity.MyCommentListActivity;
import com.talrivex.hsbmclient.activity.MyIntegralActivity;
import com.talrivex.hsbmclient.activity.SettingActivity;
import com.talrivex.hsbmclient.activity.mall.MallActivity;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseFram;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;

import java.text.DecimalFormat;

/**
 * Every clickable view registered in initView routes to the single onClick below, so a new tile
 * needs both a listener there and a case there.
 */
public class MineFragment extends BaseFram implements View.OnClickListener {

    /**
     * Widgets are bound once in initView and written later by refresh and showOrHideView, so those
     * methods depend on initView having run first.
     */
    private ImageView ivUserHead;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private ImageView ivUserMore;
    private ImageView ivNavBack;
    private TextView tvBalance;
    private TextView tvMyCoupon;
    private TextView tvCouponCenter;
    private TextView tvComment;
    private ImageView ivNavFinish;
    private TextView tvFavor;
    private TextView tvPoint;
    private LinearLayout layContactUs;
    private LinearLayout layUserGrade;
    private FrameLayout layMsgCount;
    private TextView tvMsgCount;
    private ImageView ivUserGrade;
    private View vStatusBar;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        setStatusBarSpaceShow(view.findViewById(R.id.vStatusBar),true);
        ivNavBack = (ImageView) view.findViewById(R.id.ivNavBack);
        ivNavBack.setOnClickListener(this);
        ivNavFinish = (ImageView) view.findViewById(R.id.ivNavFinish);
        ivNavFinish.setOnClickListener(this);
        layMsgCount = (FrameLayout) view.findViewById(R.id.layMsgCount);
        tvMsgCount = (TextView) view.findViewById(R.id.tvMsgCount);
        // The account row is wired by id only, and onClick matches R.id.layUserMore. The
        // ivUserMore arrow inside it is only shown or hidden by showOrHideView.
        view.findViewById(R.id.layUserMore).setOnClickListener(this);
        tvUserName = (TextView) view.findViewById(R.id.tvUserName);
        tvUserPhone = (TextView) view.findViewById(R.id.tvUserPhone);
        layUserGrade = (LinearLayout) view.findViewById(R.id.layUserGrade);
        layUserGrade.setOnClickListener(this);
        ivUserGrade = (ImageView) view.findViewById(R.id.ivUserGrade);
        ivUserHead = (ImageView) view.findViewById(R.id.ivUserHead);
        ivUserMore = (ImageView) view.findViewById(R.id.ivUserMore);
        view.findViewById(R.id.layBalance).setOnClickListener(this);
        tvBalance = (TextView) view.findViewById(R.id.tvBalance);
        view.findViewById(R.id.layMyCoupon).setOnClickListener(this);
        tvMyCoupon = (TextView) view.findViewById(R.id.tvMyCoupon);
        view.findViewById(R.id.layCouponCenter).setOnClickListener(this);
        tvCouponCenter = (TextView) view.findViewById(R.id.tvCouponCenter);
        view.findViewById(R.id.layComment).setOnClickListener(this);
        tvComment = (TextView) view.findViewById(R.id.tvComment);
        view.findViewById(R.id.layFavor).setOnClickListener(this);
        tvFavor = (TextView) view.findViewById(R.id.tvFavor);
        view.findViewById(R.id.layPoint).setOnClickListener(this);
        tvPoint = (TextView) view.findViewById(R.id.tvPoint);
        layContactUs = (LinearLayout) view.findViewById(R.id.layContactUs);
        layContactUs.setOnClickListener(this);
        view.findViewById(R.id.layJoinUs).setOnClickListener(this);
        view.findViewById(R.id.layAboutUs).setOnClickListener(this);
        view.findViewById(R.id.layQuestion).setOnClickListener(this);

        return view;
    }

    @Override
    protected void initData() {
        // All four values load once at start, before the receiver exists. Later changes reach this
        // screen only through the broadcasts registered below or the visibility hook.
        getMineData();
        getUnReadMsgCount();
        getAppraisalCount();
        getCollectCount();
        // Fourteen actions are registered and each is handled by exactly one branch of the
        // listener. An action added here without a matching branch would be received and ignored.
        IntentFilter filter = new IntentFilter("intent_filter_string_hsbmclient_login");
        filter.addAction("intent_filter_string_hsbmclient_recharge_money_success");
        filter.addAction("intent_filter_string_hsbmclient_update_head_img");
        filter.addAction("intent_filter_string_hsbmclient_update_user_nick");
        filter.addAction("intent_filter_string_hsbmclient_update_user_birthday");
        filter.addAction("intent_filter_string_hsbmclient_change_phone");
        filter.addAction("intent_filter_string_hsbmclient_logout");
        filter.addAction("intent_filter_string_hsbmclient_xg_push_msg_receive_succsss");
        filter.addAction("intent_broadcast_hsbmclient_unmsg_read_count");
        filter.addAction("intent_action_hsbmclient_order_pay_success");
        filter.addAction("intent_filter_string_hsbmclient_add_Appraisal_success");
        filter.addAction("intent_filter_string_hsbmclient_collect_goods_success");
        filter.addAction("intent_filter_string_hsbmclient_get_new_balance");
        filter.addAction("intent_filter_string_hsbmclient_get_new_point");
        setBroadCastReceive(filter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Narrow events refresh only what they change: a new comment reloads the comment
                // count (3002), and a new favourite reloads the favourite count (3003).
                if ("intent_filter_string_hsbmclient_add_Appraisal_success".equals(intent.getAction())) {
                    getAppraisalCount();
                } else if ("intent_filter_string_hsbmclient_collect_goods_success".equals(intent.getAction())) {
                    getCollectCount();
                } else if ("intent_filter_string_hsbmclient_xg_push_msg_receive_succsss".equals(intent.getAction())
                        || "intent_broadcast_hsbmclient_unmsg_read_count".equals(intent.getAction())) {
                    getUnReadMsgCount();
                } else if ("intent_action_hsbmclient_order_pay_success".equals(intent.getAction())
                        || "intent_filter_string_hsbmclient_change_phone".equals(intent.getAction())
                        || "intent_filter_string_hsbmclient_update_user_nick".equals(intent.getAction())
                        || "intent_filter_string_hsbmclient_update_user_birthday".equals(intent.getAction())
                        || "intent_filter_string_hsbmclient_update_head_img".equals(intent.getAction())
                        || "intent_filter_string_hsbmclient_login".equals(intent.getAction())
                        || "intent_filter_string_hsbmclient_recharge_money_success".equals(intent.getAction())) {
                    // Events that can change who is logged in or what their profile holds, such as
                    // login, payment, recharge or an edited nickname, reload all four requests.
                    getMineData();
                    getUnReadMsgCount();
                    getAppraisalCount();
                    getCollectCount();
                } else if ("intent_filter_string_hsbmclient_logout".equals(intent.getAction())) {
                    // On logout the header falls back to the login prompt without a network call,
                    // but the unread count is still requested. Its refresh hides the badge unless
                    // the request succeeds with a positive count.
                    showOrHideView(false);
                    getUnReadMsgCount();
                } else if ("intent_filter_string_hsbmclient_get_new_balance".equals(intent.getAction())
                        || "intent_filter_string_hsbmclient_get_new_point".equals(intent.getAction())) {
                    // Balance and point changes only need the member detail, since showOrHideView
                    // draws both figures from Appconfig.userInfo.
                    getMineData();
                }
            }
        });

    }

    /**
     * 获取未读消息
     */
    private void getUnReadMsgCount() {
        // Id 3001 must match the case labels in loadData and refresh. The other getters follow the
        // same pattern with 3002, 3003 and 3000.
        runLoadThread(3001, null);
    }

    /**
     * 获取评论数量
     */
    private void getAppraisalCount() {
        runLoadThread(3002, null);
    }

    /**
     * 获取收藏数量
     */
    private void getCollectCount() {
        runLoadThread(3003, null);
    }

    /**
     * 获取我的信息
     */
    private void getMineData() {
        runLoadThread(3000, null);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the member detail each time the fragment becomes visible to the user, so the
        // balance and points here follow changes made elsewhere. Becoming hidden triggers nothing.
        if (isVisibleToUser) {
            getMineData();
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // Starts as an empty Msg, so an id without a case returns that object rather than null.
        Msg msg = new Msg();
        Preferences pre = new Preferences(mContext);
        switch (messageId) {
            case 3000:// 获取我的信息
                // Only the member-detail call passes the stored user id. The other three pass the
                // token and the fixed arguments 1, 1, and refresh reads their Msg result as the
                // number to display.
                msg = Network.getMemberDetail(mContext, pre.getToken(), pre.getUserId());
                break;
            case 3001:// 获取未读消息列表
                msg = Network.getMessageList(mContext, new Preferences(mContext).getToken(), 1, 1);
                break;
            case 3002:// 获取评论数量
                msg = Network.getMyCommentList(mContext, new Preferences(mContext).getToken(), 1, 1);
                break;
            case 3003:// 获取收藏数量
                msg = Network.getMyFollowList(mContext, new Preferences(mContext).getToken(), 1, 1);
                break;
        }
        return msg;
    }

    @Override
    public void refresh(int messageId, Object params) {
        // params is expected to be the Msg that loadData returned for the same messageId.
        Msg msg = (Msg) params;
        switch (messageId) {
            case 3000:// 获取我的信息
                // Any failure, including a null Msg, drops the header to the logged-out state.
                if (msg != null && msg.getSuccess()) {
                    showOrHideView(true);
                    // 通知刷新用户信息、余额、积分
                    mContext.sendBroadcast(new Intent("intent_filter_string_hsbmclient_get_user_info_success"));
                    mContext.sendBroadcast(new Intent("intent_filter_string_hsbmclient_refresh_balance"));
                    mContext.sendBroadcast(new Intent("intent_filter_string_hsbmclient_refresh_point"));
                } else {
                    showOrHideView(false);
                }
                break;
            case 3001:// 获取消息
                if (msg != null && msg.getSuccess() && !TextUtils.isEmpty(msg.getResult())) {
                    // Worked cases: a result of 150 shows "99+" at 7sp so it fits the badge, 5
                    // shows "5" at 10sp, and 0 or less hides the badge.
                    int unReadMsgCount = Integer.valueOf(msg.getResult());
                    if (unReadMsgCount > 0) {
                        if (unReadMsgCount > 99) {
                            tvMsgCount.setText("99+");
                            tvMsgCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
                        } else {
                            tvMsgCount.setText("" + unReadMsgCount);
                            tvMsgCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        }
                        layMsgCount.setVisibility(View.VISIBLE);
                    } else {
                        layMsgCount.setVisibility(View.GONE);
                    }
                } else {
                    // Failed or empty responses hide the badge rather than leaving an old number
                    // on screen.
                    layMsgCount.setVisibility(View.GONE);
                }
                break;
            case 3002:   // 获取评论数量
                if (msg != null && msg.getSuccess() && !TextUtils.isEmpty(msg.getResult())) {
                    // Unlike the message badge, a failed request here leaves the previous comment
                    // text in place. Only showOrHideView(false) clears it.
                    tvComment.setText(msg.getResult());
                }
                break;
            case 3003:     // 获取收藏数量
                if (msg != null && msg.getSuccess() && !TextUtils.isEmpty(msg.getResult())) {
                    tvFavor.setText(msg.getResult());
                }
                break;

        }
    }


    /**
     * 显示或隐藏View
     *
     * @param isSuccess 是否显示数据
     */
    private void showOrHideView(boolean isSuccess) {
        if (isSuccess) {
            // The success branch reads every value from the static Appconfig.userInfo rather than
            // from a Msg, so it shows whatever member detail that object currently holds.
            tvUserName.setText(Appconfig.userInfo.getNickName());
            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(Appconfig.userInfo.getAvatar()), ivUserHead, true, R.drawable.img_user_head);
            ivUserMore.setVisibility(View.VISIBLE);
            tvUserPhone.setVisibility(View.VISIBLE);
            tvUserPhone.setText(Appconfig.userInfo.getPhone());
            layUserGrade.setVisibility(View.VISIBLE);
            // Level ids 1, 2 and 3 select the normal, gold and diamond badges. Any other id leaves
            // the badge's previous background unchanged.
            if (Appconfig.userInfo.getLevelId().equals("1")) {
                ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_normal);
            } else if (Appconfig.userInfo.getLevelId().equals("2")) {
                ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_gold);
            } else if (Appconfig.userInfo.getLevelId().equals("3")) {
                ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_diamond);
            }
            // The shown balance is RMB plus bounty, formatted to two decimals. For example, 12.5 +
            // 3 gives 15.5, which prints as "￥15.50".
            double totalBalance = Appconfig.userInfo.getRMB() + Appconfig.userInfo.getBounty();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String totalBalanceStr = decimalFormat.format(totalBalance);
            tvBalance.setText("￥" + totalBalanceStr);
            tvPoint.setText("" + Appconfig.userInfo.getPoint());
        } else {
            // Logged-out state: default avatar, a "please tap to log in" prompt as the name, the
            // plain balance label, and empty point, comment and favourite values. The account
            // arrow becomes INVISIBLE so the row keeps its width, while phone and level become
            // GONE.
            ivUserHead.setImageResource(R.drawable.img_user_head);
            tvUserName.setText("请点击登录");
            ivUserMore.setVisibility(View.INVISIBLE);
            tvUserPhone.setVisibility(View.GONE);
            layUserGrade.setVisibility(View.GONE);
            tvBalance.setText("余额");
            tvPoint.setText("");
            tvComment.setText("");
            tvFavor.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // The first five cases open screens that need no login. Every other id falls through to
        // default and is checked against the login state there.
        switch (v.getId()) {
            case R.id.ivNavFinish://铃铛
                Intent intent = new Intent(mContext, MessageTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.layAboutUs://关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.layContactUs://联系客服
                StringAppUtil.call400(mContext);
                break;
            case R.id.layJoinUs://加入我们
                // Reuses the intent variable declared in the ivNavFinish case. A switch body is
                // one scope, and each case assigns the variable before using it.
                intent = new Intent(mContext, JoinWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.layQuestion://常见问题
                intent = new Intent(mContext, MallActivity.class);
                // The question page opens in MallActivity, pointed at Constant.QUESTION_URL, with
                // empty title and image extras.
                intent.putExtra("domainUrl", Constant.QUESTION_URL);
                intent.putExtra("newsTitle", "");
                intent.putExtra("newsImg", "");
                startActivity(intent);
                break;
            default://需要登录的按钮
                // A stored login and a loaded Appconfig.userInfo are both required. If either is
                // missing, every protected tile, settings included, opens the login page instead.
                if (UserTokenUtil.isLogin(mContext) && Appconfig.userInfo != null) {
                    switch (v.getId()) {
                        case R.id.ivNavBack://设置按钮
                            intent = new Intent(mContext, SettingActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.layBalance://余额
                            intent = new Intent(mContext, BalanceLogActivity.class);
                            intent.putExtra("action", BalanceLogActivity.ACTION_BALANCE);
                            startActivity(intent);
                            break;
                        case R.id.layComment://评论
                            intent = new Intent(mContext, MyCommentListActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.layCouponCenter://领券中心
                            intent = new Intent(mContext, CardCouponActivity.class);
                            // The same CardCouponActivity serves two tiles, told apart by the
                            // action extra: ACTION_GET for the coupon centre and ACTION_HAVE for
                            // the user's own coupons.
                            intent.putExtra("action", CardCouponActivity.ACTION_GET);
                            startActivity(intent);
                            break;
                        case R.id.layFavor://收藏
                            intent = new Intent(mContext, FavoriteActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.layMyCoupon://我的优惠券
                            intent = new Intent(mContext, CardCouponActivity.class);
                            intent.putExtra("action", CardCouponActivity.ACTION_HAVE);
                            startActivity(intent);
                            break;
                        case R.id.layPoint://积分
                            intent = new Intent(mContext, MyIntegralActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.layUserGrade:  //会员等级
                            intent = new Intent(mContext, AboutLevelActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.layUserMore://我的账户
                            intent = new Intent(mContext, MyAcountActivity.class);
                            startActivity(intent);
                            break;
                    }
                } else {
                    UserTokenUtil.gotoLoginPage(mContext);
                }

                break;
        }
    }
}
