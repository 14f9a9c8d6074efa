/*
 * Creates a new service address for the user or edits an existing one. initView reads an optional
 * serialized UserAddress from the "AddressInfo" extra and binds the views. initData then fills the
 * form from that address, or sets defaults for a new one. It also sets up the room-type picker and
 * listens for a phone number broadcast from the contact picker. On save, the fields are validated
 * and copied into memberAddress, which is sent through message id 1000. loadData creates the
 * address when it has no id and modifies it otherwise, and refresh stores the returned id, may
 * update Appconfig.userAddress, broadcasts the change and leaves the screen.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.SoftKeyInputHidWidget;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.whellpic.ChangeTextSingleDialog;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.PermissionUtils;
import com.talrivex.projectlib.util.Preferences;

public class CreateAddressActivity extends BaseActivity implements View.OnClickListener {

    private EditText etName;
    private EditText etPhone;
    private TextView tvProvince;
    private EditText etAddress;
    private EditText etStreetNum;
    private TextView tvNavTitle;
    private CheckBox cbDefaultAddress;
    /**
     * Null for a new address until save builds one. When editing, the same object is filled and
     * sent, so fields not on the form, such as the id, are kept.
     */
    private UserAddress memberAddress;
    private RadioButton rad1, rad2;
    private RadioGroup radgPay;
    private TextView tvRoomType;
    private EditText etRoomSize;
    ChangeTextSingleDialog mWorkStatusDialog;
    /**
     * Room type labels offered by the picker. Index 0 is the default for a new address or an empty
     * type, and UserAddress.roomTypeDataToCode maps the chosen label to the code that is saved.
     */
    private String[] roomTypeData = {"平层", "复式", "别墅"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without this extra the screen works as a new-address form, because memberAddress stays
        // null.
        if (getIntent().hasExtra("AddressInfo")) {
            memberAddress = (UserAddress) getIntent().getSerializableExtra("AddressInfo");
        }
        setContentView(R.layout.activity_create_address);


        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvNavTitle = findViewById(R.id.tvNavTitle);
        TextView tvNavFinish = findViewById(R.id.tvNavFinish);
        tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNavFinish.setText("保存");
        tvNavFinish.setOnClickListener(this);
        findViewById(R.id.layMobileContact).setOnClickListener(this);
        findViewById(R.id.layDefaultAddress).setOnClickListener(this);
        radgPay = findViewById(R.id.radgPay);
        rad1 = findViewById(R.id.rad1);
        rad2 = findViewById(R.id.rad2);
        cbDefaultAddress = findViewById(R.id.cbDefaultAddress);
        etPhone = findViewById(R.id.etPhone);

        etName = findViewById(R.id.etName);
        etStreetNum = findViewById(R.id.etStreetNum);
        etAddress = findViewById(R.id.etAddress);
        // The tag starts empty, so a save without a map pick skips setting latitude and longitude.
        // onActivityResult replaces it with "lat,lon".
        etAddress.setTag("");
        etAddress.setOnClickListener(this);
        tvProvince = findViewById(R.id.tvProvince);
        tvProvince.setOnClickListener(this);
        tvRoomType=findViewById(R.id.tvRoomType);
        tvRoomType.setOnClickListener(this);
        etRoomSize=findViewById(R.id.etRoomSize);
        SoftKeyInputHidWidget.assistActivity(this);
    }

    @Override
    protected void initData() {
        if (memberAddress == null) {
            tvNavTitle.setText("新增地址");
            radgPay.check(R.id.rad1);
            tvRoomType.setText(roomTypeData[0]);
        } else {
            tvNavTitle.setText("修改地址");
            etName.setText(memberAddress.getContact());
            // The first radio button is checked first, and the second replaces it only when the
            // saved sex is "女士".
            radgPay.check(R.id.rad1);
            if(memberAddress.getSex().equals("女士")){
                radgPay.check(R.id.rad2);
            }
            etPhone.setText(memberAddress.getPhone());
            tvProvince.setText(memberAddress.getAddress());
            etAddress.setText(memberAddress.getCommunity());
            etStreetNum.setText(memberAddress.getHouseNumber());
            tvRoomType.setText(memberAddress.getRoomTypeName());
            // Size is an int, and prefixing "" turns it into text, because TextView.setText with a
            // plain int is read as a resource id.
            etRoomSize.setText(""+memberAddress.getSize());
            cbDefaultAddress.setChecked(memberAddress.isIsDefault());
        }
        mWorkStatusDialog = new ChangeTextSingleDialog(this);
        mWorkStatusDialog.setDialogTitle("选择户型");
        // The picker's initial selection is the shown type, falling back to the first label when
        // the text is empty, for example for a saved address with no type name.
        String roomType=tvRoomType.getText().toString().trim();
        if(TextUtils.isEmpty(roomType)){
            roomType=roomTypeData[0];
        }
        mWorkStatusDialog.setDate(roomTypeData, roomType);
        mWorkStatusDialog.setOnTextSingleListener(new ChangeTextSingleDialog.OnTextSingleListener() {
            @Override
            public void onClick(String text) {
                if (tvRoomType != null) {
                    tvRoomType.setText(text);
                }
            }
        });
        // Receives the phone number chosen in MobileContactActivity, which is opened from
        // layMobileContact. The action string must match the one the sender uses.
        IntentFilter intentFilter = new IntentFilter("intent_action_hsbmclient_select_local_contacts");
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("intent_action_hsbmclient_select_local_contacts")) {
                    String phone = intent.getStringExtra("phone");
                    etPhone.setText(phone);
                }
            }
        });
    }

    /**
     * Request code 1 opens MobileContactActivity whether the permission is granted or denied, so
     * the contact screen opens whatever the user answers.
     */
    private PermissionUtils.PermissionGrant getPermission = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode, String permission) {
            switch (requestCode) {
                case 1:
                    Intent intent = new Intent(CreateAddressActivity.this, MobileContactActivity.class);
                    startActivity(intent);
                    break;
            }
        }

        @Override
        public void onPermissionDeny(int requestCode, String permission) {
            switch (requestCode) {
                case 1:
                    Intent intent = new Intent(CreateAddressActivity.this, MobileContactActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.layMobileContact:
                // Request code 1 is the only code getPermission handles, and the answer comes back
                // through onRequestPermissionsResult.
                PermissionUtils.requestPermission(CreateAddressActivity.this, 1, getPermission);
                break;
            // Tapping anywhere on the row toggles the checkbox.
            case R.id.layDefaultAddress:
                if (cbDefaultAddress.isChecked()) {
                    cbDefaultAddress.setChecked(false);
                } else {
                    cbDefaultAddress.setChecked(true);
                }
                break;
            case R.id.tvNavFinish:
                //保存
                String name = etName.getText().toString().trim();
                // Fields are checked in form order, and the first empty one stops the save with a
                // toast. Province and address share one message because both are filled by the map
                // picker.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写或选择手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String province = tvProvince.getText().toString().trim();
                if (TextUtils.isEmpty(province)) {
                    Toast.makeText(this, "请选择服务地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(this, "请选择服务地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                String streetNum = etStreetNum.getText().toString().trim();
                if (TextUtils.isEmpty(streetNum)) {
                    Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                String roomSizeStr=etRoomSize.getText().toString().trim();
                // roomSize stays 0 when the field is empty, so an empty, zero or negative entry
                // all fail the check below.
                int roomSize=0;
                if(!TextUtils.isEmpty(roomSizeStr)){
                    roomSize=Integer.valueOf(roomSizeStr);
                }
                if(roomSize<=0){
                    Toast.makeText(this, "请填写正确的房屋面积", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A new UserAddress is made only for a new address. After a failed save, the same
                // object is reused on the next try.
                if (memberAddress == null) {
                    memberAddress = new UserAddress();
                }

                memberAddress.setContact(name);
                // sexStr takes the visible text of the checked radio button, or stays empty when
                // neither is checked.
                String sexStr="";
                if (radgPay.getCheckedRadioButtonId() == rad1.getId()) {
                    sexStr=rad1.getText().toString();
                } else if (radgPay.getCheckedRadioButtonId() == rad2.getId()) {
                    sexStr=rad2.getText().toString();
                }
                memberAddress.setSex(sexStr);
                memberAddress.setPhone(phone);
                memberAddress.setAddress(province);
                memberAddress.setCommunity(address);
                memberAddress.setHouseNumber(streetNum);
                memberAddress.setIsDefault(cbDefaultAddress.isChecked());
                // The user id is kept in preferences as a string and parsed to an int here.
                memberAddress.setUserId(Integer.valueOf(new Preferences(this).getUserId()));
                // The tag holds "lat,lon" only after a map pick, so "30.1,120.2" splits into
                // latitude "30.1" and longitude "30.1"'s partner "120.2". When an address is
                // edited without a new pick the tag is empty, and the coordinates already in
                // memberAddress are kept.
                String addressLatLonStr = (String) etAddress.getTag();
                if (!TextUtils.isEmpty(addressLatLonStr)) {
                    String[] addressLatLon = addressLatLonStr.split(",");
                    memberAddress.setLatitude(addressLatLon[0]);
                    memberAddress.setLongitude(addressLatLon[1]);
                }
                // The room type code and the room type name both come from the label currently
                // shown.
                int roomTypeValue=UserAddress.roomTypeDataToCode(tvRoomType.getText().toString());
                memberAddress.setRoomType(roomTypeValue);
                memberAddress.setRoomTypeName(tvRoomType.getText().toString());
                memberAddress.setSize(roomSize);

                saveAddressInfo();
                break;
            case R.id.etAddress:
            case R.id.tvProvince:
                // Both address fields open the map picker with request code 1, which
                // onActivityResult handles.
                Intent intentMap = new Intent(CreateAddressActivity.this, SelectAddressByMapActivity.class);
                startActivityForResult(intentMap, 1);
                break;
            case R.id.tvRoomType:
                // The current type is reselected each time the picker opens, so it matches any
                // change made since initData.
                mWorkStatusDialog.show();
                String roomType=tvRoomType.getText().toString().trim();
                if(TextUtils.isEmpty(roomType)){
                    roomType=roomTypeData[0];
                }
                mWorkStatusDialog.notifyData(roomType);
                break;
        }
    }

    /**
     * When the user is not logged in, it goes to the login page and nothing is sent. Otherwise it
     * shows a progress dialog that cannot be cancelled and starts request 1000, and refresh
     * dismisses that dialog.
     */
    private void saveAddressInfo() {
        if (!UserTokenUtil.isLogin(CreateAddressActivity.this)) {
            UserTokenUtil.gotoLoginPage(CreateAddressActivity.this);
        } else {
            mDialog.setCancelable(false);
            mDialog.show();
            runLoadThread(1000, null);
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000://保存
                // An empty id means the address is not on the server yet, so it is created;
                // otherwise it is modified. memberAddress has been filled in onClick before this
                // runs.
                if (TextUtils.isEmpty(memberAddress.getId())) {
                    msg = Network.createAddress(CreateAddressActivity.this, new Preferences(CreateAddressActivity.this).getToken(), memberAddress);
                } else {
                    msg = Network.ModifyAddress(CreateAddressActivity.this, new Preferences(CreateAddressActivity.this).getToken(), memberAddress);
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
                // Success needs the success flag and non-null data, and the data is read as an
                // Integer address id.
                if (msg != null && msg.getSuccess() && msg.getData() != null) {
                    int addressId = (Integer) msg.getData();
                    // For a create, this gives the object its new id, so a later save with the
                    // same object takes the modify branch.
                    memberAddress.setId("" + addressId);
                    // Appconfig.userAddress is replaced when the saved address is the default or
                    // has the same id as the current one. For example, editing the address
                    // currently in use updates it even when it is not the default.
                    if (memberAddress.isIsDefault()||(Appconfig.userAddress!=null&&memberAddress.getId().equals(Appconfig.userAddress.getId()))) {
                        Appconfig.userAddress=memberAddress;
                    }
                    // Tells any screen listening for this action that the addresses changed, then
                    // closes this one.
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_create_address"));
                    back();
                } else {
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The picker returns a string array read by index. Items 0 and 1 joined form
                    // the address text, 2 and 3 are the latitude and longitude kept in the tag,
                    // and 4 to 6 joined form the region shown in tvProvince.
                    String[] addressDetail = data.getStringArrayExtra("set_detail_address");
                    etAddress.setText(addressDetail[0] + addressDetail[1]);//address
                    etAddress.setTag(addressDetail[2] + "," + addressDetail[3]);//addressLat,addressLon
                    tvProvince.setText(addressDetail[4] + addressDetail[5] + addressDetail[6]);//tvProvince
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionUtils with getPermission, so the request-code-1 callbacks
        // above run.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, getPermission);
    }
}
