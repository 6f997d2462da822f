/*
 * Joins two vehicle-mapping filters into one node with two named slots, lhs at index 0 and rhs at
 * index 1, both typed to the vehicle-mapping filter base so AND, NOT and field filters can nest
 * into a tree.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class ShareUserVehicleMappingFilterAND extends ShareUserVehicleMappingFilter implements ANDFilter
{
	/**
	 * combines left and right hand side with AND
	 */
	public ShareUserVehicleMappingFilterAND ( ShareUserVehicleMappingFilter lhs, ShareUserVehicleMappingFilter rhs)
	{
		super ("ShareUserVehicleMappingFilterAND", 2);
		setGPProperty (0, "lhs", lhs, ShareUserVehicleMappingFilter.class);
		setGPProperty (1, "rhs", rhs, ShareUserVehicleMappingFilter.class);
	}

	public ShareUserVehicleMappingFilterAND ()
	{
		super ("ShareUserVehicleMappingFilterAND", 2);
		// The no-argument form keeps the same two-slot layout with both operands null.
		setGPProperty (0, "lhs", null, ShareUserVehicleMappingFilter.class);
		setGPProperty (1, "rhs", null, ShareUserVehicleMappingFilter.class);
	}

}
