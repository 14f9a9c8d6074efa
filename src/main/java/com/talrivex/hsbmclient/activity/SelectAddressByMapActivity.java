/*
 * Lets the user pick an address on an AMap map and hands it back to the caller as a seven-element
 * string array under INTENT_BUNDLE_KEY_SET_DETAIL_ADDRESS. Typing in the search box requests input
 * tips for the city shown in tvCity. Picking a tip, or tapping a POI on the map, looks that POI up
 * by id, recentres the map on it and then runs a 1000 m nearby search around it. Dragging the map
 * to a new centre runs the same nearby search. Both searches fill searchPoiList, and saving
 * returns its checked row. The isFromSearchResult flag lets camera moves made by the code itself,
 * or by pinch gestures, pass without starting another search.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.PoiItemSearchResultAdapter;
import com.talrivex.hsbmclient.adapter.WifiAddressSearchAdapter;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.hsbmclient.util.amapUtil.AmapPoiItem;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.CustomSpeechSearchView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, input-tip and POI-search listener, so every Inputtips and PoiSearch
 * created here reports back to onGetInputtips, onPoiSearched or onPoiItemSearched.
 */
public class SelectAddressByMapActivity extends BaseActivity implements View.OnClickListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    /**
     * Also written into the result intent as the "request_code" extra.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Extra key under which saveSelectAddress puts the seven-slot address array.
     */
    public static final String INTENT_BUNDLE_KEY_SET_DETAIL_ADDRESS = "set_detail_address";
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.laySelectAddress)
    LinearLayout laySelectAddress;
    @BindView(R.id.lv_search_result)
    ListView lvSearchResult;
    @BindView(R.id.lv_inputtip_result)
    ListView lvInputtipResult;
    TextView tvNavFinish;

    /**
     * Rows of the nearby-result list; the first checked row is what saveSelectAddress returns.
     */
    private ArrayList<AmapPoiItem> searchPoiList;//存放搜索结果列表
    /**
     * Holds only tips that carry a POI id, filtered in onGetInputtips.
     */
    private ArrayList<Tip> inputTipList;
    private PoiItemSearchResultAdapter searchPoiAdapter;
    private WifiAddressSearchAdapter inputTipAdapter;

    /**
     * Latest nearby query; onPoiSearched drops any result whose query does not equal it.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult; // poi返回的结果
    /**
     * When true, the next camera-change finish only resets it and starts no search; set before the
     * code moves the camera itself and during multi-finger moves.
     */
    private boolean isFromSearchResult;//是否来源于搜索结果

    EditText etSearch;
    /**
     * Stays null unless Appconfig holds both province and city when initData runs; handed to the
     * city picker.
     */
    LocatedCity locatedCity = null;
    List<HotCity> hotCities = null;

    private AMap aMap;

    /**
     * Sets up the title bar and search box; each text change is trimmed and passed to showTipList,
     * so every edit may start a new tip request.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_address_by_map);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
        tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNavFinish.setText("保存");
        tvNavFinish.setOnClickListener(this);
        TextView tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvNavTitle.setText("选择地址");
        CustomSpeechSearchView mSearchView = (CustomSpeechSearchView) findViewById(R.id.custom_speech_view);
        mSearchView.setHintText("搜索");
        mSearchView.findViewById(R.id.rl_main_search_layout).setBackgroundResource(R.drawable.shape_radius_gray_rect);
        TextView search_logo_speech = (TextView) mSearchView.findViewById(R.id.search_logo_speech);
        search_logo_speech.setTextColor(Color.rgb(162, 162, 162));
        etSearch = (EditText) mSearchView.findViewById(R.id.search_edit);
        etSearch.setTextColor(getResources().getColor(R.color.black));
        etSearch.setBackgroundColor(Color.TRANSPARENT);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_NONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString().trim();
                showTipList(newText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        laySelectAddress.setOnClickListener(this);
    }

    /**
     * Requests tips asynchronously for keyString within the city currently in tvCity; results
     * arrive in onGetInputtips. Empty or whitespace-only text hides the tip list instead of
     * querying.
     */
    private void showTipList(String keyString) {
        if (!TextUtils.isEmpty(keyString)) {

            InputtipsQuery inputquery = new InputtipsQuery(keyString, tvCity.getText().toString());
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            lvInputtipResult.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the city label from Appconfig, configures the map and its listeners, turns on a single
     * locate, and creates both lists with their adapters.
     */
    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(Appconfig.mProvience) && !TextUtils.isEmpty(Appconfig.mCity)) {
            locatedCity = new LocatedCity(Appconfig.mCity, Appconfig.mProvience, "101210101");
            tvCity.setText(Appconfig.mCity);
        }
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("洛阳", "河南", "101210101"));

        // Looks the map up only once; the layout must hold a SupportMapFragment with id map.
        if (aMap == null) {
            aMap = ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map)).getMap();
        }
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setTiltGesturesEnabled(false);//禁用倾斜手势
        mUiSettings.setRotateGesturesEnabled(false);//禁用旋转手势
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放控件
        mUiSettings.setMyLocationButtonEnabled(true);//显示默认的定位按钮
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A finish caused by the code's own moveCamera, or by a pinch, consumes the flag
                // and starts no search.
                if (isFromSearchResult) {
                    isFromSearchResult = false;
                } else {
                    // Otherwise the user dragged the map: the dialog blocks the screen and save
                    // stays disabled until onPoiSearched re-enables both.
                    mDialog.setCancelable(false);
                    mDialog.show();
                    tvNavFinish.setEnabled(false);
                    // Set before addMarkerInScreenCenter because its moveCamera ends in another
                    // camera-change finish that must be skipped.
                    isFromSearchResult = true;
                    LatLng latlng = cameraPosition.target;
                    aMap.clear();
                    addMarkerInScreenCenter(latlng);
                    searchPoiList.clear();
                    searchPoiAdapter.notifyDataSetChanged();
                    doSearchQueryByKeyWord(new LatLonPoint(latlng.latitude, latlng.longitude), "");
                }

            }
        });
        // A tapped map POI takes the same path as a picked input tip: lookup by id, then
        // onPoiItemSearched.
        aMap.setOnPOIClickListener(new AMap.OnPOIClickListener() {
            @Override
            public void onPOIClick(Poi poi) {
                doSearchQueryByPoiId(poi.getPoiId());
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Pinch gestures only zoom; the flag makes the finish they cause skip the
                        // nearby search.
                        if (motionEvent.getPointerCount() > 1) {//只有当多指操作的时候才能识别为来源于搜索结果
                            isFromSearchResult = true;
                        }
                        break;
                }

            }
        });
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        inputTipList = new ArrayList<>();
        inputTipAdapter = new WifiAddressSearchAdapter(this, inputTipList);
        lvInputtipResult.setAdapter(inputTipAdapter);
        lvInputtipResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Every tip in inputTipList has a non-empty POI id, so the lookup always gets an
                // id.
                Tip tip = inputTipList.get(position);
                doSearchQueryByPoiId(tip.getPoiID());
                lvInputtipResult.setVisibility(View.GONE);
                hideKeyboard(etSearch, laySelectAddress);
            }
        });


        searchPoiList = new ArrayList<>();
        searchPoiAdapter = new PoiItemSearchResultAdapter(this, searchPoiList);
        lvSearchResult.setAdapter(searchPoiAdapter);
        lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                AmapPoiItem amapPoiItem = searchPoiList.get(position);
                // Clicking the row that is already checked does nothing; clicking another row
                // unchecks all rows and checks that one.
                if (!amapPoiItem.isCheck()) {
                    for (int i = 0; i < searchPoiList.size(); i++) {
                        searchPoiList.get(i).setCheck(false);
                    }
                    searchPoiList.get(position).setCheck(true);
                    searchPoiAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvNavFinish:
                saveSelectAddress();
                break;
            case R.id.laySelectAddress:
                changeCity();
                break;
        }
    }

    /**
     * Opens the city picker with the located city, which may be null, and the one hot city. A pick
     * sets tvCity, which later tip queries use as their city; a null pick sets the fixed fallback
     * name.
     */
    private void changeCity() {
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        tvCity.setText(data == null ? "洛阳" : data.getName());
                    }

                    @Override
                    public void onLocate() {
                        // After 2000 ms reports a located city back to the picker: the Appconfig
                        // city when both names are set, otherwise the fixed fallback city.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(Appconfig.mProvience) && !TextUtils.isEmpty(Appconfig.mCity)) {
                                    CityPicker.getInstance().locateComplete(new LocatedCity(Appconfig.mCity, Appconfig.mProvience, "101280601"), 132);
                                } else {
                                    CityPicker.getInstance().locateComplete(new LocatedCity("洛阳", "河南", "101280601"), 132);
                                }
                            }
                        }, 2000);
                    }
                })
                .show();
    }

    /**
     * Takes the first checked row; with none, shows a toast and stays open. Otherwise returns
     * RESULT_OK with [snippet, title, latitude, longitude, province, city, area name] and
     * finishes.
     */
    private void saveSelectAddress() {
        PoiItem selectPoiItem = null;
        for (int i = 0; i < searchPoiList.size(); i++) {
            if (searchPoiList.get(i).isCheck()) {
                selectPoiItem = searchPoiList.get(i).getPoiItem();
                break;
            }
        }
        if (selectPoiItem == null) {
            Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("request_code", REQUEST_CODE);
            String[] addressDetail = new String[]{"", "", "", "", "", "", ""};
            // An exception while reading leaves the slots not yet filled as empty strings and the
            // result is still returned; for example, a null LatLonPoint keeps slots 2 to 6 empty.
            try {
                addressDetail[0] = selectPoiItem.getSnippet();
                addressDetail[1] = selectPoiItem.getTitle();
                addressDetail[2] = selectPoiItem.getLatLonPoint().getLatitude() + "";
                addressDetail[3] = selectPoiItem.getLatLonPoint().getLongitude() + "";
                addressDetail[4] = selectPoiItem.getProvinceName();
                addressDetail[5] = selectPoiItem.getCityName();
                addressDetail[6] = selectPoiItem.getAdName();
            } catch (Exception e) {

            }
            intent.putExtra(INTENT_BUNDLE_KEY_SET_DETAIL_ADDRESS, addressDetail);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Code 1000 is treated as success: the tip list is rebuilt from scratch and shown. Any other
     * code is shown in a toast and the list is hidden.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        if (i == 1000) {
            inputTipList.clear();
            for (int index = 0; index < list.size(); index++) {
                // Tips without a POI id are dropped because a picked tip is looked up by that id.
                if (!TextUtils.isEmpty(list.get(index).getPoiID())) {
                    inputTipList.add(list.get(index));
                }
            }
            inputTipAdapter.notifyDataSetChanged();
            lvInputtipResult.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, String.valueOf(i), Toast.LENGTH_SHORT).show();
            lvInputtipResult.setVisibility(View.GONE);
        }
    }

    // 通过poiid获取信息
    protected void doSearchQueryByPoiId(String poiId) {
        // The dialog and the disabled save are undone in onPoiItemSearched. This PoiSearch has no
        // query, so the query field keeps its value.
        mDialog.show();
        tvNavFinish.setEnabled(false);
        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIIdAsyn(poiId);// 异步搜索
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQueryByKeyWord(LatLonPoint lp, String keyWord) {
        // Replaces the query field, so the result of an earlier nearby search that arrives later
        // fails the equals check in onPoiSearched and is dropped.
        mDialog.show();
        tvNavFinish.setEnabled(false);
        // Keyword, type and city are empty, so results come only from the 1000 m circle around lp
        // set below; 40 items of the first page are requested.
        query = new PoiSearch.Query("", "", "");
        query.setPageSize(40);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域为以lp点为圆心，其周围1000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * Dismisses the dialog and re-enables save before any check, so stale or failed responses
     * still unblock the screen. Only code 1000 with the current query adds rows.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        mDialog.dismiss();
        tvNavFinish.setEnabled(true);
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null
                    && result.getQuery().equals(query)) {
                poiResult = result;
                List<PoiItem> poiItems = poiResult.getPois();

                if (poiItems != null) {
                    // Appends instead of replacing: after a POI lookup, row 0 already holds the
                    // chosen POI, and any result with that same id is skipped. Example: row 0
                    // holds POI A; results A, B, C add only B and C.
                    for (int i = 0; i < poiItems.size(); i++) {
                        //避免重复的地址添加
                        if (searchPoiList.size() <= 0 || !poiItems.get(i).getPoiId().equals(searchPoiList.get(0).getPoiItem().getPoiId())) {
                            AmapPoiItem amapPoiItem = new AmapPoiItem();
                            amapPoiItem.setPoiItem(poiItems.get(i));
                            searchPoiList.add(amapPoiItem);
                        }
                    }
                    if (searchPoiList.size() > 0) {
                        // Row 0 becomes the default selection, so save works without a click.
                        searchPoiList.get(0).setCheck(true);
                    }
                    searchPoiAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sets isFromSearchResult before the camera move so the finish it causes starts no search. A
     * found POI becomes the only row, checked, and a nearby search around it appends its
     * neighbours below; a non-1000 code is shown in a toast.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
        mDialog.dismiss();
        tvNavFinish.setEnabled(true);
        isFromSearchResult = true;
        if (rcode == 1000) {
            if (poiItem != null) {
                aMap.clear();
                LatLng point = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                addMarkerInScreenCenter(point);
                searchPoiList.clear();
                AmapPoiItem amapPoiItem = new AmapPoiItem();
                amapPoiItem.setPoiItem(poiItem);
                amapPoiItem.setCheck(true);
                searchPoiList.add(amapPoiItem);
                searchPoiAdapter.notifyDataSetChanged();
                doSearchQueryByKeyWord(poiItem.getLatLonPoint(), poiItem.getTitle());
            } else {
                Toast.makeText(this, "没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, String.valueOf(rcode), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 在地图中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng latLng) {
        // Marks latLng and moves the camera there at zoom 18; the move ends in
        // onCameraChangeFinish, which is why callers set isFromSearchResult first.
        aMap.addMarker(new MarkerOptions().position(latLng).icon(null));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

    }

}
