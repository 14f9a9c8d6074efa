/*
 * First step of changing the account's phone number: shows the current number with its middle
 * digits hidden, checks the new number and asks the server to send a code to it. The button click
 * checks login, number format and network, then starts message 1000 and a 60-second countdown on
 * the same button. A successful response opens ChangePhoneStep2Activity with the new number, while
 * a failure resets the button and stops the countdown. A broadcast with the action
 * "intent_filter_string_hsbmclient_change_phone", which step two sends after the update, finishes
 * this screen so that both steps close.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.hsbmclient.util.ValidateUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 更换手机号(第一步)
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvPhone;//当前手机号
    private EditText etPhone;//输入新手机号
    private Button btnGetVertifyCode;//下一步

    /**
     * setTimerCount creates the timer and the task together and destroyThread clears them
     * together; while both are null, no countdown is running.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_phone);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("更换手机号");

        tvPhone = (TextView) findViewById(R.id.tvPhone);
        etPhone = (EditText) findViewById(R.id.etPhone);

        btnGetVertifyCode = (Button) findViewById(R.id.btnGetVertifyCode);
        btnGetVertifyCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String phone = StringUtil.hidePhoneMiddle4(Appconfig.userInfo.getPhone());
        tvPhone.setText(phone);

        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_change_phone");
        // Registered here so this screen closes when step two reports a completed change.
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (intent.getAction().equals("intent_filter_string_hsbmclient_change_phone")) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetVertifyCode:
                if (!UserTokenUtil.isLogin(this)) {
                    UserTokenUtil.gotoLoginPage(this);
                } else {
                    String phone = etPhone.getText().toString();
                    if (!ValidateUtil.isMobileNO(phone)) {
                        Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!ConnectionUtil.isConnection(this)) {
                            Toast.makeText(this, "没有网络，请检查网络连接", Toast.LENGTH_SHORT).show();
                        } else {
                            // The countdown starts as soon as the request is sent, not when it
                            // succeeds; refresh stops it again if the request fails.
                            getVertifyCode(phone);
                            setTimerCount();
                        }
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

    private void getVertifyCode(String phone) {
        mDialog.setCancelable(false);
        mDialog.show();
        String[] params = {phone};
        runLoadThread(1000, params);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                if (params != null) {
                    params = (String[]) params;
                    msg = Network.getVerificationCodeForUpdateMobile(this, ((String[]) params)[0]);
                }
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
                if (msg != null) {
                    if (msg.getSuccess()) {
                        Intent intent = new Intent(this, ChangePhoneStep2Activity.class);
                        // Sends the trimmed field contents, while the click handler validated the
                        // text untrimmed.
                        intent.putExtra("phone", etPhone.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                        //重置倒计时
                        btnGetVertifyCode.setText("重新获取验证码");
                        btnGetVertifyCode.setEnabled(true);
                        // Stops the countdown so the next click can start a fresh 60-second one.
                        destroyThread();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置倒计时
     */
    private void setTimerCount() {
        // Keeps an existing task; the task and Handler are built again only after destroyThread
        // has set them to null.
        if (mTimerTask == null) {
            // The no-argument Handler binds to the looper of the thread that creates it, here the
            // UI thread via onClick, so button changes run there while the Timer thread only posts
            // message 1.
            final Handler handler = new Handler() {
                int endCount = 60;

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // The first tick fires at once, so the button shows 59 straight away;
                            // the 60th tick, 59 seconds later, takes endCount to 0 and enables the
                            // button again.
                            endCount--;
                            if (endCount < 1) {
                                btnGetVertifyCode.setText("收不到验证码?重发短信");
                                btnGetVertifyCode.setEnabled(true);
                                destroyThread();
                            } else {
                                btnGetVertifyCode.setText(endCount + "秒后重发短信");
                                btnGetVertifyCode.setEnabled(false);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

            mTimerTask = new TimerTask() {
                // Cleared in cancel so that a run already under way after cancelling posts nothing
                // more.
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
            // A zero delay and a 1000 ms period give one tick per second, starting immediately.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * 关闭定时器
     */
    private void destroyThread() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        // Setting both to null lets setTimerCount build a new task and Handler, which resets
        // endCount to 60.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it does not keep posting to the Handler after the screen is gone.
        destroyThread();
        super.onDestroy();
    }
}
