package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

//################################################################################
// Class       : OrderFilterAND
// Parent      : OrderFilter
// Interface   : ANDFilter
public class OrderFilterAND extends OrderFilter implements ANDFilter
{
    
    // Combines the two given filters with a logical AND.
    public OrderFilterAND(OrderFilter lhs, OrderFilter rhs)
    {
        // lhs sits at index 0 and rhs at index 1. Both are typed OrderFilter, so AND filters and
        // interval filters can nest.
        super("OrderFilterAND", 2);
        setGPProperty(0, "lhs", lhs, OrderFilter.class);
        setGPProperty(1, "rhs", rhs, OrderFilter.class);
    }
    
    
    public OrderFilterAND()
    {
        // Both sides start as null until set.
        super("OrderFilterAND", 2);
        setGPProperty(0, "lhs", null, OrderFilter.class);
        setGPProperty(1, "rhs", null, OrderFilter.class);
    }
}
