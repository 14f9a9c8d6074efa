// Stand-in for AMap's UiSettings (com.amap.api.maps); the served 3D map is native Android code that
// cannot load on a JVM. The stand-in map draws no controls and knows no tilt or rotate gestures, so
// the settings SelectAddressByMapActivity makes change nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
