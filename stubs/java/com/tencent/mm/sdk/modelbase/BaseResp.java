// Stand-in for the WeChat SDK's response base class (com.tencent.mm.sdk.modelbase), which no
// registry serves under this package. Written from WXPayEntryActivity.onResp, which reads the type
// (5: pay) and these fields; errCode 0 means paid.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String openId;
    public String transaction;

    public abstract int getType();
}
