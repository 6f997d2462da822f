/*
 * Writes a single string property as an XML element with escaped text, and reads it back by
 * decoding the element's content.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Hashtable;

class StringProperty extends Property {
    StringProperty(String name, String value) {
        super(name, value);
    }
    public Class get_Type() {
        return String.class;
    }
    public void toXML(StringBuffer strBuf, String prefix) {
        strBuf.append("<").append(get_Name());
        if (withType)
            strBuf.append(" xsi:type=\"xsd:string\"");
        if (get_Value() == null) {
            strBuf.append(" xsi:null=\"true\"/>");
        }
        else {
            strBuf.append(">").append(Buffer.encodeXML((String)get_Value()));
            strBuf.append("</").append(get_Name()).append(">");
        }
    }
    public void fromXML(Buffer theBuf,Hashtable theHt) {
        // Expects the cursor just past the start tag. Content runs up to the next '<', where the
        // cursor is left.
        set_Value(Buffer.decodeXML(theBuf.readContent()));
    }
}
