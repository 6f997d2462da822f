package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MapColorProfileOutImpl 
                    extends GenericParameter implements Cloneable, MapColorProfileOut {

  MapColorProfileOutImpl() {
    // Two slots: an Id string and an array of MapColorPropertyOut, which is registered separately
    // in initSettings.
    super ("MapColorProfileOut", 2);
    setStringProperty (0, "Id", null);
    setGPArrayProperty (1, "Property", null, MapColorPropertyOut[].class);
  } // end of MapColorProfileOutImpl ()


  /**
   * Null is mapped to "", so callers never get null here, but an empty Id also reads as "".
   */
  public String getId() {
    String v = (String) getPropertyValue(0);
    // return default null to empty string ""
    if (v == null) {
      return "";
    } else {
      return (String) getPropertyValue(0);
    }
  } // end of getId ()


  /**
   * Not mapped like getId. Returns null when the reply carried no array.
   */
  public MapColorPropertyOut[] getProperty() {
    return (MapColorPropertyOut[]) getPropertyValue(1);
  } // end of getProperty ()


  public void setId (String p) {
    changeProperty (0, p);
  } // end of setId


  public void setProperty (MapColorPropertyOut[] p) {
    changeProperty (1, p);
  } // end of setProperty


  protected boolean checkNames() {
    if (!getPropertyName(0).equals("Id"))
      return false;
    if (!getPropertyName(1).equals("Property"))
      return false;
    return true;
  } // end of checkNames


  public Object clone() throws CloneNotSupportedException {
    final MapColorProfileOutImpl result = new MapColorProfileOutImpl();
    return result;
  } // end of clone ()


  /** Returns a string containing the complete data if
   ** you set <CODE>-DlogiwebAPI.toStringDump=true</CODE>.
   **/
  public String toString() {
    if (Boolean.getBoolean ("logiwebAPI.toStringDump")) {
      StringBuffer buf = new StringBuffer (100);
      buf.append ("/Id=").append (getId());
      for (int i = 0; i < getProperty().length; i++) {
        buf.append ("/Property[").append (i).append ("]=").append (getProperty()[i]);
      }
      buf.append ("/");
      return buf.toString();
    } else {
      return super.toString();
    }
  } // end of toString ()


} // end of MapColorProfileOut
