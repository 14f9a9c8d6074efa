/*
 * Logs in by SMS code for the phone number passed from LoginActivity. The code field submits
 * itself: once the typed digits satisfy ValidateUtil.isVariableCode, id 1001 checks them with the
 * server, and the result of a successful check becomes the credential for id 1002, the actual
 * login. A Timer ticking once a second drives a 60-step resend countdown on tvVerify through a
 * main-thread Handler, and destroyThread stops it. After login the user goes on to
 * LoginSetPwdActivity when the response carries a result; otherwise the login broadcast is sent,
 * which closes this screen through MyBroadCast.
 */
package com.talrivex.hsbmclient.activity;

import android.content.BroadcastReceiver;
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.hsbmclient.util.ValidateUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.db.SqliteTools;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.RegexUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码登陆
 */
public class LoginStep2Activity extends BaseActivity implements View.OnClickListener {
    private EditText etPhoneToGetCode;
    /**
     * Server-issued code from a successful check; this, not the typed code, is sent as the login
     * credential and forwarded to LoginSetPwdActivity.
     */
    private String randomVerifyCode;
    private String phoneNum;

    private TextView tvPhone;
    private TextView tvVerify;
    /**
     * Digits the user typed, captured just before the input field is cleared.
     */
    private String verifyCode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        phoneNum = getIntent().getStringExtra("phone");
        setContentView(R.layout.activity_login_step2);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);

        // 手机号
        tvPhone = (TextView) findViewById(R.id.tvPhone);

        // 获取验证码
        tvVerify = (TextView) findViewById(R.id.tvVerify);
        tvVerify.setOnClickListener(this);

        // 短信
        etPhoneToGetCode = (EditText) findViewById(R.id.etPhoneToGetCode);
        etPhoneToGetCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field inside this callback fires it again with empty text, which
                // this isEmpty check ignores, so the callback does not loop.
                if (!TextUtils.isEmpty(etPhoneToGetCode.getText().toString().trim())) {
                    // Any text that RegexUtils.isNum rejects wipes the whole field, not just the
                    // last character.
                    if (!RegexUtils.isNum(etPhoneToGetCode.getText().toString().trim())) {
                        etPhoneToGetCode.setText("");
                    } else {
                        // A complete code is submitted at once and the field is cleared, so after
                        // a failed check the code must be typed again.
                        if (ValidateUtil.isVariableCode(etPhoneToGetCode.getText().toString().trim())) {
                            verifyCode = etPhoneToGetCode.getText().toString().trim();
                            checkVertifyCode();
                            etPhoneToGetCode.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    @Override
    protected void initData() {
        tvPhone.setText(phoneNum);
        // The countdown starts as soon as the screen opens, since LoginActivity has already
        // requested the first code.
        setTimerCount();
        myBroadCast = new MyBroadCast();
        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_login");
        // Registered here and unregistered in onDestroy.
        registerReceiver(myBroadCast, intentFilter);

    }

    private void getVertifyCode() {
        mDialog.setCancelable(false);
        mDialog.show();
        // None of the three requests pass params; loadData reads phoneNum, verifyCode and
        // randomVerifyCode from fields.
        runLoadThread(1000, null);
    }

    private void checkVertifyCode() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1001, null);
    }

    private void loginByCode() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1002, null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:// 获取验证码
                msg = Network.getVerificationCode(this, phoneNum);
                break;
            case 1001:// 校验验证码
                msg = Network.checkVerifyCode(phoneNum, verifyCode);
                break;
            case 1002://登录
                // Passes true where the password login passes false, with the server-issued code
                // in the password position.
                msg = Network.login(this, phoneNum, randomVerifyCode, true, new Preferences(this).getXGToken());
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
                if (msg != null) {
                    // The server message is shown whether or not sending succeeded; on failure the
                    // countdown stops and resending is offered at once.
                    Toast.makeText(this, msg.getMsg(), 0).show();
                    if (!msg.getSuccess()) {
                        tvVerify.setText("重新获取验证码");
                        tvVerify.setEnabled(true);
                        destroyThread();
                    }
                }
                break;
            case 1001: // 验证码
                if (msg != null) {
                    // Success also needs a non-empty result, since that result becomes the login
                    // code. One dialog is reused, and later failures re-show it with their own
                    // message.
                    if (msg.getSuccess() && !TextUtils.isEmpty(msg.getResult())) {
                        randomVerifyCode = msg.getResult();
                        loginByCode();
                    } else {
                        if (dialogVerfityCode == null) {
                            dialogVerfityCode = new MaterialDialog.Builder(this)
                                    .content(msg.getMsg())
                                    .positiveText("确定")
                                    .show();
                        } else {
                            dialogVerfityCode.setContent(msg.getMsg());
                            if (!dialogVerfityCode.isShowing()) {
                                dialogVerfityCode.show();
                            }
                        }
                    }
                }

                break;
            case 1002://登录
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        Object[] objects = (Object[]) msg.getData();
                        String token = (String) objects[0];//0:token
                        User user = (User) objects[1];//1 User
                        UserTokenUtil.saveUserInfo(this, token, user);
                        Appconfig.userInfo = user;
                        Appconfig.userAddress = null;

                        // A non-empty result sends the user to set a password first; this screen
                        // stays open until LoginSetPwdActivity sends the broadcast.
                        if (!TextUtils.isEmpty(msg.getResult())) {
                            Intent intent = new Intent();
                            intent.setClass(this, LoginSetPwdActivity.class);
                            intent.putExtra("phone", phoneNum);
                            intent.putExtra("verifyCode", randomVerifyCode);
                            startActivity(intent);

                        } else {
                            // Without a result the login completes here: the broadcast finishes
                            // this screen via MyBroadCast and LoginActivity via its own receiver.
                            SqliteTools.getInstance(LoginStep2Activity.this).resetTools(LoginStep2Activity.this);
                            sendBroadcast(new Intent("intent_filter_string_hsbmclient_login"));
                        }
                    } else {
                        // Failures show a fixed message rather than the server's.
                        Toast.makeText(this, "登录失败", 0).show();
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvVerify:
                // Requests a new code and restarts the countdown; if a timer is still scheduled,
                // setTimerCount only disables the button.
                getVertifyCode();
                setTimerCount();

                break;
        }

    }

    // 倒计时方法
    private TimerTask mTimerTask;

    private void setTimerCount() {

        // The button is disabled at once, before the first tick arrives.
        tvVerify.setEnabled(false);

        // Task and timer are created only when absent; destroyThread nulls both, so the next call
        // builds a new Handler whose count starts again at 60.
        if (mTimerTask == null) {
            // The no-argument Handler binds to the calling thread's looper, so ticks sent from the
            // Timer thread update the view on that thread.
            Handler handler = new Handler() {
                // Each tick decrements first, so the immediate first tick shows 59, and the 60th
                // tick reaches 0, re-enables the button and stops the timer.
                int endCount = 60;

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            endCount--;
                            if (endCount < 1) {
                                tvVerify.setText("收不到验证码?重发短信");
                                tvVerify.setEnabled(true);
                                destroyThread();
                            } else {
                                tvVerify.setText(endCount + "秒后重发短信");
                                tvVerify.setEnabled(false);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

            mTimerTask = new TimerTask() {
                // Set to false in cancel, after which run sends no tick.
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
            // Zero delay and a 1000 ms period give the first tick immediately, then one per
            // second.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    Timer mTimer;

    /**
     * Each field is checked before use, so calling this with nothing running does nothing;
     * clearing both lets setTimerCount build fresh ones.
     */
    private void destroyThread() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    MyBroadCast myBroadCast;
    MaterialDialog dialogVerfityCode;//验证码校验失败dialog弹窗提示

    @Override
    protected void onDestroy() {
        // Stops the countdown, unregisters the receiver and dismisses the reused dialog before the
        // activity is torn down.
        destroyThread();
        if (myBroadCast != null) {
            unregisterReceiver(myBroadCast);
        }
        if (dialogVerfityCode != null) {
            dialogVerfityCode.dismiss();
            dialogVerfityCode = null;
        }
        super.onDestroy();
    }

    class MyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast closes this screen, including the one this screen sends after
            // a completed login.
            if (intent != null && intent.getAction().equals("intent_filter_string_hsbmclient_login")) {
                LoginStep2Activity.this.finish();
            }
        }
    }
}
