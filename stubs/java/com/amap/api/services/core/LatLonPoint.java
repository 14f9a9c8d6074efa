// Stand-in for AMap search's LatLonPoint (com.amap.api.services.core); the map provider's search
// server cannot be had. Written from SelectAddressByMapActivity and WifiAddressSearchActivity.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
