/*
 * Account recharge screen: it shows the user's balance, the recharge bonus tiers passed in the
 * "rechargeList" extra and a list of online payment methods, and updates the bonus and pay button
 * as an amount is typed. Pressing pay picks request id 1002 (Alipay) or 1003 (WeChat), which
 * loadData turns into a network call and refresh handles by the same id. The pay string that comes
 * back goes to the matching SDK. A successful payment then leads to id 1004, which asks the back
 * end to confirm and record the recharge. Broadcast actions tie these steps together: success
 * opens OrderPaySucActivity, and errors restore the pay button. The steps share inputMoney,
 * bountyMoney, reChargeSerialNumber and the "isCheck" flags in mOnlinePayList, and initData relies
 * on the views that initView looks up.
 */
package com.talrivex.hsbmclient.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.OnlinePayAdapter;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EidtTextInputUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.hsbmclient.util.ValidateUtil;
import com.talrivex.hsbmclient.util.alipay.PayResult;
import com.talrivex.hsbmclient.wxapi.WXPayEntryActivity;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.entity.ReChargeDiscount;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.StringUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements View.OnClickListener{

    /**
     * One map per payment method, whose "isCheck" value is the string "true" or "false";
     * getPayChannelId treats position 0 as Alipay and position 1 as WeChat.
     */
    private List<Map<String, String>> mOnlinePayList;
    private EditText etMoney;
    private EditText etLeaveMsg;
    private EditText et_commend_code;
    private ListViewForScrollView lvOnlinePay;
    private OnlinePayAdapter mOnlinePayAdapter;
    /**
     * Set in refresh from msg.getResult() when the Alipay or WeChat order is created, then sent
     * with request 1004 and put on the success Order.
     */
    private String reChargeSerialNumber;
    private TextView tv_balance;
    private TextView tv_give_money;
    ViewGroup layRechargeList;
    /**
     * Bonus tiers from the intent; showGiveMoney scans them in list order, so the order decides
     * which tier wins when ranges overlap.
     */
    List<ReChargeDiscount> reChargeDiscountList;
    Button btnOrderPay;


    /**
     * Recomputed by showGiveMoney on every edit; the button text, the success Order and the
     * receiver's button reset all read these values.
     */
    double inputMoney = 0;
    double bountyMoney = 0;
    int bountyType;

    @SuppressLint("InflateParams")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is missing, the screen closes before any layout is set; initData repeats
        // the null check so neither method touches views that were never found.
        reChargeDiscountList = (List<ReChargeDiscount>) getIntent().getSerializableExtra("rechargeList");
        if (reChargeDiscountList == null) {
            finish();
        } else {
            setContentView(R.layout.activity_recharge);
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true, 0.2F).init();

            findViewById(R.id.tvNavBack).setOnClickListener(this);

            TextView tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
            tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The right-hand navigation text is reused as a link to RechargeCardActivity, handled
            // in onClick.
            tvNavFinish.setText("卡充值");
            tvNavFinish.setOnClickListener(this);

            ((TextView) findViewById(R.id.tvNavTitle)).setText("账号充值");

            lvOnlinePay = (ListViewForScrollView) findViewById(R.id.lvOnlinePay);
            tv_give_money = (TextView) findViewById(R.id.tv_give_money);
            tv_balance = (TextView) findViewById(R.id.tv_balance);

            layRechargeList = (ViewGroup) findViewById(R.id.layRechargeList);

            etLeaveMsg = (EditText) findViewById(R.id.et_leave_msg);

            btnOrderPay = (Button) findViewById(R.id.btnOrderPay);
            btnOrderPay.setOnClickListener(this);
            etMoney = (EditText) findViewById(R.id.etMoney);
            etMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The input utilities run first and showGiveMoney runs last, so the bonus and
                    // button are computed from the text as it stands after those calls.
                    EidtTextInputUtil.limitInputPointPlaces(etMoney, s, 2);
                    EidtTextInputUtil.limitInputAddStratOneZero(etMoney, s);
                    EidtTextInputUtil.limitInputClearStartMultiZero(etMoney, s);
                    showGiveMoney();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Called once with the still-empty field, so the button starts disabled with an amount
            // of 0 until something positive is typed.
            showGiveMoney();
            et_commend_code = (EditText) findViewById(R.id.et_commend_code);
        }
    }

    private void showGiveMoney() {
        // An empty field is turned into zero before parsing, so clearing the input yields 0 rather
        // than a parse error.
        inputMoney = Double.valueOf(StringUtil.emptyStrToZero(etMoney.getText().toString().trim()));
        bountyMoney = 0;
        // Type 1 means the tier's bounty is a fixed amount; this default also applies when no tier
        // matches, leaving a bonus of 0.
        bountyType = 1;
        for (int i = 0; i < reChargeDiscountList.size(); i++) {
            double rmbMin = reChargeDiscountList.get(i).getRMBMin();
            double rmbMax = reChargeDiscountList.get(i).getRMBMax();
            // A max not above the min marks an open-ended "at least min" tier, e.g. min 100, max 0
            // matches any input of 100 or more.
            if (rmbMax <= rmbMin) {// 满XX元
                if (inputMoney >= rmbMin) {
                    bountyMoney = reChargeDiscountList.get(i).getBounty();
                    bountyType = reChargeDiscountList.get(i).getType();
                    break;
                }
            } else {//XX元-XX元
                // Bounded tiers are half-open: for min 50 and max 100, an input of 99.99 matches
                // but 100 does not.
                if (inputMoney >= rmbMin && inputMoney < rmbMax) {
                    bountyMoney = reChargeDiscountList.get(i).getBounty();
                    bountyType = reChargeDiscountList.get(i).getType();
                    break;
                }
            }
        }
        if (bountyType != 1) {// 类型不为1时，赠送值按百分比计算
            double bountyRate = bountyMoney;
            // Any type other than 1 treats the bounty as a percentage, e.g. 5 on an input of 200
            // gives 5 / 100 * 200 = 10.00. Formatting with US symbols keeps '.' as the decimal
            // separator, so Double.valueOf can parse the rounded string in any locale.
            String rateMoney = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(bountyRate / 100 * inputMoney);
            bountyMoney = Double.valueOf(rateMoney);
        }
        tv_give_money.setText("充值赠送：￥" + bountyMoney);
        btnOrderPay.setText("确认支付￥" + inputMoney);
        // A zero amount, including an empty field, disables payment, so orderPay is never reached
        // without a positive amount.
        if (inputMoney <= 0) {
            btnOrderPay.setEnabled(false);
        } else {
            btnOrderPay.setEnabled(true);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        if (reChargeDiscountList == null) {
            finish();
        } else {
            // 填充余额
            double totalBalance = Appconfig.userInfo.getRMB() + Appconfig.userInfo.getBounty();
            // The balance shown is the sum of the user's cash balance and bonus balance, rounded
            // to two decimals.
            DecimalFormat df = new DecimalFormat("0.00");
            String totalBalanceStr = df.format(totalBalance);
            tv_balance.setText("￥" + totalBalanceStr);

            // 动态布局支付方式列表
            dynamicLayOnlinePay();
            // Selects the first method (Alipay) by default; this needs the adapter to have put at
            // least one entry into the list.
            mOnlinePayList.get(0).put("isCheck", "true");
            mOnlinePayAdapter.notifyDataSetChanged();


            // 填充充值优惠
            layRechargeList.removeAllViews();
            // Builds one row per tier, showing the title and, when a remark exists, the remark on
            // a new line below it.
            for (int i = 0; i < reChargeDiscountList.size(); i++) {
                ReChargeDiscount reChargeDiscount = reChargeDiscountList.get(i);
                View viewCoupon = LayoutInflater.from(this).inflate(R.layout.activity_goods_detail_template_coupon, null);
                layRechargeList.addView(viewCoupon);
                TextView tvCouponName = (TextView) viewCoupon.findViewById(R.id.tvCouponName);
                TextView tvCouponIntro = (TextView) viewCoupon.findViewById(R.id.tvCouponIntro);
                tvCouponName.setTextColor(getResources().getColor(R.color.red_ff6d4a));
                String rechargeStr = reChargeDiscount.getTitle();
                if (!TextUtils.isEmpty(reChargeDiscount.getRemark()))
                    rechargeStr += ":\n" + reChargeDiscount.getRemark();
                tvCouponName.setText(rechargeStr);
                tvCouponIntro.setText("");
            }


            // One receiver drives the rest of the flow. Recharge success forwards the same intent,
            // with its orderType and orderDetail extras, to OrderPaySucActivity. WeChat success
            // starts confirmation 1004 with no trade data. Any error puts the button back to its
            // ready state.
            IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_recharge_money_success");
            intentFilter.addAction("intent_action_hsbmclient_order_pay_success_by_weixin");
            intentFilter.addAction("intent_action_hsbmclient_order_pay_success_back");
            intentFilter.addAction("intent_action_hsbmclient_order_pay_error");
            setBroadCastReceive(intentFilter, new OnReceiveListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onReceive(Context mContext, Intent intent) {
                    if (intent.getAction().equals("intent_filter_string_hsbmclient_recharge_money_success")) {
                        intent.setClass(RechargeActivity.this, OrderPaySucActivity.class);
                        startActivity(intent);
                        btnOrderPay.setText("确认支付￥" + inputMoney);
                        btnOrderPay.setEnabled(true);
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success_back")) {
                        back();
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success_by_weixin")) {
                        updatePayInfoByOnlinePay(null);
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_error")) {
                        btnOrderPay.setText("确认支付￥" + inputMoney);
                        btnOrderPay.setEnabled(true);
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btnOrderPay:
                String commendCode = et_commend_code.getText().toString().trim();
                // The referral code is optional; when filled it must pass ValidateUtil.isMobileNO,
                // otherwise only a toast is shown and no payment starts.
                if (!TextUtils.isEmpty(commendCode)) {
                    if (!ValidateUtil.isMobileNO(commendCode)) {
                        Toast.makeText(this, "推荐码格式不正确", Toast.LENGTH_SHORT).show();
                    } else {
                        orderPay();
                    }
                } else {
                    orderPay();
                }
                break;


            case R.id.tvNavBack:
                back();
                break;

            case R.id.tvNavFinish:
                intent = new Intent(this, RechargeCardActivity.class);
                startActivity(intent);
                break;


        }
    }

    @SuppressLint("SetTextI18n")
    private void orderPay() {
        // A user who is not logged in is sent to the login page, and the button and dialog are
        // left untouched.
        if(!UserTokenUtil.isLogin(this)){
            UserTokenUtil.gotoLoginPage(this);
        }else{
            // The dialog is made non-cancelable and the button disabled until refresh dismisses
            // the dialog and the success or error broadcast re-enables the button.
            mDialog.setCancelable(false);
            mDialog.show();
            btnOrderPay.setText("正在支付...");
            btnOrderPay.setEnabled(false);
            int channelId = getPayChannelId();
            if (channelId == Constant.PAY_CHANNEL_BALANCE) {//余额支付
                runLoadThread(1001, null);
            } else if (channelId == Constant.PAY_CHANNEL_ZHIFUBAO) {//支付宝支付
                runLoadThread(1002, null);
            } else if (channelId == Constant.PAY_CHANNEL_WEIXIN) {//微信支付
                runLoadThread(1003, null);
            } else {
                Toast.makeText(this, "请先选择支付方式", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
                btnOrderPay.setText("确认支付￥" + inputMoney);
                btnOrderPay.setEnabled(true);
            }
        }
    }

    /**
     * 获取用户选择的支付项ID
     */
    private int getPayChannelId() {
        int online_payment_id = 0;
        for (int i = 0; i < mOnlinePayList.size(); i++) {
            // Returns the channel for the first checked entry; a checked entry beyond index 1
            // stops the loop with 0 still set.
            boolean isCheck = mOnlinePayList.get(i).get("isCheck").equals("true");
            if (isCheck) {
                if (i == 0) {
                    online_payment_id = Constant.PAY_CHANNEL_ZHIFUBAO;//支付宝
                } else if (i == 1) {
                    online_payment_id = Constant.PAY_CHANNEL_WEIXIN;//微信
                }
                break;
            }
        }
        return online_payment_id;
    }


    @Override
    protected Object loadData(int id, Object params) {
        Msg msg = new Msg();
        switch (id) {
            case 1002://账号余额充值-支付宝
                // Both order requests send the token, the typed amount and the leave-message text;
                // the reply carries the SDK pay string in data and the serial number in result.
                msg = Network.rechargeByAlipay(this, new Preferences(this).getToken(), etMoney.getText().toString().trim(), etLeaveMsg.getText().toString().trim());
                break;
            case 1003://账号余额充值-微信
                msg = Network.rechargeByWxPay(this, new Preferences(this).getToken(), etMoney.getText().toString().trim(), etLeaveMsg.getText().toString().trim());
                break;
            case 1004://更新账号余额充值-请求后台是否支付成功
                String tradeNo = "";
                String paySuccessTime = "";
                // Alipay passes {trade_no, timestamp}; the WeChat path passes null, so both values
                // stay empty strings.
                if (params != null) {
                    String[] requestParams = (String[]) params;
                    tradeNo = requestParams[0];
                    paySuccessTime = requestParams[1];
                }
                // The amount is parsed again from the field, and the channel is read again from
                // the current list selection when this request runs.
                msg = Network.updateRechargeInfoByOnlinePay(this, new Preferences(this).getToken(), reChargeSerialNumber, Double.valueOf(etMoney.getText().toString().trim()), getPayChannelId(), tradeNo, paySuccessTime, etLeaveMsg.getText().toString().trim(),et_commend_code.getText().toString().trim());
                break;


        }
        // Ids not listed here return a new, empty Msg.
        return msg;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void refresh(int id, Object params) {
        Msg msg = (Msg) params;
        // The dialog is dismissed before any branch, so every request id ends the loading state
        // even when the reply is null.
        mDialog.dismiss();

        switch (id) {
            case 1002://账号余额充值-支付宝
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        String payInfo = (String) msg.getData();
                        // The serial number must be stored before the SDK is launched, because
                        // request 1004 and the success Order read it afterwards.
                        reChargeSerialNumber = msg.getResult();
                        onlinePayAli(payInfo);
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        // The error broadcast reaches this activity's own receiver, which resets
                        // the pay button; the toast alone would leave it disabled.
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
            case 1003://账号余额充值-微信
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        String payInfo = (String) msg.getData();
                        reChargeSerialNumber = msg.getResult();
                        onlinePayWx(payInfo);
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
            case 1004://更新账号余额充值-请求后台是否支付成功
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        // On a confirmed recharge the data field holds the payment time, which
                        // becomes the Order's create time.
                        String paySuccessTime = (String) msg.getData();
                        sendOrderPaySuccessBrodcast(paySuccessTime);
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(this, "充值信息更新失败，请在余额列表刷新查看", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;


        }
    }

    /**
     * 支付成功数据传递--充值
     */
    private void sendOrderPaySuccessBrodcast(String paySuccessTime) {
        // Builds the Order that OrderPaySucActivity shows; setPackage keeps the broadcast within
        // this app, and this activity's receiver forwards it.
        Intent intent = new Intent("intent_filter_string_hsbmclient_recharge_money_success");
        intent.putExtra("orderType", OrderPaySucActivity.ORDER_TYPE_RECHARGE);
        Order orderDetail = new Order();
        orderDetail.setId("");
        // The goods name carries the total credited, e.g. 200 paid plus a 10 bonus gives "210.0",
        // while the total money stays at the 200 actually paid.
        double rechargeMoney = inputMoney + bountyMoney;
        orderDetail.setGoodsName(rechargeMoney + "");
        orderDetail.setTotalMoney(inputMoney);
        orderDetail.setPayChannelText(formatPayChannelIdToStr());
        orderDetail.setSerialNumber(reChargeSerialNumber);
        orderDetail.setCreateTime(paySuccessTime);
        orderDetail.setBuyerRemark(etLeaveMsg.getText().toString().trim());
        orderDetail.setIsShop(true);
        orderDetail.setTags("");
        intent.putExtra("orderDetail", orderDetail);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private String formatPayChannelIdToStr() {
        // Maps the selected channel to its display label, or to an empty string when no channel is
        // selected.
        int channelId = getPayChannelId();
        String str = "";
        if (channelId == Constant.PAY_CHANNEL_BALANCE) {
            str = "余额支付";
        } else if (channelId == Constant.PAY_CHANNEL_ZHIFUBAO) {
            str = "支付宝支付";
        } else if (channelId == Constant.PAY_CHANNEL_WEIXIN) {
            str = "微信支付";
        }
        return str;
    }


    /**
     * 微信充值中
     *
     * @param resultStr
     */
    private void onlinePayWx(String resultStr) {
        // The raw pre-pay string is kept in a static field of WXPayEntryActivity before the
        // request is sent, and cleared again if parsing fails.
        WXPayEntryActivity.prePayInfo = resultStr;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(RechargeActivity.this, "WECHAT_APP_ID_PLACEHOLDER", false);
        String appid;
        String partnerid;
        String prepayid;
        String packagevalue;
        String noncestr;
        String timestamp;
        String sign;
        try {
            // All seven fields must be present; getString throws JSONException on any missing key,
            // so nothing is sent to WeChat in that case.
            JSONObject object = new JSONObject(resultStr);
            appid = object.getString("appid");
            partnerid = object.getString("partnerid");
            prepayid = object.getString("prepayid");
            packagevalue = object.getString("package");
            noncestr = object.getString("noncestr");
            timestamp = object.getString("timestamp");
            sign = object.getString("sign");

            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.packageValue = packagevalue;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.sign = sign;
            msgApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            // The bad payload and the exception are logged to the back end, then the error
            // broadcast restores the pay button.
            Network.updateAppLog(resultStr + "\n" + e.toString());
            WXPayEntryActivity.prePayInfo = "";
            sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
        }
    }

    /**
     * 支付宝充值中
     *
     * @param payInfo
     */
    private void onlinePayAli(final String payInfo) {
        // The no-argument Handler is bound to the looper of the thread that calls this method, so
        // the result handling below runs there and can show toasts and start request 1004.
        Handler handler = new Handler() {
            @SuppressWarnings("unchecked")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        // Every Alipay result is logged to the back end together with the pay
                        // string before its status is checked.
                        Network.updateAppLog(payInfo + "\n" + payResult.toString());
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        String resultStatusMsg = payResult.getMemo();

                        // Only status "9000" goes on to back-end confirmation; any other status
                        // shows the SDK memo and sends the error broadcast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            try {
                                JSONObject jsonObject = new JSONObject(payResult.getResult());
                                // The trade number and timestamp are read from the nested
                                // "alipay_trade_app_pay_response" object and passed as the params
                                // of request 1004.
                                JSONObject payResponseResult = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                                String trade_no = payResponseResult.getString("trade_no");
                                String timestamp = payResponseResult.getString("timestamp");
                                String[] params = {trade_no, timestamp};
                                updatePayInfoByOnlinePay(params);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(RechargeActivity.this, resultStatusMsg, Toast.LENGTH_SHORT).show();
                            sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                        }
                        break;
                }
            }
        };

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread
                // and hands its result map back through the handler as message 1.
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
     * 在线支付完后，请求后台是否支付成功
     */
    private void updatePayInfoByOnlinePay(String[] params) {
        // Used by both the Alipay handler and the WeChat broadcast; params may be null, in which
        // case loadData sends empty trade data.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1004, params);
    }


    /**
     * 动态布局支付方式列表
     */
    private void dynamicLayOnlinePay() {
        mOnlinePayList = new ArrayList<>();
        mOnlinePayAdapter = new OnlinePayAdapter(this, mOnlinePayList);
        // The adapter receives the same list instance it displays, so the entries it adds are the
        // ones the click handler and getPayChannelId read.
        mOnlinePayAdapter.dynamicLayOnlinePay(mOnlinePayList);
        lvOnlinePay.setAdapter(mOnlinePayAdapter);
        lvOnlinePay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single selection: every entry is unchecked before the tapped one is
                // checked, so getPayChannelId finds at most one match.
                for (int i = 0; i < mOnlinePayList.size(); i++) {
                    mOnlinePayList.get(i).put("isCheck", "false");
                }
                mOnlinePayList.get(position).put("isCheck", "true");
                mOnlinePayAdapter.notifyDataSetChanged();
            }
        });
    }


}
