/*
 * Carries a byte array as a base64 SOAP element. toXML always writes the SOAP-ENC:base64 type
 * attribute, whatever withType says, and Base64-encodes the bytes. fromXML skips the rest of the
 * start tag and decodes the element content.
 */
package com.zenriro.logiweb.api_internal.main;

import org.apache.soap.encoding.soapenc.Base64;
import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Hashtable;

class ByteArrayProperty extends ArrayProperty {

	ByteArrayProperty (String name, byte[] value) {
		super (name, value, byte[].class);
	}

	public Class get_Type () {
		return byte[].class;
	}

	public void toXML (StringBuffer buffer, String prefix) {
		buffer.append ("<").append (get_Name ());
		buffer.append (" xsi:type=\"SOAP-ENC:base64\"");

		if (get_Value () == null) {
			buffer.append (" xsi:null=\"true\"/>");
		} else {
			buffer.append (">");
			buffer.append (Base64.encode ((byte[]) get_Value ()));
			buffer.append ("</").append (get_Name ()).append (">");
		}
	}

	public void fromXML (Buffer buffer, Hashtable classLookup) {
		// The reader must be moved past the start tag's remaining attributes before the content
		// can be read.
		buffer.skipToEndOfTag ();
		set_Value (Base64.decode (buffer.readContent ()));
	}

}
