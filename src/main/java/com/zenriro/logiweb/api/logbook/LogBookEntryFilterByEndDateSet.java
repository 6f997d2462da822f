package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter on whether an end date is present, apart from the range filter on the date itself.
 */
public class LogBookEntryFilterByEndDateSet
    extends LogBookEntryFilter
    implements FieldFilter
{

    /**
     * Constructor with Value parameter
     *
     * @param Value whether the end date is set
     */
    public LogBookEntryFilterByEndDateSet(boolean Value)
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByEndDateSet",2);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "EndDateSet");
        // Boxed so that the default constructor can store null in this slot instead.
        this.setBooleanProperty(1,"Value",new Boolean(Value));
    }

    /**
     * Default constructor with no parameters
     *
     */
    public LogBookEntryFilterByEndDateSet()
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByEndDateSet",2);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "EndDateSet");
        this.setBooleanProperty(1,"Value",null);
    }

}
