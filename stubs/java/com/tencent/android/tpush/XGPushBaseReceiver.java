// Stand-in for the XG push SDK's base receiver (com.tencent.android.tpush), which no registry serves;
// the push service is not rebuilt. Written from the app's XGPushReceiver: the push service sends the
// app's package an intent when a push's notification shows (ACTION_PUSH_MESSAGE) or is clicked
// (ACTION_FEEDBACK), carrying the push's custom content (extra "custom_content", a JSON object), and
// this hands the subclass what arrived.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onNotifactionShowedResult(context, new XGPushShowedResult());
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
        }
    }

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);
}
