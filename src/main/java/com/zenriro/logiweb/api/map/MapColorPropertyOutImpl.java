package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MapColorPropertyOutImpl 
                    extends GenericParameter implements Cloneable, MapColorPropertyOut {

  /**
   * Name and Value are both strings and start unset.
   */
  MapColorPropertyOutImpl() {
    super ("MapColorPropertyOut", 2);
    setStringProperty (0, "Name", null);
    setStringProperty (1, "Value", null);
  } // end of MapColorPropertyOutImpl ()


  /**
   * Null becomes "", so a missing name and an empty one look the same.
   */
  public String getName() {
    String v = (String) getPropertyValue(0);
    // return default null to empty string ""
    if (v == null) {
      return "";
    } else {
      return (String) getPropertyValue(0);
    }
  } // end of getName ()


  /**
   * Null becomes "", as in getName.
   */
  public String getValue() {
    String v = (String) getPropertyValue(1);
    // return default null to empty string ""
    if (v == null) {
      return "";
    } else {
      return (String) getPropertyValue(1);
    }
  } // end of getValue ()


  public void setName (String p) {
    changeProperty (0, p);
  } // end of setName


  public void setValue (String p) {
    changeProperty (1, p);
  } // end of setValue


  protected boolean checkNames() {
    if (!getPropertyName(0).equals("Name"))
      return false;
    if (!getPropertyName(1).equals("Value"))
      return false;
    return true;
  } // end of checkNames


  public Object clone() throws CloneNotSupportedException {
    final MapColorPropertyOutImpl result = new MapColorPropertyOutImpl();
    return result;
  } // end of clone ()


  /** Returns a string containing the complete data if
   ** you set <CODE>-DlogiwebAPI.toStringDump=true</CODE>.
   **/
  public String toString() {
    // When dump output is off, only the name is returned, not the inherited text.
    if (Boolean.getBoolean ("logiwebAPI.toStringDump")) {
      StringBuffer buf = new StringBuffer (100);
      buf.append ("/Name=").append (getName());
      buf.append ("/Value=").append (getValue());
      return buf.toString();
    } else {
      return getName();
    }
  } // end of toString ()


} // end of MapColorPropertyOut
