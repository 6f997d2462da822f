package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filters DTCO Orders by driver id
 *
 */
public class DTCOOrderFilterByDriverId extends DTCOOrderFilter implements FieldFilter {
    /**
     * Creates instance with given parameters.
     *
     * @param value Driver ids to filter by
     */
    public DTCOOrderFilterByDriverId(int[] value) {
        // Two slots: 0 holds the field alias, 1 holds the list of driver ids.
        super("DTCOOrderFilterByDriverId", 2);
        // Copies the ids so the filter does not follow later changes to the caller's array. A null
        // array throws NullPointerException here, and an empty one gives an empty list.
        int[] tmpValue = new int[value.length];
        for(int i = 0; i < value.length; i++) {
            tmpValue[i] = value[i];
        }
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "DriverId");
    }

    /**
     * Creates instance with given parameters.
     *
     * @param value Driver id to filter by
     */
    public DTCOOrderFilterByDriverId(int value) {
        super("DTCOOrderFilterByDriverId", 2);
        // A single id becomes a one-element list, e.g. 7 gives {7}.
        int[] tmpValue = new int[1];
        tmpValue[0] = value;
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "DriverId");
    }

    /**
     * Creates empty DTCOOrderFilterByDriverId instance.
     */
    public DTCOOrderFilterByDriverId() {
        super("DTCOOrderFilterByDriverId", 2);
        // The id list is left null.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "DriverId");
    }
} // DTCOOrderFilterByDriverId
