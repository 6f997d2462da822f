/*
 * Wraps one maintenance filter in the rhs slot as a NOT filter. The no-argument form leaves rhs
 * null, and the count 1 matches that single slot.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class MaintenanceFilterNOT extends MaintenanceFilter implements NOTFilter {
    
    /** Creates a new NOT FILTER negating the given maintenance filter */
    public MaintenanceFilterNOT(MaintenanceFilter rhs) {
        super("MaintenanceFilterNOT", 1);
        setGPProperty(0, "rhs", rhs, MaintenanceFilter.class);
    }
    
    public MaintenanceFilterNOT() {
        super("MaintenanceFilterNOT", 1);
        setGPProperty(0, "rhs", null, MaintenanceFilter.class);
    }
}
