/*
 * Read-only view of a vehicle group key, exposing its integer id.
 */
package com.zenriro.logiweb.api.fleet;

public interface VehicleGroupKey extends com.zenriro.logiweb.api_internal.main.BaseInterface
{
  int getId();
}
