// Stand-in for AMap's LatLng (com.amap.api.maps.model); the served 3D map is native Android code
// that cannot load on a JVM. Written from SelectAddressByMapActivity.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
