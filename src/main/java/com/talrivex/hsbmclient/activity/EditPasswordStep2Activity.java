/*
 * Runs the phone-verification step of changing the login or pay password, as chosen by the
 * "action" extra. A 60-tick countdown locks the resend button between code requests; a Timer task
 * posts each tick to a main-thread Handler. As soon as four digits are typed, the code is checked
 * with the server through runLoadThread, and the same message id selects the matching branch in
 * loadData and in refresh. A correct code opens EditPasswordStep3Activity and passes the server's
 * result as verifyValue. A broadcast from that step closes this page once the password has been
 * changed.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.dialog.TextButtonDialog;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.RegexUtils;
import com.talrivex.projectlib.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc :  修改密码   验证手机号动态密码
 */
public class EditPasswordStep2Activity extends BaseActivity implements View.OnClickListener {

    private TextView tvNavTitle;
    /**
     * Read once in initView, with 1 when the extra is missing, and passed on unchanged to the next
     * step.
     */
    private int action;//1:login  其他:pay
    private TextView tvPhone, tvVerify;
    private EditText etPhoneToGetCode;
    private String phoneNum;
    /**
     * mTimer and mTimerTask are null when no countdown runs. setTimerCount builds and schedules
     * only while they are null, and destroyThread resets them.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Shown when the server rejects the typed code.
     */
    private TextButtonDialog verfityCodeDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        action = getIntent().getIntExtra("action", 1);
        setContentView(R.layout.activity_edit_password_step2);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvVerify = (TextView) findViewById(R.id.tvVerify);
        tvVerify.setOnClickListener(this);
        etPhoneToGetCode = (EditText) findViewById(R.id.etPhoneToGetCode);
        etPhoneToGetCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-reads the trimmed field. An entry that RegexUtils.isNum rejects is
                // wiped, and that setText call re-enters this callback with empty text, which the
                // outer check skips.
                if (!TextUtils.isEmpty(etPhoneToGetCode.getText().toString().trim())) {
                    if (!RegexUtils.isNum(etPhoneToGetCode.getText().toString().trim())) {
                        etPhoneToGetCode.setText("");
                    }
                    // The check fires only at exactly four characters, for example on the fourth
                    // digit of "1234". A fifth digit makes the length 5, so no request is sent.
                    if (!TextUtils.isEmpty(etPhoneToGetCode.getText().toString().trim()) && etPhoneToGetCode.getText().toString().trim().length() == 4) {//验证验证码
                        checkVertifyCode();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        if (action == 1) {
            tvNavTitle.setText("修改登录密码");
        } else {
            tvNavTitle.setText("修改支付密码");
        }
        // Appconfig.userInfo must already be set when this page opens. The full number is kept for
        // the requests, and only a masked form is shown.
        phoneNum = Appconfig.userInfo.getPhone();
        tvPhone.setText(StringUtil.hidePhoneMiddle4(phoneNum));
        // The dialog cannot be cancelled, so the user must press its button. Any press dismisses
        // it, and the OK button also clears the input so the next four digits start a fresh check.
        verfityCodeDialog = new TextButtonDialog(this, R.style.progress_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verfityCodeDialog.dismiss();
                switch (v.getId()) {
                    case R.id.btn_confirm_ok:
                        etPhoneToGetCode.setText("");
                        break;
                }
            }
        });
        verfityCodeDialog.isSingleButton(true);
        verfityCodeDialog.setCancelable(false);
        // The countdown starts as soon as the page opens, which keeps the resend button disabled
        // during its first run.
        setTimerCount();
        // 配置修改密码成功后关闭页面的广播
        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_change_password");
        // EditPasswordStep3Activity sends this action after a successful save, so this step also
        // closes and back does not return to it.
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (intent.getAction().equals("intent_filter_string_hsbmclient_change_password")) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvVerify:
                // tvVerify is disabled while a countdown runs, so this case is reached only after
                // destroyThread has reset the timer. setTimerCount then starts a new run from 60.
                getVertifyCode();
                setTimerCount();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVertifyCode() {
        // The progress dialog stays up and cannot be dismissed until refresh cancels it.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1000, null);
    }

    /**
     * 验证验证码
     */
    private void checkVertifyCode() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1001, null);
    }


    @Override
    protected Object loadData(int messageId, Object parameter) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000: //获取验证码
                msg = Network.getVerificationCode(this, phoneNum);
                break;
            case 1001: // 验证验证码
                // The code sent for checking is read from the field at this moment, not when the
                // check was triggered.
                msg = Network.checkVerifyCode(phoneNum, etPhoneToGetCode.getText().toString().trim());
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object result) {
        Msg msg = (Msg) result;
        // The progress dialog closes before any branch runs, whatever the outcome.
        mDialog.cancel();
        switch (messageId) {
            case 1000: //获取验证码
                if (msg != null) {
                    Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    // A failed request stops the countdown early and re-enables the button so the
                    // user can ask again. A null result leaves the countdown running.
                    if (!msg.getSuccess()) {
                        tvVerify.setText("重新获取验证码");
                        tvVerify.setEnabled(true);
                        destroyThread();
                    }
                }
                break;
            case 1001: // 验证验证码
                if (msg != null) {
                    // Both success and a non-empty result are required, because the result is
                    // forwarded as verifyValue and sent by the next step with the new password.
                    if (msg.getSuccess() && !TextUtils.isEmpty(msg.getResult())) {// 验证验证码是否正确
                        Intent intent = new Intent();
                        intent.setClass(this, EditPasswordStep3Activity.class);
                        intent.putExtra("action", action);
                        intent.putExtra("phone", phoneNum);
                        intent.putExtra("verifyValue", msg.getResult());
                        startActivity(intent);
                    } else {
                        verfityCodeDialog.setDialogContent("验证码不正确", 15);
                        verfityCodeDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * 设置重发验证码倒计时
     */
    private void setTimerCount() {
        // The task and handler are built only when no task exists, and the timer is scheduled only
        // when no timer exists. A second call during a run therefore adds no extra ticks.
        if (mTimerTask == null) {
            // The Handler is created on the main thread, so handleMessage runs there and may
            // change tvVerify, while the TimerTask runs on the Timer's own thread. endCount lives
            // in this handler, so every new countdown starts again from 60.
            Handler handler = new Handler() {
                int endCount = 60;

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // Example: the first tick comes at once and shows 59, and the 59th
                            // tick shows 1. The 60th tick brings endCount to 0, re-enables the
                            // button and stops the timer, about 59 seconds after the start.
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
                    }
                }
            };
            mTimerTask = new TimerTask() {
                // Cleared by cancel, so a run that starts after cancellation posts no further
                // tick.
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
            // Zero delay and a 1000 ms period give one tick per second, starting immediately.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }


    /**
     * 销毁定时器
     */
    private void destroyThread() {
        // The task is cancelled before the timer. Both fields are nulled together, so the next
        // setTimerCount builds a fresh handler and task.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the ticks here keeps the handler from updating views after the activity is
        // gone.
        destroyThread();  //结束定时器
        super.onDestroy();
    }
}
