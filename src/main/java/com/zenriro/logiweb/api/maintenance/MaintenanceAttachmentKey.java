/*
 * Identifies one maintenance attachment by a single integer id.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface MaintenanceAttachmentKey
    extends BaseInterface
{

    /**
     * Getter for Id
     */
    public int getId();
}
