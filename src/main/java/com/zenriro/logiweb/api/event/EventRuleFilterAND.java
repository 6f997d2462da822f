/*
 * Combines two event rule filters under AND, storing them in slots "lhs" and "rhs" declared as
 * EventRuleFilter. The no-argument constructor leaves both slots null.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class EventRuleFilterAND extends EventRuleFilter implements ANDFilter {
  public EventRuleFilterAND(EventRuleFilter lhs, EventRuleFilter rhs) {
    super("EventRuleFilterAND", 2);
    setGPProperty(0, "lhs", lhs, EventRuleFilter.class);
    setGPProperty(1, "rhs", rhs, EventRuleFilter.class);
  }

  public EventRuleFilterAND() {
    super("EventRuleFilterAND", 2);
    setGPProperty(0, "lhs", null, EventRuleFilter.class);
    setGPProperty(1, "rhs", null, EventRuleFilter.class);
  }
}
