/*
 * Joins two EventRuleVehicleMappingFilter operands into an OR filter, held as typed properties lhs
 * at index 0 and rhs at index 1; the no-argument constructor creates both slots with null
 * operands.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
Implements OR for Boolean operation between Filter.
Implements: class Filter
*/
public class EventRuleVehicleMappingFilterOR extends EventRuleVehicleMappingFilter
                                             implements ORFilter
{
  
  public EventRuleVehicleMappingFilterOR(EventRuleVehicleMappingFilter lhs, EventRuleVehicleMappingFilter rhs)
  {
    // The count 2 sizes the property slots, so the indices 0 and 1 used below must stay under it.
    super("EventRuleVehicleMappingFilterOR",2);
    
    setGPProperty(0,"lhs",lhs,EventRuleVehicleMappingFilter.class);
    setGPProperty(1,"rhs",rhs,EventRuleVehicleMappingFilter.class);
  }
  
  public EventRuleVehicleMappingFilterOR()
  {
    super("EventRuleVehicleMappingFilterOR",2);
    
    setGPProperty(0,"lhs",null,EventRuleVehicleMappingFilter.class);
    setGPProperty(1,"rhs",null,EventRuleVehicleMappingFilter.class);
  }
  
}
