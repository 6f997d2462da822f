/*
 * Wraps one AssignmentFilter as its rhs operand in slot 0, so any filter, including another NOT or
 * OR, can be negated.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class AssignmentFilterNOT extends AssignmentFilter implements NOTFilter {
	public  AssignmentFilterNOT(final AssignmentFilter rhs) {
		super("AssignmentFilterNOT",1);
		setGPProperty(0, "rhs", rhs, AssignmentFilter.class);
	}

	public AssignmentFilterNOT() {
		super("AssignmentFilterNOT",1);

		setGPProperty(0, "rhs", null, AssignmentFilter.class);
	}
}
