/*
 * Filters orders on an interval of last processed message ids. Slot 0 fixes the Alias to
 * SORT_LAST_PROCESSED_MESSAGE_ID, and slots 1 and 2 hold the lower and upper Integer bounds, which
 * the no-argument constructor leaves null.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

public class OrderFilterByLastProcessedMessageId extends OrderFilter implements IntervalFilter
{
    public OrderFilterByLastProcessedMessageId(Integer LBound, Integer UBound)
    {
        super("OrderFilterByLastProcessedMessageId", 3);
        
        
        setStringProperty(0, "Alias", OrderConstants.SORT_LAST_PROCESSED_MESSAGE_ID);
        setIntegerProperty(1, "LBound", LBound);
        setIntegerProperty(2, "UBound", UBound);
    }
    
    public OrderFilterByLastProcessedMessageId()
    {
        super("OrderFilterByLastProcessedMessageId", 3);
        setStringProperty(0, "Alias", OrderConstants.SORT_LAST_PROCESSED_MESSAGE_ID);
        setIntegerProperty(1, "LBound", null);
        setIntegerProperty(2, "UBound", null);
    }
}
