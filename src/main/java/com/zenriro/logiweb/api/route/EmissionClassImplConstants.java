package com.zenriro.logiweb.api.route;

/**
 * <B><I>EmissionClassImplConstants</I></B> - Constants for EmissionClass.
 */
interface EmissionClassImplConstants {

}
