// Stand-in for AMap search's Inputtips (com.amap.api.services.help); the map provider's search
// server cannot be had. Written from SelectAddressByMapActivity and WifiAddressSearchActivity: the
// tips for typed text are the places of the stand-in's place list (PlaceList) in the query's city
// whose name or address holds the text, answered on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                if (!query.keyword.trim().isEmpty()) {
                    for (PoiItem place : PlaceList.read(context)) {
                        if (PlaceList.matchesKeyword(place, query.keyword) && PlaceList.inCity(place, query.city)) {
                            tips.add(new Tip(place.getPoiId(), place.getTitle(),
                                    place.getProvinceName() + place.getCityName() + place.getAdName(),
                                    place.getSnippet(), place.getLatLonPoint()));
                        }
                    }
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, PlaceList.CODE_SUCCESS);
                }
            }
        });
    }
}
