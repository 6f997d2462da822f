package com.zenriro.logiweb.tools.converter.generic;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Formats and parses the messages of the generic xml interface.
 * Simple values are attributes of the root element, texts are child elements.
 * Date-times use the extended ISO 8601 format, e.g. 2024-01-15T08:30:00+01:00.
 */
public class MessageFormatter
{
	// exported attributes: attribute name and bean property of the generic message
	private static final String[][] ATTRIBUTES = {
		{"messageType", "MessageType"}, {"messageID", "MessageID"}, {"orderID", "OrderID"},
		{"externalNumber", "ExternalNumber"}, {"newStatus", "NewStatus"}, {"stateId", "StateId"},
		{"latitude", "GeoLat"}, {"longitude", "GeoLon"}, {"countryOfPosition", "CountryOfPosition"},
		{"positionDescription", "PositionDescription"}, {"vehicleStatus", "VehicleStatus"},
		{"mileageKM", "MileageKM"}, {"speed", "Speed"}, {"totalFuel", "TotalFuel"}, {"heading", "Heading"},
		{"inbound", "Inbound"}};
	// exported child elements: element name and bean property
	private static final String[][] ELEMENTS = {{"text", "Text"}, {"remark", "Remark"}, {"detail", "Detail"}};

	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

	/**
	 * Prints the message to the output as xml document.
	 * @param out output
	 * @param message message to export
	 * @return true if the message was written
	 */
	public static boolean print(PrintWriter out, GenericMessage message) throws IOException
	{
		if (message == null)
		{
			return false;
		}
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement(getRootTag(message));
			doc.appendChild(root);
			setAttribute(root, "version", message.getVersion());
			setAttribute(root, "sendAt", message.getSendAt() == null ? null : formatExtendedDateTime(message.getSendAt()));
			setAttribute(root, "sender", message.getSender());
			setAttribute(root, "receiver", message.getReceiver());
			for (int i = 0; i < ATTRIBUTES.length; i++)
			{
				setAttribute(root, ATTRIBUTES[i][0], getProperty(message, ATTRIBUTES[i][1]));
			}
			if (!root.hasAttribute("messageType"))
			{
				root.setAttribute("messageType", message.getMsgTypeText());
			}
			for (int i = 0; i < ELEMENTS.length; i++)
			{
				Object value = getProperty(message, ELEMENTS[i][1]);
				if (value != null)
				{
					Element child = doc.createElement(ELEMENTS[i][0]);
					child.setTextContent(value.toString());
					root.appendChild(child);
				}
			}

			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.METHOD, "xml");
			// the converter writes with the platform encoding
			t.setOutputProperty(OutputKeys.ENCODING, Charset.defaultCharset().name());
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			doc.setXmlStandalone(true);
			t.transform(new DOMSource(doc), new StreamResult(out));
			return true;
		}
		catch (ParserConfigurationException e)
		{
			throw new IOException("cannot create xml document: " + e.getMessage(), e);
		}
		catch (TransformerException e)
		{
			throw new IOException("cannot write xml document: " + e.getMessage(), e);
		}
	}

	private static String getRootTag(GenericMessage message)
	{
		return message instanceof GenericOrderStatus ? GenericUtilities.ORDER_STATUS_TAG
						: message instanceof GenericPositionMessage ? GenericUtilities.POSITION_MESSAGE_TAG
						: message instanceof GenericStatusMessage ? GenericUtilities.STATUS_TAG
						: message instanceof GenericVehicleDataMessage ? GenericUtilities.VEHICLE_DATA_TAG
						: GenericUtilities.FREETEXT_MESSAGE_TAG;
	}

	/**
	 * Reads the property by its getter (get or is), null if the message has no such property.
	 */
	private static Object getProperty(GenericMessage message, String property)
	{
		Method getter = null;
		try
		{
			getter = message.getClass().getMethod("get" + property);
		}
		catch (NoSuchMethodException e)
		{
			try
			{
				getter = message.getClass().getMethod("is" + property);
			}
			catch (NoSuchMethodException e2)
			{
				return null;
			}
		}
		try
		{
			return getter.invoke(message);
		}
		catch (Exception e)
		{
			throw new IllegalStateException("cannot read " + property + " of " + message.getClass().getName(), e);
		}
	}

	/**
	 * Sets the attribute unless the value is null or a number 0 (not given).
	 */
	private static void setAttribute(Element element, String name, Object value)
	{
		if (value == null || (value instanceof Number && ((Number)value).doubleValue() == 0.0))
		{
			return;
		}
		element.setAttribute(name, value.toString());
	}

	/**
	 * Parses a generic xml message.
	 * @param in reader to parse
	 * @return the message parsed or <code>null</code> if unsupported message type
	 */
	public static GenericMessage parse(Reader in)
					throws ParserConfigurationException, SAXException, IOException, ParseException, DOMException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document document = factory.newDocumentBuilder().parse(new InputSource(in));
		Node node = document.getDocumentElement();
		String msgType = node.getNodeName();
		if (GenericUtilities.FREETEXT_IMPORT_MESSAGE_TAG.equals(msgType))
		{
			return new GenericFreetextMessage(node);
		}
		if (GenericUtilities.POSITION_REQUEST_TAG.equals(msgType))
		{
			return new GenericPositionRequest(node);
		}
		if (GenericUtilities.ORDER_TAG.equals(msgType))
		{
			return new GenericOrder(node);
		}
		if (GenericUtilities.CONFIGURATION_TAG.equals(msgType))
		{
			return new GenericConfigurationMessage(node);
		}
		return null;
	}

	/**
	 * Parses a date-time in extended ISO 8601 format (xml schema dateTime); without zone it is local time.
	 */
	public static Date parseExtendedDateTime(String s) throws ParseException
	{
		try
		{
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(s.trim()).toGregorianCalendar().getTime();
		}
		catch (IllegalArgumentException e)
		{
			throw new ParseException("invalid date-time " + s + ", expected format: yyyy-MM-ddTHH:mm:ss", 0);
		}
		catch (DatatypeConfigurationException e)
		{
			throw new ParseException("cannot parse date-time " + s + ": " + e, 0);
		}
	}

	public static String formatExtendedDateTime(Date d)
	{
		DateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT);
		return format.format(d);
	}

	/**
	 * Parses a position in decimal degrees or in the format DD&deg; MM' SS'' D (D one of N, S, E, W).
	 */
	public static double parsePosition(String s) throws ParseException
	{
		if (s == null || s.trim().length() == 0)
		{
			throw new ParseException("missing position value", 0);
		}
		int posDeg = s.indexOf('\u00b0');
		int posMin = s.indexOf('\'', posDeg + 1);
		int posSec = s.indexOf("''", posDeg + 1);
		try
		{
			if (posDeg < 0)
			{
				return Double.parseDouble(s.trim());
			}
			if (posMin < 0 || posSec < 0 || posMin == posSec)
			{
				throw new ParseException("invalid position " + s + ", expected format: DD\u00b0 MM' SS'' D", posDeg + 1);
			}
			double position = Integer.parseInt(s.substring(0, posDeg).trim())
							+ Integer.parseInt(s.substring(posDeg + 1, posMin).trim()) / 60.
							+ Double.parseDouble(s.substring(posMin + 1, posSec).trim()) / 3600.;
			String dir = s.substring(posSec + 2).trim().toUpperCase();
			if (dir.length() != 1 || "NSEW".indexOf(dir.charAt(0)) < 0)
			{
				throw new ParseException("invalid direction " + dir + ", expected N, S, E or W", posSec + 2);
			}
			return dir.equals("S") || dir.equals("W") ? -position : position;
		}
		catch (NumberFormatException e)
		{
			throw new ParseException("invalid position " + s + ": " + e.getMessage(), 0);
		}
	}
}
