package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

/**
 * Range filter on the change id, with three slots: alias, lower bound and upper bound.
 */
public class LogBookEntryFilterByChangeId
    extends LogBookEntryFilter
    implements IntervalFilter
{

    /**
     * Constructor with LBound, UBound parameters
     *
     * @param LBound Integer, null for null bound !!!!
     * @param UBound Integer, null for null bound !!!!
     */
    public LogBookEntryFilterByChangeId(Integer LBound,Integer UBound)
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByChangeId",3);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "ChangeId");
        // Either bound may be null, as the parameter docs say. The bounds are stored as given and
        // never compared here.
        this.setIntegerProperty(1,"LBound",LBound);
        this.setIntegerProperty(2,"UBound",UBound);
    }

    /**
     * Default constructor with no parameters
     *
     */
    public LogBookEntryFilterByChangeId()
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByChangeId",3);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "ChangeId");
        this.setIntegerProperty(1,"LBound",null);
        this.setIntegerProperty(2,"UBound",null);
    }

}
