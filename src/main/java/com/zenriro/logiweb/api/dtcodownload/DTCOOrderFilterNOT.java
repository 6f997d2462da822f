package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
 * Implements logical NOT operation 
 *
 */
public class DTCOOrderFilterNOT extends DTCOOrderFilter implements NOTFilter {
    /**
     * Creates DTCOOrderFilterNOT instance
     *
     * @param rhs DTCOOrderFilter inner filter or subfilter
     */
    public DTCOOrderFilterNOT(DTCOOrderFilter rhs) {
        // One slot, holding the subfilter being negated.
        super("DTCOOrderFilterNOT", 1);
        // Typed to DTCOOrderFilter, so only order filters can be negated here.
        setGPProperty(0, "rhs", rhs, DTCOOrderFilter.class);
    }

    /**
     * Creates DTCOOrderFilterNOT instance
     */
    public DTCOOrderFilterNOT() {
        super("DTCOOrderFilterNOT", 1);
        // The subfilter starts null.
        setGPProperty(0, "rhs", null, DTCOOrderFilter.class);
    }
} // DTCOOrderFilterNOT
