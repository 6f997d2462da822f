/*
 * Holds a java.util.Date as a chart value, exposing it as a number of milliseconds since the epoch
 * and as text formatted through DateUtilities. printDate combines bit masks: a date part (the full
 * date, or month and year only) and a time part (hours and minutes, or with seconds), joined by a
 * space when both are asked for. The isByDay flag picks which date format printValue uses.
 */
package com.zenriro.common.chart;

import com.zenriro.common.util.DateUtilities;

import java.awt.Color;
import java.util.Date;

/** Date and/or time value. Self-renderable. */
public class DateValue extends Value {

  /** Numeric Mask - <b>Show Date</b> */
    public static final int DATE_MASK = 1;
  /** Numeric Mask - <b>Show Time</b> */
    public static final int TIME_MASK = 2;
  /** Numeric Mask - <b>Show Seconds in a Time Field</b> */
    public static final int LONG_TIME_MASK = TIME_MASK + 4;
  /** Numeric Mask - <b>Show Month and Year Only in a Date Field</b> */
    public static final int DATE_BY_MONTH_MASK = DATE_MASK + 8;

    /**
     * The superclass constructors are passed null as the value, so the date is kept only in this
     * field.
     */
    private Date value;
    /**
     * When true, printValue shows the full date; when false, only month and year.
     */
    private boolean isByDay;

    public DateValue(Date dateValue) {
        this(dateValue, null, null, null);
    }

    public DateValue(Date dateValue, Date dateWhenAdded) {
        this(dateValue, null, dateWhenAdded, null);
    }

    public DateValue(Date dateValue, Color color) {
        this(dateValue, null, null, color);
    }

    public DateValue(Date dateValue, Date dateWhenAdded, Color color) {
        this(dateValue, null, dateWhenAdded, color);
    }

    public DateValue(Date dateValue, String description) {
        this(dateValue, description, null, null);
    }

    public DateValue(Date dateValue, String description, boolean isByDay) {
        this(dateValue, description, null, (Color)null, isByDay, null);
    }

    public DateValue(Date dateValue, String description, Date dateWhenAdded) {
        this(dateValue, description, dateWhenAdded, null);
    }

    public DateValue(Date dateValue, String description, Color color) {
        this(dateValue, description, null, color);
    }

    public DateValue(Date dateValue, String description, Date dateWhenAdded, Color color) {
        super(null, description, dateWhenAdded, color, null);
        setValue(dateValue);
    }

    public DateValue(Date dateValue, String description, Date dateWhenAdded, Color color,
                     boolean isByDay, Integer dueStatus) {
        super(null, description, dateWhenAdded, color, dueStatus);
        setValue(dateValue, isByDay);
    }

    /**
     * This overload always sets isByDay back to true.
     */
    public void setValue(Date dateValue) {
        value = dateValue;
        isByDay = true;
    }

    public void setValue(Date dateValue, boolean isByDay) {
        value = dateValue;
        this.isByDay = isByDay;
    }

    /**
     * Both numeric getters call getTime on the stored date, so it must be non-null; one day after
     * the epoch gives 86400000.0.
     */
    public double getValue() {
        return (double)getIntValue();
    }

    public boolean isByDay() {
        return isByDay;    
    }

    public long getIntValue() {
        return value.getTime();
    }

    public Date getDateValue() {
        return value;
    }

    public String printValue() {
        return DateValue.printDate(getDateValue(), (isByDay ? DATE_MASK : DATE_BY_MONTH_MASK));
    }

  /** Show by date */
    public static String printDate(Date date) {
        return DateValue.printDate(date, DATE_MASK);
    }

  /** Show by time */
    public static String printTime(Date date) {
        return DateValue.printDate(date, LONG_TIME_MASK);
    }

  /** Print date based on mask. */
    public static String printDate(Date date, int mask) {
        // A null date prints as an empty string.
        if (date == null) return "";
      
        StringBuffer sb = new StringBuffer();
        // Each test checks all bits of its constant, and the composite masks include their base
        // bit: DATE_BY_MONTH_MASK (9) also has the DATE bit and LONG_TIME_MASK (6) the TIME bit.
        // So mask 9 prints only month and year, while mask 7 prints the full date, a space, then
        // the time with seconds.
        if ((mask & DATE_MASK) == DATE_MASK) {
            if ((mask & DATE_BY_MONTH_MASK) == DATE_BY_MONTH_MASK) sb.append(
                DateUtilities.getMMYYYYFormat().format(date));
            else sb.append(DateUtilities.getDateFormat().format(date));
        }
        if ((mask & TIME_MASK) == TIME_MASK) {
            // A space goes before the time only when a date part was already written.
            if (sb.length() > 0) sb.append(' ');
            if ((mask & LONG_TIME_MASK) == LONG_TIME_MASK) sb.append(
                DateUtilities.getTimeFormat().format(date));
            else sb.append(
                DateUtilities.getHHMMFormat().format(date));
        }
      
        return sb.toString();
    }
}
