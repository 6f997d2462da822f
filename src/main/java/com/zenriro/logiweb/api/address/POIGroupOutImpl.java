package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class POIGroupOutImpl extends GenericParameter implements Cloneable, POIGroupOut
  {
  POIGroupOutImpl()
    {
    // Three property slots; indices 0 to 2 here must stay in step with every accessor and
    // checkNames.
    super("POIGroupOut", 3);

    setIntegerProperty(0, "Id", null);
    setStringProperty(1, "Denotation", null);
    setStringProperty(2, "IconResource", null);
    }


  /**
     The group's id.
     Returns 0 if the data is empty.
     @see #getIdObj
   */
  public int getId()
    {
    Integer value = (Integer) getPropertyValue(0);
    // An empty id reads as 0, so use getIdObj to tell it apart from a real id of 0.
    if (value == null)
      return 0;
    /* automatic cast to int */
    return value;
    }

  /**
     The group's id, null if the data is empty.
     @see #getId
     */
  public Integer getIdObj()
    {
    return (Integer) getPropertyValue(0);
    }

  /**
     The group's name.
     Returns "" if the data is empty.
     */
  public String getDenotation()
    {
    String value = (String) getPropertyValue(1);
    if (value == null)
      return "";
    return value;
    }

  /**
     The resource representation of the group in image format.
     Returns "" if the data is empty.
     */
  public String getIconResource()
    {
    String value = (String) getPropertyValue(2);
    if (value == null)
      return "";
    return value;
    }


  /**
    The group's id.
    @see #getIdObj
    */
  public void setId(Integer value)
    {
    changeProperty(0, value);
    }

  public void setId(int value)
    {
    changeProperty(0, new Integer(value));
    }

  /**
    The group's name.
    @see #getDenotation
    */
  public void setDenotation(String value)
    {
    changeProperty(1, value);
    }

  /**
    The resource representation of the group in image format.
    @see #getIconResource
    */
  public void setIconResource(String value)
    {
    changeProperty(2, value);
    }


  /**
   * Returns false if any slot's name differs from what the constructor registered.
   */
  protected boolean checkNames()
    {
    if (! getPropertyName(0).equals("Id"))
      return false;
    if (! getPropertyName(1).equals("Denotation"))
      return false;
    if (! getPropertyName(2).equals("IconResource"))
      return false;
    return true;
    }

  public Object clone()
    throws CloneNotSupportedException
    {
    // Returns a new empty instance; none of this object's property values are copied.
    return new POIGroupOutImpl();
    }

  public String toString()
    {
    // Checked on every call. When "logiwebAPI.toStringDump" is true, id 7 named Depot with no icon
    // gives "/Id=7/Denotation=Depot/IconResource=".
    if (Boolean.getBoolean("logiwebAPI.toStringDump"))
      {
      StringBuffer result = new StringBuffer(150);
      result.append("/Id=");
      result.append(getId());
      result.append("/Denotation=");
      result.append(getDenotation());
      result.append("/IconResource=");
      result.append(getIconResource());
      return result.toString();
      }
    else
      return getDenotation();
    }
  }
