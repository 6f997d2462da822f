package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * This class is the superclass for all classes that specify applicable
 * filters for the vehicle data methods in ApiVehicleData.
 * 
 * @see ApiVehicleData#getVehicleDataItem
 */
public class VehicleDataItemFilter extends GenericParameter implements BaseFilter {

    /**
     * Constructor.
     */
    public VehicleDataItemFilter() {
        // The second argument is the number of property slots. The plain filter carries none,
        // while subclasses use 2 or 3.
        super("VehicleDataItemFilter", 0);
    }

    /*
     * This constructor is required by anything that derives from
     * VehicleDataItemFilter, but is not meant to be used directly!
     */
    protected VehicleDataItemFilter(String name, int what) {
        // Subclasses pass their own type name, which matches their "class_" key in
        // ApiVehicleDataImpl, and their slot count.
        super(name, what);
    }
}
