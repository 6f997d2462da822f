/*
 * Read-only view of a result made of vehicles, a zoom code, a centre point and a success flag.
 */
package com.zenriro.logiweb.api.fleet;

public interface VehicleForOptimalMapOut extends com.zenriro.logiweb.api_internal.main.BaseInterface
{
  VehicleOut[] getVehicle();
  double getZoomCode();
  int getCentreX();
  int getCentreY();
  boolean isSuccessful();

  public String toString();
}
