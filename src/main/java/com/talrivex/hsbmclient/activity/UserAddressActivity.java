/*
 * Lists the user's delivery addresses and, depending on the "editMode" extra, either manages them
 * or lets the user pick one. Requests are numbered: 1000 loads the list, 1001 marks an address as
 * default and 1002 deletes one; each goes through runLoadThread to loadData, and refresh gets the
 * resulting Msg. Successful changes send the create-address broadcast that this screen itself
 * listens for, so the list is reloaded after each such edit, as it is when CreateAddressActivity
 * broadcasts. The chosen address is kept in the static Appconfig.userAddress, which other screens
 * can read after the select-address broadcast.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.UserAddressAdapter;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.EmptyViewUtils;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户地址页
 */
public class UserAddressActivity extends BaseActivity implements View.OnClickListener {
    private ListView lvAddress;
    private UserAddressAdapter mAdapter;
    /**
     * Backing list handed to the adapter; refresh clears and refills this same instance rather
     * than replacing it, so the adapter keeps seeing the data.
     */
    private List<UserAddress> addressList;
    private ViewGroup mFlEmptyView;
    private Button btnOK, btnCreateAddress;
    TextView tvNavFinish;
    /**
     * 是否为管理地址，不是选择地址
     */
    private boolean isEditMode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_address);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        TextView tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvNavTitle.setOnClickListener(this);
        lvAddress = (ListView) findViewById(R.id.lvAddressList);
        mFlEmptyView = (ViewGroup) findViewById(R.id.fl_empty_view);
        //屏蔽点击事件
        mFlEmptyView.setClickable(true);
        btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(this);
        btnCreateAddress = (Button) findViewById(R.id.btnCreateAddress);
        btnCreateAddress.setOnClickListener(this);
        isEditMode = getIntent().getBooleanExtra("editMode", false);
        // Edit mode shows the create button and hides OK; select mode does the reverse and turns
        // the nav finish button into an add button, so tvNavFinish stays null in edit mode.
        if (isEditMode) {
            tvNavTitle.setText("管理收货地址");
            btnOK.setVisibility(View.GONE);
            btnCreateAddress.setVisibility(View.VISIBLE);
        } else {
            tvNavTitle.setText("选择收货地址");
            btnOK.setVisibility(View.VISIBLE);
            btnCreateAddress.setVisibility(View.GONE);
            tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
            tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvNavFinish.setText("新增");
            tvNavFinish.setOnClickListener(this);
        }
    }


    @Override
    protected void initData() {
        addressList = new ArrayList<>();
        // The adapter receives isEditMode, so initView must have read it before this runs.
        mAdapter = new UserAddressAdapter(UserAddressActivity.this, addressList, isEditMode);
        mAdapter.setOperateListener(new UserAddressAdapter.OperateListener() {
            @Override
            public void setDefaultAddress(final UserAddress userAddress) {
                mDialog.setCancelable(false);
                mDialog.show();
                runLoadThread(1001, userAddress);
            }

            @Override
            public void deleteAddress(final UserAddress userAddress) {
                // Deletion runs only after the user confirms; the negative button just closes the
                // dialog.
                new MaterialDialog.Builder(UserAddressActivity.this)
                        .title("删除地址")
                        .content("删除该地址将无法恢复")
                        .positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mDialog.setCancelable(false);
                        mDialog.show();
                        runLoadThread(1002, userAddress);
                    }
                }).negativeText("取消").show();
            }

            @Override
            public void editAddress(UserAddress userAddress) {
                Intent intent = new Intent();
                // The address goes in the "AddressInfo" extra so CreateAddressActivity opens with
                // it for editing.
                intent.putExtra("AddressInfo", userAddress);
                intent.setClass(UserAddressActivity.this, CreateAddressActivity.class);
                startActivity(intent);
            }
        });
        lvAddress.setAdapter(mAdapter);
        // Single choice mode is what lets the OK button read one checked position.
        lvAddress.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        getAddressData();
        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_create_address");
        // Any broadcast of this action reloads the list, whether sent by refresh after a default
        // change or delete, or by another screen.
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("intent_filter_string_hsbmclient_create_address")) {
                    getAddressData();
                }
            }
        });
    }

    /**
     * 获取地址数据
     */
    private void getAddressData() {
        runLoadThread(1000, null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                msg = Network.getMyAddressList(this, new Preferences(UserAddressActivity.this).getToken());
                break;
            case 1001:
                if (params != null) {
                    UserAddress userAddress = (UserAddress) params;
                    // The flag is set on the shared list item before the request. If the request
                    // fails, refresh reloads the list from the server.
                    userAddress.setIsDefault(true);
                    msg = Network.ModifyAddress(this, new Preferences(UserAddressActivity.this).getToken(), userAddress);
                    if (msg.getSuccess()) {
                        // On success this address becomes Appconfig.userAddress when it reports
                        // being default or has the same id as the current selection, so the global
                        // copy carries the updated fields.
                        if (userAddress.isIsDefault() || (Appconfig.userAddress != null && userAddress.getId().equals(Appconfig.userAddress.getId()))) {
                            Appconfig.userAddress = userAddress;
                        }
                    }
                }
                break;
            case 1002:
                if (params != null) {
                    UserAddress userAddress = (UserAddress) params;
                    msg = Network.deleteAddress(this, new Preferences(UserAddressActivity.this).getToken(), userAddress.getId());
                    if (msg.getSuccess()) {
                        // Deleting the currently selected address clears the global selection so
                        // it no longer points at a removed address.
                        if (Appconfig.userAddress != null && userAddress.getId().equals(Appconfig.userAddress.getId())) {
                            Appconfig.userAddress = null;
                        }
                    }
                }
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.dismiss();
        switch (messageId) {
            case 1000:
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    List<UserAddress> tempList = (List<UserAddress>) msg.getData();
                    // The address whose id matches the current selection is marked checked; the
                    // loop stops at the first match, and nothing is marked when there is no
                    // selection.
                    if (Appconfig.userAddress != null) {
                        for (int i = 0; i < tempList.size(); i++) {
                            if (tempList.get(i).getId().equals(Appconfig.userAddress.getId())) {
                                tempList.get(i).setChecked(true);
                                break;
                            }
                        }
                    }

                    addressList.clear();
                    addressList.addAll(tempList);
                    mAdapter.notifyDataSetChanged();
                    // A successful but empty list shows the no-data view; a null Msg, a failure or
                    // missing data falls to the network-error view below.
                    if (addressList != null && addressList.size() > 0) {
                        //显示数据展示页面
                        mFlEmptyView.setVisibility(View.GONE);
                    } else {
                        mFlEmptyView.setVisibility(View.VISIBLE);
                        EmptyViewUtils.showNoDataEmpty(mFlEmptyView);
                    }
                } else {
                    mFlEmptyView.setVisibility(View.VISIBLE);
                    EmptyViewUtils.showNetErrorEmpty(mFlEmptyView);
                }
                break;
            case 1001:
                if (msg != null && msg.getSuccess()) {
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_create_address"));
                } else {
                    // Reloading restores the server state after a failed request, including the
                    // flag set locally in loadData.
                    getAddressData();
                }
                break;
            case 1002:
                // A failed delete shows nothing and leaves the list as it is.
                if (msg != null && msg.getSuccess()) {
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_create_address"));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCreateAddress:
            case R.id.tvNavFinish:
                Intent intent = new Intent(UserAddressActivity.this, CreateAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.btnOK:
                // getCheckedItemPosition is negative when no row is checked, for example right
                // after the list loads.
                if (lvAddress.getCheckedItemPosition() < 0) {
                    Toast.makeText(UserAddressActivity.this, "请先选择地址", Toast.LENGTH_SHORT).show();
                } else {
                    // Stores the chosen row globally, then announces it with the select-address
                    // broadcast before closing.
                    Appconfig.userAddress = addressList.get(lvAddress.getCheckedItemPosition());
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_select_address"));
                    back();
                }
                break;
            case R.id.tvNavBack:
                back();
                break;
        }
    }
}
