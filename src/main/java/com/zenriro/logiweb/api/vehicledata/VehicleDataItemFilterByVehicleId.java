package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * <P>A filter object for Vehicle Data Items with respect to Vehicle Id.</h3>
 *
 */
public class VehicleDataItemFilterByVehicleId extends VehicleDataItemFilter implements FieldFilter
{
	/**
	 * Constructs a new VehicleDataItemFilterByVehicleId object
	 * (but in fact a VehicleDataItemFilter of meta-type FieldFilter and of sub-type VehicleDataItemFilterByVehicleId).
	 * <P>The given list of vehicle ids is copied into the "Value" property.
	 * 
	 */
	public VehicleDataItemFilterByVehicleId( int[] property)
	{
		// Two property slots: index 0 holds the Alias and index 1 the Value list. The count must
		// cover the highest index used below.
		super("VehicleDataItemFilterByVehicleId",2);
		// The ids are copied so that later changes to the caller's array do not alter this filter.
		// A null array throws NullPointerException here.
		int[]	newProperty	= new int[property.length];
		for (int i=0; i<property.length; i++)
			newProperty[i]	= property[i];
		setIntegerArrayProperty( 1, "Value", newProperty );
		
		setStringProperty(0, "Alias", "VehicleId");
	}
	
	/**
	 * Constructs a new VehicleDataItemFilterByVehicleId object
	 * (but in fact a VehicleDataItemFilter of meta-type FieldFilter and of sub-type VehicleDataItemFilterByVehicleId).
	 * <P>The "Value" property is set to a list holding the single given vehicle id.
	 * 
	 */
	public VehicleDataItemFilterByVehicleId( int property)
	{
		super("VehicleDataItemFilterByVehicleId",2);
		
		setIntegerArrayProperty( 1, "Value", new int[] {property} );
		
		setStringProperty(0, "Alias", "VehicleId");
	}
	
	/**
	 * Constructs a new empty VehicleDataItemFilterByVehicleId object
	 * (but in fact a VehicleDataItemFilter of meta-type FieldFilter and of sub-type VehicleDataItemFilterByVehicleId).
	 * 
	 */
	public VehicleDataItemFilterByVehicleId()
	{
		super("VehicleDataItemFilterByVehicleId",2);
		
		// The empty form leaves Value null until it is set.
		setIntegerArrayProperty( 1, "Value", null );
		
		setStringProperty(0, "Alias", "VehicleId");
	}
}
