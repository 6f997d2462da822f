/*
 * Holds one log book entry parameter as three indexed properties of a GenericParameter: a key at
 * index 0, a code at index 1 and a description at index 2. Getters read and setters write through
 * changeProperty at the same index, and checkNames confirms that the names registered in the
 * constructor still sit at those indexes.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class LogBookEntryParameterOutImpl extends GenericParameter implements Cloneable,
		LogBookEntryParameterOut
{
	LogBookEntryParameterOutImpl()
	{
		super("LogBookEntryParameterOut",3);
		setGPProperty(0,"Key",null,LogBookEntryParameterKey.class);
		setStringProperty(1,"Code",null);
		setStringProperty(2,"Description",null);
	}

	public LogBookEntryParameterKey getKey()
	{
		return (LogBookEntryParameterKey)getPropertyValue(0);
	}

	public String getCode()
	{
		// A null code comes back as an empty string, so callers cannot tell an unset code from an
		// empty one.
		String result=(String)getPropertyValue(1);
		if(result==null) return "";
		return result;
	}

	public String getDescription()
	{
		String result=(String)getPropertyValue(2);
		if(result==null) return "";
		return result;
	}

	/**
	 * Reads the id through the key, so a key must be set before this is called.
	 */
	public int getId()
	{	return getKey().getId();
	}

	public void setKey(LogBookEntryParameterKey arg)
	{
		changeProperty(0,arg);
	}

	public void setCode(String arg)
	{
		changeProperty(1,arg);
	}

	public void setDescription(String arg)
	{
		changeProperty(2,arg);
	}

	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("Key")) return false;
		if(!getPropertyName(1).equals("Code")) return false;
		if(!getPropertyName(2).equals("Description")) return false;
		return true;
	}

	/**
	 * Identity rests on the key alone, so two instances with equal keys but different codes or
	 * descriptions compare equal.
	 */
	public boolean equals(Object other)
	{
		if(!(other instanceof LogBookEntryParameterOutImpl)) return false;
		return getKey().equals(((LogBookEntryParameterOutImpl)other).getKey());
	}

	public Object clone() throws CloneNotSupportedException
	{
		// Yields a fresh, empty instance; property values are not copied.
		LogBookEntryParameterOutImpl result=new LogBookEntryParameterOutImpl();
		return result;
	}

	public String toString()
	{
		// Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump equals
		// "true", ignoring case; otherwise the base class format is used.
		if(Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
			StringBuffer sb=new StringBuffer(150);
			sb.append("/Key=");
			sb.append(getKey());
			sb.append("/Code=");
			sb.append(getCode());
			sb.append("/Description=");
			sb.append(getDescription());
			return sb.toString();
		}
		return super.toString();
	}
}
