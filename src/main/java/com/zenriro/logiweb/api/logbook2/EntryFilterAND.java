/*
 * Joins two entry filters as an AND node, holding them in slots lhs and rhs typed as EntryFilter,
 * so AND, OR, NOT and field filters can nest to any depth. The no-argument form leaves both
 * operands null.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class EntryFilterAND extends EntryFilter implements ANDFilter {

    public EntryFilterAND(EntryFilter lhs, EntryFilter rhs) {
        super("EntryFilterAND", 2);
        this.setGPProperty(0, "lhs", lhs, EntryFilter.class);
        this.setGPProperty(1, "rhs", rhs, EntryFilter.class);
    }

    public EntryFilterAND() {
        super("EntryFilterAND", 2);
        this.setGPProperty(0, "lhs", (EntryFilter)null, EntryFilter.class);
        this.setGPProperty(1, "rhs", (EntryFilter)null, EntryFilter.class);
    }
}
