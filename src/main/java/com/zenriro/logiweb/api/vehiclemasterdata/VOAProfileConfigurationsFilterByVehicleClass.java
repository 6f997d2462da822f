/*
 * Filters by vehicle class, storing the alias VehicleClass in slot 0 and an int array of classes
 * in slot 1. Like the other field filters, it can be built from many values, one value, or none.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class VOAProfileConfigurationsFilterByVehicleClass extends VOAProfileConfigurationsFilter implements FieldFilter
{

    public VOAProfileConfigurationsFilterByVehicleClass(int value[])
    {
        super("VOAProfileConfigurationsFilterByVehicleClass", 2);
        // The copy keeps the caller's later edits out of the filter; a zero-length input gives an
        // empty class list.
        int ai[] = new int[value.length];
        for(int i = 0; i < value.length; i++)
            ai[i] = value[i];

        setIntegerArrayProperty(1, "Value", ai);
        setStringProperty(0, "Alias", "VehicleClass");
    }

    public VOAProfileConfigurationsFilterByVehicleClass(int value)
    {
        super("VOAProfileConfigurationsFilterByVehicleClass", 2);
        // One class, for example 2, becomes the array {2}.
        int ai[] = new int[1];
        ai[0] = value;
        setIntegerArrayProperty(1, "Value", ai);
        setStringProperty(0, "Alias", "VehicleClass");
    }

    public VOAProfileConfigurationsFilterByVehicleClass()
    {
        super("VOAProfileConfigurationsFilterByVehicleClass", 2);
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "VehicleClass");
    }
}
