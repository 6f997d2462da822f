/*
 * Package-private interface that declares no members.
 */
package com.zenriro.logiweb.api.smartcard;

interface
  DataTypeImplConstants
{
}
