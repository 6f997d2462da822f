/*
 * Wraps a computed route together with a zoom code and a map centre as four positional properties
 * of a GenericParameter. Getters read the slots by index: the primitive ones turn an unset value
 * into 0, and the Obj variants return null. Setters write through changeProperty, and their boxed
 * overloads also accept null to make a slot unset. checkNames ties each index to its expected
 * name, and toString dumps values only when the logiwebAPI.toStringDump system property is true.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * <B><I>RouteForOptimalMapOut</I></B> - Route output.
 *
 */
class RouteForOptimalMapOutImpl extends GenericParameter
                                implements Cloneable,
                                                   RouteForOptimalMapOut
{

  ///////////////////////////////////////////////////////////////////////////
  // Constructor

    RouteForOptimalMapOutImpl() {
        super("RouteForOptimalMapOut", 4);
        // Slot 0 is declared as a nested parameter of type RouteOut; the other three slots are
        // scalars.
        setGPProperty(0, "Route", null, RouteOut.class);
        setDoubleProperty(1, "ZoomCode", null);
        setIntegerProperty(2, "CentreX", null);
        setIntegerProperty(3, "CentreY", null);
    }

  ///////////////////////////////////////////////////////////////////////////
  // GETTERS

    //
    // Property: Route
    //

    public RouteOut getRoute() {
        // No null mapping here: an unset route is returned as null.
        return (RouteOut) getPropertyValue(0);
    } 

    //
    // Property: ZoomCode
    //

    public Double getZoomCodeObj() {
        return (Double) getPropertyValue(1);
    } 
    public double getZoomCode() {
        Double lValue = (Double) getPropertyValue(1);
        // An unset zoom code reads as 0.0.
        return lValue == null ? 0 : lValue.doubleValue();
    }

    //
    // Property: CentreX
    //

    public Integer getCentreXObj() {
        return (Integer) getPropertyValue(2);
    } 
    public int getCentreX() {
        Integer lValue = (Integer) getPropertyValue(2);
        // An unset centre coordinate reads as 0; the Obj getters show whether it was set.
        return lValue == null ? 0 : lValue.intValue();
    }

    //
    // Property: CentreY
    //

    public Integer getCentreYObj() {
        return (Integer) getPropertyValue(3);
    } 
    public int getCentreY() {
        Integer lValue = (Integer) getPropertyValue(3);
        return lValue == null ? 0 : lValue.intValue();
    }



  ///////////////////////////////////////////////////////////////////////////
  // SETTERS

    //
    // Property: Route
    //

    public void setRoute(RouteOut pValue) {
        // Accepts null to make the route slot unset.
        changeProperty(0, pValue);
    }

    //
    // Property: ZoomCode
    //

    public void setZoomCode(Double pValue) {
        changeProperty(1, pValue);
    }

    public void setZoomCode(double pValue) {
        changeProperty(1, new Double(pValue));
    }

    //
    // Property: CentreX
    //

    public void setCentreX(Integer pValue) {
        changeProperty(2, pValue);
    }

    public void setCentreX(int pValue) {
        changeProperty(2, new Integer(pValue));
    }

    //
    // Property: CentreY
    //

    public void setCentreY(Integer pValue) {
        changeProperty(3, pValue);
    }

    public void setCentreY(int pValue) {
        changeProperty(3, new Integer(pValue));
    }


    //
    // Tests if property names are set correctly. If not, complete Class definition
    // of the *generated* class and inherited objects is broken.
    //
    protected boolean checkNames() {
       // Returns false at the first index whose name differs from the constructor's layout.
       if (!getPropertyName(0).equals("Route")) { return false; }
       if (!getPropertyName(1).equals("ZoomCode")) { return false; }
       if (!getPropertyName(2).equals("CentreX")) { return false; }
       if (!getPropertyName(3).equals("CentreY")) { return false; }
       return true;
    }


    public Object clone()
		throws CloneNotSupportedException
    {
        // Returns a new instance with all four slots unset; the route and values of this object
        // are not carried over.
        return new RouteForOptimalMapOutImpl();
    }


    public String toString()
    {
        if (!Boolean.getBoolean("logiwebAPI.toStringDump")) {
				return super.toString();
		  }
		  StringBuffer lBuffer = new StringBuffer(200);
		  // A null route is appended as the text null; otherwise the route's own toString is used,
		  // which follows the same dump property.
		  lBuffer.append("/Route=");lBuffer.append(getRoute());
		  // The float cast shortens the printed zoom code, for example 3.2500000000000004 prints
		  // as 3.25.
		  lBuffer.append("/ZoomCode=");lBuffer.append((float)getZoomCode());
		  lBuffer.append("/CentreX=");lBuffer.append(getCentreX());
		  lBuffer.append("/CentreY=");lBuffer.append(getCentreY());
		  return lBuffer.toString();
    }

}
