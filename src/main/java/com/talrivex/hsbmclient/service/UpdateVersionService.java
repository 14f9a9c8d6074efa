/*
 * Downloads the app's installation package from the URL in the start intent into a fixed folder on
 * external storage. Each start runs its own thread. download streams the response to the file
 * while sendProgress broadcasts each change of whole percentage. A final broadcast with an empty
 * progress and the success flag follows, and then the service stops that start. A failed transfer
 * deletes the partly written file.
 */
package com.talrivex.hsbmclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.util.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包，下载中广播进度（progress），结束时广播空进度和是否成功（is_success）
 */
public class UpdateVersionService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent gives a null url, which makes new URL throw inside download's try, so the
        // start ends as a failure.
        final String url = intent == null ? null : intent.getStringExtra("url");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = download(url);
                sendProgress("", isSuccess);
                // Stopping with this start's id ends the service only if no later start has
                // arrived, so a newer download is not cut short.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private boolean download(String url) {
        File dir = new File(Environment.getExternalStorageDirectory(), Constant.downLoadPath);
        File apk = new File(dir, getResources().getString(R.string.app_name) + ".apk");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            dir.mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(60 * 1000);
            // Any status other than 200 fails the download before the file is opened.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength gives -1 when the length is unknown; total is then not positive and
            // every progress reads 0%.
            long total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            long loaded = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                loaded += len;
                // The product is computed in long so large files cannot overflow it; e.g.
                // 4,096,000 of 8,192,000 bytes gives 50.
                int percent = total > 0 ? (int) (loaded * 100 / total) : 0;
                // Broadcasts only when the whole percentage changes, so at most 101 progress
                // broadcasts go out instead of one per buffer.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // In-progress broadcasts always carry is_success false; only the final one
                    // sent after download can carry true.
                    sendProgress(percent + "%", false);
                }
            }
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            // Removes the partial file so a truncated package does not stay at the target path.
            apk.delete();
            return false;
        } finally {
            HttpUtil.closeQuietly(out);
            HttpUtil.closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void sendProgress(String progress, boolean isSuccess) {
        Intent intent = new Intent(Constant.INTENT_BROADCAST_UPDATE_APK_FINISH);
        intent.putExtra("progress", progress);
        intent.putExtra("is_success", isSuccess);
        sendBroadcast(intent);
    }
}
