package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
 * <P>A filter object for Vehicle Data Items with respect to negation of that part of the filtered set's criteria which is held by its singular rhs</h3>
 *
 */
public class VehicleDataItemFilterNOT extends VehicleDataItemFilter implements NOTFilter
{
	/**
	 * Constructs a new VehicleDataItemFilterNOT object
	 * (but in fact a VehicleDataItemFilter of meta-type NOTFilter and of sub-type VehicleDataItemFilterNOT).
	 * <P>The given filter is stored as the "rhs" property.
	 * 
	 */
	public VehicleDataItemFilterNOT( VehicleDataItemFilter property)
	{
		// A single slot, index 0, holds the filter being negated.
		super("VehicleDataItemFilterNOT",1);
		setGPProperty( 0, "rhs", property, VehicleDataItemFilter.class );
		
	}
	
	/**
	 * Constructs a new empty VehicleDataItemFilterNOT object
	 * (but in fact a VehicleDataItemFilter of meta-type NOTFilter and of sub-type VehicleDataItemFilterNOT).
	 * 
	 */
	public VehicleDataItemFilterNOT()
	{
		super("VehicleDataItemFilterNOT",1);
		
		// The empty form leaves rhs null. The filter class is still passed, as in the other
		// constructor.
		setGPProperty( 0, "rhs", null, VehicleDataItemFilter.class );
		
	}
}
