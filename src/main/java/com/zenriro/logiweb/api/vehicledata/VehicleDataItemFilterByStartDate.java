package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
 * Use this filter to select vehicle data items with start_date between the
 * lower bound LBound and the upper bound UBound.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 * @see VehicleDataItemFilterByEndDateSet
 */
public class VehicleDataItemFilterByStartDate extends VehicleDataItemFilter implements IntervalFilter {
    /**
     * Constructor.
     * 
     * @param lBound
     *        the lower bound
     * @param uBound
     *        the upper bound
     */
    public VehicleDataItemFilterByStartDate(Date lBound, Date uBound) {
        // Three slots: Alias at 0, LBound at 1 and UBound at 2. Either bound may be null, and the
        // order of the bounds is not checked here.
        super("VehicleDataItemFilterByStartDate", 3);
        setStringProperty(0, "Alias", "StartDate");
        setDateProperty(1, "LBound", lBound);
        setDateProperty(2, "UBound", uBound);
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterByStartDate() {
        // Both bounds stay null; only the Alias "StartDate" is set.
        super("VehicleDataItemFilterByStartDate", 3);
        setStringProperty(0, "Alias", "StartDate");
        setDateProperty(1, "LBound", null);
        setDateProperty(2, "UBound", null);
    }
}
