// Stand-in for AMap search's weather forecast result (com.amap.api.services.weather); the weather
// server cannot be had, so the stand-in never makes one. Named by WeatherUtils's listener.
package com.amap.api.services.weather;

public abstract class LocalWeatherForecastResult {
}
