/*
 * Filters by profile denotation. Slot 0 holds the fixed alias ProfileDenotation, and slot 1 holds
 * the string values to match, built from an array, from a single value, or left unset.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class VOAProfileConfigurationsFilterByProfileDenotation extends VOAProfileConfigurationsFilter implements FieldFilter
{

    public VOAProfileConfigurationsFilterByProfileDenotation(String value[])
    {
        super("VOAProfileConfigurationsFilterByProfileDenotation", 2);
        // Copies the caller's array so later changes to it do not reach the filter; a null array
        // throws NullPointerException here, and an empty one gives an empty value list.
        String as[] = new String[value.length];
        for(int i = 0; i < value.length; i++)
            as[i] = value[i];

        setStringArrayProperty(1, "Value", as);
        setStringProperty(0, "Alias", "ProfileDenotation");
    }

    public VOAProfileConfigurationsFilterByProfileDenotation(String value)
    {
        super("VOAProfileConfigurationsFilterByProfileDenotation", 2);
        String as[] = new String[1];
        as[0] = value;
        setStringArrayProperty(1, "Value", as);
        setStringProperty(0, "Alias", "ProfileDenotation");
    }

    public VOAProfileConfigurationsFilterByProfileDenotation()
    {
        super("VOAProfileConfigurationsFilterByProfileDenotation", 2);
        // Value stays null here, which is not the same as an empty array.
        setStringArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "ProfileDenotation");
    }
}
