/*
 * Holds two EventFilter operands, lhs in slot 0 and rhs in slot 1, of a two-slot filter named
 * "EventFilterOR". The no-argument form starts both as null.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
 * Logically ORs the substructures.
 */

public class EventFilterOR extends EventFilter implements ORFilter
{
    public EventFilterOR(EventFilter lhs, EventFilter rhs)
    {
        super("EventFilterOR", 2);
        setGPProperty(0, "lhs", lhs, EventFilter.class);
        setGPProperty(1, "rhs", rhs, EventFilter.class);
    }

    public EventFilterOR()
    {
        super("EventFilterOR", 2);
        setGPProperty(0, "lhs", null, EventFilter.class);
        setGPProperty(1, "rhs", null, EventFilter.class);
    }
}
