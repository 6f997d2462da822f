/*
 * Writes an array of GenericParameter objects as a SOAP-encoded array and reads one back. The
 * array type name is the component class's simple name under the caller's namespace prefix. Each
 * item is tagged with its own runtime class name, with a trailing Impl removed, so subclasses keep
 * their concrete type. On reading, each item is made by cloning a prototype registered in
 * classLookup under "instance_" plus the name, or else by the component class's no-argument
 * constructor. The item then fills itself through its own fromXML, and self-closed items become
 * null entries.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Hashtable;

class GPArrayProperty extends ArrayProperty {

	GPArrayProperty (String name, Object value, Class type) {
		super (name, value, type);
	}

	public void toXML (StringBuffer buffer, String prefix) {
		buffer.append ("<").append (get_Name ());
		String typ = get_Type ().getComponentType ().getName ();
		// Only the text after the last dot is kept; for example, a.b.PointImpl becomes PointImpl.
		// Unlike item types, this name keeps any Impl suffix.
		typ = typ.substring (typ.lastIndexOf ('.') + 1);
		buffer.append (" xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"").append (prefix).append (":").append (typ).append ("[");

		if (get_Value () == null) {
			buffer.append ("]\" xsi:null=\"true\"/>");
		} else {
			Object[] ps = (Object[])get_Value ();
			buffer.append (ps.length).append ("]\">");

			for (int i = 0; i < ps.length; i++) {
				// A null item falls back to the component type for its name.
				String itemType = ps[i] != null ? ps[i].getClass ().getName () : get_Type ().getComponentType ().getName ();
				itemType = itemType.substring (itemType.lastIndexOf ('.') + 1);
				// Removing Impl, so that PointImpl becomes Point, gives the type name used in the
				// XML.
				if (itemType.endsWith ("Impl")) itemType = itemType.substring (0, itemType.length () - 4);
				addItemHeader (buffer, prefix + ":" + itemType, ps[i] == null);

				if (ps[i] != null) {
					((GenericParameter) ps[i]).toXML (buffer, prefix);
					addItemFooter (buffer);
				}
			}

			buffer.append ("</").append (get_Name ()).append (">");
		}
	}

	public void fromXML (Buffer buffer, Hashtable classLookup) {
		String s = get_Type ().getComponentType ().getName ();
		s = s.substring (s.lastIndexOf ('.') + 1);
		if (s.endsWith ("Impl")) s = s.substring (0, s.length() - 4);
		// a registered prototype instance is cloned for each item when available
		GenericParameter gp = (GenericParameter) classLookup.get ("instance_" + s);

		int l = getArraySize (buffer);
		if (l < 0) throw new IllegalArgumentException ("invalid array size: " + l);
		buffer.skipToEndOfTag ();
		// items are collected as they are read, so storage follows the actual content
		ArrayList items = new ArrayList ();
		for (int i = 0; i < l; i++) {
			GenericParameter cls;
			try {
				// The instance is built before the item is inspected, so a failing constructor
				// stops reading even when the item is null.
				cls = gp != null ? (GenericParameter) gp.clone () : (GenericParameter) get_Type ().getComponentType ().newInstance ();
			} catch (Exception e) {
				throw new IllegalArgumentException ("can not instantiate class " + get_Type ());
			}

			buffer.skipWhiteSpace ();
			buffer.readElementName ();
			// A true result marks a self-closed item, which is stored as null.
			if (buffer.skipToEndOfTag ()) items.add (null);
			else {
				cls.fromXML (buffer, classLookup);

				buffer.skipWhiteSpace ();
				// Each filled item must be followed by its closing tag.
				if (!buffer.readElementName ().isEndTag) throw new IllegalArgumentException ("end required");
				buffer.skipToEndOfTag ();

				items.add (cls);
			}
		}
		// Creating an array of the component type lets toArray return a typed array, such as
		// Point[] rather than Object[].
		Object[] values = (Object[]) Array.newInstance (get_Type ().getComponentType (), items.size ());
		set_Value (items.toArray (values));
	}

}
