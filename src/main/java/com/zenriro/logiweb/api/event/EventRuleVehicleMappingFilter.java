/*
 * Base of the event-rule vehicle-mapping filters. It has no slots of its own; subclasses pass
 * their own name and slot count to the protected constructor.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class EventRuleVehicleMappingFilter extends GenericParameter implements BaseFilter {
  public EventRuleVehicleMappingFilter() {
    super("EventRuleVehicleMappingFilter", 0);
  }
  protected EventRuleVehicleMappingFilter(String name, int count) {
    super(name, count);
  }
}
