/*
 * Filters by VOA profile id, with the alias VOAProfileId in slot 0. The ids are taken and stored
 * as strings in slot 1, not as ints, and can be given as an array, one value, or none.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class VOAProfileConfigurationsFilterByVOAProfileId extends VOAProfileConfigurationsFilter implements FieldFilter
{

    public VOAProfileConfigurationsFilterByVOAProfileId(String value[])
    {
        super("VOAProfileConfigurationsFilterByVOAProfileId", 2);
        // Copies the ids into a new array of the same length; a null argument fails on
        // value.length, and an empty one gives no ids.
        String as[] = new String[value.length];
        for(int i = 0; i < value.length; i++)
            as[i] = value[i];

        setStringArrayProperty(1, "Value", as);
        setStringProperty(0, "Alias", "VOAProfileId");
    }

    public VOAProfileConfigurationsFilterByVOAProfileId(String value)
    {
        super("VOAProfileConfigurationsFilterByVOAProfileId", 2);
        String as[] = new String[1];
        as[0] = value;
        setStringArrayProperty(1, "Value", as);
        setStringProperty(0, "Alias", "VOAProfileId");
    }

    public VOAProfileConfigurationsFilterByVOAProfileId()
    {
        super("VOAProfileConfigurationsFilterByVOAProfileId", 2);
        // The no-argument form leaves the id list null.
        setStringArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "VOAProfileId");
    }
}
