/*
 * Holds one log book value record as nine numbered, named property slots in GenericParameter: log
 * book id, parameter code, data type, an integer, a floating, a boolean, a date and a string
 * value, and a timestamp. The constructor sets up each slot. Getters read a slot by its index and
 * cast it, and setters pass new values to changeProperty at that index. Every member addresses
 * slots by number, so a slot's index, name and type must agree across the constructor, the
 * accessors, checkNames and toString.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Implementation of (value, current log book) pair.
 */
class VehicleDataValueOfLogBookCurrentOutImpl extends GenericParameter implements Cloneable,
		VehicleDataValueOfLogBookCurrentOut
{
	VehicleDataValueOfLogBookCurrentOutImpl()
	{
		// The count 9 equals the slots set up below, at indices 0 to 8, and each is given null
		// here; the primitive getters turn that null into 0, 0.0, false or an empty string.
		super("VehicleDataValueOfLogBookCurrentOut", 9);
		setIntegerProperty(0, "LogBookId", null);
		setIntegerProperty(1, "ParameterCode", null);
		setIntegerProperty(2, "DataType", null);
		setIntegerProperty(3, "IntegerValue", null);
		setDoubleProperty(4, "FloatValue", null);
		setBooleanProperty(5, "BooleanValueTrue", null);
		setDateProperty(6, "DateValue", null);
		setStringProperty(7, "StringValue", null);
		setDateProperty(8, "Timestamp", null);
	}


	// interface
	/**
	 * Log book Id
	 * @return log book Id
	 */
	public int getLogBookId()
	{
	    // An unset slot and a stored 0 both come back as 0; callers that must tell them apart use
	    // getLogBookIdObj instead.
	    Integer x = ((Integer)getPropertyValue(0));
	    if (x == null)
		return 0;
	    else
		return x.intValue();
	}

	
	/**
	 * Log book Id as Object
	 * @return log book Id
	 */
	public Integer getLogBookIdObj()
	{
		// Returns the slot as stored, so null means no id has been set.
		return (Integer)getPropertyValue(0);
	}


	/**
	 * Parameter code
	 * @return parameter code
	 */
	public int getParameterCode()
	{
	    Integer x = ((Integer)getPropertyValue(1));
	    if (x == null)
		return 0;
	    else
		return x.intValue();
	}


	/**
	 * Parameter code as Object
	 * @return parameter code
	 */
	public Integer getParameterCodeObj()
	{
		return (Integer)getPropertyValue(1);
	}


	/**
	 * Data type
	 * @return data type
	 */
	public int getDataType()
	{
	    Integer x = ((Integer)getPropertyValue(2));
	    if (x == null)
		return 0;
	    else
		return x.intValue();
	}


	/**
	 * Data type as Object
	 * @return data type
	 */
	public Integer getDataTypeObj()
	{
		return (Integer)getPropertyValue(2);
	}


	/**
	 * Integer value
	 * @return integer value
	 */
	public int getIntegerValue()
	{
	    Integer x = ((Integer)getPropertyValue(3));
	    if (x == null)
		return 0;
	    else
		return x.intValue();
	}


	/**
	 * Integer value as Object
	 * @return integer value
	 */
	public Integer getIntegerValueObj()
	{
		return (Integer)getPropertyValue(3);
	}


	/**
	 * Float value
	 * @return float value
	 */
	public double getFloatValue()
	{
	    // The cast expects a Double in slot 4, which is what both setFloatValue overloads hand to
	    // changeProperty.
	    Double x = ((Double)getPropertyValue(4));
	    if (x == null)
		return 0.0;
	    else
		return x.doubleValue();
	}


	/**
	 * Float value as Object
	 * @return float value
	 */
	public Double getFloatValueObj()
	{
		return (Double)getPropertyValue(4);
	}


	/**
	 * Boolean value as Object
	 * @return boolean value
	 */
	public Boolean getBooleanValueTrueObj()
	{
		return (Boolean)getPropertyValue(5);
	}


	/**
	 * Boolean value
	 * @return boolean value
	 */
	public boolean isBooleanValueTrue()
	{
	    // No value reads as false, while getBooleanValueTrueObj keeps null apart from
	    // Boolean.FALSE.
	    Boolean x = ((Boolean)getPropertyValue(5));
	    if (x == null)
		return false;
	    else
		return x.booleanValue();
	}


	/**
	 * Date value
	 * @return date value
	 */
	public Date getDateValue()
	{
	    // No default is put in place of null here, so callers and toString may receive null.
	    return (Date)getPropertyValue(6);
	}


	/**
	 * String value
	 * @return string value
	 */
	public String getStringValue()
	{
	    // A missing string reads as the empty string, never as null.
	    String x = (String)getPropertyValue(7);
	    if (x == null)
		return "";
	    else
		return x;
	}


	/**
	 * Timestamp
	 * @return timestamp
	 */
	public Date getTimestamp()
	{
	    return (Date)getPropertyValue(8);
	}
	// end of interface

	
	public void setLogBookId(Integer logBookId)
	{
		// Unlike the int overload, this one can hand null to changeProperty.
		changeProperty(0, logBookId);
	}

	
	public void setLogBookId(int logBookId)
	{
		// Boxes the primitive, so the slot receives an Integer object as the getters' casts
		// expect.
		changeProperty(0, new Integer(logBookId));
	}

	
	public void setParameterCode(Integer parameterCode)
	{
		changeProperty(1, parameterCode);
	}

	
	public void setParameterCode(int parameterCode)
	{
		changeProperty(1, new Integer(parameterCode));
	}

	
	public void setDataType(Integer dataType)
	{
		changeProperty(2, dataType);
	}

	
	public void setDataType(int dataType)
	{
		changeProperty(2, new Integer(dataType));
	}

	
	public void setIntegerValue(Integer integerValue)
	{
		changeProperty(3, integerValue);
	}

	
	public void setIntegerValue(int integerValue)
	{
		changeProperty(3, new Integer(integerValue));
	}

	
	public void setFloatValue(Double floatValue)
	{
		changeProperty(4, floatValue);
	}

	
	public void setFloatValue(double floatValue)
	{
		changeProperty(4, new Double(floatValue));
	}

	
	public void setBooleanValueTrue(Boolean booleanValueTrue)
	{
		changeProperty(5, booleanValueTrue);
	}

	
	public void setDateValue(Date dateValue)
	{
		changeProperty(6, dateValue);
	}

	
	public void setStringValue(String stringValue)
	{
		changeProperty(7, stringValue);
	}


	public void setTimestamp(Date timestamp)
	{
		changeProperty(8, timestamp);
	}
	
	
	protected boolean checkNames()
	{
		// Compares each slot's registered name with the constructor's, in index order, and returns
		// false at the first mismatch; true means all nine names sit at their expected indices.
		if (!getPropertyName(0).equals("LogBookId"))
			return false;
		if (!getPropertyName(1).equals("ParameterCode"))
			return false;
		if (!getPropertyName(2).equals("DataType"))
			return false;
		if (!getPropertyName(3).equals("IntegerValue"))
			return false;
		if (!getPropertyName(4).equals("FloatValue"))
			return false;
		if (!getPropertyName(5).equals("BooleanValueTrue"))
			return false;
		if (!getPropertyName(6).equals("DateValue"))
			return false;
		if (!getPropertyName(7).equals("StringValue"))
			return false;
		if (!getPropertyName(8).equals("Timestamp"))
			return false;
		return true;
	}


	public Object clone() throws CloneNotSupportedException
	{
		return(new VehicleDataValueOfLogBookCurrentOutImpl());
	}


    /**
     * Dump for debugging puposes
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump equals
		// "true", ignoring case; otherwise the superclass text is returned.
		if (Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
			StringBuffer buf = new StringBuffer(450);
		
			// Output looks like /LogBookId=12/ParameterCode=0/... with one /Name=value pair per
			// slot in index order; unset numbers print as 0, unset booleans as false, unset dates
			// as null, and an unset string leaves nothing after the equals sign.
			buf.append("/");
			buf.append("LogBookId");
			buf.append("=");
			buf.append(getLogBookId());
			buf.append("/");
			buf.append("ParameterCode");
			buf.append("=");
			buf.append(getParameterCode());
			buf.append("/");
			buf.append("DataType");
			buf.append("=");
			buf.append(getDataType());
			buf.append("/");
			buf.append("IntegerValue");
			buf.append("=");
			buf.append(getIntegerValue());
			buf.append("/");
			buf.append("FloatValue");
			buf.append("=");
			// The cast to float shortens the printed digits, so a stored 1.23456789012 prints as
			// 1.2345679.
			buf.append((float)getFloatValue());
			buf.append("/");
			buf.append("BooleanValueTrue");
			buf.append("=");
			buf.append(isBooleanValueTrue());
			buf.append("/");
			buf.append("DateValue");
			buf.append("=");
			buf.append(getDateValue());
			buf.append("/");
			buf.append("StringValue");
			buf.append("=");
			buf.append(getStringValue());
			buf.append("/");
			buf.append("Timestamp");
			buf.append("=");
			buf.append(getTimestamp());
		
			return(buf.toString());
		}
		else
			return(super.toString());
	}


}
