package com.talrivex.projectlib.base;

import android.os.Bundle;
import android.os.Looper;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.projectlib.config.BaseAppconfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppconfig.class)
public class BaseActivityTest {

    /** A screen as the app writes them: it loads on a worker and shows the result in refresh. */
    public static class LoadingScreen extends BaseActivity {
        final List<String> refreshed = new ArrayList<>();

        @Override
        protected void initView(Bundle savedInstanceState) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }

        @Override
        protected void initData() {
            mDialog.show();
            runLoadThread(1001, "goods");
        }

        @Override
        protected Object loadData(int what, Object param) {
            return (Looper.myLooper() == Looper.getMainLooper() ? "main " : "worker ") + param;
        }

        @Override
        protected void refresh(int what, Object result) {
            mDialog.dismiss();
            refreshed.add(what + " " + result + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
        }
    }

    @Test
    public void loadRunsOnAWorkerAndRefreshOnTheMainThread() throws Exception {
        ActivityController<LoadingScreen> controller = Robolectric.buildActivity(LoadingScreen.class).setup();
        LoadingScreen screen = controller.get();
        for (int i = 0; i < 100 && screen.refreshed.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList("1001 worker goods on main"), screen.refreshed);
        assertFalse(screen.mDialog.isShowing());
        screen.mDialog.show();
        controller.destroy();
        assertFalse(screen.mDialog.isShowing());
    }
}
