/*
 * Joins two AssignmentFilter operands, lhs in slot 0 and rhs in slot 1. Operands may be further OR
 * or NOT filters, which builds a filter tree.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class AssignmentFilterOR extends AssignmentFilter implements ORFilter {
	public  AssignmentFilterOR(final AssignmentFilter lhs, final AssignmentFilter rhs) {
		super("AssignmentFilterOR",2);
		setGPProperty(0, "lhs", lhs, AssignmentFilter.class);
		setGPProperty(1, "rhs", rhs, AssignmentFilter.class);
	}

	public AssignmentFilterOR() {
		super("AssignmentFilterOR",2);
		setGPProperty(0, "lhs", null, AssignmentFilter.class);
		setGPProperty(1, "rhs", null, AssignmentFilter.class);

	}
}
