/*
 * Converts messages of this interface between XML and SOLO_Message objects and supplies the text
 * conversions their fields use. parse builds a DOM with external entities and external DTD loading
 * turned off, skips to the root element, and lets createSOLO_Message pick the message class from
 * that element's name. print goes the other way: it asks the message for its DOM and writes it as
 * UTF-8 XML. The date, time and position helpers convert field strings in both directions. All the
 * date helpers go through three formatters that are created once, may be set to GMT when the class
 * loads, and are shared by every call.
 */
package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.common.util.Settings;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * classes to format and parse messages of BNS interface
 */
public class MessageFormatter {
	
	/**
	 * Shared by every caller; the static block below may switch their calendars to GMT, so date
	 * strings are then read and written in that zone rather than in the JVM default zone.
	 */
	private static final DateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy");
    private static final DateFormat datetimeFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    private static final DateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
    
    static
    {

    	// The setting is read only once, at class load; when it is true each formatter gets its
    	// own GMT calendar, so a parsed "05.03.2021" means midnight GMT, not local midnight.
    	if(Settings.getBoolean("bns.timestamp.utc", true) == true)
    	{
    		dateFormatter.setCalendar(MessageFormatter.createGMTCalendar());
    		timeFormatter.setCalendar(MessageFormatter.createGMTCalendar());
    		datetimeFormatter.setCalendar(MessageFormatter.createGMTCalendar());
    	}
    	
        // Lenient parsing lets out-of-range fields roll over instead of failing, e.g. "32.01.2021"
        // is read as 1 February 2021.
        dateFormatter.setLenient(true);
        timeFormatter.setLenient(true);
        datetimeFormatter.setLenient(true);
    }
    
	/**
	 * Create Global GMT calendar
	 * @return a new Gregorian calendar in the GMT time zone
	 */
	public static Calendar createGMTCalendar()
	{
		// A new calendar on each call, so the three formatters never share one calendar instance.
		return new GregorianCalendar(TimeZone.getTimeZone("GMT"));
	}

    /**
     * print the message to the output stream as xml
     * @return true if transformation to xml succeeded
     * @param out output
     * @param message message to export
     */
    public static boolean print(PrintWriter out, SOLO_Message message) throws IOException {
        // Stays false when the message yields no document; then nothing is written to out and the
        // caller gets false rather than an exception.
        boolean retBool = false;

        try {
            Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Transformer t = TransformerFactory.newInstance().newTransformer();
            // The message must also implement iMessageXMLOut; otherwise the cast fails and the
            // ClassCastException leaves as the IOException below.
            com.zenriro.logiweb.tools.converter.solo.iMessageXMLOut m
                = (com.zenriro.logiweb.tools.converter.solo.iMessageXMLOut) message;
            d = m.getMessageAsXML(d);
            // A message may hand back null instead of a document (SOLO_Address and SOLO_Contact
            // always do), and that is reported as false.
            retBool = d != null;
            if (retBool) {
                t.setOutputProperty(OutputKeys.METHOD, "xml");
                t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                DOMSource dS = new DOMSource(d);
                d.setXmlStandalone(true);
                t.transform(dS, new StreamResult(out));

            }
        } catch (Exception e) {
            // Every failure here, whether parser setup, the cast or the transform, reaches the
            // caller as a single IOException with the cause attached.
            throw new IOException("failed to print message as xml", e);
        }
        return retBool;
    }

    /**
     * parse a reader stream for an xml message
     * @return the message parsed or <code>null</code> if unsupported message type
     * @param in reader to parse
     * @throws java.io.IOException problems on accessing stream
     * @throws javax.xml.parsers.ParserConfigurationException xml parser
     * @throws java.text.ParseException parsing of message errors
     * @throws org.xml.sax.SAXException xml
     * @throws org.w3c.dom.DOMException xml
     */
    public static SOLO_Message parse(Reader in) throws ParserConfigurationException, ParseException, SAXException, IOException, DOMException {
    	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    	// do not resolve external entities or DTDs
    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    	factory.setExpandEntityReferences(false);
    	DocumentBuilder parser = factory.newDocumentBuilder();
        Document document = parser.parse(new InputSource(in));
        // The document's first child can be a comment, processing instruction or doctype, so
        // siblings are skipped until the root element is reached.
        Node node = document.getFirstChild();
        while (node.getNodeType() != Node.ELEMENT_NODE)
            node = node.getNextSibling();
        return createSOLO_Message(node);
    }

    /**
     * create a solomessage from the root node of a dom xml document
     * @param   node root node of parsed solo message xml document
     * @return parsed soloplan message
     */
    protected static SOLO_Message createSOLO_Message(Node node) throws ParseException {
        // Any node that is not an element gives null, and so does any element whose name is not
        // one of the four below; parse hands that null back as an unsupported message type.
        if (node.getNodeType() != Node.ELEMENT_NODE)
            return null;
        // The match is on the exact, case-sensitive element name, e.g. a root <TA> becomes
        // SOLO_Order but <ta> gives null.
        String msgType = node.getNodeName();
        if ("TEXTNACHRICHT".equals(msgType))
            return new SOLO_FreetextMessage(node);
        else if ("POSANFRAGE".equals(msgType))
            return new SOLO_PositionQuery(node);
        else if ("CarloTourOut".equals(msgType))
            return new SOLO_Tours(node);
        else if ("TA".equals(msgType))
            return new SOLO_Order(node);
        else
            return null;
    }

    /**
     * Format string to be used in xml, i.e. to escape invalid characters
     * @return formatted string
     * @param s string to format
     */
    public static String format(String s) {
        StringBuffer sb = new StringBuffer();
        // A null input has length 0, so the loop never runs and the result is an empty string.
        int len = s != null ? s.length() : 0;
        for (int i=0; i<len; i++) {
            char ch = s.charAt(i);
            // Markup characters become decimal character references, so "a<b" becomes "a&#60;b".
            switch(ch) {
                case '<':
                    sb.append("&#60;");
                    break;
                case '>':
                    sb.append("&#62;");
                    break;
                case '"':
                    sb.append("&#34;");
                    break;
                case '&':
                    sb.append("&#38;");
                    break;
                default:
                    // Characters below 160 other than the four above, apostrophes and control
                    // characters included, pass through unchanged; from 160 up each char is
                    // written as its code, e.g. é (233) becomes "&#233;".
                    if (ch < 160) {
                        sb.append( ch );
                    } else {
                        sb.append("&#").append((int) ch).append(';');
                    }
            }
        }
        return sb.toString();
    }

    public static Date parseDate(String s) throws ParseException {
        // Null or empty input yields the current moment instead of an error; otherwise the text
        // must match dd.MM.yyyy, read leniently.
        if (s != null && s.length() != 0)
            return dateFormatter.parse(s);
        else
            return new Date();
    }

    public static Date parseTime(String s) throws ParseException {
        // Follows the same empty-input rule as parseDate; because the pattern has no date fields,
        // a parsed time falls on 1 January 1970 in the formatter's zone.
        if (s != null && s.length() != 0)
            return timeFormatter.parse(s);
        else
            return new Date();
    }

    public static Date parseDateTime(String s) throws ParseException {
        // A value without a time part, such as "05.03.2021", fails the full pattern and is retried
        // as a plain date, giving midnight of that day.
        if (s != null && s.length() != 0)
            try { return datetimeFormatter.parse(s); }
            catch (ParseException e) { return parseDate(s); }
        else
            return new Date();
    }

    public static String formatDateTime(Date d) {
        String s = datetimeFormatter.format(d);
        if (s.endsWith(" 00:00"))
            s = s.substring(0, s.length()-6);
        return s;
    }

    public static String formatDate(Date d) {
    	String retString = dateFormatter.format(d);
        // The dotted pattern is formatted first and every dot is then swapped for a slash, so 5
        // March 2021 is written "05/03/2021".
        return retString.replace(".", "/");
    }

    public static String formatTime(Date d) {
        return timeFormatter.format(d);
    }

    protected static int parseInt(String s) throws ParseException {
        // A null or non-numeric string throws NumberFormatException here, which is turned into a
        // ParseException at offset 0 so callers handle a single exception type.
        try { return Integer.parseInt(s); }
        catch (NumberFormatException e) { throw new ParseException("invalid number: " + s, 0); }
    }

    protected static Integer parseInteger(String s) throws ParseException {
        // Unlike parseInt, a missing value is allowed and gives null; only non-empty text that is
        // not a number fails.
        if (s == null || s.length() == 0)
            return null;
        try { return new Integer(s); }
        catch (NumberFormatException e) { throw new ParseException("invalid number: " + s, 0); }
    }

    public static double parsePosition(String s) throws ParseException {
        // Two forms are accepted: degrees, minutes and seconds followed by a direction letter, or
        // a whole number in hundred-thousandths of a degree.
        if (s == null || s.length() == 0)
            throw new ParseException("missing position value", 0);

        int posDeg = s.indexOf('\u00b0');
        // The degree sign must come after at least one character; a sign at index 0 is not > 0, so
        // such text falls to the plain-number branch and fails there.
        if (posDeg > 0) {
            int posMin = s.indexOf('\'', posDeg+1);
            int posSec = s.indexOf("''", posDeg+1);
            // posMin finds the first single quote after the degree sign, so when minutes are
            // missing, as in "48° 30'' N", that quote is the first half of the seconds mark and
            // posMin equals posSec.
            if (posMin<0 || posMin == posSec)
                throw new ParseException("missing minutes, expected format: DD\u00b0 MM' SS'' D", 0);
            if (posSec<0)
                throw new ParseException("missing seconds, expected format: DD\u00b0 MM' SS'' D", 0);

            // The four parts are the text before the degree sign, between it and the minute mark,
            // between the minute and second marks, and after the second mark; "48° 8' 30'' n"
            // gives 48, 8, 30 and N.
            String degStr = s.substring(0, posDeg).trim();
            String minStr = s.substring(posDeg+1, posMin).trim();
            String secStr = s.substring(posMin+1, posSec).trim();
            String dirStr = s.substring(posSec+2).trim().toUpperCase();

            int deg = 0;
            int min = 0;
            int sec = 0;

            try {
                deg = Integer.parseInt(degStr);
            } catch (NumberFormatException e) {
                throw new ParseException("invalid degrees value " + degStr, 0);
            }
            try {
                min = Integer.parseInt(minStr);
            } catch (NumberFormatException e) {
                throw new ParseException("invalid minutes value " + minStr, posDeg+1);
            }
            try {
                sec = Integer.parseInt(secStr);
            } catch (NumberFormatException e) {
                throw new ParseException("invalid seconds value " + secStr, posMin+1);
            }
            if (dirStr.length() != 1)
                throw new ParseException("invalid seconds value " + secStr, posSec+2);
            char dir = dirStr.charAt(0);

            // Example: 48, 8 and 30 give 48 + 0.1333 + 0.00833 = 48.1417 degrees.
            double position = deg + min/60. + sec/3600.;
            // Only S and W make the value negative; any other single character, N and E included,
            // leaves it positive.
            if (dir == 'S' || dir == 'W')
                position = -position;
            return position;
        } else {
            try {
                // The plain form counts hundred-thousandths of a degree, e.g. "4814166" gives
                // 48.14166 and "-1234500" gives -12.345.
                long number = Long.parseLong(s);
                return number/100000.0;
            } catch (NumberFormatException e) {
                throw new ParseException("invalid number " + s + ": " + e, 0);
            }
        }
    }

    public static String formatPosition(double d) {
        // Reverses the plain branch of parsePosition by scaling by 100000 and rounding to the
        // nearest whole number, so 48.141666 becomes "4814167".
        return Long.toString(Math.round(d * 100000.0));
    }

    /**
     * xml attribute names
     */
    private interface XmlNames {
        String MESSAGETYP = "MessageType";
        String MESSAGEID = "MessageID";
        String SENDAT = "SendAt";
        String SENDER = "Sender";
        String VERSION = "Version";
        String NEWSTATUS = "NewStatus";
    }
}
