// Stand-in for the XG push SDK (com.tencent.android.tpush), which no registry serves; the push
// service is not rebuilt. Written from MainTabActivity: registration answers, on the main thread,
// with this installation's device token (made once and kept in the app's preferences), so the
// app's own token binding runs; starting the push service has nothing to connect to.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

    private static final String TAG = "XGPushStub";

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push_stub", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        if (XGPushConfig.debug) {
            Log.d(TAG, "registered, token " + token);
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken, 0);
            }
        });
    }

    public static void startPushService(Context context) {
        if (XGPushConfig.debug) {
            Log.d(TAG, "no push service here; nothing started");
        }
    }
}
