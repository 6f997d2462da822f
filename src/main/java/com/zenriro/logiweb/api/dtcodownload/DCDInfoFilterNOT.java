/*
 * Wraps one DCDInfo filter as a negation node, kept in a single slot named rhs; the no-argument
 * constructor leaves that slot null.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

//! Logical negation of a DCDInfo filter
public class DCDInfoFilterNOT extends DCDInfoFilter implements NOTFilter {
  public DCDInfoFilterNOT(DCDInfoFilter rhs) {
    super("DCDInfoFilterNOT",1);
    setGPProperty(0,"rhs",rhs,DCDInfoFilter.class);
  }

  public DCDInfoFilterNOT() {
    super("DCDInfoFilterNOT",1);
    setGPProperty(0,"rhs",null,DCDInfoFilter.class);
  }
}
