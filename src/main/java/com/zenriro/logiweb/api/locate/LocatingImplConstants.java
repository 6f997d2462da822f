/*
 * Package-private interface that declares no constants or methods.
 */
package com.zenriro.logiweb.api.locate;

interface LocatingImplConstants
{
}
