/*
 * Stores 23 typed values in indexed slots of the GenericParameter base: identifiers, flags,
 * integer, float and string-length bounds, two nested value records, two timestamps and an error
 * text. The constructor registers each slot's index, name and type with a null value. Getters read
 * a slot by index and cast it, and setters write through changeProperty. checkNames verifies the
 * registered names slot by slot. Primitive getters turn a null slot into 0, 0.0, false or an empty
 * string, while the Obj getters expose null. toString either dumps every slot or returns only the
 * denotation.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Package-private, so code outside the package can only use it as CombinedTuConfigParameterOut.
 * Every slot index used below must match the one registered in the constructor.
 */
class CombinedTuConfigParameterOutImpl extends GenericParameter implements Cloneable, CombinedTuConfigParameterOut
{

    /* package */ CombinedTuConfigParameterOutImpl()
    {
        // Sizes the record for the 23 slots indexed 0 through 22 below. Adding a property means
        // raising this count and updating the constructor, the accessors and checkNames together.
        super("CombinedTuConfigParameterOut", 23);
        // Each call fixes a slot's index, name and value type. All slots start as null, which the
        // primitive getters report as their default values.
        setIntegerProperty(0, "Id", null);
        setStringProperty(1, "Denotation", null);
        setStringProperty(2, "Description", null);
        setStringProperty(3, "Unit", null);
        setIntegerProperty(4, "DataType", null);
        setBooleanProperty(5, "QueryAllowed", null);
        setBooleanProperty(6, "ChangeAllowed", null);
        setBooleanProperty(7, "DependingOnDefaults", null);
        setBooleanProperty(8, "DisableAllowed", null);
        setIntegerProperty(9, "MinIntegerValue", null);
        setIntegerProperty(10, "MaxIntegerValue", null);
        setDoubleProperty(11, "MinFloatValue", null);
        setDoubleProperty(12, "MaxFloatValue", null);
        setIntegerProperty(13, "MinStringLength", null);
        setIntegerProperty(14, "MaxStringLength", null);
        // Slots 15 and 17 hold nested CombinedTuConfigParameterValueOut records, typed by the
        // class argument rather than by a wrapper type.
        setGPProperty(15, "LastSent",
                      null, CombinedTuConfigParameterValueOut.class);
        setStringProperty(16, "LastSentUsers", null);
        setGPProperty(17, "LastReceived",
                      null, CombinedTuConfigParameterValueOut.class);
        setBooleanProperty(18, "LastReceivedDefaultPresent", null);
        setBooleanProperty(19, "ConfirmedByAll", null);
        // Slots 20 and 21 hold Date values, and their getters return them without any null
        // default.
        setDateProperty(20, "MinErrorTimestamp", null);
        setDateProperty(21, "MaxErrorTimestamp", null);
        setStringProperty(22, "ErrorText", null);
    }

    /**
     * Returns 0 when the slot is null, so an unset Id and an Id of 0 look the same here; getIdObj
     * tells them apart.
     */
    public int getId()
    {
        Integer result = (Integer)getPropertyValue(0);
        if (result == null)
        {
            return 0;
        }
        return result.intValue();
    }

    public Integer getIdObj()
    {
        return (Integer)getPropertyValue(0);
    }

    /**
     * A null denotation is returned as the empty string, never null. toString uses this getter for
     * its short form.
     */
    public String getDenotation()
    {
        String result = (String)getPropertyValue(1);
        if (result == null)
        {
            return "";
        }
        return result;
    }

    public String getDescription()
    {
        String result = (String)getPropertyValue(2);
        if (result == null)
        {
            return "";
        }
        return result;
    }

    public String getUnit()
    {
        String result = (String)getPropertyValue(3);
        if (result == null)
        {
            return "";
        }
        return result;
    }

    public int getDataType()
    {
        Integer result = (Integer)getPropertyValue(4);
        if (result == null)
        {
            return 0;
        }
        return result.intValue();
    }

    public Integer getDataTypeObj()
    {
        return (Integer)getPropertyValue(4);
    }

    /**
     * The Obj variant returns the raw Boolean, including null, while isQueryAllowed below maps
     * null to false.
     */
    public Boolean getQueryAllowedObj()
    {
        return (Boolean)getPropertyValue(5);
    }

    public boolean isQueryAllowed()
    {
        Boolean result = (Boolean)getPropertyValue(5);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    public Boolean getChangeAllowedObj()
    {
        return (Boolean)getPropertyValue(6);
    }

    public boolean isChangeAllowed()
    {
        Boolean result = (Boolean)getPropertyValue(6);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    public Boolean getDependingOnDefaultsObj()
    {
        return (Boolean)getPropertyValue(7);
    }

    public boolean isDependingOnDefaults()
    {
        Boolean result = (Boolean)getPropertyValue(7);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    public Boolean getDisableAllowedObj()
    {
        return (Boolean)getPropertyValue(8);
    }

    public boolean isDisableAllowed()
    {
        Boolean result = (Boolean)getPropertyValue(8);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    public int getMinIntegerValue()
    {
        Integer result = (Integer)getPropertyValue(9);
        if (result == null)
        {
            return 0;
        }
        return result.intValue();
    }

    public Integer getMinIntegerValueObj()
    {
        return (Integer)getPropertyValue(9);
    }

    public int getMaxIntegerValue()
    {
        Integer result = (Integer)getPropertyValue(10);
        if (result == null)
        {
            return 0;
        }
        return result.intValue();
    }

    public Integer getMaxIntegerValueObj()
    {
        return (Integer)getPropertyValue(10);
    }

    /**
     * Null becomes 0.0, so a missing lower bound reads like a bound of zero; getMinFloatValueObj
     * keeps the distinction.
     */
    public double getMinFloatValue()
    {
        Double result = (Double)getPropertyValue(11);
        if (result == null)
        {
            return 0.0D;
        }
        return result.doubleValue();
    }

    public Double getMinFloatValueObj()
    {
        return (Double)getPropertyValue(11);
    }

    public double getMaxFloatValue()
    {
        Double result = (Double)getPropertyValue(12);
        if (result == null)
        {
            return 0.0D;
        }
        return result.doubleValue();
    }

    public Double getMaxFloatValueObj()
    {
        return (Double)getPropertyValue(12);
    }

    public int getMinStringLength()
    {
        Integer result = (Integer)getPropertyValue(13);
        if (result == null)
        {
            return 0;
        }
        return result.intValue();
    }

    public Integer getMinStringLengthObj()
    {
        return (Integer)getPropertyValue(13);
    }

    public int getMaxStringLength()
    {
        Integer result = (Integer)getPropertyValue(14);
        if (result == null)
        {
            return 0;
        }
        return result.intValue();
    }

    public Integer getMaxStringLengthObj()
    {
        return (Integer)getPropertyValue(14);
    }

    /**
     * Returns the nested record as held in slot 15, possibly null; no empty default object is
     * substituted.
     */
    public CombinedTuConfigParameterValueOut getLastSent()
    {
        return (CombinedTuConfigParameterValueOut)getPropertyValue(15);
    }

    public String getLastSentUsers()
    {
        String result = (String)getPropertyValue(16);
        if (result == null)
        {
            return "";
        }
        return result;
    }

    public CombinedTuConfigParameterValueOut getLastReceived()
    {
        return (CombinedTuConfigParameterValueOut)getPropertyValue(17);
    }

    public Boolean getLastReceivedDefaultPresentObj()
    {
        return (Boolean)getPropertyValue(18);
    }

    public boolean isLastReceivedDefaultPresent()
    {
        Boolean result = (Boolean)getPropertyValue(18);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    public Boolean getConfirmedByAllObj()
    {
        return (Boolean)getPropertyValue(19);
    }

    public boolean isConfirmedByAll()
    {
        Boolean result = (Boolean)getPropertyValue(19);
        if (result == null)
        {
            return false;
        }
        return result.booleanValue();
    }

    /**
     * Unlike the number, flag and string getters, this returns the Date as stored, so callers must
     * handle null.
     */
    public Date getMinErrorTimestamp()
    {
        return (Date)getPropertyValue(20);
    }

    public Date getMaxErrorTimestamp()
    {
        return (Date)getPropertyValue(21);
    }

    public String getErrorText()
    {
        String result = (String)getPropertyValue(22);
        if (result == null)
        {
            return "";
        }
        return result;
    }

    /**
     * Boxed overload: passing null stores null, after which getId returns 0 and getIdObj returns
     * null.
     */
    public void setId(Integer _Id)
    {
        changeProperty(0, _Id);
    }

    /**
     * The primitive overload boxes the value before storing it, so it can set the slot but never
     * clear it.
     */
    public void setId(int _Id)
    {
        Integer _IdObj = new Integer(_Id);
        changeProperty(0, _IdObj);
    }

    public void setDenotation(String _Denotation)
    {
        changeProperty(1, _Denotation);
    }

    public void setDescription(String _Description)
    {
        changeProperty(2, _Description);
    }

    public void setUnit(String _Unit)
    {
        changeProperty(3, _Unit);
    }

    public void setDataType(Integer _DataType)
    {
        changeProperty(4, _DataType);
    }

    public void setDataType(int _DataType)
    {
        Integer _DataTypeObj = new Integer(_DataType);
        changeProperty(4, _DataTypeObj);
    }

    /**
     * The flag setters take only a Boolean, so a null argument clears the flag and isQueryAllowed
     * then returns false.
     */
    public void setQueryAllowed(Boolean _QueryAllowed)
    {
        changeProperty(5, _QueryAllowed);
    }

    public void setChangeAllowed(Boolean _ChangeAllowed)
    {
        changeProperty(6, _ChangeAllowed);
    }

    public void setDependingOnDefaults(Boolean _DependingOnDefaults)
    {
        changeProperty(7, _DependingOnDefaults);
    }

    public void setDisableAllowed(Boolean _DisableAllowed)
    {
        changeProperty(8, _DisableAllowed);
    }

    public void setMinIntegerValue(Integer _MinIntegerValue)
    {
        changeProperty(9, _MinIntegerValue);
    }

    public void setMinIntegerValue(int _MinIntegerValue)
    {
        Integer _MinIntegerValueObj = new Integer(_MinIntegerValue);
        changeProperty(9, _MinIntegerValueObj);
    }

    public void setMaxIntegerValue(Integer _MaxIntegerValue)
    {
        changeProperty(10, _MaxIntegerValue);
    }

    public void setMaxIntegerValue(int _MaxIntegerValue)
    {
        Integer _MaxIntegerValueObj = new Integer(_MaxIntegerValue);
        changeProperty(10, _MaxIntegerValueObj);
    }

    public void setMinFloatValue(Double _MinFloatValue)
    {
        changeProperty(11, _MinFloatValue);
    }

    public void setMinFloatValue(double _MinFloatValue)
    {
        Double _MinFloatValueObj = new Double(_MinFloatValue);
        changeProperty(11, _MinFloatValueObj);
    }

    public void setMaxFloatValue(Double _MaxFloatValue)
    {
        changeProperty(12, _MaxFloatValue);
    }

    public void setMaxFloatValue(double _MaxFloatValue)
    {
        Double _MaxFloatValueObj = new Double(_MaxFloatValue);
        changeProperty(12, _MaxFloatValueObj);
    }

    public void setMinStringLength(Integer _MinStringLength)
    {
        changeProperty(13, _MinStringLength);
    }

    public void setMinStringLength(int _MinStringLength)
    {
        Integer _MinStringLengthObj = new Integer(_MinStringLength);
        changeProperty(13, _MinStringLengthObj);
    }

    public void setMaxStringLength(Integer _MaxStringLength)
    {
        changeProperty(14, _MaxStringLength);
    }

    public void setMaxStringLength(int _MaxStringLength)
    {
        Integer _MaxStringLengthObj = new Integer(_MaxStringLength);
        changeProperty(14, _MaxStringLengthObj);
    }

    /**
     * Writes the nested record into slot 15, which getLastSent and the dump in toString read back.
     */
    public void setLastSent(CombinedTuConfigParameterValueOut _LastSent)
    {
        changeProperty(15, _LastSent);
    }

    public void setLastSentUsers(String _LastSentUsers)
    {
        changeProperty(16, _LastSentUsers);
    }

    public void setLastReceived(CombinedTuConfigParameterValueOut _LastReceived)
    {
        changeProperty(17, _LastReceived);
    }

    public void setLastReceivedDefaultPresent(Boolean _LastReceivedDefaultPresent)
    {
        changeProperty(18, _LastReceivedDefaultPresent);
    }

    public void setConfirmedByAll(Boolean _ConfirmedByAll)
    {
        changeProperty(19, _ConfirmedByAll);
    }

    public void setMinErrorTimestamp(Date _MinErrorTimestamp)
    {
        changeProperty(20, _MinErrorTimestamp);
    }

    public void setMaxErrorTimestamp(Date _MaxErrorTimestamp)
    {
        changeProperty(21, _MaxErrorTimestamp);
    }

    public void setErrorText(String _ErrorText)
    {
        changeProperty(22, _ErrorText);
    }

    /**
     * Compares the registered name at each of the 23 indexes with the expected one and returns
     * false at the first mismatch. The index order must agree with the constructor's
     * registrations.
     */
    protected boolean checkNames()
    {
        if (!(getPropertyName(0).equals("Id")))
        {
            return false;
        }
        if (!(getPropertyName(1).equals("Denotation")))
        {
            return false;
        }
        if (!(getPropertyName(2).equals("Description")))
        {
            return false;
        }
        if (!(getPropertyName(3).equals("Unit")))
        {
            return false;
        }
        if (!(getPropertyName(4).equals("DataType")))
        {
            return false;
        }
        if (!(getPropertyName(5).equals("QueryAllowed")))
        {
            return false;
        }
        if (!(getPropertyName(6).equals("ChangeAllowed")))
        {
            return false;
        }
        if (!(getPropertyName(7).equals("DependingOnDefaults")))
        {
            return false;
        }
        if (!(getPropertyName(8).equals("DisableAllowed")))
        {
            return false;
        }
        if (!(getPropertyName(9).equals("MinIntegerValue")))
        {
            return false;
        }
        if (!(getPropertyName(10).equals("MaxIntegerValue")))
        {
            return false;
        }
        if (!(getPropertyName(11).equals("MinFloatValue")))
        {
            return false;
        }
        if (!(getPropertyName(12).equals("MaxFloatValue")))
        {
            return false;
        }
        if (!(getPropertyName(13).equals("MinStringLength")))
        {
            return false;
        }
        if (!(getPropertyName(14).equals("MaxStringLength")))
        {
            return false;
        }
        if (!(getPropertyName(15).equals("LastSent")))
        {
            return false;
        }
        if (!(getPropertyName(16).equals("LastSentUsers")))
        {
            return false;
        }
        if (!(getPropertyName(17).equals("LastReceived")))
        {
            return false;
        }
        if (!(getPropertyName(18).equals("LastReceivedDefaultPresent")))
        {
            return false;
        }
        if (!(getPropertyName(19).equals("ConfirmedByAll")))
        {
            return false;
        }
        if (!(getPropertyName(20).equals("MinErrorTimestamp")))
        {
            return false;
        }
        if (!(getPropertyName(21).equals("MaxErrorTimestamp")))
        {
            return false;
        }
        if (!(getPropertyName(22).equals("ErrorText")))
        {
            return false;
        }
        // Reached only when all 23 names matched.
        return true;
    }


    /**
     * Builds a fresh object through the constructor instead of calling super.clone. The result has
     * all 23 slots registered, but every value is null, and no value from this object is carried
     * over.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return new CombinedTuConfigParameterOutImpl();
    }

    public String toString()
    {
        // Boolean.getBoolean reads the JVM system property logiwebAPI.toStringDump and is true
        // only when it equals "true", ignoring case. Any other value, or no property at all, gives
        // the short form.
        if (Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            // 1150 is only the starting capacity; the StringBuffer grows if the dump is longer.
            StringBuffer sbResult = new StringBuffer(1150);

            // Each entry is written as /Name=value, so the result starts with a slash, as in
            // /Id=7/Denotation=. Values come from the defaulting getters, so null numbers print as
            // 0 and null strings print as nothing.
            sbResult.append("/Id=");
            sbResult.append(getId());
            sbResult.append("/Denotation=");
            sbResult.append(getDenotation());
            sbResult.append("/Description=");
            sbResult.append(getDescription());
            sbResult.append("/Unit=");
            sbResult.append(getUnit());
            sbResult.append("/DataType=");
            sbResult.append(getDataType());
            sbResult.append("/QueryAllowed=");
            sbResult.append(isQueryAllowed());
            sbResult.append("/ChangeAllowed=");
            sbResult.append(isChangeAllowed());
            sbResult.append("/DependingOnDefaults=");
            sbResult.append(isDependingOnDefaults());
            sbResult.append("/DisableAllowed=");
            sbResult.append(isDisableAllowed());
            sbResult.append("/MinIntegerValue=");
            sbResult.append(getMinIntegerValue());
            sbResult.append("/MaxIntegerValue=");
            sbResult.append(getMaxIntegerValue());
            sbResult.append("/MinFloatValue=");
            // The double bounds are narrowed to float before appending, so 0.1000000001 prints as
            // 0.1.
            sbResult.append((float) getMinFloatValue());
            sbResult.append("/MaxFloatValue=");
            sbResult.append((float) getMaxFloatValue());
            sbResult.append("/MinStringLength=");
            sbResult.append(getMinStringLength());
            sbResult.append("/MaxStringLength=");
            sbResult.append(getMaxStringLength());
            sbResult.append("/LastSent=");
            // Nested records are appended through their own toString, and a null record appears as
            // the text null.
            sbResult.append(getLastSent());
            sbResult.append("/LastSentUsers=");
            sbResult.append(getLastSentUsers());
            sbResult.append("/LastReceived=");
            sbResult.append(getLastReceived());
            sbResult.append("/LastReceivedDefaultPresent=");
            sbResult.append(isLastReceivedDefaultPresent());
            sbResult.append("/ConfirmedByAll=");
            sbResult.append(isConfirmedByAll());
            sbResult.append("/MinErrorTimestamp=");
            // Dates are appended through Date.toString, or as null when unset.
            sbResult.append(getMinErrorTimestamp());
            sbResult.append("/MaxErrorTimestamp=");
            sbResult.append(getMaxErrorTimestamp());
            sbResult.append("/ErrorText=");
            sbResult.append(getErrorText());
            return sbResult.toString();
        }
        else
        {
            // The short form shows just the denotation, which is the empty string when unset.
            return getDenotation();
        }
    }
}
