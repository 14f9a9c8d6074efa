// Stand-in for AMap search's PoiItem (com.amap.api.services.core); the map provider's search server
// cannot be had. One place of the stand-in's place list (PlaceList). Written from
// SelectAddressByMapActivity and PoiItemSearchResultAdapter.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final LatLonPoint latLonPoint;

    PoiItem(String poiId, String title, String snippet, String provinceName, String cityName, String adName,
            LatLonPoint latLonPoint) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.latLonPoint = latLonPoint;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
