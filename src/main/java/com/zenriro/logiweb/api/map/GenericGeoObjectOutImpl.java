package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class GenericGeoObjectOutImpl 
                    extends GenericParameter implements Cloneable, GenericGeoObjectOut {

  /**
   * Six slots in the fixed order Id, Longitude, Latitude, VisibleInMap, MapPositionX,
   * MapPositionY. checkNames and every accessor index depend on this order.
   */
  GenericGeoObjectOutImpl() {
    super ("GenericGeoObjectOut", 6);
    setIntegerProperty (0, "Id", null);
    setDoubleProperty (1, "Longitude", null);
    setDoubleProperty (2, "Latitude", null);
    setBooleanProperty (3, "VisibleInMap", null);
    setIntegerProperty (4, "MapPositionX", null);
    setIntegerProperty (5, "MapPositionY", null);
  } // end of GenericGeoObjectOutImpl ()


  /**
   * An unset Id reads as 0. Use getIdObj when 0 could be a real Id.
   */
  public int getId() {
    Integer v = (Integer) getPropertyValue(0);
    if (v == null) {
      return 0;
    } else {
      return v.intValue();
    }
  } // end of getId ()


  public Integer getIdObj() {
    return (Integer) getPropertyValue(0);
  } // end of getIdObj()


  /**
   * An unset value reads as 0.0, the same as a real zero. getLongitudeObj returns null instead.
   */
  public double getLongitude() {
    Double v = (Double) getPropertyValue(1);
    if (v == null) {
      return 0.0;
    } else {
      return v.doubleValue();
    }
  } // end of getLongitude ()


  public Double getLongitudeObj() {
    return (Double) getPropertyValue(1);
  } // end of getLongitudeObj()


  public double getLatitude() {
    Double v = (Double) getPropertyValue(2);
    if (v == null) {
      return 0.0;
    } else {
      return v.doubleValue();
    }
  } // end of getLatitude ()


  public Double getLatitudeObj() {
    return (Double) getPropertyValue(2);
  } // end of getLatitudeObj()


  public Boolean getVisibleInMapObj() {
    return (Boolean) getPropertyValue(3);
  } // end of getVisibleInMapObj()


  /**
   * An unset flag reads as false, so "not visible" and "not reported" look the same.
   * getVisibleInMapObj keeps them apart.
   */
  public boolean isVisibleInMap() {
    Boolean v = (Boolean) getPropertyValue(3);
    if (v == null) {
      return false;
    } else {
      return v.booleanValue();
    }
  } // end of isVisibleInMap ()


  /**
   * An unset position reads as 0. getMapPositionXObj returns null instead.
   */
  public int getMapPositionX() {
    Integer v = (Integer) getPropertyValue(4);
    if (v == null) {
      return 0;
    } else {
      return v.intValue();
    }
  } // end of getMapPositionX ()


  public Integer getMapPositionXObj() {
    return (Integer) getPropertyValue(4);
  } // end of getMapPositionXObj()


  public int getMapPositionY() {
    Integer v = (Integer) getPropertyValue(5);
    if (v == null) {
      return 0;
    } else {
      return v.intValue();
    }
  } // end of getMapPositionY ()


  public Integer getMapPositionYObj() {
    return (Integer) getPropertyValue(5);
  } // end of getMapPositionYObj()


  public void setId (Integer p) {
    changeProperty (0, p);
  } // end of setId


  public void setId (int p) {
    changeProperty (0, new Integer (p));
  } // end of setId


  public void setLongitude (Double p) {
    changeProperty (1, p);
  } // end of setLongitude


  public void setLongitude (double p) {
    changeProperty (1, new Double (p));
  } // end of setLongitude


  public void setLatitude (Double p) {
    changeProperty (2, p);
  } // end of setLatitude


  public void setLatitude (double p) {
    changeProperty (2, new Double (p));
  } // end of setLatitude


  /**
   * VisibleInMap has only this boxed setter. Passing null unsets it.
   */
  public void setVisibleInMap (Boolean p) {
    changeProperty (3, p);
  } // end of setVisibleInMap


  public void setMapPositionX (Integer p) {
    changeProperty (4, p);
  } // end of setMapPositionX


  public void setMapPositionX (int p) {
    changeProperty (4, new Integer (p));
  } // end of setMapPositionX


  public void setMapPositionY (Integer p) {
    changeProperty (5, p);
  } // end of setMapPositionY


  public void setMapPositionY (int p) {
    changeProperty (5, new Integer (p));
  } // end of setMapPositionY


  /**
   * Returns false at the first slot whose name differs from the constructor's order. Renaming a
   * slot needs the same change here.
   */
  protected boolean checkNames() {
    if (!getPropertyName(0).equals("Id"))
      return false;
    if (!getPropertyName(1).equals("Longitude"))
      return false;
    if (!getPropertyName(2).equals("Latitude"))
      return false;
    if (!getPropertyName(3).equals("VisibleInMap"))
      return false;
    if (!getPropertyName(4).equals("MapPositionX"))
      return false;
    if (!getPropertyName(5).equals("MapPositionY"))
      return false;
    return true;
  } // end of checkNames


  public Object clone() throws CloneNotSupportedException {
    final GenericGeoObjectOutImpl result = new GenericGeoObjectOutImpl();
    return result;
  } // end of clone ()


  /** Returns a string containing the complete data if
   ** you set <CODE>-DlogiwebAPI.toStringDump=true</CODE>.
   **/
  public String toString() {
    if (Boolean.getBoolean ("logiwebAPI.toStringDump")) {
      StringBuffer buf = new StringBuffer (300);
      buf.append ("/Id=").append (getId());
      // Coordinates are cast to float for shorter output, so digits beyond float precision are not
      // printed.
      buf.append ("/Longitude=").append ((float) getLongitude());
      buf.append ("/Latitude=").append ((float) getLatitude());
      buf.append ("/VisibleInMap=").append (isVisibleInMap());
      buf.append ("/MapPositionX=").append (getMapPositionX());
      buf.append ("/MapPositionY=").append (getMapPositionY());
      return buf.toString();
    } else {
      return super.toString();
    }
  } // end of toString ()


} // end of GenericGeoObjectOut
