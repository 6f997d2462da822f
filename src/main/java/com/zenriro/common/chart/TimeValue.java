package com.zenriro.common.chart;

import com.zenriro.common.util.StringUtilities;
import com.zenriro.common.util.Translator;

import java.awt.Color;
import java.util.Date;

/**
 * This class represents absolute or relative time values given in seconds.
 * These are the main differences between time values and absolute numbers:
 * <ul>
 * <li>Time values can be postive and negative.
 * <li>The string representation of time values is done using a special format like "00h:00m:00s" 
 *     instead of numbers like 123.435
 * </ul>
 */
public class TimeValue extends IntValue {
    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     */
    public TimeValue(long sec) {
        // Every shorter constructor funnels into the five-argument one and passes null for each
        // optional part it lacks.
        this(sec, null, null, null, null);
    }

    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     * @param   date            The optional date of the time value (if it is a time related value).
     */
    public TimeValue(long sec, Date date) {
        this(sec, null, date, null, null);
    }

    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     * @param   color           The optional color of the time value.
     */
    public TimeValue(long sec, Color color) {
        this(sec, null, null, color, null);
    }

    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     * @param   date            The optional date of the time value (if it is a time related value).
     * @param   color           The optional color of the time value.
     */
    public TimeValue(long sec, Date date, Color color) {
        this(sec, null, date, color, null);
    }

    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     * @param   description     The optional description of the time values. E.g. type of day or holidays.
     */
    public TimeValue(long sec,  String description) {
        this(sec, description, null, null, null);
    }

    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     * @param   description     The optional description of the time values. E.g. type of day or holidays.
     * @param   dueStatus       The optional due status of the time value (if it is a time related value).
     */
    public TimeValue(long sec,  String description, Integer dueStatus) {
        this(sec, description, null, null, dueStatus);
    }

    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     * @param   description     The optional description of the time values. E.g. type of day or holidays.
     * @param   date            The optional date of the time value (if it is a time related value).
     */
    public TimeValue(long sec,  String description, Date date) {
        this(sec, description, date, null, null);
    }

    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     * @param   color           The optional color of the time value.
     * @param   description     The optional description of the time values. E.g. type of day or holidays.
     */
    public TimeValue(long sec, String description, Color color) {
        this(sec, description, null, color, null);
    }

    /**
     * Constructor for time values.
     *
     * @param   sec             The time value in seconds.
     * @param   description     The optional description of the time values. E.g. type of day or holidays.
     * @param   date            The optional date of the time value (if it is a time related value).
     * @param   color           The optional color of the time value.
     */
    public TimeValue(long sec, String description, Date date, Color color, Integer dueStatus) {
        // The measurement is always null for time values, because the printed text already carries
        // its own hour, minute and second units.
        super(sec, null, description, date, color, dueStatus);
    }

    /**
     * Converts this time object into its string representation (like "00h:00m:00s")
     *
     * @return  The time value as string understandable for انسان.
     * @see     #printTime
     */
    public String printValue() {
        // Uses the defaults of printTime(long): units shown, seconds shown, zero hours and minutes
        // hidden, abbreviated units.
        return printTime(getIntValue());
    }

    /**
     * Converts this time object into its string representation (like "00h:00m:00s")
     *
     * @param   use_hms     If this parameter is <i>true</i> this function will return the time as 
     *                      "00h:00m:00s", otherwise the time is printed without unit names.
     * @return  The time value as string understandable for انسان.
     * @see     #printTime
     */
    public String printValue(boolean use_hms) {
        return printTime(getIntValue(), use_hms);
    }

    /**
     * Converts this time object into its string representation (like "00h:00m:00s"). This method 
     * does NOT show the measurement of the value.
     *
     * @param   alt_measurement     This parameter is ignored, because we don't need the unit
     *                              for time values (always seconds).
     * @return  The time value as string understandable for انسان.
     * @see     #printTime
     */
    public String printValue(String alt_measurement) {
        // The argument is never appended, so a caller passing "s" still gets "12h:34m:56s" rather
        // than a doubled unit.
        return printTime(getIntValue());
    }

    /**
     * Generates a string version for a time value specified in seconds. 
     * 
     * E.g. "12h:01m:23s" represents twelve hours, one minute and 23 seconds
     * 
     * If required this function ignores the minutes or the seconds.
     * 
     * @param       sec The time value in seconds.
     * @return      The string representation of the time value.
     */
    public static String printTime(long sec) {
        return printTime(sec, true);
    }

    /**
     * Generates a string version for a time value specified in seconds. 
     * 
     * E.g. "12h:01m:23s" represents twelve hours, one minute and 23 seconds
     * 
     * If required this function ignores the minutes or the seconds.
     * 
     * @param sec               The time value in seconds.
     * @param use_hms           Boolean value that determines whether to display the time 
     *                          value in hours, minutes and seconds or not (if <i>false</i>).
     * @return                  The string representation of the time value.
     */
    public static String printTime(long sec, boolean use_hms) {
        return printTime(sec, use_hms, true);
    }

    /**
     * Generates a string version for a time value specified in seconds. 
     * 
     * E.g. "12h:01m:23s" represents twelve hours, one minute and 23 seconds
     * 
     * If required this function ignores the minutes or the seconds.
     * 
     * @param sec               The time value in seconds.
     * @param use_hms           Boolean value that determines whether to display the time 
     *                          value in hours, minutes and seconds or not (if <i>false</i>).
     * @param show_seconds      Boolean value that determines whether to display the seconds or not.
     * @return                  The string representation of the time value.
     */
    public static String printTime(long sec, boolean use_hms, boolean show_seconds) {
        return printTime(sec, use_hms, show_seconds, false);
    }
    
    /**
     * Generates a string version for a time value specified in seconds that uses abbreviations such 
     * as the "h" for "hour" or the "m" for "minute". 
     * 
     * E.g. "12h:01m:23s" represents twelve hours, one minute and 23 seconds
     * 
     * If required this function ignores the minutes or the seconds.
     * 
     * @param sec               The time value in seconds.
     * @param use_hms           Boolean value that determines whether to display the time 
     *                          value in hours, minutes and seconds or not (if <i>false</i>).
     * @param show_seconds      Boolean value that determines whether to display the seconds or not.
     * @param showAbrev     Display the time using abbreviations for units.
     * @return                  The string representation of the time value.
     */
    public static String printTimeA(long sec, boolean use_hms, boolean show_seconds, boolean showAbrev) {
        // Unlike the five-argument printTime, this variant always passes false for show_empty_hm,
        // so zero hours and minutes stay hidden.
        return printTime(sec, use_hms, show_seconds, false, showAbrev);
    }

    /**
     * Generates a string version for a time value specified in seconds. 
     * 
     * E.g. "12h:01m:23s" represents twelve hours, one minute and 23 seconds
     * 
     * If required this function ignores the minutes or the seconds.
     * 
     * @param sec               The time value in seconds.
     * @param use_hms           Boolean value that determines whether to display the time 
     *                          value in hours, minutes and seconds or not (if <i>false</i>).
     * @param show_seconds      Boolean value that determines whether to display the seconds or not.
     * @param show_empty_hm                 Boolean value that determines whether to display the hours 
     *                      and minutes of the time if they are 0 or not.
     * @return                  The string representation of the time value.
     */
    public static String printTime(long sec, boolean use_hms, boolean show_seconds, boolean show_empty_hm) {
        // Abbreviated units are the default in this overload.
        return printTime(sec, use_hms, show_seconds, show_empty_hm, true);
    }

    /**
     * Generates a string version for a time value specified in seconds. 
     * 
     * E.g. "12h:01m:23s" represents twelve hours, one minute and 23 seconds
     * 
     * If required this function ignores the minutes or the seconds.
     * 
     * @param sec               The time value in seconds.
     * @param use_hms           Boolean value that determines whether to display the time 
     *                          value in hours, minutes and seconds or not (if <i>false</i>).
     * @param show_seconds      Boolean value that determines whether to display the seconds or not.
     * @param show_empty_hm                 Boolean value that determines whether to display the hours 
     *                      and minutes of the time if they are 0 or not.
     * @param showAbrev     Display the time using abbreviations for units.
     * @return                  The string representation of the time value.
     */
    public static String printTime(long sec, boolean use_hms, boolean show_seconds, boolean show_empty_hm, boolean showAbrev) {
        // The sign is removed first and printed once in front, so every part below is computed
        // from the magnitude. Long.MIN_VALUE has no positive counterpart: Math.abs returns it
        // unchanged and the parts come out negative.
        boolean sign = (sec < 0L);
        sec = Math.abs(sec);
        // For 45296 seconds: h = 12, remainder 2096, m = 34, s = 56, printed as "12h:34m:56s".
        // Hours are not wrapped at 24, so 90000 gives h = 25.
        long h = sec / 3600L;
        sec = sec % 3600L;
        long m = sec / 60L;
        sec = sec % 60L;
        long s = sec;
        
        StringBuffer sb = new StringBuffer();
        
        // For -45296 the result is "-12h:34m:56s".
        if(sign) sb.append('-');
        
        // Hours appear when non-zero or forced by show_empty_hm. When use_hms is false all fields
        // are always printed, because without unit names "12:34:56" can only be read by position.
        if((h > 0L) || !use_hms || show_empty_hm) {
            sb.append(StringUtilities.fillLeft(Long.toString(h), 2, '0'));
            // Without abbreviations, the parts are separated by spaces and use the translated unit
            // words from Translator.
            if(use_hms) sb.append(showAbrev ? "h" : " " + Translator.get("hours"));
            // The hours separator is written unconditionally because minutes always follow once
            // hours have been printed.
            sb.append(showAbrev ? ":" : " ");
        }
        // Minutes are forced once anything besides the leading '-' is in the buffer, which means
        // hours were printed. So 3600 shows zero minutes between hours and seconds. The sign is
        // subtracted so that -650 still starts with minutes: "-10m:50s".
        if((m > 0L) || !use_hms || (sb.length() - (sign ? 1 : 0) > 0) || show_empty_hm) {
            sb.append(StringUtilities.fillLeft(Long.toString(m), 2, '0'));
            if(use_hms) sb.append(showAbrev ? "m" : " " + Translator.get("minutes"));
            // The minutes separator is only needed if a seconds field follows.
            if(show_seconds) sb.append(showAbrev ? ":" : " ");
        }
        // With show_seconds false and no hours or minutes to show, the result is empty. For a
        // negative value such as -30 it is just "-".
        if(show_seconds) {
            sb.append(StringUtilities.fillLeft(Long.toString(s), 2, '0'));
            if(use_hms) sb.append(showAbrev ? "s" : " " + Translator.get("seconds"));
        }
        
        return sb.toString();
    }
}
