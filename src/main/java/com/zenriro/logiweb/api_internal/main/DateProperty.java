/*
 * Writes a named Date property as a UTC timestamp in the form yyyy-MM-ddTHH:mm:ssZ and parses that
 * form back. One SimpleDateFormat is shared by all instances. Because that class is not
 * thread-safe, each format and parse holds its lock. Empty content reads as null, and text that
 * does not parse raises a RuntimeException that includes the text.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;

class DateProperty extends Property {

	static SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss'Z'");
	static {
		// Fixing the zone to GMT makes the literal Z suffix correct for both output and input.
		sdf.setTimeZone (TimeZone.getTimeZone ("GMT"));
	}

	DateProperty (String name, Date value) {
		super (name, value);
	}

	public Class get_Type () {
		return Date.class;
	}

	public void toXML (StringBuffer buffer, String prefix) {
		buffer.append ("<").append (get_Name ());
		if (withType) buffer.append (" xsi:type=\"xsd:timeInstant\"");
		if (get_Value () == null) {
			buffer.append (" xsi:null=\"true\"/>");
		} else {
			synchronized (sdf) {
				buffer.append (">").append (sdf.format ((Date) get_Value ()));
			}
			buffer.append ("</").append (get_Name ()).append (">");
		}
	}

	public void fromXML (Buffer buffer, Hashtable classLookup) {
		String s = buffer.readContent ();
		try {
			if (s.length () == 0) set_Value (null);
			else synchronized (sdf) {
				set_Value (sdf.parse (s));
			}
		} catch (ParseException pe) {
			throw new RuntimeException ("error parsing date: " + s);
		}
	}

}
