package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter for vehicle data query that filters by the data code. This filter
 * takes one or more data codes, given to the constructor either as a single
 * value or as an array.
 * <p>
 * The filter returns all data that match any of the selected data codes.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 * @see ApiVehicleData#getVehicleDataItemForMap
 * @see ApiVehicleData#getVehicleDataItemForOptimalMap
 */
public class VehicleDataItemFilterByDataCode extends VehicleDataItemFilter implements FieldFilter {
    /**
     * Constructor for filtering multi values. Use this if you have more than
     * one data code
     * 
     * @param dataCodeList
     *        - an array of values to filter by
     */
    public VehicleDataItemFilterByDataCode(String[] dataCodeList) {
        super("VehicleDataItemFilterByDataCode", 2);
        // Copies the caller's array, so later changes to it do not alter the filter. A null array
        // throws a NullPointerException here. An empty array gives an empty Value list.
        String[] dataCode = new String[dataCodeList.length];
        for (int i = 0; i < dataCodeList.length; i++) {
            dataCode[i] = dataCodeList[i];
        }
        setStringArrayProperty(1, "Value", dataCode);
        // Alias at index 0 names the field being filtered. Value at index 1 holds the codes, and
        // an item matches if it has any of them.
        setStringProperty(0, "Alias", "DataCode");
    }

    /**
     * Constructor for filtering single values. Use this if you have only one
     * data code to filter by
     * 
     * @param value
     *        - a single value to filter by
     */
    public VehicleDataItemFilterByDataCode(String value) {
        super("VehicleDataItemFilterByDataCode", 2);
        // Wraps the single code so both constructors send the same array shape. A null code
        // becomes a one-element array holding null.
        String[] values = new String[1];
        values[0] = value;
        setStringArrayProperty(1, "Value", values);
        setStringProperty(0, "Alias", "DataCode");
    }

    /**
     * Constructor.
     */
    public VehicleDataItemFilterByDataCode() {
        super("VehicleDataItemFilterByDataCode", 2);
        // No codes set; Value stays null while Alias is still filled.
        setStringArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "DataCode");
    }
}
