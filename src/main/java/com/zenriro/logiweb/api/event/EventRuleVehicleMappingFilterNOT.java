/*
 * Wraps one EventRuleVehicleMappingFilter as the negated operand of a NOT filter, held as the
 * typed property rhs at index 0; the no-argument constructor leaves rhs null.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

/**
Implements NOT for Boolean operation between Filter.
Implements: class Filter
*/
public class EventRuleVehicleMappingFilterNOT extends EventRuleVehicleMappingFilter
                                              implements NOTFilter
{
  
  public EventRuleVehicleMappingFilterNOT(EventRuleVehicleMappingFilter rhs)
  {
    // One property slot is declared, matching the single setGPProperty call at index 0.
    super("EventRuleVehicleMappingFilterNOT",1);
    
    setGPProperty(0,"rhs",rhs,EventRuleVehicleMappingFilter.class);
  }
  
  public EventRuleVehicleMappingFilterNOT()
  {
    super("EventRuleVehicleMappingFilterNOT",1);
    
    setGPProperty(0,"rhs",null,EventRuleVehicleMappingFilter.class);
  }
  
}
