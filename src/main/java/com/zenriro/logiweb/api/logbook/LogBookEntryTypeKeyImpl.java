/*
 * Wraps a single integer id at property index 0 as a log book entry type key. The int setter boxes
 * its argument, and the Integer setter stores whatever it is given, null included. getIdObj
 * returns that stored Integer unchanged, while getId unboxes it.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class LogBookEntryTypeKeyImpl extends GenericParameter implements
		LogBookEntryTypeKey,Cloneable
{
	LogBookEntryTypeKeyImpl()
	{
		super("LogBookEntryTypeKey",1);
		setIntegerProperty(0,"Id",null);
	}

	public int getId()
	{
		return ((Integer)getPropertyValue(0)).intValue();
	}

	public Integer getIdObj() 
	{
		return (Integer)getPropertyValue(0);
	}

	public void setId(Integer arg)
	{
		changeProperty(0,arg);
	}

	public void setId(int arg)
	{
		changeProperty(0,new Integer(arg));
	}

	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("Id")) return false;
		return true;
	}

	public boolean equals(Object other)
	{
		boolean result=true;
		if(!(other instanceof LogBookEntryTypeKeyImpl)) return false;
		LogBookEntryTypeKeyImpl shadow=
				(LogBookEntryTypeKeyImpl)other;
		// Keys with different property counts are unequal; with equal counts, each slot is
		// compared in order.
		if(shadow.getCount() ==getCount())
		{
			// Compare all properties by name and value, ignoring the modification state.
			for(int i=0;i<getCount();i++)
			{
				if(getPropertyName(i).equals("ModificationState")) continue;
				if(!shadow.getPropertyName(i).equals(getPropertyName(i)))
					return false;
				Object param1=shadow.getPropertyValue(i);
				Object param2=getPropertyValue(i);
				// A null on the other side matches only a null here, but the loop still runs on,
				// so a later name mismatch can return false first.
				if(param1==null) { if(param2!=null) result=false; continue; }
				if(!param1.equals(param2)) return false;
			}
		}
		else result=false;
		return result;
	}

	public Object clone() throws CloneNotSupportedException
	{
		// Yields a fresh, empty instance; property values are not copied.
		LogBookEntryTypeKeyImpl result=new LogBookEntryTypeKeyImpl();
		return result;
	}

	public String toString()
	{
		if(Boolean.getBoolean("logiwebAPI.toStringDump"))
			return "/Id="+getId();
		return super.toString();
	}
}
