package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Filter for events.
 * @see EventFilterAND
 * @see EventFilterByCategoryId
 * @see EventFilterNOT
 * @see EventFilterOR
 */

public class EventFilter extends GenericParameter implements BaseFilter
{
    /**
     * A base filter with zero properties.
     */
    public EventFilter()
    {
        super("EventFilter", 0);
    }

    /**
     * Subclasses pass their own type name and the number of properties they set next.
     */
    protected EventFilter(String n, int c)
    {
        super(n, c);
    }
}
