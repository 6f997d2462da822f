package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

/**
 * Implements logical AND operation
 *
 */
public class DTCOOrderFilterAND extends DTCOOrderFilter implements ANDFilter {
    /**
     * Create DTCOOrderFilterAND instance
     *
     * @param lhs Left hand of the filter (DTCOOrderFilter)
     * @param rhs Right hand of the filter (DTCOOrderFilter)
     */
    public DTCOOrderFilterAND(DTCOOrderFilter lhs, DTCOOrderFilter rhs) {
        // Two slots: 0 is the left operand, 1 the right.
        super("DTCOOrderFilterAND", 2);
        // Operands are typed to DTCOOrderFilter, so only order filters combine here.
        setGPProperty(0, "lhs", lhs, DTCOOrderFilter.class);
        setGPProperty(1, "rhs", rhs, DTCOOrderFilter.class);
    }

    /**
     * Create DTCOOrderFilterAND instance
     */
    public DTCOOrderFilterAND() {
        super("DTCOOrderFilterAND", 2);
        // Both operands start null.
        setGPProperty(0, "lhs", null, DTCOOrderFilter.class);
        setGPProperty(1, "rhs", null, DTCOOrderFilter.class);
    }
} // DTCOOrderFilterAND
