/*
 * Builds an OR filter node holding two VehicleFilter operands in slot 0 (lhs) and slot 1 (rhs).
 * The no-argument form leaves both slots null.
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleFilterOR extends VehicleFilter implements com.zenriro.logiweb.api_internal.main.ORFilter
{
  public VehicleFilterOR(VehicleFilter lhs, VehicleFilter rhs)
  {
    super("VehicleFilterOR", 2);
    setGPProperty(0, "lhs", lhs, VehicleFilter.class);
    setGPProperty(1, "rhs", rhs, VehicleFilter.class);
  }

  public VehicleFilterOR()
  {
    super("VehicleFilterOR", 2);
    setGPProperty(0, "lhs", null, VehicleFilter.class);
    setGPProperty(1, "rhs", null, VehicleFilter.class);
  }
}
