/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), which no registry serves under this package.
 * Written from the project's callers: it lays the activity out under a transparent status bar,
 * optionally with dark status bar text and a transparent navigation bar, through the window's
 * flags and system UI visibility.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private Activity activity;
    private boolean darkFont;
    private float statusBarAlpha;
    private boolean transparentNavigation;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Dark status bar text. Where the system cannot draw dark text (before Android 6), the status
     * bar is instead tinted black at the given alpha, so light text stays readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.statusBarAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        this.transparentNavigation = true;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int statusBarColor = Color.TRANSPARENT;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= 23) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                statusBarColor = Color.argb(Math.round(statusBarAlpha * 255), 0, 0, 0);
            }
        }
        window.setStatusBarColor(statusBarColor);
        if (transparentNavigation) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Lets go of the activity; called from its onDestroy. */
    public void destroy() {
        activity = null;
    }
}
