package com.talrivex.hsbmclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.MapAddressDetailActivity;
import com.talrivex.hsbmclient.activity.WifiAddressSearchActivity;
import com.talrivex.projectlib.base.BaseFram;
import com.talrivex.projectlib.config.BaseAppconfig;
import com.talrivex.projectlib.entity.PoiContent;

/**
 * 地图上显示一个地址：标记所在位置，可搜索地址后刷新（搜索结果由宿主页面交给refreshMap）
 */
public class MapAddressSettingFragment extends BaseFram implements View.OnClickListener {

    private String address;
    private String longitude;
    private String latitude;
    private boolean isDisplayNearInfo;

    private AMap aMap;
    private TextView tvAddress;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatiude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 只显示一个位置，不按范围查找，范围不使用
     */
    public void setRange(String range) {
    }

    public void setDispalyNearInfo(boolean isDisplayNearInfo) {
        this.isDisplayNearInfo = isDisplayNearInfo;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_address_setting, container, false);
        tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        view.findViewById(R.id.laySearch).setOnClickListener(this);
        aMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        return view;
    }

    @Override
    protected void initData() {
        // 附近信息（地址）只在需要时显示
        tvAddress.setVisibility(isDisplayNearInfo ? View.VISIBLE : View.GONE);
        showPosition();
    }

    /**
     * 用搜索返回的地点刷新地图
     */
    public void refreshMap(PoiContent poiContent, int type) {
        if (poiContent == null) {
            return;
        }
        address = TextUtils.isEmpty(poiContent.getAddress()) ? poiContent.getName() : poiContent.getAddress();
        latitude = String.valueOf(poiContent.getLatitude());
        longitude = String.valueOf(poiContent.getLongitude());
        showPosition();
    }

    private void showPosition() {
        tvAddress.setText(address);
        try {
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(latLng));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        } catch (Exception e) {
            // 没有经纬度时只显示地址
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.laySearch:
                Intent intent = new Intent(mContext, WifiAddressSearchActivity.class);
                intent.putExtra("city", BaseAppconfig.mCity);
                getActivity().startActivityForResult(intent, MapAddressDetailActivity.REQUEST_CODE);
                break;
        }
    }
}
