// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model); the served 3D map is native Android
// code that cannot load on a JVM. Written from SelectAddressByMapActivity: locate once and move the
// map's centre there.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int type = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }
}
