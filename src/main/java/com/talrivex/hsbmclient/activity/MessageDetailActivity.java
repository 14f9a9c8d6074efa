/*
 * Shows one message in detail. initView reads the "messageId" extra and binds the views. initData
 * shows the loading dialog and starts request 1000. loadData fetches the message by user token and
 * id, and refresh fills the title, date and content, or shows a toast on failure.
 */
package com.talrivex.hsbmclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.MessageBox;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStaute)
    TextView tvStaute;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    private String messageBoxId;
    private MessageBox messageBox;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before the layout is set, so the id is ready when initData starts the request.
        messageBoxId = getIntent().getStringExtra("messageId");
        setContentView(R.layout.activity_message_detail);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        // Must run after setContentView so the annotated fields can find their views in the
        // layout.
        ButterKnife.bind(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("消息通知");
    }

    @Override
    protected void initData() {
        getMessageDetail();
    }

    private void getMessageDetail() {
        mDialog.show();
        // Id 1000 selects the detail fetch in loadData and the view update in refresh.
        runLoadThread(1000, null);

    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                msg = Network.getMessageDetailId(this,new Preferences(this).getToken() ,messageBoxId);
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
                // The view is filled only if the call succeeded and returned data. Any other
                // result shows the failure toast.
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    messageBox = (MessageBox) msg.getData();
                    refreshMessageView();
                } else {
                    Toast.makeText(MessageDetailActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void refreshMessageView() {
        tvTitle.setText(messageBox.getTitle());
        // The status text is fixed to the read label rather than taken from the message.
        tvStaute.setText("已读");
        tvDate.setText(messageBox.getCreateTime());
        tvContent.setText(messageBox.getContent());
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
