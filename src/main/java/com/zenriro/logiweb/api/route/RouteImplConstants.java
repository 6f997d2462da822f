package com.zenriro.logiweb.api.route;

/**
 * <B><I>RouteImplConstants</I></B> - Constants for ApiRoute implementation.
 */
interface RouteImplConstants
{
}
