// Stand-in for the XG push SDK's notification-click result (com.tencent.android.tpush), which no
// registry serves: the custom content of the push whose notification was clicked.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final String customContent;

    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
