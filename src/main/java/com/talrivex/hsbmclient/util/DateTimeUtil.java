/*
 * Converts between the server's timestamps in seconds and local times in milliseconds by shifting
 * by the default zone's raw offset. It also trims a date-time string to its date.
 */
package com.talrivex.hsbmclient.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {
	
	/**
	 * 由服务器的时间戳获取时间
	 * 
	 * @param stamp
	 * @return
	 */
	public static Date getDateOfSerVer(long stamp) {

		// Seconds become milliseconds, then the raw offset is subtracted. For example, stamp 3600
		// in a UTC+8 zone gives 3,600,000 − 28,800,000 = −25,200,000 ms. Daylight saving is not
		// counted.
		Date date1 = new Date(stamp * 1000 - TimeZone.getDefault().getRawOffset());

		return date1;
	}
	
	/**
	 * 转换为服务器的时间戳
	 * 
	 * @param stamp
	 * @return
	 */
	public static long getDateStampOfServer(long stamp) {
		
		// Inverse of getDateOfSerVer. Integer division drops leftover milliseconds.
		long sysStamp=(stamp + TimeZone.getDefault().getRawOffset()) / 1000;
		
		return sysStamp;
	}
	
	
	public static String formateDateStr(String startTime){
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = format1.parse(startTime);
			SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
			startTime=simpleDateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Input that does not match the full pattern comes back unchanged.
		return startTime;
	}
}
