/*
 * Stores nine typed slots in the GenericParameter base and serves them through the
 * CombinedTuConfigParameterValueOut interface: two timestamps, two flags, and an integer, float,
 * boolean, date and string value. The constructor registers every slot with a null value. Getters
 * cast slot contents back out, setters write through changeProperty, and checkNames confirms the
 * registered names. The integer, float, boolean and string getters turn null into 0, 0.0, false or
 * the empty string. The three Date getters return null as is.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Package-private, so code outside the package sees it only as CombinedTuConfigParameterValueOut,
 * which lacks the Obj getters and the setters defined here.
 */
class CombinedTuConfigParameterValueOutImpl extends GenericParameter implements Cloneable, CombinedTuConfigParameterValueOut
{

    /* package */ CombinedTuConfigParameterValueOutImpl()
    {
        // Sizes the record for nine slots, indexes 0 through 8. The count, the registrations,
        // checkNames and the accessors must change together.
        super("CombinedTuConfigParameterValueOut", 9);
        setDateProperty(0, "MinTimestamp", null);
        setDateProperty(1, "MaxTimestamp", null);
        setBooleanProperty(2, "Valid", null);
        setBooleanProperty(3, "Enabled", null);
        setIntegerProperty(4, "IntegerValue", null);
        setDoubleProperty(5, "FloatValue", null);
        setBooleanProperty(6, "BooleanValueTrue", null);
        setDateProperty(7, "DateValue", null);
        setStringProperty(8, "StringValue", null);
    }

    /**
     * Returns null when no timestamp was set; there is no default Date.
     */
    public Date getMinTimestamp()
    {
        return (Date)getPropertyValue(0);
    }

    public Date getMaxTimestamp()
    {
        return (Date)getPropertyValue(1);
    }

    public Boolean getValidObj()
    {
        return (Boolean)getPropertyValue(2);
    }

    /**
     * Maps a null slot to false, so unset and explicitly false look alike; getValidObj keeps the
     * null.
     */
    public boolean isValid()
    {
        Boolean result = (Boolean)getPropertyValue(2);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    public Boolean getEnabledObj()
    {
        return (Boolean)getPropertyValue(3);
    }

    public boolean isEnabled()
    {
        Boolean result = (Boolean)getPropertyValue(3);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    /**
     * Null reads as 0 here; getIntegerValueObj returns the raw Integer.
     */
    public int getIntegerValue()
    {
        Integer result = (Integer)getPropertyValue(4);
        if (result == null)
        {
            return 0;
        }
        return result.intValue();
    }

    public Integer getIntegerValueObj()
    {
        return (Integer)getPropertyValue(4);
    }

    public double getFloatValue()
    {
        Double result = (Double)getPropertyValue(5);
        if (result == null)
        {
            return 0.0D;
        }
        return result.doubleValue();
    }

    public Double getFloatValueObj()
    {
        return (Double)getPropertyValue(5);
    }

    public Boolean getBooleanValueTrueObj()
    {
        return (Boolean)getPropertyValue(6);
    }

    public boolean isBooleanValueTrue()
    {
        Boolean result = (Boolean)getPropertyValue(6);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    public Date getDateValue()
    {
        return (Date)getPropertyValue(7);
    }

    /**
     * A null string comes back as the empty string.
     */
    public String getStringValue()
    {
        String result = (String)getPropertyValue(8);
        if (result == null)
        {
            return "";
        }
        return result;
    }

    public void setMinTimestamp(Date _MinTimestamp)
    {
        changeProperty(0, _MinTimestamp);
    }

    public void setMaxTimestamp(Date _MaxTimestamp)
    {
        changeProperty(1, _MaxTimestamp);
    }

    public void setValid(Boolean _Valid)
    {
        changeProperty(2, _Valid);
    }

    public void setEnabled(Boolean _Enabled)
    {
        changeProperty(3, _Enabled);
    }

    public void setIntegerValue(Integer _IntegerValue)
    {
        changeProperty(4, _IntegerValue);
    }

    /**
     * Boxes the primitive before storing it. Only the Integer overload can put null back into the
     * slot.
     */
    public void setIntegerValue(int _IntegerValue)
    {
        Integer _IntegerValueObj = new Integer(_IntegerValue);
        changeProperty(4, _IntegerValueObj);
    }

    public void setFloatValue(Double _FloatValue)
    {
        changeProperty(5, _FloatValue);
    }

    public void setFloatValue(double _FloatValue)
    {
        Double _FloatValueObj = new Double(_FloatValue);
        changeProperty(5, _FloatValueObj);
    }

    /**
     * Takes only a Boolean, so null clears the slot and isBooleanValueTrue then reports false.
     */
    public void setBooleanValueTrue(Boolean _BooleanValueTrue)
    {
        changeProperty(6, _BooleanValueTrue);
    }

    public void setDateValue(Date _DateValue)
    {
        changeProperty(7, _DateValue);
    }

    public void setStringValue(String _StringValue)
    {
        changeProperty(8, _StringValue);
    }

    /**
     * Returns false at the first of the nine slots whose registered name differs from the expected
     * one, and true only if all of them match.
     */
    protected boolean checkNames()
    {
        if (!(getPropertyName(0).equals("MinTimestamp")))
        {
            return false;
        }
        if (!(getPropertyName(1).equals("MaxTimestamp")))
        {
            return false;
        }
        if (!(getPropertyName(2).equals("Valid")))
        {
            return false;
        }
        if (!(getPropertyName(3).equals("Enabled")))
        {
            return false;
        }
        if (!(getPropertyName(4).equals("IntegerValue")))
        {
            return false;
        }
        if (!(getPropertyName(5).equals("FloatValue")))
        {
            return false;
        }
        if (!(getPropertyName(6).equals("BooleanValueTrue")))
        {
            return false;
        }
        if (!(getPropertyName(7).equals("DateValue")))
        {
            return false;
        }
        if (!(getPropertyName(8).equals("StringValue")))
        {
            return false;
        }
        return true;
    }


    /**
     * Returns a new instance from the constructor with all nine slots null, rather than a copy of
     * this object's values.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return new CombinedTuConfigParameterValueOutImpl();
    }

    public String toString()
    {
        // The dump is built only when the system property logiwebAPI.toStringDump equals true,
        // ignoring case. The 450 below is just the starting buffer capacity.
        if (Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            StringBuffer sbResult = new StringBuffer(450);

            sbResult.append("/MinTimestamp=");
            sbResult.append(getMinTimestamp());
            sbResult.append("/MaxTimestamp=");
            sbResult.append(getMaxTimestamp());
            sbResult.append("/Valid=");
            sbResult.append(isValid());
            sbResult.append("/Enabled=");
            sbResult.append(isEnabled());
            sbResult.append("/IntegerValue=");
            sbResult.append(getIntegerValue());
            sbResult.append("/FloatValue=");
            // Narrowed to float before printing, so double digits beyond float precision are
            // dropped.
            sbResult.append((float) getFloatValue());
            sbResult.append("/BooleanValueTrue=");
            sbResult.append(isBooleanValueTrue());
            sbResult.append("/DateValue=");
            sbResult.append(getDateValue());
            sbResult.append("/StringValue=");
            sbResult.append(getStringValue());
            return sbResult.toString();
        }
        else
        {
            // Without the property, the text comes from the superclass's toString.
            return super.toString();
        }
    }
}
