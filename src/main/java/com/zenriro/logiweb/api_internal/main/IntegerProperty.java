/*
 * Property holding an Integer, written as one element with the number as text, or as a
 * self-closing xsi:null element when the value is null.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Hashtable;

class IntegerProperty extends Property
{
	IntegerProperty(String pname, Integer value)
	{
		super(pname, value);
	}
    
    public Class get_Type()
    {
        return Integer.class;
    }

	public void toXML(StringBuffer xml, String nameSpace)
	{
		xml.append("<").append(get_Name());
		if(withType)
		{
			xml.append(" xsi:type=\"xsd:int\"");
		}
		if(get_Value() == null)
		{
			xml.append(" xsi:null=\"true\"/>");
		}
		else
		{
			xml.append(">").append(((Integer)get_Value()).intValue());
			xml.append("</").append(get_Name()).append(">");
		}
	}

	public void fromXML(Buffer xml, Hashtable classList)
	{		
		// Receives the buffer just after the start tag, and the closing tag is left for the
		// caller; text that is not an int throws NumberFormatException.
		String textValue = xml.readContent();
		set_Value(new Integer(Integer.parseInt(textValue)));
	}
}
