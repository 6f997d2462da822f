/*
 * Carries one receiver's email address as input, in slot 0 named EmailTo, which starts null until
 * setEmailTo replaces it.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class MaintenanceNotificationAddressIn extends GenericParameter {
    
    /** Creates a new java class for MaintenanceNotificationAddress */
    public MaintenanceNotificationAddressIn() {
        super("MaintenanceNotificationAddressIn", 1);
        setStringProperty(0, "EmailTo", null);
    }
    
    /**
     * Lets a subclass add fields: size + 1 adds one slot for EmailTo, which stays at index 0.
     */
    protected MaintenanceNotificationAddressIn(String className, int size) {
        super(className, size+1);
        setStringProperty(0, "EmailTo", null);
    }
    
    public void setEmailTo(String email) {
        changeProperty(0, email);
    }
    
}
