/*
 * Turns an LISMessage into one pipe-separated line and parses such a line back. A line starts with
 * five fixed fields: a three-digit message type, a date stamp, a time stamp, the vehicle ID and
 * the technical reference. These are followed by name=value fields, each encoded by its
 * parameter's type code. The shared static formatters are set up once in the static initializer.
 * The date and time formatters switch to GMT when "lis.timestamp.utc" is true, which is the
 * default, and decimals use German symbols. Parsing accepts the other date and time stamp width
 * and numbers with a trailing minus.
 */
package com.zenriro.logiweb.tools.converter.lis;

import com.zenriro.common.util.Settings;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class MessageFormatter {
  public static final char SEPARATOR = '|';
  /**
   * A separator found inside a value is replaced by this character so that it cannot split the
   * field.
   */
  protected static final char ALT_SEPARATOR = ';';
  public static final String NEW_LINE = "\r\n";
  public static final char TYPE_VALUE_DELIMETER = '=';

  /**
   * This pads the message type to three digits, so 7 becomes "007".
   */
  private static final DecimalFormat msgTypeFormatter = new DecimalFormat("000");
  /**
   * Combined with the German symbols set below, 1.5 is written as "1,5000".
   */
  private static final DecimalFormat decimalFormatter = new DecimalFormat("0.0000");
  private static final DateFormat yyyymmddFormatter = new SimpleDateFormat("yyyyMMdd");
  private static final DateFormat yymmddFormatter   = new SimpleDateFormat("yyMMdd");
  private static final DateFormat hhmmssFormatter   = new SimpleDateFormat("HHmmss");
  private static final DateFormat hhmmFormatter     = new SimpleDateFormat("HHmm");
  private static final DateFormat dateFormatter     = new SimpleDateFormat("dd.MM.yyyy");
  private static final DateFormat timeFormatter     = new SimpleDateFormat("HH:mm");
  private static final DateFormat datetimeFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
  /**
   * Once the static block has run, this refers to the yyyyMMdd formatter, and the next field to
   * the HHmm formatter. Parsing falls back to the other width when these fail.
   */
  private static DateFormat datestampFormatter;
  private static DateFormat timestampFormatter;

  static {
    decimalFormatter.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.GERMANY));
    if (Settings.getBoolean("lis.timestamp.utc", true)) {
      yyyymmddFormatter.setCalendar(createGMTCalendar());
      yymmddFormatter.setCalendar(createGMTCalendar());
      hhmmssFormatter.setCalendar(createGMTCalendar());
      hhmmFormatter.setCalendar(createGMTCalendar());
      dateFormatter.setCalendar(createGMTCalendar());
      timeFormatter.setCalendar(createGMTCalendar());
      datetimeFormatter.setCalendar(createGMTCalendar());
    }
    // Lenient parsing lets out-of-range fields roll over; for example, a day of 32 moves into the
    // next month.
    dateFormatter.setLenient(true);
    timeFormatter.setLenient(true);
    datetimeFormatter.setLenient(true);
    datestampFormatter = yyyymmddFormatter;
    timestampFormatter = hhmmFormatter;
  }

  public static Calendar createGMTCalendar() {
    // Each call returns a new calendar, so no two formatters share one Calendar instance.
    return new GregorianCalendar(TimeZone.getTimeZone("GMT"));
  }

  protected static final String format(Object value) {
    if (value == null)
      return new Character(SEPARATOR).toString();
    String data = value.toString();
    if (data.indexOf(SEPARATOR) >= 0)
      data = data.replace(SEPARATOR, ALT_SEPARATOR);
    return data + SEPARATOR;
  }

  public static String format(LISMessage message) {
    if (message == null)
      return NEW_LINE;
    StringBuffer sb = new StringBuffer();
    int msgType = message.getMessageType();
    // Only non-negative types are padded: 12 gives "012", while -1 stays "-1".
    sb.append(format(msgType >= 0 ? msgTypeFormatter.format(msgType) : Integer.toString(msgType)));
    Date date = message.getTimestamp();
    if (date == null)
      date = new Date();
    sb.append(format(datestampFormatter.format(date)));
    sb.append(format(timestampFormatter.format(date)));
    sb.append(format(message.getVehicleID()));
    sb.append(format(Integer.toString(message.getTechnicalReference())));
    Iterator i = message.getOptionalValueEntries();
    while (i.hasNext()) {
      Map.Entry entry = (Map.Entry)i.next();
      MessageParameters.ParameterType type = (MessageParameters.ParameterType)entry.getKey();
      String value = formatValue(entry.getValue(), type);
      sb.append(type.getName()).append(TYPE_VALUE_DELIMETER).append(format(value));
    }
    sb.append(NEW_LINE);
    return sb.toString();
  }

  /**
   * Each case casts to the class its type code implies, so a stored value of another class throws
   * ClassCastException.
   */
  public static String formatValue(Object value, MessageParameters.ParameterType type) {
    if (value == null)
      return null;
    String s = null;
    // type codes: 0 string, 1 integer, 2 decimal, 3 boolean, 4 date, 5 time, 6 date/time, 7 position, 8 coordinate
    switch (type.getType()) {
      case 0:
        s = (String)value;
        break;
      case 1:
        s = ((Integer)value).toString();
        break;
      case 2:
        s = decimalFormatter.format((Double)value);
        break;
      case 3:
        // True is written as "J" and false as "N". When parsing, anything other than "J" reads as
        // false.
        s = ((Boolean)value).booleanValue() ? "J" : "N";
        break;
      case 4:
        s = dateFormatter.format((Date)value);
        break;
      case 5:
        s = timeFormatter.format((Date)value);
        break;
      case 6:
        s = datetimeFormatter.format((Date)value);
        break;
      case 7:
        s = ((Position)value).toString();
        break;
      case 8:
        s = ((Coordinate)value).toString();
        break;
      default:
        s = value.toString();
    }
    // When "lis.format.length.check" is true, which is the default, values are cut to the type's
    // maximum length; with a maximum of 5, "ABCDEFG" becomes "ABCDE".
    if (Settings.getBoolean("lis.format.length.check", true) &&
        s.length() > type.getMaxLength())
      s = s.substring(0, type.getMaxLength());
    return s;
  }

  public static LISMessage parse(String s) throws ParseException {
    if (s == null || s.length() == 0)
      return null;

    LISMessage message = new LISMessage();
    // Separators are returned as tokens so that nextField can tell an empty field between two
    // separators from a field with content.
    StringTokenizer parser = new StringTokenizer(s, new Character(SEPARATOR).toString(), true);
    // Counts the position of the field being read, for error messages; the message type is element
    // 0.
    int count = -1;
    String value = null;
    try {
      count++;
      value = nextField(parser);
      // The message type is required. An empty field becomes a ParseException here, and
      // non-numeric text becomes one through the NumberFormatException handler.
      Integer msgType = parseInt(value);
      if (msgType == null)
        throw new ParseException("missing message type (element #" + count + "): " + s, 0);
      message.setMessageType(msgType);

      count++;
      value = nextField(parser);
      // An empty date or time field falls back to the current moment before the two are joined.
      Date date = parseDateStamp(value);
      count++;
      value = nextField(parser);
      Date time = parseTimeStamp(value);
      message.setTimestamp(joinDateTime(date, time));

      count++;
      value = nextField(parser);
      message.setVehicleID(value);
      count++;
      value = nextField(parser);
      Integer techRef = parseInt(value);
      // An empty reference field leaves the default of 0.
      if (techRef != null)
        message.setTechnicalReference(techRef);

      while (parser.hasMoreTokens()) {
        count++;
        value = nextField(parser);
        // Empty optional fields, such as one between "||", are skipped.
        if (value.length() == 0)
          continue;
        // The split is at the first '=', so a value may itself contain '='.
        int pos = value.indexOf(TYPE_VALUE_DELIMETER);
        if (pos < 0)
          throw new ParseException("missing type value delimeter '" + TYPE_VALUE_DELIMETER + "' at element #" + count + ": " + value + " (" + s + ")", 0);

        String typeName = value.substring(0, pos);
        String strValue = value.substring(pos + 1);
        MessageParameters.ParameterType paramType = MessageParameters.getParameterType(typeName);
        if (paramType == null)
          throw new ParseException("unknown type \"" + typeName + "\" at element #" + count + ": " + value + " (" + s + ")", 0);

        Object paramValue = null;
        switch (paramType.getType()) {
          case 0:
            paramValue = strValue;
            break;
          case 1:
            paramValue = parseInt(strValue);
            break;
          case 2:
            paramValue = parseDouble(strValue);
            break;
          case 3:
            paramValue = "J".equals(strValue) ? Boolean.TRUE : Boolean.FALSE;
            break;
          case 4:
            paramValue = parseDate(strValue);
            break;
          case 5:
            paramValue = parseTime(strValue);
            break;
          case 6:
            paramValue = parseDateTime(strValue);
            break;
          case 7:
            paramValue = Position.parse(strValue);
            break;
          case 8:
            paramValue = Coordinate.parse(strValue);
            break;
          default:
            paramValue = strValue;
        }
        message.setOptionalValue(paramType, paramValue);
      }
    } catch (NoSuchElementException ne) {
      ParseException pe = new ParseException("missing message element #" + count + ": " + s, 0);
      throw pe;
    } catch (NumberFormatException ne) {
      ParseException pe = new ParseException("invalid number element #" + count + ": " + value + " (" + s + ")", 0);
      throw pe;
    }
    return message;
  }

  private static String nextField(StringTokenizer parser) {
    // Each token is either a separator, meaning an empty field, or content whose following
    // separator is consumed here. "A||B" therefore reads as "A", "", "B".
    String token = parser.nextToken();
    if (token.equals(new Character(SEPARATOR).toString()))
      return "";
    if (parser.hasMoreTokens())
      parser.nextToken();
    return token;
  }

  public static Iterator parseLabelValuePairs(String s) {
    ArrayList list = new ArrayList();
    if (s != null) {
      // Separators are not returned as tokens here, so empty fields vanish. A token without '='
      // gets a null label.
      StringTokenizer parser = new StringTokenizer(s, new Character(SEPARATOR).toString());
      while (parser.hasMoreTokens()) {
        String value = parser.nextToken();
        LabelValuePair pair = new LabelValuePair();
        int pos = value.indexOf('=');
        if (pos < 0)
          pair.value = value;
        else {
          pair.label = value.substring(0, pos);
          pair.value = value.substring(pos + 1);
        }
        list.add(pair);
      }
    }
    return list.iterator();
  }

  // numbers may carry their minus sign at the end, e.g. "12-"
  protected static Integer parseInt(String s) throws NumberFormatException {
    // Empty input gives null, so an empty numeric field stores no value.
    if (s == null || s.length() == 0) return null;
    boolean trailingSign = s.endsWith("-");
    if (trailingSign) s = s.substring(0, s.length() - 1);
    // A lone "-" leaves an empty string, which makes this constructor throw NumberFormatException.
    Integer result = new Integer(s);
    // The parsed value is negated only when a trailing minus was stripped.
    if (trailingSign) result = new Integer( -result.intValue());
    return result;
  }

  protected static Double parseDouble(String s) throws NumberFormatException {
    // Empty input gives null, as in parseInt.
    if (s == null || s.length() == 0) return null;
    boolean trailingSign = s.endsWith("-");
    if (trailingSign) s = s.substring(0, s.length() - 1);
    Double result = new Double(s);
    // The parsed value is negated only when a trailing minus was stripped.
    if (trailingSign) result = new Double( -result.doubleValue());
    return result;
  }

  protected static Date parseDateStamp(String s) throws ParseException {
    if (s == null || s.length() == 0) return new Date();
    try {
      return datestampFormatter.parse(s);
    } catch (ParseException pe) {
      // The fallback is the other stamp width. If that also fails, its ParseException goes to the
      // caller.
      DateFormat altFormatter
          = datestampFormatter == yyyymmddFormatter ? yymmddFormatter :
            yyyymmddFormatter;
      return altFormatter.parse(s);
    }
  }

  protected static Date parseDate(String s) throws ParseException {
    if (s == null || s.length() == 0) return new Date();
    try {
      return dateFormatter.parse(s);
    } catch (ParseException pe) {
      // A dd.MM.yyyy value that fails is retried as a compact date stamp.
      return parseDateStamp(s);
    }
  }

  protected static Date parseTimeStamp(String s) throws ParseException {
    if (s == null || s.length() == 0) return new Date();
    try {
      return timestampFormatter.parse(s);
    } catch (ParseException pe) {
      // The fallback is the other stamp width. If that also fails, its ParseException goes to the
      // caller.
      DateFormat altFormatter
          = timestampFormatter == hhmmssFormatter ? hhmmFormatter :
            hhmmssFormatter;
      return altFormatter.parse(s);
    }
  }

  protected static Date parseTime(String s) throws ParseException {
    if (s == null || s.length() == 0) return new Date();
    try {
      return timeFormatter.parse(s);
    } catch (ParseException pe) {
      // An HH:mm value that fails is retried as a compact time stamp.
      return parseTimeStamp(s);
    }
  }

  protected static Date parseDateTime(String s) throws ParseException {
    if (s == null || s.length() == 0) return new Date();
    // No fallback format is tried here.
    return datetimeFormatter.parse(s);
  }

  protected static Date joinDateTime(Date date, Date time) {
    // The day comes from date and the hour down to the millisecond from time, each read in its
    // formatter's time zone. A day parsed at midnight joined with a time parsed from "1430" gives
    // 14:30 on that day.
    Calendar dateCal = Calendar.getInstance(datestampFormatter.getCalendar().getTimeZone());
    dateCal.setTime(date);
    Calendar timeCal = Calendar.getInstance(timestampFormatter.getCalendar().getTimeZone());
    timeCal.setTime(time);
    dateCal.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
    dateCal.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
    dateCal.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
    dateCal.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));
    return dateCal.getTime();
  }

  /**
   * Holds one field split by parseLabelValuePairs. The label is null when the field has no '='.
   */
  public static class LabelValuePair {
    public String label;
    public String value;
  }
}
