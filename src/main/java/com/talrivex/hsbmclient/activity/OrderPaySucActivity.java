/*
 * Shows the result screen after an order is paid or recharged, filling labels from an Order passed
 * in the launching Intent. initView reads the extras and sets up the layout, status bar and
 * navigation buttons. initData copies the order's fields into the bound views, relabels them for
 * recharges, and may prompt the user to book a service. The prompt's negative button, the "完成"
 * button and the back key all leave through back(), which broadcasts a notice before closing. The
 * isClickReserviceBtn flag, set by the prompt's positive button, stops the prompt from coming
 * back.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Order;

import java.util.Calendar;

/**
 * 支付结果
 */
public class OrderPaySucActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the "orderType" extra. Only ORDER_TYPE_RECHARGE changes the display, and a missing
     * extra is read as ORDER_TYPE_PAY.
     */
    public static final int ORDER_TYPE_PAY = 1; //支付
    public static final int ORDER_TYPE_RENEWAL = 2; //续费
    public static final int ORDER_TYPE_RECHARGE = 3; //充值类型
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvTotalPay)
    TextView tvTotalPay;
    @BindView(R.id.tvPayChannel)
    TextView tvPayChannel;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvLeaveMsg)
    TextView tvLeaveMsg;


    @BindView(R.id.tvGoodsNameTip)
    TextView tvGoodsNameTip;
    @BindView(R.id.layTotalPay)
    LinearLayout layTotalPay;
    @BindView(R.id.tvTotalPayTip)
    TextView tvTotalPayTip;
    @BindView(R.id.tvPayChannelTip)
    TextView tvPayChannelTip;
    @BindView(R.id.tvOrderNoTip)
    TextView tvOrderNoTip;
    @BindView(R.id.tvOrderTimeTip)
    TextView tvOrderTimeTip;
    @BindView(R.id.tvLeaveMsgTip)
    TextView tvLeaveMsgTip;
    @BindView(R.id.tvOrderPayTypeTip)
    TextView tvOrderPayTypeTip;

    /**
     * Order read from the "orderDetail" extra. If it is null, the screen finishes before any view
     * is bound.
     */
    private Order orderDetail;
    /**
     * Set by initData when the order's comma-separated tags contain Constant.NIAN_KA. Such orders
     * skip the booking prompt.
     */
    private boolean isNianKa;
    /**
     * Becomes true once the user chooses to book from the dialog, so later "完成" taps close the
     * screen instead of prompting again.
     */
    private boolean isClickReserviceBtn;
    private int orderType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderDetail = (Order) getIntent().getSerializableExtra("orderDetail");
        // Finishing before setContentView and ButterKnife.bind leaves every bound view null, which
        // is why initData checks the order again.
        if (orderDetail == null) {
            finish();
            return;
        }
        orderType = getIntent().getIntExtra("orderType", ORDER_TYPE_PAY);
        setContentView(R.layout.activity_order_pay_suc);
        //状态栏字体颜色
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("支付结果");
        TextView tvRight = (TextView) findViewById(R.id.tvNavFinish);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setText("完成");
        tvRight.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // Same guard as initView: with no order the bound views were never set, so they must not
        // be touched.
        if (orderDetail == null) {
            finish();
            return;
        }
        tvGoodsName.setText(orderDetail.getGoodsName());
        tvTotalPay.setText("￥" + orderDetail.getTotalMoney());
        tvPayChannel.setText("" + orderDetail.getPayChannelText());
        tvOrderNo.setText("" + orderDetail.getSerialNumber());
        tvOrderTime.setText("" + orderDetail.getCreateTime());
        tvLeaveMsg.setText("" + orderDetail.getBuyerRemark());
        // For recharges the goods name holds the amount, so it gets a ￥ prefix and the total-paid
        // row is hidden.
        if (orderType == ORDER_TYPE_RECHARGE) {
            tvOrderPayTypeTip.setText("充值信息");
            tvGoodsNameTip.setText("充值金额:");
            tvTotalPayTip.setText("实付金额:");
            layTotalPay.setVisibility(View.GONE);
            tvPayChannelTip.setText("充值方式:");
            tvOrderNoTip.setText("充值编号:");
            tvOrderTimeTip.setText("充值时间：");
            tvLeaveMsgTip.setText("充值留言：");
            tvGoodsName.setText("￥" + orderDetail.getGoodsName());
        }
        if (!TextUtils.isEmpty(orderDetail.getTags())) {
            // Tags are split on commas without trimming, so each piece must equal Constant.NIAN_KA
            // exactly. For example, for "x,y" the pieces "x" and "y" are compared. A null or empty
            // tag string skips the scan.
            String[] tags = orderDetail.getTags().split(",");
            for (int i = 0; i < tags.length; i++) {
                if (tags[i].equals(Constant.NIAN_KA)) {
                    isNianKa = true;
                    break;
                }
            }
        }
        // Prompt on load only for non-shop orders that are not flagged isNianKa and have not yet
        // been sent to booking.
        if (!orderDetail.isIsShop() && !isClickReserviceBtn && !isNianKa) {
            showReserveDialog(isBestReserveTime());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvNavFinish: //支付后显示的是“完成”
                if (orderDetail == null) {
                    return;
                }
                // Shop orders, orders already sent to booking and isNianKa orders just close.
                // Every other order gets the booking prompt on each tap.
                if (orderDetail.isIsShop() || isClickReserviceBtn) {
                    back();
                } else if (isNianKa) {//如果为年卡订单 直接返回
                    back();
                } else { //提示预约服务
                    showReserveDialog(isBestReserveTime());
                }
                break;
        }
    }

    /**
     * 预约服务，最佳时间提示，非最佳
     */
    private void showReserveDialog(boolean isBestTime) {
        // The wording depends on the hour. Inside the best window it asks to book now; outside it
        // suggests the 7:00-19:00 window but still lets the user continue.
        new MaterialDialog
                .Builder(this)
                .content(isBestTime ? "是否马上预约服务?" : "7:00-19:00预约服务，成功率更高哦!")
                .positiveText(isBestTime ? "马上预约" : "继续预约")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens OrderDetailActivity with the order id while this screen stays
                        // underneath. The flag set next changes what "完成" does on return.
                        Intent intent = new Intent(OrderPaySucActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderId", Integer.valueOf(orderDetail.getId()));
                        startActivity(intent);
                        isClickReserviceBtn = true;
                    }
                })
                .negativeText(isBestTime ? "稍后" : "暂不预约")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        back();
                    }
                })
                .show();
    }


    @Override
    protected void back() {
        // Sending the broadcast before closing lets listeners learn the screen was left, whether
        // by nav back, "完成", the dialog's negative button or the back key.
        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_success_back"));
        super.back();
    }


    @Override
    public void onBackPressed() {
        // Routes the system back key through back() so the broadcast is not skipped.
        back();
    }

    /**
     * 判断当前时间是否是最佳预约时间
     */
    private boolean isBestReserveTime() {
        // Only the hour is checked, and both bounds are inclusive: 7:00 and 19:59 count as best
        // time, while 6:59 and 20:00 do not.
        int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (curHour <= 19 && curHour >= 7) {
            return true;
        }
        return false;
    }
}
