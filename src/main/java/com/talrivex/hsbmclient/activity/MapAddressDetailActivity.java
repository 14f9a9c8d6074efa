/*
 * Shows a map screen for choosing an address. It hands the initial address, coordinates and a
 * near-info flag from the starting Intent to a MapAddressSettingFragment, then adds that fragment
 * to the container. initView creates the fragment and initData configures and attaches it, so that
 * order is required. A later result for REQUEST_CODE carrying a "poi" extra re-centres the
 * fragment's map on that place.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.fragment.MapAddressSettingFragment;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.entity.PoiContent;

public class MapAddressDetailActivity extends BaseActivity implements
        View.OnClickListener {
    private MapAddressSettingFragment mMapFragment = null;
    /**
     * Extra keys callers use to pass the starting state. The latitude and longitude keys carry
     * strings, not numbers.
     */
    public static final String INTENT_BUNDLE_KEY_SET_DETAIL_ADDRESS = "set_detail_address";
    public static final String INTENT_BUNDLE_KEY_INITIAL_LATIUDE = "initial_latiude";
    public static final String INTENT_BUNDLE_KEY_INITIAL_LONGTIUDE = "initial_longtiude";
    public static final String INTENT_BUNDLE_KEY_INITIAL_ADDRESS = "initial_address";
    public static final String INTENT_BUNDLE_KEY_INITIAL_IS_DISPLAY_NEARINFO = "initial_is_display_nearinfo";
    /**
     * Request code whose RESULT_OK reply is read as a PoiContent under "poi".
     */
    public static final int REQUEST_CODE = 1;
    private TopTitleBar topTitleBar;
    private TextView txt_title = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_map_address_detail);
        mImmersionBar = ImmersionBar.with(MapAddressDetailActivity.this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        txt_title = (TextView) findViewById(R.id.tvNavTitle);
        txt_title.setText("选择地址");
        topTitleBar = (TopTitleBar) findViewById(R.id.ttb_title_bar);
        topTitleBar
                .setBackgroundResource(R.drawable.shape_titlebar_bg_for_mine);
        // Created here, before initData sets its fields, so the intent values reach it before it
        // is committed.
        mMapFragment = new MapAddressSettingFragment();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String initial_address = intent
                    .getStringExtra(INTENT_BUNDLE_KEY_INITIAL_ADDRESS);
            String initial_longtiude = intent
                    .getStringExtra(INTENT_BUNDLE_KEY_INITIAL_LONGTIUDE);
            String initial_latiude = intent
                    .getStringExtra(INTENT_BUNDLE_KEY_INITIAL_LATIUDE);
            // If the flag is missing, near info is not displayed.
            boolean initial_is_display_nearinfo = intent.getBooleanExtra(
                    INTENT_BUNDLE_KEY_INITIAL_IS_DISPLAY_NEARINFO, false);
            mMapFragment.setAddress(initial_address);
            mMapFragment.setLongitude(initial_longtiude);
            mMapFragment.setLatiude(initial_latiude);
            mMapFragment
                    .setRange("0");
            mMapFragment.setDispalyNearInfo(initial_is_display_nearinfo);
            String title = intent.getStringExtra("address_title");
            // An "address_title" extra replaces the default title only when it is non-empty.
            if (!TextUtils.isEmpty(title)) {
                txt_title.setText(title);
            }
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.add(R.id.fl_main_container, mMapFragment);

        ft.commit();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Cancelled results leave the map unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    PoiContent poiContent = (PoiContent) data.getSerializableExtra("poi");
                    // Re-centres the fragment's map on the chosen place, with 0 as the second
                    // argument.
                    mMapFragment.refreshMap(poiContent, 0);
                    break;
            }
        }
    }

}
