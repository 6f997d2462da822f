package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter for vehicle data query that filters by the vehicle group id. This
 * filter takes one or more integer values (vehicle group ids), given to the
 * constructor either as a single value or as an array.
 * <p>
 * The filter returns all vehicle data that match any of the selected vehicle
 * group ids.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 */
public class VehicleDataItemFilterByVehicleGroupId extends VehicleDataItemFilter implements FieldFilter {
    /**
     * Constructor for filtering multi values. Use this if you have more than
     * one vehicle group id
     * 
     * @param vehicleGroupIdList
     *        an array of values to filter by
     */
    public VehicleDataItemFilterByVehicleGroupId(int[] vehicleGroupIdList) {
        super("VehicleDataItemFilterByVehicleGroupId", 2);
        // Copies the caller's array, so later changes to it do not alter the filter. A null array
        // throws a NullPointerException here. An empty array gives an empty Value list.
        int[] vehicleGroupId = new int[vehicleGroupIdList.length];
        for (int i = 0; i < vehicleGroupIdList.length; i++) {
            vehicleGroupId[i] = vehicleGroupIdList[i];
        }
        setIntegerArrayProperty(1, "Value", vehicleGroupId);
        // Alias at index 0 names the field; Value at index 1 holds the group ids, and an item
        // matches if it belongs to any of them.
        setStringProperty(0, "Alias", "VehicleGroupId");
    }

    /**
     * Constructor for filtering single values. Use this if you have only one
     * integer vehicle group id to filter by
     * 
     * @param vehicleGroupId
     *        - a single value to filter by
     */
    public VehicleDataItemFilterByVehicleGroupId(int vehicleGroupId) {
        super("VehicleDataItemFilterByVehicleGroupId", 2);
        // Wraps the single id so both constructors send the same array shape, e.g. 3 becomes [3].
        int[] values = new int[1];
        values[0] = vehicleGroupId;
        setIntegerArrayProperty(1, "Value", values);
        setStringProperty(0, "Alias", "VehicleGroupId");
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterByVehicleGroupId() {
        super("VehicleDataItemFilterByVehicleGroupId", 2);
        // No ids set; Value stays null while Alias is still filled.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "VehicleGroupId");
    }
}
