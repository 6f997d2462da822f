/*
 * Stores a share user key as two GenericParameter slots, an integer id and a modification-state
 * string, read and written by position. Equality compares slot names and values but skips the
 * modification-state slot. toString switches to a compact dump when a system property is set.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/*package*/ class ShareUserKeyImpl
  extends GenericParameter
  implements ShareUserKey,Cloneable
{
  ShareUserKeyImpl()
  {
    super("ShareUserKey", GP_COUNT);

    setIntegerProperty(ID_POS, "Id", null);
    setStringProperty(MODIFICATIONSTATE_POS, "ModificationState", null);
  }


  /**
   * Unboxes the stored Integer, so this throws NullPointerException while the id slot is still
   * null; getIdObj returns the raw value, null included.
   */
  public int getId()
  {
    Integer value = (Integer)getPropertyValue(ID_POS);
    return value.intValue();
  }


  public Integer getIdObj()
  {
    Integer value = (Integer)getPropertyValue(ID_POS);
    return value;
  }


  public String getModificationState()
  {
    String value = (String)getPropertyValue(MODIFICATIONSTATE_POS);
    return value;
  }


  public void setId(Integer value)
  {
    changeProperty(ID_POS, value);
  }


  public void setId(int value)
  {
    changeProperty(ID_POS, new Integer(value));
  }


  public void setModificationState(String value)
  {
    changeProperty(MODIFICATIONSTATE_POS, value);
  }


  /**
   * Returns false at the first slot whose registered name differs from the expected one, checking
   * Id before ModificationState.
   */
  protected boolean checkNames()
  {
    boolean result = true;

    if (!getPropertyName(ID_POS).equals("Id"))
    {
      result = false;
    }
    else if (!getPropertyName(MODIFICATIONSTATE_POS).equals("ModificationState"))
    {
      result = false;
    }

    return result;
  }


  /**
   * Two keys are equal when both are ShareUserKeyImpl with the same slot count and, for every slot
   * except ModificationState, the same name and equal values. For example, two keys with id 5 and
   * different modification states compare equal.
   */
  public boolean equals(Object testObj)
  {
    boolean result = true;

    if (testObj instanceof ShareUserKeyImpl)
    {
      GenericParameter gp = (GenericParameter)testObj;

      if (gp.getCount() != getCount())
      {
        result = false;
      }
      else
      {
        for (int i=0; i<getCount(); i++)
        {
          if (getPropertyName(i).equals("ModificationState"))
          {}
          else if (!gp.getPropertyName(i).equals(getPropertyName(i)))
          {
            result = false;
            break;
          }
          else
          {
            Object testValue = gp.getPropertyValue(i);
            Object value = getPropertyValue(i);

            // A null value on the other side against a non-null value here sets the result to
            // false without breaking. The loop goes on, but the result stays false.
            if (testValue == null)
            {
              if (value != null)
              {
                result = false;
              }
            }
            else if (!testValue.equals(value))
            {
              result = false;
              break;
            }
          }
        }
      }
    }
    else
    {
      result = false;
    }
    return result;
  }


  public Object clone()
    throws CloneNotSupportedException
  {
    ShareUserKeyImpl clonedObj = new ShareUserKeyImpl();
    return clonedObj;
  }


  public String toString()
  {
    String result = "";

    // Boolean.getBoolean reads the JVM system property logiwebAPI.toStringDump. When it is "true",
    // id 5 with no state prints "/Id=5/ModificationState=null", and an unset id throws.
    if (Boolean.getBoolean("logiwebAPI.toStringDump"))
    {
      result = result + "/Id=" + getId();
      result = result + "/ModificationState=" + getModificationState();
    }
    else
    {
      result = super.toString();
    }
    return result;
  }


  private static final int ID_POS = 0;
  private static final int MODIFICATIONSTATE_POS = ID_POS+1;
  private static final int GP_COUNT = MODIFICATIONSTATE_POS+1;

}
