/*
 * Writes a double array as a SOAP-encoded array element and reads one back. toXML puts the element
 * count in the arrayType attribute; for example, three values give xsd:double[3]. It then writes
 * one item element per value, typed xsd:double only when withType is set. A null array writes an
 * empty count and xsi:null. fromXML reads the declared size from the start tag and walks that many
 * item elements, turning self-closed items into 0.0. It builds the final array from what it
 * collected.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.ArrayList;
import java.util.Hashtable;

class DoubleArrayProperty extends ArrayProperty {

	DoubleArrayProperty (String name, double[] value) {
		super (name, value, double[].class);
	}

	public Class get_Type () {
		return double[].class;
	}

	public void toXML (StringBuffer buffer, String prefix) {
		buffer.append ("<").append (get_Name ());
		buffer.append (" xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"").append ("xsd:" + "double").append ("[");

		if (get_Value () == null) {
			// The count bracket opened above is closed empty here, giving xsd:double[] together
			// with xsi:null.
			buffer.append ("]\" xsi:null=\"true\"/>");
		} else {
			double[] dbls = (double[]) get_Value ();
			buffer.append (dbls.length).append ("]\">");

			for (int i = 0; i < dbls.length; i++) {
				addItemHeader (buffer, (withType ? "xsd:double" : ""), false);
				buffer.append (dbls[i]);
				addItemFooter (buffer);
			}
			
			buffer.append ("</").append (get_Name ()).append (">");
		}
	}

	public void fromXML (Buffer buffer, Hashtable classLookup) {
		int size = getArraySize (buffer);
		// A negative declared size is rejected before any item is read; a size of zero yields an
		// empty array.
		if (size < 0) throw new IllegalArgumentException ("invalid array size: " + size);

		buffer.skipToEndOfTag ();
		// items are collected as they are read, so storage follows the actual content
		ArrayList items = new ArrayList ();
		for (int i = 0; i < size; i++) {
			buffer.readElementName ();
			// a self-closed item leaves the default value
			if (buffer.skipToEndOfTag ()) {
				items.add (new Double (0));
				continue;
			}

			items.add (new Double (Double.parseDouble (buffer.readContent ())));
			// Each item with content must be followed directly by its closing tag, or parsing
			// stops with an exception.
			if (!buffer.readElementName ().isEndTag) throw new IllegalArgumentException ("end tag required");
			buffer.skipToEndOfTag ();
		}
		// Unboxing into a primitive array sized to the collected count gives the value its
		// declared double[] type.
		double[] dbls = new double[items.size ()];
		for (int i = 0; i < dbls.length; i++) {
			dbls[i] = ((Double) items.get (i)).doubleValue ();
		}
		set_Value (dbls);
	}

}
