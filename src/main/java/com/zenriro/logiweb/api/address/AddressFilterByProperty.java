package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Use the filter to select all addresses whose named property matches the given value. */
public class AddressFilterByProperty
  extends AddressFilter
  implements FieldFilter
{

    /** Create a filter */
    public AddressFilterByProperty( String name, String value )
    {
      super( "AddressFilterByProperty", 2 );
      // The caller's name becomes the alias, so any field name can be matched, with the value
      // passed as a string.
      setStringProperty( 0, "Alias", name );
      setStringProperty( 1, "Value", value );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterByProperty()
    {
      super( "AddressFilterByProperty", 2 );
      setStringProperty( 0, "Alias", null );
      // In the template, the value slot is typed Object rather than String.
      setProperty( 1, "Value", null, Object.class );
    }
    
}
