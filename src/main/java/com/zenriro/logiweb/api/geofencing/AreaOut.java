/*
 * Read-only view of one area: key, Denotation, Type, longitude, latitude and RadiusKm, integer map
 * position and radius, polygon points and status.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface AreaOut extends BaseInterface
{

    /**
     * Shortcut for the id held inside getKey.
     */
    public int getId();

    public AreaKey getKey();

    public String getDenotation();

    public int getType();

    public double getLongitude();

    public double getLatitude();

    public double getRadiusKm();

    public int getMapPositionX();

    public int getMapPositionY();

    public int getMapRadius();

    public PolygonPointOut[]  getPolygonPoint();

    public int getStatus();

    public  String toString();


}
