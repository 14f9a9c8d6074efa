/*
 * Shows a four-page swipeable intro and then leaves for either the main tabs or the login screen.
 * initView sets up a ViewPager backed by the inner adapter and wires the open button to
 * intentToPage. The back key calls intentToPage as well. intentToPage checks the stored login
 * state, starts the matching activity and finishes this one. The adapter builds one WelFragment
 * per page and passes an "isLast" flag only to the final page.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.fragment.WelFragment;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;

public class FirstInstallActivity extends BaseActivity {

    private Button btnSkip;
    private Button btnOpen;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_firstinstall);
        FragmentPagerAdapter adapter = new GoogleMusicAdapter(
                getSupportFragmentManager());

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        btnOpen = (Button) findViewById(R.id.btnOpen);
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToPage();
            }
        });
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * The back key does not return to an earlier screen; like the open button, it routes forward
     * into the app.
     */
    @Override
    public void onBackPressed() {
        intentToPage();
    }

    public void intentToPage() {
        // A logged-in user goes to MainTabActivity and anyone else goes to LoginActivity.
        if (UserTokenUtil.isLogin(this)) {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        // Finishing after starting the next screen removes the intro from the back stack, so it
        // cannot be returned to.
        finish();
    }

    /**
     * The array length sets the page count to 4, and its entries serve as the page titles.
     */
    private static final String[] CONTENT = new String[]{"A", "B", "C", "D"};

    class GoogleMusicAdapter extends FragmentPagerAdapter {

        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range for any position, e.g. position 5 gives 5 % 4 =
            // 1, so the title is "B".
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 each get a WelFragment with an empty Bundle.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new WelFragment();
                    Bundle args0 = new Bundle();
                    fragment.setArguments(args0);
                    break;
                case 1:
                    fragment = new WelFragment();
                    Bundle args1 = new Bundle();
                    fragment.setArguments(args1);
                    break;
                case 2:
                    fragment = new WelFragment();
                    Bundle args2 = new Bundle();
                    fragment.setArguments(args2);
                    break;
                // With a count of 4, the default case is reached only by position 3, the fourth
                // page, which is the only page given isLast = true.
                default:
                    fragment = new WelFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("isLast", true);
                    fragment.setArguments(args);
            }
            return fragment;
        }
    }
}
