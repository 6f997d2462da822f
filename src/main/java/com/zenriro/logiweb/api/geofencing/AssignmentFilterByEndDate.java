/*
 * Builds an interval filter on the EndDate alias. The lower bound goes in slot 1 (LBound) and the
 * upper bound in slot 2 (UBound).
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

public class AssignmentFilterByEndDate extends AssignmentFilter implements IntervalFilter {
	public  AssignmentFilterByEndDate(final Date lower, final Date upper) {
		super("AssignmentFilterByEndDate",3);

		setStringProperty(0, "Alias", "EndDate");
		// Both bounds are stored as given. Either may be null, as the no-argument constructor
		// shows.
		setDateProperty(1, "LBound", lower);
		setDateProperty(2, "UBound", upper);
	}

	public AssignmentFilterByEndDate() {
		super("AssignmentFilterByEndDate",3);

		setStringProperty(0, "Alias", "EndDate");
		setDateProperty(1, "LBound", null);
		setDateProperty(2, "UBound", null);
	}
}
