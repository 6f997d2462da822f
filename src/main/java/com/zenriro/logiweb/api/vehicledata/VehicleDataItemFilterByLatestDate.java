package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
 * Use this filter to select vehicle data items with latest_date between the
 * lower bound LBound and the upper bound UBound.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 * @see VehicleDataItemFilterByEndDateSet
 */
public class VehicleDataItemFilterByLatestDate extends VehicleDataItemFilter implements IntervalFilter {
    /**
     * Constructor.
     * 
     * @param lBound
     *        the lower bound
     * @param uBound
     *        the upper bound
     */
    public VehicleDataItemFilterByLatestDate(Date lBound, Date uBound) {
        // Three slots: Alias at 0, LBound at 1 and UBound at 2. Either bound may be null, and the
        // order of the bounds is not checked here.
        super("VehicleDataItemFilterByLatestDate", 3);
        setStringProperty(0, "Alias", "LatestDate");
        setDateProperty(1, "LBound", lBound);
        setDateProperty(2, "UBound", uBound);
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterByLatestDate() {
        // Both bounds stay null; only the Alias "LatestDate" is set.
        super("VehicleDataItemFilterByLatestDate", 3);
        setStringProperty(0, "Alias", "LatestDate");
        setDateProperty(1, "LBound", null);
        setDateProperty(2, "UBound", null);
    }
}
