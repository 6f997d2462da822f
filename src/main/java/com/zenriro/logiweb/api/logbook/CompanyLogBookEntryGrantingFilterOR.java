package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
 *
 * This class implement logical OR (lhs || rhs) operator for two CompanyLogBookEntryGrantingFilter objects.
 *
 */
public class CompanyLogBookEntryGrantingFilterOR
    extends CompanyLogBookEntryGrantingFilter
    implements ORFilter
{

    /**
     * New OR filter constructor
     *
     * @param lhs left operand
     * @param rhs right operand
     */
    public CompanyLogBookEntryGrantingFilterOR(CompanyLogBookEntryGrantingFilter lhs,CompanyLogBookEntryGrantingFilter rhs)
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterOR",2);
        // lhs goes in slot 0 and rhs in slot 1, both typed as CompanyLogBookEntryGrantingFilter.
        // Each is stored as given, null included.
        this.setGPProperty(0,"lhs",lhs,CompanyLogBookEntryGrantingFilter.class);
        this.setGPProperty(1,"rhs",rhs,CompanyLogBookEntryGrantingFilter.class);
    }

    /**
     * Default OR filter constructor
     *
     */
    public CompanyLogBookEntryGrantingFilterOR()
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterOR",2);
        // The default constructor leaves both operands null.
        this.setGPProperty(0,"lhs",null,CompanyLogBookEntryGrantingFilter.class);
        this.setGPProperty(1,"rhs",null,CompanyLogBookEntryGrantingFilter.class);
    }

}
