/*
 * Builds a two-slot filter whose Alias slot is fixed to Denotation and whose Value slot carries
 * the given string. The no-argument form leaves Value null.
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleFilterByDenotation extends VehicleFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter
{
  public VehicleFilterByDenotation(String value)
  {
    super("VehicleFilterByDenotation", 2);
    setStringProperty(0, "Alias", "Denotation");
    setStringProperty(1, "Value", value);
  }

  public VehicleFilterByDenotation()
  {
    super("VehicleFilterByDenotation", 2);
    setStringProperty(0, "Alias", "Denotation");
    setStringProperty(1, "Value", null);
  }
}
