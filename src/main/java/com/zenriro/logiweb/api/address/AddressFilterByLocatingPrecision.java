package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Use the filter to select all addresses having the given locating precision. */
public class AddressFilterByLocatingPrecision
  extends AddressFilter
  implements FieldFilter
{
    /** Create a filter */
    public AddressFilterByLocatingPrecision(  int value )
    {
      super( "AddressFilterByLocatingPrecision", 2 );
      // Slot 0 holds the fixed field alias and slot 1 the value to match, so instances differ only
      // in the value.
      setStringProperty( 0, "Alias", "LocatingPrecision" );
      setIntegerProperty( 1, "Value", new Integer(  value ) );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterByLocatingPrecision()
    {
      super( "AddressFilterByLocatingPrecision", 2 );
      setStringProperty( 0, "Alias", "LocatingPrecision" );
      // A null value marks the template.
      setIntegerProperty( 1, "Value", null );
    }
}
