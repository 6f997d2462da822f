/*
 * Field filter that matches mini tours whose vehicle id is in a list of int values. The list is
 * stored in slot 1 and the alias string in slot 0.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class MiniTourFilterByVehicleId extends MiniTourFilter implements FieldFilter
{
    public MiniTourFilterByVehicleId(int[] value)
    {
        super("MiniTourFilterByVehicleId", 2);
        // Copies the caller's array element by element, so changing that array later doesn't alter
        // the filter; a null array throws NullPointerException at value.length.
        int[] dimValue_1 = new int[ value.length ];
        for (int arrayIndex2 = 0; arrayIndex2 < value.length; ++arrayIndex2)
        {
            dimValue_1[arrayIndex2] = value[arrayIndex2];
        }
        setIntegerArrayProperty(1, "Value", dimValue_1);
        setStringProperty (0, "Alias", "VehicleId");
    }

    /**
     * Single-value form: 12 becomes the one-element array {12}.
     */
    public MiniTourFilterByVehicleId(int simpleValue)
    {
        super("MiniTourFilterByVehicleId", 2);
        int[] value = new int[1];
        value[0] = simpleValue;
        setIntegerArrayProperty(1, "Value", value);
        setStringProperty (0, "Alias", "VehicleId");
    }

    public MiniTourFilterByVehicleId()
    {
        super("MiniTourFilterByVehicleId", 2);
        // The Value slot is left null, and only the alias is set.
        int [] value = null; /* because there is no default value */
        setIntegerArrayProperty(1, "Value", value);
        setStringProperty (0, "Alias", "VehicleId");
    }
}
