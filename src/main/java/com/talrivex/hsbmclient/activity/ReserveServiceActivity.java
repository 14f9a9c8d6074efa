/*
 * Lets a logged-in user book a service time and address for an existing order, identified by the
 * orderId intent extra. The address lives in the shared Appconfig.userAddress, which is loaded
 * from the server, picked from the list, or refreshed when a create-address or select-address
 * broadcast arrives. Server calls are numbered requests: runLoadThread passes 1000 (address list),
 * 1001 (reserve) or 1002 (service cities) to loadData, and its result reaches refresh under the
 * same number. refresh also closes the progress dialog that each helper shows. Pressing reserve
 * first checks the address city against the service city list and only then sends the booking.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.dialog.TextButtonDialog;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.whellpic.ChangeDateTimeDialog;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description:预约服务
 */
public class ReserveServiceActivity extends BaseActivity implements View.OnClickListener{

    private View layAddress;
    private View layNoAddress;
    private View vBottom;
    private TextView tvReceiver;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvSex;
    private TextView tvReserveTime;

    private LinearLayout layReserveTime;
    private Button btnReserve;
    private CheckBox cbAutoSplit;
    private EditText etLeaveMsg;

    private TextButtonDialog reservationDialog = null;
    private TextButtonDialog reservationTimeDialog = null;

    private View laySelectAddress;
    TextView tvServiceTel;
    private String orderId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without an order id there is nothing to book, so the screen closes before inflating any
        // layout.
        orderId = getIntent().getStringExtra("orderId");
        if(TextUtils.isEmpty(orderId)){
            finish();
            return;
        }
        setContentView(R.layout.activity_reserve_service);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvNavTitle)).setText("预约服务");
        findViewById(R.id.layAutoSplit).setOnClickListener(this);

        layAddress = findViewById(R.id.layAddress);
        layAddress.setVisibility(View.VISIBLE);
        layNoAddress = findViewById(R.id.layNoAddress);
        layNoAddress.setOnClickListener(this);
        vBottom = findViewById(R.id.vBottom);
        vBottom.setVisibility(View.VISIBLE);
        laySelectAddress = findViewById(R.id.laySelectAddress);
        laySelectAddress.setOnClickListener(this);
        tvReceiver = (TextView) findViewById(R.id.tvReceiver);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvSex = (TextView) findViewById(R.id.tvSex);

        tvReserveTime = (TextView) findViewById(R.id.tvReserveTime);
        layReserveTime = (LinearLayout) findViewById(R.id.layReserveTime);
        layReserveTime.setOnClickListener(this);
        cbAutoSplit = (CheckBox)findViewById(R.id.cbAutoSplit);
        btnReserve = (Button)findViewById(R.id.btnReserve);
        btnReserve.setOnClickListener(this);
        cbAutoSplit = (CheckBox)findViewById(R.id.cbAutoSplit);
        etLeaveMsg = (EditText)findViewById(R.id.etLeaveMsg);
        tvServiceTel = (TextView)findViewById(R.id.tvServiceTel);
        tvServiceTel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Same guard as in initView, so no receiver, dialog or request is set up when the order id
        // is empty.
        if(TextUtils.isEmpty(orderId)){
            finish();
            return;
        }
        IntentFilter filter = new IntentFilter("intent_filter_string_hsbmclient_create_address");
        filter.addAction("intent_filter_string_hsbmclient_select_address");
        // Both address actions are handled the same way: if no address is chosen yet the list is
        // fetched again, otherwise the current shared address is redrawn.
        setBroadCastReceive(filter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction().equals("intent_filter_string_hsbmclient_create_address")
                        ||intent.getAction().equals("intent_filter_string_hsbmclient_select_address")){
                    if(Appconfig.userAddress == null){
                        getMyAddress();
                    }else{
                        showAddressInfo();
                    }
                }
            }
        });
        //提示dialog
        reservationDialog = new TextButtonDialog(this, R.style.progress_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reservationDialog.dismiss();
                switch (v.getId()) {
                    case R.id.btn_confirm_ok:
                        Intent intent = new Intent(ReserveServiceActivity.this,CreateAddressActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        //提示dialog
        reservationTimeDialog = new TextButtonDialog(this, R.style.progress_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reservationTimeDialog.dismiss();
                switch (v.getId()) {
                    default:
                        break;
                }
            }
        });
        reservationTimeDialog.isSingleButton(true);
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateStr = simpleDateFormat.format(date);
        tvReserveTime.setText(dateStr);
        // Replaces the current time just written with a default one hour ahead, the same minimum
        // the time picker enforces: at 14:20 the field reads 15:20, and at 23:30 it rolls to 00:30
        // on the next day.
        showReserveTime();
        getMyAddress();
        Preferences preferences = new Preferences(this);
        String tel400 = preferences.getTel400();
        // The service phone number comes from stored preferences and is embedded in the
        // no-cancellation notice.
        tvServiceTel.setText("*注：预约后不可取消，如需变更订单请致电客服"+tel400+"。");
    }

    private void showReserveTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, 1);
        Date date = c.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateStr = simpleDateFormat.format(date);
        tvReserveTime.setText(dateStr);
    }

    private void getMyAddress(){
        mDialog.setCancelable(false);
        mDialog.show();
        // Request 1000; refresh hides this non-cancelable progress dialog when the address list
        // arrives.
        runLoadThread(1000,null);
    }

    /**
     * 预约
     */
    private void reserve(){
        // A user who is not logged in is sent to the login page and no request goes out; the
        // progress dialog shown by getServiceCity has already been dismissed in refresh.
        if(!UserTokenUtil.isLogin(this)){
            UserTokenUtil.gotoLoginPage(this);
        }else{
            mDialog.setCancelable(false);
            mDialog.show();
            // Request 1001 sends the booking; it is reached only after the city check in refresh
            // succeeds.
            runLoadThread(1001,null);
        }
    }

    /**
     * 获取服务城市列表
     */
    private void getServiceCity(){
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1002,null);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // An unknown message id returns this empty Msg.
        Msg msg = new Msg();
        switch (messageId){
            case 1000:
                msg = Network.getMyAddressList(this,
                        new Preferences(this).getToken());
                break;
            case 1001:
                msg = Network.reserve(this,
                        new Preferences(this).getToken(),Integer.valueOf(orderId),tvReserveTime.getText().toString(), Integer.valueOf(Appconfig.userAddress.getId()),!cbAutoSplit.isChecked(),etLeaveMsg.getText().toString().trim());
                break;
            case 1002:
                msg = Network.getServiceCity();
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        // params is the Msg that loadData returned for the same message id; the progress dialog is
        // closed first, whatever the id.
        Msg msg = (Msg) params;
        mDialog.dismiss();
        switch (messageId){
            case 1000:
                if(msg!=null&&msg.getSuccess()&&msg.getData()!=null){
                    List<UserAddress> userAddressList = (List<UserAddress>) msg.getData();
                    showHideView(userAddressList);
                }else{
                    Toast.makeText(this,"获取地址失败",Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001:
                if(msg!=null){
                    if(msg.getSuccess()){
                        Toast.makeText(this,"预约成功",Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("intent_filter_string_hsbmclient_reserve_success"));
                        back();
                    }else{
                        // A rejected booking shows the server's own message in the single-button
                        // dialog rather than in a toast.
                        reservationTimeDialog.setDialogContent(msg.getMsg(), 15);
                        reservationTimeDialog.show();
                    }
                }else{
                    Toast.makeText(this,"预约失败",Toast.LENGTH_SHORT).show();
                }
                break;
            case 1002:
                if(msg!=null){
                    if(msg.getSuccess()){
                        String[] serviceCitys = (String[])msg.getData();
                        boolean isCanReserve = false;
                        // Each city string has its commas removed and must then equal the
                        // address's getAddress value exactly, so a list entry "X,Y" matches only
                        // an address of "XY". The loop stops at the first match.
                        for(int i=0;i<serviceCitys.length;i++){
                            String city = serviceCitys[i];
                            city = city.replace(",","");
                            if(city.equals(Appconfig.userAddress.getAddress())){
                                isCanReserve = true;
                                break;
                            }
                        }
                        if(isCanReserve){
                            // Only a matching city leads on to the login check and the booking
                            // request.
                            reserve();
                        }else{
                            Toast.makeText(this,"当前地址未开通服务，请更换服务地址",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(this,msg.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this,"预约失败",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showHideView(List<UserAddress> userAddressList){
        // An address already held in the shared field is kept; otherwise the first one flagged as
        // default is taken, and if none is flagged, the first in the list.
        if(userAddressList.size()>0){
            if(Appconfig.userAddress == null){
                for(int i=0;i<userAddressList.size();i++){
                    if(userAddressList.get(i).isIsDefault()){
                        Appconfig.userAddress = userAddressList.get(i);
                        break;
                    }
                }
                if(Appconfig.userAddress==null){
                    Appconfig.userAddress = userAddressList.get(0);
                }
            }
            showAddressInfo();
        }else{
            // An empty list clears the shared address so the reserve button asks for one, and the
            // no-address prompt is shown.
            Appconfig.userAddress = null;
            layNoAddress.setVisibility(View.VISIBLE);
        }
        layAddress.setVisibility(View.VISIBLE);
    }

    private void showAddressInfo(){
        layNoAddress.setVisibility(View.GONE);
        // Requires Appconfig.userAddress to be non-null; both callers reach this only after
        // setting or checking it.
        UserAddress address = Appconfig.userAddress;
        String id = address.getId();
        String name = address.getContact();
        String phone = address.getPhone();
        // The displayed line joins area, community, house number, room type and size, and ends
        // with a square-metre unit.
        String userAddress = address.getAddress() + address.getCommunity() + address.getHouseNumber()+address.getRoomTypeName() + address.getSize() + "㎡";
        String sex = address.getSex();

        tvReceiver.setText(TextUtils.isEmpty(name)?"用户名":name);
        tvPhone.setText(TextUtils.isEmpty(phone)?"":phone);
        tvAddress.setText(TextUtils.isEmpty(userAddress)?"地址":userAddress);
        // The address id is kept as the view's tag.
        tvAddress.setTag(TextUtils.isEmpty(id)?"":id);
        tvSex.setText(TextUtils.isEmpty(sex)?"":sex);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvNavBack:
                back();
                break;
            case R.id.layNoAddress:
                Intent intent = new Intent(this,CreateAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.btnReserve:
                // Checks run in order: first the address, then a non-empty time, and only then the
                // service city request, which in turn leads to the booking.
                if (Appconfig.userAddress == null) {
                    reservationDialog.setDialogContent("请先设置服务地址", 15);
                    reservationDialog.show();
                } else if (TextUtils.isEmpty(tvReserveTime.getText().toString())) {
                    Toast.makeText(this, "请选择服务时间", Toast.LENGTH_SHORT).show();
                } else {
                    //预约服务
                    getServiceCity();
                }

                break;
            case R.id.layReserveTime:
                // Reads back the time in the field, which every path writes in yyyy-MM-dd HH:mm
                // form; a ParseException is only logged, and then no picker opens.
                String textTimeStr = tvReserveTime.getText().toString();
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = sdf.parse(textTimeStr);
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);

                    ChangeDateTimeDialog mChangeBirthDialog = new ChangeDateTimeDialog(ReserveServiceActivity.this);
                    // Calendar months are zero-based, so the picker receives month + 1 and the
                    // callback subtracts 1 again.
                    mChangeBirthDialog.setDate(year, month + 1, day, hour, minute);
                    mChangeBirthDialog.setDayType(ChangeDateTimeDialog.YEAR_TYPE_AFTER);
                    mChangeBirthDialog.show();
                    mChangeBirthDialog.setBirthdayListener(new ChangeDateTimeDialog.OnBirthListener() {
                        @Override
                        public void onClick(String year, String month, String day,String selectHour,String selectMinute) {
                            // The same calendar is first set to the picked time and then reused
                            // for now plus one hour, so selectDate must be read before the reset.
                            calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day),Integer.valueOf(selectHour),Integer.valueOf(selectMinute));
                            Date selectDate = calendar.getTime();

                            calendar.setTime(new Date());
                            calendar.add(Calendar.HOUR_OF_DAY, 1);
                            Date systemDate = calendar.getTime();

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // Both times are cut to whole minutes before comparing, so seconds do
                            // not count. At 10:00:40 the minimum is 11:00: picking 10:30 is
                            // refused and the field shows 11:00, while picking 11:00 is kept.
                            if(selectDate.getTime()/(1000*60) < systemDate.getTime()/(1000*60)){
                                //选择的时间不能小于1小时
                                Toast.makeText(ReserveServiceActivity.this, "选择的时间间隔不能小于1个小时", Toast.LENGTH_SHORT).show();
                                tvReserveTime.setText(sdf.format(systemDate));
                            }else{
                                tvReserveTime.setText(sdf.format(selectDate));
                            }
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.laySelectAddress:
                Intent selectAddressIntent = new Intent(this,UserAddressActivity.class);
                startActivity(selectAddressIntent);
                break;
            case R.id.tvServiceTel:
                StringAppUtil.call400(this);
                break;
            case R.id.layAutoSplit:
                // Choosing a specific worker is limited to members whose level id is 2 or more.
                // The level id must be numeric text, and a lower level returns without touching
                // the checkbox.
                if(Integer.valueOf(Appconfig.userInfo.getLevelId())<2){
                    Toast.makeText(this,"黄金会员及以上级别才能指定家政员",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The click is handled on the enclosing layout, and this flips the checkbox's
                // state.
                if(cbAutoSplit.isChecked()){
                    cbAutoSplit.setChecked(false);
                }else{
                    cbAutoSplit.setChecked(true);
                }
                break;
            default:
                break;
        }
    }
}
