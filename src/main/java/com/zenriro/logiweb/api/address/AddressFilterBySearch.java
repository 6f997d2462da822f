package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Use the filter to select all addresses matching the given search string. */
public class AddressFilterBySearch
  extends AddressFilter
  implements FieldFilter
{
    /** Create a filter */
    public AddressFilterBySearch(  String value )
    {
      super( "AddressFilterBySearch", 2 );
      // AddressConstants has no FILTER_ entry for "Search". AddressImplConstants lists it as
      // Filter_Search.
      setStringProperty( 0, "Alias", "Search" );
      setStringProperty( 1, "Value", value );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterBySearch()
    {
      super( "AddressFilterBySearch", 2 );
      setStringProperty( 0, "Alias", "Search" );
      // The template leaves the value null.
      setStringProperty( 1, "Value", null );
    }
}
