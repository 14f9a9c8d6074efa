/*
 * Searches place suggestions for typed text within the city passed in the "city" extra, and
 * returns the chosen one to the caller. Each edit of the search box toggles the logo and delete
 * icons and, for non-empty text, starts an asynchronous AMap input-tips query whose listener
 * refills the shared list and refreshes the adapter. Tapping a suggestion turns it into a
 * PoiContent that is sent back with RESULT_OK under the "poi" extra.
 */
package com.talrivex.hsbmclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.WifiAddressSearchAdapter;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.PoiContent;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi地址搜索页
 */
public class WifiAddressSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final int REQUEST_CODE_WIFI_LOCATION_SHOW = 1;
    /**
     * Shared by the adapter and the tips listener; it is cleared and refilled in place so the
     * adapter keeps the same instance.
     */
    private ArrayList<Tip> list;
    private WifiAddressSearchAdapter mAdapter;
    private String city;
    private ListView listview_search_content;
    private EditText et_search_content;

    //poi内容
    private PoiContent poiContent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wifi_address_search);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        setStatusBarSpaceShow(findViewById(R.id.vStatusBar), true);
        city = getIntent().getStringExtra("city");
        listview_search_content = (ListView) findViewById(R.id.listview_search_content);
        et_search_content = (EditText) findViewById(R.id.et_search_content);

        list = new ArrayList<Tip>();
        mAdapter = new WifiAddressSearchAdapter(this, list);
        listview_search_content.setAdapter(mAdapter);
        listview_search_content.setOnItemClickListener(this);
        final TextView mIvLogo = (TextView) findViewById(R.id.search_logo);
        final ImageView mIvDelete = (ImageView) findViewById(R.id.search_delete);
        mIvDelete.setOnClickListener(this);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);


        et_search_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before,
                                      int count) {
                String str = cs.toString().trim();
                // Icons follow the trimmed text, so whitespace-only input counts as empty and
                // shows the logo.
                if (str != null && !str.equals("")) {
                    mIvLogo.setVisibility(View.GONE);
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvLogo.setVisibility(View.VISIBLE);
                    mIvDelete.setVisibility(View.GONE);
                }
                // This test uses the untrimmed text, so whitespace-only input still starts a query
                // while the icons treat it as empty. Clearing the box starts no query and leaves
                // the last results in the list.
                if (cs.length() > 0) {
                    // Any exception while building or starting the query is caught and ignored, so
                    // the current list stays as it is.
                    try {
                        InputtipsQuery inputquery = new InputtipsQuery(cs.toString(), city);
                        Inputtips inputTips = new Inputtips(WifiAddressSearchActivity.this, inputquery);

                        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                            @Override
                            public void onGetInputtips(List<Tip> tipList, int rCode) {
                                // The list is cleared before the result code is checked, so a
                                // query answered with any rCode other than 1000 leaves the list
                                // empty.
                                list.clear();
                                if (rCode == 1000) {

                                    for (int i = 0; i < tipList.size(); i++) {
                                        list.add(tipList.get(i));
                                    }

                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                        inputTips.requestInputtipsAsyn();
                    } catch (Exception e) {
                    }
                    // Any new non-empty text discards the previously built result.
                    poiContent = null;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_delete:
                // Setting empty text runs onTextChanged, which shows the logo again and starts no
                // query.
                et_search_content.setText("");
                break;
            case R.id.tv_cancel:
                back();
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tip is read back from the adapter at the tapped position.
        Tip info = (Tip) parent.getAdapter().getItem(position);
        createReturnDate(info);
        if (poiContent == null) {
            if (list == null || list.size() == 0) {
                Toast.makeText(this, "没有查询到具体的地址", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请选择一条搜索结果", Toast.LENGTH_SHORT).show();
            }

        } else {
            Intent intent = new Intent();
            intent.putExtra("poi", poiContent);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * A tip without a point keeps only its name and address; a tip with a point keeps only its
     * latitude and longitude, so the caller gets one pair of fields or the other.
     */
    private void createReturnDate(Tip info) {
        poiContent = new PoiContent();
        if (info.getPoint() == null) {
            poiContent.setName(info.getName());
            poiContent.setAddress(info.getAddress());
        } else {
            poiContent.setLatitude(info.getPoint().getLatitude());
            poiContent.setLongitude(info.getPoint().getLongitude());
        }
    }

}
