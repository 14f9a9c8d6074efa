// Stand-in for the WeChat SDK's pay response (com.tencent.mm.sdk.modelpay), which no registry
// serves under this package: the answer the WeChat stand-in hands to the app's WXPayEntryActivity.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    /** The type WXPayEntryActivity checks for a pay response. */
    public static final int TYPE = 5;

    @Override
    public int getType() {
        return TYPE;
    }
}
