package com.zenriro.logiweb.api.geofencing;

/**
 * AreaStatus implementation constants.
 * <br><br>
 */

interface AreaStatusImplConstants
	{
	}
