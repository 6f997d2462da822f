/*
 * Joins two DCDInfo filters as one AND node of a filter tree, storing them in slots lhs and rhs
 * typed to DCDInfoFilter; the no-argument constructor leaves both slots null.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

//! Allows a logical AND combination of two DCDInfo filters
public class DCDInfoFilterAND extends DCDInfoFilter implements ANDFilter {
  public DCDInfoFilterAND(DCDInfoFilter lhs,DCDInfoFilter rhs) {
    super("DCDInfoFilterAND",2);
    setGPProperty(0,"lhs",lhs,DCDInfoFilter.class);
    setGPProperty(1,"rhs",rhs,DCDInfoFilter.class);
  }

  public DCDInfoFilterAND() {
    super("DCDInfoFilterAND",2);
    setGPProperty(0,"lhs",null,DCDInfoFilter.class);
    setGPProperty(1,"rhs",null,DCDInfoFilter.class);
  }
}
