package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
Filter on VehicleId.
Each Property in this Filter will be connected with a OR connection. 
Implements: class Filter
*/
public class EventRuleVehicleMappingFilterByVehicleId extends EventRuleVehicleMappingFilter
                                                        implements FieldFilter
{
 
  /**
   * Constructor.
   * 
   * The elements of the array are connected with Boolean OR.
   */
  public EventRuleVehicleMappingFilterByVehicleId(int[] value)
  {
    // Two property slots: 0 holds the alias, 1 the value array. The indexes used below must stay
    // under this count.
    super("EventRuleVehicleMappingFilterByVehicleId",2);
    
    // The copy keeps the filter independent of later changes to the caller's array. A null array
    // throws NullPointerException here; an empty array gives an empty value list.
    int[] valueCopy = new int[value.length];
    
    for(int i=0;i<value.length;i++)
    {
      valueCopy[i] =  value[i];
    }

    setIntegerArrayProperty(1, "Value",  valueCopy);
    setStringProperty(0, "Alias", "VehicleId");
  }
  /**
   * Constructor for a single value.
   */
  public EventRuleVehicleMappingFilterByVehicleId(int value)
  {
    // One value becomes a one-element array, matching the array constructor given a single entry.
    super("EventRuleVehicleMappingFilterByVehicleId",2);

    int[] valueCopy = new int[1];
    
    valueCopy[0] =  value;

    setIntegerArrayProperty(1, "Value",  valueCopy);
    setStringProperty(0, "Alias", "VehicleId");
  }
  
  /**
   * The value stays null; only the alias is set.
   */
  public EventRuleVehicleMappingFilterByVehicleId()
  {
    super("EventRuleVehicleMappingFilterByVehicleId",2);
    setIntegerArrayProperty(1, "Value",  null);
    setStringProperty(0, "Alias", "VehicleId");
  }



}
