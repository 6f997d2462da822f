package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Filter only POI addresses if value is true, else filter addresses which are not POI. */
public class AddressFilterByShownAsPOI
  extends AddressFilter
  implements FieldFilter
{
    /** Create a filter */
    public AddressFilterByShownAsPOI(  boolean value )
    {
      super( "AddressFilterByShownAsPOI", 2 );
      // AddressConstants has this alias only as SORT_SHOWN_AS_POI.
      setStringProperty( 0, "Alias", "ShownAsPOI" );
      // true keeps POI addresses, and false keeps all others.
      setBooleanProperty( 1, "Value", new Boolean(  value ) );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterByShownAsPOI()
    {
      super( "AddressFilterByShownAsPOI", 2 );
      setStringProperty( 0, "Alias", "ShownAsPOI" );
      setBooleanProperty( 1, "Value", null );
    }
}
