package com.zenriro.common.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenriro.common.util.TimeInterval;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A range chooser set from the preset intervals, and a range the user turns round: the other end follows.
 */
class JDateRangeChooserTest
{
    /**
     * Relative to today, so the expected dates follow the day the test runs.
     */
    private static Date day(int daysFromToday, int hour, int minute, int second, int milli)
    {
        Calendar c = new GregorianCalendar();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, milli);
        return c.getTime();
    }

    @Test
    void presetsGiveTheirDaysAndAnInvertedRangeIsMended() throws Exception
    {
        // The chooser is built and changed on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            JDateRangeChooser range = new JDateRangeChooser();
            TimeInterval interval = new TimeInterval();
            int[] presets = { TimeInterval.TODAY, TimeInterval.LAST7, TimeInterval.LAST30 };
            // The start of each preset: today, 7 and 30 days back, each at midnight.
            int[] daysBack = { 0, -7, -30 };
            for (int i = 0; i < presets.length; i++)
            {
                interval.setSelection(presets[i]);
                Date[] dates = interval.getDates();
                range.setRange(dates[0], dates[1]);
                assertEquals(day(daysBack[i], 0, 0, 0, 0), range.getFrom());
                // Every preset ends at the last millisecond of today.
                assertEquals(day(0, 23, 59, 59, 999), range.getTo());
            }
            // a start after the end moves the end there (the end chooser shows minutes and adds the seconds of its end of day)
            range.setFrom(day(2, 10, 30, 0, 0));
            // Milliseconds stay 0; only the seconds come from the end of day.
            assertEquals(day(2, 10, 30, 59, 0), range.getTo());
            // an end before the start moves the start there
            range.setTo(day(-5, 12, 15, 0, 0));
            // The start keeps the given time exactly, seconds included.
            assertEquals(day(-5, 12, 15, 0, 0), range.getFrom());
        });
    }
}
