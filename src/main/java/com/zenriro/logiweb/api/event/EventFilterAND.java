/*
 * Holds two EventFilter operands, lhs in slot 0 and rhs in slot 1, of a two-slot filter named
 * "EventFilterAND". The no-argument constructor leaves both operands null.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

/**
 * A filter for events using substructure and logically ANDing the results.
 */

public class EventFilterAND extends EventFilter implements ANDFilter
{
    public EventFilterAND(EventFilter lhs, EventFilter rhs)
    {
        super("EventFilterAND", 2);
        setGPProperty(0, "lhs", lhs, EventFilter.class);
        setGPProperty(1, "rhs", rhs, EventFilter.class);
    }

    public EventFilterAND()
    {
        super("EventFilterAND", 2);
        setGPProperty(0, "lhs", null, EventFilter.class);
        setGPProperty(1, "rhs", null, EventFilter.class);
    }

}
