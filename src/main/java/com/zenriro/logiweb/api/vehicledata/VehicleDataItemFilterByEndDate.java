package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
 * Use this filter to select vehicle data items with end_date between the
 * lower bound LBound and the upper bound UBound.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 * @see VehicleDataItemFilterByEndDateSet
 */
public class VehicleDataItemFilterByEndDate extends VehicleDataItemFilter implements IntervalFilter {
    /**
     * Constructor.
     * 
     * @param lBound
     *        the lower bound
     * @param uBound
     *        the upper bound
     */
    public VehicleDataItemFilterByEndDate(Date lBound, Date uBound) {
        // Three slots: Alias at 0, LBound at 1 and UBound at 2. Either bound may be null. The
        // order of the two bounds is not checked here.
        super("VehicleDataItemFilterByEndDate", 3);
        setStringProperty(0, "Alias", "EndDate");
        setDateProperty(1, "LBound", lBound);
        setDateProperty(2, "UBound", uBound);
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterByEndDate() {
        // Both bounds stay null; only the Alias is set.
        super("VehicleDataItemFilterByEndDate", 3);
        setStringProperty(0, "Alias", "EndDate");
        setDateProperty(1, "LBound", null);
        setDateProperty(2, "UBound", null);
    }
}
