// Stand-in for the WeChat SDK's pay request (com.tencent.mm.sdk.modelpay), which no registry serves
// under this package. Written from OrderPayActivity, RechargeActivity and RenewalActivity, which
// fill these fields from the server's prepay answer.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
