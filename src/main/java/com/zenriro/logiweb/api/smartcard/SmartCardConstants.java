/*
 * Codes 0 to 2 for no data, reader data and card data.
 */
package com.zenriro.logiweb.api.smartcard;

public interface
  SmartCardConstants
{
  public static final int NO_DATA    = 0;
  public static final int DATA_READER= 1;
  public static final int DATA_CARD  = 2;
}
