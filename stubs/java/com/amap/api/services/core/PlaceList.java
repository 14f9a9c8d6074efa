// Part of the AMap search stand-in (com.amap.api.services.*), not a member of the library: the map
// provider's search server cannot be had, so place search and input tips answer from the small
// place list stubs/res/raw/amap_places.txt, read through the caller's Context.
package com.amap.api.services.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class PlaceList {

    /** The result code the app's listeners take as success. */
    public static final int CODE_SUCCESS = 1000;
    private static final double EARTH_RADIUS_METRES = 6371000;

    private PlaceList() {
    }

    public static List<PoiItem> read(Context context) {
        List<PoiItem> places = new ArrayList<>();
        int id = context.getResources().getIdentifier("amap_places", "raw", context.getPackageName());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(id), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split(",");
                if (f.length == 8 && !line.startsWith("#")) {
                    places.add(new PoiItem(f[0], f[1], f[2], f[3], f[4], f[5],
                            new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7]))));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("place list unreadable", e);
        }
        return places;
    }

    /** Whether the place's name or address holds the keyword; a blank keyword matches all. */
    public static boolean matchesKeyword(PoiItem place, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        return k.isEmpty() || place.getTitle().contains(k) || place.getSnippet().contains(k);
    }

    /** Whether the place lies in the city (e.g. "洛阳" or "洛阳市"); a blank city matches all. */
    public static boolean inCity(PoiItem place, String city) {
        String c = city == null ? "" : city.trim();
        return c.isEmpty() || place.getCityName().startsWith(c) || c.startsWith(place.getCityName());
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
