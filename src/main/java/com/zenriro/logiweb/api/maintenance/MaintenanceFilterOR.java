/*
 * Combines two maintenance filters, held in the lhs and rhs slots, into an OR filter. Both slots
 * take any MaintenanceFilter, so an operand can itself be an id, NOT or OR filter, which lets
 * filters nest.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class MaintenanceFilterOR extends MaintenanceFilter implements ORFilter {
    
    /** Creates a new OR FILTER combining two maintenance filters */
    public MaintenanceFilterOR(MaintenanceFilter lhs, MaintenanceFilter rhs) {
        super("MaintenanceFilterOR", 2);
        setGPProperty(0, "lhs", lhs, MaintenanceFilter.class);
        setGPProperty(1, "rhs", rhs, MaintenanceFilter.class);
    }
    
    public MaintenanceFilterOR() {
        super("MaintenanceFilterOR", 2);
        setGPProperty(0, "lhs", null, MaintenanceFilter.class);
        setGPProperty(1, "rhs", null, MaintenanceFilter.class);
    }
}
