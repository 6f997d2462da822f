package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
 * Interval filter for date when DTC-O Order was made
 *
 * @see IntervalFilter
 */
public class DTCOOrderFilterByOrderDate extends DTCOOrderFilter implements IntervalFilter {
    /**
     * Creates a new instance.
     *
     * @param op1 Lower bound of the interval
     * @param op2 Upper bound of the interval
     */
    public DTCOOrderFilterByOrderDate(Date op1, Date op2) {
        // Three slots: the alias, the lower bound and the upper bound.
        super("DTCOOrderFilterByOrderDate", 3);
        setStringProperty(0, "Alias", "OrderDate");
        // The bounds are kept exactly as passed; there is no check here that op1 comes before op2.
        setDateProperty(1, "LBound", op1);
        setDateProperty(2, "UBound", op2);
    }

    /**
     * Creates a new instance.
     */
    public DTCOOrderFilterByOrderDate() {
        super("DTCOOrderFilterByOrderDate", 3);
        setStringProperty(0, "Alias", "OrderDate");
        // Both bounds start null; only the alias is fixed.
        setDateProperty(1, "LBound", null);
        setDateProperty(2, "UBound", null);
    }
} // DTCOOrderFilterByOrderDate
