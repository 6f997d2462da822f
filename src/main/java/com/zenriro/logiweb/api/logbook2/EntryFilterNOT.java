/*
 * Negates one entry filter, kept in a single rhs slot typed as EntryFilter; with the no-argument
 * constructor the operand starts null.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class EntryFilterNOT extends EntryFilter implements NOTFilter {

    public EntryFilterNOT(EntryFilter rhs) {
        super("EntryFilterNOT", 1);
        this.setGPProperty(0, "rhs", rhs, EntryFilter.class);
    }

    public EntryFilterNOT() {
        super("EntryFilterNOT", 1);
        this.setGPProperty(0, "rhs", (EntryFilter)null, EntryFilter.class);
    }
}
