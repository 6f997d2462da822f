package com.zenriro.common.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * This class encapsulates predefined time intervals. A time interval
 * is one of three predefined periods:
 * <ul><li>Today: From the begin till the end of the current date.</li>
 *     <li>7 Days: From 7 days before the current date till the end of today.</li>
 *     <li>30 Days: From 30 days before the current date till the end of today.</li></ul>
 * or the explicit interval ranges from {@link java.util.Date} "from" to
 * {@link java.util.Date} "to".
 * The usage of <code>TimeInterval</code>s is explained in the example below.
 * <p>
 * Example for GUI with Swing:
 * <pre>
 *   // Embed the object <code>c</code> (e.g. a button named 'update')
 *   // in the panel. When the button is pressed, the data must be updated
 *   // according to the selected time interval.
 *
 *   // Create with default values (as used above)
 *   <code>TimeInterval ti = new TimeInterval();</code>
 *   JComboBox combo = new JComboBox(Messages.getRB(),
 *       new String[] {"Today","7 days","30 days","Interval",
 *                     "Option Number"});
 *   <code>combo.setSelectedIndex(ti.getSelection());</code>
 *   combo.addActionListener(new ActionListener() {
 *       public void actionPerformed(ActionEvent e) {
 *           // Save the user setting.
 *           <code>ti.setSelection(combo.getSelectedIndex());</code>
 *           update(ti);
 *       }
 *   });
 *   c.addActionListener(new ActionListener() {
 *       public void actionPerformed(ActionEvent e) {
 *           // Update the data
 *           <code>update(ti);</code>
 *       }
 *   });
 *   ...
 * }
 *
 * private void update(TimeInterval ti) {
 *   switch(<code>ti.getSelection()</code>) {
 *     case TimeInterval.TODAY:
 *       // update data of today
 *       Date[] dates = <code>ti.getDates();</code>
 *       ...
 *       break;
 *     case TimeInterval.LAST7:
 *       // update data of last 7 days
 *       Date[] dates = <code>ti.getDates();</code>
 *       ...
 *       break;
 *     case TimeInterval.LAST30:
 *       // update data of last 30 days
 *       Date[] dates = <code>ti.getDates();</code>
 *       ...
 *       break;
 *     case TimeInterval.INTERVAL:
 *       // update data of the Date interval <code>ti.getDates()</code>
 *       break;
 *     case TimeInterval.OPT_NUMBER:
 *       // Use the option number in the panel to retrieve the the data
 *       ...
 *       break;
 *   }
 * }
 *
 * </pre>
 */
public class TimeInterval {
    /** Key for the selected period in the configuration file. */
    public static final String KEY = ".timeInterval";
    /** Key for the from-date in the configuration file. */
    public static final String FROM = ".from";
    /** Key for the to-date in the configuration file. */
    public static final String TO = ".to";
    /** Last selected period was today */
    public static final int TODAY = 0;
    /** Last selected period was Last7Days */
    public static final int LAST7 = 1;
    /** Last selected period was the last 30 days */
    public static final int LAST30 = 2;
    /** Last selected period was an custom interval */
    public static final int INTERVAL = 3;
    /** Last selected period was defined by an option number. */
    public static final int OPT_NUMBER = 4;
    /** Select currently activated global time interval. */
    public static final int GLOBAL = 5;
    /** Configuration keyword for global time interval. */
    public static final String PREFIX_GLOBAL = "global";
    /** The one and only global time interval object. */
    private static TimeInterval globalInterval = new TimeInterval(PREFIX_GLOBAL);

    /**
     * The shared interval read from the "global" settings. Any instance whose selection is GLOBAL
     * takes its dates and title from it.
     */
    public static TimeInterval getGlobalInterval() {
        return globalInterval;
    }

    /** The selected item index */
    private int selection = TODAY;
    /** Used to store the dates of the interval (used if selection == INTERVAL). */
    private Date[] dates = {
        DateUtilities.getRelativeDay(-60),
        DateUtilities.getTodayEnd()
    };
    private String prefix = null;

    /**
     * Default constructor, no persistence settings.
     */
    public TimeInterval() {
        // With a null prefix, setSelection and setDates keep their values only in memory.
        this(null);
    }

    /**
     * Constructor for TimeInterval objects, which make their settings persistent.
     * @param prefix The prefix for the configfile entries.
     */
    public TimeInterval(String prefix) {
        this.prefix = prefix;
        if (prefix != null) {
            // The global instance defaults to TODAY and all others to GLOBAL, so a fresh instance
            // follows the global choice. The global instance must not hold GLOBAL, because
            // getDates and toTitleKey would then call themselves without end.
            selection =
                Settings.getInt(prefix + KEY, prefix.equals(PREFIX_GLOBAL) ? TODAY : GLOBAL);
            // Replaces the 60-day default from the field initializer with the stored range, if
            // there is one.
            dates = getDateRange();
        }
    }

    /**
     * Sets the time interval selection to one of the above defined time intervals
     * (values: TODAY, LAST7, LAST30, INTERVAL, OPT_NUMBER, GLOBAL).
     * @param sel The selected time interval.
     */
    public void setSelection(int sel) {
        // Keeps the global instance from pointing at itself; see the constructor.
        if (sel == GLOBAL && this == globalInterval) {
            sel = TODAY;
        }
        selection = sel;
        if (prefix != null) {
            Settings.setInt(prefix + KEY, sel);
        }
    }

    /**
     * Returns the currently selected time interval.
     * @return The selected time interval.
     * @see #setSelection(int)
     */
    public int getSelection() {
        return selection;
    }

    /**
     * Set's the to- and from-dates of the interval.
     * @param from The date marking the start of the time interval.
     * @param to The date marking the end of the time interval.
     */
    public void setDates(Date from, Date to) {
        // The array is changed in place, so an array returned earlier by getDates for INTERVAL or
        // OPT_NUMBER shows the new dates.
        dates[0] = from;
        dates[1] = to;
        if (prefix != null) {
            // Dates are written in the default locale's date-time format. getDateRange reads them
            // back with the same format, and text it cannot parse falls back to the 60-day range.
            Settings.set(prefix + KEY + FROM, DateFormat.getDateTimeInstance().format(from));
            Settings.set(prefix + KEY + TO, DateFormat.getDateTimeInstance().format(to));
        }
    }

    /**
     * Returns the time interval represented by the <code>TimeInterval</code>
     * object.
     * @return The time interval (the first element is the start of the time
     * interval and the second is the end of it).
     */
    public Date[] getDates() {
        Date[] tmp;

        // Preset ranges are rebuilt on each call relative to the current day. Only INTERVAL,
        // OPT_NUMBER and unknown values return the stored dates.
        switch (selection) {
        case TODAY:
            tmp = new Date[] {
                    DateUtilities.getTodayBegin(),
                    DateUtilities.getTodayEnd()
                };
            break;

        case LAST7:
            tmp = new Date[] {
                    DateUtilities.getRelativeDay(-7),
                    DateUtilities.getTodayEnd()
                };
            break;

        case LAST30:
            tmp = new Date[] {
                    DateUtilities.getRelativeDay(-30),
                    DateUtilities.getTodayEnd()
                };
            break;

        case GLOBAL:
            tmp = globalInterval.getDates();
            break;

        default:
            // This is the internal array, not a copy, so changing its elements changes this
            // interval.
            tmp = dates;
        }

        return tmp;
    }

    /**
     * Reads the stored from- and to-dates from the settings. If they are
     * missing or cannot be parsed, the range from 60 days ago till the end
     * of today is returned.
     * @return The stored date range.
     */
    public Date [] getDateRange() {
        try {
            // Both keys must be present; if either is missing, the default range is returned.
            String fromString = Settings.get(prefix + KEY + FROM);
            String toString = Settings.get(prefix + KEY + TO);
            if (fromString != null && toString != null) {
                return new Date[] {
                        DateFormat.getDateTimeInstance().parse(fromString),
                        DateFormat.getDateTimeInstance().parse(toString)
                        };
            }
        } catch (ParseException ex) {
        }
        return new Date[] {
            DateUtilities.getRelativeDay(-60),
            DateUtilities.getTodayEnd()
        };
    }

    /**
     * Set all parameters according to the given value.
     * @param interval The time interval.
     */
    public void setInterval(TimeInterval interval) {
        // Copies the other object's stored dates, not the result of its getDates, so a preset
        // selection passes on the stored custom range.
        setSelection(interval.getSelection());
        Date [] dates = interval.dates;
        setDates(dates[0], dates[1]);
    }

    /**
     * Returns a title for the chosen interval (today, last7days, last30days,
     * etc).
     * @return The string representation of the interval.
     */
    public String toTitleKey() {
        switch (selection) {
        case TODAY:
            return "today";
        case LAST7:
            return "last7days";
        case LAST30:
            return "last30days";
        case GLOBAL:
            return globalInterval.toTitleKey();

        default:
            // INTERVAL and OPT_NUMBER have no fixed key, so the stored range in braces is returned
            // instead.
            return "{" + toString() + "}";
        }
    }

    /**
     * Returns a string representation of the time interval.
     * @return The string representation of the interval.
     */
    public String toString() {
        // Always shows the stored dates in the short default-locale style, whatever the selection.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(dates[0]) +
               " - " +
               DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(dates[1]);
    }
}
