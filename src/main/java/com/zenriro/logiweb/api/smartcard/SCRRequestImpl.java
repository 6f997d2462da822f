/*
 * Holds a smart-card reader request as four indexed generic-parameter properties: reader id, data
 * type, raw data bytes and status. The getters turn an unset id, type or status into an empty
 * string or 0, and the Obj getters return null for unset. ApiSmartCardImpl registers an instance
 * of this class and casts its call results to the SCRRequest interface.
 */
package com.zenriro.logiweb.api.smartcard;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class
  SCRRequestImpl
  extends GenericParameter
  implements Cloneable, SCRRequest
{
  SCRRequestImpl()
  {
    super("SCRRequest", 4);
    setStringProperty(0, "ScrId", null);
    setIntegerProperty(1, "DataType", null);
    setByteArrayProperty(2, "Data", null);
    setIntegerProperty(3, "Status", null);
  }

  // access methodes
  //
  public String getScrId()
  {
    String v = (String) getPropertyValue(0);
    if (v == null)
      return "";
    return v;
  }

  public int getDataType()
  {
    Integer v = (Integer) getPropertyValue(1);
    if (v == null)
      return 0;
    return v.intValue();
  }

  public Integer getDataTypeObj()
  {
    return (Integer) getPropertyValue(1);
  }

  /**
   * No null-to-empty conversion here: callers must handle null when Data was never set.
   */
  public byte[] getData()
  {
    return (byte[]) getPropertyValue(2);
  }

  public int getStatus()
  {
    Integer v = (Integer) getPropertyValue(3);
    if (v == null)
      return 0;
    return v.intValue();
  }

  public Integer getStatusObj()
  {
    return (Integer) getPropertyValue(3);
  }

  // set methodes
  //
  public void setScrId(String v)
  {
    changeProperty(0, v);
  }

  public void setDataType(Integer v)
  {
    changeProperty(1, v);
  }
  public void setDataType(int v)
  {
    changeProperty(1, new Integer(v));
  }

  public void setData(byte[] v)
  {
    changeProperty(2, v);
  }

  public void setStatus(Integer v)
  {
    changeProperty(3, v);
  }
  public void setStatus(int v)
  {
    changeProperty(3, new Integer(v));
  }


  // check methodes
  //
  protected boolean checkNames()
  {
    if (!getPropertyName(0).equals("ScrId"))
      return false;
    if (!getPropertyName(1).equals("DataType"))
      return false;
    if (!getPropertyName(2).equals("Data"))
      return false;
    if (!getPropertyName(3).equals("Status"))
      return false;
    return true;
  }


  // basic methodes
  //
  public Object clone() throws CloneNotSupportedException
  {
    // Returns a new instance with every property null; no values are copied.
    return new SCRRequestImpl();
  }

  public String toString()
  {
    if (Boolean.getBoolean("logiwebAPI.toStringDump"))
    {
      StringBuffer sb = new StringBuffer(200);
      sb.append("/ScrId=");
      sb.append(getScrId());
      sb.append("/DataType=");
      sb.append(getDataType());
      // Each byte becomes its own signed decimal entry, so data {5, -1} gives
      // /Data[0]=5/Data[1]=-1; a null array adds nothing.
      if (getData() != null)
      {
        for (int i = 0; i < getData().length; i++)
        {
          sb.append("/Data[");
          sb.append(i);
          sb.append("]=");
          sb.append(getData()[i]);
        }
      }
      sb.append("/");
      sb.append("/Status=");
      sb.append(getStatus());
      return sb.toString();
    }
    return super.toString();
  }
}
