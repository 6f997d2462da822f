/*
 * Filters orders on an interval of last processed order-state ids, using the same three-slot
 * layout as the message-id filter. The Alias is fixed to SORT_LAST_PROCESSED_ORDER_STATE_ID,
 * followed by Integer LBound and UBound, both null from the no-argument constructor.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

public class OrderFilterByLastProcessedOrderStateId extends OrderFilter implements IntervalFilter
{
    public OrderFilterByLastProcessedOrderStateId(Integer LBound, Integer UBound)
    {
        super("OrderFilterByLastProcessedOrderStateId", 3);
        
        
        setStringProperty(0, "Alias", OrderConstants.SORT_LAST_PROCESSED_ORDER_STATE_ID);
        setIntegerProperty(1, "LBound", LBound);
        setIntegerProperty(2, "UBound", UBound);
    }
    
    public OrderFilterByLastProcessedOrderStateId()
    {
        super("OrderFilterByLastProcessedOrderStateId", 3);
        setStringProperty(0, "Alias", OrderConstants.SORT_LAST_PROCESSED_ORDER_STATE_ID);
        setIntegerProperty(1, "LBound", null);
        setIntegerProperty(2, "UBound", null);
    }
}
