/*
 * Declares getters only for per-country toll figures: country and currency codes, distance, road
 * toll, extra toll and its info text.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface TollByCountryOut extends BaseInterface
{
	String getCountryCode();

	String getCurrencyCode();

	double getDistance();

	double getRoadToll();

	double getExtraToll();

	String getExtraTollInfo();

	String toString();

}
