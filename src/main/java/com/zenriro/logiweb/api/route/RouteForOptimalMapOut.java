package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <B><I>RouteForOptimalMapOut</I></B> - Route output.
 *
 */
public interface RouteForOptimalMapOut extends BaseInterface
{
    /**
     * Computed Route Object
     * @return RouteOut
     */
    RouteOut getRoute();


    /**
     * Optimal Zoom Code.
     * @return double
     */
    double getZoomCode();


    /**
     * X Position of the Center.
     * @return int
     */
    int getCentreX();


    /**
     * Y Position of the Center.
     * @return int
     */
    int getCentreY();

    /**
     * Redeclared here. The shown implementation prints fields only when logiwebAPI.toStringDump is
     * true.
     */
    String toString();
}
