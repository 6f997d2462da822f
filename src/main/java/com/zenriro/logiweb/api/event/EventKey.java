package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Primary key for events.
 */

public interface EventKey extends BaseInterface
{
    /**
     * Event identifier.
     */
    public int getId();
}
