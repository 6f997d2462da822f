/*
 * Builds a NOT filter node with one slot, rhs, holding the VehicleFilter to negate. The
 * no-argument form leaves that slot null.
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleFilterNOT extends VehicleFilter implements com.zenriro.logiweb.api_internal.main.NOTFilter
{
  public VehicleFilterNOT(VehicleFilter rhs)
  {
    super("VehicleFilterNOT", 1);
    setGPProperty(0, "rhs", rhs, VehicleFilter.class);
  }

  public VehicleFilterNOT()
  {
    super("VehicleFilterNOT", 1);
    setGPProperty(0, "rhs", null, VehicleFilter.class);
  }
}
