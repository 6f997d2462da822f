/*
 * Holds one geographic point of the route line as two double properties, longitude and latitude in
 * degrees, stored by index in a GenericParameter. The primitive getters return 0.0 for an unset
 * slot, while the Obj getters return null. Setters take either a boxed value, which may be null to
 * make the slot unset, or a primitive. toString dumps both values only when the
 * logiwebAPI.toStringDump system property is true.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * <B><I>RouteLineOut</I></B> - Coordinates that outlines the route.
 *
 */
class RouteLineOutImpl extends GenericParameter
                       implements Cloneable,
                                          RouteLineOut
{

  ///////////////////////////////////////////////////////////////////////////
  // Constructor

    RouteLineOutImpl() {
        // Slot 0 is longitude and slot 1 is latitude; checkNames relies on this order.
        super("RouteLineOut", 2);
        setDoubleProperty(0, "Longitude", null);
        setDoubleProperty(1, "Latitude", null);
    }

  ///////////////////////////////////////////////////////////////////////////
  // GETTERS

    //
    // Property: Longitude
    //

    public double getLongitude() {
        Double lValue = (Double) getPropertyValue(0);
        // An unset longitude reads as 0.0, which is also a real meridian, so use getLongitudeObj
        // to detect that it is unset.
        return lValue == null ? 0 : lValue.doubleValue();
    }

    public Double getLongitudeObj() {
        return (Double) getPropertyValue(0);
    } 

    //
    // Property: Latitude
    //

    public double getLatitude() {
        Double lValue = (Double) getPropertyValue(1);
        return lValue == null ? 0 : lValue.doubleValue();
    }

    public Double getLatitudeObj() {
        return (Double) getPropertyValue(1);
    } 



  ///////////////////////////////////////////////////////////////////////////
  // SETTERS

    //
    // Property: Longitude
    //

    public void setLongitude(Double pValue) {
        // Null makes the slot unset.
        changeProperty(0, pValue);
    }

    public void setLongitude(double pValue) {
        changeProperty(0, new Double(pValue));
    }

    //
    // Property: Latitude
    //

    public void setLatitude(Double pValue) {
        changeProperty(1, pValue);
    }

    public void setLatitude(double pValue) {
        changeProperty(1, new Double(pValue));
    }


    //
    // Tests if property names are set correctly. If not, complete Class definition
    // of the *generated* class and inherited objects is broken.
    //
    protected boolean checkNames() {
       // Returns false if either index carries a different name than the constructor assigned.
       if (!getPropertyName(0).equals("Longitude")) { return false; }
       if (!getPropertyName(1).equals("Latitude")) { return false; }
       return true;
    }


    public Object clone()
		throws CloneNotSupportedException
    {
        // Returns a new instance with both slots unset; the coordinates of this object are not
        // carried over.
        return new RouteLineOutImpl();
    }


    public String toString()
    {
        if (!Boolean.getBoolean("logiwebAPI.toStringDump")) {
				return super.toString();
		  }
		  StringBuffer lBuffer = new StringBuffer(100);
		  // Degrees are cast to float for printing, which keeps about seven significant digits.
		  lBuffer.append("/Longitude=");lBuffer.append((float)getLongitude());
		  lBuffer.append("/Latitude=");lBuffer.append((float)getLatitude());
		  return lBuffer.toString();
    }

}
