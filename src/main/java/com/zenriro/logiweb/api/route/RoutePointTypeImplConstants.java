/*
 * Package-private interface that declares no members or constants at all.
 */
package com.zenriro.logiweb.api.route;

interface RoutePointTypeImplConstants
{
}
