/*
 * Base filter for company log book entry grantings: the public constructor creates a parameter
 * with no properties under this class's name, while subclasses supply their own name and property
 * count.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class CompanyLogBookEntryGrantingFilter
    extends GenericParameter
    implements BaseFilter
{
    public CompanyLogBookEntryGrantingFilter()
    {
        super("CompanyLogBookEntryGrantingFilter", 0);
    }

    protected CompanyLogBookEntryGrantingFilter(String className, int size)
    {
        super(className, size);
    }
}
