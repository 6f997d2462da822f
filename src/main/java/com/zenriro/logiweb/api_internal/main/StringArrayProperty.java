/*
 * Serializes a String array property as a SOAP-encoded array element and reads one back from a
 * Buffer, item by item.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Hashtable;

class StringArrayProperty extends ArrayProperty
{
    StringArrayProperty(String name, String[] value)
    {
        super(name, value, String[].class);
    }
    public Class get_Type()
    {
        return String[].class;
    }
    public void toXML(StringBuffer strBuf, String prefix)
    {
        strBuf.append("<").append(get_Name());
        // The declared length goes inside the brackets, for example arrayType="xsd:string[3]" for
        // three items. A null array leaves the brackets empty and closes the element at once.
        strBuf.append(" xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"").append("xsd:string").append("[");
        if (get_Value() == null)
        {
            strBuf.append("]\" xsi:null=\"true\"/>");
        }
        else
        {
            String[] anAry = (String[])(String[])get_Value();
            strBuf.append(anAry.length).append("]\">");
            for (int i = 0; i < anAry.length; ++i)
            {

		// The item type is written only when withType is set. Null items are flagged to
		// addItemHeader and get no content or footer.
		addItemHeader(strBuf, withType ? "xsd:string" : "", anAry[i] == null);
                if (anAry[i] != null)
                {
                    strBuf.append(Buffer.encodeXML(anAry[i]));
		    addItemFooter(strBuf);
                }
            }
            strBuf.append("</").append(get_Name()).append(">");
        }
    }
    public void fromXML(Buffer theBuf, Hashtable theHt)
    {
        // The count from getArraySize fixes how many item elements the loop reads.
        int anArraySize = getArraySize(theBuf);
        //skip to end of tag
        theBuf.skipToEndOfTag();
        String[] anAry = new String[anArraySize];
        for (int i = 0; i < anArraySize; ++i)
        {
            theBuf.skipWhiteSpace();
            Buffer.QName aQName = theBuf.readElementName();
            // A self-closing item gives null, while an open and close pair with nothing between
            // gives the empty string, so the two stay distinct.
            if (theBuf.skipToEndOfTag())    //empty tag
            {
                anAry[i] = null;
            }
            else
            {
                anAry[i] = Buffer.decodeXML(theBuf.readContent());
                aQName = theBuf.readElementName();
                if (!aQName.isEndTag)
                {
                    throw new IllegalArgumentException("end tag required");
                }
                // The array's own closing tag is left for the caller to consume.
                theBuf.skipToEndOfTag();
            }
        }
        set_Value(anAry);
    }
}
