package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filters DTC-O Download items by driver id
 *
 */
public class DTCODownloadInfoFilterByDriverId extends DTCODownloadInfoFilter implements FieldFilter {
    /**
     * Create DTCODownloadInfoFilterByDriverId instance
     *
     * @param value Value for the filter
     */
    public DTCODownloadInfoFilterByDriverId(int[] value) {
        // Two slots: 0 holds the field alias, 1 holds the list of driver ids.
        super("DTCODownloadInfoFilterByDriverId", 2);
        // Copies the ids so later changes to the caller's array do not alter the filter. A null
        // array throws NullPointerException here, and an empty one gives an empty list.
        int[] tmpValue = new int[value.length];
        for(int i = 0; i < value.length; i++) {
            tmpValue[i] = value[i];
        }
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "DriverId");
    }

    /**
     * Create DTCODownloadInfoFilterByDriverId instance
     *
     * @param value Value for the filter
     */
    public DTCODownloadInfoFilterByDriverId(int value) {
        super("DTCODownloadInfoFilterByDriverId", 2);
        // A single id becomes a one-element list, e.g. 7 gives {7}.
        int[] tmpValue = new int[1];
        tmpValue[0] = value;
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "DriverId");
    }

    /**
     * Create DTCODownloadInfoFilterByDriverId instance
     */
    public DTCODownloadInfoFilterByDriverId() {
        super("DTCODownloadInfoFilterByDriverId", 2);
        // The id list is left null; only the alias is fixed.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "DriverId");
    }
} // DTCODownloadInfoFilterByDriverId
