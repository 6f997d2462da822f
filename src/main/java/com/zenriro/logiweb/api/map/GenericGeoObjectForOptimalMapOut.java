package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Unset numeric values come back as 0 or 0.0 from the implementation.
 */
public interface GenericGeoObjectForOptimalMapOut extends BaseInterface {
  GenericGeoObjectOut[] getGenericGeoObject();
  double getZoomCode();
  int getCentreX();
  int getCentreY();

  /** Returns a string containing the complete data if
   ** you set <CODE>-DlogiwebAPI.toStringDump=true</CODE>.
   **/
  String toString();
} // end of GenericGeoObjectForOptimalMapOut
