/*
 * Receives WeChat SDK callbacks for payments, logs each response, and turns its result into a
 * toast and a broadcast before closing. onCreate and onNewIntent pass the incoming intent to the
 * IWXAPI handler, which calls onResp with the outcome. The static prePayInfo is prepended to the
 * log and then cleared, so the next response does not carry it.
 */
package com.talrivex.hsbmclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.talrivex.hsbmclient.network.Network;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	public static String prePayInfo = "";
	private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent keeps getIntent current when this activity instance is reused for
		// a later callback.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Builds a line of quoted key and value pairs from the response fields for the app log.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("\"type\":"+resp.getType()+",");
		stringBuffer.append("\"errCode\":"+resp.errCode+",");
		stringBuffer.append("\"errStr\":"+resp.errStr+",");
		stringBuffer.append("\"openId\":"+resp.openId+",");
		stringBuffer.append("\"transaction\":"+resp.transaction+",");
		Network.updateAppLog(prePayInfo+"\n"+stringBuffer.toString());
		prePayInfo = "";
		// 5: WeChat pay response
		if(resp.getType() == 5) {
			// Code 0 broadcasts success, while -4, -2 and any other code broadcast the same error
			// action and differ only in the toast shown, with -2 getting its own message.
			switch (resp.errCode) {
			case 0:
				Toast.makeText(this, "微信支付成功", Toast.LENGTH_SHORT).show();
				sendBroadcast(new Intent(
						"intent_action_hsbmclient_order_pay_success_by_weixin"));
				break;
			case -4:
				Toast.makeText(this, "微信支付失败", Toast.LENGTH_SHORT).show();
				sendBroadcast(new Intent(
						"intent_action_hsbmclient_order_pay_error"));
				break;
			case -2:
				Toast.makeText(this, "你已取消了本次订单的微信支付", Toast.LENGTH_SHORT)
						.show();
				sendBroadcast(new Intent(
						"intent_action_hsbmclient_order_pay_error"));
				break;
			default:
				Toast.makeText(this, "微信支付失败", Toast.LENGTH_SHORT).show();
				sendBroadcast(new Intent(
						"intent_action_hsbmclient_order_pay_error"));
				break;
			}
		} else {
			// Responses of any other type are also reported as a payment error.
			sendBroadcast(new Intent(
					"intent_action_hsbmclient_order_pay_error"));
		}
		// The activity closes after every response, whatever its type or code.
		finish();
	}
}
