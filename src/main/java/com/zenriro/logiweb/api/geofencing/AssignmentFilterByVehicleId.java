/*
 * Builds an assignment filter on the VehicleId alias from one id or an array of ids.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class AssignmentFilterByVehicleId extends AssignmentFilter implements FieldFilter {
	public  AssignmentFilterByVehicleId(final int[] value) {
		super("AssignmentFilterByVehicleId",2);

		// Copies the ids element by element, so changes to the caller's array afterwards leave the
		// filter unchanged.
		int[] filterValues = new int[value.length];
		for(int i = 0; i < value.length; i++) {
			filterValues[i] = value[i];
		}

		setIntegerArrayProperty(1, "Value", filterValues);
		setStringProperty(0, "Alias", "VehicleId");

	}

	public  AssignmentFilterByVehicleId(final int value) {
		super("AssignmentFilterByVehicleId",2);

		// Wraps the single id in a one-element array, so slot 1 always holds an int array or null.
		int[] filterValues = new int[1];
		filterValues[0] = value;

		setIntegerArrayProperty(1, "Value", filterValues);
		setStringProperty(0, "Alias", "VehicleId");
	}

	public AssignmentFilterByVehicleId() {
		super("AssignmentFilterByVehicleId",2);
		setIntegerArrayProperty(1, "Value", null);
		setStringProperty(0, "Alias", "VehicleId");
	}
}
