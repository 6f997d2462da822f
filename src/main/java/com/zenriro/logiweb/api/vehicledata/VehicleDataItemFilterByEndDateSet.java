package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * This class is used to filter vehicle data items according to the property
 * end of the time interval. End of time interval may be provided or not
 * provided depending on the providers data.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 */
public class VehicleDataItemFilterByEndDateSet extends VehicleDataItemFilter implements FieldFilter {
    /**
     * Constructor.
     * 
     * @param isEndDateSet
     *        Set true if to filter data items with provided end time or false
     *        to filter data items without end time.
     */
    public VehicleDataItemFilterByEndDateSet(boolean isEndDateSet) {
        // Two slots: Alias at 0 and a Boolean Value at 1. Example: true selects items that have an
        // end time, false selects items without one.
        super("VehicleDataItemFilterByEndDateSet", 2);
        setStringProperty(0, "Alias", "EndDateSet");
        setBooleanProperty(1, "Value", new Boolean(isEndDateSet));
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterByEndDateSet() {
        super("VehicleDataItemFilterByEndDateSet", 2);
        setStringProperty(0, "Alias", "EndDateSet");
        // The boxed form allows Value to be null, which the no-argument constructor uses.
        setBooleanProperty(1, "Value", null);
    }
}
