/*
 * Joins two order-mapping filters into one node with two named slots, lhs at index 0 and rhs at
 * index 1, both typed to the order-mapping filter base so AND, OR, NOT and field filters can nest
 * into a tree.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class ShareUserOrderMappingFilterAND extends ShareUserOrderMappingFilter implements ANDFilter
{
	/**
	 * combines left and right hand side with AND
	 */
	public ShareUserOrderMappingFilterAND ( ShareUserOrderMappingFilter lhs, ShareUserOrderMappingFilter rhs)
	{
		super ("ShareUserOrderMappingFilterAND", 2);
		setGPProperty (0, "lhs", lhs, ShareUserOrderMappingFilter.class);
		setGPProperty (1, "rhs", rhs, ShareUserOrderMappingFilter.class);
	}

	public ShareUserOrderMappingFilterAND ()
	{
		super ("ShareUserOrderMappingFilterAND", 2);
		// The no-argument form keeps the same two-slot layout with both operands null.
		setGPProperty (0, "lhs", null, ShareUserOrderMappingFilter.class);
		setGPProperty (1, "rhs", null, ShareUserOrderMappingFilter.class);
	}

}
