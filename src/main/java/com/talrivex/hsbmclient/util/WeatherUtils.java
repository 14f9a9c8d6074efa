/*
 * Looks up the current live weather for a city through the AMap WeatherSearch service and passes
 * the temperature and weather text to a caller's listener. searchWeather stores the listener,
 * builds a live-type query and starts an asynchronous search, and the SDK later calls
 * onWeatherLiveSearched on this object, which wraps the result in a WeatherInfo. One WeatherSearch
 * is reused, and each call replaces the stored listener, so overlapping searches all report to the
 * most recent listener.
 */
package com.talrivex.hsbmclient.util;

import android.content.Context;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

public class WeatherUtils implements WeatherSearch.OnWeatherSearchListener {
	private Context mContext = null;
	private WeatherSearch mWeatherSearch = null;
	private IWeatherListener mListener = null;
	public WeatherUtils(Context context) {
		mContext = context;
	}
	public void searchWeather(String city,IWeatherListener l) {
		mListener = l;
		WeatherSearchQuery mquery = new WeatherSearchQuery(city,
				WeatherSearchQuery.WEATHER_TYPE_LIVE);
		// The search object is created on the first call only, so this object registers as its
		// listener just once.
		if (mWeatherSearch == null) {
			mWeatherSearch = new WeatherSearch(mContext);
			mWeatherSearch.setOnWeatherSearchListener(this);
		}
		mWeatherSearch.setQuery(mquery);
		mWeatherSearch.searchWeatherAsyn();
	}
	@Override
	public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult,
			int rCode) {
		// Only result code 1000 with a non-null live result reaches the listener, and any other
		// code or empty result is dropped with no callback.
		if (rCode == 1000) {
			if (weatherLiveResult != null
					&& weatherLiveResult.getLiveResult() != null) {
				LocalWeatherLive weatherlocal = weatherLiveResult.getLiveResult();
				String temperature = weatherlocal.getTemperature();
				String weather = weatherlocal.getWeather();
				if(mListener != null) {
					WeatherInfo mWeatherInfo = new WeatherInfo();
					mWeatherInfo.temperature = temperature;
					mWeatherInfo.weather = weather;
					mListener.onWeatherSearched(mWeatherInfo);
				}
			} 
		}
	}
	@Override
	public void onWeatherForecastSearched(
			LocalWeatherForecastResult weatherForecastResult, int rCode) {
		
	}
	public class WeatherInfo {
		public String temperature = "";
		public String weather = "";
	}
	public interface IWeatherListener{
		void onWeatherSearched(WeatherInfo info);
	}
}
