/*
 * Combines two event rule filters under OR, in slots "lhs" and "rhs"; the no-argument constructor
 * leaves both slots null.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class EventRuleFilterOR extends EventRuleFilter implements ORFilter {
  public EventRuleFilterOR(EventRuleFilter lhs, EventRuleFilter rhs) {
    super("EventRuleFilterOR", 2);
    setGPProperty(0, "lhs", lhs, EventRuleFilter.class);
    setGPProperty(1, "rhs", rhs, EventRuleFilter.class);
  }

  public EventRuleFilterOR() {
    super("EventRuleFilterOR", 2);
    setGPProperty(0, "lhs", null, EventRuleFilter.class);
    setGPProperty(1, "rhs", null, EventRuleFilter.class);
  }
}
