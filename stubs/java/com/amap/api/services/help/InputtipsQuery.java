// Stand-in for AMap search's InputtipsQuery (com.amap.api.services.help); the map provider's search
// server cannot be had. Written from SelectAddressByMapActivity and WifiAddressSearchActivity:
// the typed text and the city to look in.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
