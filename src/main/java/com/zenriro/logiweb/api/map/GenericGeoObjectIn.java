package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/** This class can be used optionally to create input objects of
 ** type <CODE>GenericGeoObjectIn</CODE>.<BR>
 ** Receiving output objects of type <CODE>GenericGeoObjectOut</CODE>
 ** is only possible by interface
 ** {@link GenericGeoObjectOut}.
 ** @see GenericGeoObjectOut
 **/
public class GenericGeoObjectIn extends GenericParameter {

  public GenericGeoObjectIn() {
    super ("GenericGeoObjectIn", 3);
    // Values start as null, which leaves them unset until a setter is called.
    this.setIntegerProperty (0, "Id", null);
    this.setDoubleProperty (1, "Longitude", null);
    this.setDoubleProperty (2, "Latitude", null);
  } // end of GenericGeoObjectIn ()


  /** Used internally. Informs about the property count
   ** of the deriving class.
   **/
  protected GenericGeoObjectIn (String theName, int countAdd) {
    super (theName, 3 + countAdd);
    this.setIntegerProperty (0, "Id", null);
    this.setDoubleProperty (1, "Longitude", null);
    this.setDoubleProperty (2, "Latitude", null);
  } // end of GenericGeoObjectIn (String, int)


  /**
   * There are only primitive setters, so a value once set cannot be cleared back to null here.
   */
  public void setId (int p) {
    changeProperty (0, new Integer (p));
  } // end of setId


  public void setLongitude (double p) {
    changeProperty (1, new Double (p));
  } // end of setLongitude


  public void setLatitude (double p) {
    changeProperty (2, new Double (p));
  } // end of setLatitude


} // end of GenericGeoObjectIn
