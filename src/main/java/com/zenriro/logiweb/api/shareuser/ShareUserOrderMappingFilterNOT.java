/*
 * Wraps one order-mapping filter in a single slot named rhs, typed to the order-mapping filter
 * base so any filter of that family, including another NOT node, can be negated.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class ShareUserOrderMappingFilterNOT extends ShareUserOrderMappingFilter implements NOTFilter
{
	/**
	 * negates the right hand side filter
	 */
	public ShareUserOrderMappingFilterNOT ( ShareUserOrderMappingFilter rhs)
	{
		super ("ShareUserOrderMappingFilterNOT", 1);
		setGPProperty (0, "rhs", rhs, ShareUserOrderMappingFilter.class);
	}

	public ShareUserOrderMappingFilterNOT ()
	{
		super ("ShareUserOrderMappingFilterNOT", 1);
		setGPProperty (0, "rhs", null, ShareUserOrderMappingFilter.class);
	}

}
