/*
 * Reports whether external storage is currently in the mounted state.
 */
package com.talrivex.projectlib.util;

import android.os.Environment;

public class SDCardUtil
{
	public static boolean hasSDcard()
	{
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
