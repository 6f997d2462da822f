/*
 * Holds a vehicle group in five indexed slots: Abridgement, Key, Denotation, CompanyId and
 * CompanyAbridgement. String getters turn null into an empty string, and getCompanyId turns null
 * into 0. getId has no slot of its own and reads through the Key. Equality uses only the Key, and
 * the default toString uses only the denotation.
 */
package com.zenriro.logiweb.api.fleet;

class VehicleGroupOutImpl extends com.zenriro.logiweb.api_internal.main.GenericParameter implements Cloneable, VehicleGroupOut
{
  VehicleGroupOutImpl()
  {
    super("VehicleGroupOut", 5);
    setStringProperty(0, "Abridgement", null);
    setGPProperty(1, "Key", null, VehicleGroupKey.class);
    setStringProperty(2, "Denotation", null);
    setIntegerProperty(3, "CompanyId", null);
    setStringProperty(4, "CompanyAbridgement", null);
  }

  public String getAbridgement()
  {
    String val = (String) this.getPropertyValue(0);

    return (val == null) ? "" : val;
  }

  public VehicleGroupKey getKey()
  {
    return (VehicleGroupKey) this.getPropertyValue(1);
  }

  public String getDenotation()
  {
    String val = (String) this.getPropertyValue(2);

    return (val == null) ? "" : val;
  }

  public int getCompanyId()
  {
    Integer val = (Integer) this.getPropertyValue(3);

    return (val == null) ? (int) 0 : val.intValue();
  }

  public Integer getCompanyIdObj()
  {
    return (Integer) this.getPropertyValue(3);
  }

  public String getCompanyAbridgement()
  {
    String val = (String) this.getPropertyValue(4);

    return (val == null) ? "" : val;
  }

  /**
   * The Key slot must be set, since this calls getId on the stored key.
   */
  public int getId()
  {
    return getKey().getId();
  }

  public void setAbridgement(String value)
  {
    changeProperty(0, value);
  }

  public void setKey(VehicleGroupKey value)
  {
    changeProperty(1, value);
  }

  public void setDenotation(String value)
  {
    changeProperty(2, value);
  }

  public void setCompanyId(Integer value)
  {
    changeProperty(3, value);
  }

  public void setCompanyId(int value)
  {
    changeProperty(3, new Integer(value));
  }

  public void setCompanyAbridgement(String value)
  {
    changeProperty(4, value);
  }

  /**
   * True only when each slot still has the name assigned in the constructor.
   */
  protected boolean checkNames()
  {
    if (!getPropertyName(0).equals("Abridgement")) return false;
    if (!getPropertyName(1).equals("Key")) return false;
    if (!getPropertyName(2).equals("Denotation")) return false;
    if (!getPropertyName(3).equals("CompanyId")) return false;
    if (!getPropertyName(4).equals("CompanyAbridgement")) return false;
    return true;
  }

  /**
   * Only the keys are compared, so two groups with equal keys are equal even when their
   * denotations or company ids differ. This object's Key must be set.
   */
  public boolean equals(Object that)
  {
    if (that instanceof VehicleGroupOutImpl)
    {
      final VehicleGroupOutImpl genPar = (VehicleGroupOutImpl) that;

      return this.getKey().equals(genPar.getKey());
    }
    else
    {
      return false;
    }
  }

  public Object clone() throws CloneNotSupportedException
  {
    // The new instance has every slot null rather than this object's values.
    return (Object) new VehicleGroupOutImpl();
  }

  public String toString()
  {
    // When the system property is the text true, all five slots are listed; otherwise the
    // denotation alone is returned, which is empty when unset.
    if (java.lang.Boolean.getBoolean("logiwebAPI.toStringDump"))
    {
      StringBuffer buf = new StringBuffer(250);
      buf.append("/Abridgement=");
      buf.append(getAbridgement());
      buf.append("/Key=");
      buf.append(getKey());
      buf.append("/Denotation=");
      buf.append(getDenotation());
      buf.append("/CompanyId=");
      buf.append(getCompanyId());
      buf.append("/CompanyAbridgement=");
      buf.append(getCompanyAbridgement());
      return buf.toString();
    }
    else
    {
      return getDenotation();
    }
  }
}
