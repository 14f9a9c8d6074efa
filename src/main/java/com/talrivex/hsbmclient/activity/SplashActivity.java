/*
 * Launch screen that requests permissions, optionally shows a saved welcome image with a skip
 * countdown, checks for an app update, and then opens MainTabActivity. initData asks for
 * permission request code 7, and both grant and deny lead to initVariable. After 800 ms,
 * initVariable loads the saved welcome image if there is one and starts the update check under
 * message id 1000, whose result loadData produces and refresh handles. toWitchPage is the single
 * exit to the main screen. It is reached from the skip button, the countdown ending, a failed or
 * empty check with no welcome image, or cancelling the update dialog. The back key is ignored.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.dialog.UTDialogAnimation;
import com.talrivex.hsbmclient.dialog.UpdateDialog;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.PermissionUtils;
import com.talrivex.projectlib.util.Preferences;

public class SplashActivity extends BaseActivity implements UpdateDialog.UpdateDialogListener{

    @BindView(R.id.iv_wel)
    ImageView ivWel;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    String welImgUrl;
    MyCountDownTimer myCountDownTimer;
    private UTDialogAnimation utDialogAnimation;
    private UpdateDialog mUpdateDialog;

    @Override
    protected  void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentNavigationBar().init();
    }

    @Override
    protected void initData() {
        mUpdateDialog = new UpdateDialog(this, this);
        PermissionUtils.requestPermission(SplashActivity.this, 7, getPermission);
    }

    // 显示用户协议对话框
    private void showProtocolDialog(){
        // Builds the protocol dialog once and reuses it. It cannot be cancelled: declining closes
        // the app, while accepting stores Constant.FIRST_VERSION and repeats the permission
        // request.
        if (utDialogAnimation == null) {
            utDialogAnimation = new UTDialogAnimation(this, R.style.myDialog);
            utDialogAnimation.setProperty(R.layout.dialog_user_protocol, 0, 0);
            Window window = utDialogAnimation.getWindow();
            WebView wvIntro = (WebView) window.findViewById(R.id.wvIntro);
            String protocolHtml = getProtocolStr();
            wvIntro.loadDataWithBaseURL("", formatHtmlStr(protocolHtml,"16"), "text/html", "UTF-8", "");

            window.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    utDialogAnimation.dismiss();
                    finish();
                }
            });

            window.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    utDialogAnimation.dismiss();
                    new Preferences(SplashActivity.this).setFirstVersion(Constant.FIRST_VERSION);

                    PermissionUtils.requestPermission(SplashActivity.this, 7, getPermission);
                }
            });

            utDialogAnimation.setCancelable(false);
        }
        utDialogAnimation.show();
    }
    /**
     * Grant and deny both continue to initVariable, so the launch proceeds even when permissions
     * are refused.
     */
    private PermissionUtils.PermissionGrant getPermission = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode, String from) {
            switch (requestCode) {
                case 7:
                    initVariable();
                    break;
            }
        }
        @Override
        public void onPermissionDeny(int requestCode, String from) {
            switch (requestCode) {
                case 7:
                    initVariable();
                    break;
            }
        }
    };

    private void initVariable(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取启动页图片
                welImgUrl = new Preferences(SplashActivity.this).getWelImgUrl();
                // With no saved welcome image, there is no skip button or countdown, and leaving
                // depends only on the update result.
                if (!TextUtils.isEmpty(welImgUrl)) {
                    ImageLoaderUtil.getInstance().displayImage(welImgUrl, ivWel, false, 640, 960, R.drawable.img_splash, null);
                    tvSkip.setVisibility(View.VISIBLE);
                    tvSkip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toWitchPage();
                        }
                    });
                    // Counts down 3000 ms, ticking each 1000 ms. Integer division truncates, so
                    // 2999 ms left shows as 2s. onFinish leaves the screen.
                    myCountDownTimer = new MyCountDownTimer(3000,1000);
                    myCountDownTimer.start();
                }
                runLoadThread(1000,null);
            }
        },800);
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1000:
                msg = Network.checkUpdate(this);
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        switch (messageId) {
            case 1000:
                // If a welcome image is showing, the countdown or skip button handles leaving.
                // Otherwise the app moves on at once.
                if (!msg.getSuccess() || msg.getData() == null) {
                    if(!TextUtils.isEmpty(welImgUrl))
                        return ;
                    toWitchPage();
                    return;
                }

                // When an update is found, the countdown is stopped so it cannot jump to the main
                // screen while the dialog is open.
                if (myCountDownTimer!=null) {
                    myCountDownTimer.cancel();
                }
                // The data is expected to hold at least four strings, which are passed in order to
                // showDialog.
                String[] infos = (String[]) msg.getData();

                if (mUpdateDialog != null) {
                    mUpdateDialog.showDialog(infos[0], infos[1], infos[2], infos[3]);
                }
                break;
        }
    }

    /**
     * Stops the countdown and tears down the update dialog before starting the main screen and
     * finishing, so neither can fire afterwards.
     */
    private void toWitchPage() {
        if (myCountDownTimer!=null) {
            myCountDownTimer.cancel();
        }

        if (mUpdateDialog != null) {
            mUpdateDialog.onDestroy();
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }

        Intent intent = new Intent(this, MainTabActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        //禁止返回键
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.requestPermissionsResult(this,requestCode,permissions, grantResults,  getPermission);
    }

    /**
     * Request code 7 returning from the system settings page is re-checked and routed to the same
     * grant or deny callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:
                if (getPermission != null) {
                    if (PermissionUtils.checkPermission(this,requestCode)) {
                        getPermission.onPermissionGranted(requestCode, "form app systemSetPage");
                    }else {
                        getPermission.onPermissionDeny(requestCode, "form app systemSetPage");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a running countdown from calling toWitchPage after the activity is
        // gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (utDialogAnimation != null) {
            utDialogAnimation.dismiss();
            mUpdateDialog = null;
        }
        if (mUpdateDialog != null) {
            mUpdateDialog.onDestroy();
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onOk() {
    }

    /**
     * Declining the update continues into the app; onOk does nothing here.
     */
    @Override
    public void onCancel() {
        toWitchPage();
    }


    class MyCountDownTimer extends CountDownTimer {
        //构造方法
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            tvSkip.setText("跳过" + millisUntilFinished / 1000 + "s");
        }
        @Override
        public void onFinish() {
            toWitchPage();
        }

    }

    /**
     * Wraps an HTML fragment in a full page with a viewport tag and a style that forces every
     * element to pxValue pixels. For example, "16" gives 16px text with grey colour and 16px
     * padding.
     */
    private String formatHtmlStr(String htmlStr , String pxValue) {
        String headStr = "<html><head><meta charset='utf-8' /><meta name=\"viewport\" content=\"width=device-width,user-scalable=no\"/><title></title>";
        String styleStr = "<style type=\"text/css\">*{font-family:\"宋体\";font-size:"+pxValue+"px !important;color:#999999;padding:16px;margin:0px;}a{color:#00A0E8;}img{max-width: 300px; max-height:" +
                "200px; padding: 0px;vertical-align: middle;border: none;}ol,ul{padding-left:2px;margin-left:2px;list-style-position: inside;}</style>" +
                "</head><body>";
        headStr += styleStr;
        headStr += htmlStr;
        headStr += "</body></html>";
        return headStr;
    }

    // 获取用户协议Html信息
    private String getProtocolStr() {
        StringBuilder desc;
        desc = new StringBuilder();
        desc.append("用户点击示例家政管家端注册页面的同意注册按钮并完成注册程序、或已分配获得示例家政账号和密码时，视为用户与示例家政已达成");
        // Embeds Constant.USER_PROTOCOL_URL as a link inside the agreement text shown by the
        // dialog's WebView.
        desc.append("<a href=\""+ Constant.USER_PROTOCOL_URL+"\">《示例家政管家端用户协议》</a>");
        desc.append("，就用户进入示例家政管家端进行接单服务达成本协议的全部约定。");
        return desc.toString();
    }

}
