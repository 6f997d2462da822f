/*
 * Builds a filter whose Alias slot is fixed to VehicleGroupId and whose Value slot holds an int
 * array of group ids. The ids come from an array, from a single id, or are left null.
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleFilterByVehicleGroupId extends VehicleFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter
{
  public VehicleFilterByVehicleGroupId(int[] values)
  {
    super("VehicleFilterByVehicleGroupId", 2);
    // The array is copied element by element, so the caller keeps ownership of values. values must
    // not be null.
    int[] tmpArr = new int[values.length];
    for (int i0=0; i0<values.length; i0++)
    {
      tmpArr[i0] = values[i0];
    }
    setIntegerArrayProperty(1, "Value", tmpArr);
    setStringProperty(0, "Alias", "VehicleGroupId");
  }

  public VehicleFilterByVehicleGroupId(int value)
  {
    super("VehicleFilterByVehicleGroupId", 2);
    // A single id is wrapped in a one-element array, so 4 becomes {4}, the same shape the array
    // form produces.
    int[] tmpArr = new int[1];
    tmpArr[0] = value;
    setIntegerArrayProperty(1, "Value", tmpArr);
    setStringProperty(0, "Alias", "VehicleGroupId");
  }

  public VehicleFilterByVehicleGroupId()
  {
    super("VehicleFilterByVehicleGroupId", 2);
    setIntegerArrayProperty(1, "Value", null);
    setStringProperty(0, "Alias", "VehicleGroupId");
  }
}
