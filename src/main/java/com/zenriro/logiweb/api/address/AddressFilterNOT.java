package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/** This filter can be applied to all methods that need a filter.
     * It means that only the addresses not fulfilling rhs condition are returned. */
public class AddressFilterNOT
  extends AddressFilter
  implements NOTFilter
{
    /** Create a filter */
    public AddressFilterNOT( AddressFilter rhs )
    {
      // Count 1: NOT holds a single operand, rhs, in slot 0, and there is no lhs.
      super( "AddressFilterNOT", 1 );
      setGPProperty( 0, "rhs", rhs, AddressFilter.class );
    }
    
    /** Create a filter template for server communication */
    public AddressFilterNOT()
    {
      super( "AddressFilterNOT", 1 );
      // The template leaves the operand null.
      setGPProperty( 0, "rhs", null, AddressFilter.class );
    }

}
