/*
 * Filter node that matches when either child mini-tour filter matches. It holds them in slots lhs
 * (0) and rhs (1), both typed MiniTourFilter.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class MiniTourFilterOR extends MiniTourFilter implements ORFilter
{
    public MiniTourFilterOR(MiniTourFilter lhs, MiniTourFilter rhs)
    {
        super("MiniTourFilterOR", 2);
        setGPProperty(0, "lhs", lhs, MiniTourFilter.class);
        setGPProperty(1, "rhs", rhs, MiniTourFilter.class);
    }

    /**
     * Leaves both children null.
     */
    public MiniTourFilterOR()
    {
        super("MiniTourFilterOR", 2);
        setGPProperty(0, "lhs", null, MiniTourFilter.class);
        setGPProperty(1, "rhs", null, MiniTourFilter.class);
    }
}
