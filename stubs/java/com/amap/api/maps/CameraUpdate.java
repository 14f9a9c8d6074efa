// Stand-in for AMap's CameraUpdate (com.amap.api.maps); the served 3D map is native Android code
// that cannot load on a JVM: where AMap.moveCamera puts the map's centre, and at which zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
