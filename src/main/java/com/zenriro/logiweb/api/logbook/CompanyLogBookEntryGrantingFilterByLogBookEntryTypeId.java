package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter on the logbook entry type id of a granting. Slot 0 holds the alias and slot 1 the list of
 * ids, so super is given 2.
 */
public class CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId
    extends CompanyLogBookEntryGrantingFilter
    implements FieldFilter
{

    /**
     * Constructor with Value parameter
     *
     * @param Value logbook entry type ids to filter by
     */
    public CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId(int[] Value)
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId",2);
        // +++ Filter Alias
        int[] FAliasV = new int[Value.length];
        // The ids are copied into a new array, so later changes to the caller's array do not reach
        // the filter. A null array throws NullPointerException when the copy is sized. An empty
        // array gives an empty list, and duplicates are kept.
        for(int i = 0; i < Value.length; i++)
        {
            FAliasV[i] = Value[i];
        }
        this.setIntegerArrayProperty(1,"Value",FAliasV);
        this.setStringProperty(0,"Alias",
                               "LogBookEntryTypeId");
    }

    /**
     * Constructor with Value parameter
     *
     * @param Value logbook entry type id to filter by
     */
    public CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId(int Value)
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId",2);
        // +++ Filter Alias
        int[] FAliasV = new int[1];
        // A single id becomes a one-element list, the same shape as the array constructor.
        FAliasV[0] = Value;
        this.setIntegerArrayProperty(1,"Value",FAliasV);
        this.setStringProperty(0,"Alias",
                               "LogBookEntryTypeId");
    }

    /**
     * Default constructor with no parameters
     *
     */
    public CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId()
    {
        // ^^^ init new filter
        super("CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId",2);
        // +++ Filter Alias
        this.setIntegerArrayProperty(1,"Value",null);
        this.setStringProperty(0,"Alias",
                               "LogBookEntryTypeId");
    }

}
