package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
 * This object wraps two conditional expressions for a logical OR connection.
 */
public class DriverFilterOR extends DriverFilter implements ORFilter {
    /**
     * construct a GP filter object
     * @param lhs first subfilter expression
     * @param rhs second subfilter expression
     */
    public DriverFilterOR(DriverFilter lhs, DriverFilter rhs) {
        super("DriverFilterOR", 2);
        setGPProperty(0, "lhs", lhs, DriverFilter.class);
        setGPProperty(1, "rhs", rhs, DriverFilter.class);
    }

    /**
     * Creates the OR filter with both sides unset. The layout matches DriverFilterAND, with lhs at
     * index 0 and rhs at index 1.
     */
    public DriverFilterOR() {
        super("DriverFilterOR", 2);
        setGPProperty(0, "lhs", null, DriverFilter.class);
        setGPProperty(1, "rhs", null, DriverFilter.class);
    }

}
