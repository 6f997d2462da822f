/*
 * Filter node that negates one child mini-tour filter, held in slot 0 under the name rhs. The
 * no-argument form leaves that child null.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class MiniTourFilterNOT extends MiniTourFilter implements NOTFilter
{
    public MiniTourFilterNOT(MiniTourFilter rhs)
    {
        super("MiniTourFilterNOT", 1);
        setGPProperty(0, "rhs", rhs, MiniTourFilter.class);
    }

    public MiniTourFilterNOT()
    {
        super("MiniTourFilterNOT", 1);
        setGPProperty(0, "rhs", null, MiniTourFilter.class);
    }
}
