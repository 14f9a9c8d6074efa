/*
 * Answers connectivity questions through Android system services. It tells whether an active WiFi
 * or mobile network is connected and whether WiFi in particular is connected. It also gives the
 * current WiFi network name with its surrounding quotes removed. getWifiName calls isWifiConnected
 * first and returns an empty string when WiFi is down.
 */
package com.talrivex.hsbmclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class ConnectionUtil {
	
	// 判断网络是否连接（WiFi或移动网络）
	public static boolean isConnection(Context context) {
		boolean ret = false;
		ConnectivityManager mConnectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager mTelephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 检测网络
		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		// No active network, or background data turned off, gives false. Network types other than
		// WiFi and mobile also give false, since only those two are checked.
		if (info != null && mConnectivity.getBackgroundDataSetting()) {
			int netType = info.getType();
			int netSubtype = info.getSubtype();
			if (netType == ConnectivityManager.TYPE_WIFI) {
				ret = info.isConnected();
			} else if (netType == ConnectivityManager.TYPE_MOBILE) {
				ret=info.isConnected();
			}
		}
		return ret;
	}
	
	/**
	 * @return 当前连接网络WiFi SSID
	 */
	public static String getWifiName(Context context) {
		String wifiName = "";
		if (isWifiConnected(context)) {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null)
				wifiName = wifiInfo.getSSID();
			else
				wifiName = "";

			if (wifiName != null && !wifiName.equals("")
					&& wifiName.startsWith("\"") && wifiName.endsWith("\"")
					&& wifiName.length() > 2) {
				// Android wraps an SSID in double quotes when it decodes as UTF-8, so "\"Lab\""
				// becomes "Lab". The length check leaves a bare pair of quotes unchanged.
				wifiName = wifiName.substring(1, wifiName.length() - 1);
			}
		}
		return wifiName;
	}

	/**
	 * @return true :Wifi网络已连接
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A null result, as on a device without WiFi, counts as not connected.
		if ((wifiNetworkInfo != null) && (wifiNetworkInfo.isConnected())) {
			return true;
		} else {
			return false;
		}
	}
}
