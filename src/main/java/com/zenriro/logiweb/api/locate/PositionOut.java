package com.zenriro.logiweb.api.locate;

/**
 * Geographical coordinates of the position.
 */
public interface PositionOut extends com.zenriro.logiweb.api_internal.main.BaseInterface
{
/**
 * The longitude of the position.
 */
  public double getLongitude();

/**
 * The latitude of the position.
 */
  public double getLatitude();

/**
 * The enumerated value which specifies the state of this position
 * (see LocatingConstants).
 */
  public int getState();

/**
 * The precision of this position (see LocatingConstants).
 */
  public int getPrecision();

/**
 * @return returns a string representation of the object.
 */
  public String toString();
}
