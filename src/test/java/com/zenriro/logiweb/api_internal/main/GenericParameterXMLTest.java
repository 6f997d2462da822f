/*
 * Round-trips a GenericParameter through toXML and fromXML. Five properties are written: a string,
 * a date, an int array, a string array, and a nested OrderIn with two addresses and a position.
 * They are read into a second parameter built by the same helper with null values, so names, slots
 * and types line up. The values contain <, &, quotes and non-ASCII letters, so escaping and
 * encoding must survive the trip.
 */
package com.zenriro.logiweb.api_internal.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zenriro.logiweb.api.locate.PositionIn;
import com.zenriro.logiweb.api.order.OrderAddressIn;
import com.zenriro.logiweb.api.order.OrderIn;
import com.zenriro.logiweb.api.soap.SOAPMappingRegistry;
import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Date;

import org.junit.jupiter.api.Test;

class GenericParameterXMLTest
{
    /**
     * Each setter takes a slot index, a property name and a value; the order slot also names
     * OrderIn as its class, and its value reads back as a nested GenericParameter.
     */
    private static GenericParameter parameters(String text, Date date, int[] ids, String[] names, OrderIn order)
    {
        GenericParameter p = new GenericParameter("insertOrder", 5);
        p.setStringProperty(0, "text", text);
        p.setDateProperty(1, "date", date);
        p.setIntegerArrayProperty(2, "ids", ids);
        p.setStringArrayProperty(3, "names", names);
        p.setGPProperty(4, "newOrder", order, OrderIn.class);
        return p;
    }

    @Test
    void writtenParametersReadBackWithTheirValues()
    {
        Date date = new Date(1500000000000L);
        OrderAddressIn first = new OrderAddressIn();
        first.setStreet("Main St <1> & \"2\"");
        first.setScheduledTimeBegin(date);
        PositionIn position = new PositionIn();
        position.setLatitude(48.5);
        position.setLongitude(11.25);
        first.setPosition(position);
        OrderAddressIn second = new OrderAddressIn();
        second.setCity("Köln");
        OrderIn order = new OrderIn();
        order.setExternalNumber("EXT-1 <&>");
        order.setAutoNavigationEnabled(true);
        order.setAddress(new OrderAddressIn[] { first, second });

        StringBuffer xml = new StringBuffer();
        // The written properties use "ns1" as the namespace prefix.
        parameters("a 'b' <c>", date, new int[] { 3, 1, 2 }, new String[] { "x&y", null }, order).toXML(xml, "ns1");

        GenericParameter read = parameters(null, null, null, null, null);
        // Whitespace around the XML is trimmed before parsing; the settings come from a new
        // SOAPMappingRegistry.
        read.fromXML(new Buffer(xml.toString().trim()), new SOAPMappingRegistry().getSettings());

        assertEquals("a 'b' <c>", read.getPropertyValue(0));
        assertEquals(date, read.getPropertyValue(1));
        assertArrayEquals(new int[] { 3, 1, 2 }, (int[]) read.getPropertyValue(2));
        // A null element of a string array reads back as null, not as an empty string.
        assertArrayEquals(new String[] { "x&y", null }, (String[]) read.getPropertyValue(3));
        GenericParameter readOrder = (GenericParameter) read.getPropertyValue(4);
        // Nested properties are looked up by capitalised names such as ExternalNumber, and
        // get_Value gives the parsed value.
        assertEquals("EXT-1 <&>", readOrder.getProperty("ExternalNumber").get_Value());
        assertEquals(Boolean.TRUE, readOrder.getProperty("AutoNavigationEnabled").get_Value());
        Object[] addresses = (Object[]) readOrder.getProperty("Address").get_Value();
        assertEquals(2, addresses.length);
        GenericParameter readFirst = (GenericParameter) addresses[0];
        assertEquals("Main St <1> & \"2\"", readFirst.getProperty("Street").get_Value());
        assertEquals(date, readFirst.getProperty("ScheduledTimeBegin").get_Value());
        GenericParameter readPosition = (GenericParameter) readFirst.getProperty("Position").get_Value();
        // Doubles read back boxed, so they are compared with Double.valueOf.
        assertEquals(Double.valueOf(48.5), readPosition.getProperty("Latitude").get_Value());
        assertEquals(Double.valueOf(11.25), readPosition.getProperty("Longitude").get_Value());
        assertEquals("Köln", ((GenericParameter) addresses[1]).getProperty("City").get_Value());
        // The second address has no position set, and it reads back as null.
        assertNull(((GenericParameter) addresses[1]).getProperty("Position").get_Value());
    }
}
