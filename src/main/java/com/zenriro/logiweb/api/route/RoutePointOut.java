/*
 * Declares getters only, with no setters, for one route point: type, coordinates, map position,
 * turn and road text, country, heading, duration and distances.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface RoutePointOut extends BaseInterface
{
	int getType();

	double getLongitude();

	double getLatitude();

	int getMapPositionX();

	int getMapPositionY();

	String getTurnText();

	String getCountryCode();

	String getRoadToUse();

	String getDirection();

	int getHeading();

	int getDuration();

	int getTotalDistance();

	int getRelativeDistance();

	String toString();

}
