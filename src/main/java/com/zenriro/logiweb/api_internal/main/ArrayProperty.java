/*
 * Provides the base for array-valued typed properties. It supplies helpers that write each SOAP
 * array item's opening and closing tags, and it reads the declared array size from the input
 * buffer.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

class ArrayProperty extends TypedProperty {

	ArrayProperty (String name, Object value, Class type) {
		super (name, value, type);
	}

	protected void addItemHeader (StringBuffer buffer, String type, boolean isNull) {
		buffer.append ("<item");
		if (type != null && type.length() > 0) buffer.append (" xsi:type=\"").append (type).append ("\"");
		// A null item is closed in its own start tag, so callers write neither a body nor a footer
		// for it.
		if (isNull) buffer.append (" xsi:null=\"true\"/>");
		else buffer.append (">");
	}

	protected void addItemFooter (StringBuffer buffer) {
		buffer.append ("</item>");
	}

	public int getArraySize (Buffer buffer) {
		return buffer.getArraySize ();
	}

}
