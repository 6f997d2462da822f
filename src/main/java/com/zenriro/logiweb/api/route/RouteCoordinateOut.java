package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <B><I>RouteCoordinateOut</I></B> - Coordinates that outlines the route.
 *
 */
public interface RouteCoordinateOut extends BaseInterface
{
    /**
     * X Position in the Map.
     * @return int
     */
    int getMapPositionX();


    /**
     * Y Position in the Map.
     * @return int
     */
    int getMapPositionY();

    /**
     * If true, coordinate is first on the route segment.
     * @return boolean
     */
    boolean isBeginOfSegment();

    /**
     * Redeclared here. The shown implementation prints field values only when
     * logiwebAPI.toStringDump is true.
     */
    String toString();
}
