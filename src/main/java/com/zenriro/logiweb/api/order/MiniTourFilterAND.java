/*
 * Filter node that requires both child mini-tour filters to match. It holds them in slots lhs (0)
 * and rhs (1), both typed MiniTourFilter.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class MiniTourFilterAND extends MiniTourFilter implements ANDFilter
{
    public MiniTourFilterAND(MiniTourFilter lhs, MiniTourFilter rhs)
    {
        super("MiniTourFilterAND", 2);
        setGPProperty(0, "lhs", lhs, MiniTourFilter.class);
        setGPProperty(1, "rhs", rhs, MiniTourFilter.class);
    }

    /**
     * Leaves both children null.
     */
    public MiniTourFilterAND()
    {
        super("MiniTourFilterAND", 2);
        setGPProperty(0, "lhs", null, MiniTourFilter.class);
        setGPProperty(1, "rhs", null, MiniTourFilter.class);
    }
}
