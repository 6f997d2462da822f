/*
 * Base name-value pair stored in each GenericParameter slot. Its toXML and fromXML always throw,
 * so only subclasses that override them can be serialized.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.io.Serializable;
import java.util.Hashtable;

public class Property implements Cloneable, Serializable
{
	/**
	 * Static and shared by all properties; when true, serializers add xsi:type attributes to
	 * elements and array items.
	 */
	public static boolean withType = true;

	public String itsName;
	public Object itsValue;

	public Property()
	{
	}

	public Property(String pname, Object value)
	{
		itsName = pname;
		itsValue = value;
	}

	public String get_Name()
	{
		return itsName;
	}

	public Object get_Value()
	{
		return itsValue;
	}
	
	public Class get_Type()
	{
		// Derived from the current value, so it is null while the value is null; typed subclasses
		// override it to report a fixed type.
		if(itsValue != null)
		{
			return itsValue.getClass();
		}
	    return null;
	}

	public void set_Value(Object value)
	{
		itsValue = value;
	}

	public void toXML(StringBuffer xml, String nameSpace)
	{
		throw new RuntimeException("can not serialize property "+get_Name()+" with type "+get_Type());
	}

	public void fromXML(Buffer xml, Hashtable classList)
	{
		throw new RuntimeException("can not deserialize property "+get_Name()+" with type "+get_Type());
	}
}
