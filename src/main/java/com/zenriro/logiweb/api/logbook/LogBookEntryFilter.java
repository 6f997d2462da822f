package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * This is the base of all logbook entry filters. The plain form has no properties.
 */
public class LogBookEntryFilter
    extends GenericParameter
    implements BaseFilter
{

    /**
     * Default constructor
     *
     */
    public LogBookEntryFilter()
    {
        // ^^^ init new empty object
        super("LogBookEntryFilter",0);
    }

    /**
     * Subclasses give their own name and the exact number of property slots they fill.
     */
    protected LogBookEntryFilter(String filtername,
                                 int nrOfParas)
    {
        // ^^^ init base filter, called from subclasses
        super(filtername,nrOfParas);
    }
}
