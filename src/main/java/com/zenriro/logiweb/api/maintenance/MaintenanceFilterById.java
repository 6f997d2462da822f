/*
 * Builds a maintenance filter that matches by id: each constructor sets slot 0, the alias, to Id,
 * and slot 1, Value, to an int array of accepted ids. The ids come from a caller's array, from one
 * int, or are left null.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class MaintenanceFilterById extends MaintenanceFilter implements FieldFilter {

    /** Creates a new FIELD FILTER on the maintenance id */
    public MaintenanceFilterById(int[] maintenanceId) {
        super("MaintenanceFilterById", 2);
        // The ids are copied one element at a time, so later edits to the caller's array do not
        // change the filter. A null argument throws NullPointerException when its length is read.
        int[] maintenanceIdnew = new int[maintenanceId.length];
        for (int i=0; i < maintenanceId.length; i++) {
            maintenanceIdnew[i] = maintenanceId[i];
        }
        setIntegerArrayProperty(1, "Value", maintenanceIdnew);
        setStringProperty(0, "Alias", "Id");
    }
    
    public MaintenanceFilterById(int maintenanceId) {
        super("MaintenanceFilterById", 2);
        int[] maintenanceIdnew = new int[1];
        maintenanceIdnew[0] = maintenanceId;
        setIntegerArrayProperty(1, "Value", maintenanceIdnew);
        setStringProperty(0, "Alias", "Id");
    }

    public MaintenanceFilterById() {
        super("MaintenanceFilterById", 2);
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "Id");
    }
    
}
