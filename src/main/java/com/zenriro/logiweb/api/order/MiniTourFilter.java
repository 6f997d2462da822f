/*
 * Base type for the mini-tour filters that ApiOrder's mini-tour queries take; the subclasses
 * combine into trees through AND, OR and NOT nodes.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class MiniTourFilter extends GenericParameter implements BaseFilter
{
    public MiniTourFilter()
    {
        super("MiniTourFilter", 0);
    }

    /**
     * Subclasses pass their own class name and slot count.
     */
    protected MiniTourFilter(String className, int properties)
    {
        super(className, properties);
    }
}
