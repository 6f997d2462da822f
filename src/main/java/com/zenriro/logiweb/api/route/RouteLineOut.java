package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <B><I>RouteLineOut</I></B> - Coordinates that outlines the route.
 *
 */
public interface RouteLineOut extends BaseInterface
{
    /**
     * Longitude of Coordinate in degrees format.
     * @return double
     */
    double getLongitude();


    /**
     * Latitude of Coordinate in degrees format.
     * @return double
     */
    double getLatitude();

    /**
     * Redeclared here. The shown implementation dumps coordinates only when
     * logiwebAPI.toStringDump is true.
     */
    String toString();
}
