/*
 * Checks a date range model against a day limit fixed at construction; a range that is too long
 * produces a translated warning on the feedback control and a false result.
 */
package com.caltelix.logiweb.common.ui.fx.calendar;

import com.zenriro.common.util.Translator;
import com.caltelix.logiweb.common.FeedbackControl;
import com.caltelix.logiweb.common.Validator;

import java.text.MessageFormat;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Warns when a date range spans more days than allowed.
 */
public class MaxDaysInDateRangeValidator implements Validator<DateRangeModel> {

    private final int maxDays;

    public MaxDaysInDateRangeValidator(int maxDays) {
        this.maxDays = maxDays;
    }

    @Override
    public boolean validate(DateRangeModel dateRange, FeedbackControl feedBackControl) {

        DateTime start = new DateTime(dateRange.getStartDate());
        DateTime end = new DateTime(dateRange.getEndDate());
        // Days.daysBetween counts whole days from start to end, so a range of exactly maxDays
        // passes. For example, with maxDays 30, the 1st to the 31st of a month is 30 days and
        // passes. An end before the start gives a negative count, which passes any non-negative
        // limit.
        boolean ok = Days.daysBetween(start, end).getDays() <= maxDays;
        if (!ok) {
            feedBackControl.warning(MessageFormat.format(Translator.get("warningMaxDaysInDateRange"), maxDays));
        }

        return ok;

    }

}
