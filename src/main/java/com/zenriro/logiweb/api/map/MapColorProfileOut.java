package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * The implementation returns "" for an unset Id.
 */
public interface MapColorProfileOut extends BaseInterface {
  String getId();
  MapColorPropertyOut[] getProperty();

  /** Returns a string containing the complete data if
   ** you set <CODE>-DlogiwebAPI.toStringDump=true</CODE>.
   **/
  String toString();
} // end of MapColorProfileOut
