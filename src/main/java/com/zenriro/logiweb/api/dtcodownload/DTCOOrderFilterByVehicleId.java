package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter DTCO Orders by vehicle id
 *
 */
public class DTCOOrderFilterByVehicleId extends DTCOOrderFilter implements FieldFilter {
    /**
     * Create instance with given parameters.
     *
     * @param value vehicle ids
     */
    public DTCOOrderFilterByVehicleId(int[] value) {
        // Two slots: 0 holds the field alias, 1 holds the list of vehicle ids.
        super("DTCOOrderFilterByVehicleId", 2);
        // Copies the ids so later changes to the caller's array do not reach the filter. A null
        // array throws NullPointerException here, and an empty one gives an empty list.
        int[] tmpValue = new int[value.length];
        for(int i = 0; i < value.length; i++) {
            tmpValue[i] = value[i];
        }
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "VehicleId");
    }

    /**
     * Create instance with given parameters.
     *
     * @param value vehicle id
     */
    public DTCOOrderFilterByVehicleId(int value) {
        super("DTCOOrderFilterByVehicleId", 2);
        // One id becomes a one-element list, e.g. 12 gives {12}.
        int[] tmpValue = new int[1];
        tmpValue[0] = value;
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "VehicleId");
    }

    /**
     * Create empty DTCOOrderFilterByVehicleId instance.
     */
    public DTCOOrderFilterByVehicleId() {
        super("DTCOOrderFilterByVehicleId", 2);
        // The id list starts null.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "VehicleId");
    }
} // DTCOOrderFilterByVehicleId
