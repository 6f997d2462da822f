/*
 * Declares an interface with no constants or methods.
 */
package com.zenriro.logiweb.api.fleet;

interface DependingOnDefaultsSentModeImplConstants
{
}
