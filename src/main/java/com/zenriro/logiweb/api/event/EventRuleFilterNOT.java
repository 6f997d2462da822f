/*
 * Negates one event rule filter held in slot "rhs"; the no-argument constructor leaves that slot
 * null.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class EventRuleFilterNOT extends EventRuleFilter implements NOTFilter {
  public EventRuleFilterNOT(EventRuleFilter rhs) {
    super("EventRuleFilterNOT", 1);
    setGPProperty(0, "rhs", rhs, EventRuleFilter.class);
  }

  public EventRuleFilterNOT() {
    super("EventRuleFilterNOT", 1);
    setGPProperty(0, "rhs", null, EventRuleFilter.class);
  }
}
