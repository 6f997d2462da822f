package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter on the deleted flag, with slot 0 the alias "Deleted" and slot 1 the flag.
 */
public class LogBookEntryFilterByDeleted
    extends LogBookEntryFilter
    implements FieldFilter
{

    /**
     * Constructor with Value parameter
     *
     * @param Value whether to filter deleted entries
     */
    public LogBookEntryFilterByDeleted(boolean Value)
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByDeleted",2);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "Deleted");
        // Boxed so that the default constructor can store null in the same slot.
        this.setBooleanProperty(1,"Value",new Boolean(Value));
    }

    /**
     * Default constructor with no parameters
     *
     */
    public LogBookEntryFilterByDeleted()
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByDeleted",2);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "Deleted");
        this.setBooleanProperty(1,"Value",null);
    }

}
