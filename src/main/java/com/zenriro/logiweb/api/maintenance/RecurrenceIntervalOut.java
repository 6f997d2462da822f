/*
 * Read-only view of a recurrence interval: its key and name plus an interval type and lengths in
 * seconds and kilometres.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface RecurrenceIntervalOut extends BaseInterface{
    
    public String getInetrvalKey();
    
    public String getInetrvalName();
    
    public int getIntervalType();
    
    public int getIntervalSeconds();
    
    public int getIntervalKm();
   
    public String toString();
}
