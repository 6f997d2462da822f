/*
 * Read-only key of a maintenance notification: a numeric id and a modification-state string.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface NotificationKey extends BaseInterface {
    
    public int getId();
    
    public String getModificationState();
}
