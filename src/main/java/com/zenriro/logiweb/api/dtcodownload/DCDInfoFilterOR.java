/*
 * Joins two DCDInfo filters as one OR node of a filter tree, in slots lhs and rhs typed to
 * DCDInfoFilter; without arguments both slots start null.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.ORFilter;

//! Allows a logical OR combination of two DCDInfo filters
public class DCDInfoFilterOR extends DCDInfoFilter implements ORFilter {
  public DCDInfoFilterOR(DCDInfoFilter lhs,DCDInfoFilter rhs) {
    super("DCDInfoFilterOR",2);
    setGPProperty(0,"lhs",lhs,DCDInfoFilter.class);
    setGPProperty(1,"rhs",rhs,DCDInfoFilter.class);
  }

  public DCDInfoFilterOR() {
    super("DCDInfoFilterOR",2);
    setGPProperty(0,"lhs",null,DCDInfoFilter.class);
    setGPProperty(1,"rhs",null,DCDInfoFilter.class);
  }
}
