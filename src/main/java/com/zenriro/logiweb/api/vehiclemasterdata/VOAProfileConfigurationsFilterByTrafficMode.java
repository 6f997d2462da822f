/*
 * Filters by traffic mode, with the fixed alias TrafficMode in slot 0 and an int array of modes in
 * slot 1. The three constructors take many modes, one mode, or none.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class VOAProfileConfigurationsFilterByTrafficMode extends VOAProfileConfigurationsFilter implements FieldFilter
{

    public VOAProfileConfigurationsFilterByTrafficMode(int value[])
    {
        super("VOAProfileConfigurationsFilterByTrafficMode", 2);
        // A fresh array is filled element by element, so the filter keeps its own values; value
        // must not be null.
        int ai[] = new int[value.length];
        for(int i = 0; i < value.length; i++)
            ai[i] = value[i];

        setIntegerArrayProperty(1, "Value", ai);
        setStringProperty(0, "Alias", "TrafficMode");
    }

    public VOAProfileConfigurationsFilterByTrafficMode(int value)
    {
        super("VOAProfileConfigurationsFilterByTrafficMode", 2);
        // A single mode, for example 3, is stored as the one-element array {3}.
        int ai[] = new int[1];
        ai[0] = value;
        setIntegerArrayProperty(1, "Value", ai);
        setStringProperty(0, "Alias", "TrafficMode");
    }

    public VOAProfileConfigurationsFilterByTrafficMode()
    {
        super("VOAProfileConfigurationsFilterByTrafficMode", 2);
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "TrafficMode");
    }
}
