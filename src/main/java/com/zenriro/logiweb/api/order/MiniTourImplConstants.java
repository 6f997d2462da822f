/*
 * Package-private column identifiers for filtering and sorting mini tours; Filter_MiniTourId and
 * Sort_MiniTourId hold the same value.
 */
package com.zenriro.logiweb.api.order;

/**
 * Contains constants for MiniTour classes.
 */
interface MiniTourImplConstants
{
    String   Filter_MiniTourId        = "LWMT_ID";
    String   Filter_MiniTourState     = "LWMT_LWMTZ_ID";
    String   Filter_VehicleId         = "LWMT_TM_ID";
    String   Sort_MiniTourId          = "LWMT_ID";
    String   Sort_ExternalNumber      = "LWMT_EXT_NUMMER";
}
