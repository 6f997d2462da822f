/*
 * Builds a filter on the EndDateSet alias that carries one boolean in its Value slot.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class AssignmentFilterByEndDateSet extends AssignmentFilter implements FieldFilter {
	public  AssignmentFilterByEndDateSet(final boolean value) {
		super("AssignmentFilterByEndDateSet",2);

		setStringProperty(0, "Alias", "EndDateSet");
		// Boxes the flag because the property holds a Boolean object. The no-argument constructor
		// stores null here instead.
		setBooleanProperty(1, "Value", new Boolean(value));
	}

	public AssignmentFilterByEndDateSet() {
		super("AssignmentFilterByEndDateSet",2);

		setStringProperty(0, "Alias", "EndDateSet");
		setBooleanProperty(1, "Value", null);
	}
}
