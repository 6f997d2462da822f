package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Use the filter to select all addresses having the given locating state. */
public class AddressFilterByLocatingState
  extends AddressFilter
  implements FieldFilter
{
    /** Create a filter */
    public AddressFilterByLocatingState(  int value )
    {
      super( "AddressFilterByLocatingState", 2 );
      // The alias in slot 0 names the field, and slot 1 carries the state to compare against,
      // boxed to fit the Integer property.
      setStringProperty( 0, "Alias", "LocatingState" );
      setIntegerProperty( 1, "Value", new Integer(  value ) );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterByLocatingState()
    {
      super( "AddressFilterByLocatingState", 2 );
      setStringProperty( 0, "Alias", "LocatingState" );
      // The template leaves the value null.
      setIntegerProperty( 1, "Value", null );
    }
}
