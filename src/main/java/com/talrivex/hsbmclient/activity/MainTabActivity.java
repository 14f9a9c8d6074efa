/*
 * Builds the app's three-tab home screen, starts push-token setup and fetches the welcome image
 * URL, then tracks tab selection, back-press exit and the index fragment's location-permission
 * flow. initView must run before initData, since initData wires the fragments, adapter and tab
 * strip into the views found there. Requests are started with runLoadThread under ids 1111 (bind
 * push token) and 1112 (welcome image). The same ids pick the case in loadData, which calls
 * Network, and in refresh, which updates Preferences. GetPermission and
 * getIndexFragmentLocationPermission share isFrom and denyLocationTimes, so the permission request
 * is made only until it has been denied once.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.fragment.IndexFragment;
import com.talrivex.hsbmclient.fragment.MineFragment;
import com.talrivex.hsbmclient.fragment.OrderParentFragment;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.PagerSlidingTabStrip;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.PermissionUtils;
import com.talrivex.projectlib.util.Preferences;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends BaseActivity {

    private PagerSlidingTabStrip mTabs = null;
    private List<Fragment> mFramentList = null;
    private ViewPager mViewPager = null;
    /**
     * Time of the last back press that showed the exit toast. At 0, the first press always shows
     * the toast.
     */
    private long mExitTime = 0;
    /**
     * Last page the user was allowed onto; the orders tab uses it to snap back when no user is
     * logged in.
     */
    private int mCurrentPage = 0;
    /**
     * Kept separately from mFramentList so the permission callbacks can call startLocation on it.
     */
    private IndexFragment indexFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        mImmersionBar = ImmersionBar.with(MainTabActivity.this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
    }

    @Override
    protected void initData() {
        indexFragment = new IndexFragment();

        // The order of this list must match the titles and icon arrays in MyPagerAdapter, because
        // getItem indexes it by the pager position.
        mFramentList = new ArrayList<Fragment>();
        mFramentList.add(indexFragment);
        mFramentList.add(new OrderParentFragment());
        mFramentList.add(new MineFragment());
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        mTabs.setViewPager(mViewPager);
        setTabsValue();
        // With three pages and a limit of 2, the ViewPager keeps every fragment alive, whichever
        // tab is showing.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        // 开启信鸽调试日志
        XGPushConfig.enableDebug(this, true);
        // 获取信鸽token
        Preferences preferences = new Preferences(MainTabActivity.this);
        // Push setup has three paths. With no stored token, the app registers and binds the new
        // token. With a stored token already bound, it only starts the push service. With a stored
        // token that is not yet bound, it retries the bind. Binding therefore repeats on each
        // launch until refresh records success for 1111.
        if (TextUtils.isEmpty(preferences.getXGToken())) {
            XGPushManager.registerPush(getApplicationContext(),
                    new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            Log.w("TPush", "+++ register push sucess. token:" + data + "flag" + flag);
                            // The callback's data is cast to String as the token. The token is
                            // saved before the bind request, so a failed bind still leaves a token
                            // for the retry path.
                            String xgToken = (String) data;
                            Preferences preferences = new Preferences(MainTabActivity.this);
                            preferences.setXGToken(xgToken);
                            runLoadThread(1111, xgToken);
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            Log.w("TPush", "+++ register push fail. token:" + data
                                    + ", errCode:" + errCode + ",msg:" + msg);
                        }
                    });
        } else {
            Log.w("TPush", "alread have. token:" + preferences.getXGToken());
            if (new Preferences(MainTabActivity.this).isBindedXGToken()) {
                XGPushManager.startPushService(this);
            } else {
                String xgToken = new Preferences(MainTabActivity.this).getXGToken();
                runLoadThread(1111, xgToken);
            }
        }
        // Runs on every launch, whatever the push path did.
        runLoadThread(1112, "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both fields are null until initData has run.
        if (null != mFramentList && null != mViewPager) {
            // A missing extra means the first tab. Out-of-range values are clamped: -3 becomes 0,
            // and 7 becomes 2 with three fragments.
            int position = intent.getIntExtra("position", 0);
            if (position < 0) {
                position = 0;
            }
            if (position >= mFramentList.size()) {
                position = mFramentList.size() - 1;
            }
            mViewPager.setCurrentItem(position);
        }
    }

    private void setTabsValue() {
        // 底部标签栏字体颜色
        mTabs.setTextColor(getResources().getColor(R.color.cl_text_gray));
        // 底部标签栏被选中时字体的颜色
        mTabs.setSelectedTextColor(getResources().getColor(R.color.black));
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

                switch (arg0) {
                    case 0: // 首页
                        mCurrentPage = arg0;
                        break;
                    case 1: // 订单
                        // Opening the orders tab needs a login. Otherwise the pager goes back to
                        // the last allowed page and the login screen opens.
                        if (!UserTokenUtil.isLogin(MainTabActivity.this)) {
                            UserTokenUtil
                                    .gotoLoginPage(MainTabActivity.this);
                            mViewPager.setCurrentItem(mCurrentPage);
                        } else {
                            mCurrentPage = arg0;
                        }
                        break;
                    case 2:
                        mCurrentPage = arg0;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Tab titles and both icon arrays share one index with mFramentList. getCount uses
     * titles.length, so all four must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTextTabProvider {
        private final String[] titles = { "首页", "订单", "我的" };
        private final int[] iconId = { R.drawable.img_foot_0, R.drawable.img_foot_1, R.drawable.img_foot_2 };
        private final int[] iconSelectedId = { R.drawable.img_foot_0_press, R.drawable.img_foot_1_press, R.drawable.img_foot_2_press };

        @Override
        public int getCount() {
            return titles.length;
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating a new one, so indexFragment stays
            // the object the pager shows.
            return mFramentList.get(position);
        }

        @Override
        public int getPageIconResId(int index) {
            return iconId[index];
        }

        @Override
        public int getPageSelectedIconResId(int index) {
            return iconSelectedId[index];
        }

    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. For example, a press at 10000 ms shows the toast,
        // a press at 11500 ms exits, and a press at 12500 ms would show the toast again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(MainTabActivity.this,
                    "再按一次退出" + getResources().getString(R.string.app_name),
                    Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Routes the system permission result to getPermission through PermissionUtils.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, getPermission);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 5 also comes back from the system settings page. The permission is
            // checked again there, and the result goes to the matching GetPermission callback.
            case 5:
                if (getPermission != null) {
                    if (PermissionUtils.checkPermission(MainTabActivity.this, requestCode)) {
                        getPermission.onPermissionGranted(requestCode, "form app systemSetPage");
                    } else {
                        getPermission.onPermissionDeny(requestCode, "form app systemSetPage");
                    }
                }
                break;
        }
    }

    private GetPermission getPermission = new GetPermission();

    /**
     * Receives grant and deny callbacks for request code 5. isFrom is 1 only after
     * getIndexFragmentLocationPermission has run. Only then do the callbacks start location in the
     * index fragment.
     */
    private class GetPermission implements PermissionUtils.PermissionGrant {

        private int isFrom = 0;
        private int denyLocationTimes = 0;

        @Override
        public void onPermissionGranted(int requestCode, String msg) {
            switch (requestCode) {
                case 5:
                    if (isFrom == 1 && indexFragment != null) {

                        indexFragment.startLocation(0);
                    }

                    break;

            }
        }

        @Override
        public void onPermissionDeny(int requestCode, String msg) {
            switch (requestCode) {
                case 5:
                    if (isFrom == 1 && indexFragment != null) {

                        // Location is started on denial as well, so the index fragment always gets
                        // a startLocation call either way.
                        indexFragment.startLocation(0);
                    }
                    // Counting denials lets getIndexFragmentLocationPermission skip the request
                    // after the first one.
                    denyLocationTimes++;
                    break;

            }
        }
    }

    /**
     * The first call requests permission. Once one denial has been counted, later calls go
     * straight to startLocation(0) without asking again.
     */
    public void getIndexFragmentLocationPermission() {
        getPermission.isFrom = 1;
        if (getPermission.denyLocationTimes < 1) {
            PermissionUtils.requestPermission(MainTabActivity.this, 5, getPermission);
        } else {
            if (indexFragment != null) {
                indexFragment.startLocation(0);
            }
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        switch (messageId) {
            case 1111:
                // The token is only bound when it arrives as a String. Otherwise the empty Msg
                // created above is returned.
                if (params != null) {
                    if (params instanceof String) {
                        String xgToken = (String) params;
                        msg = Network.bindXgTokenToService(xgToken);
                    }
                }
                break;
            case 1112:
                // Uses the stored user token for the request.
                msg = Network.getAddImage(new Preferences(this).getToken());
                break;
            default:
                break;
        }
        return msg;
    }

    @Override
    protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.cancel();
        switch (messageId) {
            case 1111:
                if (msg != null) {
                    // Marks the token as bound only on success, so initData retries the bind on a
                    // later launch after a failure.
                    if (msg.getSuccess()) {
                        new Preferences(MainTabActivity.this)
                                .bindedXGToken(true);
                    }
                }
                break;
            case 1112:
                if (msg != null) {
                    if (msg.getSuccess()) {
                        Preferences pre = new Preferences(MainTabActivity.this);

                        String welImgUrl = msg.getResult();

                        String welImgUrlInPre = pre.getWelImgUrl();

                        // The image is preloaded only when the URL differs from the stored one. It
                        // is decoded into a throwaway ImageView at 640x960 so it is ready for the
                        // welcome page.
                        if (!welImgUrlInPre.equals(welImgUrl)) {

                            welImgUrl = StringAppUtil.formatImgUrl(welImgUrl);

                            // 预先加载欢迎页图片
                            ImageLoaderUtil
                                    .getInstance()
                                    .displayImage(welImgUrl, new ImageView(this),
                                            false, 640, 960, 0, null);
                        }
                        // The stored value is whatever welImgUrl holds at this point. That is the
                        // formatted URL when it differed, or the raw result when it matched.
                        pre.setWelImgUrl(welImgUrl);
                    }
                }
                break;

            default:
                break;
        }
    }
}
