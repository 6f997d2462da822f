package com.zenriro.logiweb.api.route;

/**
 * <B><I>RouteConstants</I></B> - Constants for route optimization parameters.
 */
public interface RouteConstants
{
    /** Type of the base point. */
    int ROUTEPOINTTYPE_START = 0,
        ROUTEPOINTTYPE_VIA = 1,
        ROUTEPOINTTYPE_END = 2,
        ROUTEPOINTTYPE_BORDER = 7,
        ROUTEPOINTTYPE_FERRY = 8,
        ROUTEPOINTTYPE_OTHER = 9;

    /** Type of vehicle. */
    int VEHICLETYPE_CAR_FAST = 1,
        VEHICLETYPE_TRUCK_FAST = 2;

    /** Classes offset */
    int EMISSIONCLASS_EURO_OFFSET = 0,
        EMISSIONCLASS_EEV_OFFSET = 5;
}
