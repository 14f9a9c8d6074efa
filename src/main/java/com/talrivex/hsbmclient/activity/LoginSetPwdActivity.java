/*
 * Sets the password on first login, reached from LoginStep2Activity, which passes the phone number
 * and the server-issued login code as intent extras. The button is enabled while the field holds
 * non-blank text; on click it checks length and connectivity, then runs id 1000. loadData for that
 * id sends the stored token, the typed password and that code through Network.updatePassLogin. On
 * success refresh resets the database tools, sends the login broadcast so the earlier login
 * screens close, and finishes this screen.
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

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.ConnectionUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.db.SqliteTools;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

/**
 * 首次登陆设置密码页面
 */

public class LoginSetPwdActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_phone;
    private Button bt_login;
    private TextView tvVerifyTitle;
    /**
     * Both extras are read before setContentView; verifyCode is the result of the server check in
     * LoginStep2Activity, not the digits the user typed.
     */
    private String phoneNum;
    private String verifyCode;

    @Override
    protected void initView(Bundle savedInstanceState) {

        phoneNum = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("verifyCode");

        setContentView(R.layout.activity_login_set_pwd);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);

        tvVerifyTitle = (TextView) findViewById(R.id.tvVerifyTitle);

        // This field holds the new password.
        et_phone = (EditText) findViewById(R.id.et_login_input_verify);
        et_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Enabling uses the trimmed text, so spaces alone keep the button disabled, while
                // the length check on click counts the untrimmed text.
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    bt_login.setEnabled(false);
                } else {
                    bt_login.setEnabled(true);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bt_login = (Button) findViewById(R.id.entry_btn_next);
        bt_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String str = et_phone.getText().toString();
                // Accepts 8 to 20 characters inclusive: 7 is rejected, 8 and 20 pass, 21 is
                // rejected.
                if (str.length() < 8 || str.length() > 20) {
                    Toast.makeText(LoginSetPwdActivity.this, "密码长度必须是8-20位",
                            0).show();
                    return;
                }
                if (!ConnectionUtil.isConnection(LoginSetPwdActivity.this)) {
                    Toast.makeText(LoginSetPwdActivity.this, "没有网络，请检查网络连接", 0)
                            .show();
                } else {
                    loadContactsInfo();
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Inserts the phone number into the first_set_pwd format string.
        tvVerifyTitle.setText(String.format(getString(R.string.first_set_pwd), phoneNum));

    }

    private void loadContactsInfo() {
        mDialog.show();
        // No params are passed; loadData reads the password from the field when it runs.
        runLoadThread(1000, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            default:
                break;
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                // The token is read from Preferences at call time, and the password is taken
                // untrimmed.
                msg = Network.updatePassLogin(this, new Preferences(this).getToken(), et_phone.getText().toString(), verifyCode);
                break;
            default:
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        if (mDialog != null)
            mDialog.cancel();

        switch (messageId) {
            case 1000:
                if (msg.getSuccess()) {
                    // This screen registers no receiver for the login broadcast, so it finishes
                    // itself explicitly after sending it.
                    SqliteTools.getInstance(LoginSetPwdActivity.this).resetTools(LoginSetPwdActivity.this);
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_login"));
                    finish();
                } else {
                    // On failure the screen stays open with the typed password for another
                    // attempt.
                    Toast.makeText(this, msg.getMsg(), 0).show();
                }
                break;
            default:
                break;
        }
    }


}
