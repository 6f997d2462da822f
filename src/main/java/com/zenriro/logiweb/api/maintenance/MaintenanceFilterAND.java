/*
 * Combines two filters as slots lhs and rhs, each typed MaintenanceFilter. Any subclass, another
 * AND included, can nest, e.g. AND(AND(a, b), c).
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class MaintenanceFilterAND
    extends MaintenanceFilter
    implements ANDFilter
{

    public MaintenanceFilterAND(MaintenanceFilter lhs, MaintenanceFilter rhs)
    {
        super("MaintenanceFilterAND", 2);

        setGPProperty(
            0, "lhs", 
            lhs, MaintenanceFilter.class);

        setGPProperty(
            1, "rhs", 
            rhs, MaintenanceFilter.class);
    }

    /**
     * Leaves both operands null, with the same slot layout as the two-argument constructor.
     */
    public MaintenanceFilterAND()
    {
        super("MaintenanceFilterAND", 2);

        setGPProperty(
            0, "lhs", 
            null, MaintenanceFilter.class);

        setGPProperty(
            1, "rhs", 
            null, MaintenanceFilter.class);
    }

    
}
