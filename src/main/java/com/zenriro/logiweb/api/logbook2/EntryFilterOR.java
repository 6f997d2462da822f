/*
 * Joins two entry filters as an OR node in slots lhs and rhs, both typed as EntryFilter so any
 * filter kind can nest inside. The no-argument form leaves both operands null.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class EntryFilterOR extends EntryFilter implements ORFilter {

    public EntryFilterOR(EntryFilter lhs, EntryFilter rhs) {
        super("EntryFilterOR", 2);
        this.setGPProperty(0, "lhs", lhs, EntryFilter.class);
        this.setGPProperty(1, "rhs", rhs, EntryFilter.class);
    }

    public EntryFilterOR() {
        super("EntryFilterOR", 2);
        this.setGPProperty(0, "lhs", (EntryFilter)null, EntryFilter.class);
        this.setGPProperty(1, "rhs", (EntryFilter)null, EntryFilter.class);
    }
}
