/*
 * Reads the app's version name, and passes a contact id to per-user app preferences on a
 * background thread before broadcasting that the update is done.
 */
package com.talrivex.hsbmclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talrivex.projectlib.util.Preferences;

public class CommonUtil {

	public static String getVersionInfo(Context context) {
		String versionName = null;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// A failed lookup returns this fixed text rather than throwing.
			versionName = "版本号未知";
		}
		return versionName;
	}
	
	/**
	 * 处理常用联系人递增
	 * 
	 * @param context
	 * @param contactId
	 */
	public static void storeFrequencyContact(final Context context,final String contactId) {
		// Empty ids and the fixed office-phone label are skipped: nothing is stored and no
		// broadcast is sent.
		if (!TextUtils.isEmpty(contactId)&&!contactId.equals("办公室电话")) {
			// The application context keeps the thread from holding the caller's context.
			final Context mContext = context.getApplicationContext();
			new Thread() {
				@Override
				public void run() {
					// Locking on the class serializes updates made from several threads. The
					// broadcast is sent after the lock is released.
					synchronized (CommonUtil.class) {
						Preferences pre = new Preferences(mContext);
						PreferencesApp preApp = new PreferencesApp(mContext,pre.getUserId());
						preApp.setFrequencyContacts(contactId);
					}
					Intent intent = new Intent(
							"intent_filter_string_hsbmclient_after_set_frequency_contact");
					mContext.sendBroadcast(intent);
				}
			}.start();
		}
	}
}
