/*
 * Builds a filter on the VehicleDenotation alias. Unlike the integer filters, it holds one string
 * in its Value slot rather than an array.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class AssignmentFilterByVehicleDenotation extends AssignmentFilter implements FieldFilter {
	public  AssignmentFilterByVehicleDenotation(final String value) {
		super("AssignmentFilterByVehicleDenotation",2);

		setStringProperty(0, "Alias", "VehicleDenotation");
		// The string is stored as passed. A null value matches what the no-argument constructor
		// stores.
		setStringProperty(1, "Value", value);
	}

	public AssignmentFilterByVehicleDenotation() {
		super("AssignmentFilterByVehicleDenotation",2);

		setStringProperty(0, "Alias", "VehicleDenotation");
		setStringProperty(1, "Value", null);
	}
}
