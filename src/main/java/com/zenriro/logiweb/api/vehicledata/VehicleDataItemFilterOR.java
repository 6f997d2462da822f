package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
 * <P>A filter object for Vehicle Data Items with respect to disjunction of those parts of the filtered set's criteria which are held by its singular lhs and its singular rhs</h3>
 *
 */
public class VehicleDataItemFilterOR extends VehicleDataItemFilter implements ORFilter
{
	/**
	 * Constructs a new VehicleDataItemFilterOR object
	 * (but in fact a VehicleDataItemFilter of meta-type ORFilter and of sub-type VehicleDataItemFilterOR).
	 * <P>The given filters are stored as the "lhs" and "rhs" properties.
	 * 
	 */
	public VehicleDataItemFilterOR( VehicleDataItemFilter property0, VehicleDataItemFilter property1 )
	{
		// Two slots: lhs at index 0 and rhs at index 1. An item passes if either side's criteria
		// match.
		super("VehicleDataItemFilterOR",2);
		setGPProperty( 0, "lhs", property0, VehicleDataItemFilter.class );
		
		setGPProperty( 1, "rhs", property1, VehicleDataItemFilter.class );
		
	}
	
	/**
	 * Constructs a new empty VehicleDataItemFilterOR object
	 * (but in fact a VehicleDataItemFilter of meta-type ORFilter and of sub-type VehicleDataItemFilterOR).
	 * 
	 */
	public VehicleDataItemFilterOR()
	{
		// The empty form leaves both sides null until they are set.
		super("VehicleDataItemFilterOR",2);
		
		setGPProperty( 0, "lhs", null, VehicleDataItemFilter.class );
		
		setGPProperty( 1, "rhs", null, VehicleDataItemFilter.class );
		
	}
}
