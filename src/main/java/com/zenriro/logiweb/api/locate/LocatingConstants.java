package com.zenriro.logiweb.api.locate;

/**
 * Contains the constants for the locating states and precisions.
 */
public interface LocatingConstants
{

/**
 * The address has been processed but could not be located
 */
  static final int STATE_NOT_LOCATED = 0;

/**
 * The address could refer to more than one position
 */
  static final int STATE_AMBIGUOUS = 1;

/**
 * The locating was unsuccessful
 */
  static final int STATE_UNSUCCESSFUL = 2;

/**
 * In case the position is found.
 */
  static final int STATE_LOCATED = 3;

/**
 * For user defined positions.
 */
  static final int PRECISION_USER_SPECIFIED = -1;

/**
 * The address has not been located
 */
  static final int PRECISION_NOT_LOCATED = 0;

/**
 * The position corresponds to the city.
 */
  static final int PRECISION_CITY = 1;

/**
 * The position corresponds to the street.
 */
  static final int PRECISION_STREET = 2;

/**
 * The position corresponds to the street section
 */
  static final int PRECISION_STREET_SECTION = 3;

/**
 * The position matches the house number
 */
  static final int PRECISION_STREET_NUMBER = 4;

}
