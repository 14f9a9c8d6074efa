// Stand-in for AMap's CameraPosition (com.amap.api.maps.model); the served 3D map is native Android
// code that cannot load on a JVM. SelectAddressByMapActivity reads the target (the map's centre).
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
