package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/** Read-only access to output objects of
 ** type <CODE>GenericGeoObjectOut</CODE>.<BR>
 ** Creating input objects is only possible by class
 ** {@link GenericGeoObjectIn}.
 ** @see GenericGeoObjectIn
 **/
public interface GenericGeoObjectOut extends BaseInterface {
  /**
   * The implementation returns 0, 0.0 or false for any value the reply left unset.
   */
  int getId();
  double getLongitude();
  double getLatitude();
  boolean isVisibleInMap();
  int getMapPositionX();
  int getMapPositionY();

  /** Returns a string containing the complete data if
   ** you set <CODE>-DlogiwebAPI.toStringDump=true</CODE>.
   **/
  String toString();
} // end of GenericGeoObjectOut
