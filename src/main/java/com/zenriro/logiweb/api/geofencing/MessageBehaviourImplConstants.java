/*
 * Declares a package-private interface with no members, so implementing it adds nothing.
 */
package com.zenriro.logiweb.api.geofencing;

interface MessageBehaviourImplConstants
{
}
