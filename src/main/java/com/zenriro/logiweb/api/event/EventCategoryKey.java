package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * EventCategory key.
 */

public interface EventCategoryKey extends BaseInterface
{
    /**
     * EventCategory identifier.
     */
    public int getId();
}
