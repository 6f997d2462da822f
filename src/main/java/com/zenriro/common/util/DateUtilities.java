package com.zenriro.common.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formats of the default locale (each call gives a new format) and relative days.
 */
public class DateUtilities
{
    /**
     * @return the short date pattern of the default locale with a four digit year, e.g. dd.MM.yyyy.
     */
    public static String getLongDateFormatString()
    {
        // The cast assumes the default locale's short date format is a SimpleDateFormat; any other
        // DateFormat throws ClassCastException here.
        String pattern = ((SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT)).toPattern();
        // Every run of y becomes yyyy, so a two-digit year such as dd.MM.yy turns into dd.MM.yyyy;
        // a pattern already with yyyy is unchanged.
        return pattern.replaceAll("y+", "yyyy");
    }

    public static String getLongTimeFormatString()
    {
        return "HH:mm:ss";
    }

    public static String getShortTimeFormatString()
    {
        return "HH:mm";
    }

    public static String getHHMMSSMILIFormatString()
    {
        return "HH:mm:ss.SSS";
    }

    public static DateFormat getDateFormat()
    {
        // A new instance on each call, because a SimpleDateFormat keeps state while formatting and
        // must not be shared across threads.
        return new SimpleDateFormat(getLongDateFormatString());
    }

    public static DateFormat getTimeFormat()
    {
        return new SimpleDateFormat(getLongTimeFormatString());
    }

    public static DateFormat getHHMMFormat()
    {
        return new SimpleDateFormat(getShortTimeFormatString());
    }

    public static DateFormat getDateTimeFormat()
    {
        return new SimpleDateFormat(getLongDateFormatString() + " " + getLongTimeFormatString());
    }

    /**
     * @return the format of dates in list columns: date, hours and minutes.
     */
    public static DateFormat getListFormat()
    {
        return new SimpleDateFormat(getLongDateFormatString() + " " + getShortTimeFormatString());
    }

    /**
     * @return the date and time format of the default locale.
     */
    public static DateFormat getLocalFormat()
    {
        return DateFormat.getDateTimeInstance();
    }

    public static DateFormat getMMYYYYFormat()
    {
        return new SimpleDateFormat("MM/yyyy");
    }

    /**
     * @return the date with its day of week, e.g. Mo. 03.12.2012.
     */
    public static DateFormat getDayDateFormat()
    {
        return new SimpleDateFormat("EEE " + getLongDateFormatString());
    }

    /**
     * @param days the number of days from today, negative for days in the past.
     * @return the begin (00:00:00.000) of that day.
     */
    public static Date getRelativeDay(int days)
    {
        Calendar c = Calendar.getInstance();
        // The time of day is cleared before the days are added, so the result is always a midnight
        // of the local zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Adding to DAY_OF_MONTH carries over months and years: days = -1 on March 1st gives the
        // last day of February at 00:00.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static Date getTodayBegin()
    {
        return getRelativeDay(0);
    }

    /**
     * @return the last millisecond of today.
     */
    public static Date getTodayEnd()
    {
        // The start of tomorrow minus one millisecond, i.e. today at 23:59:59.999.
        return new Date(getRelativeDay(1).getTime() - 1);
    }

    /**
     * @return day of week, date and time (hours and minutes) in the styles of the default locale.
     */
    public static String getStyledLocalDayDateTimeString(Date date)
    {
        // The weekday comes from a default-locale SimpleDateFormat, then a medium date and a short
        // time, e.g. "Mo. 03.12.2012 14:05".
        return new SimpleDateFormat("EEE ").format(date) + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    /**
     * @return the time (hours and minutes) in the style of the default locale.
     */
    public static String getStyledLocalTimeString(Date date)
    {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }
}
