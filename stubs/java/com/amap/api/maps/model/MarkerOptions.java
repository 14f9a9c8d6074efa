// Stand-in for AMap's MarkerOptions (com.amap.api.maps.model); the served 3D map is native Android
// code that cannot load on a JVM, and the stand-in map draws no markers. Written from
// SelectAddressByMapActivity, which passes a null icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class MarkerOptions {
    private LatLng position;
    private Bitmap icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(Bitmap icon) {
        this.icon = icon;
        return this;
    }
}
