/*
 * Application subclass that, on start, stores itself in a static field and sets up the multi-image
 * selector with a UniversalImageLoader. Its static fields carry location strings for other code to
 * read and write.
 */
package com.talrivex.projectlib.config;

import android.app.Application;

import com.talrivex.projectlib.util.MyCrashHandler;
import com.talrivex.projectlib.util.UniversalImageLoader;

import me.nereo.multi_image_selector.MultiImageConfig;
import me.nereo.multi_image_selector.SMultiImageSelector;

public class BaseAppconfig extends Application {

	public static BaseAppconfig instance;

	/** 经度 */
	public static String mLongitude = "0";
	/** 纬度 */
	public static String mLatitude = "0";

	public static String mProvience = "";
	public static String mCity = "";
	public static String mLocAddress = "";

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		MultiImageConfig imgConfig = new MultiImageConfig.Builder()
				.setAppContext(this)
				.setImageLoader(new UniversalImageLoader(this)).build();
		SMultiImageSelector.init(imgConfig);
	}

	/**
	 * Installs MyCrashHandler, initialised with this application and logPath, as the process-wide
	 * default uncaught-exception handler; it runs only when a subclass calls it.
	 */
	protected void initCrashHandler(String logPath) {
		MyCrashHandler mCrashHandler = MyCrashHandler.getInstance();
		mCrashHandler.init(this, logPath);
		Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);
	}
}
