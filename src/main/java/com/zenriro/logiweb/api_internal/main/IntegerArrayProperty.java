/*
 * Property holding an int array, written as a SOAP-encoded array whose arrayType carries the
 * element count, and read back by using that count.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Hashtable;

class IntegerArrayProperty extends ArrayProperty
{
	IntegerArrayProperty(String pname, int s[])
	{
		super(pname, s, int[].class);
	}
    
    public Class get_Type()
    {
        return int[].class;
    }

	public void toXML(StringBuffer pxml, String nameSpace)
	{
		pxml.append("<").append(get_Name());
		// Example: {4, 7} named ids writes <ids xsi:type="SOAP-ENC:Array"
		// SOAP-ENC:arrayType="xsd:int[2]"> and then one item per element; a null array writes
		// empty brackets plus xsi:null.
		pxml.append(" xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"").append("xsd:int").append("[");
		if(get_Value() == null)
		{
			pxml.append("]\" xsi:null=\"true\"/>");
		}
		else
		{
            int s[] = (int[])(int[])get_Value();
			pxml.append(s.length).append("]\">");
			for(int i = 0; i < s.length; i++)
			{
                // Each item gets its own type attribute only while the shared withType flag is
                // set.
                addItemHeader(pxml, withType ? "xsd:int" : "", false);
				pxml.append(s[i]);
                addItemFooter(pxml);
			}
			pxml.append("</").append(get_Name()).append(">");
		}
	}
    
	/**
	 * Expects the buffer just after the element name, as GenericParameter.fromXML leaves it, so
	 * the count can be read from the arrayType attribute before the start tag is skipped. Exactly
	 * that many items are read. A self-closing item becomes 0, and non-numeric text throws
	 * NumberFormatException.
	 */
	public void fromXML(Buffer pxml, Hashtable classList)
	{		
        int arraysize = getArraySize(pxml);
        
		pxml.skipToEndOfTag();
        
        int s[] = new int[arraysize];
        
        for(int i=0;i<arraysize;i++)
        {
            pxml.readElementName();
            if(pxml.skipToEndOfTag())
            {
                // value is null
                s[i] = 0;
            }
            else
            {
                s[i] = Integer.parseInt(pxml.readContent());

                Buffer.QName temp = pxml.readElementName();
                if(temp.isEndTag)
                {
                    // ok, that's how it should be
                    pxml.skipToEndOfTag();
                }
                else
                {
                    throw new IllegalArgumentException("end tag required");
                }
            }
        }
		set_Value(s);
	}
}
