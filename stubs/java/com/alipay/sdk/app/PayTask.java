// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). The served SDK waits for the Alipay
// app or its web page, which no host here has, so this stand-in answers every payment as not paid.
// Written from OrderPayActivity, RechargeActivity and RenewalActivity: they read the result map's
// "resultStatus" (only "9000" counts as paid), "memo" (shown to the user) and "result".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "本机没有支付宝，未支付");
        result.put("result", "");
        return result;
    }
}
