/*
 * Holds one share-user vehicle mapping result as four indexed generic-parameter properties:
 * vehicle id, vehicle denotation, share-user id and share-user name. The int and String getters
 * turn an unset (null) property into 0 or an empty string. The Obj getters return the raw Integer,
 * so a caller can tell unset from zero. Setters write through changeProperty at the same fixed
 * indexes.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class ShareUserVehicleMappingOutImpl
  extends GenericParameter
  implements Cloneable, ShareUserVehicleMappingOut
{
  /**
   * The getters, setters and checkNames all address properties by number, so they depend on this
   * slot order (0 VehicleId, 1 VehicleDenotation, 2 ShareUserId, 3 ShareUserName); reordering
   * means changing all of them together.
   */
  ShareUserVehicleMappingOutImpl()
  {
    super("ShareUserVehicleMappingOut", 4);
    setIntegerProperty(0, "VehicleId", null);
    setStringProperty(1, "VehicleDenotation", null);
    setIntegerProperty(2, "ShareUserId", null);
    setStringProperty(3, "ShareUserName", null);
  }

  // access methodes
  //
  public int getVehicleId()
  {
    Integer v = (Integer) getPropertyValue(0);
    if (v == null)
      return 0;
    return v.intValue();
  }

  public Integer getVehicleIdObj()
  {
    return (Integer) getPropertyValue(0);
  }

  public String getVehicleDenotation()
  {
    String v = (String) getPropertyValue(1);
    if (v == null)
      return "";
    return v;
  }

  public int getShareUserId()
  {
    Integer v = (Integer) getPropertyValue(2);
    if (v == null)
      return 0;
    return v.intValue();
  }

  public Integer getShareUserIdObj()
  {
    return (Integer) getPropertyValue(2);
  }

  public String getShareUserName()
  {
    String v = (String) getPropertyValue(3);
    if (v == null)
      return "";
    return v;
  }

  // set methodes
  //
  public void setVehicleId(Integer v)
  {
    changeProperty(0, v);
  }
  public void setVehicleId(int v)
  {
    changeProperty(0, new Integer(v));
  }

  public void setVehicleDenotation(String v)
  {
    changeProperty(1, v);
  }

  public void setShareUserId(Integer v)
  {
    changeProperty(2, v);
  }
  public void setShareUserId(int v)
  {
    changeProperty(2, new Integer(v));
  }

  public void setShareUserName(String v)
  {
    changeProperty(3, v);
  }


  // check methodes
  //
  protected boolean checkNames()
  {
    // Returns false at the first slot whose name differs from the order set in the constructor.
    if (!getPropertyName(0).equals("VehicleId"))
      return false;
    if (!getPropertyName(1).equals("VehicleDenotation"))
      return false;
    if (!getPropertyName(2).equals("ShareUserId"))
      return false;
    if (!getPropertyName(3).equals("ShareUserName"))
      return false;
    return true;
  }


  // basic methodes
  //
  public Object clone() throws CloneNotSupportedException
  {
    // Produces a new instance with all four properties null; this instance's values are not
    // copied.
    return new ShareUserVehicleMappingOutImpl();
  }

  public String toString()
  {
    // Boolean.getBoolean reads the system property logiwebAPI.toStringDump, and only the value
    // "true" builds a dump such as /VehicleId=7/VehicleDenotation=/ShareUserId=0/ShareUserName=,
    // where unset fields show as 0 or empty.
    if (Boolean.getBoolean("logiwebAPI.toStringDump"))
    {
      StringBuffer sb = new StringBuffer(200);
      sb.append("/VehicleId=");
      sb.append(getVehicleId());
      sb.append("/VehicleDenotation=");
      sb.append(getVehicleDenotation());
      sb.append("/ShareUserId=");
      sb.append(getShareUserId());
      sb.append("/ShareUserName=");
      sb.append(getShareUserName());
      return sb.toString();
    }
    return super.toString();
  }
}
