package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Use this filter to select only the address with the given id. */
public class AddressFilterByAddressId
  extends AddressFilter
  implements FieldFilter
{
    /** Create a filter */
    public AddressFilterByAddressId( int[] value )
    {
      super( "AddressFilterByAddressId", 2 );
      // Copies the caller's array, so later changes to it do not alter the filter. A null array
      // throws NullPointerException here, and an empty one yields a filter with no ids.
      int[] value_ = new int[value.length];
      for (int i = 0; i < value.length; i++)
        value_[i] = value[i];
      setIntegerArrayProperty( 1, "Value", value_ );
      setStringProperty( 0, "Alias", "AddressId" );
    }
    
    /** Create a filter */
    public AddressFilterByAddressId( int value )
    {
      super( "AddressFilterByAddressId", 2 );
      // A single id is wrapped as a one-element array, so both constructors store the same type.
      final int[] value_ = new int[1];
      value_[0] = value;
      setIntegerArrayProperty( 1, "Value", value_ );
      setStringProperty( 0, "Alias", "AddressId" );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterByAddressId()
    {
      super( "AddressFilterByAddressId", 2 );
      setIntegerArrayProperty( 1, "Value", null );
      setStringProperty( 0, "Alias", "AddressId" );
    }
}
