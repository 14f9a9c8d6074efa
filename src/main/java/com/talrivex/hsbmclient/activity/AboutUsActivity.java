/*
 * Shows the about-us rich text in a WebView. initData shows a non-cancelable dialog and passes
 * code 1002 to runLoadThread. loadData answers that code with Network.getHSGJTotalInfo, and
 * refresh gets the result. refresh closes the dialog and, when the response succeeded and has an
 * about section, wraps its rich text in a full HTML page for the WebView. onDestroy detaches and
 * destroys the WebView before the base teardown.
 */
package com.talrivex.hsbmclient.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.HsbmAboutInfo;
import com.talrivex.projectlib.entity.Msg;

/**
 * 类描述：关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.wvShowHtml)
    WebView wvShowHtml;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_about_us);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        // Must follow setContentView, since the binding looks wvShowHtml up in the decor view.
        ButterKnife.bind(this);

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvNavTitle);
        tvTitle.setText("关于凰室");
    }

    @Override
    protected void initData() {
        getAboutUsContent();
    }

    /***
     * 描述： 获取关于我们数据信息
     */
    private void getAboutUsContent() {
        // The dialog can't be dismissed by the user; refresh cancels it whatever the outcome.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1002, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
        }
    }

    @Override
    protected Object loadData(int what, Object obj) {

        // Any code other than 1002 returns this empty Msg rather than null.
        Msg msg = new Msg();
        switch (what) {

            case 1002:
                msg = Network.getHSGJTotalInfo();
                break;
        }

        return msg;
    }

    @Override
    protected void refresh(int what, Object obj) {

        Msg msg = (Msg) obj;
        // Cancelled before any checks, so a failed or empty response doesn't leave the dialog
        // showing.
        mDialog.cancel();
        switch (what) {
            case 1002:
                if(msg != null && msg.getSuccess() && msg.getData() != null) {
                    // Success data must be an HsbmAboutInfo. Only its about part is used, and when
                    // that part is null nothing is loaded, so the WebView stays blank.
                    HsbmAboutInfo hsbmTotalInfo = (HsbmAboutInfo)  msg.getData();
                    if(hsbmTotalInfo.getAbout() != null) {
                        String descStr = hsbmTotalInfo.getAbout().getRichText();
                        wvShowHtml.loadDataWithBaseURL("",formatHtmlStr(descStr, "15"),"text/html", "UTF-8","");
                    }
                }
                break;
        }
    }

    /**
     * 将HTML片段包装成完整页面以便显示
     */
    private String formatHtmlStr(String htmlStr, String pxValue) {
        StringBuilder displayBuilder = new StringBuilder();
        // With pxValue "15" the body is styled font-size:15px, and the viewport meta fits the
        // width to the device with zoom turned off.
        displayBuilder.append("<html><head><meta charset='utf-8' />")
                .append("<meta name=\"viewport\" content=\"width=device-width,user-scalable=no\"/>")
                .append("<title></title></head><body style=\"font-size:").append(pxValue).append("px;\">").append(htmlStr)
                .append("</body></html>");
        return displayBuilder.toString();
    }

    @Override
    protected void onDestroy() {
        if (wvShowHtml != null) {
            // Removing the WebView from its parent first means the layout no longer holds it once
            // it is destroyed.
            ViewParent viewParent = wvShowHtml.getParent();
            if (viewParent != null) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(wvShowHtml);
            }
            wvShowHtml.stopLoading();
            wvShowHtml.getSettings().setJavaScriptEnabled(false);
            wvShowHtml.clearHistory();
            wvShowHtml.clearView();
            wvShowHtml.removeAllViews();
            // Errors from destroy are swallowed, so the base onDestroy below is always reached.
            try {
                wvShowHtml.destroy();
            } catch (Throwable ex) {

            }
        }
        super.onDestroy();
    }
}
