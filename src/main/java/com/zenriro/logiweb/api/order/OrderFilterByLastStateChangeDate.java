/*
 * Filters orders on a window of last state change dates. Slot 0 fixes the Alias to
 * SORT_LAST_STATE_CHANGE, whose value is LastStateChangeDate, and slots 1 and 2 hold Date bounds,
 * which the no-argument constructor leaves null.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

public class OrderFilterByLastStateChangeDate extends OrderFilter implements IntervalFilter
{
    public OrderFilterByLastStateChangeDate(Date LBound, Date UBound)
    {
        super("OrderFilterByLastStateChangeDate", 3);
        
        
        setStringProperty(0, "Alias", OrderConstants.SORT_LAST_STATE_CHANGE);
        setDateProperty(1, "LBound", LBound);
        setDateProperty(2, "UBound", UBound);
    }
    
    public OrderFilterByLastStateChangeDate()
    {
        super("OrderFilterByLastStateChangeDate", 3);
        setStringProperty(0, "Alias", OrderConstants.SORT_LAST_STATE_CHANGE);
        setDateProperty(1, "LBound", null);
        setDateProperty(2, "UBound", null);
    }
}
