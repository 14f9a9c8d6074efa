/*
 * Shows a web page in a WebView, using a URL taken from the launching Intent, under a title bar
 * with back, title and share buttons, and with loading and reload overlays. initView configures
 * the WebView and installs two clients: the WebViewClient runs a one-shot load timeout through tt,
 * mTimer and mSubHandler, and the WebChromeClient shows progress and the page title. The timeout
 * is armed in onPageStarted and torn down by distoryTask, which is called from onPageFinished,
 * from the timeout handler and from onDestroy. Share data comes from Intent extras and passes
 * through getShareInfo, which also sets the share button's visibility; onClick forwards that data
 * to ShareToFriendActivity. A phone cookie is set before the first load, and back removes all
 * cookies.
 */
package com.talrivex.hsbmclient.activity.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.ShareToFriendActivity;
import com.talrivex.projectlib.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MallActivity extends BaseActivity implements View.OnClickListener {
    // 头部
    private TextView navLeft;// 左处按钮
    private TextView navTitle;// 标题栏
    private TextView nav_img_share;// 右处按钮
    // 重新加载
    private LinearLayout layReLoad;
    // 加载中
    private LinearLayout layLoading;
    // 重新加载按钮
    private Button btnResfrsh;
    private TextView tvLoaded;
    private WebView wvBrowse;
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareImgUrl = "";
    private String shareContent = "";

    /**
     * Delay in milliseconds passed to Timer.schedule, so a page that has not finished after 60 s
     * shows the reload overlay.
     */
    private long timeout = 60000;
    private Timer mTimer;
    /**
     * Built with the activity, so it handles messages on the UI thread; the timer thread posts
     * what == 1 here so the views are only changed on the UI thread.
     */
    private Handler mSubHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                // When progress is below 100 or nothing has been laid out, the loading overlay is
                // swapped for the reload overlay and the load is stopped.
                if (wvBrowse != null && wvBrowse.getProgress() < 100 || wvBrowse.getContentHeight() <= 0) {
                    layLoading.setVisibility(View.GONE);
                    layReLoad.setVisibility(View.VISIBLE);
                    wvBrowse.stopLoading();
                    wvBrowse.clearView();
                    // Clearing tt and mTimer lets the next onPageStarted arm a fresh timeout.
                    distoryTask();
                }
                break;
            default:
                break;
            }
            return false;
        }
    });
    /**
     * Both tt and mTimer are null when no timeout is pending; onPageStarted tests each one
     * separately.
     */
    private TimerTask tt;
    /** 是否为首页，首页始终可以分享 **/
    private boolean mIsMainPage = false;

    /***
     * 消除当前已有的定时任务
     */
    protected void distoryTask() {
        // Cancelling first sets the task's isGoOn flag to false, so a run already in progress
        // posts nothing.
        if (tt != null)
            tt.cancel();// 将原任务从队列中移除
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();// 清除已取消的任务
            // A cancelled Timer cannot schedule again, so it is dropped together with its task and
            // both are rebuilt on the next page start.
            mTimer = null;
            tt = null;
        }
    }

    /**
     * 版块名称
     */
    protected String domainTitle;
    /**
     * 域名标识url
     */
    protected String domainUrl;
    /**
     * 当前url
     */
    protected String curUrl;

    @SuppressLint("NewApi")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
        navLeft = (TextView) findViewById(R.id.tvNavBack);
        navLeft.setOnClickListener(this);
        navTitle = (TextView) findViewById(R.id.tvNavTitle);
        nav_img_share = (TextView) findViewById(R.id.tvNavFinish);
        nav_img_share.setOnClickListener(this);
        // The share button stays hidden until getShareInfo, further down, decides from the extras.
        showHideShare(false);
        layReLoad = (LinearLayout) findViewById(R.id.layReLoad);
        layLoading = (LinearLayout) findViewById(R.id.layLoading);
        btnResfrsh = (Button) findViewById(R.id.btnResfrsh);
        btnResfrsh.setOnClickListener(this);
        tvLoaded = (TextView) findViewById(R.id.tvLoaded);
        wvBrowse = (WebView) findViewById(R.id.wvBrowse);
        // 设置滚动条样式
        wvBrowse.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings setting = wvBrowse.getSettings();
        // 是否保存密码
        setting.setSavePassword(false);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        // 将图片调整到适合WebView的大小
        setting.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        setting.setLoadWithOverviewMode(true);
        // 缓存
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setAllowFileAccess(true);
        setting.setAppCacheEnabled(true);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setJavaScriptEnabled(true);
        // Page scripts can reach a JavaScriptEntity under the name "pbbzf"; this needs JavaScript,
        // which is enabled on the line above.
        wvBrowse.addJavascriptInterface(new JavaScriptEntity(this), "pbbzf");
        // 启用地理定位
        setting.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        setting.setGeolocationDatabasePath(dir);
        // 启用DOM存储和数据库
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合模式
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wvBrowse.setWebViewClient(new WebViewClient() {
            // 支持拨打电话
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the system through ACTION_VIEW, and every other URL loads in
                // this same WebView; returning true tells WebView not to handle the URL itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            // Set false by onReceivedError, then read and reset by onPageFinished, so each failed
            // load shows the reload overlay once.
            private boolean success = true;
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                success = false;
                wvBrowse.stopLoading();
                wvBrowse.clearView();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 开启时，为了防止长时间都没反应应该做个超时机制
                if (tt == null) {
                    layLoading.setVisibility(View.VISIBLE);
                    layReLoad.setVisibility(View.GONE);
                    tt = new TimerTask() {
                        // run checks this flag, so cancel() can stop a run that has already been
                        // picked up.
                        protected boolean isGoOn = true;

                        @Override
                        public void run() {
                            if (isGoOn) {
                                // run executes on the Timer thread, so it only posts to
                                // mSubHandler; the views are changed on the UI thread.
                                Message m = new Message();
                                m.what = 1;
                                mSubHandler.sendMessage(m);
                                // A local copy is taken because the UI thread may null mTimer in
                                // distoryTask at the same moment.
                                Timer timer = mTimer;
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                            }
                        }

                        @Override
                        public boolean cancel() {
                            isGoOn = false;
                            return super.cancel();
                        }
                    };
                }
                // The task is scheduled once, on a new Timer, and fires a single time after
                // timeout ms unless distoryTask cancels it first.
                if (mTimer == null) {
                    mTimer = new Timer();
                    mTimer.schedule(tt, timeout);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for failed loads as well, so the timeout is always disarmed once a page
                // finishes.
                distoryTask();// 取消
                layLoading.setVisibility(View.GONE);
                if (!success) {
                    layReLoad.setVisibility(View.VISIBLE);
                    success = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, with no prompt to the user.
                handler.cancel();
            }

        });

        wvBrowse.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 and is shown as text, for example 45 becomes "45%".
                tvLoaded.setText(newProgress + "%");
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (navTitle != null) {
                    String titleStr = "";
                    // The "title" extra takes precedence; when it is empty, the page title is
                    // trimmed and used, for example " Shop " becomes "Shop", and with neither the
                    // title is cleared.
                    if (!TextUtils.isEmpty(domainTitle)) {
                        titleStr = domainTitle;
                    } else if (!TextUtils.isEmpty(title)) {
                        titleStr = title.trim();
                    }
                    navTitle.setText(titleStr);
                }
            }

            // 支持javascript的警告框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The three JavaScript dialog callbacks defer to WebChromeClient's default
                // handling.
                return super.onJsAlert(view, url, message, result);
            }

            // 支持javascript的确认框
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

        });

        domainTitle = getIntent().getStringExtra("title");
        String mainUrl = getIntent().getStringExtra("domainUrl");
        shareUrl = mainUrl;
        shareTitle = getIntent().getStringExtra("newsTitle");
        shareContent = getIntent().getStringExtra("newsContent");
        shareImgUrl = getIntent().getStringExtra("newsImg");
        // This must be read before getShareInfo is called, because getShareInfo checks
        // mIsMainPage.
        mIsMainPage = getIntent().getBooleanExtra("share_is_main_page", false);
        // 设置分享信息
        getShareInfo(shareUrl, shareTitle, shareImgUrl);
        // 设置访问路径
        if (TextUtils.isEmpty(mainUrl)) {
            domainUrl = "";
        } else {
            domainUrl = mainUrl;
        }
        curUrl = domainUrl;
        // The cookie is set for curUrl before loadUrl, so the first request already carries it.
        synCookies(this, curUrl);
        wvBrowse.loadUrl(curUrl);
    }

    @Override
    protected void initData() {
    }

    /**
     * 同步cookie
     */
    private void synCookies(Context context, String url) {
        // If the "phone" extra is absent, string concatenation yields "phone=null".
        String phone = getIntent().getStringExtra("phone");
        String cookieStr = "phone=" + phone;
        // createInstance must come before CookieSyncManager.getInstance(), which otherwise throws
        // IllegalStateException.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookieStr);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tvNavFinish:// 分享
            // Sharing needs a non-empty url, title and image, or the main-page flag; the content
            // may be empty.
            if ((!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareImgUrl)) || mIsMainPage) {
                Intent intent = new Intent(this, ShareToFriendActivity.class);
                intent.putExtra("share_url", shareUrl);
                intent.putExtra("share_title", shareTitle);
                intent.putExtra("share_content", shareContent);
                intent.putExtra("share_img_url", shareImgUrl);
                intent.putExtra("share_is_main_page", mIsMainPage);
                startActivity(intent);
            } else {
                Toast.makeText(this, "分享的内容不能为空", Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.tvNavBack:
            back();
            break;
        case R.id.btnResfrsh:// 重新加载
            // Retries curUrl, falling back to domainUrl when curUrl is empty.
            if (!TextUtils.isEmpty(curUrl)) {
                wvBrowse.loadUrl(curUrl);
            } else {
                wvBrowse.loadUrl(domainUrl);
            }
            break;
        }
    }

    @Override
    public void back() {
        // Every cookie is removed, not just the phone cookie, before the activity leaves.
        removeCookie(this);
        super.back();
    }

    /**
     * 移除cookie
     */
    private void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /*** 分享图标显示隐藏 ***/
    @SuppressWarnings("deprecation")
    public void showHideShare(Boolean isShow) {
        // Auto-unboxing means a null argument throws NullPointerException.
        if (isShow) {
            nav_img_share.setVisibility(View.VISIBLE);
        } else {
            if (nav_img_share.getVisibility() == View.VISIBLE) {
                nav_img_share.setVisibility(View.GONE);
            }
        }
    }

    /*** 获得分享链接、标题、图片等信息。。。 ***/
    public void getShareInfo(String url, String title, String imgUrl) {
        // && binds tighter than ||, so the main-page flag alone is enough. Visibility changes go
        // through runOnUiThread, which runs at once on the UI thread and posts from any other
        // thread; shareContent is never changed here.
        if ((!TextUtils.isEmpty(url)) && (!TextUtils.isEmpty(title)) && (!TextUtils.isEmpty(imgUrl)) || mIsMainPage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MallActivity.this.showHideShare(true);
                }
            });
            shareUrl = url;
            shareTitle = title;
            shareImgUrl = imgUrl;
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MallActivity.this.showHideShare(false);
                }
            });
            // Incomplete input clears all three values, so onClick then shows the empty-content
            // toast unless this is the main page.
            shareUrl = "";
            shareTitle = "";
            shareImgUrl = "";
        }

    }

    @Override
    protected void onDestroy() {
        // The pending timeout and any queued messages are dropped so the handler cannot touch
        // views after destruction.
        distoryTask();
        mSubHandler.removeCallbacksAndMessages(null);
        if (wvBrowse != null) {
            // The WebView is detached from its parent and stopped before destroy is called.
            ViewParent parent = wvBrowse.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wvBrowse);
            }
            wvBrowse.stopLoading();
            wvBrowse.getSettings().setJavaScriptEnabled(false);
            wvBrowse.clearHistory();
            wvBrowse.clearView();
            wvBrowse.removeAllViews();
            // Any exception from destroy is swallowed so that super.onDestroy still runs.
            try {
                wvBrowse.destroy();
            } catch (Throwable ex) {
            }
        }
        super.onDestroy();
    }

}
