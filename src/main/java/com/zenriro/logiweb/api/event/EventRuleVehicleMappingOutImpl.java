/*
 * Holds one vehicle-to-event-rule mapping result as four indexed GenericParameter properties:
 * vehicle id, vehicle denotation, event rule id and event rule denotation. Getters read their slot
 * by index; the int and String getters turn a null slot into 0 or an empty string, while the Obj
 * getters return the raw Integer so absent can be told from zero. Setters write through
 * changeProperty at the same indices, and checkNames confirms each index carries its expected
 * name.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class EventRuleVehicleMappingOutImpl extends GenericParameter implements Cloneable,
                                            EventRuleVehicleMappingOut                                    
{

  // konstruktor
  EventRuleVehicleMappingOutImpl()
  {
    // Four slots, indices 0 to 3; every index used below must stay within this count.
    super("EventRuleVehicleMappingOut",4);

    setIntegerProperty(0,"VehicleId", null);
    setStringProperty(1,"VehicleDenotation", null);
    setIntegerProperty(2,"EventRuleId", null);
    setStringProperty(3,"EventRuleDenotation", null);
    
  }
  public int getVehicleId()
  {
    Integer intValue = (Integer)getPropertyValue(0);
    if(intValue == null)
      return 0;
    else
      return intValue.intValue();
  }

  /**
   * Returns null rather than 0 when the vehicle id is absent.
   */
  public Integer getVehicleIdObj()
  {
    return (Integer)getPropertyValue(0);
  }
  public String getVehicleDenotation()
  {
    String strValue = (String)getPropertyValue(1);
    if(strValue == null)
      return "";
    else
      return strValue;
  }
  public int getEventRuleId()
  {
    Integer intValue = (Integer)getPropertyValue(2);
    if(intValue == null)
      return 0;
    else
      return intValue.intValue();
  }

  public Integer getEventRuleIdObj()
  {
    return (Integer)getPropertyValue(2);
  }
  public String getEventRuleDenotation()
  {
    String strValue = (String)getPropertyValue(3);
    if(strValue == null)
      return "";
    else
      return strValue;
  }

  public void setVehicleId(Integer value)
  {
    changeProperty(0, value);
  }

  public void setVehicleId(int value)
  {
    changeProperty(0, new Integer(value));
  }  
  public void setVehicleDenotation(String value)
  {
    changeProperty(1, value);
  }
  public void setEventRuleId(Integer value)
  {
    changeProperty(2, value);
  }

  public void setEventRuleId(int value)
  {
    changeProperty(2, new Integer(value));
  }  
  public void setEventRuleDenotation(String value)
  {
    changeProperty(3, value);
  }


  protected boolean checkNames()
  {
    if( ! getPropertyName(0).equals("VehicleId"))
      return false;
    if( ! getPropertyName(1).equals("VehicleDenotation"))
      return false;
    if( ! getPropertyName(2).equals("EventRuleId"))
      return false;
    if( ! getPropertyName(3).equals("EventRuleDenotation"))
      return false;

    return true;
  }

  public Object clone() throws CloneNotSupportedException 
  {
    // Returns a new instance whose four values are all null; current values are not carried over.
    return new EventRuleVehicleMappingOutImpl();
  }

  public String toString()
  {
    // Boolean.getBoolean reads the system property logiwebAPI.toStringDump, and only when it
    // equals true is the dump built, e.g.
    // /VehicleId=7/VehicleDenotation=/EventRuleId=0/EventRuleDenotation= for a result with only
    // vehicle id 7 set.
    if(Boolean.getBoolean("logiwebAPI.toStringDump"))
    {
      StringBuffer sample = new StringBuffer(200);
      sample.append("/VehicleId=");
      sample.append(getVehicleId());

      sample.append("/VehicleDenotation=");
      sample.append(getVehicleDenotation());

      sample.append("/EventRuleId=");
      sample.append(getEventRuleId());

      sample.append("/EventRuleDenotation=");
      sample.append(getEventRuleDenotation());


      return sample.toString();
    }
    else
      return super.toString();
  } 
}
