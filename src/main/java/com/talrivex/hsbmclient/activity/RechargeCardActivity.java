/*
 * Shows the user's combined balance and lets them top it up with a card number and password.
 * initView binds the views and wires one text watcher that enables the pay button only when both
 * fields are filled, and initData fills in the balance and the account phone. A click on the pay
 * button checks login, shows a blocking dialog and starts request 1000, which loadData and refresh
 * handle under that same id. On success the page broadcasts a recharge order and finishes; on any
 * other result it shows a failure toast.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.util.Preferences;

import java.text.DecimalFormat;

//余额充值页面
public class RechargeCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.etCardPwd)
    EditText etCardPwd;
    @BindView(R.id.btnOrderPay)
    Button btnOrderPay;
    @BindView(R.id.tvAcount)
    TextView tvAcount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge_card);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        // ButterKnife.bind must run after setContentView so the annotated fields are found in the
        // inflated layout; the listener calls below use those fields.
        ButterKnife.bind(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("凰室卡充值");

        etCardNum.addTextChangedListener(textWatcher);
        etCardPwd.addTextChangedListener(textWatcher);
        btnOrderPay.setOnClickListener(this);
    }


    /**
     * One watcher serves both input fields, so a change in either one re-checks both.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming makes input of only spaces count as empty, which keeps the button disabled.
            String cardNum = etCardNum.getText().toString().trim();
            String cardPwd = etCardPwd.getText().toString().trim();

            if (TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(cardPwd)) {
                btnOrderPay.setEnabled(false);
            } else {
                btnOrderPay.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void initData() {
        // The shown balance is cash plus bounty at two decimals, e.g. 12.5 + 3 gives "15.50" and a
        // zero total gives "0.00".
        double totalBalance = Appconfig.userInfo.getRMB() + Appconfig.userInfo.getBounty();

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String totalBalanceStr = decimalFormat.format(totalBalance);

        tvBalance.setText("￥" + totalBalanceStr);

        tvAcount.setText("当前充值账户：" + Appconfig.userInfo.getPhone());

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.btnOrderPay: //卡充值
                rechargeMoneyByCard();
                break;
        }
    }


    /**
     * 用卡充值
     */
    private void rechargeMoneyByCard() {
        // A user who is not logged in is sent to the login page and no request is made.
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(RechargeCardActivity.this);
        } else {
            // The user cannot cancel the dialog; refresh dismisses it when the result arrives.
            mDialog.setCancelable(false);
            mDialog.show();
            runLoadThread(1000, null);
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000: {
                String cardNum = etCardNum.getText().toString().trim();
                String cardPwd = etCardPwd.getText().toString().trim();
                // The inputs are trimmed as in the watcher, so the values sent are the ones that
                // enabled the button.
                msg = Network.rechargeMoney(this, new Preferences(this).getToken(), 8, cardNum, cardPwd);
            }
            break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // Dismissed before the result check so the dialog closes on success and failure alike.
        mDialog.dismiss();
        switch (messageId) {
            case 1000:
                // A null Msg, an unsuccessful one or one without data all end in the failure
                // toast. On success the data must be an Object[] with the payment time at index 0
                // and the amount at index 1, both Strings.
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    Object[] objects = (Object[]) msg.getData();
                    String paySuccessTime = (String) objects[0];
                    String money = (String) objects[1];
                    sendOrderPaySuccessBrodcast(paySuccessTime, money);
                } else {
                    Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    //发送支付成功的广播
    private void sendOrderPaySuccessBrodcast(String paySuccessTime, String money) {
        // Receivers of this action get the order type and an Order extra named "orderDetail".
        Intent intent = new Intent("intent_filter_string_hsbmclient_recharge_money_success");

        //传支付成功的订单，来告诉用户支付情况
        intent.putExtra("orderType", OrderPaySucActivity.ORDER_TYPE_RECHARGE);
        // The Order carries recharge data in its own fields: the amount in the goods name, the
        // card number in the serial number and the payment time in the create time, with id,
        // remark and tags empty.
        Order orderDetail = new Order();
        orderDetail.setId("");

        //  商品名称
        orderDetail.setGoodsName(money);
        //  订单金额
        orderDetail.setTotalMoney(0.0);
        //  支付渠道
        orderDetail.setPayChannelText("充值卡支付");
        //  卡号
        orderDetail.setSerialNumber(etCardNum.getText().toString().trim());
        //  支付成功时间
        orderDetail.setCreateTime(paySuccessTime);
        //  备注说明
        orderDetail.setBuyerRemark("");
        orderDetail.setIsShop(true);
        orderDetail.setTags("");

        intent.putExtra("orderDetail", orderDetail);

        sendBroadcast(intent);

        // The page closes right after the broadcast is sent.
        finish();
    }


}
