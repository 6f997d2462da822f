package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
Filter on EventRuleId.
Each Property in this Filter will be connected with a OR connection. 
Implements: class Filter
*/
public class EventRuleVehicleMappingFilterByEventRuleId extends EventRuleVehicleMappingFilter
                                                        implements FieldFilter
{
 
  /**
   * Constructor.
   * 
   * The elements of the array are connected with Boolean OR.
   */
  public EventRuleVehicleMappingFilterByEventRuleId(int[] value)
  {
    // Two property slots: 0 holds the alias, 1 the value array. The indexes used below must stay
    // under this count.
    super("EventRuleVehicleMappingFilterByEventRuleId",2);
    
    // The caller's array is copied, so later changes to it do not alter the filter. A null array
    // throws NullPointerException on value.length; an empty array gives an empty value list.
    int[] valueCopy = new int[value.length];
    
    for(int i=0;i<value.length;i++)
    {
      valueCopy[i] =  value[i];
    }

    setIntegerArrayProperty(1, "Value",  valueCopy);
    setStringProperty(0, "Alias", "EventRuleId");
  }
  /**
   * Constructor for a single value.
   */
  public EventRuleVehicleMappingFilterByEventRuleId(int value)
  {
    // A single value is stored as a one-element array, the same as the array constructor given one
    // entry.
    super("EventRuleVehicleMappingFilterByEventRuleId",2);

    int[] valueCopy = new int[1];
    
    valueCopy[0] =  value;

    setIntegerArrayProperty(1, "Value",  valueCopy);
    setStringProperty(0, "Alias", "EventRuleId");
  }
  
  /**
   * Leaves the value null while still setting the alias.
   */
  public EventRuleVehicleMappingFilterByEventRuleId()
  {
    super("EventRuleVehicleMappingFilterByEventRuleId",2);
    setIntegerArrayProperty(1, "Value",  null);
    setStringProperty(0, "Alias", "EventRuleId");
  }



}
