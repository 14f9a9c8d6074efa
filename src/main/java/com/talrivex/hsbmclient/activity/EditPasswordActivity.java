/*
 * Starts a change of the login password or the pay password, with the "action" extra choosing
 * which one and login being the default. The choice sets the title and the tip, which shows the
 * user's phone from Appconfig.userInfo masked by StringUtil.hidePhoneMiddle4. "Next" requests a
 * verification code for that phone through message id 1000, and on success opens
 * EditPasswordStep2Activity with the same action. The screen finishes when it receives the
 * change-password broadcast, so it closes once a later step sends it.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.StringUtil;

public class EditPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the "action" extra, passed unchanged to the next step.
     */
    public static final int ACTION_EDIT_LOGIN_PWD = 1;//修改登录密码
    public static final int ACTION_EDIT_PAY_PWD = 2;//修改支付密码

    private int action;
    private String phoneNum;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any value other than ACTION_EDIT_LOGIN_PWD is shown as a pay password change.
        this.action = getIntent().getIntExtra("action", ACTION_EDIT_LOGIN_PWD);
        setContentView(R.layout.activity_edit_password);


        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        TextView tvNavTitle = findViewById(R.id.tvNavTitle);
        // The phone is read once here and used for both the tip and the code request, so
        // Appconfig.userInfo must be set before this screen opens.
        phoneNum = Appconfig.userInfo.getPhone();
        TextView tvTip = findViewById(R.id.tvTip);
        if (this.action == ACTION_EDIT_LOGIN_PWD) {//修改登录密码
            tvNavTitle.setText("修改登录密码");
            tvTip.setText("下面的操作将修改账号" + StringUtil.hidePhoneMiddle4(phoneNum) + "的登录密码");
        } else {
            tvNavTitle.setText("修改支付密码");
            tvTip.setText("下面的操作将修改账号" + StringUtil.hidePhoneMiddle4(phoneNum) + "的支付密码");
        }
        findViewById(R.id.btnNext).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_change_password");
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (action.equals("intent_filter_string_hsbmclient_change_password")) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.btnNext:
                getVertifyCode();
                break;
        }
    }

    private void getVertifyCode() {
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1000, null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                msg = Network.getVerificationCode(EditPasswordActivity.this, phoneNum);
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // The dialog is cancelled before the result is checked, so it closes in every outcome.
        mDialog.cancel();
        switch (messageId) {
            case 1000:
                // A null result just returns with no message. A failure shows the server's message
                // and stays on this screen.
                if (msg == null) {
                    return;
                }
                if (msg.getSuccess()) {
                    Intent activity02Intent = new Intent(EditPasswordActivity.this, EditPasswordStep2Activity.class);
                    activity02Intent.putExtra("action", action);
                    startActivity(activity02Intent);
                } else {
                    Toast.makeText(EditPasswordActivity.this, msg.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
