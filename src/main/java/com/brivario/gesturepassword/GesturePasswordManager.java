/*
 * Keeps a per-token gesture password and its settings in the app's private SharedPreferences, and
 * decides when to show the gesture lock screen as the app comes back to the foreground. Each
 * stored value sits under a key made by hashing the token id with a fixed suffix, so saving,
 * verifying, checking and clearing the gesture, plus the show-path and attempt-limit settings, all
 * derive the same keys for one token. startWatch hooks activity lifecycle callbacks and a
 * screen-off receiver, and together they flip the shared static isForegroundForGesture flag:
 * resuming an ISecurityGesture screen while the flag is false shows the lock, and leaving the
 * foreground resets the flag.
 */
package com.brivario.gesturepassword;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

public class GesturePasswordManager {

    /**
     * The private constructor means getInstance is the only way to obtain the manager.
     */
    private GesturePasswordManager() {}

    /**
     * Target length of the plaintext that saveGesturePassword encrypts: HEADER, the gesture and
     * random padding together fill it up to this many characters. Being public and non-final,
     * changing it only alters newly saved values, and verification checks just the prefix, so
     * older values still verify.
     */
    public static int PASSWORD_LENGTH = 64;
    /**
     * Fixed marker placed before the gesture both in the key material and in the plaintext;
     * verifyGesturePassword accepts a decrypted value only if it starts with HEADER followed by
     * the entered gesture.
     */
    public static final String HEADER = "SAYDUIBQJMI";
    /**
     * Suffix appended to the token id before hashing to form the preference key of the stored
     * gesture value; the show-path and attempt-limit suffixes below form separate keys for the
     * same token.
     */
    public static final String GESTURE_PASSWORD_LOCAL_KEY = "_gesture_password";
    public static final String GESTURE_PASSWORD_SHOW_PATH_LOCAL_KEY = "_show_path_gesture_password";
    /**
     * 系统默认手势密码登录提交尝试次数
     */
    public static final int GESTURE_PASSWORD_VERIFY_TIMES_DEFAULT = 5;
    /**
     * 存储手势密码登录总尝试次数
     */
    public static final String GESTURE_PASSWORD_VERIFY_TIMES_LOCAL_KEY = "_verify_times_gesture_password";
    public static final String TOKEN_LOCAL_KEY = "token_id";


    /**
     * Lazily created singleton, read once without locking and checked again inside the class lock
     * before creating, so concurrent first calls build one instance.
     */
    static GesturePasswordManager instance;

    public static GesturePasswordManager getInstance() {
        if (instance == null) {
            synchronized (GesturePasswordManager.class) {
                if (instance == null) {
                    instance = new GesturePasswordManager();
                }
            }
        }
        return instance;
    }
    /**
     * Shared gate for the lock screen: while it is true, resuming a protected activity does not
     * show the gesture screen. It is set when a prompt is shown and when the app leaves the
     * foreground from an INotAgainSecurityGesture screen, and cleared when the app leaves from any
     * other screen or, under the receiver's rules, when the screen turns off.
     */
    private static boolean isForegroundForGesture = false;

    /**
     * Tracks whether the screen-off receiver is registered, so it is registered only when a prompt
     * is triggered and unregistered only when the app leaves the foreground.
     */
    private static boolean isRegisterReceiver = false;

    /**
     * Last resumed activity, read by the screen-off receiver to decide whether the next resume
     * should prompt.
     */
    private Activity mCurActivity;

    /**
     * Must be called with the Application before any prompting can happen, because the lifecycle
     * callbacks registered here drive the lock screen. The receiver and filter are created once
     * per call and captured by the callbacks, so the same receiver object is registered and
     * unregistered each time.
     */
    public void startWatch(final Application app) {
        final IntentFilter filter = new IntentFilter();
        // 监听黑屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // 黑屏
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // INotAgainSecurityGesture extends INotSecurityGesture, so it has to be tested
                    // first; leaving the flag true means turning the screen back on does not
                    // re-prompt while that screen is showing.
                    if (mCurActivity != null && mCurActivity instanceof INotAgainSecurityGesture) {
                        isForegroundForGesture = true;
                    } else if (mCurActivity != null && mCurActivity instanceof INotSecurityGesture) {
                        // An INotSecurityGesture screen clears the flag, so the next resume of a
                        // protected activity prompts again.
                        isForegroundForGesture = false;
                    } else if (context != null && context instanceof ISecurityGesture) {
                        ((ISecurityGesture) context).showGesturePasswordActivity();
                    } else {
                        isForegroundForGesture = false;
                    }
                }

            }
        };

            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityStopped(Activity activity) {
                    // Only counts when isAppOnForeground reports the app out of the foreground; a
                    // stop reported while the app is still in front leaves the flag and the
                    // receiver untouched.
                    if (!isAppOnForeground(activity)) {
                        // Leaving from an INotAgainSecurityGesture screen keeps the flag true so
                        // coming back does not prompt; leaving from any other screen clears it, so
                        // the next resume of a protected activity shows the lock.
                        if (activity != null && activity instanceof INotAgainSecurityGesture) {
                            isForegroundForGesture = true;
                        } else {
                            isForegroundForGesture = false;
                        }
                        if (isRegisterReceiver) {
                            try {
                                // Unregistering a receiver that is not registered throws, so the
                                // flag guards the call and any exception is swallowed, leaving
                                // isRegisterReceiver unchanged.
                                app.unregisterReceiver(mBatInfoReceiver);
                                isRegisterReceiver = false;
                            } catch (Exception e) {

                            }
                        }
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity != null) {
                        // Recorded for every resumed activity, including INotSecurityGesture ones,
                        // so the screen-off receiver sees the screen that is currently showing.
                        mCurActivity = activity;
                        // INotSecurityGesture screens, INotAgainSecurityGesture ones included,
                        // never prompt, even if the activity or its Application also implements
                        // ISecurityGesture, because this branch is tested first.
                        if (activity instanceof INotSecurityGesture) {
                        } else if (activity instanceof ISecurityGesture) {
                            // The flag is set before the lock is shown, so further resumes do not
                            // prompt again until leaving the foreground or a screen-off clears it.
                            if (!isForegroundForGesture) {
                                isForegroundForGesture = true;
                                if (!isRegisterReceiver) {
                                    try {
                                        // The screen-off receiver is registered only once a prompt
                                        // has been triggered in this foreground session.
                                        app.registerReceiver(mBatInfoReceiver, filter);
                                        isRegisterReceiver = true;
                                    } catch (Exception e) {

                                    }
                                }
                                ((ISecurityGesture) activity).showGesturePasswordActivity();
                            }
                        } else if (activity.getApplication() != null && activity.getApplication() instanceof ISecurityGesture) {
                            // Same steps when only the Application implements ISecurityGesture:
                            // every activity not marked INotSecurityGesture is then protected, and
                            // the Application shows the lock.
                            if (!isForegroundForGesture) {
                                isForegroundForGesture = true;
                                if (!isRegisterReceiver) {
                                    try {
                                        app.registerReceiver(mBatInfoReceiver, filter);
                                        isRegisterReceiver = true;
                                    } catch (Exception e) {

                                    }
                                }
                                ((ISecurityGesture) activity.getApplication()).showGesturePasswordActivity();
                            }
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }
            });

    }


    /**
     * 保存手势密码，并自动加密
     *
     * @param context
     * @param gesturePassword
     */
    public void saveGesturePassword(Context context, String tokenId, String gesturePassword) {
        // Values go to the preferences file named after the package, the same file every other
        // method here reads.
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The device identifier is part of the key material, so a saved value verifies only while
        // Util.getDeviceIMEI returns the same identifier.
        String sn = Util.getDeviceIMEI(context);
        StringBuilder sb = new StringBuilder(HEADER);
        sb.append(gesturePassword);
        // Pads the plaintext with random characters up to PASSWORD_LENGTH. Example: HEADER has 11
        // characters, so a 7-character gesture gives 18, and 46 random characters are appended to
        // reach 64; a gesture of 53 or more characters gets no padding.
        if (sb.length() < PASSWORD_LENGTH) {
            String padding = Util.getRandomString(PASSWORD_LENGTH - sb.length());
            sb.append(padding);
        }
        String encryptGesturePassword = null;
        try {
            // Encrypts HEADER + gesture + padding using key material built from device identifier
            // + HEADER + gesture; verifyGesturePassword rebuilds that key from the entered gesture
            // and checks the decrypted prefix.
            encryptGesturePassword = AESUtil.encrypt(sn + HEADER + gesturePassword, sb.toString());
        } catch (Exception e) {
            //若产生异常，则用md5替代加密
            encryptGesturePassword = Md5Generator.generate(sn + HEADER + gesturePassword);
        }

        // The preference key is the hash of token id plus suffix, capped at 64 characters;
        // verifyGesturePassword, isSetGesturePassword and clearGesturePassword compute it the same
        // way and must stay in step.
        String gesturePasswordLocalKey = Md5Generator.generate(tokenId + GESTURE_PASSWORD_LOCAL_KEY);
        if (gesturePasswordLocalKey.length() > 64) {
            gesturePasswordLocalKey = gesturePasswordLocalKey.substring(0, 64);
        }
        // commit writes synchronously, so a following isSetGesturePassword or
        // verifyGesturePassword call sees the new value.
        sp.edit().putString(gesturePasswordLocalKey, encryptGesturePassword).commit();
    }

    /**
     * 验证手势密码
     *
     * @param context
     * @param gesturePassword
     * @return
     */
    public boolean verifyGesturePassword(Context context, String tokenId, String gesturePassword) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        boolean isPass = false;
        String gesturePasswordLocalKey = Md5Generator.generate(tokenId + GESTURE_PASSWORD_LOCAL_KEY);
        if (gesturePasswordLocalKey.length() > 64) {
            gesturePasswordLocalKey = gesturePasswordLocalKey.substring(0, 64);
        }
        // A missing or empty value means no gesture is set, and verification fails without reading
        // the device identifier.
        String encryptGesturePassword = sp.getString(gesturePasswordLocalKey, "");
        if (!TextUtils.isEmpty(encryptGesturePassword)) {
            String sn = Util.getDeviceIMEI(context);
            // First accepts a value written by the MD5 fallback in saveGesturePassword, by hashing
            // the same device identifier + HEADER + gesture string.
            String newEncryptGesturePassword = Md5Generator.generate(sn + HEADER + gesturePassword);
            if (newEncryptGesturePassword.equals(encryptGesturePassword)) {
                isPass = true;
            } else {
                try {
                    // Otherwise decrypts with key material rebuilt from the entered gesture. A
                    // wrong gesture gives a different key, so decryption either throws, which is
                    // swallowed as a failure, or yields text that does not begin with HEADER plus
                    // the entered gesture. The random padding after that prefix is ignored.
                    String preGesturePassword = AESUtil.decrypt(sn + HEADER + gesturePassword, encryptGesturePassword);
                    if (!TextUtils.isEmpty(preGesturePassword) && preGesturePassword.startsWith(HEADER + gesturePassword)) {
                        isPass = true;
                    }
                } catch (Exception e) {
                }
            }

        }
        return isPass;
    }

    /**
     * 判断app是否在前台
     *
     * @param context
     * @return
     */
    public boolean isAppOnForeground(Activity context) {
        // Scans running processes for one whose name equals the package name and whose importance
        // is foreground; a null activity or a null process list counts as background.
        if (context == null)
            return false;
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否设置过手势密码
     *
     * @param context
     * @return
     */
    public boolean isSetGesturePassword(Context context, String tokenId) {
        // A value cleared by clearGesturePassword is an empty string, which counts as not set, the
        // same as a missing key.
        boolean isSet = false;
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String gesturePasswordLocalKey = Md5Generator.generate(tokenId + GESTURE_PASSWORD_LOCAL_KEY);
        if (gesturePasswordLocalKey.length() > 64) {
            gesturePasswordLocalKey = gesturePasswordLocalKey.substring(0, 64);
        }
        String encryptGesturePassword = sp.getString(gesturePasswordLocalKey, "");
        if (!TextUtils.isEmpty(encryptGesturePassword)) {
            isSet = true;
        }
        return isSet;
    }

    /**
     * 删除手势密码
     *
     * @param context
     */
    public void clearGesturePassword(Context context, String tokenId) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String gesturePasswordLocalKey = Md5Generator.generate(tokenId + GESTURE_PASSWORD_LOCAL_KEY);
        if (gesturePasswordLocalKey.length() > 64) {
            gesturePasswordLocalKey = gesturePasswordLocalKey.substring(0, 64);
        }
        // Stores an empty string rather than removing the key; isSetGesturePassword and
        // verifyGesturePassword both treat empty as absent.
        sp.edit().putString(gesturePasswordLocalKey, "").commit();
        setGesturePasswordShowPath(context, tokenId, true);//初始化普通用户为显示轨迹
    }

    /**
     * 设置普通用户手势密码设置的是显示划动轨迹，还是不显示（安全手势不需要设置初始显示 ）
     *
     * @param context
     */
    public void setGesturePasswordShowPath(Context context, String tokenId, boolean isShowPath) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String showPathGesturePasswordLocalKey = Md5Generator.generate(tokenId + GESTURE_PASSWORD_SHOW_PATH_LOCAL_KEY);
        if (showPathGesturePasswordLocalKey.length() > 64) {
            showPathGesturePasswordLocalKey = showPathGesturePasswordLocalKey.substring(0, 64);
        }
        sp.edit().putBoolean(showPathGesturePasswordLocalKey, isShowPath).commit();
    }

    /**
     * 获取普通用户手势密码设置的是显示划动轨迹，还是不显示
     *
     * @param context
     * @param tokenId
     * @return
     */
    public boolean getGesturePasswordShowPath(Context context, String tokenId) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String showPathGesturePasswordLocalKey = Md5Generator.generate(tokenId + GESTURE_PASSWORD_SHOW_PATH_LOCAL_KEY);
        if (showPathGesturePasswordLocalKey.length() > 64) {
            showPathGesturePasswordLocalKey = showPathGesturePasswordLocalKey.substring(0, 64);
        }
        boolean isShowPath = sp.getBoolean(showPathGesturePasswordLocalKey, true);//初始化普通用户默认显示轨迹，但不保存
        return isShowPath;
    }


    /**
     * 设置手势密码最大验证次数
     *
     * @param context
     * @param tokenId
     */
    public void setGesturePasswordVerifyTimes(Context context, String tokenId, int verifyTimes) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String verifyTimesGesturePasswordLocalKey = Md5Generator.generate(tokenId + GESTURE_PASSWORD_VERIFY_TIMES_LOCAL_KEY);
        if (verifyTimesGesturePasswordLocalKey.length() > 64) {
            verifyTimesGesturePasswordLocalKey = verifyTimesGesturePasswordLocalKey.substring(0, 64);
        }
        sp.edit().putInt(verifyTimesGesturePasswordLocalKey, verifyTimes).commit();
    }

    /**
     * 获取手势密码最大验证次数
     *
     * @param context
     * @param tokenId
     * @return
     */
    public int getGesturePasswordVerifyTimes(Context context, String tokenId) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String verifyTimesGesturePasswordLocalKey = Md5Generator.generate(tokenId + GESTURE_PASSWORD_VERIFY_TIMES_LOCAL_KEY);
        if (verifyTimesGesturePasswordLocalKey.length() > 64) {
            verifyTimesGesturePasswordLocalKey = verifyTimesGesturePasswordLocalKey.substring(0, 64);
        }
        // Falls back to GESTURE_PASSWORD_VERIFY_TIMES_DEFAULT, 5, when no limit has been saved for
        // this token; this class only stores and reads the value.
        int verifyTimes = sp.getInt(verifyTimesGesturePasswordLocalKey, GESTURE_PASSWORD_VERIFY_TIMES_DEFAULT);
        return verifyTimes;
    }
}
