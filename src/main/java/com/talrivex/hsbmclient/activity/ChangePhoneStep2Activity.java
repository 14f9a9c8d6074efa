/*
 * Second step of changing the phone number: takes the number passed in the "phone" extra and a
 * 4-character code typed by the user. Message 1003 checks the code with the server, and a success
 * with a non-empty result passes that result on as the code for message 1000, which updates the
 * phone using the stored token. After the update, the cached user info gets the new number, a
 * broadcast with the action "intent_filter_string_hsbmclient_change_phone" lets the first step
 * close, and this screen finishes.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.ConnectionUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

/**
 * 更换手机号(第二步)
 */
public class ChangePhoneStep2Activity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;//验证码
    private Button btnGetVertifyCode;//下一步

    /**
     * Set from the intent before the UI is built and used by both the check and the update, so the
     * same number goes into both requests.
     */
    String phone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");

        setContentView(R.layout.activity_change_phone_step2);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("更换手机号");

        etPhone = (EditText) findViewById(R.id.etPhone);

        btnGetVertifyCode = (Button) findViewById(R.id.btnGetVertifyCode);
        btnGetVertifyCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetVertifyCode:
                String code = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (code.length() != 4) {
                    Toast.makeText(this, "验证码格式不正确", Toast.LENGTH_SHORT).show();
                } else {
                    if (!ConnectionUtil.isConnection(this)) {
                        Toast.makeText(this, "没有网络，请检查网络连接", Toast.LENGTH_SHORT).show();
                    } else {
                        checkVertifyCode();
                    }
                }
                break;
            case R.id.tvNavBack:
                back();
                break;
            default:
                break;
        }

    }

    private void checkVertifyCode() {
        mDialog.setCancelable(false);
        mDialog.show();
        // Passes no parameters, because loadData reads the code from the field and uses the phone
        // field directly.
        runLoadThread(1003, null);
    }

    private void updatePhone(String randomCode) {
        mDialog.setCancelable(false);
        mDialog.show();
        String[] params = {randomCode};
        runLoadThread(1000, params);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                if (params != null) {
                    params = (String[]) params;
                    String[] pm = (String[]) params;
                    msg = Network.updateUserPhone(this, new Preferences(this).getToken(), phone, pm[0]);
                }
                break;
            case 1003:
                // Read when the load runs rather than at the click, so the request uses whatever
                // the field holds at that moment.
                String codeStr = etPhone.getText().toString().trim();
                msg = Network.checkVerifyCode(phone, codeStr);
                break;
            default:
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.cancel();
        switch (messageId) {
            case 1000:
                if (msg != null && msg.getSuccess()) {
                    // Updates the in-memory user info, which ChangePhoneActivity reads to show the
                    // current number.
                    Appconfig.userInfo.setPhone(phone);

                    Intent intent = new Intent("intent_filter_string_hsbmclient_change_phone");
                    intent.putExtra("phone", phone);
                    // The receiver in ChangePhoneActivity finishes that screen when it gets this
                    // action.
                    sendBroadcast(intent);

                    finish();
                } else {
                    // Any failed or missing update response shows the same wrong-code message,
                    // whatever the server reported.
                    Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1003:
                if (msg != null) {
                    // A success without a result counts as a failure and shows the server's
                    // message; the update sends this result, not the code the user typed.
                    if (msg.getSuccess() && !TextUtils.isEmpty(msg.getResult())) {
                        updatePhone(msg.getResult());
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
