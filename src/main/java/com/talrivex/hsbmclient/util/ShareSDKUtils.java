/*
 * Checks whether the QQ app is installed at version 4.6 or higher.
 */
package com.talrivex.hsbmclient.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 分享相关检查
 */
public class ShareSDKUtils {

    /**
     * 是否安装了4.6及以上版本的QQ客户端
     */
    public static boolean isValid(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            String[] version = info.versionName.split("\\.");
            int major = Integer.parseInt(version[0]);
            // "4.5.2" gives major 4 and minor 5, so false; "5.0" gives true. A missing package or
            // a non-numeric part ends in the catch and returns false.
            int minor = version.length > 1 ? Integer.parseInt(version[1]) : 0;
            return major > 4 || (major == 4 && minor >= 6);
        } catch (Exception e) {
            return false;
        }
    }
}
