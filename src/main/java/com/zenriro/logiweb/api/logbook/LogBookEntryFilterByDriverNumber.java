package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter on one or more driver numbers, kept as a string list in slot 1.
 */
public class LogBookEntryFilterByDriverNumber
    extends LogBookEntryFilter
    implements FieldFilter
{

    /**
     * Constructor with Value parameter
     *
     * @param Value driver numbers to filter by
     */
    public LogBookEntryFilterByDriverNumber(String[] Value)
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByDriverNumber",2);
        // +++ Filter Alias
        String[] FAliasV = new String[Value.length];
        // Copies into a new array. A null array throws NullPointerException when the copy is
        // sized. Null elements are copied as null, and duplicates are kept.
        for(int i = 0; i < Value.length; i++)
        {
            FAliasV[i] = Value[i];
        }
        this.setStringArrayProperty(1,"Value",FAliasV);
        this.setStringProperty(0,"Alias",
                               "DriverNumber");
    }

    /**
     * Constructor with Value parameter
     *
     * @param Value driver number to filter by
     */
    public LogBookEntryFilterByDriverNumber(String Value)
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByDriverNumber",2);
        // +++ Filter Alias
        String[] FAliasV = new String[1];
        // A single number, even null, becomes a one-element list.
        FAliasV[0] = Value;
        this.setStringArrayProperty(1,"Value",FAliasV);
        this.setStringProperty(0,"Alias",
                               "DriverNumber");
    }

    /**
     * Default constructor with no parameters
     *
     */
    public LogBookEntryFilterByDriverNumber()
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByDriverNumber",2);
        // +++ Filter Alias
        this.setStringArrayProperty(1,"Value",null);
        this.setStringProperty(0,"Alias",
                               "DriverNumber");
    }

}
