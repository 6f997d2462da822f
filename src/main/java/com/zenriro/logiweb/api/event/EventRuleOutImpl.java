/*
 * Backs EventRuleOut with ten GenericParameter slots in a fixed order: key, category id and
 * denotation, event id and denotation, rule denotation, vehicle id and denotation, markup, and
 * e-mail address. Each getter reads its slot by index. String getters turn null into "", int
 * getters turn it into 0, Obj getters return the raw value, and the isSet methods report whether a
 * slot is non-null. Identity comes from the key, since getId and equals both delegate to it.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class EventRuleOutImpl extends GenericParameter implements Cloneable, EventRuleOut {
  EventRuleOutImpl() {
    super("EventRuleOut", 10);
    // These slot indexes must match the getters, the setters and checkNames; moving a slot means
    // changing all three.
    setGPProperty(    0, "Key",                  null, EventRuleKey.class);
    setIntegerProperty(1, "CategoryId",            null);
    setStringProperty(2,  "CategoryDenotation",    null);
    setIntegerProperty(3, "EventId",               null);
    setStringProperty(4,  "EventDenotation",       null);
    setStringProperty(5,  "Denotation",            null);
    setIntegerProperty(6, "VehicleId",             null);
    setStringProperty(7,  "VehicleDenotation",     null);
    setIntegerProperty(8, "Markup",                null);
    setStringProperty(9,  "EMailAddress",          null);
  }

  public EventRuleKey getKey() {
    return (EventRuleKey)getPropertyValue(0);
  }

  /**
   * An unset CategoryId reads as 0; getCategoryIdObj returns null instead.
   */
  public int getCategoryId() {
    Integer result = (Integer)getPropertyValue(1);
    if (result == null)
      result = 0;
    return result;
  }

  public Integer getCategoryIdObj() {
    return (Integer)getPropertyValue(1);
  }

  public String getCategoryDenotation() {
    String result = (String)getPropertyValue(2);
    if (result == null)
      result = "";
    return result;
  }

  /**
   * An unset EventId reads as 0; getEventIdObj returns the raw value.
   */
  public int getEventId() {
    Integer result = (Integer)getPropertyValue(3);
    if (result == null)
      result = 0;
    return result;
  }

  public Integer getEventIdObj() {
    return (Integer)getPropertyValue(3);
  }

  public String getEventDenotation() {
    String result = (String)getPropertyValue(4);
    if (result == null)
      result = "";
    return result;
  }

  public String getDenotation() {
    String result = (String)getPropertyValue(5);
    if (result == null)
      result = "";
    return result;
  }

  public int getVehicleId() {
    Integer result = (Integer)getPropertyValue(6);
    if (result == null)
      result = 0;
    return result;
  }

  public Integer getVehicleIdObj() {
    return (Integer)getPropertyValue(6);
  }

  /**
   * Tells an unset vehicle from a stored 0. With no value, getVehicleId gives 0 and this gives
   * false; after setVehicleId(0), getVehicleId still gives 0 but this gives true.
   */
  public boolean isVehicleIdSet() {
    return getPropertyValue(6) != null;
  }

  public String getVehicleDenotation() {
    String result = (String)getPropertyValue(7);
    if (result == null)
      result = "";
    return result;
  }

  public int getMarkup() {
    Integer result = (Integer)getPropertyValue(8);
    if (result == null)
      result = 0;
    return result;
  }

  public Integer getMarkupObj() {
    return (Integer)getPropertyValue(8);
  }

  /**
   * The same test for Markup: an unset slot gives getMarkup 0 and false here, while a stored 0
   * gives 0 and true.
   */
  public boolean isMarkupSet() {
    return getPropertyValue(8) != null;
  }

  public String getEMailAddress() {
    String result = (String)getPropertyValue(9);
    if (result == null)
      result = "";
    return result;
  }

  /**
   * Needs a key; with none, getKey returns null and this throws NullPointerException.
   */
  public int getId() {
    return getKey().getId();
  }

  public void setKey(EventRuleKey value) {
    changeProperty(0, value);
  }

  /**
   * The Integer overloads accept null, which the int overloads cannot pass.
   */
  public void setCategoryId(Integer value) {
    changeProperty(1, value);
  }

  public void setCategoryId(int value) {
    changeProperty(1, new Integer(value));
  }

  public void setCategoryDenotation(String value) {
    changeProperty(2, value);
  }

  public void setEventId(Integer value) {
    changeProperty(3, value);
  }

  public void setEventId(int value) {
    changeProperty(3, new Integer(value));
  }

  public void setEventDenotation(String value) {
    changeProperty(4, value);
  }

  public void setDenotation(String value) {
    changeProperty(5, value);
  }

  public void setVehicleId(Integer value) {
    changeProperty(6, value);
  }

  public void setVehicleId(int value) {
    changeProperty(6, new Integer(value));
  }

  public void setVehicleDenotation(String value) {
    changeProperty(7, value);
  }

  public void setMarkup(Integer value) {
    changeProperty(8, value);
  }

  public void setMarkup(int value) {
    changeProperty(8, new Integer(value));
  }

  public void setEMailAddress(String value) {
    changeProperty(9, value);
  }

  /**
   * Returns true only when each slot name from 0 to 9 matches the name given in the constructor.
   * It checks them in order and stops at the first mismatch.
   */
  protected boolean checkNames() {
    if (!getPropertyName(0).equals("Key"))
      return false;
    if (!getPropertyName(1).equals("CategoryId"))
      return false;
    if (!getPropertyName(2).equals("CategoryDenotation"))
      return false;
    if (!getPropertyName(3).equals("EventId"))
      return false;
    if (!getPropertyName(4).equals("EventDenotation"))
      return false;
    if (!getPropertyName(5).equals("Denotation"))
      return false;
    if (!getPropertyName(6).equals("VehicleId"))
      return false;
    if (!getPropertyName(7).equals("VehicleDenotation"))
      return false;

    if (!getPropertyName(8).equals("Markup"))
      return false;

    if (!getPropertyName(9).equals("EMailAddress"))
      return false;
    return true;
  }

  /**
   * Compares keys only, so two rules with equal keys but different other fields are equal. A null
   * key on this side throws NullPointerException.
   */
  public boolean equals(Object o) {
    boolean result;
    if (o instanceof EventRuleOutImpl) {
      result = getKey().equals(((EventRuleOutImpl)o).getKey());
    } else {
      result = false;
    }
    return result;
  }

  public Object clone() throws CloneNotSupportedException {
    EventRuleOutImpl result = new EventRuleOutImpl();
    return result;
  }

  public String toString() {
    String result;
    // With the dump property set, lists every field, with unset values already mapped to "" or 0
    // by the getters; otherwise it shows only the rule denotation.
    if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
      StringBuffer b = new StringBuffer(500);
      b.append("/Key=");
      b.append(getKey());
      b.append("/CategoryId=");
      b.append(getCategoryId());
      b.append("/CategoryDenotation=");
      b.append(getCategoryDenotation());
      b.append("/EventId=");
      b.append(getEventId());
      b.append("/EventDenotation=");
      b.append(getEventDenotation());
      b.append("/Denotation=");
      b.append(getDenotation());
      b.append("/VehicleId=");
      b.append(getVehicleId());
      b.append("/VehicleDenotation=");
      b.append(getVehicleDenotation());
      b.append("/Markup=");
      b.append(getMarkup());
      b.append("/EMailAddress=");
      b.append(getEMailAddress());
      result = b.toString();
    } else {
      result = getDenotation();
    }
    return result;
  }
}
