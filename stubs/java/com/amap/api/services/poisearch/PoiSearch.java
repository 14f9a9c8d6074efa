// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch); the map provider's search
// server cannot be had. Written from SelectAddressByMapActivity. It answers from the stand-in's
// place list (PlaceList), on the main thread with code 1000: searchPOIAsyn lists the places that
// match the query's keyword and city and lie within the bound (nearest first when asked), one page
// of them (page 0 is the first); searchPOIIdAsyn gives the place with that id, or null.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {

    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** What to search for. The category is not used: the place list has none. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a centre, in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean nearestFirst;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.nearestFirst = isDistanceSort;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> found = new ArrayList<>();
                for (PoiItem place : PlaceList.read(context)) {
                    if (PlaceList.matchesKeyword(place, query.keyword) && PlaceList.inCity(place, query.city)
                            && (bound == null || PlaceList.distance(bound.center, place.getLatLonPoint()) <= bound.radius)) {
                        found.add(place);
                    }
                }
                if (bound != null && bound.nearestFirst) {
                    Collections.sort(found, new Comparator<PoiItem>() {
                        @Override
                        public int compare(PoiItem a, PoiItem b) {
                            return Double.compare(PlaceList.distance(bound.center, a.getLatLonPoint()),
                                    PlaceList.distance(bound.center, b.getLatLonPoint()));
                        }
                    });
                }
                int from = Math.min(found.size(), query.pageNum * query.pageSize);
                int to = Math.min(found.size(), from + query.pageSize);
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, new ArrayList<>(found.subList(from, to))),
                            PlaceList.CODE_SUCCESS);
                }
            }
        });
    }

    public void searchPOIIdAsyn(final String poiId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiItem item = null;
                for (PoiItem place : PlaceList.read(context)) {
                    if (place.getPoiId().equals(poiId)) {
                        item = place;
                    }
                }
                if (listener != null) {
                    listener.onPoiItemSearched(item, PlaceList.CODE_SUCCESS);
                }
            }
        });
    }
}
