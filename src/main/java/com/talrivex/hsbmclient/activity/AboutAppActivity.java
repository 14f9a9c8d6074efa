/*
 * Shows the static about screen: initView sets the layout, status-bar styling, back link, title
 * and version label, and initData is empty because nothing is fetched. A back tap goes through
 * onClick to back().
 */
package com.talrivex.hsbmclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseActivity;

/**
 * 类描述：关于APP
 */
public class AboutAppActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_about_app);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvNavTitle);
        tvTitle.setText("关于");

        TextView tvVersion = findViewById(R.id.tvVersion);
        // The label is the fixed prefix 版本号V followed directly, with no space, by whatever
        // StringAppUtil.getLocalVersion returns.
        tvVersion.setText("版本号V"+ StringAppUtil.getLocalVersion(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
        }
    }
}
