/*
 * Carries one log book entry value as five indexed properties: entry id, parameter id, parameter
 * code, parameter description and the value text. Integer getters turn null into 0 and string
 * getters turn null into an empty string, while the Obj getters return the stored Integer
 * unchanged. Setters write through changeProperty at the matching index, and checkNames checks
 * that the constructor's names still sit at indexes 0 to 4.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class LogBookEntryValueOutImpl extends GenericParameter implements Cloneable,
		LogBookEntryValueOut
{
	LogBookEntryValueOutImpl()
	{
		// The count of 5 given to the base covers indexes 0 to 4 used below, so adding a property
		// means raising it and extending checkNames.
		super("LogBookEntryValueOut",5);
		setIntegerProperty(0,"LogBookEntryId",null);
		setIntegerProperty(1,"LogBookEntryParameterId",null);
		setStringProperty(2,"LogBookEntryParameterCode",null);
		setStringProperty(3,"LogBookEntryParameterDescription",null);
		setStringProperty(4,"Value",null);
	}

	public int getLogBookEntryId()
	{
		Integer result=(Integer)getPropertyValue(0);
		// An unset id reads as 0, the same as a stored 0; use getLogBookEntryIdObj to tell the two
		// apart.
		if(result==null) return 0;
		else return result.intValue();
	}

	public Integer getLogBookEntryIdObj() 
	{
		return (Integer)getPropertyValue(0);
	}

	public int getLogBookEntryParameterId()
	{
		// As with the entry id, null becomes 0 here, and getLogBookEntryParameterIdObj keeps the
		// null.
		Integer result=(Integer)getPropertyValue(1);
		if(result==null) return 0;
		else return result.intValue();
	}

	public Integer getLogBookEntryParameterIdObj() 
	{
		return (Integer)getPropertyValue(1);
	}

	public String getLogBookEntryParameterCode()
	{
		String result=(String)getPropertyValue(2);
		if(result==null) return "";
		return result;
	}

	public String getLogBookEntryParameterDescription()
	{
		String result=(String)getPropertyValue(3);
		if(result==null) return "";
		return result;
	}

	public String getValue()
	{
		String result=(String)getPropertyValue(4);
		if(result==null) return "";
		return result;
	}

	public void setLogBookEntryId(Integer arg)
	{
		changeProperty(0,arg);
	}

	public void setLogBookEntryId(int arg)
	{
		// Boxes the primitive, so both overloads store an Integer at index 0.
		changeProperty(0,new Integer(arg));
	}

	public void setLogBookEntryParameterId(Integer arg)
	{
		changeProperty(1,arg);
	}

	public void setLogBookEntryParameterId(int arg)
	{
		changeProperty(1,new Integer(arg));
	}

	public void setLogBookEntryParameterCode(String arg)
	{
		changeProperty(2,arg);
	}

	public void setLogBookEntryParameterDescription(String arg)
	{
		changeProperty(3,arg);
	}

	public void setValue(String arg)
	{
		changeProperty(4,arg);
	}

	/**
	 * Each name must match the constructor exactly, including case, so reordering the
	 * constructor's calls makes this return false.
	 */
	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("LogBookEntryId")) return false;
		if(!getPropertyName(1).equals("LogBookEntryParameterId")) return false;
		if(!getPropertyName(2).equals("LogBookEntryParameterCode")) return false;
		if(!getPropertyName(3).equals("LogBookEntryParameterDescription")) return false;
		if(!getPropertyName(4).equals("Value")) return false;
		return true;
	}

	public Object clone() throws CloneNotSupportedException
	{
		// Yields a fresh, empty instance; property values are not copied.
		LogBookEntryValueOutImpl result=new LogBookEntryValueOutImpl();
		return result;
	}

	public String toString()
	{
		if(Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
			// Example with the dump flag on: entry id 3, parameter id 8, code and description
			// unset and value 12 give
			// /LogBookEntryId=3/LogBookEntryParameterId=8/LogBookEntryParameterCode=/LogBookEntryParameterDescription=/Value=12.
			StringBuffer sb=new StringBuffer(250);
			sb.append("/LogBookEntryId=");
			sb.append(getLogBookEntryId());
			sb.append("/LogBookEntryParameterId=");
			sb.append(getLogBookEntryParameterId());
			sb.append("/LogBookEntryParameterCode=");
			sb.append(getLogBookEntryParameterCode());
			sb.append("/LogBookEntryParameterDescription=");
			sb.append(getLogBookEntryParameterDescription());
			sb.append("/Value=");
			sb.append(getValue());
			return sb.toString();
		}
		return super.toString();
	}
}
