package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <B><I>RouteOut</I></B> - Route output.
 *
 */
public interface RouteOut extends BaseInterface
{
    /**
     * Route Points
     * @return RoutePointOut[]
     */
    RoutePointOut[] getRoutePoint();


    /**
     * Geographic Coordinates that Outline precise route paths between Base Points
     * @return RouteCoordinateOut[]
     */
    RouteCoordinateOut[] getRouteCoordinate();


    /**
     * Toll by Single Country
     * @return TollByCountryOut[]
     */
    TollByCountryOut[] getTollByCountry();


    /**
     * Geographic Coordinates that Outline precise route paths between Base Points and Intermediate Coordinates
     * @return RouteLineOut[]
     */
    RouteLineOut[] getRouteLine();

    /**
     * Redeclared here. When logiwebAPI.toStringDump is set, the shown implementation lists every
     * element of all four arrays.
     */
    String toString();
}
