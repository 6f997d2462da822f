/*
 * Root of the entry filter tree: a generic parameter with no slots by default, while the protected
 * constructor lets each concrete filter set its own name and slot count.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class EntryFilter extends GenericParameter implements BaseFilter {

    public EntryFilter() {
        super("EntryFilter", 0);
    }

    protected EntryFilter(String name, int count) {
        super(name, count);
    }
}
