/*
 * Base filter type with no properties of its own. The public constructor builds an empty filter
 * named OrderFilter, and the protected one lets subclasses pass their own name and slot count.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

//################################################################################
// Class       : OrderFilter
// Parent      : GenericParameter
// Interface   : BaseFilter
public class OrderFilter extends GenericParameter implements BaseFilter
{
    public OrderFilter()
    {
        super("OrderFilter", 0);
    }
    
    protected OrderFilter(String str, int indx)
    {
        super(str,indx);
    }
}
