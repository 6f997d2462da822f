/*
 * Builds a filter on the StartDateSet alias whose Value slot holds a single boxed boolean.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class AssignmentFilterByStartDateSet extends AssignmentFilter implements FieldFilter {
	public  AssignmentFilterByStartDateSet(final boolean value) {
		super("AssignmentFilterByStartDateSet",2);

		setStringProperty(0, "Alias", "StartDateSet");
		// The boolean is boxed for the Boolean-typed property. The no-argument form leaves this
		// slot null.
		setBooleanProperty(1, "Value", new Boolean(value));
	}

	public AssignmentFilterByStartDateSet() {
		super("AssignmentFilterByStartDateSet",2);

		setStringProperty(0, "Alias", "StartDateSet");
		setBooleanProperty(1, "Value", null);
	}
}
