/*
 * Joins two order-mapping filters into one node, lhs in slot 0 and rhs in slot 1, both typed to
 * the order-mapping filter base so nested AND, OR, NOT and field filters can be combined.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class ShareUserOrderMappingFilterOR extends ShareUserOrderMappingFilter implements ORFilter
{
	/**
	 * combines left and right hand side with OR
	 */
	public ShareUserOrderMappingFilterOR ( ShareUserOrderMappingFilter lhs, ShareUserOrderMappingFilter rhs)
	{
		super ("ShareUserOrderMappingFilterOR", 2);
		setGPProperty (0, "lhs", lhs, ShareUserOrderMappingFilter.class);
		setGPProperty (1, "rhs", rhs, ShareUserOrderMappingFilter.class);
	}

	public ShareUserOrderMappingFilterOR ()
	{
		super ("ShareUserOrderMappingFilterOR", 2);
		setGPProperty (0, "lhs", null, ShareUserOrderMappingFilter.class);
		setGPProperty (1, "rhs", null, ShareUserOrderMappingFilter.class);
	}

}
