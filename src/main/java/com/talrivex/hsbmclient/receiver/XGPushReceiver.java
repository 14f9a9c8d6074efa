/*
 * Handles the XG push library's callbacks: each shown notification is announced to the rest of the
 * app by a broadcast, and a tapped notification opens the message detail page for the messageId
 * carried in its custom content.
 */
package com.talrivex.hsbmclient.receiver;

import android.content.Context;
import android.content.Intent;

import com.talrivex.hsbmclient.activity.MessageDetailActivity;
import com.talrivex.hsbmclient.config.Constant;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送接收：收到消息时广播给我的页面和消息盒子刷新，点击通知打开推送所带messageId的消息
 */
public class XGPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        context.sendBroadcast(new Intent(Constant.INTENT_BROADCAST_XG_PUSH_MSG_RECEIVE_SUCCESS));
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        try {
            Intent intent = new Intent(context, MessageDetailActivity.class);
            // The custom content must be a JSON object with a string messageId; if it is not, the
            // JSONException is caught and no page opens.
            intent.putExtra("messageId", new JSONObject(message.getCustomContent()).getString("messageId"));
            // A receiver's context is not an activity, so the new-task flag is needed to start an
            // activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
