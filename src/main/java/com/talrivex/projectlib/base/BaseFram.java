/*
 * Abstract Fragment base that mirrors the activity base. onCreateView stores the host activity as
 * mContext and builds the progress dialog once. It then returns the view from initView and calls
 * initData. runLoadThread and refresh pass background results back through mHandler in the same
 * way. The broadcast receiver is registered on mContext, so setBroadCastReceive only works once
 * onCreateView has run.
 */
package com.talrivex.projectlib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.dialog.CustomProgressDialog;
import com.talrivex.projectlib.util.SystemUtil;

/**
 * @categroy [Fragment 基类]
 */
public abstract class BaseFram extends Fragment {
    protected Context mContext = null;
    protected CustomProgressDialog mDialog = null;
    /**
     * Built when the fragment object is constructed, so refresh runs on that thread's Looper.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            refresh(msg.what, msg.obj);
            return false;
        }
    });

    public interface OnReceiveListener {
        void onReceive(Context context, Intent intent);
    }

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
     * Unlike the activity version, a receiver that is already registered is unregistered before
     * the new one replaces it, so this method keeps at most one active.
     */
    protected void setBroadCastReceive(IntentFilter intentFilter, OnReceiveListener onReceiveListener) {
        if (onReceiveListener != null) {
            this.onReceiveListener = onReceiveListener;
            if (myBroadcastReceiver != null)
                mContext.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = new MyBroadcastReceiver();
            mContext.registerReceiver(myBroadcastReceiver, intentFilter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mContext is assigned only here, so setBroadCastReceive and onDestroy depend on
        // onCreateView having run.
        mContext = getActivity();
        // The null check keeps a single dialog per fragment object even when its view is
        // recreated.
        if (mDialog == null) {
            mDialog = new CustomProgressDialog(mContext, R.style.progress_dialog);
        }
        // initData runs after initView, so it can use the views the subclass has just inflated.
        View view = initView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    /**
     * 开启线程
     *
     * @param t1 标记
     * @param t2 参数
     */
    public void runLoadThread(final int t1, final Object t2) {
        // Same pattern as the activity: loadData runs on a new thread and the result is posted
        // with tag t1 to refresh.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = t1;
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
     * @param inflater 加载器
     * @param container 容器
     * @param savedInstanceState 保存值
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onDestroy() {
        // Dismisses a showing dialog and unregisters the receiver through the same mContext it was
        // registered on.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (myBroadcastReceiver != null)
            mContext.unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * 状态栏空间显示状况
     *
     * @param view   视图
     * @param isShow 是否显示
     */
    protected void setStatusBarSpaceShow(View view, boolean isShow) {
        // Same placeholder sizing as the activity version, with getContext supplying the status
        // bar height.
        if (Build.VERSION.SDK_INT >= 19) {
            if (isShow)
                view.getLayoutParams().height = SystemUtil.getStatusHeight(getContext());
            else
                view.getLayoutParams().height = 0;
            view.setBackgroundResource(R.color.transparency);
        }
    }
}
