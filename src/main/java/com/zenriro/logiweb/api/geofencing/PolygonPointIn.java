package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Input definition for a polygon point, needed in the Geofencing Services.
 */
public class PolygonPointIn
      extends GenericParameter
{
   /**
    *	Constructor.
    */
   public PolygonPointIn()
   {
      super("PolygonPointIn", 2);
      // Both coordinates start unset until setLongitude and setLatitude are called.
      setDoubleProperty(0, "Longitude", null);
      setDoubleProperty(1, "Latitude", null);
   }   // PolygonPointIn()

   /**
    *	   Constructor for subclasses that add further properties.
    *
    *	@param gpName Name of the GP.
    *	@param count The number of additional properties.
    */
   protected PolygonPointIn(final String gpName, final int count)
   {
      // Indices 0 and 1 always hold Longitude and Latitude, so a subclass's own properties must
      // use indices 2 to 1 + count.
      super(gpName, 2 + count);
      setDoubleProperty(0, "Longitude", null);
      setDoubleProperty(1, "Latitude", null);
   }


   /**
    *	Set The longitude.
    *
    *	@param param The new The longitude.
    */
   public void setLongitude(final double param)
   {
      // Only a primitive overload exists, so once set, a coordinate cannot be returned to null
      // through this class.
      changeProperty(0, new Double(param));
   }   // setLongitude()


   /**
    *	Set the latitude.
    *
    *	@param param The new The latitude.
    */
   public void setLatitude(final double param)
   {
      changeProperty(1, new Double(param));
   }   // setLatitude()


//end of class PolygonPointIn
}
