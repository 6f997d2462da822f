/*
 * Joins two filters as an ORFilter node, with lhs at slot 0 and rhs at slot 1. The layout matches
 * the AND filter, so both can be nested in each other freely.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class VOAProfileConfigurationsFilterOR extends VOAProfileConfigurationsFilter implements ORFilter
{

    public VOAProfileConfigurationsFilterOR(VOAProfileConfigurationsFilter voaprofileconfigurationsfilter, VOAProfileConfigurationsFilter voaprofileconfigurationsfilter1)
    {
        super("VOAProfileConfigurationsFilterOR", 2);
        setGPProperty(0, "lhs", voaprofileconfigurationsfilter, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
        setGPProperty(1, "rhs", voaprofileconfigurationsfilter1, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
    }

    /**
     * Both operands start as null in this form.
     */
    public VOAProfileConfigurationsFilterOR()
    {
        super("VOAProfileConfigurationsFilterOR", 2);
        setGPProperty(0, "lhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
        setGPProperty(1, "rhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
    }
}
