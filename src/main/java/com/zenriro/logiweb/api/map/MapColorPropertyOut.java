package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * The implementation returns "" for any unset name or value.
 */
public interface MapColorPropertyOut extends BaseInterface {
  String getName();
  String getValue();

  /** Returns a string containing the complete data if
   ** you set <CODE>-DlogiwebAPI.toStringDump=true</CODE>.
   **/
  String toString();
} // end of MapColorPropertyOut
