/*
 * Describes a filter on the VehicleId field of vehicle mappings, with the alias string in slot 0
 * and an int array of vehicle ids in slot 1.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Statement for filter<br>
 * <br>
 * returns a set of vehicle keys.<br>
 */

public class ShareUserVehicleMappingFilterByVehicleId extends ShareUserVehicleMappingFilter implements FieldFilter
{

	public ShareUserVehicleMappingFilterByVehicleId (int[] vehicleId)
	{
		super ("ShareUserVehicleMappingFilterByVehicleId", 2);

		// Copies the caller's array so later changes to it do not alter the filter; a null array
		// throws NullPointerException at vehicleId.length, and an empty one yields an empty Value.
		int [] copy = new int [vehicleId.length];
		for (int i = 0; i < vehicleId.length; i++)
			copy [i] = vehicleId [i];

		setIntegerArrayProperty (1, "Value", copy);
		setStringProperty (0, "Alias", "VehicleId");
	}

	public ShareUserVehicleMappingFilterByVehicleId (int vehicleId)
	{
		super ("ShareUserVehicleMappingFilterByVehicleId", 2);

		// A single id becomes a one-element array, so 12 is stored as {12}.
		setIntegerArrayProperty (1, "Value", new int [] {vehicleId});
		setStringProperty (0, "Alias", "VehicleId");
	}

	public ShareUserVehicleMappingFilterByVehicleId ()
	{
		super ("ShareUserVehicleMappingFilterByVehicleId", 2);
		setIntegerArrayProperty (1, "Value", null);
		setStringProperty (0, "Alias", "VehicleId");
	}

}
