/*
 * Input for an event rule: five slots for event id, denotation, vehicle id, markup and e-mail
 * address. All of them start null and are filled through the setters.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class EventRuleIn extends GenericParameter {
  public EventRuleIn() {
    super("EventRuleIn", 5);
    setIntegerProperty(0, "EventId", null);
    setStringProperty(1, "Denotation", null);
    setIntegerProperty(2, "VehicleId", null);
    setIntegerProperty(3, "Markup", null);
    setStringProperty(4, "EMailAddress", null);
  }
  /**
   * Lets a subclass add its own slots after the first five. The total is baseCount + 5, so with
   * baseCount 2 there are seven slots and the subclass uses indexes 5 and 6.
   */
  protected EventRuleIn(String name, int baseCount) {
    super(name, baseCount + 5);
    setIntegerProperty(0, "EventId", null);
    setStringProperty(1, "Denotation", null);
    setIntegerProperty(2, "VehicleId", null);
    setIntegerProperty(3, "Markup", null);
    setStringProperty(4, "EMailAddress", null);
  }

  public void setEventId(int value) {
    changeProperty(0, new Integer(value));
  }
  public void setDenotation(String value) {
    changeProperty(1, value);
  }
  public void setVehicleId(int value) {
    changeProperty(2, new Integer(value));
  }
  public void setMarkup(int value) {
    changeProperty(3, new Integer(value));
  }
  public void setEMailAddress(String value) {
    changeProperty(4, value);
  }
}
