package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter for vehicle data query that filters by the driver id. This filter
 * takes one or more integer values (driver ids), given to the constructor
 * either as a single value or as an array.
 * <p>
 * The filter returns all vehicle data that match any of the selected driver
 * Ids.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 */
public class VehicleDataItemFilterByDriverId extends VehicleDataItemFilter implements FieldFilter {
    /**
     * Constructor for filtering multi values. Use this if you have more than
     * one integer driver id
     * 
     * @param valueList
     *        an array of values to filter by
     */
    public VehicleDataItemFilterByDriverId(int[] valueList) {
        super("VehicleDataItemFilterByDriverId", 2);
        // Copies the caller's array, so later changes to it do not alter the filter. A null array
        // throws a NullPointerException here. An empty array gives an empty Value list.
        int[] value = new int[valueList.length];
        for (int i = 0; i < valueList.length; i++) {
            value[i] = valueList[i];
        }
        setIntegerArrayProperty(1, "Value", value);
        // Alias at index 0 names the field; Value at index 1 holds the ids, and an item matches if
        // it has any of them.
        setStringProperty(0, "Alias", "DriverId");
    }

    /**
     * Constructor for filtering single values. Use this if you have only one
     * integer driver id to filter by
     * 
     * @param id
     *        - a single value to filter by
     */
    public VehicleDataItemFilterByDriverId(int id) {
        super("VehicleDataItemFilterByDriverId", 2);
        // Wraps the single id so both constructors send the same array shape, e.g. 7 becomes [7].
        int[] values = new int[1];
        values[0] = id;
        setIntegerArrayProperty(1, "Value", values);
        setStringProperty(0, "Alias", "DriverId");
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterByDriverId() {
        super("VehicleDataItemFilterByDriverId", 2);
        // No ids set; Value stays null while Alias is still filled.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "DriverId");
    }
}
