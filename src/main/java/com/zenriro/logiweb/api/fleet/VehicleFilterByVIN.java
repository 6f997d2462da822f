/*
 * Builds a two-slot filter whose Alias slot is fixed to VIN and whose Value slot carries the given
 * string, or null from the no-argument form.
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleFilterByVIN extends VehicleFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter
{
  public VehicleFilterByVIN(String value)
  {
    super("VehicleFilterByVIN", 2);
    setStringProperty(0, "Alias", "VIN");
    setStringProperty(1, "Value", value);
  }

  public VehicleFilterByVIN()
  {
    super("VehicleFilterByVIN", 2);
    setStringProperty(0, "Alias", "VIN");
    setStringProperty(1, "Value", null);
  }
}
