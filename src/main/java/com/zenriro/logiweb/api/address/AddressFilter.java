/*
 * Root of every address filter; subclasses pass their own type name and property-slot count, such
 * as "AddressFilterAND" with 2.
 */
package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class AddressFilter
  extends GenericParameter 
  implements BaseFilter
{
   
   public AddressFilter()
   {
      super("AddressFilter",0);
   }
   
   protected AddressFilter( String s, int i )
   {
      super(s,i);
   }
 
   
}
