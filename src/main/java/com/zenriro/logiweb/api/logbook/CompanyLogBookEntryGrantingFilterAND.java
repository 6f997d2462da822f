/*
 * Joins two granting filters. The left side is stored as lhs at index 0 and the right side as rhs
 * at index 1, both declared as the base filter class, so either side may be any granting filter,
 * another AND included.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class CompanyLogBookEntryGrantingFilterAND
    extends CompanyLogBookEntryGrantingFilter
    implements ANDFilter
{
    public CompanyLogBookEntryGrantingFilterAND(CompanyLogBookEntryGrantingFilter v1,
                                                CompanyLogBookEntryGrantingFilter v2)
    {
        super("CompanyLogBookEntryGrantingFilterAND", 2);
        setGPProperty(0, "lhs", v1, CompanyLogBookEntryGrantingFilter.class);
        setGPProperty(1, "rhs", v2, CompanyLogBookEntryGrantingFilter.class);
    }

    /**
     * The no-argument form sets both slots to null, with two properties reserved as in the
     * two-argument form.
     */
    public CompanyLogBookEntryGrantingFilterAND()
    {
        super("CompanyLogBookEntryGrantingFilterAND", 2);
        setGPProperty(0, "lhs", null, CompanyLogBookEntryGrantingFilter.class);
        setGPProperty(1, "rhs", null, CompanyLogBookEntryGrantingFilter.class);
    }
}
