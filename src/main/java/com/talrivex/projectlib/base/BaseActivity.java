/*
 * Abstract FragmentActivity base that subclasses fill in through initView and initData, which
 * onCreate calls in that order after building the progress dialog. runLoadThread runs loadData on
 * a new thread and hands its result through mHandler to refresh on the thread that created the
 * activity, keyed by the same int tag. It also offers an optional broadcast receiver that forwards
 * to a listener, keyboard hiding when finishing, and a helper that sizes a status-bar placeholder.
 * onDestroy releases the receiver, a showing dialog and the ImmersionBar.
 */
package com.talrivex.projectlib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.projectlib.R;
import com.talrivex.projectlib.dialog.CustomProgressDialog;
import com.talrivex.projectlib.util.SystemUtil;

/**
 * @categroy [Activity 基类]
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * 键盘管理
     */
    private InputMethodManager inputMM;
    /**
     * 对话框
     */
    protected CustomProgressDialog mDialog = null;
    /**
     * 状态栏沉接支持
     */
    protected ImmersionBar mImmersionBar;
    /**
     * 消息处理
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {
        // Runs on the Looper of the thread that built the activity, so refresh may touch views;
        // returning false only lets the Handler's own empty handleMessage run as well.
        @Override
        public boolean handleMessage(Message msg) {
            refresh(msg.what, msg.obj);
            return false;
        }
    });

    /**
     * Callback that receives every broadcast matching the filter given to setBroadCastReceive.
     */
    public interface OnReceiveListener {
        void onReceive(Context context, Intent intent);
    }

    /**
     * Forwards each broadcast to the current onReceiveListener and drops it when none is set.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (onReceiveListener != null)
                onReceiveListener.onReceive(context, intent);
        }
    }

    MyBroadcastReceiver myBroadcastReceiver;
    OnReceiveListener onReceiveListener;

    /**
     * Does nothing when the listener is null; otherwise it creates and registers a new receiver
     * and stores it in myBroadcastReceiver, which onDestroy unregisters.
     */
    protected void setBroadCastReceive(IntentFilter intentFilter, OnReceiveListener onReceiveListener) {
        if (onReceiveListener != null) {
            this.onReceiveListener = onReceiveListener;
            myBroadcastReceiver = new MyBroadcastReceiver();
            registerReceiver(myBroadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built before initView and initData so subclasses can already use mDialog
        // inside them.
        if (mDialog == null) {
            mDialog = new CustomProgressDialog(this, R.style.progress_dialog);
        }
        initView(savedInstanceState);
        initData();
    }

    /**
     * 开启线程
     *
     * @param t1 标记
     * @param t2 参数
     */
    protected void runLoadThread(final int t1, final Object t2) {
        // Each call starts its own thread, so concurrent loads can finish in any order; the tag t1
        // travels with the result so refresh can tell them apart.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = t1;
                // loadData runs here on the background thread; only its returned object reaches
                // refresh, through the Handler's thread.
                msg.obj = loadData(t1, t2);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 异步任务刷新显示视图
     *
     * @param t_1 标记
     * @param arg 结果
     */
    protected void refresh(int t_1, Object arg) {
    }

    /**
     * 异步任务中加载数据到结果对象中
     *
     * @param t_1  标记
     * @param paramObject 参数
     * @return 结果
     */
    protected Object loadData(int t_1, Object paramObject) {
        return null;
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState 保存值
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 返回
     */
    protected void back() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish while the window still exists, so the focused view's token can
        // still be used to close the keyboard.
        hideSoftKeyBoard();
    }

    /**
     * 隐藏软件键盘
     */
    protected void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        // The input service is fetched on first use and cached; onDestroy clears it.
        if (inputMM == null)
            inputMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localView != null && inputMM != null) {
            this.inputMM.hideSoftInputFromWindow(localView.getWindowToken(), 2);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param focusView   点击视图
     * @param reFocusView 重新获取焦点视图
     * @return 是否隐藏
     */
    protected boolean hideKeyboard(View focusView, View reFocusView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only when focusView holds the input method does it move focus to reFocusView, hide the
        // keyboard and return true; otherwise nothing changes and it returns false.
        if (imm.isActive(focusView)) {
            reFocusView.requestFocus();
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the cached input service, the ImmersionBar, a showing dialog and the registered
        // receiver before the framework teardown.
        inputMM = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (myBroadcastReceiver != null)
            unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 解决系统默认在app进行屏幕缩放时仍然对应用进行缩放
     */
    @Override
    public Resources getResources() {
        // Every lookup builds a fresh default Configuration, with font scale 1, and applies it, so
        // text sizes ignore the user's system font setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 状态栏空间显示状况
     *
     * @param view   视图
     * @param isShow 是否显示
     */
    protected void setStatusBarSpaceShow(View view, boolean isShow) {
        // API 19 is the first level that allows translucent status bars; below it the view is left
        // as it is.
        if (Build.VERSION.SDK_INT >= 19) {
            // The placeholder gets the status bar height when shown and 0 when hidden, with a
            // transparent background in both cases.
            if (isShow)
                view.getLayoutParams().height = SystemUtil.getStatusHeight(this);
            else
                view.getLayoutParams().height = 0;
            view.setBackgroundResource(R.color.transparency);
        }
    }
}
