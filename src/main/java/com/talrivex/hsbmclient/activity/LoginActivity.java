/*
 * Login screen offering password login and a phone-number panel that requests an SMS code and
 * hands off to LoginStep2Activity. onClick validates input, shows the blocking dialog and calls
 * runLoadThread with id 1000 (password login) or 1001 (send code). The same id picks the branch in
 * loadData, which calls Network, and in refresh, which acts on the returned Msg. A shared text
 * watcher enables each submit button only while its fields hold text. The screen closes when the
 * login broadcast arrives; it sends that broadcast itself after a password login, and
 * LoginStep2Activity and LoginSetPwdActivity send it too.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.mall.MallActivity;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.ConnectionUtil;
import com.talrivex.hsbmclient.util.SoftKeyInputScrollBy;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.hsbmclient.util.ValidateUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.db.SqliteTools;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.util.Preferences;

/**
 * @category 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_phone;
    private EditText et_password;
    /**
     * Phone field of the SMS-code panel; its text decides whether btnNext is enabled.
     */
    private EditText etPhoneToGetCode;
    private Button btn_login;
    private Button btnNext;
    /**
     * Only one of these two panels is visible at a time; onClick swaps them with INVISIBLE, so the
     * hidden panel keeps its space in the layout.
     */
    private LinearLayout layLoginByPwd;
    private LinearLayout layLoginByCode;
    private TextView tvLoginType;
    private TextView tvAppVersion;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        findViewById(R.id.layBottom).setOnClickListener(this);

        findViewById(R.id.tvLoginByPwd).setOnClickListener(this);
        findViewById(R.id.tvLoginByCode).setOnClickListener(this);

        layLoginByPwd = (LinearLayout) findViewById(R.id.layLoginByPwd);
        layLoginByCode = (LinearLayout) findViewById(R.id.layLoginByCode);

        // 登录
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_password = (EditText) findViewById(R.id.et_password);

        // The same watcher instance listens to all three fields, so any edit recomputes both
        // buttons.
        et_phone.addTextChangedListener(myTextWatcher);
        et_password.addTextChangedListener(myTextWatcher);


        // 短信
        etPhoneToGetCode = (EditText) findViewById(R.id.etPhoneToGetCode);
        etPhoneToGetCode.addTextChangedListener(myTextWatcher);

        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);

        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);


        // 明文密码
        findViewById(R.id.v_eye_pwd_switch).setOnClickListener(this);

        tvLoginType = (TextView) findViewById(R.id.tvLoginType);

        tvAppVersion = (TextView) findViewById(R.id.tvAppVersion);

        // 获取主布局,这里是LinearLayout
        layMain = (LinearLayout) findViewById(R.id.layMain);

        // 获取滚动区域布局
        layLogin = (RelativeLayout) findViewById(R.id.layLogin);

        // 动态调节可见高度
        SoftKeyInputScrollBy.addLayoutListener(layMain, layLogin);
    }

    private LinearLayout layMain;// 主布局

    private RelativeLayout layLogin;// 内页布局

    @Override
    protected void initData() {

        // Prefixes the local version with V, so a version of 1.2.0 is shown as V1.2.0.
        tvAppVersion.setText("V" + StringAppUtil.getLocalVersion(this));

        // Any sender of this action closes this screen, including this activity's own broadcast
        // after a successful password login in refresh.
        IntentFilter intentFilter = new IntentFilter("intent_filter_string_hsbmclient_login");
        setBroadCastReceive(intentFilter,
                new OnReceiveListener() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent.getAction().equals("intent_filter_string_hsbmclient_login")) {
                            LoginActivity.this.finish();
                        }
                    }

                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order: phone format, then connectivity; each failure shows one toast
            // and stops, and only when both pass is the code requested.
            case R.id.btnNext:// 获取验证码
                String phoneToGetCode = etPhoneToGetCode.getText().toString();
                if (!ValidateUtil.isMobileNO(phoneToGetCode)) {
                    Toast.makeText(this, "手机号码格式不正确", 0).show();
                } else if (!ConnectionUtil.isConnection(LoginActivity.this)) {
                    Toast.makeText(this, "没有网络，请检查网络连接", 0)
                            .show();
                } else {
                    getVerifyCode(phoneToGetCode);
                }
                break;
            case R.id.btn_login:// 登录
                String phone = et_phone.getText().toString();
                String password = et_password.getText().toString();

                // Checks run in order: phone format, empty password, then connectivity; the first
                // one that fails shows its toast and the rest are skipped.
                if (!ValidateUtil.isMobileNO(phone)) {
                    Toast.makeText(this, "手机号码格式不正确", 0).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", 0).show();
                } else if (!ConnectionUtil.isConnection(LoginActivity.this)) {
                    Toast.makeText(this, "没有网络，请检查网络连接", 0)
                            .show();
                } else {
                    loginByPwd(phone, password);
                }
                break;
            case R.id.tvNavBack:
                back();
                break;
            case R.id.layBottom:
                // Opens the user agreement page in MallActivity; the title and image extras are
                // empty strings.
                Intent intentToBrowser = new Intent(LoginActivity.this, MallActivity.class);
                intentToBrowser.putExtra("domainUrl", Constant.USER_PROTOCOL_URL);
                intentToBrowser.putExtra("newsTitle", "");
                intentToBrowser.putExtra("newsImg", "");
                startActivity(intentToBrowser);
                break;
            // This click shows the code panel and hides the password panel, and tvLoginByCode does
            // the reverse; the label text changes to match.
            case R.id.tvLoginByPwd:
                layLoginByPwd.setVisibility(View.INVISIBLE);
                layLoginByCode.setVisibility(View.VISIBLE);
                tvLoginType.setText("账号密码登录");

                break;
            case R.id.tvLoginByCode:
                layLoginByPwd.setVisibility(View.VISIBLE);
                layLoginByCode.setVisibility(View.INVISIBLE);
                tvLoginType.setText("手机验证码登录");
                break;
            case R.id.v_eye_pwd_switch:// 眼睛密码切换
                // The view's selected flag records that the password is currently shown as plain
                // text: selected switches back to masking, unselected reveals it, and the flag is
                // flipped afterwards.
                if (v.isSelected()) {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation
                    // changes; an empty field gets no selection call.
                    int posLogin = et_password.getText().length();
                    if (posLogin > 0) {
                        et_password.setSelection(posLogin);
                    }
                } else {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    int posLogin = et_password.getText().length();
                    if (posLogin > 0) {
                        et_password.setSelection(posLogin);
                    }
                }
                v.setSelected(!v.isSelected());
                break;
        }
    }

    /**
     * The dialog is made non-cancelable before showing, so it cannot be closed while the request
     * runs; refresh cancels it when the result arrives.
     */
    private void getVerifyCode(String phone) {
        mDialog.setCancelable(false);
        mDialog.show();
        String[] params = {phone};
        // Id 1001 routes to the verification-code branches of loadData and refresh.
        runLoadThread(1001, params);
    }

    private void loginByPwd(String phone, String password) {
        mDialog.setCancelable(false);
        mDialog.show();
        String[] params = {phone, password};
        // Id 1000 routes to the password-login branches; params carries the phone first, then the
        // password.
        runLoadThread(1000, params);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        // A blank Msg is returned for unknown ids or null params, so this method never returns
        // null.
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:// 密码登录
                if (params != null) {
                    String[] pm = (String[]) params;
                    // Passes false where LoginStep2Activity passes true for a code login; the last
                    // argument is the push token read from Preferences.
                    msg = Network.login(this, pm[0], pm[1], false, new Preferences(this).getXGToken());
                }
                break;
            case 1001:// 验证码
                if (params != null) {
                    String[] pm = (String[]) params;
                    msg = Network.getVerificationCode(this, pm[0]);
                }

                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        // The loading dialog is cancelled before any branch runs, so it also closes when the Msg
        // is null, which is otherwise ignored.
        mDialog.cancel();
        switch (messageId) {
            case 1000:
                if (msg != null) {
                    if (msg.getSuccess() && msg.getData() != null) {
                        Object[] objects = (Object[]) msg.getData();
                        String token = (String) objects[0];//0:token
                        User user = (User) objects[1];//1 User
                        // On success the token and user are saved and the cached address is
                        // cleared. The local database tools are reset for the new user. Then the
                        // login broadcast is sent, which finishes this screen through the receiver
                        // registered in initData.
                        UserTokenUtil.saveUserInfo(this, token, user);
                        Appconfig.userInfo = user;
                        Appconfig.userAddress = null;
                        SqliteTools.getInstance(LoginActivity.this).resetTools(
                                LoginActivity.this);

                        sendBroadcast(new Intent("intent_filter_string_hsbmclient_login"));

                    } else {
                        // On failure the server message is shown, and the password is cleared and
                        // refocused so it can be retyped.
                        Toast.makeText(this, msg.getMsg(), 0).show();
                        et_password.setText("");
                        et_password.requestFocus();
                    }
                }
                break;
            case 1001: // 验证码
                if (msg != null) {
                    if (msg.getSuccess()) {
                        // The phone is re-read from the field and trimmed when the response
                        // arrives; LoginStep2Activity starts its resend countdown in its initData.
                        Intent intent = new Intent(LoginActivity.this, LoginStep2Activity.class);
                        intent.putExtra("phone", etPhoneToGetCode.getText().toString().trim());
                        startActivity(intent);

                    } else {
                        Toast.makeText(this, msg.getMsg(), 0).show();
                    }
                }

                break;

        }
    }

    /**
     * Recomputes both buttons from all three fields on every edit, whichever field changed.
     * btnNext needs a non-empty code-panel phone, and btn_login needs both phone and password
     * non-empty. Format checks happen only on click.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String phoneToGetCodeStr = etPhoneToGetCode.getText().toString();
            if (TextUtils.isEmpty(phoneToGetCodeStr)) {
                btnNext.setEnabled(false);
            } else {
                btnNext.setEnabled(true);
            }


            String phoneStr = et_phone.getText().toString();
            String pwdStr = et_password.getText().toString();
            if (TextUtils.isEmpty(phoneStr)
                    || TextUtils.isEmpty(pwdStr)) {
                btn_login.setEnabled(false);
            } else {
                btn_login.setEnabled(true);
            }
        }
    };
}
