package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter for vehicle data query that filters by the vehicle data item ids.
 * This filter takes one or more integer values (vehicle data item ids), given
 * to the constructor either as a single value or as an array.
 * <p>
 * The filter returns all vehicle data items that match any of the selected
 * values.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 */
public class VehicleDataItemFilterByVehicleDataItemId extends VehicleDataItemFilter implements FieldFilter {
    /**
     * Constructor for filtering multi values. Use this if you have more than
     * one integer vehicle data item id
     * 
     * @param vehicleDataItemIdList
     *        - an array of values to filter by
     */
    public VehicleDataItemFilterByVehicleDataItemId(int[] vehicleDataItemIdList) {
        super("VehicleDataItemFilterByVehicleDataItemId", 2);
        // Copies the caller's array, so later changes to it do not alter the filter. A null array
        // throws a NullPointerException here. An empty array gives an empty Value list.
        int[] vehicleId = new int[vehicleDataItemIdList.length];
        for (int i = 0; i < vehicleDataItemIdList.length; i++) {
            vehicleId[i] = vehicleDataItemIdList[i];
        }
        setIntegerArrayProperty(1, "Value", vehicleId);
        // Alias at index 0 names the field; Value at index 1 holds the item ids, and an item
        // matches if its id is any of them.
        setStringProperty(0, "Alias", "VehicleDataItemId");
    }

    /**
     * Constructor for filtering single values. Use this if you have only one
     * integer vehicle data item id to filter by
     * 
     * @param id
     *        - a single value to filter by
     */
    public VehicleDataItemFilterByVehicleDataItemId(int id) {
        super("VehicleDataItemFilterByVehicleDataItemId", 2);
        // Wraps the single id so both constructors send the same array shape, e.g. 42 becomes
        // [42].
        int[] values = new int[1];
        values[0] = id;
        setIntegerArrayProperty(1, "Value", values);
        setStringProperty(0, "Alias", "VehicleDataItemId");
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterByVehicleDataItemId() {
        super("VehicleDataItemFilterByVehicleDataItemId", 2);
        // No ids set; Value stays null while Alias is still filled.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "VehicleDataItemId");
    }
}
