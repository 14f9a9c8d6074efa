/*
 * Lets the user edit one profile field (nickname, birthday or sex), chosen by the "action" intent
 * extra. initView reads that extra and binds the views. initData fills the single input from the
 * shared Appconfig.userInfo and, for birthday or sex, turns the input into a picker trigger.
 * onClick validates the text before changePWD starts message 1000. loadData sends a User carrying
 * only the edited field, and refresh writes the accepted value back into Appconfig.userInfo,
 * broadcasts a change action and closes the screen.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.component.whellpic.ChangeBirthDialog;
import com.talrivex.projectlib.component.whellpic.ChangeTextSingleDialog;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.User;
import com.talrivex.projectlib.util.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 修改用户信息（Nick,Birthday,Sex）界面
 */
public class ModifyNickActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These three values are the only "action" extras handled. MyAcountActivity passes them when
     * opening this screen, and every branch below compares curAction against them with equals.
     */
    public static final String USER_EDIT_NICK = "nick_name";    //修改用户昵称
    public static final String USER_EDIT_BITTHDAY = "birthday"; //修改用户生日
    public static final String USER_EDIT_SEX = "sex";           //修改用户性别

    /**
     * Set once in initView and read by initData, onClick, loadData and refresh. A value matching
     * none of the constants leaves the labels unset and sends a User with no field set.
     */
    private String curAction;
    /**
     * Display names offered by the sex picker. The stored sex code is shown as one of these names
     * and is converted back with User.formatSexNameToSexCode on submit.
     */
    private String[] roomTypeData = User.sexData;
    @BindView(R.id.ttb_title_bar) TopTitleBar ttbTitleBar;
    @BindView(R.id.tvPWD) TextView tvPWD;
    @BindView(R.id.etOldPWD) EditText etOldPWD;
    @BindView(R.id.btnEditPWD) Button btnEditPWD;
    @BindView(R.id.tvNavTitle) TextView tvNavTitle;
    /**
     * Created only in the sex branch of initData, so it stays null for nickname and birthday.
     * onClick uses it only after checking for USER_EDIT_SEX.
     */
    ChangeTextSingleDialog mWorkStatusDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 获取当前修改信息类型
        curAction = getIntent().getStringExtra("action");
        setContentView(R.layout.activity_modify_nick);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2F).init();
        // ButterKnife.bind has to follow setContentView because it looks the bound fields up in
        // the inflated layout. tvNavBack is not a bound field, so it is wired by findViewById
        // instead.
        ButterKnife.bind(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        btnEditPWD.setOnClickListener(this);

    }


    @Override
    protected void initData() {
        // Each branch fills the one shared input with the current value. For birthday and sex the
        // field is made unfocusable and gets this activity as click listener, so a tap opens a
        // picker in onClick instead of the keyboard. Nickname stays a plain editable field with no
        // click listener.
        if (curAction.equals(USER_EDIT_NICK)) {
            tvNavTitle.setText("修改昵称");
            tvPWD.setText("输入昵称");
            etOldPWD.setText(Appconfig.userInfo.getNickName());
        } else if (curAction.equals(USER_EDIT_BITTHDAY)) {
            tvNavTitle.setText("修改出生日期");
            tvPWD.setText("选择出生日期");
            etOldPWD.setText(Appconfig.userInfo.getBirthday());
            etOldPWD.setFocusable(false);
            etOldPWD.setOnClickListener(this);
        } else if (curAction.equals(USER_EDIT_SEX)) {
            tvNavTitle.setText("修改性别");
            tvPWD.setText("选择性别");
            // The stored value is a sex code, so it is turned into a display name first. The same
            // name then preselects the picker below.
            etOldPWD.setText(User.formatSexCodeToSexName(Appconfig.userInfo.getSex()));
            etOldPWD.setFocusable(false);
            etOldPWD.setOnClickListener(this);

            mWorkStatusDialog = new ChangeTextSingleDialog(this);
            mWorkStatusDialog.setDialogTitle("选择性别");
            // setDate preselects the current name. The listener writes the chosen name back into
            // the input, and that text is what the submit button sends.
            mWorkStatusDialog.setDate(roomTypeData, etOldPWD.getText().toString());
            mWorkStatusDialog.setOnTextSingleListener(new ChangeTextSingleDialog.OnTextSingleListener() {
                @Override
                public void onClick(String text) {
                    etOldPWD.setText(text);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.btnEditPWD: {
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected. The nickname prompt asks the user to type; the other modes ask for a
                // choice.
                String oldPWD = etOldPWD.getText().toString().trim();
                if (TextUtils.isEmpty(oldPWD)) {
                    etOldPWD.requestFocus();

                    if (curAction.equals(USER_EDIT_NICK)) {
                        Toast.makeText(this, "请输入", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                changePWD(oldPWD);
            }
            break;
            // Only the birthday and sex modes register the input as a click target, so the else
            // branch handles birthday.
            case R.id.etOldPWD: {
                if (curAction.equals(USER_EDIT_SEX)) {
                    mWorkStatusDialog.show();
                    // notifyData gets the current text each time, so the picker reopens on the
                    // value last chosen rather than the one set in initData.
                    mWorkStatusDialog.notifyData(etOldPWD.getText().toString());
                } else {
                    // Defaults to today. If the field holds a parsable yyyy-MM-dd date, year,
                    // month and day are taken from it instead; a parse failure just keeps today.
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    if (!TextUtils.isEmpty(etOldPWD.getText().toString())) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date=sdf.parse(etOldPWD.getText().toString());
                            c = Calendar.getInstance();
                            c.setTime(date);
                            year = c.get(Calendar.YEAR);
                            month = c.get(Calendar.MONTH);
                            day = c.get(Calendar.DAY_OF_MONTH);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    ChangeBirthDialog mChangeBirthDialog = new ChangeBirthDialog(this);
                    // Calendar.MONTH counts from 0, so one is added for the dialog. For 1990-05-03
                    // the Calendar gives month 4 and the dialog receives 5.
                    mChangeBirthDialog.setDate(year, month + 1, day);
                    mChangeBirthDialog.show();
                    mChangeBirthDialog.setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            // Single-digit parts are zero-padded so the text matches yyyy-MM-dd
                            // again. Year 1990, month 5, day 3 become 1990-05-03, which the parse
                            // above can read when the picker is opened again.
                            int imonth = Integer.valueOf(month);
                            if (imonth < 10) {
                                month = "0" + month;
                            }

                            int n = Integer.valueOf(day);
                            if (n < 10) {
                                day = "0" + day;
                            }
                            String dateTimeStr = year + "-" + month + "-" + day;
                            etOldPWD.setText(dateTimeStr);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * 提交用户信息修改
     */
    private void changePWD(String oldPWD) {
        // Without a login no request is made and the login page opens. Otherwise the progress
        // dialog is shown and message id 1000 is started with the text as params; loadData and
        // refresh both switch on that id.
        if (!UserTokenUtil.isLogin(this)) {
            UserTokenUtil.gotoLoginPage(this);
        } else {
            mDialog.show();
            runLoadThread(1000, oldPWD);
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        new Preferences(ModifyNickActivity.this);
        switch (messageId) {
            //获取更新用户信息数据
            case 1000: {
                // Only a String params builds a request. Otherwise the fresh Msg created above is
                // returned unchanged.
                if (params != null && params instanceof String) {
                    String token = new Preferences(ModifyNickActivity.this).getToken();
                    String editStr = (String) params;

                    // The User sent carries only the edited field. For sex, the display name is
                    // converted back to its code first.
                    User user = new User();
                    if (curAction.equals(USER_EDIT_NICK)) {
                        user.setNickName(editStr);
                    } else if (curAction.equals(USER_EDIT_BITTHDAY)) {
                        user.setBirthday(editStr);
                    } else if (curAction.equals(USER_EDIT_SEX)) {
                        user.setSex(User.formatSexNameToSexCode(editStr));
                    }
                    msg = Network.updateUserInfo(ModifyNickActivity.this, token, user);
                    // The submitted text travels as the result, so refresh can copy it into
                    // Appconfig.userInfo without reading the view again. It is set whatever the
                    // outcome; refresh checks getSuccess first.
                    msg.setResult(editStr);
                }
            }
            break;
        }
        return msg;
    }

    @Override
    public void refresh(int messageId, Object params) {
        // params is cast to Msg, the type loadData returns. The dialog shown in changePWD is
        // dismissed before the outcome is checked.
        Msg msg = (Msg) params;
        mDialog.dismiss();

        switch (messageId) {
            //更新用户信息
            case 1000: {
                // On failure the screen stays open so the user can retry. On success the shared
                // user info is updated before back(), so MyAcountActivity reads the new value when
                // it refreshes.
                if (msg == null || !msg.getSuccess()) {
                    Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
                } else {
                    String editStr = (String) msg.getResult();
                    if (curAction.equals(USER_EDIT_NICK)) {
                        Appconfig.userInfo.setNickName(editStr);
                        Intent intent = new Intent("intent_filter_string_hsbmclient_update_user_nick");
                        sendBroadcast(intent);
                    } else if (curAction.equals(USER_EDIT_BITTHDAY)) {
                        Appconfig.userInfo.setBirthday(editStr);
                        Intent intent = new Intent("intent_filter_string_hsbmclient_update_user_birthday");
                        sendBroadcast(intent);
                    } else if (curAction.equals(USER_EDIT_SEX)) {
                        Appconfig.userInfo.setSex(User.formatSexNameToSexCode(editStr));
                        // The sex branch sends the birthday action, one of the two actions
                        // MyAcountActivity listens for. Its receiver therefore calls refreshView,
                        // which also redraws the sex row.
                        Intent intent = new Intent("intent_filter_string_hsbmclient_update_user_birthday");
                        sendBroadcast(intent);
                    }
                    back();
                }
            }
            break;
        }
    }

}
