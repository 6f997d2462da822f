package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/** This filter can be applied to all methods that need a filter.
     * It means that only the addresses fulfilling lhs and/or rhs conditions are returned. */
public class AddressFilterOR
  extends AddressFilter
  implements ORFilter
{
    /** Create a filter */
    public AddressFilterOR( AddressFilter lhs, AddressFilter rhs )
    {
      // Same slot layout as AddressFilterAND, so only the type name tells the two apart.
      super( "AddressFilterOR", 2 );
      setGPProperty( 0, "lhs", lhs, AddressFilter.class );
      setGPProperty( 1, "rhs", rhs, AddressFilter.class );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterOR()
    {
      super( "AddressFilterOR", 2 );
      // The template leaves both operands null.
      setGPProperty( 0, "lhs", null, AddressFilter.class );
      setGPProperty( 1, "rhs", null, AddressFilter.class );
    }

}
