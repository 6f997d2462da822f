package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Interface to the MaintenanceKey fields. 
 */
public interface MaintenanceKey extends BaseInterface {
    
    /**
     * Property for MaintenanceKey field 'Id'. 
     * @return property value
     */
    public int getId();
    
    /**
     * Property for MaintenanceKey field 'ModificationState'. 
     * @return property value
     */
    public String getModificationState();
}
