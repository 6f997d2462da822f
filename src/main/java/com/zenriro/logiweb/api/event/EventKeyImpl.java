/*
 * Holds an event's key as a one-slot GenericParameter whose slot 0 is the integer "Id"; the
 * constructor names the slot and the accessors read and write it by index. equals compares the
 * slots one by one, and toString either dumps the Id or defers to the parent, depending on a
 * system property.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class EventKeyImpl extends GenericParameter implements EventKey, Cloneable {
  EventKeyImpl() {
    super("EventKey", 1);
    setIntegerProperty(0, "Id", null);
  }

  /**
   * Unboxes slot 0, so Id must be set first: a null Id throws NullPointerException. getIdObj reads
   * the raw value without that risk.
   */
  public int getId() {
    return (Integer)getPropertyValue(0);
  }

  public Integer getIdObj() {
    return (Integer)getPropertyValue(0);
  }

  public void setId(Integer value) {
    changeProperty(0, value);
  }

  public void setId(int value) {
    changeProperty(0, new Integer(value));
  }

  protected boolean checkNames() {
    if (!getPropertyName(0).equals("Id"))
      return false;
    return true;
  }

  /**
   * Returns false for any other type or a different slot count. A slot name that differs, or a
   * non-null value that differs, returns false at once. A null there against a non-null here only
   * marks the result false, and the loop goes on.
   */
  public boolean equals(Object o) {
    boolean result = true;
    if (o instanceof EventKeyImpl) {
      GenericParameter gp = (GenericParameter)o;
      if (gp.getCount() == getCount()) {
        for (int i = 0; i < getCount(); i++) {
          // ModificationState is not compared
          if (!getPropertyName(i).equals("ModificationState")) {
            if (!gp.getPropertyName(i).equals(getPropertyName(i)))
              return false;
            Object oGpV = gp.getPropertyValue(i);
            Object oThV = getPropertyValue(i);
            if (oGpV == null) {
              if (oThV != null) {
                result = false;
              }
            } else {
              if (!oGpV.equals(oThV))
                return false;
            }
          }
        }
      } else {
        result = false;
      }
    } else {
      result = false;
    }
    return result;
  }

  public Object clone() throws CloneNotSupportedException {
    EventKeyImpl result = new EventKeyImpl();
    return result;
  }

  public String toString() {
    String result;
    // Boolean.getBoolean is true only when the system property "logiwebAPI.toStringDump" is
    // "true", ignoring case; the dump then calls getId, which throws if Id is unset.
    if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
      result = "";
      result = result + "/Id=" + getId();
    } else {
      result = super.toString();
    }
    return result;
  }
}
