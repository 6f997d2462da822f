/*
 * Property whose value is a nested GenericParameter. It is written as an element wrapping the
 * nested object's slots, and read back into a new instance of the declared type.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Hashtable;

class GenericParameterProperty extends TypedProperty
{
	GenericParameterProperty(String pname, Object value, Class type)
	{
		super(pname, value, type);
	}

	public void toXML(StringBuffer xml, String nameSpace)
	{
		xml.append("<").append(get_Name());
		// The xsi:type is the simple class name without a trailing "Impl". It is based on the
		// runtime class when there is a value and the declared type otherwise; for example, class
		// a.b.OrderImpl under namespace ns gives ns:Order.
		String tname = get_Value() == null ? get_Type().getName() : get_Value().getClass().getName();
		tname = tname.substring(tname.lastIndexOf('.')+1);
		if(tname.endsWith("Impl"))
			tname = tname.substring(0, tname.length()-4);
		xml.append(" xsi:type=\"").append(nameSpace).append(":").append(tname).append("\"");
		if(get_Value() == null)
		{
			xml.append(" xsi:null=\"true\"/>");
		}
		else
		{
			xml.append(">");
			((GenericParameter)get_Value()).toXML(xml, nameSpace);
			xml.append("</").append(get_Name()).append(">\n");
		}
	}

	public void fromXML(Buffer xml, Hashtable classList)
	{		
        GenericParameter p = null;
		try
		{
			String tname = get_Type().getName();
			tname = tname.substring(tname.lastIndexOf('.')+1);
			if(tname.endsWith("Impl"))
				tname = tname.substring(0, tname.length()-4);

			// A prototype registered in classList as instance_<name> is used before reflective
			// construction through the no-argument constructor; any failure here becomes
			// IllegalArgumentException.
			GenericParameter previousp = (GenericParameter)classList.get("instance_"+tname);
            if(previousp != null)
            {
                p = (GenericParameter)previousp.clone();
            }
            else
            {
                p = (GenericParameter)get_Type().newInstance();
            }
		}
		catch(Exception e)
        {
            throw new IllegalArgumentException("can not instantiate class "+get_Type());
        }
        
		p.fromXML(xml, classList);
		set_Value(p);
	}
}
