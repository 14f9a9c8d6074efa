// Stand-in for the XG push SDK's callback (com.tencent.android.tpush), which no registry serves.
// Implemented by MainTabActivity, which takes onSuccess's data as the device token.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
