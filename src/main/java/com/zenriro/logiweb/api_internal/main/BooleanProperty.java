/*
 * Writes a named Boolean property as a SOAP XML element and parses it back. The xsd:boolean type
 * attribute is added only when withType is set, and a null value becomes a self-closing element
 * marked xsi:null.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Hashtable;

class BooleanProperty extends Property {

	BooleanProperty (String name, Boolean value) {
		super (name, value);
	}

	public Class get_Type () {
		return Boolean.class;
	}

	public void toXML (StringBuffer buffer, String prefix) {
		buffer.append ("<").append (get_Name ());
		if (withType) buffer.append (" xsi:type=\"xsd:boolean\"");
		if (get_Value () == null) {
			buffer.append (" xsi:null=\"true\"/>");
		} else {
			buffer.append (">").append ((Boolean) get_Value ());
			buffer.append ("</").append (get_Name ()).append (">");
		}
	}

	public void fromXML (Buffer buffer, Hashtable classLookup) {
		String s = buffer.readContent ();
		// Any content other than "true" in any letter case, such as "1" or empty text, is read as
		// false.
		if (s.compareToIgnoreCase ("true") == 0) set_Value (new Boolean (true));
		else set_Value (new Boolean (false));
	}

}
