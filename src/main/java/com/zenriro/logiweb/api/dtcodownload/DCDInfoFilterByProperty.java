/*
 * Builds a field filter whose alias comes from the caller instead of being fixed, with a string
 * value; the no-argument form declares the value slot as Object rather than String.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

//! Filters DCDInfo list by any explicit property
public class DCDInfoFilterByProperty extends DCDInfoFilter implements FieldFilter {
  public DCDInfoFilterByProperty(String propertyName, String propertyValue) {
    super("DCDInfoFilterByProperty",2);
    setStringProperty(0,"Alias",propertyName);
    setStringProperty(1,"Value",propertyValue);
  }

  public DCDInfoFilterByProperty() {
    super("DCDInfoFilterByProperty",2);
    setStringProperty(0,"Alias",null);
    setProperty(1,"Value",null,Object.class);
  }
}
