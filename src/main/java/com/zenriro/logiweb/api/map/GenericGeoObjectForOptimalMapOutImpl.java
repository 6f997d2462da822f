package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * The type name passed to super and the four property slots must match the
 * "instance_GenericGeoObjectForOptimalMapOut" entry and the reply's layout.
 */
class GenericGeoObjectForOptimalMapOutImpl 
                    extends GenericParameter implements Cloneable, GenericGeoObjectForOptimalMapOut {

  GenericGeoObjectForOptimalMapOutImpl() {
    super ("GenericGeoObjectForOptimalMapOut", 4);
    // Slots start empty. Indices 0 to 3 must stay in line with the getters, setters and
    // checkNames.
    setGPArrayProperty (0, "GenericGeoObject", null, GenericGeoObjectOut[].class);
    setDoubleProperty (1, "ZoomCode", null);
    setIntegerProperty (2, "CentreX", null);
    setIntegerProperty (3, "CentreY", null);
  } // end of GenericGeoObjectForOptimalMapOutImpl ()


  public GenericGeoObjectOut[] getGenericGeoObject() {
    return (GenericGeoObjectOut[]) getPropertyValue(0);
  } // end of getGenericGeoObject ()


  /**
   * Returns 0.0 when unset, so an unset value cannot be told from zero. Use getZoomCodeObj to see
   * null.
   */
  public double getZoomCode() {
    Double v = (Double) getPropertyValue(1);
    if (v == null) {
      return 0.0;
    } else {
      return v.doubleValue();
    }
  } // end of getZoomCode ()


  public Double getZoomCodeObj() {
    return (Double) getPropertyValue(1);
  } // end of getZoomCodeObj()


  /**
   * Returns 0 when unset. getCentreXObj returns null in that case.
   */
  public int getCentreX() {
    Integer v = (Integer) getPropertyValue(2);
    if (v == null) {
      return 0;
    } else {
      return v.intValue();
    }
  } // end of getCentreX ()


  public Integer getCentreXObj() {
    return (Integer) getPropertyValue(2);
  } // end of getCentreXObj()


  public int getCentreY() {
    Integer v = (Integer) getPropertyValue(3);
    if (v == null) {
      return 0;
    } else {
      return v.intValue();
    }
  } // end of getCentreY ()


  public Integer getCentreYObj() {
    return (Integer) getPropertyValue(3);
  } // end of getCentreYObj()


  public void setGenericGeoObject (GenericGeoObjectOut[] p) {
    changeProperty (0, p);
  } // end of setGenericGeoObject


  /**
   * Passing null clears the value, and the primitive getter then reports 0.0.
   */
  public void setZoomCode (Double p) {
    changeProperty (1, p);
  } // end of setZoomCode


  public void setZoomCode (double p) {
    changeProperty (1, new Double (p));
  } // end of setZoomCode


  public void setCentreX (Integer p) {
    changeProperty (2, p);
  } // end of setCentreX


  public void setCentreX (int p) {
    changeProperty (2, new Integer (p));
  } // end of setCentreX


  public void setCentreY (Integer p) {
    changeProperty (3, p);
  } // end of setCentreY


  public void setCentreY (int p) {
    changeProperty (3, new Integer (p));
  } // end of setCentreY


  /**
   * Returns true only if every slot name equals the name given in the constructor, in the same
   * order.
   */
  protected boolean checkNames() {
    if (!getPropertyName(0).equals("GenericGeoObject"))
      return false;
    if (!getPropertyName(1).equals("ZoomCode"))
      return false;
    if (!getPropertyName(2).equals("CentreX"))
      return false;
    if (!getPropertyName(3).equals("CentreY"))
      return false;
    return true;
  } // end of checkNames


  public Object clone() throws CloneNotSupportedException {
    final GenericGeoObjectForOptimalMapOutImpl result = new GenericGeoObjectForOptimalMapOutImpl();
    return result;
  } // end of clone ()


  /** Returns a string containing the complete data if
   ** you set <CODE>-DlogiwebAPI.toStringDump=true</CODE>.
   **/
  public String toString() {
    if (Boolean.getBoolean ("logiwebAPI.toStringDump")) {
      StringBuffer buf = new StringBuffer (200);
      for (int i = 0; i < getGenericGeoObject().length; i++) {
        buf.append ("/GenericGeoObject[").append (i).append ("]=").append (getGenericGeoObject()[i]);
      }
      buf.append ("/");
      // Cast to float for shorter output.
      buf.append ("/ZoomCode=").append ((float) getZoomCode());
      buf.append ("/CentreX=").append (getCentreX());
      buf.append ("/CentreY=").append (getCentreY());
      return buf.toString();
    } else {
      return super.toString();
    }
  } // end of toString ()


} // end of GenericGeoObjectForOptimalMapOut
