/*
 * Carries the result of a route calculation as four array properties of a GenericParameter: route
 * points, map coordinates, per-country tolls and geographic route-line points. Each getter returns
 * the array stored at its index, or null when the slot is unset. Each setter replaces that array
 * through changeProperty. checkNames ties each index to its name. When the logiwebAPI.toStringDump
 * system property is true, toString lists every element by index using the element's own toString.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * <B><I>RouteOut</I></B> - Route output.
 *
 */
class RouteOutImpl extends GenericParameter
                   implements Cloneable,
                                      RouteOut
{

  ///////////////////////////////////////////////////////////////////////////
  // Constructor

    RouteOutImpl() {
        // Creates four array slots, each typed by its element array class and initially unset.
        super("RouteOut", 4);
        setGPArrayProperty(0, "RoutePoint", null, RoutePointOut[].class);
        setGPArrayProperty(1, "RouteCoordinate", null, RouteCoordinateOut[].class);
        setGPArrayProperty(2, "TollByCountry", null, TollByCountryOut[].class);
        setGPArrayProperty(3, "RouteLine", null, RouteLineOut[].class);
    }

  ///////////////////////////////////////////////////////////////////////////
  // GETTERS

    //
    // Property: RoutePoint
    //

    public RoutePointOut[] getRoutePoint() {
        // Returns the stored array itself, or null when the slot was never set.
        return (RoutePointOut[]) (RoutePointOut[]) getPropertyValue(0);
    } 

    //
    // Property: RouteCoordinate
    //

    public RouteCoordinateOut[] getRouteCoordinate() {
        return (RouteCoordinateOut[]) (RouteCoordinateOut[]) getPropertyValue(1);
    } 

    //
    // Property: TollByCountry
    //

    public TollByCountryOut[] getTollByCountry() {
        return (TollByCountryOut[]) (TollByCountryOut[]) getPropertyValue(2);
    } 

    //
    // Property: RouteLine
    //

    public RouteLineOut[] getRouteLine() {
        return (RouteLineOut[]) (RouteLineOut[]) getPropertyValue(3);
    } 



  ///////////////////////////////////////////////////////////////////////////
  // SETTERS

    //
    // Property: RoutePoint
    //

    public void setRoutePoint(RoutePointOut[] pValue) {
        // Stores the given array in place of the old one; null makes the slot unset.
        changeProperty(0, pValue);
    }

    //
    // Property: RouteCoordinate
    //

    public void setRouteCoordinate(RouteCoordinateOut[] pValue) {
        changeProperty(1, pValue);
    }

    //
    // Property: TollByCountry
    //

    public void setTollByCountry(TollByCountryOut[] pValue) {
        changeProperty(2, pValue);
    }

    //
    // Property: RouteLine
    //

    public void setRouteLine(RouteLineOut[] pValue) {
        changeProperty(3, pValue);
    }


    //
    // Tests if property names are set correctly. If not, complete Class definition
    // of the *generated* class and inherited objects is broken.
    //
    protected boolean checkNames() {
       // Returns false at the first index whose name differs from the constructor's layout.
       if (!getPropertyName(0).equals("RoutePoint")) { return false; }
       if (!getPropertyName(1).equals("RouteCoordinate")) { return false; }
       if (!getPropertyName(2).equals("TollByCountry")) { return false; }
       if (!getPropertyName(3).equals("RouteLine")) { return false; }
       return true;
    }


    public Object clone()
		throws CloneNotSupportedException
    {
        // Returns a new instance with all four arrays unset; the arrays of this object are not
        // carried over.
        return new RouteOutImpl();
    }


    public String toString()
    {
        if (!Boolean.getBoolean("logiwebAPI.toStringDump")) {
				return super.toString();
		  }
		  StringBuffer lBuffer = new StringBuffer(200);
		  // Each group prints one /Name[i]=element entry per element and then a closing slash, so
		  // two points give /RoutePoint[0]=a/RoutePoint[1]=b/, and four empty arrays give just
		  // four slashes.
		  for ( int i= 0; i<getRoutePoint().length; i++) { lBuffer.append("/RoutePoint["); lBuffer.append(i); lBuffer.append("]="); lBuffer.append(getRoutePoint()[i]); }
		  lBuffer.append("/");
		  for ( int i= 0; i<getRouteCoordinate().length; i++) { lBuffer.append("/RouteCoordinate["); lBuffer.append(i); lBuffer.append("]="); lBuffer.append(getRouteCoordinate()[i]); }
		  lBuffer.append("/");
		  for ( int i= 0; i<getTollByCountry().length; i++) { lBuffer.append("/TollByCountry["); lBuffer.append(i); lBuffer.append("]="); lBuffer.append(getTollByCountry()[i]); }
		  lBuffer.append("/");
		  for ( int i= 0; i<getRouteLine().length; i++) { lBuffer.append("/RouteLine["); lBuffer.append(i); lBuffer.append("]="); lBuffer.append(getRouteLine()[i]); }
		  lBuffer.append("/");
		  return lBuffer.toString();
    }

}
