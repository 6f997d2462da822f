/*
 * Base filter type for profile queries, a GenericParameter with no properties of its own.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class VOAProfilesFilter extends GenericParameter implements BaseFilter {
    
    public VOAProfilesFilter() {
        super("VOAProfilesFilter", 0);
    }

    /**
     * Lets the AND, OR and NOT subclasses give their own name and property count.
     */
    protected VOAProfilesFilter(String s, int i) {
        super(s, i);
    }
}
