/*
 * Wraps one filter in a NOTFilter node with a single slot named rhs. The slot is typed as the base
 * filter, so any filter, including a combined one, can be wrapped.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class VOAProfileConfigurationsFilterNOT extends VOAProfileConfigurationsFilter implements NOTFilter
{

    public VOAProfileConfigurationsFilterNOT(VOAProfileConfigurationsFilter voaprofileconfigurationsfilter)
    {
        super("VOAProfileConfigurationsFilterNOT", 1);
        setGPProperty(0, "rhs", voaprofileconfigurationsfilter, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
    }

    /**
     * Leaves rhs null, so this node has no operand.
     */
    public VOAProfileConfigurationsFilterNOT()
    {
        super("VOAProfileConfigurationsFilterNOT", 1);
        setGPProperty(0, "rhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
    }
}
