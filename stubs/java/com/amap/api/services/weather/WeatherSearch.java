// Stand-in for AMap search's WeatherSearch (com.amap.api.services.weather); the weather server
// cannot be had and its data is not rebuilt, so every search answers, on the main thread, with no
// result and a code other than the 1000 of success. Written from WeatherUtils (which nothing calls).
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {

    /** The code of every answer: no weather service here. */
    private static final int CODE_NO_SERVICE = -1;
    private OnWeatherSearchListener listener;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int code);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int code);
    }

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
    }

    public void searchWeatherAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWeatherLiveSearched(null, CODE_NO_SERVICE);
                }
            }
        });
    }
}
