// Stand-in for AMap search's live weather (com.amap.api.services.weather); the weather server cannot
// be had, so the stand-in never makes one. Written from WeatherUtils.
package com.amap.api.services.weather;

public abstract class LocalWeatherLive {
    public abstract String getTemperature();

    public abstract String getWeather();
}
