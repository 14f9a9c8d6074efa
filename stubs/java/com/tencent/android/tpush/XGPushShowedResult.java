// Stand-in for the XG push SDK's shown-notification result (com.tencent.android.tpush), which no
// registry serves: a push whose notification the push service showed. The app reads nothing of it.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
