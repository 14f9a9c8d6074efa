/*
 * Lets a user send a phone number to request cooperation, confirmed by an SMS code. initData shows
 * the service phone number, watches both inputs and starts load 1002 for the cooperation text.
 * Requesting a code checks the phone format, runs load 1001 and starts a countdown that keeps the
 * request button disabled. Submitting checks both formats, then runs load 1003 to verify the code.
 * Only if that succeeds with a non-empty result does refresh start load 1000, which passes that
 * result to addJoinUsInfo. loadData and refresh share the numeric ids, and every load first shows
 * the non-cancelable dialog that refresh cancels.
 */
package com.talrivex.hsbmclient.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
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
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.SoftKeyInputHidWidget;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.ValidateUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.entity.HsbmAboutInfo;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

import java.util.Timer;
import java.util.TimerTask;

public class JoinWorkActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ttb_title_bar)
    TopTitleBar ttbTitleBar;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnJoinWork)
    Button btnJoinWork;
    @BindView(R.id.tvServiceTel)
    TextView tvServiceTel;
    @BindView(R.id.etVarifyCode)
    EditText etVarifyCode;
    @BindView(R.id.btnGetVertifyCode)
    Button btnGetVertifyCode;

    /**
     * Both are created in setTimerCount and cleared together in destroyThread; null means no
     * countdown is running.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String phoneStr = etPhone.getText().toString();
            String verifyCodeStr = etVarifyCode.getText().toString();
            if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(verifyCodeStr)) {
                btnJoinWork.setEnabled(false);
            } else {
                btnJoinWork.setEnabled(true);
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_work);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        SoftKeyInputHidWidget.assistActivity(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("快速合作通道");
        findViewById(R.id.btnJoinWork).setOnClickListener(this);
        findViewById(R.id.btnGetVertifyCode).setOnClickListener(this);
        findViewById(R.id.tvServiceTel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String tel400 = new Preferences(this).getTel400();
        tvServiceTel.setText("客服电话:" + tel400);
        etPhone.addTextChangedListener(myTextWatcher);
        etVarifyCode.addTextChangedListener(myTextWatcher);
        getJoinUsContent();
    }

    private void getJoinUsContent() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1002, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvServiceTel:
                StringAppUtil.call400(this);
                break;
            case R.id.btnJoinWork:
                String phoneStr = etPhone.getText().toString();
                // Phone format is checked before the code so that a bad number is reported first;
                // a bad code also clears the code field.
                if (!ValidateUtil.isMobileNO(phoneStr)) {
                    Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                String verifyCodeStr = etVarifyCode.getText().toString();
                if (!ValidateUtil.isVariableCode(verifyCodeStr)) {
                    Toast.makeText(this, "验证格式不正确", Toast.LENGTH_SHORT).show();
                    etVarifyCode.setText("");
                    return;
                }
                checkVertifyCode();
                break;
            case R.id.btnGetVertifyCode:
                String phoneStr2 = etPhone.getText().toString();
                if (!ValidateUtil.isMobileNO(phoneStr2)) {
                    Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                getVertifyCode();
                break;
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // Both inputs are read at load time, so load 1001 and load 1003 use whatever the fields
        // hold when the load runs.
        String phoneStr = etPhone.getText().toString();
        String codeStr = etVarifyCode.getText().toString();
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                // Load 1000 needs the result string from a successful 1003; with null params it
                // returns an empty Msg.
                if (params != null) {
                    String ramondCode = (String) params;
                    msg = Network.addJoinUsInfo(this, new Preferences(this).getToken(), phoneStr, ramondCode);
                }
                break;
            case 1001:
                msg = Network.getVerificationCode(this, phoneStr);
                break;
            case 1002:
                msg = Network.getHSGJTotalInfo();
                break;
            case 1003:
                msg = Network.checkVerifyCode(phoneStr, codeStr);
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
                // A failed submission clears both fields, which also disables the submit button
                // through the watcher.
                if (msg != null) {
                    Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    if (msg.getSuccess()) {
                        back();
                    } else {
                        etPhone.setText("");
                        etVarifyCode.setText("");
                    }
                } else {
                    Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001:
                if (msg != null) {
                    Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    // A failed code request stops the countdown early and re-enables the button so
                    // the user can retry at once.
                    if (!msg.getSuccess()) {
                        btnGetVertifyCode.setText("重新获取验证码");
                        btnGetVertifyCode.setEnabled(true);
                        destroyThread();
                    }
                }
                break;
            case 1002:
                if (msg != null
                        && msg.getSuccess()
                        && msg.getData() != null) {
                    HsbmAboutInfo hsbmTotalInfo = (HsbmAboutInfo) msg.getData();
                    // Without an About section the content view keeps its layout text; the
                    // description is rendered as HTML.
                    if (hsbmTotalInfo.getAbout() != null) {
                        tvContent.setText(Html.fromHtml(hsbmTotalInfo.getAbout().getCooperateDesc()));
                    }
                }
                break;
            case 1003:
                if (null != msg) {
                    // The dialog was cancelled above, so it is shown again for the follow-up
                    // submit load 1000.
                    if (msg.getSuccess() && !TextUtils.isEmpty(msg.getResult())) {
                        mDialog.setCancelable(false);
                        mDialog.show();
                        runLoadThread(1000, msg.getResult());
                    } else {
                        Toast.makeText(this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVertifyCode() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1001, null);
        // The countdown starts together with the request, not when it succeeds; a failed 1001
        // stops it in refresh.
        setTimerCount();
    }

    /**
     * 验证验证码
     */
    private void checkVertifyCode() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1003, null);
    }

    private void setTimerCount() {
        // The handler and task are built only when none exist, so a new countdown always starts
        // again from 60.
        if (null == mTimerTask) {
            Handler handler = new Handler() {
                // Each tick first decrements: the first tick, sent at once, shows 59, and the 59th
                // tick reaches 0, which re-enables the button and stops the timer.
                int endCount = 60;

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            // 倒计时
                            endCount--;
                            if (endCount < 1) {
                                btnGetVertifyCode.setText("重新获取短信");
                                btnGetVertifyCode.setEnabled(true);
                                destroyThread();
                            } else {
                                btnGetVertifyCode.setText(endCount + "秒后重发短信");
                                btnGetVertifyCode.setEnabled(false);
                            }
                            break;
                    }
                }
            };
            mTimerTask = new TimerTask() {

                // Checked in run so a tick that fires after cancel sends no message.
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
        // Schedules ticks with no delay and a one-second period; an existing timer is left alone,
        // so repeated taps do not double the rate.
        if (null == mTimer) {
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * Sets both fields to null so that the next setTimerCount builds a fresh task and timer.
     */
    private void destroyThread() {
        if (null != mTimerTask) {
            mTimerTask.cancel();
        }
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the activity goes away, so no further ticks are sent to the
        // handler.
        destroyThread();
        super.onDestroy();
    }
}
