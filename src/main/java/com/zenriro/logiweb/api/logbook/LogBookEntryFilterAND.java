package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

/**
 *
 * This class implement logical AND (lhs && rhs) operator for two LogBookEntryFilter objects.
 *
 */
public class LogBookEntryFilterAND
    extends LogBookEntryFilter
    implements ANDFilter
{

    /**
     * New AND filter constructor
     *
     * @param lhs left operand
     * @param rhs right operand
     */
    public LogBookEntryFilterAND(LogBookEntryFilter lhs,LogBookEntryFilter rhs)
    {
        // ^^^ init new filter
        super("LogBookEntryFilterAND",2);
        // lhs is slot 0 and rhs slot 1, both typed LogBookEntryFilter and stored as given, null
        // included.
        this.setGPProperty(0,"lhs",lhs,LogBookEntryFilter.class);
        this.setGPProperty(1,"rhs",rhs,LogBookEntryFilter.class);
    }

    /**
     * Default AND filter constructor
     *
     */
    public LogBookEntryFilterAND()
    {
        // ^^^ init new filter
        super("LogBookEntryFilterAND",2);
        // The default constructor leaves both operands null.
        this.setGPProperty(0,"lhs",null,LogBookEntryFilter.class);
        this.setGPProperty(1,"rhs",null,LogBookEntryFilter.class);
    }

}
