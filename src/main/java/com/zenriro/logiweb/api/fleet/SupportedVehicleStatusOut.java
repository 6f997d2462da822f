package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Read-only view of a supported vehicle status: a numeric code and its display name.
 */
public interface SupportedVehicleStatusOut extends BaseInterface
{
	//---------------------------------------------------------
	/**
	 * 	id of supported vehicle status
	 *	@return Supported vehicle status code
	 */
	int getNumber();

	//---------------------------------------------------------
	/**
	 * 	name of supported vehicle status
	 *	@return Supported vehicle status description
	 */
	String getName();

	//---------------------------------------------------------
	String toString();
}
