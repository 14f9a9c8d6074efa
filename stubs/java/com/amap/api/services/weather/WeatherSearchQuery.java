// Stand-in for AMap search's WeatherSearchQuery (com.amap.api.services.weather); the weather
// server cannot be had. Written from WeatherUtils, which asks for a city's live weather.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;

    public WeatherSearchQuery(String city, int type) {
    }
}
