/*
 * Builds an interval filter on the StartDate alias. The alias goes in slot 0, and the lower and
 * upper Date bounds go in slots 1 and 2.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

public class AssignmentFilterByStartDate extends AssignmentFilter implements IntervalFilter {
	public  AssignmentFilterByStartDate(final Date lower, final Date upper) {
		super("AssignmentFilterByStartDate",3);

		setStringProperty(0, "Alias", "StartDate");
		// Bounds are stored in the order given. Nothing here checks that lower comes before upper.
		setDateProperty(1, "LBound", lower);
		setDateProperty(2, "UBound", upper);
	}

	public AssignmentFilterByStartDate() {
		super("AssignmentFilterByStartDate",3);

		setStringProperty(0, "Alias", "StartDate");
		setDateProperty(1, "LBound", null);
		setDateProperty(2, "UBound", null);
	}
}
