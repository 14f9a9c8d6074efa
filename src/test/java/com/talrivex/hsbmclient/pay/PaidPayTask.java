/*
 * A Robolectric shadow of Alipay's PayTask whose payV2 answers at once with resultStatus 9000, for
 * tests that list it in @Config(shadows). Its result JSON carries TRADE_NO and PAID_AT, which the
 * tests then expect in the server's order record.
 */
package com.talrivex.hsbmclient.pay;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** Tests only: the Alipay stand-in answering paid (resultStatus 9000) with trade number TRADE_NO. */
@Implements(PayTask.class)
public class PaidPayTask {

    static final String TRADE_NO = "2024050122001400000001";
    static final String PAID_AT = "2024-05-01 10:00:00";

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"trade_no\":\"" + TRADE_NO + "\",\"timestamp\":\"" + PAID_AT + "\"}}");
        return result;
    }
}
