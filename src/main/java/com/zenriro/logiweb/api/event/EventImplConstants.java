package com.zenriro.logiweb.api.event;

/**
 * Filter_CategoryId and Sort_CategoryId hold the same value.
 */
interface EventImplConstants
{

    /**
     * Filter by categoryId.
     */
    public static final String Filter_CategoryId = "LWEK_ID";

    /**
     * Sort by categoryId.
     */
    public static final String Sort_CategoryId = "LWEK_ID";

    /**
     * Sort by eventId.
     */
    public static final String Sort_EventId = "LWE_ID";

}
