package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * This selects drivers by their DriverId
 */
public class DriverFilterByDriverId extends DriverFilter implements FieldFilter {
    /**
     * construct a driver filter object with the intended DriverId list
     * @param driverIdList DriverId list
     */
    public DriverFilterByDriverId(int[] driverIdList) {
        super("DriverFilterByDriverId", 2);
        // Copies the ids so later changes to the caller's array do not alter the filter. A null
        // list fails here when its length is read.
        int[] aux = new int[driverIdList.length] ;
        for (int i=0; i<driverIdList.length; i++) {
            aux[i]=driverIdList[i];
        }
        // The indices, not the call order, fix the layout: Alias at 0, Value at 1.
        setIntegerArrayProperty(1, "Value", aux);
        setStringProperty(0, "Alias", "DriverId");
    }

    /**
     * construct a driver filter object
     * @param driverId DriverId
     */
    public DriverFilterByDriverId(int driverId) {
        super("DriverFilterByDriverId", 2);
        // A single id becomes a one-element list, e.g. 42 gives [42].
        int[] aux = new int[1] ;
        aux[0]=driverId;
        setIntegerArrayProperty(1, "Value", aux);
        setStringProperty(0, "Alias", "DriverId");
    }

    public DriverFilterByDriverId() {
        super("DriverFilterByDriverId", 2);
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "DriverId");
    }

}
