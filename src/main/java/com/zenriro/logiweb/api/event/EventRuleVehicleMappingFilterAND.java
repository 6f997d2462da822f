/*
 * Combines two vehicle-mapping filters under AND, in slots "lhs" and "rhs" declared as
 * EventRuleVehicleMappingFilter. The no-argument constructor leaves both null, for the slots to be
 * filled later.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class EventRuleVehicleMappingFilterAND extends EventRuleVehicleMappingFilter implements ANDFilter {
  public EventRuleVehicleMappingFilterAND(EventRuleVehicleMappingFilter lhs, EventRuleVehicleMappingFilter rhs) {
    super("EventRuleVehicleMappingFilterAND", 2);
    setGPProperty(0, "lhs", lhs, EventRuleVehicleMappingFilter.class);
    setGPProperty(1, "rhs", rhs, EventRuleVehicleMappingFilter.class);
  }

  public EventRuleVehicleMappingFilterAND() {
    super("EventRuleVehicleMappingFilterAND", 2);
    setGPProperty(0, "lhs", null, EventRuleVehicleMappingFilter.class);
    setGPProperty(1, "rhs", null, EventRuleVehicleMappingFilter.class);
  }
}
