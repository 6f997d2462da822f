/*
 * Read-only view of a vehicle key, exposing its integer id.
 */
package com.zenriro.logiweb.api.fleet;

public interface VehicleKey extends com.zenriro.logiweb.api_internal.main.BaseInterface
{
  int getId();
}
