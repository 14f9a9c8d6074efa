/*
 * Password settings screen with two rows that both open EditPasswordActivity. The "action" int
 * extra tells that screen which password to change: 2 comes from the pay-password row and 1 from
 * the login-password row. The nav back view calls back().
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.projectlib.base.BaseActivity;

/**
 *
 * Description 密码设置页面
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_password);

        // The immersion bar is stored in the inherited mImmersionBar field and set to dark
        // status-bar text.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvNavTitle)).setText("密码设置");


        findViewById(R.id.layModifyPayPwd).setOnClickListener(this);
        findViewById(R.id.layModifyLoginPwd).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view){
        // Ids that are not listed in the switch are ignored.
        switch ( view.getId() ){
            case R.id.tvNavBack:
                back();
                break;
            case R.id.layModifyPayPwd:{
                Intent intent = new Intent(this,EditPasswordActivity.class);
                // The value 2 marks the pay-password row, and the login row below sends 1, so
                // EditPasswordActivity tells them apart only by this extra.
                intent.putExtra("action",2);
                startActivity(intent);
                break;
            }
            case R.id.layModifyLoginPwd:{
                Intent intent = new Intent(this,EditPasswordActivity.class);
                intent.putExtra("action",1);
                startActivity(intent);
                break;
            }
        }
    }
}
