/*
 * Stores one vehicle data value of an order state in eight indexed GenericParameter slots: the
 * order state id, the parameter code used for lookup, a data type number and one slot each for an
 * integer, floating point, boolean, date and string value. Getters and setters reach each slot by
 * its fixed index, and checkNames confirms that the names registered in the constructor sit at
 * those indices. Primitive getters turn an empty slot into 0, 0.0, false or an empty string, while
 * the ...Obj getters and getDateValue return the raw value. toString dumps all slots only when a
 * system property is set.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

class VehicleDataValueOfOrderStateOutImpl extends GenericParameter 
       implements VehicleDataValueOfOrderStateOut, Cloneable 
{

    /**
     * Registers slots 0 to 7 with null starting values; the 8 passed to super is the slot count,
     * so adding a value slot means raising it and keeping every index below in step.
     */
    VehicleDataValueOfOrderStateOutImpl()
    {
        super("VehicleDataValueOfOrderStateOut", 8);
        setIntegerProperty(0, "OrderStateId", null);
        setIntegerProperty(1, "ParameterCode", null);
        setIntegerProperty(2, "DataType", null);
        setIntegerProperty(3, "IntegerValue", null);
        setDoubleProperty(4, "FloatValue", null);
        setBooleanProperty(5, "BooleanValueTrue", null);
        setDateProperty(6, "DateValue", null);
        setStringProperty(7, "StringValue", null);
    }

    public int getOrderStateId()
    {
        Integer value = (Integer)getPropertyValue(0);
        if(value == null)
            return 0;
        else
            return value.intValue();
    }

    public Integer getOrderStateIdObj()
    {
        return (Integer)getPropertyValue(0);
    }

    /**
     * This is the code OrderStateOutImpl.getVehicleDataValue(int) compares against; an unset code
     * reads as 0 and so matches a lookup for 0.
     */
    public int getParameterCode()
    {
        Integer value = (Integer)getPropertyValue(1);
        if(value == null)
            return 0;
        else
            return value.intValue();
    }

    public Integer getParameterCodeObj()
    {
        return (Integer)getPropertyValue(1);
    }

    /**
     * Nothing in this class ties the data type to the value getters: each typed getter reads its
     * own slot whatever this number says.
     */
    public int getDataType()
    {
        Integer value = (Integer)getPropertyValue(2);
        if(value == null)
            return 0;
        else
            return value.intValue();
    }

    public Integer getDataTypeObj()
    {
        return (Integer)getPropertyValue(2);
    }

    public int getIntegerValue()
    {
        Integer value = (Integer)getPropertyValue(3);
        if(value == null)
            return 0;
        else
            return value.intValue();
    }

    public Integer getIntegerValueObj()
    {
        return (Integer)getPropertyValue(3);
    }

    /**
     * An empty slot reads as 0.0D; getFloatValueObj returns null instead, keeping unset apart from
     * zero.
     */
    public double getFloatValue()
    {
        Double value = (Double)getPropertyValue(4);
        if(value == null)
            return 0.0D;
        else
            return value.doubleValue();
    }

    public Double getFloatValueObj()
    {
        return (Double)getPropertyValue(4);
    }

    public Boolean getBooleanValueTrueObj()
    {
        return (Boolean)getPropertyValue(5);
    }

    /**
     * False both when the slot holds false and when it is empty; getBooleanValueTrueObj separates
     * the two cases.
     */
    public boolean isBooleanValueTrue()
    {
        Boolean value = (Boolean)getPropertyValue(5);
        if(value == null)
            return false;
        else
            return value.booleanValue();
    }

    /**
     * No default: returns null when no date is stored, unlike getStringValue, which turns an empty
     * slot into an empty string.
     */
    public Date getDateValue()
    {
        return (Date)getPropertyValue(6);
    }

    public String getStringValue()
    {
        String value = (String)getPropertyValue(7);
        if(value == null)
            return "";
        else
            return value;
    }

    public void setOrderStateId(Integer orderstateid)
    {
        changeProperty(0, orderstateid);
    }

    /**
     * The int overloads box their argument and so always store a value, while the Integer and
     * Double overloads pass null through.
     */
    public void setOrderStateId(int orderstateid)
    {
        changeProperty(0, new Integer(orderstateid));
    }

    public void setParameterCode(Integer parametercode)
    {
        changeProperty(1, parametercode);
    }

    public void setParameterCode(int parametercode)
    {
        changeProperty(1, new Integer(parametercode));
    }

    public void setDataType(Integer datatype)
    {
        changeProperty(2, datatype);
    }

    public void setDataType(int datatype)
    {
        changeProperty(2, new Integer(datatype));
    }

    public void setIntegerValue(Integer integervalue)
    {
        changeProperty(3, integervalue);
    }

    public void setIntegerValue(int integervalue)
    {
        changeProperty(3, new Integer(integervalue));
    }

    public void setFloatValue(Double floatvalue)
    {
        changeProperty(4, floatvalue);
    }

    public void setFloatValue(double floatvalue)
    {
        changeProperty(4, new Double(floatvalue));
    }

    public void setBooleanValueTrue(Boolean booleanvaluetrue)
    {
        changeProperty(5, booleanvaluetrue);
    }

    public void setDateValue(Date datevalue)
    {
        changeProperty(6, datevalue);
    }

    public void setStringValue(String stringvalue)
    {
        changeProperty(7, stringvalue);
    }

    /**
     * Checks the eight names in index order and stops at the first mismatch; the last comparison
     * supplies the result directly, so a wrong name at slot 7 alone still yields false.
     */
    protected boolean checkNames()
    {
        if(!getPropertyName(0).equals("OrderStateId"))
            return false;
        if(!getPropertyName(1).equals("ParameterCode"))
            return false;
        if(!getPropertyName(2).equals("DataType"))
            return false;
        if(!getPropertyName(3).equals("IntegerValue"))
            return false;
        if(!getPropertyName(4).equals("FloatValue"))
            return false;
        if(!getPropertyName(5).equals("BooleanValueTrue"))
            return false;
        if(!getPropertyName(6).equals("DateValue"))
            return false;
        return getPropertyName(7).equals("StringValue");
    }

    /**
     * Returns a new instance with all eight slots at their constructor nulls, not a copy of this
     * one's values.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return new VehicleDataValueOfOrderStateOutImpl();
    }

    public String toString()
    {
        // Same switch as in OrderStateOutImpl: only a logiwebAPI.toStringDump value of true, in
        // any letter case, turns on the field dump; otherwise the base class text is used.
        if(Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            // 400 is only a starting capacity; the buffer grows as needed.
            StringBuffer sb = new StringBuffer(400);
            sb.append("/OrderStateId=");
            sb.append(getOrderStateId());
            sb.append("/ParameterCode=");
            sb.append(getParameterCode());
            sb.append("/DataType=");
            sb.append(getDataType());
            sb.append("/IntegerValue=");
            sb.append(getIntegerValue());
            sb.append("/FloatValue=");
            // The double is narrowed to float for printing, so 1.23456789 shows as roughly
            // 1.2345679.
            sb.append((float)getFloatValue());
            sb.append("/BooleanValueTrue=");
            sb.append(isBooleanValueTrue());
            sb.append("/DateValue=");
            sb.append(getDateValue());
            sb.append("/StringValue=");
            sb.append(getStringValue());
            return sb.toString();
        } else
        {
            return super.toString();
        }
    }

}
