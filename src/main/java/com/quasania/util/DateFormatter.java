/*
 * Converts between Date values and text, in either the Brazil/East zone or the device's default
 * zone. createDate builds a Date from Brazil/East wall-clock fields by formatting them as text and
 * parsing that text through parseDate.
 */
package com.quasania.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {
	public static String formatDate(Date date, boolean useBrazilTime) {
		// A new SimpleDateFormat is created on each call, since instances hold mutable state and
		// are not thread-safe to share.
		SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd, yyyy");
		format.setTimeZone(useBrazilTime?TimeZone.getTimeZone("Brazil/East"):TimeZone.getDefault());
		
		return format.format(date);
	}
	
	public static Date createDate(int year,int month,int day,int hour,int minute,int second) {
		TimeZone brasilTimeZone = TimeZone.getTimeZone("Brazil/East");
		// Fields are joined without padding, so month 7 and minute 5 appear as "7" and "5", which
		// the numeric MM and mm patterns still parse. month is 1-based here, unlike
		// java.util.Calendar.
		String dateString = year+"-"+month+"-"+day+" "+hour+":"+minute+":"+second;
		Date date = parseDate(dateString,brasilTimeZone);
		return date;
	}
	
	private static Date parseDate(String dateString,TimeZone timeZone) {
		Date result = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try{
			dateFormat.setTimeZone(timeZone);
			result = dateFormat.parse(dateString);
		}
		catch(Exception e) {
			// Any parse failure yields the current time rather than null, so callers always get a
			// Date.
			result = new Date();
		}
		return result;
	}
	public static String formatTime(Date date, boolean useBrazilTime) {
		// Uses a 24-hour clock, so five in the afternoon prints as 17:00.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		format.setTimeZone(useBrazilTime?TimeZone.getTimeZone("Brazil/East"):TimeZone.getDefault());
		
		return format.format(date);
	}
}
