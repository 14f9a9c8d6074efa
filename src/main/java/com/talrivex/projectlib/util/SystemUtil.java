package com.talrivex.projectlib.util;

import android.content.Context;

public class SystemUtil {

    /** Height of the status bar in px, 0 when the system does not define it. */
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
