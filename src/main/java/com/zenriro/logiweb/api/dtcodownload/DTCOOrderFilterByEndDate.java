package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
 * Interval filter for DTC-O Order end time.
 *
 * @see IntervalFilter
 */
public class DTCOOrderFilterByEndDate extends DTCOOrderFilter implements IntervalFilter {
    /**
     * Creates a new instance.
     *
     * @param op1 Lower bound of the interval
     * @param op2 Upper bound of the interval
     */
    public DTCOOrderFilterByEndDate(Date op1, Date op2) {
        // Three slots: the alias, the lower bound and the upper bound.
        super("DTCOOrderFilterByEndDate", 3);
        setStringProperty(0, "Alias", "EndDate");
        // The bounds are stored as given; nothing here checks that op1 is not after op2.
        setDateProperty(1, "LBound", op1);
        setDateProperty(2, "UBound", op2);
    }

    /**
     * Creates a new instance.
     */
    public DTCOOrderFilterByEndDate() {
        super("DTCOOrderFilterByEndDate", 3);
        setStringProperty(0, "Alias", "EndDate");
        // Both bounds start null; only the alias is set.
        setDateProperty(1, "LBound", null);
        setDateProperty(2, "UBound", null);
    }
} // DTCOOrderFilterByEndDate
