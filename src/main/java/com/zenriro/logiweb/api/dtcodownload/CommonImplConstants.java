/*
 * Declares an empty package-private interface with no constants or methods.
 */
package com.zenriro.logiweb.api.dtcodownload;

interface CommonImplConstants
{
}
