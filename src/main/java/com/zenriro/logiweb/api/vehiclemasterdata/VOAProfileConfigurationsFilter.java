/*
 * Root filter type for VOA profile configuration queries; on its own it carries no slots, and
 * subclasses pass their own name and slot count through the protected constructor.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class VOAProfileConfigurationsFilter extends GenericParameter implements BaseFilter
{

    public VOAProfileConfigurationsFilter()
    {
        super("VOAProfileConfigurationsFilter", 0);
    }

    protected VOAProfileConfigurationsFilter(String s, int i)
    {
        super(s, i);
    }

}
