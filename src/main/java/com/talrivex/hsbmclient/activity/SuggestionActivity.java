/*
 * Collects a feedback text from the user and submits it to the server with the saved token.
 * Tapping the nav-bar finish button checks the trimmed text, shows a non-cancelable progress
 * dialog and starts load id 1000. loadData performs the request for that id, and refresh receives
 * its Msg, closes the dialog and then either closes the screen on success or shows a failure
 * toast.
 */
package com.talrivex.hsbmclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

public class SuggestionActivity extends BaseActivity implements View.OnClickListener {
    private EditText etSuggestion;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_suggestion);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        // The shared nav bar's right-hand button is relabelled here as the submit button; its
        // clicks and the back button's clicks both go to onClick.
        TextView tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
        tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNavFinish.setText("提交");
        tvNavFinish.setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("意见反馈");

        etSuggestion = (EditText) findViewById(R.id.etSuggestion);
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
            case R.id.tvNavFinish:
                String suggestionStr = etSuggestion.getText().toString().trim();
                // Whitespace-only input trims to an empty string and is rejected here, so no
                // request starts.
                if (TextUtils.isEmpty(suggestionStr)) {
                    Toast.makeText(this, "意见的内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    doSuggestion();
                }
                break;
        }
    }

    private void doSuggestion() {
        // Non-cancelable so the user cannot dismiss the dialog while the request runs; refresh is
        // what closes it.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1000, null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                // The text is read and trimmed again here rather than passed through params, which
                // are null for this id.
                String suggestionStr = etSuggestion.getText().toString().trim();
                msg = Network.addSuggestion(this, new Preferences(this).getToken(), suggestionStr);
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
                // A null Msg shows no toast; the dialog is still cancelled above and the screen
                // stays open.
                if (msg != null) {
                    if (msg.getSuccess()) {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        back();
                    } else {
                        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

}
