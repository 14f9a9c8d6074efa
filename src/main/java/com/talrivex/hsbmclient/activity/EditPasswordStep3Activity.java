/*
 * Takes the new login or pay password after the phone code was checked in
 * EditPasswordStep2Activity, using the "action" and "verifyValue" extras it was started with. Only
 * the field for the chosen password type is shown. Save checks that field's length and, if the
 * user is logged in, sends the token, the new password and verifyValue to the server. On success
 * it sends the password-change broadcast, which also closes the verification step, and then
 * finishes.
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
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.StringUtil;

/**
 * Desc :  修改密码 输入新密码
 */
public class EditPasswordStep3Activity extends BaseActivity implements View.OnClickListener {

    private Button btnSave;
    private TextView tvNavTitle, tvPhone;
    private int action;//1:login  其他:pay
    private String phoneNum;
    private EditText etPassword, etPasswordPay;
    /**
     * Holds the server result of the code check in the previous step, which authorises the change
     * when sent with the new password.
     */
    private String verifyValue;

    @Override
    protected void initView(Bundle savedInstanceState) {
        action = getIntent().getIntExtra("action", 1);
        verifyValue = getIntent().getStringExtra("verifyValue");

        setContentView(R.layout.activity_edit_password_step3);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        etPassword = (EditText) findViewById(R.id.etPassword);
        etPasswordPay = (EditText) findViewById(R.id.etPasswordPay);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The masked number in the prompt comes from Appconfig.userInfo, as in the previous step.
        phoneNum = Appconfig.userInfo.getPhone();
        if (action == 1) {
            tvNavTitle.setText("修改登录密码");
            tvPhone.setText("为您的账号" + StringUtil.hidePhoneMiddle4(phoneNum) + "设置一个新登录密码");
            // Only the field for this action is made visible and focused. onClick and loadData
            // read from the same field, chosen again by action.
            etPassword.setVisibility(View.VISIBLE);
            etPassword.requestFocus();
        } else {
            tvNavTitle.setText("修改支付密码");
            tvPhone.setText("为您的账号" + StringUtil.hidePhoneMiddle4(phoneNum) + "设置一个新支付密码");
            etPasswordPay.setVisibility(View.VISIBLE);
            etPasswordPay.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.btnSave:
                String passwrod;
                if (action == 1) {
                    passwrod = etPassword.getText().toString().trim();
                } else {
                    passwrod = etPasswordPay.getText().toString().trim();
                }
                // Empty input is refused first. After that a login password needs at least 8
                // characters and a pay password at least 6, both counted after trimming. For
                // example, "abc1234" (7 characters) fails for login, while "123456" passes for
                // pay.
                if (TextUtils.isEmpty(passwrod)) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (action == 1) {
                        if (passwrod.length() < 8) {
                            Toast.makeText(this, "密码至少需要8位", Toast.LENGTH_SHORT).show();
                            // break leaves the switch, so no request is sent.
                            break;
                        }
                    } else {
                        if (passwrod.length() < 6) {
                            Toast.makeText(this, "密码需要6位", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    saveNewPasswrod();
                }

                break;
        }
    }

    /**
     * 保存新密码
     */
    private void saveNewPasswrod() {
        // A logged-out user is sent to the login page, and nothing is saved.
        if (!UserTokenUtil.isLogin(this)) {//没有登录
            UserTokenUtil.gotoLoginPage(this);
        } else {
            mDialog.setCancelable(false);
            // Id 1000 selects the save branch in both loadData and refresh.
            mDialog.show();
            runLoadThread(1000, null);
        }
    }

    @Override
    protected Object loadData(int messageId, Object parameter) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000: //保存新密码
                // The password is read again from the field for this action, so the text present
                // at this moment is what is sent. The token comes from Preferences.
                if (action == 1) {
                    String newPassword = etPassword.getText().toString().trim();
                    msg = Network.updatePassLogin(this, new Preferences(this).getToken(), newPassword, verifyValue);
                } else {
                    String newPassword = etPasswordPay.getText().toString().trim();
                    msg = Network.updatePassPay(this, new Preferences(this).getToken(), newPassword, verifyValue);
                }
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object result) {
        Msg msg = (Msg) result;
        // The progress dialog closes before the result is checked. A null result shows no message.
        mDialog.cancel();
        switch (messageId) {
            case 1000: //保存新密码
                if (msg != null) {
                    if (msg.getSuccess()) {
                        Toast.makeText(EditPasswordStep3Activity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // This broadcast closes EditPasswordStep2Activity, which listens for the
                        // same action, before this page finishes itself.
                        sendBroadcast(new Intent("intent_filter_string_hsbmclient_change_password"));
                        finish();
                    } else {
                        Toast.makeText(EditPasswordStep3Activity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
