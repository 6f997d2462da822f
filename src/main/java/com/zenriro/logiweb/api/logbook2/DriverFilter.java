package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Base class of the driver filters, which can be combined by logical AND, OR and NOT filters.
 */
public class DriverFilter extends GenericParameter implements BaseFilter {
    /**
     * An empty filter with no properties. Subclasses pass their own name and property count.
     */
    public DriverFilter() {
        super("DriverFilter", 0);
    }

    protected DriverFilter(String name, int propertyCount) {
        super(name, propertyCount);
    }

}
