/*
 * Runs the renewal payment screen for one existing order. The user enters an amount and a remark,
 * then picks one channel: the balance checkbox (which needs a six-digit password) or an entry in
 * the online list. orderPay turns that choice into request id 1001, 1002 or 1003 for
 * runLoadThread; loadData builds the request and refresh handles the returned Msg. The two online
 * paths hand off to the Alipay or WeChat SDK and then record the payment with request 1004. Every
 * path ends in a broadcast that this activity's own receiver handles: success opens
 * OrderPaySucActivity, and an error restores the pay button.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.OnlinePayAdapter;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EidtTextInputUtil;
import com.talrivex.hsbmclient.util.SoftKeyInputHidWidget;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.hsbmclient.util.alipay.PayResult;
import com.talrivex.hsbmclient.view.widget.PayPsdInputView;
import com.talrivex.hsbmclient.wxapi.WXPayEntryActivity;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.Order;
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

/**
 * The balance checkbox and the "isCheck" flags in mOnlinePayList together define the selected
 * channel. A checked box overrides the list, and changeViewshow and the list's click handler keep
 * the two consistent.
 */
public class RenewalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cbBalance)
    CheckBox cbBalance;
    @BindView(R.id.etBalancePwd)
    PayPsdInputView etBalancePwd;
    @BindView(R.id.layBalance)
    RelativeLayout layBalance;
    @BindView(R.id.btnOrderPay)
    Button btnOrderPay;
    @BindView(R.id.lvOnlinePay)
    ListViewForScrollView lvOnlinePay;

    private OnlinePayAdapter mOnlinePayAdapter;
    /**
     * Comes from the "isBlancePay" intent extra. When it is false, initView hides the balance row
     * and leaves the checkbox disabled and unchecked, so only the online channels remain.
     */
    private boolean isBlancePay;// 是否开启余额支付
    /**
     * The user's RMB plus bounty, rounded to two decimals. For example, 12.3 + 0.456 = 12.756 is
     * formatted as "12.76" and parsed back to 12.76f. showGiveMoney compares it with the entered
     * amount.
     */
    private float balance;// 使用余额
    /**
     * Each map carries an "isCheck" value of "true" or "false". getPayChannelId reads index 0 as
     * Alipay and index 1 as WeChat, so the order of entries matters.
     */
    private List<Map<String, String>> mOnlinePayList;

    private int orderId;
    private String orderSerialNumber;
    private String goodsName;
    /**
     * Set from the server response in refresh, for request 1001 and for requests 1002 and 1003.
     * Request 1004 and the success broadcast both read it, so it is still null before any channel
     * request has succeeded.
     */
    private String renewalSerialNumber;


    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.layBalancePwd)
    LinearLayout layBalancePwd;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.et_leave_msg)
    EditText etLeaveMsg;
    @BindView(R.id.etMoney)
    EditText etMoney;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // An id of zero or less (including a missing extra) means there is no order to renew, so
        // the screen finishes.
        orderId = (int) getIntent().getIntExtra("orderId", 0);
        if (orderId <= 0) {
            finish();
        }
        isBlancePay = getIntent().getBooleanExtra("isBlancePay", false);
        orderSerialNumber = getIntent().getStringExtra("orderSerialNumber");
        goodsName = getIntent().getStringExtra("goodsName");

        // The layout is inflated before ButterKnife.bind so that every @BindView field resolves to
        // a real view.
        setContentView(R.layout.activity_renewal);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        SoftKeyInputHidWidget.assistActivity(this);//解决软键盘覆盖底部布局

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("订单续费");
        findViewById(R.id.tvForgetPayPwd).setOnClickListener(this);
        layBalance.setOnClickListener(this);
        // When the password view reports that input is finished, payment starts at once if an
        // amount has been typed, without pressing the button. This path skips the button's empty
        // and length checks on the password.
        etBalancePwd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String inputPsd) {
                String renewalMoney = etMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(renewalMoney)) {
                    orderPay();
                }
            }
        });
        // Each change to the checkbox, whether from the user or from setChecked in code, re-syncs
        // the password row and the online list through changeViewshow.
        cbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeViewshow();
            }
        });
        btnOrderPay.setOnClickListener(this);
        // On every edit, the amount is first trimmed to two decimals and its leading zeros are
        // normalised. showGiveMoney then refreshes the button label, the button's enabled state
        // and whether balance payment is allowed.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断输入的字符串是否大于金额小数点后两位的要求
                //若包含小数点,则只允许输入两位小数点
                EidtTextInputUtil.limitInputPointPlaces(etMoney, s, 2);
                //判断输入的字符串使小数点前第一个字符是否为0
                EidtTextInputUtil.limitInputAddStratOneZero(etMoney, s);
                //判断输入的字符串是否使首位连续多个0
                //若所输入字符串首位为连续多个0,则只取一个
                //如,000.00将变位0.00
                EidtTextInputUtil.limitInputClearStartMultiZero(etMoney, s);
                showGiveMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //使用余额
        double totalBalance = Appconfig.userInfo.getRMB() + Appconfig.userInfo.getBounty();
        // Locale.US forces '.' as the decimal separator. Without it, a comma-decimal locale would
        // produce text that Float.valueOf cannot parse.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足
        String totalBalanceStr = decimalFormat.format(totalBalance);
        balance = Float.valueOf(totalBalanceStr);
        tvBalance.setText("使用余额:￥" + balance);

        // This must run before anything calls changeViewshow. Checking the box below fires the
        // listener, and changeViewshow dereferences mOnlinePayList and mOnlinePayAdapter.
        dynamicLayOnlinePay();
        // At startup the amount is blank, so the button shows the zero label and stays disabled
        // until a positive amount is typed.
        showGiveMoney();
        // setChecked fires the change listener only when the state actually changes. That is why
        // the else branch and the block below call changeViewshow explicitly, so the list gets its
        // default selection.
        if (balance >= 0) {
            cbBalance.setChecked(true);
        } else {
            cbBalance.setEnabled(false);
            cbBalance.setChecked(false);
            changeViewshow();
        }
        // 是否开启余额支付
        if (!isBlancePay) {
            // The row is hidden and the box disabled. Because layBalance clicks are ignored once
            // hidden, only the online list can choose a channel.
            layBalance.setVisibility(View.GONE);
            cbBalance.setEnabled(false);
            cbBalance.setChecked(false);
            changeViewshow();
        }
    }

    /**
     * Holds the last parsed amount. The receiver and orderPay reuse it to restore the button label
     * after a payment ends or fails.
     */
    float inputMoney = 0;

    /**
     * For example, with "25.5" entered the label becomes 确认支付￥25.50 and the button is enabled. If
     * balance is 20, then 20 < 25.5, so the checkbox is unchecked and disabled; its listener then
     * switches to the online list with an online entry selected. With balance 30, the box is only
     * re-enabled and its checked state is left as it was.
     */
    private void showGiveMoney() {
        inputMoney = Float.valueOf(StringUtil.emptyStrToZero(etMoney.getText().toString().trim()));
        DecimalFormat df = new DecimalFormat("#0.00");
        btnOrderPay.setText("确认支付￥" + df.format(inputMoney));
        if (inputMoney <= 0) {
            btnOrderPay.setEnabled(false);
        } else {
            btnOrderPay.setEnabled(true);
        }
        if (balance < inputMoney) {
            cbBalance.setChecked(false);
            cbBalance.setEnabled(false);
        } else {
            cbBalance.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        // Reads orderId again from the same intent, so initData does not depend on the value set
        // in initView.
        orderId = (int) getIntent().getIntExtra("orderId", 0);
        if (orderId <= 0) {
            finish();
        }
        // Registers one receiver for four actions that this activity also sends itself: a success
        // carrying order details, a request to close, a WeChat completion, and an error.
        IntentFilter intentFilter = new IntentFilter("intent_action_hsbmclient_order_pay_success");
        intentFilter.addAction("intent_action_hsbmclient_order_pay_success_back");
        intentFilter.addAction("intent_action_hsbmclient_order_pay_success_by_weixin");
        intentFilter.addAction("intent_action_hsbmclient_order_pay_error");
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    // The received intent is reused and redirected to OrderPaySucActivity, so its
                    // "orderType" and "orderDetail" extras travel with it. The pay button is reset
                    // for a further payment.
                    if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success")) {
                        //跳转支付成功页
                        intent.setClass(RenewalActivity.this, OrderPaySucActivity.class);
                        startActivity(intent);
                        DecimalFormat df = new DecimalFormat("#0.00");
                        btnOrderPay.setText("确认支付￥" + df.format(inputMoney));
                        btnOrderPay.setEnabled(true);
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success_back")) {
                        back();
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_success_by_weixin")) {
                        // A WeChat completion carries no trade number or time, so request 1004 is
                        // sent with null params and those fields go out as empty strings.
                        updatePayInfoByOnlinePay(null);
                    } else if (intent.getAction().equals("intent_action_hsbmclient_order_pay_error")) {
                        // Any failure restores the label and re-enables the button that orderPay
                        // disabled.
                        DecimalFormat df = new DecimalFormat("#0.00");
                        btnOrderPay.setText("确认支付￥" + df.format(inputMoney));
                        btnOrderPay.setEnabled(true);
                    }
                }
            }
        });
        tvOrderNo.setText(orderSerialNumber);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1001:
                // The amount is parsed as a double here, so this relies on the field holding a
                // number. The button path only allows a positive amount.
                msg = Network.renewalByBalance(this,
                        new Preferences(this).getToken(),
                        orderId,
                        Double.valueOf(etMoney.getText().toString().trim()),
                        etBalancePwd.getText().toString().trim(),
                        etLeaveMsg.getText().toString().trim()
                );
                break;
            case 1002:
                msg = Network.renewalByAlipay(this,
                        new Preferences(this).getToken(),
                        orderId,
                        etMoney.getText().toString().trim(),
                        etLeaveMsg.getText().toString().trim()
                );
                break;
            case 1003:
                msg = Network.renewalByWxpay(this,
                        new Preferences(this).getToken(),
                        orderId,
                        etMoney.getText().toString().trim(),
                        etLeaveMsg.getText().toString().trim()
                );
                break;
            case 1004:
                // When the Alipay handler supplies params, they are a two-element array of
                // trade_no and timestamp. When params is null, as for WeChat, both fields go out
                // as empty strings.
                String tradeNo = "";
                String paySuccessTime = "";
                if (params != null) {
                    String[] requestParams = (String[]) params;
                    tradeNo = requestParams[0];
                    paySuccessTime = requestParams[1];
                }
                // The channel id is derived again from the current selection rather than stored,
                // so it reflects whatever is selected when this runs.
                msg = Network.updateRenewalInfoByOnlinePay(this,
                        new Preferences(this).getToken(),
                        renewalSerialNumber,
                        Double.valueOf(etMoney.getText().toString().trim()),
                        getPayChannelId(),
                        tradeNo,
                        paySuccessTime,
                        etLeaveMsg.getText().toString().trim(),
                        orderId
                );
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        // The progress dialog shown by orderPay or updatePayInfoByOnlinePay is dismissed first,
        // whatever the outcome. Every failure branch below shows a toast and sends the error
        // broadcast, which re-enables the pay button.
        Msg msg = (Msg) params;
        mDialog.dismiss();
        switch (messageId) {
            // For balance payment, the data is a String array in which index 0 is the success time
            // and index 1 is the renewal serial number. Success then goes straight to the success
            // broadcast, without a 1004 step.
            case 1000:
            case 1001:
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        String datas[] = (String[]) msg.getData();
                        String paySuccessTime = datas[0];
                        renewalSerialNumber = datas[1];
                        sendOrderPaySuccessBrodcast(paySuccessTime);
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(this, "支付订单失败", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
            case 1002://支付宝支付
                if (msg != null) {
                    // The data is the order string handed to PayTask, and getResult holds the
                    // renewal serial number that request 1004 needs later.
                    if (msg.getSuccess() && msg.getData() != null) {
                        String payInfo = (String) msg.getData();
                        renewalSerialNumber = msg.getResult(); // 续费订单流水号
                        onlinePayAli(payInfo);
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(this, "支付订单失败", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
            case 1003://微信支付
                if (msg != null) {
                    // The data is the JSON that onlinePayWx parses into a PayReq. As with Alipay,
                    // the serial number is kept for request 1004.
                    if (msg.getSuccess() && msg.getData() != null) {
                        String payInfo = (String) msg.getData();
                        renewalSerialNumber = msg.getResult();
                        onlinePayWx(payInfo);
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(this, "支付订单失败", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }

                break;
            case 1004:
                if (msg != null) {
                    // After an online payment is recorded, the data is the success time, which is
                    // then shown on the result page.
                    if (msg.getSuccess() && msg.getData() != null) {
                        String paySuccessTime = (String) msg.getData();
                        sendOrderPaySuccessBrodcast(paySuccessTime);
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                    }
                } else {
                    Toast.makeText(this, "订单信息更新失败，请在订单列表刷新查看", Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                }
                break;
        }
    }

    /**
     * 发送订单支付成功广播
     */
    private void sendOrderPaySuccessBrodcast(String paySuccessTime) {
        Intent intent = new Intent("intent_action_hsbmclient_order_pay_success");
        intent.putExtra("orderType", OrderPaySucActivity.ORDER_TYPE_RENEWAL);
        Order orderDetail = new Order();
        orderDetail.setId(orderId + "");
        orderDetail.setGoodsName(goodsName);
        orderDetail.setTotalMoney(Double.valueOf(etMoney.getText().toString().trim()));
        orderDetail.setPayChannelText(formatPayChannelIdToStr());
        orderDetail.setSerialNumber(renewalSerialNumber);
        orderDetail.setCreateTime(paySuccessTime);
        orderDetail.setBuyerRemark(etLeaveMsg.getText().toString().trim());
        orderDetail.setIsShop(true);
        orderDetail.setTags("");

        intent.putExtra("orderDetail", orderDetail);

        sendBroadcast(intent);
    }

    /**
     * 切换支付方式的显示
     */
    private void changeViewshow() {
        boolean isCanBalancePay = cbBalance.isChecked();
        if (isCanBalancePay) {
            layBalancePwd.setVisibility(View.VISIBLE);
            for (int i = 0; i < mOnlinePayList.size(); i++) {
                mOnlinePayList.get(i).put("isCheck", "false");
            }
            mOnlinePayAdapter.notifyDataSetChanged();
        } else {
            layBalancePwd.setVisibility(View.GONE);
            boolean isReSet = true;
            for (int i = 0; i < mOnlinePayList.size(); i++) {
                // Calling equals on get("isCheck") requires every map in the list to hold that
                // key.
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
    }

    @Override
    public void onClick(View v) {
        // Only the balance channel is checked here: the password must be non-empty and at least
        // six characters. The online channels go straight to orderPay.
        switch (v.getId()) {
            case R.id.btnOrderPay:
                if (getPayChannelId() == Constant.PAY_CHANNEL_BALANCE) {
                    final String balancePwd = etBalancePwd.getText().toString().trim();
                    if (TextUtils.isEmpty(balancePwd)) {
                        Toast.makeText(this, "请输入余额支付密码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (balancePwd.length() < 6) {
                            Toast.makeText(this, "请输入6位余额支付密码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                orderPay();
                break;
            case R.id.layBalance:
                // A disabled box means either the balance is below the entered amount or balance
                // payment is turned off, so the tap only explains this with a toast.
                if (!cbBalance.isEnabled()) {
                    Toast.makeText(this, "您的余额不足,请用第三方平台支付", Toast.LENGTH_SHORT).show();
                } else {
                    if (cbBalance.isChecked()) {
                        cbBalance.setChecked(false);
                    } else {
                        cbBalance.setChecked(true);
                    }
                }
                break;
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvForgetPayPwd:
                Intent intent = new Intent(this, EditPasswordActivity.class);
                // Extra "action" = 2 is passed to EditPasswordActivity, which interprets it.
                intent.putExtra("action", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * If the user is not logged in, it sends them to login and starts nothing. Otherwise it shows
     * a dialog that cannot be cancelled, disables the button, and maps the channel to request
     * 1001, 1002 or 1003. Channel 0 means nothing is selected; that case undoes the dialog and
     * button changes.
     */
    private void orderPay() {
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(this);
        } else {
            mDialog.setCancelable(false);
            mDialog.show();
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
                Toast.makeText(this, "请先选择支付方式", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
                DecimalFormat df = new DecimalFormat("#0.00");
                btnOrderPay.setText("确认支付￥" + df.format(inputMoney));
                btnOrderPay.setEnabled(true);
            }
        }
    }

    /**
     * 获取所选择支付方式的id
     */
    private int getPayChannelId() {
        // 选择支付方式
        int online_payment_id = 0;
        if (!cbBalance.isChecked()) {
            for (int i = 0; i < mOnlinePayList.size(); i++) {
                if (mOnlinePayList.get(i).get("isCheck").equals("true")) {
                    if (i == 0) {
                        online_payment_id = Constant.PAY_CHANNEL_ZHIFUBAO;
                    } else if (i == 1) {
                        online_payment_id = Constant.PAY_CHANNEL_WEIXIN;
                    }
                    break;
                }
            }
            return online_payment_id;
        }

        //余额支付id=7
        return Constant.PAY_CHANNEL_BALANCE;
    }

    /**
     * 格式化支付方式id为支付方式描述字符串
     */
    private String formatPayChannelIdToStr() {
        // Returns an empty string for channel 0, so the result page then shows no channel text.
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

    /**
     * 微信支付
     */
    private void onlinePayWx(String resultStr) {
        // The raw prepay JSON is stored in WXPayEntryActivity's static field before sending. The
        // seven fields are copied into a PayReq and handed to the SDK. The outcome comes back
        // later as a broadcast, and the "by_weixin" action leads to request 1004.
        WXPayEntryActivity.prePayInfo = resultStr;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        try {
            JSONObject resultObject = new JSONObject(resultStr);
            String appid = resultObject.getString("appid");
            String partnerid = resultObject.getString("partnerid");
            String prepayid = resultObject.getString("prepayid");
            String packageStr = resultObject.getString("package");
            String noncestr = resultObject.getString("noncestr");
            String timestamp = resultObject.getString("timestamp");
            String sign = resultObject.getString("sign");

            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.packageValue = packageStr;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.sign = sign;
            msgApi.sendReq(request);

        } catch (JSONException e) {
            // A malformed prepay response is logged through Network.updateAppLog, the stored
            // prepay info is cleared, and the error broadcast restores the button.
            e.printStackTrace();
            Network.updateAppLog(resultStr + "\n" + e.toString());
            WXPayEntryActivity.prePayInfo = "";
            sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));

        }
    }

    /**
     * 阿里支付
     */
    private void onlinePayAli(String payInfo) {
        // Handler() binds to the looper of the thread that creates it, which is the main thread
        // here because refresh calls this method. The worker's result is therefore handled on the
        // UI thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        Network.updateAppLog(payInfo + "\n" + payResult.toString());
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        String resultStatusMsg = payResult.getMemo();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            try {
                                JSONObject payResponseResult = (new JSONObject(resultInfo))
                                        .getJSONObject("alipay_trade_app_pay_response");
                                String trade_no = payResponseResult.getString("trade_no");
                                String timestamp = payResponseResult.getString("timestamp");
                                String[] params = {trade_no, timestamp};
                                updatePayInfoByOnlinePay(params);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                            // 最终交易是否成功以服务端异步通知为准（小概率状态）
                            // “6001”代表用户中途取消
                            // “6002”代表网络连接出错
                            // “6004”代表支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                            Toast.makeText(RenewalActivity.this, resultStatusMsg, Toast.LENGTH_SHORT).show();
                            sendBroadcast(new Intent("intent_action_hsbmclient_order_pay_error"));
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RenewalActivity.this);
                // payV2 blocks until the payment finishes. Its result map is posted as message 1
                // for the handler above to read.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 更新订单信息
     */
    private void updatePayInfoByOnlinePay(String[] params) {
        // Shows a dialog that cannot be cancelled while request 1004 records the online payment.
        // refresh dismisses it.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1004, params);
    }

    /**
     * 动态加载支付列表
     */
    private void dynamicLayOnlinePay() {
        // A fresh list is created and handed to the adapter's dynamicLayOnlinePay, and this
        // activity then reads the "isCheck" flags from that list.
        mOnlinePayList = new ArrayList<>();
        mOnlinePayAdapter = new OnlinePayAdapter(this, mOnlinePayList);
        mOnlinePayAdapter.dynamicLayOnlinePay(mOnlinePayList);
        lvOnlinePay.setAdapter(mOnlinePayAdapter);
        lvOnlinePay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking an entry makes it the only selected one. If balance was checked,
                // unchecking it triggers changeViewshow, which keeps this entry and refreshes the
                // list. Otherwise the list is refreshed directly.
                for (int i = 0; i < mOnlinePayList.size(); i++) {
                    mOnlinePayList.get(i).put("isCheck", "false");
                }
                mOnlinePayList.get(position).put("isCheck", "true");
                if (cbBalance.isChecked()) {
                    cbBalance.setChecked(false);
                } else {
                    mOnlinePayAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
