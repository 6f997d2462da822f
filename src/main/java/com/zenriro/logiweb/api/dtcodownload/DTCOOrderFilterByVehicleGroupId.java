package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filters DTCO Orders by vehicle group ids.
 *
 */
public class DTCOOrderFilterByVehicleGroupId extends DTCOOrderFilter implements FieldFilter {
    /**
     * Create instance with given parameters.
     *
     * @param value Vehicle group ids
     */
    public DTCOOrderFilterByVehicleGroupId(int[] value) {
        // Two slots: 0 holds the field alias, 1 holds the list of vehicle group ids.
        super("DTCOOrderFilterByVehicleGroupId", 2);
        // Copies the ids so the filter does not follow later changes to the caller's array. A null
        // array throws NullPointerException here, and an empty one gives an empty list.
        int[] tmpValue = new int[value.length];
        for(int i = 0; i < value.length; i++) {
            tmpValue[i] = value[i];
        }
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "VehicleGroupId");
    }

    /**
     * Create instance with given parameters.
     *
     * @param value Vehicle group id
     */
    public DTCOOrderFilterByVehicleGroupId(int value) {
        super("DTCOOrderFilterByVehicleGroupId", 2);
        // A single group id becomes a one-element list, e.g. 5 gives {5}.
        int[] tmpValue = new int[1];
        tmpValue[0] = value;
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "VehicleGroupId");
    }

    /**
     * Create empty DTCOOrderFilterByVehicleGroupId instance.
     */
    public DTCOOrderFilterByVehicleGroupId() {
        super("DTCOOrderFilterByVehicleGroupId", 2);
        // The id list is left null; only the alias is set.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "VehicleGroupId");
    }
} // DTCOOrderFilterByVehicleGroupId
