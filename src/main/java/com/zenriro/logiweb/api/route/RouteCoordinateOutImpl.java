/*
 * Holds one map coordinate of a route outline as three positional properties of a
 * GenericParameter: X and Y map positions, plus a flag marking the first coordinate of a segment.
 * Typed getters and setters read and write the slots by index. The primitive getters map an unset
 * slot to 0 or false, while the Obj variants return null, so callers can tell an unset value from
 * a zero. checkNames guards the index-to-name layout, and toString dumps the values only when a
 * system property asks for it.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * <B><I>RouteCoordinateOut</I></B> - Coordinates that outlines the route.
 *
 */
class RouteCoordinateOutImpl extends GenericParameter
                             implements Cloneable,
                                                RouteCoordinateOut
{

  ///////////////////////////////////////////////////////////////////////////
  // Constructor

    RouteCoordinateOutImpl() {
        // Declares three slots under this type name; each property call below binds an index to a
        // name and a value type, leaving the value unset.
        super("RouteCoordinateOut", 3);
        setIntegerProperty(0, "MapPositionX", null);
        setIntegerProperty(1, "MapPositionY", null);
        setBooleanProperty(2, "BeginOfSegment", null);
    }

  ///////////////////////////////////////////////////////////////////////////
  // GETTERS

    //
    // Property: MapPositionX
    //

    public int getMapPositionX() {
        Integer lValue = (Integer) getPropertyValue(0);
        // An unset X reads as 0, which cannot be told apart from a real 0; use getMapPositionXObj
        // to see null.
        return lValue == null ? 0 : lValue.intValue();
    }

    public Integer getMapPositionXObj() {
        return (Integer) getPropertyValue(0);
    } 

    //
    // Property: MapPositionY
    //

    public int getMapPositionY() {
        Integer lValue = (Integer) getPropertyValue(1);
        return lValue == null ? 0 : lValue.intValue();
    }

    public Integer getMapPositionYObj() {
        return (Integer) getPropertyValue(1);
    } 

    //
    // Property: BeginOfSegment
    //

    public Boolean getBeginOfSegmentObj() {
        return (Boolean) getPropertyValue(2);
    } 
    public boolean isBeginOfSegment() {
        Boolean lValue = (Boolean) getPropertyValue(2);
        // An unset flag reads as false.
        return lValue == null ? false : lValue.booleanValue();
    }



  ///////////////////////////////////////////////////////////////////////////
  // SETTERS

    //
    // Property: MapPositionX
    //

    public void setMapPositionX(Integer pValue) {
        // Accepts null, which makes the slot unset again.
        changeProperty(0, pValue);
    }

    public void setMapPositionX(int pValue) {
        changeProperty(0, new Integer(pValue));
    }

    //
    // Property: MapPositionY
    //

    public void setMapPositionY(Integer pValue) {
        changeProperty(1, pValue);
    }

    public void setMapPositionY(int pValue) {
        changeProperty(1, new Integer(pValue));
    }

    //
    // Property: BeginOfSegment
    //

    public void setBeginOfSegment(Boolean pValue) {
        // This property has only a Boolean overload; null makes it unset.
        changeProperty(2, pValue);
    }


    //
    // Tests if property names are set correctly. If not, complete Class definition
    // of the *generated* class and inherited objects is broken.
    //
    protected boolean checkNames() {
       // Returns false at the first index whose name differs from the constructor's layout, so a
       // reordered constructor is detected.
       if (!getPropertyName(0).equals("MapPositionX")) { return false; }
       if (!getPropertyName(1).equals("MapPositionY")) { return false; }
       if (!getPropertyName(2).equals("BeginOfSegment")) { return false; }
       return true;
    }


    public Object clone()
		throws CloneNotSupportedException
    {
        // Returns a new instance with all three slots unset; values held by this object are not
        // carried over.
        return new RouteCoordinateOutImpl();
    }


    public String toString()
    {
        // Boolean.getBoolean is true only when logiwebAPI.toStringDump equals true, ignoring case;
        // otherwise the superclass form is used.
        if (!Boolean.getBoolean("logiwebAPI.toStringDump")) {
				return super.toString();
		  }
		  StringBuffer lBuffer = new StringBuffer(150);
		  // Example dump: /MapPositionX=12/MapPositionY=34/BeginOfSegment=true; unset slots print
		  // as 0 and false because the primitive getters are used.
		  lBuffer.append("/MapPositionX=");lBuffer.append(getMapPositionX());
		  lBuffer.append("/MapPositionY=");lBuffer.append(getMapPositionY());
		  lBuffer.append("/BeginOfSegment=");lBuffer.append(isBeginOfSegment());
		  return lBuffer.toString();
    }

}
