/*
 * Joins two filters as an ANDFilter node with slots lhs at 0 and rhs at 1. Both slots are typed as
 * the base filter, so an AND, OR, NOT or field filter can be nested on either side.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class VOAProfileConfigurationsFilterAND extends VOAProfileConfigurationsFilter implements ANDFilter
{

    public VOAProfileConfigurationsFilterAND(VOAProfileConfigurationsFilter voaprofileconfigurationsfilter, VOAProfileConfigurationsFilter voaprofileconfigurationsfilter1)
    {
        super("VOAProfileConfigurationsFilterAND", 2);
        setGPProperty(0, "lhs", voaprofileconfigurationsfilter, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
        setGPProperty(1, "rhs", voaprofileconfigurationsfilter1, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
    }

    /**
     * This form leaves both lhs and rhs null; unlike the two-argument form, it starts with no
     * operands.
     */
    public VOAProfileConfigurationsFilterAND()
    {
        super("VOAProfileConfigurationsFilterAND", 2);
        setGPProperty(0, "lhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
        setGPProperty(1, "rhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigurationsFilter.class);
    }
}
