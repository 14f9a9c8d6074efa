// Stand-in for the WeChat SDK's request base class (com.tencent.mm.sdk.modelbase), which no
// registry serves under this package. The app sends only PayReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
