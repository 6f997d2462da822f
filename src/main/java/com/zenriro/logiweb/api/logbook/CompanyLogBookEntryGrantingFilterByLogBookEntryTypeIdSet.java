package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter on whether the logbook entry type id is set. Its alias matches the suffix of
 * Filter_LogBookEntryTypeIdSet.
 */
public class CompanyLogBookEntryGrantingFilterByLogBookEntryTypeIdSet
    extends CompanyLogBookEntryGrantingFilter
    implements FieldFilter
{

    /**
     * Constructor with Value parameter
     *
     * @param Value whether the logbook entry type id is set
     */
    public CompanyLogBookEntryGrantingFilterByLogBookEntryTypeIdSet(boolean Value)
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByLogBookEntryTypeIdSet",2);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "LogBookEntryTypeIdSet");
        // The flag is boxed because the default constructor stores null in this same slot.
        this.setBooleanProperty(1,"Value",new Boolean(Value));
    }

    /**
     * Default constructor with no parameters
     *
     */
    public CompanyLogBookEntryGrantingFilterByLogBookEntryTypeIdSet()
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByLogBookEntryTypeIdSet",2);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "LogBookEntryTypeIdSet");
        this.setBooleanProperty(1,"Value",null);
    }

}
