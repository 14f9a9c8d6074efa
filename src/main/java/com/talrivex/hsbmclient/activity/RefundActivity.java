package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.Preferences;

/**
 * 取消订单（action为2）或申请退款：选择或填写原因后提交
 */
public class RefundActivity extends BaseActivity implements View.OnClickListener {

    private static final int ACTION_CANCEL = 2;

    @BindView(R.id.ttb_title_bar)
    TopTitleBar ttbTitleBar;
    @BindView(R.id.lvReason)
    ListViewForScrollView lvReason;
    @BindView(R.id.etOtherReason)
    EditText etOtherReason;
    @BindView(R.id.btnRefund)
    Button btnRefund;
    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R.id.tvRefundTitle)
    TextView tvRefundTitle;

    private String orderId;
    private int action;
    private String[] reasons;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_refund);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        btnRefund.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        action = getIntent().getIntExtra("action", 0);
        if (action == ACTION_CANCEL) {
            tvNavTitle.setText("取消订单");
            tvRefundTitle.setText("请选择取消订单的原因");
            btnRefund.setText("确认取消");
            reasons = new String[]{"不想买了", "信息填写错误，重新下单", "服务时间不合适", "其他原因"};
        } else {
            tvNavTitle.setText("申请退款");
            tvRefundTitle.setText("请选择退款的原因");
            btnRefund.setText("申请退款");
            reasons = new String[]{"服务时间不合适", "服务人员未按时上门", "对服务不满意", "其他原因"};
        }
        lvReason.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvReason.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, reasons));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.btnRefund:
                String reason = getReason();
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(this, "请选择或填写原因", Toast.LENGTH_SHORT).show();
                } else {
                    mDialog.setCancelable(false);
                    mDialog.show();
                    runLoadThread(action, reason);
                }
                break;
        }
    }

    /**
     * 填写的原因优先，否则用选中的原因
     */
    private String getReason() {
        String otherReason = etOtherReason.getText().toString().trim();
        if (!TextUtils.isEmpty(otherReason)) {
            return otherReason;
        }
        int position = lvReason.getCheckedItemPosition();
        return position == ListView.INVALID_POSITION ? "" : reasons[position];
    }

    @Override
    protected Object loadData(int action, Object reason) {
        String token = new Preferences(this).getToken();
        if (action == ACTION_CANCEL) {
            return Network.cancelOrderById(this, token, Integer.valueOf(orderId), (String) reason);
        }
        return Network.applyRefundOrderById(this, token, Integer.valueOf(orderId), (String) reason);
    }

    @Override
    protected void refresh(int action, Object result) {
        mDialog.dismiss();
        Msg msg = (Msg) result;
        if (msg.getSuccess()) {
            Toast.makeText(this, action == ACTION_CANCEL ? "订单已取消" : "退款申请已提交", Toast.LENGTH_SHORT).show();
            sendBroadcast(new Intent(action == ACTION_CANCEL ? Constant.INTENT_BROADCAST_ORDER_CANCEL_SUCCESS
                    : Constant.INTENT_BROADCAST_ORDER_APPLY_REFUND_SUCCESS));
            finish();
        } else {
            Toast.makeText(this, TextUtils.isEmpty(msg.getMsg()) ? "操作失败" : msg.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
