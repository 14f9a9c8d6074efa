// Stand-in for the XG push SDK's settings (com.tencent.android.tpush), which no registry serves.
// Written from MainTabActivity: debug on makes the push stand-in log what it does.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
