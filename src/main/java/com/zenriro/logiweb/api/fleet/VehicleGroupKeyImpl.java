/*
 * Holds a vehicle group key as one Id slot in the GenericParameter base. Equality walks the slots
 * by index and compares each name and value, so two keys match when both hold the same Id or both
 * leave it unset. toString dumps the Id only when the system property is on.
 */
package com.zenriro.logiweb.api.fleet;

class VehicleGroupKeyImpl extends com.zenriro.logiweb.api_internal.main.GenericParameter implements VehicleGroupKey, Cloneable
{
  VehicleGroupKeyImpl()
  {
    super("VehicleGroupKey", 1);
    setIntegerProperty(0, "Id", null);
  }

  /**
   * Id must be set before calling this; getIdObj returns the raw value, which is null while unset.
   */
  public int getId()
  {
    return ((Integer) this.getPropertyValue(0)).intValue();
  }

  public Integer getIdObj()
  {
    return (Integer) this.getPropertyValue(0);
  }

  public void setId(Integer value)
  {
    changeProperty(0, value);
  }

  public void setId(int value)
  {
    changeProperty(0, new Integer(value));
  }

  protected boolean checkNames()
  {
    if (!getPropertyName(0).equals("Id")) return false;
    return true;
  }

  public boolean equals(Object other)
  {
    // Only another VehicleGroupKeyImpl can be equal, so a VehicleKeyImpl holding the same Id still
    // compares false.
    if (other instanceof VehicleGroupKeyImpl)
    {
     com.zenriro.logiweb.api_internal.main.GenericParameter that = (com.zenriro.logiweb.api_internal.main.GenericParameter) other;

      boolean retVal;
      if (that.getCount() == getCount())
      {
        retVal = true;
        for (int i=0; i<getCount(); i++)
        {
          // Slots named ModificationState are skipped, so they never affect the result.
          if (getPropertyName(i).equals("ModificationState"))
          {// Do nothing.
          }
          else
          {
            if (!that.getPropertyName(i).equals(getPropertyName(i)))
            {
              return false;
            }
  
            final Object lhs = that.getPropertyValue(i);
            final Object rhs = this.getPropertyValue(i);
  
            // A null on the other side matches only a null here. Unset against unset gives true,
            // unset against 5 gives false, and 5 against 5 gives true through Integer.equals.
            if (lhs == null)
            {
              if (rhs != null) retVal = false;
            }
            else if (!lhs.equals(rhs))
            {
              return false;
            }
          }
        }
      }
      else
      {
        retVal = false;
      }
      return retVal;
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns a fresh key whose Id slot is null rather than a copy of this one.
   */
  public Object clone() throws CloneNotSupportedException
  {
    return (Object) new VehicleGroupKeyImpl();
  }

  public String toString()
  {
    if (java.lang.Boolean.getBoolean("logiwebAPI.toStringDump"))
    {
      return "/Id=" + getId();
    }
    else
    {
      return super.toString();
    }
  }
}
