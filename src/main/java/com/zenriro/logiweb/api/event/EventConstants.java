package com.zenriro.logiweb.api.event;

/**
 * These names are used for sorting. SORT_CATEGORY_ID also serves as the alias of
 * EventFilterByCategoryId, so changing it changes that filter too.
 */
public interface EventConstants
{

    /**
     * Sort by categoryId.
     */
    public static final String SORT_CATEGORY_ID = "CategoryId";

    /**
     * Sort by eventId.
     */
    public static final String SORT_EVENT_ID = "EventId";

    /**
     * Sort by denotation.
     */
    public static final String SORT_DENOTATION = "Denotation";

    /**
     * Sort by category denotation.
     */
    public static final String SORT_CATEGORY_DENOTATION = "CategoryDenotation";

    /**
     * Sort by event denotation.
     */
    public static final String SORT_EVENT_DENOTATION = "EventDenotation";

    /**
     * Sort by vehicle denotation.
     */
    public static final String SORT_VEHICLE_DENOTATION = "VehicleDenotation";

    /**
     * Sort by the markup of an action.
     */
    public static final String SORT_MARKUP = "Markup";

    /**
     * Sort by the e-mail address of a destination.
     */
    public static final String SORT_EMAIL_ADDRESS = "EMailAddress";

    /**
     * Sort by eventRuleId.
     */
    public static final String SORT_EVENT_RULE_ID = "EventRuleId";

    /**
     * Sort by vehicleId.
     */
    public static final String SORT_VEHICLE_ID = "VehicleId";

}
