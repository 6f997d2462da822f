/*
 * Writes a named Double property as an XML element, typed xsd:double only when withType is set,
 * and self-closing with xsi:null when the value is null. fromXML parses the element text with
 * Double.parseDouble.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Hashtable;

class DoubleProperty extends Property {
	DoubleProperty (String name, Double value) {
		super (name, value);
	}

	public Class get_Type () {
		return Double.class;
	}

	public void toXML (StringBuffer buffer, String prefix) {
		buffer.append ("<").append (get_Name ());
		if (withType) buffer.append (" xsi:type=\"xsd:double\"");
		if (get_Value () == null) buffer.append (" xsi:null=\"true\"/>");
		else {
			buffer.append (">").append ((Double) get_Value ());
			buffer.append ("</").append (get_Name ()).append (">");
		}
	}

	public void fromXML (Buffer buffer, Hashtable classLookup) {
		String s = buffer.readContent ();
		// Empty or non-numeric content throws NumberFormatException, so an empty element is not
		// read back as null here.
		set_Value (new Double (Double.parseDouble (s)));
	}

}
