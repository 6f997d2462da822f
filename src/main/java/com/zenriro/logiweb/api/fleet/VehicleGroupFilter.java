/*
 * Base filter type for vehicle groups. The public form has zero slots, and the protected form lets
 * subclasses pass their own name and slot count to the GenericParameter base.
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleGroupFilter extends com.zenriro.logiweb.api_internal.main.GenericParameter implements com.zenriro.logiweb.api_internal.main.BaseFilter
{
  public VehicleGroupFilter()
  {
    super("VehicleGroupFilter", 0);
  }

  protected VehicleGroupFilter(String pDerivedClassName, int pCount)
  {
    super(pDerivedClassName, pCount);
  }
}
