/*
 * Read-only view of one notification receiver's email address and its string form.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface MaintenanceNotificationAddressOut extends BaseInterface{
    
    public String getEmailTo();
    
    public String toString();
}
