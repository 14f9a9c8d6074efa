package com.talrivex.projectlib.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions, asked for by request code: 1 contacts, 5 location, 7 camera and storage
 * (taking and picking pictures).
 */
public class PermissionUtils {

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode, String msg);

        void onPermissionDeny(int requestCode, String msg);
    }

    private static String[] getPermissions(int requestCode) {
        switch (requestCode) {
            case 1:
                return new String[]{Manifest.permission.READ_CONTACTS};
            case 5:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case 7:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                throw new IllegalArgumentException("unknown permission request code " + requestCode);
        }
    }

    /** True when every permission of the request code is granted. */
    public static boolean checkPermission(Activity activity, int requestCode) {
        for (String permission : getPermissions(requestCode)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports a grant at once when the permissions are held; otherwise asks the user, and the
     * activity's onRequestPermissionsResult hands the answer to requestPermissionsResult.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        if (checkPermission(activity, requestCode)) {
            grant.onPermissionGranted(requestCode, "granted");
        } else {
            ActivityCompat.requestPermissions(activity, getPermissions(requestCode), requestCode);
        }
    }

    /**
     * Reports the user's answer to grant (which may be null). When a permission was refused for
     * good (the system will not ask again), the app's settings page is opened instead, for result
     * under the same request code, so the activity can check again when the user comes back.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionGrant grant) {
        boolean granted = grantResults.length > 0;
        boolean askAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                askAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (granted) {
            if (grant != null) {
                grant.onPermissionGranted(requestCode, "granted");
            }
        } else if (grantResults.length > 0 && !askAgain) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, requestCode);
        } else if (grant != null) {
            grant.onPermissionDeny(requestCode, "denied");
        }
    }

    /**
     * True when the app op (e.g. "android:read_contacts") is allowed for this app; opCode is the
     * same operation's number, which this platform's string form does not need.
     */
    public static boolean getAppOps(Context context, String op, int opCode) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(op, android.os.Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
