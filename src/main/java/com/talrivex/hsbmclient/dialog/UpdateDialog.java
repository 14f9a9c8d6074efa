/*
 * A non-cancellable update prompt that either sends the user to a link in a browser or starts
 * UpdateVersionService to download the new package, then turns its OK button into an install
 * action. The constructor registers a broadcast receiver for the service's progress/finish action,
 * and the owner must call onDestroy to unregister it, since Dialog has no such callback.
 * showDialog opens the dialog and fills in the title, the text and whether cancel is offered, and
 * onClick handles both buttons. The receiver updates the OK button's label and enabled state as
 * broadcasts arrive. After a successful download it replaces OK's click listener with one that
 * launches the package installer.
 */
package com.talrivex.hsbmclient.dialog;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.service.UpdateVersionService;
import com.talrivex.projectlib.util.DensityUtil;

import java.io.File;
import java.util.List;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    
    private Context mContext = null;
    
    /**
     * Told when the user cancels or when a download has been started.
     */
    private UpdateDialogListener mClickListener = null;
    
    private TextView tv_title = null;
    
    private TextView tv_content = null;
    
    private Button btn_cancel = null;
    
    private Button btn_ok = null;
    private View vLineV = null;

    /**
     * When true, OK opens the link in a browser chooser instead of downloading.
     */
    private boolean isJumpToWebBrowse;

    public void setJumpToWebBrowse(boolean jumpToWebBrowse){
        isJumpToWebBrowse = jumpToWebBrowse;
    }
    
    /**
     * Download or web address from the last showDialog call, used by onClick.
     */
    private String link = "";

    public UpdateDialog(Context context, UpdateDialogListener listener) {
        super(context, R.style.progress_dialog);
        mContext = context;
        mClickListener = listener;

        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_filter_string_hsbmclient_update_apk_finish");
        // Registered on the passed context for the dialog's whole life; onDestroy must be called
        // to undo it.
        mContext.registerReceiver(mReceiver, filter);

    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        vLineV = findViewById(R.id.vLineV);

        //获取屏幕尺寸
        WindowManager wm = (WindowManager) this.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Width is the screen width minus 60dp; outside taps and back do not close the dialog, so
        // the buttons are the only way out.
        getWindow().getAttributes().width = dm.widthPixels - DensityUtil.dip2px(getContext(),60);
        getWindow().getAttributes().dimAmount = (float) 0.3;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    
    public void showDialog(String info, String isForced,String link, String title) {
        // show() comes first so that onCreate has inflated the views before they are filled.
        show();
        this.link = link;

        if (tv_title != null) {
            tv_title.setText(title);
        }
        if (tv_content != null) {
            tv_content.setText(info);
        }
        // isForced must be non-null; "true" in any letter case hides cancel and its divider,
        // forcing the user through OK.
        if (isForced.equalsIgnoreCase("true")) {
            if (btn_cancel != null) {
                vLineV.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
            }
        } else {
            if (btn_cancel != null) {
                vLineV.setVisibility(View.VISIBLE);
                btn_cancel.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isServiceRunning() {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are checked, matched by a full class name built from
        // the package name.
        List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(30);
        if (serviceList != null && serviceList.size() > 0) {
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).service.getClassName().equals(mContext.getPackageName() + ".service.UpdateVersionService")) {
                    isRunning = true;
                    break;
                }
            }
        }
        return isRunning;
    }
    
    private Intent updateIntent = null;
    /**
     * Not a Dialog lifecycle method; the owner must call it exactly once, since unregistering a
     * receiver that is not registered throws.
     */
    public void onDestroy() {
        if(mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null) {
                String action = intent.getAction();
                if ("intent_filter_string_hsbmclient_update_apk_finish".equals(action)) {

                    if (btn_ok != null) {
                        // A non-empty progress means the download is still running and only the
                        // label changes; an empty one means it ended, with is_success telling how.
                        String progress = intent.getStringExtra("progress");
                        boolean isSuccess = intent.getBooleanExtra("is_success",false);
                        if (TextUtils.isEmpty(progress)) {
                            // Re-enables OK, which onClick disabled when the download began.
                            btn_ok.setEnabled(true);
                            if (isSuccess) {
                                btn_ok.setText("安装");
                                // After success, OK no longer goes to this dialog's onClick; it
                                // opens the downloaded package in the installer.
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent it = new Intent(Intent.ACTION_VIEW);
                                        try {
                                            // Expected download location: <external
                                            // storage>/hsbmclient/download/<app name>.apk.
                                            File file = new File(new File(Environment.getExternalStorageDirectory(),
                                                    "/" + "hsbmclient/download/").getPath(), mContext.getResources().getString(R.string.app_name) + ".apk");
                                            Uri uri;
                                            // NEW_TASK is set because mContext may not be an
                                            // Activity.
                                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                                                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            } else {
                                                uri = Uri.fromFile(file);
                                            }
                                            it.setDataAndType(uri, "application/vnd.android.package-archive");
                                            mContext.startActivity(it);
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } else {
                                // A failed download resets the label; the original click handler
                                // is still attached, so OK can be pressed to try again.
                                btn_ok.setText("更新");
                            }
                        } else {
                            btn_ok.setText("已下载" + progress);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                this.cancel();
                if (mClickListener != null) {
                    mClickListener.onCancel();
                }
                break;
            case R.id.btn_ok:
                // Disabled at once to stop repeated taps while the action starts.
                btn_ok.setEnabled(false);
                if (isJumpToWebBrowse){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(link);
                    intent.setData(content_url);
                    // Opens the chooser only when some app can handle the link; the button is
                    // re-enabled either way.
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }
                    btn_ok.setEnabled(true);
                    return;
                }

                // If the service is already running, the tap does nothing and OK stays disabled
                // until a broadcast re-enables it.
                if (!isServiceRunning()) {
                    updateIntent = new Intent(mContext, UpdateVersionService.class);
                    // The link is passed to the service as the "url" extra.
                    updateIntent.putExtra("url",link);
                    mContext.startService(updateIntent);
                    btn_ok.setText("开始下载...");
                    if (mClickListener != null) {
                        mClickListener.onOk();
                    }
                }
                break;
        }
    }
    
    public interface UpdateDialogListener {
        public void onOk();
        
        public void onCancel();
    }
}
