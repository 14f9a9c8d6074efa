// Stand-in for AMap search's Tip (com.amap.api.services.help); the map provider's search server
// cannot be had. One suggestion for typed text, made from a place of the stand-in's place list.
// Written from SelectAddressByMapActivity, WifiAddressSearchActivity and WifiAddressSearchAdapter.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String poiID;
    private final String name;
    private final String district;
    private final String address;
    private final LatLonPoint point;

    Tip(String poiID, String name, String district, String address, LatLonPoint point) {
        this.poiID = poiID;
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    /** Province, city and district, run together. */
    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
