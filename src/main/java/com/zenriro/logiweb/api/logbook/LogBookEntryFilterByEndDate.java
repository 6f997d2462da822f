package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/**
 * Range filter on the end date. Slot 0 is the alias "EndDate", and slots 1 and 2 are the lower and
 * upper bound.
 */
public class LogBookEntryFilterByEndDate
    extends LogBookEntryFilter
    implements IntervalFilter
{

    /**
     * Constructor with LBound, UBound parameters
     *
     * @param LBound java.util.Date
     * @param UBound java.util.Date
     */
    public LogBookEntryFilterByEndDate(Date LBound,Date UBound)
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByEndDate",3);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "EndDate");
        // Either bound may be null, as in the default constructor. Nothing here compares the two
        // dates.
        this.setDateProperty(1,"LBound",LBound);
        this.setDateProperty(2,"UBound",UBound);
    }

    /**
     * Default constructor with no parameters
     *
     */
    public LogBookEntryFilterByEndDate()
    {
        // ^^^ init new filter
        super("LogBookEntryFilterByEndDate",3);
        // +++ Filter Alias
        this.setStringProperty(0,"Alias",
                               "EndDate");
        this.setDateProperty(1,"LBound",null);
        this.setDateProperty(2,"UBound",null);
    }

}
