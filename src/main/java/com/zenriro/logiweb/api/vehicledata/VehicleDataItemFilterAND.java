package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

/**
 * This class is an artificial type that allows application designers to use
 * the logical AND for combining query filters.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 */
public class VehicleDataItemFilterAND extends VehicleDataItemFilter implements ANDFilter {
    /**
     * Constructor.
     * 
     * @param lhs
     *        the left-hand side of the AND filter
     * @param rhs
     *        the right-hand side of the AND filter
     */
    public VehicleDataItemFilterAND(VehicleDataItemFilter lhs, VehicleDataItemFilter rhs) {
        // Two slots: lhs at index 0 and rhs at index 1. Both are typed as VehicleDataItemFilter,
        // so either side can itself be a combined filter, e.g. AND(OR(a, b), c).
        super("VehicleDataItemFilterAND", 2);
        setGPProperty(0, "lhs", lhs, VehicleDataItemFilter.class);
        setGPProperty(1, "rhs", rhs, VehicleDataItemFilter.class);
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterAND() {
        // Both sides stay null, but their types are still declared so the slots exist.
        super("VehicleDataItemFilterAND", 2);
        setGPProperty(0, "lhs", null, VehicleDataItemFilter.class);
        setGPProperty(1, "rhs", null, VehicleDataItemFilter.class);
    }
}
