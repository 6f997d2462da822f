/*
 * Package-private interface with no members, so it adds no constants.
 */
package com.zenriro.logiweb.api.order;

interface CommonImplConstants
{
}
