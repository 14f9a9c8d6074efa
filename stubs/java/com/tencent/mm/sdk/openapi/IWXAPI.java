// Stand-in for the WeChat SDK's API (com.tencent.mm.sdk.openapi), which no registry serves under
// this package. Written from the pay screens (sendReq) and WXPayEntryActivity (handleIntent).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
