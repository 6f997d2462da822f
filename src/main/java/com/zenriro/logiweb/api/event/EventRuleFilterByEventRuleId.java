/*
 * Filters event rules by one or more rule ids, using an "Alias" slot fixed to "EventRuleId" and an
 * integer-array "Value" slot.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class EventRuleFilterByEventRuleId extends EventRuleFilter implements FieldFilter {
  public EventRuleFilterByEventRuleId(int[] values) {
    super("EventRuleFilterByEventRuleId", 2);
    // Copies the array, so later changes to the caller's array do not reach the filter; a null
    // array throws NullPointerException at values.length.
    int[] v = new int[values.length];
    for (int i = 0; i < values.length; i++) {
      v[i] = values[i];
    }
    setIntegerArrayProperty(1, "Value", v);
    setStringProperty(0, "Alias", "EventRuleId");
  }

  public EventRuleFilterByEventRuleId(int value) {
    super("EventRuleFilterByEventRuleId", 2);
    // A single id becomes a one-element array, so 12 is stored as {12}.
    int[] v = new int[1];
    v[0] = value;
    setIntegerArrayProperty(1, "Value", v);
    setStringProperty(0, "Alias", "EventRuleId");
  }

  public EventRuleFilterByEventRuleId() {
    super("EventRuleFilterByEventRuleId", 2);
    setIntegerArrayProperty(1, "Value", null);
    setStringProperty(0, "Alias", "EventRuleId");
  }
}
