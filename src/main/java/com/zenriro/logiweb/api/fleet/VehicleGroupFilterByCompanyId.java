/*
 * Builds a vehicle group filter whose Alias slot is fixed to CompanyId and whose Value slot holds
 * an int array of company ids. The ids come from an array, from a single id, or are left null.
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleGroupFilterByCompanyId extends VehicleGroupFilter implements com.zenriro.logiweb.api_internal.main.FieldFilter
{
  public VehicleGroupFilterByCompanyId(int[] values)
  {
    super("VehicleGroupFilterByCompanyId", 2);
    // The copy keeps the caller's array out of the filter. values must be non-null, and an empty
    // array becomes an empty Value array.
    int[] tmpArr = new int[values.length];
    for (int i0=0; i0<values.length; i0++)
    {
      tmpArr[i0] = values[i0];
    }
    setIntegerArrayProperty(1, "Value", tmpArr);
    setStringProperty(0, "Alias", "CompanyId");
  }

  public VehicleGroupFilterByCompanyId(int value)
  {
    super("VehicleGroupFilterByCompanyId", 2);
    // A single id such as 3 is stored as the array {3}.
    int[] tmpArr = new int[1];
    tmpArr[0] = value;
    setIntegerArrayProperty(1, "Value", tmpArr);
    setStringProperty(0, "Alias", "CompanyId");
  }

  public VehicleGroupFilterByCompanyId()
  {
    super("VehicleGroupFilterByCompanyId", 2);
    setIntegerArrayProperty(1, "Value", null);
    setStringProperty(0, "Alias", "CompanyId");
  }
}
