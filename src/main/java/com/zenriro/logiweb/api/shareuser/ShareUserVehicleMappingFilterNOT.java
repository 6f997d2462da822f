/*
 * Wraps one vehicle-mapping filter in a single slot named rhs, typed to the vehicle-mapping filter
 * base so any filter of that family, including another NOT node, can be negated.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class ShareUserVehicleMappingFilterNOT extends ShareUserVehicleMappingFilter implements NOTFilter
{
	/**
	 * negates the right hand side filter
	 */
	public ShareUserVehicleMappingFilterNOT ( ShareUserVehicleMappingFilter rhs)
	{
		super ("ShareUserVehicleMappingFilterNOT", 1);
		setGPProperty (0, "rhs", rhs, ShareUserVehicleMappingFilter.class);
	}

	public ShareUserVehicleMappingFilterNOT ()
	{
		super ("ShareUserVehicleMappingFilterNOT", 1);
		setGPProperty (0, "rhs", null, ShareUserVehicleMappingFilter.class);
	}

}
