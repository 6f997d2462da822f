package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
 * Interval filter for DTC-O Order start date
 *
 * @see IntervalFilter
 */
public class DTCOOrderFilterByStartDate extends DTCOOrderFilter implements IntervalFilter {
    /**
     * Creates a new instance.
     *
     * @param op1 Lower bound of the interval
     * @param op2 Upper bound of the interval
     */
    public DTCOOrderFilterByStartDate(Date op1, Date op2) {
        // Three slots: the alias, the lower bound and the upper bound.
        super("DTCOOrderFilterByStartDate", 3);
        setStringProperty(0, "Alias", "StartDate");
        // The bounds are stored as given; nothing here checks that op1 is not later than op2.
        setDateProperty(1, "LBound", op1);
        setDateProperty(2, "UBound", op2);
    }

    /**
     * Creates a new instance.
     */
    public DTCOOrderFilterByStartDate() {
        super("DTCOOrderFilterByStartDate", 3);
        setStringProperty(0, "Alias", "StartDate");
        // Both bounds start null; only the alias is fixed.
        setDateProperty(1, "LBound", null);
        setDateProperty(2, "UBound", null);
    }
} // DTCOOrderFilterByStartDate
