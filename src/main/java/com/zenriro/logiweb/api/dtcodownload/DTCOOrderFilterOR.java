package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
 * Implements logical OR operation
 *
 */
public class DTCOOrderFilterOR extends DTCOOrderFilter implements ORFilter {
    /**
     * Create DTCOOrderFilterOR instance
     *
     * @param lhs Left hand of the filter (DTCOOrderFilter)
     * @param rhs Right hand of the filter (DTCOOrderFilter)
     */
    public DTCOOrderFilterOR(DTCOOrderFilter lhs, DTCOOrderFilter rhs) {
        // Two slots: 0 is the left operand, 1 the right.
        super("DTCOOrderFilterOR", 2);
        // Operands are typed to DTCOOrderFilter, so download-info filters cannot be mixed in.
        setGPProperty(0, "lhs", lhs, DTCOOrderFilter.class);
        setGPProperty(1, "rhs", rhs, DTCOOrderFilter.class);
    }

    /**
     * Create DTCOOrderFilterOR instance
     */
    public DTCOOrderFilterOR() {
        super("DTCOOrderFilterOR", 2);
        // Both operands start null.
        setGPProperty(0, "lhs", null, DTCOOrderFilter.class);
        setGPProperty(1, "rhs", null, DTCOOrderFilter.class);
    }
} // DTCOOrderFilterOR
