package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter DTC-O Download items by Vehicle
 *
 */
public class DTCODownloadInfoFilterByVehicleId extends DTCODownloadInfoFilter implements FieldFilter {
    /**
     * Create DTCODownloadInfoFilterByVehicleId instance
     *
     * @param value Value for the filter
     */
    public DTCODownloadInfoFilterByVehicleId(int[] value) {
        // Two slots: 0 holds the field alias, 1 holds the list of vehicle ids.
        super("DTCODownloadInfoFilterByVehicleId", 2);
        // Copies the ids so the filter does not follow later changes to the caller's array. A null
        // array throws NullPointerException here, and an empty one gives an empty list.
        int[] tmpValue = new int[value.length];
        for(int i = 0; i < value.length; i++) {
            tmpValue[i] = value[i];
        }
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "VehicleId");
    }

    /**
     * Create DTCODownloadInfoFilterByVehicleId instance
     *
     * @param value Value for the filter
     */
    public DTCODownloadInfoFilterByVehicleId(int value) {
        super("DTCODownloadInfoFilterByVehicleId", 2);
        // A single id is wrapped into a one-element list, e.g. 12 gives {12}.
        int[] tmpValue = new int[1];
        tmpValue[0] = value;
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "VehicleId");
    }

    /**
     * Create DTCODownloadInfoFilterByVehicleId instance
     */
    public DTCODownloadInfoFilterByVehicleId() {
        super("DTCODownloadInfoFilterByVehicleId", 2);
        // The id list starts null; only the alias is set.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "VehicleId");
    }
} // DTCODownloadInfoFilterByVehicleId
