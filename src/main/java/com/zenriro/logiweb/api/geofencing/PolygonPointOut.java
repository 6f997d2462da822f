package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Additional information of a polygon point, response from such message of the Logiweb service.
 */
public interface PolygonPointOut
      extends BaseInterface
{
   /**
    *	Get The longitude.
    *
    *	@return The longitude.
    */
   double getLongitude();


   /**
    *	Get The latitude.
    *
    *	@return The latitude.
    */
   double getLatitude();


   /**
    *	Get The x-coordinate in local Common Logi View Map.
    *
    *	@return The x-coordinate in local Common Logi View Map.
    */
   int getMapPositionX();


   /**
    *	Get The y-coordinate in local Common Logi View Map.
    *
    *	@return The y-coordinate in local Common Logi View Map.
    */
   int getMapPositionY();


   /**
    *	get the content of this object as formated all in one text.
    *
    *	@return containing all property names and values of this object.
    */
   String toString();


}
