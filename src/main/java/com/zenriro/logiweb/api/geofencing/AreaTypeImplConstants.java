package com.zenriro.logiweb.api.geofencing;

/**
 * AreaType implementation constants.
 * <br><br>
 */
interface AreaTypeImplConstants
	{
	}
