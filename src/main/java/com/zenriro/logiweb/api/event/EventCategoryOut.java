package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * A data carrier for event categories.
 */

public interface EventCategoryOut extends BaseInterface
{
    /**
     * The key.
     */
    public EventCategoryKey getKey();

    /**
     * The denotation.
     */
    public String getDenotation();

    /**
     * Convenience method for <code>getKey().getId()</code>
     */
    public int getId();

    /**
     * Object.toString already satisfies this declaration, so it forces nothing on implementations.
     */
    public abstract String toString();
}
