package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * If value is true, then only those addresses are returned that have the reverse
 * locating radius value set, i.e. can be reverse located in radius. If the value is
 * false then only those addresses are returned that have the reverse locating
 * radius value unset.
 */
public class AddressFilterByReverseLocateCatchRadiusSet
  extends AddressFilter
  implements FieldFilter
{
    /** Create a filter */
    public AddressFilterByReverseLocateCatchRadiusSet(  boolean value )
    {
      super( "AddressFilterByReverseLocateCatchRadiusSet", 2 );
      // This alias equals AddressConstants.SORT_REVERSE_LOCATE_ENABLED.
      setStringProperty( 0, "Alias", "ReverseLocateCatchRadiusSet" );
      // true selects addresses with a catch radius set, and false those without. The boolean is
      // boxed for the Boolean property.
      setBooleanProperty( 1, "Value", new Boolean(  value ) );
    }

    /** Create a filter template for server communication */
    public AddressFilterByReverseLocateCatchRadiusSet()
    {
      super( "AddressFilterByReverseLocateCatchRadiusSet", 2 );
      setStringProperty( 0, "Alias", "ReverseLocateCatchRadiusSet" );
      // The template leaves the value null.
      setBooleanProperty( 1, "Value", null );
    }
}
