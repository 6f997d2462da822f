package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Input definition for a polygon point given by its map position.
 */
public class PolygonPointInByMap
      extends GenericParameter
{
   /**
    *	Constructor.
    */
   public PolygonPointInByMap()
   {
      super("PolygonPointInByMap", 2);
      // Both map positions start unset until setMapPositionX and setMapPositionY are called.
      setIntegerProperty(0, "MapPositionX", null);
      setIntegerProperty(1, "MapPositionY", null);
   }   // PolygonPointInByMap()

   /**
    *	   Constructor for subclasses that add further properties.
    *
    *	@param gpName Name of the GP.
    *	@param count The number of additional properties.
    */
   protected PolygonPointInByMap(final String gpName, final int count)
   {
      // Indices 0 and 1 always hold MapPositionX and MapPositionY, so a subclass's additional
      // properties must use indices 2 to 1 + count.
      super(gpName, 2 + count);
      setIntegerProperty(0, "MapPositionX", null);
      setIntegerProperty(1, "MapPositionY", null);



   }




   /**
    *	Set x position in Map.
    *
    *	@param param The x position in Map.
    */
   public void setMapPositionX(final int param)
   {
      // The value is always boxed, so a set position can never be cleared back to null here.
      changeProperty(0, new Integer(param));
   }   // setMapPositionX()


   /**
    *	Set y position in Map.
    *
    *	@param param The y position in Map.
    */
   public void setMapPositionY(final int param)
   {
      changeProperty(1, new Integer(param));
   }   // setMapPositionY()


//end of class PolygonPointInByMap
}
