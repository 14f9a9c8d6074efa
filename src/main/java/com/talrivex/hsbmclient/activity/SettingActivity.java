/*
 * Settings screen that shows the masked user phone and the app version, opens the phone, password,
 * suggestion and about screens, and logs the user out after a confirmation dialog. Logout uses
 * BaseActivity's load cycle: logout shows mDialog and starts runLoadThread with id 1000, loadData
 * builds a Msg marked successful for that id, and refresh then calls
 * UserTokenUtil.userLogoutAction. A broadcast receiver for the change-phone action updates the
 * shown phone while this screen is alive. initData writes to tvPhone and tvAboutApp, so initView
 * must have run first to find them.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.dialog.TextButtonDialog;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.StringUtil;

/**
 *
 * Description 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{
    private TextView tvPhone;
    private TextView tvAboutApp;

    /**
     * The dialog is built in initData and shown from onClick, so the logout button depends on
     * initData having run.
     */
    private TextButtonDialog logoutDialog = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvNavTitle)).setText("设置");


        findViewById(R.id.layPhone).setOnClickListener(this);
        findViewById(R.id.layModifyPwd).setOnClickListener(this);

        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvAboutApp = (TextView) findViewById(R.id.tvAboutApp);

        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.laySuggestion).setOnClickListener(this);
        findViewById(R.id.layAboutApp).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // If the package lookup fails, getLocalVersion returns an empty string and only the "V"
        // prefix is shown.
        tvAboutApp.setText("版本号V"+getLocalVersion());

        //用户电话号码处理
        String phone = Appconfig.userInfo.getPhone();
        // The stored phone goes through the same StringUtil.hidePhoneMiddle4 masking as the
        // broadcast path below, so both display paths match.
        phone = StringUtil.hidePhoneMiddle4(phone);
        tvPhone.setText(phone);

        // The listener reads the logoutDialog field, which is assigned as soon as this constructor
        // returns and so before any click can arrive.
        logoutDialog = new TextButtonDialog(this, R.style.progress_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_confirm_cancel:
                        // Both buttons close the dialog, and only the confirm button goes on to
                        // log out.
                        logoutDialog.dismiss();
                        break;
                    case R.id.btn_confirm_ok:{
                        logoutDialog.dismiss();
                        logout();
                        break;
                    }
                }
            }
        });

        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_change_phone");
        setBroadCastReceive(intentFilter, new BaseActivity.OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Besides the filter, the action is checked again here, and a null intent is
                // ignored.
                if ( intent == null ||
                        !intent.getAction().equals("intent_filter_string_hsbmclient_change_phone") ){
                    return;
                }
                // The new number arrives unmasked in the "phone" extra and is masked before
                // display.
                String phone = intent.getStringExtra("phone");
                phone = StringUtil.hidePhoneMiddle4(phone);
                tvPhone.setText(phone);
            }
        });

    }

    @Override
    public void onClick(View v){
        Intent intent;
        switch ( v.getId() ){
            case R.id.tvNavBack:
                back();
                break;
            case R.id.layPhone:{
                intent = new Intent(this,ChangePhoneActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layModifyPwd:{
                intent = new Intent(this,SetPasswordActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.laySuggestion:{
                intent = new Intent(this,SuggestionActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layAboutApp:{
                intent = new Intent(this,AboutAppActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_logout:{
                // The prompt and the 15f argument are set on every click, before the shared dialog
                // instance is shown.
                logoutDialog.setDialogContent("是否退出登录",15f);
                logoutDialog.show();
                break;
            }
        }
    }

    private void logout(){
        mDialog.show();
        // Message id 1000 links this call to the matching cases in loadData and refresh, and no
        // params are passed.
        runLoadThread(1000,null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // A Msg is returned for every id, but success is set only for 1000, so any other id yields
        // a Msg in its default state.
        Msg msg = new Msg();
        new Preferences(this);

        switch ( messageId ){
            case 1000:{
                msg.setSuccess(true);
                break;
            }
        }

        return msg;
    }

    @Override
    public void refresh(int messageId, Object params) {
        // The params object is cast to Msg, the type loadData returns.
        Msg msg = (Msg) params;
        switch ( messageId ){
            case 1000:{
                // The logout action runs only when a Msg is present and marked successful, which
                // for id 1000 loadData always sets.
                if ( msg != null && msg.getSuccess() ){
                    UserTokenUtil.userLogoutAction(this,"");
                }
                break;
            }
        }
    }

    /**
     * 功能：获取应用的版本名称
     * 返回：当前应用的版本名称
     */
    private String getLocalVersion() {
        // Starts as an empty string so that a NameNotFoundException still returns a non-null
        // value.
        String versionName = "";
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            versionName = pinfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
