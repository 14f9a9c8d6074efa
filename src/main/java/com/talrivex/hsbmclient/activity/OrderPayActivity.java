/*
 * Shows one order, lets the user pay it from their stored balance or online through Alipay or
 * WeChat, and counts down the time left to pay. Work is split by message ids: runLoadThread(id)
 * leads to a matching network request in loadData, and refresh(id) handles its Msg result. The
 * activity sends its own success, error and invalid broadcasts and also listens for several of
 * them, so outcomes from this class and from the WeChat callback screen arrive through the same
 * receiver. orderDetail and mOnlinePayList stay null until the order loads, which is why the click
 * handlers check orderDetail first. The pay button is disabled while a payment runs and re-enabled
 * by the error and success broadcasts.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.OnlinePayAdapter;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.SoftKeyInputHidWidget;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.hsbmclient.util.alipay.PayResult;
import com.talrivex.hsbmclient.view.widget.PayPsdInputView;
import com.talrivex.hsbmclient.wxapi.WXPayEntryActivity;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "orderId" extra; a missing or non-positive value closes the screen before any
     * layout or request.
     */
    private int orderId;//订单Id
    /**
     * Stays null until request 1000 succeeds; the pay flow and balance-row clicks do nothing until
     * then.
     */
    private Order orderDetail;
    private TextView tvCategoryName;
    private ImageView ivGoodsImg;
    private RelativeLayout layBalance;
    private CheckBox cbBalance;
    private Button btnOrderPay;
    private TextView tvTotalPay, tvGoodsName, tvBalance;

    /**
     * Each map has an "isCheck" value of "true" or "false". The list position chooses the channel:
     * 0 is Alipay and 1 is WeChat (see getPayChannelId).
     */
    private List<Map<String, String>> mOnlinePayList;//线上支付方式集合
    private OnlinePayAdapter mOnlinePayAdapter;//线上支付方式适配器
    private ListViewForScrollView lvOnlinePay;

    private LinearLayout layBalancePwd;
    /**
     * The user's RMB plus bounty, rounded to two decimals when the order loads and compared with
     * the order total.
     */
    private double balance;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 0 is the default when the extra is missing, so the check below also covers that case.
        orderId = getIntent().getIntExtra("orderId", 0);
        if (orderId <= 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_order_pay);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("支付订单");

        tvCategoryName = (TextView) findViewById(R.id.tvCategoryName);
        ivGoodsImg = (ImageView) findViewById(R.id.ivGoodsImg);
        layBalance = findViewById(R.id.layBalance);
        layBalance.setOnClickListener(this);
        cbBalance = findViewById(R.id.cbBalance);
        // Every check change, whether from the user or from code, rebuilds the password row and
        // the online selection through changeViewshow.
        cbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                changeViewshow();
            }
        });

        btnOrderPay = (Button) findViewById(R.id.btnOrderPay);
        btnOrderPay.setOnClickListener(this);

        tvTotalPay = (TextView) findViewById(R.id.tvTotalPay);
        tvGoodsName = (TextView) findViewById(R.id.tvGoodsName);
        tvBalance = (TextView) findViewById(R.id.tvBalance);

        lvOnlinePay = (ListViewForScrollView) findViewById(R.id.lvOnlinePay);

        layBalancePwd = findViewById(R.id.layBalancePwd);
        etBalancePwd = (PayPsdInputView) findViewById(R.id.etBalancePwd);
        etBalancePwd.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            // Once the full password has been typed, payment starts as if the pay button had been
            // pressed, so onClick checks the length again.
            @Override
            public void inputFinished(String inputPsd) {
                onClick(btnOrderPay);
            }
        });

        tvMinute1 = (TextView) findViewById(R.id.tvMinute1);
        tvMinute2 = (TextView) findViewById(R.id.tvMinute2);
        tvSecond1 = (TextView) findViewById(R.id.tvSecond1);
        tvSecond2 = (TextView) findViewById(R.id.tvSecond2);

        findViewById(R.id.tvForgetPayPwd).setOnClickListener(this);

        SoftKeyInputHidWidget.assistActivity(this);
    }

    @Override
    protected void initData() {
        // The receiver handles four actions: success opens the result screen, success_back closes
        // this screen, by_weixin confirms a WeChat payment with the server, and error re-enables
        // the pay button.
        IntentFilter intentFilter = new IntentFilter("intent_action_hsbmclient_order_pay_success");
        intentFilter.addAction("intent_action_hsbmclient_order_pay_success_back");
        intentFilter.addAction("intent_action_hsbmclient_order_pay_success_by_weixin");
        intentFilter.addAction("intent_action_hsbmclient_order_pay_error");
        setBroadCastReceive(intentFilter, new OnReceiveListener() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success")) {//平台订单支付成功返回事件处理
                        // The received intent is reused, so the extras set in
                        // sendOrderPaySuccessBrodcast (orderType, orderDetail) reach
                        // OrderPaySucActivity unchanged.
                        intent.setClass(OrderPayActivity.this, OrderPaySucActivity.class);
                        startActivity(intent);
                        // Resets the button in case the user comes back to this screen after the
                        // success screen.
                        btnOrderPay.setText("确认支付￥" + orderDetail.getTotalMoney());
                        btnOrderPay.setEnabled(true);
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success_back")) {//支付完成订单返回列表
                        back();
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success_by_weixin")) {//微信支付
                        // The WeChat path gives no trade number or time, so loadData case 1004
                        // sends empty strings for both.
                        updatePayInfoByOnlinePay(null);
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_error")) {
                        btnOrderPay.setText("确认支付￥" + orderDetail.getTotalMoney());
                        btnOrderPay.setEnabled(true);
                    }
                }
            }
        });
        // initView has already called finish() for an invalid id; this stops the order request in
        // that case.
        if (orderId <= 0) {
            return;
        }
        getOrderInfo();//获取订单数据
    }
    //----------------------------------------------------------------
    //获取订单数据

    private void getOrderInfo() {
        // The dialog cannot be cancelled, so the user cannot act on the screen until refresh 1000
        // dismisses it.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1000, null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // An id not listed below returns this empty Msg instead of null.
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                msg = Network.getOrderById(OrderPayActivity.this, new Preferences(this).getToken(), orderId);
                break;
            case 1001:
                // The channel, total and password are read from the current UI state when the
                // request is built, so the selection must not change between the click and this
                // call.
                msg = Network.payOrderByBalance(OrderPayActivity.this, new Preferences(this).getToken(), orderId, getPayChannelId(), orderDetail.getTotalMoney(), etBalancePwd.getText().toString().trim());
                break;
            case 1002:
                msg = Network.payOrderByAlipay(OrderPayActivity.this, new Preferences(this).getToken(), orderId);
                break;
            case 1003:
                msg = Network.payOrderByWxpay(OrderPayActivity.this, new Preferences(this).getToken(), orderId);
                break;
            case 1004: {
                // Empty defaults cover the WeChat confirmation, which passes null params; Alipay
                // passes {trade_no, timestamp}.
                String tradeNo = "";
                String paySuccessTime = "";
                if (params != null) {
                    String[] requestParams = (String[]) params;
                    tradeNo = requestParams[0];
                    paySuccessTime = requestParams[1];
                }
                msg = Network.updateOrderInfoByOnlinePay(OrderPayActivity.this, new Preferences(this).getToken(), orderDetail.getSerialNumber(),
                        orderDetail.getTotalMoney(), getPayChannelId(), tradeNo, paySuccessTime);
            }
            break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // Dismissed before any branch, so every request result, success or failure, closes the
        // loading dialog.
        mDialog.dismiss();
        switch (messageId) {
            case 1000://加载订单数据
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    orderDetail = (Order) msg.getData();
                    tvCategoryName.setText(orderDetail.getCategoryTitle());
                    ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(orderDetail.getGoodsImgUrl()), ivGoodsImg, false, -1);
                    double totalBalance = Appconfig.userInfo.getRMB() + Appconfig.userInfo.getBounty();
                    // Locale.US forces "." as the decimal separator, so Double.valueOf can parse
                    // the result. For example, RMB 10 plus bounty 0.333 formats as "10.33" and
                    // balance becomes 10.33.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    String totalBalanceStr = decimalFormat.format(totalBalance);
                    balance = Double.valueOf(totalBalanceStr);
                    tvTotalPay.setText("￥" + orderDetail.getTotalMoney());
                    tvGoodsName.setText(orderDetail.getSerialNumber());
                    tvBalance.setText("使用余额:￥" + balance);
                    btnOrderPay.setText("确认支付￥" + orderDetail.getTotalMoney());

                    // Must run before the checkbox changes below, because changeViewshow reads
                    // mOnlinePayList and its adapter.
                    dynamicLayOnlinePay();//初始线上支付选项

                    // 普通订单（BizTypeFlag=1）能用余额支付的才显示“使用余额”复选框
                    if (balance >= orderDetail.getTotalMoney()) {//余额充足
                        // With isIsShop false this reduces to isBlancePay, so balance is selected
                        // by default only for non-shop orders that allow balance payment and are
                        // covered by the balance. Any other order hides the balance row and falls
                        // back to an online channel.
                        if (!orderDetail.isIsShop() && (orderDetail.isIsShop() || orderDetail.isBlancePay())) {
                            cbBalance.setChecked(true);//默认采用余额支付
                        } else {
                            layBalance.setVisibility(View.GONE);
                            cbBalance.setChecked(false);
                            changeViewshow();
                        }

                    } else {//余额不足，采用其他支付方式
                        // The row stays visible, but the checkbox is disabled, only for a non-shop
                        // order that allows balance payment. A click on that row then shows the
                        // insufficient-balance toast.
                        if (orderDetail.isIsShop() || (!orderDetail.isIsShop() && !orderDetail.isBlancePay())) {
                            layBalance.setVisibility(View.GONE);
                        }
                        // Disabling the checkbox is how onClick for layBalance detects the
                        // low-balance case.
                        cbBalance.setEnabled(false);
                        cbBalance.setChecked(false);
                        changeViewshow();
                    }
                    // The server gives the remaining payment time in seconds, and it seeds the
                    // countdown.
                    int residueSecond = orderDetail.getDuration();//订单剩余付款时间
                    setTimerCount(residueSecond);//设置倒计时
                } else {
                    Toast.makeText(OrderPayActivity.this, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001://平台订单余额付款返回
                // A null Msg and a failed Msg both send the error broadcast, which re-enables the
                // pay button through the receiver.
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        String paySuccessTime = (String) msg.getData();
                        // The server returns the payment time as data, and it becomes the time
                        // shown on the success screen.
                        sendOrderPaySuccessBrodcast(paySuccessTime);
                    } else {
                        Toast.makeText(OrderPayActivity.this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(OrderPayActivity.this, "支付订单失败", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
            case 1002://支付宝付款获取订单信息
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        String payInfo = (String) msg.getData();
                        // The data string is the signed order info that PayTask.payV2 needs.
                        onlinePayAli(payInfo);
                    } else {
                        Toast.makeText(OrderPayActivity.this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(OrderPayActivity.this, "支付订单失败", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
            case 1003://微信支付获取订单信息
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        String payInfo = (String) msg.getData();
                        // The data must be a JSON object with the WeChat PayReq fields, as parsed
                        // in onlinePayWx.
                        onlinePayWx(payInfo);
                    } else {
                        Toast.makeText(OrderPayActivity.this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(OrderPayActivity.this, "支付订单失败", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
            case 1004://第三方支付完成后，修改平台订单支付状态
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        String paySuccessTime = (String) msg.getData();
                        // This is the last step for both online channels: the third-party payment
                        // has finished, and the server has marked the order paid.
                        sendOrderPaySuccessBrodcast(paySuccessTime);
                    } else {
                        Toast.makeText(OrderPayActivity.this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    // At this point the money may already have been taken, which is why the
                    // message points the user to the order list.
                    Toast.makeText(OrderPayActivity.this, "订单信息更新失败，请在订单列表刷新查看", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
        }
    }

    /**
     * 发送订单支付成功广播
     *
     * @param paySuccessTime
     */
    private void sendOrderPaySuccessBrodcast(String paySuccessTime) {
        // The receiver registered in initData picks this up and opens OrderPaySucActivity.
        Intent intent = new Intent("intent_action_hsbmclient_order_pay_success");
        intent.putExtra("orderType", OrderPaySucActivity.ORDER_TYPE_PAY);//普通订单支付

        // The channel text comes from the selection at broadcast time, so it must still match the
        // channel that was used.
        orderDetail.setPayChannelText(formatPayChannelIdToStr());
        // The creation time is overwritten with the payment time, so the success screen shows when
        // the order was paid.
        orderDetail.setCreateTime(paySuccessTime);
        intent.putExtra("orderDetail", getOrderExtra(orderDetail));//订单详情
        sendBroadcast(intent);
    }

    /**
     * 获取传递订单详情的缩减页
     *
     * @param order
     * @return
     */
    private Order getOrderExtra(Order order) {
        // Only the fields copied here reach the success screen; all others keep the defaults of a
        // new Order.
        Order orderExtra = new Order();
        orderExtra.setGoodsName(order.getGoodsName());
        orderExtra.setId(order.getId());//平台订单Id
        orderExtra.setTotalMoney(order.getTotalMoney());//订单总金额
        orderExtra.setPayChannelText(order.getPayChannelText());//支付渠道描述
        orderExtra.setSerialNumber(order.getSerialNumber());//订单流水号
        orderExtra.setCreateTime(order.getCreateTime());//订单下单时间

        orderExtra.setBuyerRemark(order.getBuyerRemark());//用户订单备注
        orderExtra.setIsShop(order.isIsShop());//是否有余额付款功能
        orderExtra.setTags(order.getTags());//订单标签
        return orderExtra;
    }

    /**
     * 支付渠道根据Id转换为描述，目前只处理以下几个渠道
     *
     * @return
     */
    private String formatPayChannelIdToStr() {
        // Any channel other than the three handled gives an empty description, including 0 for
        // none selected.
        String payChannelText = "";
        int channelId = getPayChannelId();
        if (channelId == Constant.PAY_CHANNEL_BALANCE) {
            payChannelText = "余额支付";
        } else if (channelId == Constant.PAY_CHANNEL_ZHIFUBAO) {
            payChannelText = "支付宝支付";
        } else if (channelId == Constant.PAY_CHANNEL_WEIXIN) {
            payChannelText = "微信支付";
        }
        return payChannelText;
    }

    //----------------------------------------------------------------
    //改变视图显示

    private void changeViewshow() {
        // When balance is checked it is the only channel: all online entries are cleared and the
        // password row appears.
        boolean isCanBalancePay = cbBalance.isChecked();
        if (isCanBalancePay) {
            layBalancePwd.setVisibility(View.VISIBLE);
            for (int i = 0; i < mOnlinePayList.size(); i++) {
                mOnlinePayList.get(i).put("isCheck", "false");
            }
            mOnlinePayAdapter.notifyDataSetChanged();
        } else {
            layBalancePwd.setVisibility(View.GONE);
            // When balance is unchecked, an existing online choice is kept; if none is selected,
            // the first entry (Alipay) is picked so that a channel always exists. This needs at
            // least one entry in the list.
            boolean isReSet = true;
            for (int i = 0; i < mOnlinePayList.size(); i++) {
                if (mOnlinePayList.get(i).get("isCheck").equals("true")) {
                    isReSet = false;
                } else {
                    mOnlinePayList.get(i).put("isCheck", "false");
                }
            }
            if (isReSet) {
                mOnlinePayList.get(0).put("isCheck", "true");
            }
            mOnlinePayAdapter.notifyDataSetChanged();
        }

        // This format has no fixed locale, unlike the one in refresh. A total of 25.5 shows as
        // "25.50" here, while the other setText calls use the raw double text "25.5".
        DecimalFormat df = new DecimalFormat("0.00");
        btnOrderPay.setText("确认支付￥" + df.format(orderDetail.getTotalMoney()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOrderPay:
                if (orderDetail != null) {
                    // isOrderInvalid is set when the countdown reaches zero, and from then on a
                    // payment attempt closes the screen.
                    if (isOrderInvalid) {
                        Toast.makeText(this, "该订单已失效", Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_invalid"));
                        back();
                        break;
                    }
                    // The password is checked only for the balance channel, and it must be at
                    // least 6 characters, matching the prompt.
                    if (getPayChannelId() == Constant.PAY_CHANNEL_BALANCE) {
                        String balancePwd = etBalancePwd.getText().toString().trim();
                        if (TextUtils.isEmpty(balancePwd)) {
                            Toast.makeText(OrderPayActivity.this, "请输入余额支付密码", Toast.LENGTH_SHORT).show();
                            break;
                        } else if (balancePwd.length() < 6) {
                            Toast.makeText(OrderPayActivity.this, "请输入6位余额支付密码", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    orderPay();
                }
                break;
            case R.id.layBalance:
                if (orderDetail != null) {
                    // A disabled checkbox means the balance is too low, as set in refresh 1000.
                    // Toggling it otherwise fires the change listener and changeViewshow.
                    if (!cbBalance.isEnabled()) {
                        Toast.makeText(this, "您的余额不足,请用第三方平台支付", Toast.LENGTH_SHORT).show();
                    } else {
                        if (cbBalance.isChecked()) {
                            cbBalance.setChecked(false);
                        } else {
                            cbBalance.setChecked(true);
                        }
                    }
                }
                break;
            case R.id.tvForgetPayPwd:
                // Action 2 is passed to EditPasswordActivity, which opens it for the payment
                // password from the forgot-password link.
                Intent intent = new Intent(this, EditPasswordActivity.class);
                intent.putExtra("action", 2);
                startActivity(intent);
                break;
            case R.id.tvNavBack:
                back();
                break;
        }
    }

    /**
     * 根据选择的支付方式
     *
     * @return 5支付宝 6微信 7余额支付 0未选择
     */
    private int getPayChannelId() {
        // Returns 0 when balance is unchecked and no online entry is selected, or when the
        // selected entry is past index 1.
        int online_payment_id = 0;
        if (!cbBalance.isChecked()) {
            for (int i = 0; i < mOnlinePayList.size(); i++) {
                if (mOnlinePayList.get(i).get("isCheck").equals("true")) {
                    // The channel depends only on list position, so the adapter must keep Alipay
                    // first and WeChat second.
                    if (i == 0) {
                        online_payment_id = Constant.PAY_CHANNEL_ZHIFUBAO;//支付宝
                    } else if (i == 1) {
                        online_payment_id = Constant.PAY_CHANNEL_WEIXIN;//微信
                    }
                    break;
                }
            }
            return online_payment_id;
        } else {
            return Constant.PAY_CHANNEL_BALANCE;
        }
    }
    //----------------------------------------------------------------
    //支付订单

    private void orderPay() {
        // If the user is not logged in, they go to the login page, and the button and dialog stay
        // as they were.
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(this);
        } else {
            mDialog.setCancelable(false);
            mDialog.show();
            // The button stays disabled until the error or success broadcast restores it, which
            // blocks double payment.
            btnOrderPay.setText("正在支付...");
            btnOrderPay.setEnabled(false);
            int channelId = getPayChannelId();
            if (channelId == Constant.PAY_CHANNEL_BALANCE) {
                runLoadThread(1001, null);
            } else if (channelId == Constant.PAY_CHANNEL_ZHIFUBAO) {
                runLoadThread(1002, null);
            } else if (channelId == Constant.PAY_CHANNEL_WEIXIN) {
                runLoadThread(1003, null);
            } else {
                // With no channel selected, the dialog and button are restored here, because no
                // request and no broadcast will do it.
                Toast.makeText(OrderPayActivity.this, "请先选择支付方式", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
                btnOrderPay.setText("确认支付￥" + orderDetail.getTotalMoney());
                btnOrderPay.setEnabled(true);
            }
        }
    }

    //----------------------------------------------------------------
    //微信 & 支付宝支付----------------------------------------------

    /**
     * 微信第三方下单
     *
     * @param resultStr
     */
    private void onlinePayWx(final String resultStr) {
        // The raw server response is kept in a static field for WXPayEntryActivity, which handles
        // the WeChat result later.
        WXPayEntryActivity.prePayInfo = resultStr;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            // getString throws JSONException if any of the seven keys is missing; the catch then
            // logs the response and reports an error.
            JSONObject resultObject = new JSONObject(resultStr);
            final String appid = resultObject.getString("appid");
            final String partnerid = resultObject.getString("partnerid");
            final String prepayid = resultObject.getString("prepayid");
            final String packageStr = resultObject.getString("package");
            final String noncestr = resultObject.getString("noncestr");
            final String timestamp = resultObject.getString("timestamp");
            final String sign = resultObject.getString("sign");

            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.packageValue = packageStr;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.sign = sign;
            // The WeChat result does not come back to this method. Success arrives through the
            // by_weixin broadcast, which calls updatePayInfoByOnlinePay(null).
            msgApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            Network.updateAppLog(resultStr + "\n" + e.toString());
            // Clears the stored prepay info so the callback screen does not act on a request that
            // was never sent.
            WXPayEntryActivity.prePayInfo = "";
            sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
        }
    }

    /**
     * 支付宝第三方下单
     *
     * @param payInfo
     */
    private void onlinePayAli(final String payInfo) {
        // This Handler is created on the thread that calls onlinePayAli and receives the payV2
        // result map from the worker thread below, so the UI updates run on the calling thread.
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        Network.updateAppLog(payInfo + "\n" + payResult.toString());
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        String resultStatusMsg = payResult.getMemo();
                        // Only resultStatus "9000" is handled as success; any other status shows
                        // the SDK memo and sends the error broadcast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            try {
                                // The trade number and timestamp are taken from the
                                // alipay_trade_app_pay_response object inside the result JSON.
                                JSONObject payResponseResult = new JSONObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
                                String trade_no = payResponseResult.getString("trade_no");
                                String timestamp = payResponseResult.getString("timestamp");
                                // The order here, trade number then time, must match the indexes
                                // read in loadData case 1004.
                                String[] params = new String[]{trade_no, timestamp};
                                updatePayInfoByOnlinePay(params);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(OrderPayActivity.this, resultStatusMsg, Toast.LENGTH_SHORT).show();
                            sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                        }
                        break;
                    default:
                        break;
                }
            };
        };
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // the second argument true asks the SDK to show its loading UI.
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 第三方支付完成后，更新平台订单
     */
    private void updatePayInfoByOnlinePay(String[] params) {
        // Shares the loading pattern of getOrderInfo; refresh 1004 dismisses the dialog.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1004, params);
    }
    //----------------------------------------------------------------
    //线上支付方式动态设置

    /**
     * 动态设置线上支付方式
     */
    private void dynamicLayOnlinePay() {
        // A new list and adapter are made each time the order loads, so earlier selections are
        // dropped. The adapter's dynamicLayOnlinePay fills the list.
        mOnlinePayList = new ArrayList<>();
        mOnlinePayAdapter = new OnlinePayAdapter(this, mOnlinePayList);
        mOnlinePayAdapter.dynamicLayOnlinePay(mOnlinePayList);
        lvOnlinePay.setAdapter(mOnlinePayAdapter);
        lvOnlinePay.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Only one entry can be selected: all entries are cleared and then the tapped one
                // is set.
                for (int i = 0; i < mOnlinePayList.size(); i++) {
                    mOnlinePayList.get(i).put("isCheck", "false");
                }
                mOnlinePayList.get(arg2).put("isCheck", "true");
                // Unchecking balance fires changeViewshow, which keeps the tapped entry and
                // refreshes the adapter; otherwise the adapter is refreshed here.
                if (cbBalance.isChecked()) {
                    cbBalance.setChecked(false);
                } else {
                    mOnlinePayAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    //----------------------------------------------------------------
    //支付剩余时间
    private TextView tvMinute1, tvMinute2, tvSecond1, tvSecond2;

    /**
     * Both fields are null when no countdown is running, and destroyThread resets them to null.
     */
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * 订单是否已失效
     */
    private boolean isOrderInvalid;

    /**
     * 设置剩余付款倒计时
     *
     * @param residueSecond 剩余时间:秒
     */
    private void setTimerCount(final int residueSecond) {
        // The null checks make repeated calls reuse the running countdown instead of starting a
        // second one.
        if (mTimerTask == null) {
            final Handler handler = new Handler() {
                // Counts down only inside the Handler, so every update of the count and the views
                // runs on the Handler's thread, not the Timer thread.
                int endCount = residueSecond;

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // The first tick comes at delay 0, so a duration of 125 first shows
                            // 124, which is 02:04.
                            endCount--;
                            // A duration of 0 or less shows 00:00 on the first tick and marks the
                            // order invalid at once.
                            if (endCount < 1) {
                                showResidueMinuteView(0);
                                isOrderInvalid = true;
                                destroyThread();
                            } else {
                                showResidueMinuteView(endCount);
                            }
                            break;
                    }
                }
            };
            mTimerTask = new TimerTask() {
                // Checked on each run so that no tick is posted once cancel has been called.
                boolean isGoOn = true;

                @Override
                public void run() {
                    if (isGoOn) {
                        handler.sendEmptyMessage(1);
                    }
                }

                @Override
                public boolean cancel() {
                    isGoOn = false;
                    return super.cancel();
                }
            };
        }
        if (mTimer == null) {
            mTimer = new Timer();
            // Ticks run every 1000 ms on the Timer's own background thread, starting with no
            // delay.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * 显示剩余支付时间
     *
     * @param second 剩余秒数
     */
    private void showResidueMinuteView(int second) {
        // For example, 754 seconds is 12 minutes and 34 seconds, shown as "1","2","3","4". A
        // minute count of 100 or more puts two digits in the first minute view.
        int endMinute = second / 60;
        int endSecond = second % 60;
        tvMinute1.setText("" + endMinute / 10);
        tvMinute2.setText("" + endMinute % 10);
        tvSecond1.setText("" + endSecond / 10);
        tvSecond2.setText("" + endSecond % 10);
    }

    /**
     * 销毁倒计时定时器
     */
    private void destroyThread() {
        // The task is cancelled before the timer, and its isGoOn flag stops any tick that is
        // already running from posting a message.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            // Both fields are cleared only when a timer existed, which lets setTimerCount start a
            // fresh countdown.
            mTimer = null;
            mTimerTask = null;
        }
    }

    private PayPsdInputView etBalancePwd;//余额支付密码输入框

    @Override
    protected void onDestroy() {
        // Stops the Timer thread so no countdown message reaches this screen after it is
        // destroyed.
        destroyThread();
        super.onDestroy();
    }
}
