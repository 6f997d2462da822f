package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
 * This object wraps one conditional expression for a logical NOT.
 */
public class DriverFilterNOT extends DriverFilter implements NOTFilter {
    /**
     * construct a GP filter object
     * @param rhs subfilter expression for which the result is negated
     */
    public DriverFilterNOT(DriverFilter rhs) {
        super("DriverFilterNOT", 1);
        setGPProperty(0, "rhs", rhs, DriverFilter.class);
    }

    /**
     * Creates the NOT filter with its single subfilter unset. The property count 1 matches the one
     * rhs slot.
     */
    public DriverFilterNOT() {
        super("DriverFilterNOT", 1);
        setGPProperty(0, "rhs", null, DriverFilter.class);
    }

}
