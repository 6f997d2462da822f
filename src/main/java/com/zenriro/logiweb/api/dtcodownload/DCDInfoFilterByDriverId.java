package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Driver can be specified by his/her ID (alias "DriverId")<br>
AllowedAliases: {DriverId} <br> */
//! Filters DCDInfo list by a list of driver IDs
/** This filter returns those DCDInfo objects which refer to any
 * of the drivers given in the driverId param. */
public class DCDInfoFilterByDriverId extends DCDInfoFilter implements FieldFilter {
  //! Constructor
  /**
  * @param propertyValue Array of driver IDs
  */
  public DCDInfoFilterByDriverId(int[] propertyValue) {
    // The alias is "DriverId", not the class's field name.
    super("DCDInfoFilterByDriverId",2);
    // The array is copied element by element, so later writes to the caller's array do not reach
    // the filter. A null array throws NullPointerException when its length is read.
    int[] oldval=propertyValue;
    int[] newval=new int[oldval.length];
    for (int i=0;i<oldval.length;i++) newval[i]=oldval[i];
    setIntegerArrayProperty(1,"Value",newval);
    setStringProperty(0,"Alias","DriverId");
  }

  //! Constructor
  /**
  * @param value Driver ID
  */
  public DCDInfoFilterByDriverId(int value) {
    super("DCDInfoFilterByDriverId",2);
    // A single ID is wrapped in a one-element array, so every constructor stores the same shape.
    int tmpval[]= {value};
    setIntegerArrayProperty(1,"Value",tmpval);
    setStringProperty(0,"Alias","DriverId");
  }

  //! Empty constructor
  public DCDInfoFilterByDriverId() {
    super("DCDInfoFilterByDriverId",2);
    // Value stays null until set.
    setIntegerArrayProperty(1,"Value",null);
    setStringProperty(0,"Alias","DriverId");
  }
}
