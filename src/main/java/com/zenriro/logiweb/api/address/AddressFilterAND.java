package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

/** This filter can be applied to all methods that need a filter.
     * It means that only the addresses fulfilling both lhs and rhs conditions are returned. */
public class AddressFilterAND
  extends AddressFilter
  implements ANDFilter
{

    /** Create a filter */
    public AddressFilterAND( AddressFilter lhs, AddressFilter rhs )
    {
      // The count 2 must match the two slots set below: lhs in slot 0, rhs in slot 1.
      super( "AddressFilterAND", 2 );
      setGPProperty( 0, "lhs", lhs, AddressFilter.class );
      setGPProperty( 1, "rhs", rhs, AddressFilter.class );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterAND()
    {
      // Both operands stay null until the template is filled.
      super( "AddressFilterAND", 2 );
      setGPProperty( 0, "lhs", null, AddressFilter.class );
      setGPProperty( 1, "rhs", null, AddressFilter.class );
    }

}
