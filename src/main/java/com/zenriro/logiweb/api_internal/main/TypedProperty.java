/*
 * A Property whose reported type is fixed at construction, either given explicitly or taken from
 * the value's runtime class.
 */
package com.zenriro.logiweb.api_internal.main;

public class TypedProperty extends Property {
  private Class itsType;

  protected TypedProperty(String theName,Object theValue) {
    super(theName, theValue);
    // A null value leaves the type null; an Integer value gives Integer.class.
    itsType = theValue!=null ? theValue.getClass() : null;
  }

  protected TypedProperty(String theName,Object theValue,Class theType) {
    super(theName, theValue);
    itsType = theType;
  }

  public Class get_Type() {
    return itsType;
  }
}
