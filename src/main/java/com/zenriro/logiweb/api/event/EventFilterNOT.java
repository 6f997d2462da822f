package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
 * A filter for events using substructure and logically inverting the result.
 */

public class EventFilterNOT extends EventFilter implements NOTFilter
{
    /**
     * Takes a single operand at position 0. The no-argument constructor leaves it unset.
     */
    public EventFilterNOT(EventFilter rhs)
    {
        super("EventFilterNOT", 1);
        setGPProperty(0, "rhs", rhs, EventFilter.class);
    }

    public EventFilterNOT()
    {
        super("EventFilterNOT", 1);
        setGPProperty(0, "rhs", null, EventFilter.class);
    }
}
