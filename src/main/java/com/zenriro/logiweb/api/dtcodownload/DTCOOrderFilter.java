package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Base class for smart filters
 *
 */
public class DTCOOrderFilter extends GenericParameter implements BaseFilter {
    /**
     * Creates DTCOOrderFilter instance
     */
    public DTCOOrderFilter() {
        // Zero slots: a bare base filter carries no properties.
        super("DTCOOrderFilter", 0);
    }

    /**
     * Creates DTCOOrderFilter instance
     * 
     * @param className Class name
     * @param slots Number of property slots
     */
    protected DTCOOrderFilter(String className, int slots) {
        // Subclasses pass their own class name and enough slots to cover every index they set.
        super(className, slots);
    }
} // DTCOOrderFilter
