/*
 * Holds two DriverFilter subfilters in a two-slot generic parameter, slot 0 named "lhs" and slot 1
 * "rhs".
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

/**
 * This object wraps two conditional expressions for a logical AND connection.
 */
public class DriverFilterAND extends DriverFilter implements ANDFilter {
    public DriverFilterAND(DriverFilter lhs, DriverFilter rhs) {
        super("DriverFilterAND", 2);
        setGPProperty(0, "lhs", lhs, DriverFilter.class);
        setGPProperty(1, "rhs", rhs, DriverFilter.class);
    }

    /**
     * Leaves both slots null but keeps their declared type DriverFilter, so the slots exist before
     * any value is set.
     */
    public DriverFilterAND() {
        super("DriverFilterAND", 2);
        setGPProperty(0, "lhs", null, DriverFilter.class);
        setGPProperty(1, "rhs", null, DriverFilter.class);
    }

}
