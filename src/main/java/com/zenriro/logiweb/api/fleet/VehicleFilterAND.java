/*
 * Builds an AND filter node that holds two VehicleFilter operands in slot 0 (lhs) and slot 1
 * (rhs). The no-argument form leaves both slots null so they can be filled in later.
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleFilterAND extends VehicleFilter implements com.zenriro.logiweb.api_internal.main.ANDFilter
{
  public VehicleFilterAND(VehicleFilter lhs, VehicleFilter rhs)
  {
    super("VehicleFilterAND", 2);
    setGPProperty(0, "lhs", lhs, VehicleFilter.class);
    setGPProperty(1, "rhs", rhs, VehicleFilter.class);
  }

  public VehicleFilterAND()
  {
    super("VehicleFilterAND", 2);
    setGPProperty(0, "lhs", null, VehicleFilter.class);
    setGPProperty(1, "rhs", null, VehicleFilter.class);
  }
}
