package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
 *
 * This class implement logial NOT (negation) for some CompanyLogBookEntryGrantingFilter object.
 *
 */
public class CompanyLogBookEntryGrantingFilterNOT
    extends CompanyLogBookEntryGrantingFilter
    implements NOTFilter
{

    /**
     * New NOT filter constructor
     *
     * @param rhs filter to negate
     */
    public CompanyLogBookEntryGrantingFilterNOT(CompanyLogBookEntryGrantingFilter rhs)
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterNOT",1);
        // +++ set NOT property
        this.setGPProperty(0,"rhs",rhs,CompanyLogBookEntryGrantingFilter.class);
    }

    /**
     * Default NOT filter constructor
     *
     */
    public CompanyLogBookEntryGrantingFilterNOT()
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterNOT",1);
        // +++ set NOT property
        this.setGPProperty(0,"rhs",null,CompanyLogBookEntryGrantingFilter.class);
    }

}
