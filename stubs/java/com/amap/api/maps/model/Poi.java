// Stand-in for AMap's map POI (com.amap.api.maps.model); the served 3D map is native Android code
// that cannot load on a JVM. The stand-in map draws no POIs, so none is ever tapped; the class lets
// SelectAddressByMapActivity's POI listener compile.
package com.amap.api.maps.model;

public class Poi {
    private final String poiId;

    public Poi(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiId() {
        return poiId;
    }
}
