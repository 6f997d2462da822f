/*
 * Converts between Date values and GMT text shaped dd.MM.yyyy HH:mm:ss, through one shared
 * formatter built on first use.
 */
package com.zenriro.logiweb.api_internal.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {
	
	private static DateFormat dbFormatter = null;
	
	public static Calendar createGMTCalendar() {
		return new GregorianCalendar(TimeZone.getTimeZone("GMT"));
	}
	
	public static DateFormat getDbFormat() {
		if (dbFormatter == null) {
			dbFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
			// The GMT calendar keeps stored text independent of the server's default time zone.
			dbFormatter.setCalendar(createGMTCalendar());
		}
		return dbFormatter;
	}
	
	public static String getString(Date date, DateFormat format) {
		if (date == null) {
			return null;
		}
		// SimpleDateFormat holds mutable state while formatting, so callers sharing one instance
		// must take turns.
		synchronized (format) {
			return format.format(date);
		}
	}
	
	public static String getDbString(Date date) {
		return getString(date, getDbFormat());
	}
	
	public static Date parseString(String date, DateFormat format) throws ParseException {
		// Null or empty text yields null instead of a ParseException.
		if (date == null || date.equals("")) {
			return null;
		}
		synchronized (format) {
			return (Date)  format.parseObject(date);
		}
	}
	
	public static Date parseDbString(String date) throws ParseException {
		return parseString(date, getDbFormat());
	}
	
}
