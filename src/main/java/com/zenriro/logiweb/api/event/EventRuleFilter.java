/*
 * Base of the event rule filters. It has no slots of its own; subclasses pass their own name and
 * slot count to the protected constructor.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class EventRuleFilter extends GenericParameter implements BaseFilter {
  public EventRuleFilter() {
    super("EventRuleFilter", 0);
  }
  protected EventRuleFilter(String name, int count) {
    super(name, count);
  }
}
