/*
 * Backs EventOut with four GenericParameter slots: key, denotation, category id and category
 * denotation. The String and int getters turn an unset slot into "" or 0, while the Obj getter
 * returns the raw value. Equality and the id both come from the key alone.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class EventOutImpl extends GenericParameter implements Cloneable, EventOut {
  EventOutImpl() {
    super("EventOut", 4);
    setGPProperty(0, "Key",                  null, EventKey.class);
    setStringProperty(1,  "Denotation",            null);
    setIntegerProperty(2, "CategoryId",            null);
    setStringProperty(3,  "CategoryDenotation",    null);
  }

  public EventKey getKey() {
    return (EventKey)getPropertyValue(0);
  }

  public String getDenotation() {
    String result = (String)getPropertyValue(1);
    if (result == null)
      result = "";
    return result;
  }

  /**
   * An unset CategoryId reads as 0, so here it cannot be told apart from a stored 0;
   * getCategoryIdObj returns null in that case.
   */
  public int getCategoryId() {
    Integer result = (Integer)getPropertyValue(2);
    if (result == null)
      result = 0;
    return result;
  }

  public Integer getCategoryIdObj() {
    return (Integer)getPropertyValue(2);
  }

  public String getCategoryDenotation() {
    String result = (String)getPropertyValue(3);
    if (result == null)
      result = "";
    return result;
  }

  /**
   * Delegates to the key, so a key must be set; with none, getKey returns null and this throws
   * NullPointerException.
   */
  public int getId() {
    return getKey().getId();
  }

  public void setKey(EventKey value) {
    changeProperty(0, value);
  }

  public void setDenotation(String value) {
    changeProperty(1, value);
  }

  public void setCategoryId(Integer value) {
    changeProperty(2, value);
  }

  public void setCategoryId(int value) {
    changeProperty(2, new Integer(value));
  }

  public void setCategoryDenotation(String value) {
    changeProperty(3, value);
  }

  protected boolean checkNames() {
    if (!getPropertyName(0).equals("Key"))
      return false;
    if (!getPropertyName(1).equals("Denotation"))
      return false;
    if (!getPropertyName(2).equals("CategoryId"))
      return false;
    if (!getPropertyName(3).equals("CategoryDenotation"))
      return false;
    return true;
  }

  /**
   * Two outputs are equal when their keys are equal, whatever their denotations or categories.
   * This needs a non-null key on this side.
   */
  public boolean equals(Object o) {
    boolean result;
    if (o instanceof EventOutImpl) {
      result = getKey().equals(((EventOutImpl)o).getKey());
    } else {
      result = false;
    }
    return result;
  }

  public Object clone() throws CloneNotSupportedException {
    EventOutImpl result = new EventOutImpl();
    return result;
  }

  public String toString() {
    String result;
    if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
      StringBuffer b = new StringBuffer(200);
      b.append("/Key=");
      b.append(getKey());
      b.append("/Denotation=");
      b.append(getDenotation());
      b.append("/CategoryId=");
      b.append(getCategoryId());
      b.append("/CategoryDenotation=");
      b.append(getCategoryDenotation());
      result = b.toString();
    } else {
      // Without the dump property, shows only the denotation, or "" when it is unset.
      result = getDenotation();
    }
    return result;
  }
}
