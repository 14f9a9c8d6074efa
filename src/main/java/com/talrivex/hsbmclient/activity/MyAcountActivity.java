/*
 * Shows the user's profile from the shared Appconfig.userInfo and routes each row to its editor.
 * Nickname, birthday and sex open ModifyNickActivity with the matching action extra, and the
 * address row opens UserAddressActivity. The avatar row requests permission code 7 before
 * mUploadUtil.showDialog runs. Captured or picked images go through setCropPic, the crop result is
 * added to the util's maps, and loadData uploads them under message id 1001 before refresh shows
 * the new avatar. A receiver for the nickname and birthday broadcasts calls refreshView, so edits
 * made in ModifyNickActivity appear here.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.PermissionUtils;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.SelectImageUtil;
import com.talrivex.projectlib.util.StringUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * 个人信息界面
 */
public class MyAcountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initData, so it is null until then. The permission callback, loadData and
     * onActivityResult all read it.
     */
    private SelectImageUtil mUploadUtil = null;
    /**
     * The same callback is passed from onClick and from onRequestPermissionsResult. Only request
     * code 7 is handled, and a denial does nothing.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode, String permission) {
            switch (requestCode) {
                case 7:
                    mUploadUtil.showDialog();
                    break;
            }

        }

        @Override
        public void onPermissionDeny(int requestCode, String permission) {

        }
    };

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tvAcount)
    TextView tvAcount;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.layAddress)
    LinearLayout layAddress;
    @BindView(R.id.layHeader)
    LinearLayout layHeader;
    @BindView(R.id.layNick)
    LinearLayout layNick;
    @BindView(R.id.layBirthday)
    LinearLayout layBirthday;
    @BindView(R.id.laySex)
    LinearLayout laySex;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_acount);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2F).init();
        ButterKnife.bind(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("个人信息");
        layHeader.setOnClickListener(this);
        layNick.setOnClickListener(this);
        layBirthday.setOnClickListener(this);
        layAddress.setOnClickListener(this);
        laySex.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mUploadUtil = new SelectImageUtil(MyAcountActivity.this, Constant.PBBYW_IMAGE_FILE_PATH);
        refreshView();
        // The filter lists the nickname and birthday actions. ModifyNickActivity also sends the
        // birthday action after a sex change, so all three edits lead to refreshView.
        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_update_user_nick");
        intentFilter.addAction("intent_filter_string_hsbmclient_update_user_birthday");
        setBroadCastReceive(intentFilter, new OnReceiveListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("intent_filter_string_hsbmclient_update_user_nick") || intent.getAction().equals("intent_filter_string_hsbmclient_update_user_birthday")) {
                    refreshView();
                }
            }
        });

    }

    /**
     * Reads every shown value from Appconfig.userInfo, so it serves both for the first display and
     * as the redraw after edits made elsewhere.
     */
    private void refreshView() {
        //头像
        ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(Appconfig.userInfo.getAvatar()), ivHeader, true, R.drawable.img_head_default);
        String phone = StringUtil.hidePhoneMiddle4(Appconfig.userInfo.getPhone());

        //手机号
        tvAcount.setText(phone);
        //昵称
        tvNick.setText(Appconfig.userInfo.getNickName());
        //性别
        tvSex.setText(User.formatSexCodeToSexName(Appconfig.userInfo.getSex()));

        //生日
        if (!TextUtils.isEmpty(Appconfig.userInfo.getBirthday())) {
            // A birthday in yyyy-MM-dd HH:mm:ss form is rewritten in the shared user info as
            // yyyy-MM-dd; for example, 1990-05-03 00:00:00 becomes 1990-05-03, the form
            // ModifyNickActivity parses. A value already in yyyy-MM-dd fails this parse and is
            // left as it is.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date dt1= sdf.parse(Appconfig.userInfo.getBirthday());
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                Appconfig.userInfo.setBirthday(sdf2.format(dt1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tvBirthday.setText(Appconfig.userInfo.getBirthday());
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the login check so it works when logged out. Every other row
        // first requires a login and otherwise opens the login page.
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                return;
        }
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(this);
        } else {
            switch (v.getId()) {
                case R.id.layBirthday:
                    Intent it = new Intent(MyAcountActivity.this, ModifyNickActivity.class);
                    it.putExtra("action", ModifyNickActivity.USER_EDIT_BITTHDAY);
                    startActivity(it);
                    break;
                case R.id.layNick:
                    Intent itNick = new Intent(MyAcountActivity.this, ModifyNickActivity.class);
                    itNick.putExtra("action", ModifyNickActivity.USER_EDIT_NICK);
                    startActivity(itNick);
                    break;
                case R.id.laySex:
                    Intent itSex = new Intent(MyAcountActivity.this, ModifyNickActivity.class);
                    itSex.putExtra("action", ModifyNickActivity.USER_EDIT_SEX);
                    startActivity(itSex);
                    break;
                case R.id.layHeader:
                    // Request code 7 must match the case in mPermissionGrant, which opens the
                    // image dialog once permission is granted.
                    PermissionUtils.requestPermission(this, 7, mPermissionGrant);
                    break;
                case R.id.layAddress:
                    Intent it_address = new Intent(MyAcountActivity.this, UserAddressActivity.class);
                    it_address.putExtra("editMode", true);
                    startActivity(it_address);
                    break;
            }
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        new Preferences(MyAcountActivity.this);
        switch (messageId) {
            //图片上传数据
            case 1001: {
                String token = new Preferences(MyAcountActivity.this).getToken();

                // Both maps are copied into arrays sized by their map, in each map's iteration
                // order. Values of getImageBase64Map go into temps and values of getImageSelectMap
                // into temps2, and uploadImage receives temps2 first.
                String[] temps = new String[mUploadUtil.getImageBase64Map().size()];
                int count = 0;
                Iterator iter = mUploadUtil.getImageBase64Map().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String val = (String) entry.getValue();
                    temps[count] = val;
                    count++;
                }
                String[] temps2 = new String[mUploadUtil.getImageSelectMap().size()];
                int count2 = 0;
                Iterator iter2 = mUploadUtil.getImageSelectMap().entrySet().iterator();
                while (iter2.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter2.next();
                    String val = (String) entry.getValue();
                    temps2[count2] = val;
                    count2++;
                }
                msg = Network.uploadImage(MyAcountActivity.this, token, temps2, temps);
                // Only a successful upload leads to updateUserInfo, with a User carrying just the
                // upload's data as avatar. If either call fails, that call's Msg is returned to
                // refresh.
                if (msg != null && msg.getSuccess()) {
                    String imgUrls = (String) msg.getData();
                    User user = new User();
                    user.setAvatar(imgUrls);
                    msg = Network.updateUserInfo(MyAcountActivity.this, token, user);
                    if (msg != null && msg.getSuccess()) {
                        // The uploaded value is kept as the result because refresh needs it to
                        // show and store the new avatar.
                        msg.setResult(imgUrls);
                    }
                }
                // Both maps are emptied whatever the outcome, so the next selection starts from
                // nothing and an earlier image is not resent.
                mUploadUtil.getImageSelectMap().clear();
                mUploadUtil.getImageBase64Map().clear();

            }
            break;
        }
        return msg;
    }

    @Override
    public void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.dismiss();

        switch (messageId) {
            //上传头像
            case 1001: {
                // A null Msg only dismisses the dialog. A failure shows a toast, while success
                // shows the image, stores it in the shared user info and broadcasts the head image
                // action.
                if (msg != null) {
                    if (!msg.getSuccess()) {
                        Toast.makeText(MyAcountActivity.this, "修改头像失败", Toast.LENGTH_SHORT).show();
                    } else {
                        String imgUrl = (String) msg.getResult();
                        ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(imgUrl), ivHeader, true, R.drawable.img_head_default);
                        Appconfig.userInfo.setAvatar(imgUrl);
                        Intent intent = new Intent("intent_filter_string_hsbmclient_update_head_img");
                        sendBroadcast(intent);

                    }
                }
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionUtils together with the same mPermissionGrant that
        // onClick passed when requesting.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SelectImageUtil.REQUEST_CAPTURE:
                // The flag is set for a capture before the result code is checked, so it also
                // applies when the result is cancelled.
                Appconfig.instance.isHideGesturePwd = true;
                break;
        }
        // Cancelled results skip all the handling below.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {

                case SelectImageUtil.REQUEST_CAPTURE: {
                    // For a capture, the image at the util's file URI is cropped. For a pick, the
                    // first path from "select_result" is cropped. REQUEST_CROP receives the crop
                    // result.
                    mUploadUtil.setCropPic(mUploadUtil.getFileUri());
                }
                break;
                case SelectImageUtil.REQUEST_PICK_CUSTOM: {
                    String strImgPath = "";
                    // Only the first path in "select_result" is used. A missing or empty list, or
                    // an empty first path, leaves the crop unstarted.
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    if (path != null && path.size() > 0) {
                        strImgPath = path.get(0);
                    }
                    if (!TextUtils.isEmpty(strImgPath)) {
                        Uri uri = Uri.fromFile(new File(strImgPath));
                        mUploadUtil.setCropPic(uri);
                    }
                }
                break;
                case SelectImageUtil.REQUEST_CROP: {
                    // The cropped image is registered with the util, which reports back through
                    // this Handler with REQUEST_HANDLER_ID and an Integer code in obj.
                    Uri fileUri = mUploadUtil.getCropPic(data);
                    mUploadUtil.addHeaderImageSeledtMap(fileUri.toString(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case SelectImageUtil.REQUEST_HANDLER_ID://图片获取完毕
                                    // A positive code starts upload 1001 behind a dialog that
                                    // cannot be cancelled, 0 shows a failure toast, and a negative
                                    // code is ignored.
                                    int code = (Integer) msg.obj;
                                    if (code > 0) {
                                        //已选择图片
                                        mDialog.setCancelable(false);
                                        mDialog.show();
                                        runLoadThread(1001, null);
                                    } else if (code == 0) {
                                        Toast.makeText(MyAcountActivity.this, "选择图片失败", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    });

                }
                break;
            }
        }
    }
}
