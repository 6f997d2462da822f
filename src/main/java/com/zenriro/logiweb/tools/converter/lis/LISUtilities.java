/*
 * Translates between the platform's export and import message objects and LIS messages in both
 * directions. convert(ExportMessage) picks a LIS type from the export type bit mask through the
 * mapping tables and Settings, then folds description pairs, positions, order number and remarks
 * into optional LIS values. convert(LISMessage) picks an import category from the LIS type and,
 * for orders, fills two addresses through the init helpers, which share a list of consumed value
 * names; values left over go into a details string. All state is static: the lookup tables, one
 * OrderStateMapping and codes read from and written back to Settings.
 */
package com.zenriro.logiweb.tools.converter.lis;

import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.logiweb.tools.converter.OrderStateMapping;
import com.zenriro.logiweb.tools.converter.data.ConfigurationMessage;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;
import com.zenriro.logiweb.tools.converter.data.FreeTextMessage;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;
import com.zenriro.logiweb.tools.converter.data.Order;
import com.zenriro.logiweb.tools.converter.data.OrderAddress;
import com.zenriro.logiweb.tools.converter.data.OrderStatus;
import com.zenriro.logiweb.tools.converter.data.PositionRequestMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds only static members; every method works from its arguments, the constant tables, the
 * shared mapping and Settings.
 */
public class LISUtilities
{
    /**
     * Used only to log order parameters dropped by the lis.order.ignore rule during import
     * conversion.
     */
    private static final Logger logger = Logger.getLogger(LISUtilities.class);
    /**
     * Negative placeholders for order states in the export table; a value -n resolves through
     * ORDER_STATE_MAPPING_KEYS[n-1], so -1 becomes "sent" and the setting "lis.order.status.sent".
     * Keep them contiguous from -1, because getExportMessageType guards the index with -type <=
     * ORDER_STATE_MAPPING_KEYS.length.
     */
    protected static final int ORDER_STATE_SENT = -1;
    protected static final int ORDER_STATE_ACTIVE = -2;
    protected static final int ORDER_STATE_CANCELLED = -3;
    protected static final int ORDER_STATE_FINISHED = -4;
    /**
     * Order matters: the index is the state constant's absolute value minus one, e.g.
     * ORDER_STATE_CANCELLED (-3) selects index 2, "cancelled".
     */
    protected static final String[] ORDER_STATE_MAPPING_KEYS =
        {
            "sent",
            "active",
            "cancelled",
            "finished"
        };
    /**
     * Shared translator from an OrderStatus detail string to a LIS code string, consulted only for
     * the active state; an empty result there yields the unknown-status code.
     */
    private static OrderStateMapping mapping = new OrderStateMapping("LIS");
    // export message type mask -> LIS message type; negative values refer to ORDER_STATE_MAPPING_KEYS
    static final long[][] EXPORT_INCOMING_MESSAGE_MAPPING =
        {
            { 1, 25 },
            { 2, 15 },
            { 4 },
            { 264, ORDER_STATE_SENT },
            { 520, ORDER_STATE_ACTIVE },
            { 1032, ORDER_STATE_CANCELLED },
            { 2056, ORDER_STATE_FINISHED },
            { 8 },
            { 16 },
            { 32768 }
        };
    /**
     * Import categories returned by getImportMessageType; each value is a row index in
     * OUTGOING_IMPORT_MESSAGE_MAPPING, so reordering the rows changes which category a LIS type
     * falls into.
     */
    protected static final int IMPORT_FREE_TEXT_MESSAGE = 0;
    protected static final int IMPORT_POSITION_REQUEST_MESSAGE = 1;
    protected static final int IMPORT_CONFIGURATION_MESSAGE = 2;
    protected static final int IMPORT_ORDER_MESSAGE = 3;
    /**
     * Row i lists the LIS message types that convert(LISMessage) turns into category i; for
     * example type 55 is in row 3 and becomes an Order, type 10 a position request, and 20 or 60
     * to 69 a free text message.
     */
    static final int[][] OUTGOING_IMPORT_MESSAGE_MAPPING =
        {
            {20, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69 },
            { 10 },
            { },
            {50, 51, 52, 53, 54, 55, 56, 57, 58, 59 }
        };
    /**
     * Settings key and default for the LIS code used when an active OrderStatus detail has no
     * mapped code.
     */
    private static final String ORDER_STATUS_UNKNOWN_KEY = "lis.order.status.unknown";
    private static final int ORDER_STATUS_UNKNOWN_VAL = 25;
    /**
     * Resolves the LIS type for an export message. Every row with a target is tested against the
     * whole mask and a later match overwrites an earlier one, so row order sets precedence: mask 3
     * matches {1,25} then {2,15} and yields 15, while 264 matches only {264,...} (264 & 520 is 8)
     * and yields ORDER_STATE_SENT. Zero comes back when no row matches. A negative result is then
     * replaced by a configured code and stays negative if none is configured.
     */
    protected static int getExportMessageType(ExportMessage msg)
    {
        long msgType = msg.getType();
        int type = 0;
        for (int i=0; i<EXPORT_INCOMING_MESSAGE_MAPPING.length; i++)
        {
            if (EXPORT_INCOMING_MESSAGE_MAPPING[i].length > 1)
            {
                // The test needs every bit of the row's mask, not just one; 264 contains bit 8,
                // which is why a mask of 8 alone selects none of the state rows.
                if ((msgType & EXPORT_INCOMING_MESSAGE_MAPPING[i][0]) == EXPORT_INCOMING_MESSAGE_MAPPING[i][0])
                    type = (int)EXPORT_INCOMING_MESSAGE_MAPPING[i][1];
            }
        }
        if (type < 0 && -type <= ORDER_STATE_MAPPING_KEYS.length)
        {
            // Only the active state can be refined by the detail text; sent, cancelled and
            // finished always go through the per-state setting below.
            if (type == ORDER_STATE_ACTIVE && msg instanceof OrderStatus)
            {
                OrderStatus state = (OrderStatus)msg;
                String detail = state.getDetail();
                if (!StringUtilities.isEmpty(detail))
                {
                    String code = mapping.getStateCode(detail);
                    // A detail without a mapped code is reported as the configurable unknown
                    // status rather than as the generic active code.
                    if (StringUtilities.isEmpty(code))
                        return LISUtilities.getOrderStatusUnknown();
                    try
                    {
                        return Integer.parseInt(code);
                    } catch (NumberFormatException e)
                    {
                        // An unparsable mapped code is only printed; execution falls through to
                        // the per-state setting, so the message still gets a type.
                        System.err.println("LIS warning: unparseable message type defined for \"" + detail + "\": " + code);
                    }
                }
            }
            // Example: ORDER_STATE_CANCELLED (-3) reads "lis.order.status.cancelled" with -3 as
            // the default.
            String key = "lis.order.status." + ORDER_STATE_MAPPING_KEYS[-type - 1];
            type = Settings.getInt(key, type);
            // A positive value is written back under the same key; a non-positive one is returned
            // as it is, which may be the negative placeholder itself.
            if (type > 0)
                Settings.setInt(key, type);
        }
        return type;
    }
    /**
     * Linear search for the row containing msgType; the first row that contains it wins, and -1
     * means none, which convert(LISMessage) turns into a null result.
     */
    protected static int getImportMessageType(int msgType)
    {
        for (int i=0; i<OUTGOING_IMPORT_MESSAGE_MAPPING.length; i++)
        {
            if (OUTGOING_IMPORT_MESSAGE_MAPPING[i] == null)
                continue;
            for (int j=0; j<OUTGOING_IMPORT_MESSAGE_MAPPING[i].length; j++)
            {
                if (OUTGOING_IMPORT_MESSAGE_MAPPING[i][j] == msgType)
                    return i;
            }
        }
        return -1;
    }
    /**
     * ORs together the masks of every row that has a target type, skipping target-less rows such
     * as {4} and {32768}; with the current table the result is 1|2|264|520|1032|2056 = 3851.
     */
    public static long getSupportedExportMessageTypes()
    {
        long mask = 0L;
        for (int i=0; i<EXPORT_INCOMING_MESSAGE_MAPPING.length; i++)
        {
            if (EXPORT_INCOMING_MESSAGE_MAPPING[i] != null && EXPORT_INCOMING_MESSAGE_MAPPING[i].length > 1)
                mask |= EXPORT_INCOMING_MESSAGE_MAPPING[i][0];
        }
        return mask;
    }
    /**
     * Vehicle, timestamp and type are set first; the type must precede the OrderStatus block
     * because that block compares it with the unknown-status code. A technical reference taken
     * from the external number is set after any "ref" pair, so it overrides it.
     */
    public static LISMessage convert(ExportMessage msg)
    {
        LISMessage message = new LISMessage();
        message.setVehicleID(msg.getDispatcherVehicleDenotation());
        message.setTimestamp(msg.getSendDate());
        message.setMessageType(getExportMessageType(msg));
        // Collects unlabeled and "text" pairs from the description joined by ';', e.g. an
        // unlabeled "a" and a "text" pair "b" give "a;b".
        StringBuffer fahrertext = new StringBuffer();
        for (Iterator i = MessageFormatter.parseLabelValuePairs(msg.getDescription()); i.hasNext();)
        {
            MessageFormatter.LabelValuePair pair = (MessageFormatter.LabelValuePair)i.next();
            // Pairs with an empty value are dropped whatever their label, and labels other than
            // empty, "text" or "ref" are ignored.
            if (isEmpty(pair.value))
                continue;
            if (isEmpty(pair.label) || "text".equals(pair.label))
            {
                if (fahrertext.length() > 0)
                    fahrertext.append(';');
                fahrertext.append(pair.value);
            } else if ("ref".equals(pair.label))
            {
                try
                {
                    message.setTechnicalReference(Integer.parseInt(pair.value));
                } catch (NumberFormatException e)
                {
                    // A bad reference is only printed; the message keeps whatever reference it
                    // had.
                    System.err.println("LIS failed to parse technical reference: " + pair.value);
                }
            }
        }
        // The collected text is attached only when bit 1 of the export type is set; otherwise it
        // is discarded, though an OrderStatus may still get a Fahrertext from its remark below.
        if ((msg.getType() & 1L) != 0 &&
            fahrertext.length() > 0)
        {
            message.setOptionalValue("Fahrertext", fahrertext.toString());
        }
        if (msg.isLongitudeSupported())
            message.setOptionalValue("PosLaenge", new Position(msg.getLongitude(), true));
        if (msg.isLatitudeSupported())
            message.setOptionalValue("PosBreite", new Position(msg.getLatitude(), false));
        if (msg instanceof OrderStatus)
        {
            OrderStatus orderStatus = (OrderStatus)msg;
            // The external number may carry a bracketed technical reference after the order
            // number, e.g. "4711[12]" yields reference 12 and AufNr 4711; with no brackets at all
            // the whole string is the AufNr.
            String externalNumber = orderStatus.getExternalNumber();
            if (!isEmpty(externalNumber))
            {
                int pos1 = externalNumber.indexOf('[');
                // The closing bracket is searched from the opening one onward, so a ']' standing
                // before the '[' is not taken.
                int pos2 = externalNumber.indexOf(']', pos1);
                if (pos2 > 0)
                {
                    String techRefStr = externalNumber.substring(pos1 + 1, pos2);
                    if (!isEmpty(techRefStr))
                    {
                        try
                        {
                            message.setTechnicalReference(Integer.parseInt(techRefStr));
                        } catch (NumberFormatException e)
                        {
                            System.err.println("LIS failed to parse technical reference from external number: " + techRefStr);
                        }
                    }
                }
                // Everything from '[' on is cut off, so "[12]" alone leaves an empty order number
                // and no AufNr is set.
                if (pos1 >= 0)
                    externalNumber = externalNumber.substring(0, pos1);
                if (!isEmpty(externalNumber))
                {
                    try
                    {
                        // AufNr is stored as an Integer, so a non-numeric order number is printed
                        // and left out while the reference is kept.
                        message.setOptionalValue("AufNr", new Integer(externalNumber));
                    } catch (NumberFormatException e)
                    {
                        System.err.println("LIS failed to set AufNr: " + externalNumber);
                    }
                }
            }
            String remark = orderStatus.getRemark();
            // The warning prefix is added only when the resolved type equals the current
            // unknown-status code; the comparison is by value alone.
            String detail = message.getMessageType() == LISUtilities.getOrderStatusUnknown() ? ("SYSTEM-WARNUNG: Status nicht zugeordnet" + (orderStatus.getDetail() != null ? (": " + orderStatus.getDetail()) : "")) : null;
            String text = message.getOptionalString("Fahrertext");
            // The final text nests as detail: remark: collected text, each part only if non-empty,
            // e.g. remark "late" and text "a;b" give "late: a;b", and an unmapped detail "X" puts
            // "SYSTEM-WARNUNG: Status nicht zugeordnet: X: " in front.
            if (!isEmpty(remark))
                text = !isEmpty(text) ? (remark + ": " + text) : remark;
            if (!isEmpty(detail))
                text = !isEmpty(text) ? (detail + ": " + text) : detail;
            if (!isEmpty(text))
                message.setOptionalValue("Fahrertext", text);
        }
        return message;
    }
    /**
     * A LIS type found in no row matches no case and returns null; for every built message the
     * vehicle ID is copied on at the end.
     */
    public static ImportMessage convert(LISMessage message)
    {
        ImportMessage importMessage = null;
        switch (getImportMessageType(message.getMessageType()))
        {
            case IMPORT_FREE_TEXT_MESSAGE:
                FreeTextMessage m = new FreeTextMessage();
                // Positions are copied as their numeric value; absent ones leave the free text
                // message's coordinates unset.
                Position longitude = message.getOptionalPosition("PosLaenge");
                if (longitude != null)
                    m.setLongitude(longitude.getValue());
                Position latitude = message.getOptionalPosition("PosBreite");
                if (latitude != null)
                    m.setLatitude(latitude.getValue());
                String orderNumber = message.getOptionalString("AufNr");
                if (!isEmpty(orderNumber))
                    m.setOrderNumber(orderNumber);
                String text = message.getOptionalString("Fahrertext");
                int ref = message.getTechnicalReference();
                // A positive technical reference is appended as "|ref=N", e.g. "hi" with reference
                // 7 becomes "hi|ref=7", and with no text it is just "ref=7"; zero or negative
                // references are dropped.
                if (ref > 0)
                {
                    String refStr = "ref=" + ref;
                    if (!isEmpty(text))
                        text += ('|' + refStr);
                    else
                        text = refStr;
                }
                if (!isEmpty(text))
                    m.setText(text);
                importMessage = m;
                break;
            case IMPORT_CONFIGURATION_MESSAGE:
                ConfigurationMessage configurationMessage = new ConfigurationMessage();
                importMessage = configurationMessage;
                break;
            case IMPORT_POSITION_REQUEST_MESSAGE:
                PositionRequestMessage positionRequestMessage = new PositionRequestMessage();
                importMessage = positionRequestMessage;
                break;
            case IMPORT_ORDER_MESSAGE:
                Order order = new Order();
                // Lower-cased names of the optional values already mapped to order fields; the
                // details loop skips them, so every helper that consumes a value must add its name
                // here before that loop runs.
                ArrayList usedValues = new ArrayList();
                String aufNr = message.getOptionalString("AufNr");
                if (!isEmpty(aufNr))
                    usedValues.add("aufnr");
                int techRef = message.getTechnicalReference();
                if (techRef > 0)
                {
                    // Reverses the export encoding: order number 4711 with reference 12 gives
                    // external number "4711[12]", a reference alone gives "[12]".
                    String techRefStr = "[" + techRef + "]";
                    if (!isEmpty(aufNr))
                        aufNr += techRefStr;
                    else
                        aufNr = techRefStr;
                }
                if (!isEmpty(aufNr))
                    order.setExternalNumber(aufNr);
                // The "Bel", "Abg" and "Abs" values fill the first address, the "Ent", "Emg" and
                // "Emp" values the second; the schedule and address helpers set separate fields
                // and neither reads the other's results.
                OrderAddress from = new OrderAddress(1);
                OrderAddress to = new OrderAddress(2);
                initSchedule(from, message, "Bel", usedValues);
                initFromAddress(from, message, "Abg", "Abs", "Bel", usedValues);
                initSchedule(to, message, "Ent", usedValues);
                initToAddress(to, message, "Emg", "Emp", usedValues);
                // Addresses for which isEmpty holds are not added to the order.
                if (from.isEmpty())
                    from = null;
                if (to.isEmpty())
                    to = null;
                if (from != null)
                    order.addAddress(from);
                if (to != null)
                    order.addAddress(to);
                // Type "3" when both addresses exist, "4" for the first only, and "0" when the
                // first is missing, even if the second is present.
                if (from != null)
                {
                    if (to != null)
                        order.setOrderType("3");
                    else
                        order.setOrderType("4");
                } else
                    order.setOrderType("0");
                StringBuffer details = new StringBuffer();
                // Leftover optional values become "Name=value" entries joined by "; ", e.g. "A=1;
                // B=2"; values that format to empty are skipped, and those for which
                // isParameterToIgnore holds under "lis.order.ignore" are skipped and logged at
                // info level.
                for (Iterator i = message.getOptionalValueEntries(); i.hasNext();)
                {
                    Map.Entry entry = (Map.Entry)i.next();
                    MessageParameters.ParameterType type = (MessageParameters.ParameterType)entry.getKey();
                    // Matching is on the lower-cased parameter name, the same form the helpers add
                    // to usedValues.
                    if (usedValues.contains(type.getName().toLowerCase()))
                        continue;
                    String value = MessageFormatter.formatValue(entry.getValue(), type);
                    if (isEmpty(value))
                        continue;
                    if(!MessageParameters.isParameterToIgnore("lis.order.ignore", type.getName().toLowerCase()))
                    {
                     if (details.length() > 0)
                         details.append("; ");
                     details.append(type.getName()).append('=').append(value);
                    }
                    else if(logger.isInfoEnabled())
                        logger.info("convert LISMessages to ImportMessage, ignore param: "+type.getName().toLowerCase()+" , value: "+value+" , aufNr: "+aufNr);
                }
                if (details.length() > 0)
                    order.setDetails(details.toString());
                importMessage = order;
                break;
        }
        if (importMessage != null)
            importMessage.setDispatcherVehicleDenotation(message.getVehicleID());
        return importMessage;
    }
    /**
     * Delegates to MessageFormatter.joinDateTime to combine a schedule date with its separate time
     * value.
     */
    private static Date joinDateTime(Date date, Date time)
    {
        return MessageFormatter.joinDateTime(date, time);
    }
    /**
     * Sets the schedule from values named prefix plus "Fix", "VonDat", "VonZeit", "BisDat" and
     * "BisZeit". A Fix date sets only the begin and suppresses all the others. Otherwise a missing
     * Von or Bis date is copied from the other, so a single date gives a window that begins and
     * ends on it, with times joined in where present.
     */
    private static void initSchedule(OrderAddress address, LISMessage message, String prefix, ArrayList usedValues)
    {
        Date date;
        String _prefix = prefix.toLowerCase();
        if ((date = message.getOptionalDate(prefix + "Fix")) != null)
        {
            usedValues.add(_prefix + "fix");
            address.setScheduledTimeBegin(date);
        } else
        {
            Date dateVon = message.getOptionalDate(prefix + "VonDat");
            Date dateBis = message.getOptionalDate(prefix + "BisDat");
            // Example: with only BelBisDat D and BelBisZeit T, the begin is D without a time and
            // the end is D joined with T.
            if (dateVon == null)
                dateVon = dateBis;
            if (dateVon != null)
            {
                date = dateVon;
                Date time;
                if ((time = message.getOptionalDate(prefix + "VonZeit")) != null)
                {
                    usedValues.add(_prefix + "vonzeit");
                    date = joinDateTime(dateVon, time);
                }
                // The date name is recorded even when the date was borrowed from the other end;
                // the borrowed end's own name is recorded by the other block, so the value still
                // stays out of the details.
                usedValues.add(_prefix + "vondat");
                address.setScheduledTimeBegin(date);
            }
            if (dateBis == null)
                dateBis = dateVon;
            if (dateBis != null)
            {
                date = dateBis;
                Date time;
                if ((time = message.getOptionalDate(prefix + "BisZeit")) != null)
                {
                    usedValues.add(_prefix + "biszeit");
                    date = joinDateTime(dateBis, time);
                }
                usedValues.add(_prefix + "bisdat");
                address.setScheduledTimeEnd(date);
            }
        }
    }
    /**
     * Fills the first order address; called with prefix1 "Abg", prefix2 "Abs" and prefix3 "Bel".
     * Each part comes from the first source that supplies it, and only the source actually used is
     * recorded in usedValues, so unused alternatives still reach the details.
     */
    private static void initFromAddress(OrderAddress address, LISMessage message, String prefix1, String prefix2, String prefix3, ArrayList usedValues)
    {
        String lkz;
        String plz;
        String ort;
        String _prefix1 = prefix1.toLowerCase();
        String _prefix2 = prefix2.toLowerCase();
        String _prefix3 = prefix3.toLowerCase();
        Position longitude = message.getOptionalPosition(prefix3 + "Laenge");
        Position latitude = message.getOptionalPosition(prefix3 + "Breite");
        Coordinate longitudeX = message.getOptionalCoordinate(prefix3 + "X");
        Coordinate latitudeY = message.getOptionalCoordinate(prefix3 + "Y");
        // Coordinate precedence: prefix3 Laenge/Breite, then prefix1 Laenge/Breite, then prefix3
        // X/Y, then prefix1 X/Y; a source counts only if both halves are present, so a lone
        // BelLaenge falls through to the next pair.
        if (longitude != null && latitude != null)
        {
            address.setLongitude(longitude.getValue());
            address.setLatitude(latitude.getValue());
            address.setWithNavigation(true);
            usedValues.add(_prefix3 + "laenge");
            usedValues.add(_prefix3 + "breite");
        } else
        {
            longitude = message.getOptionalPosition(prefix1 + "Laenge");
            latitude = message.getOptionalPosition(prefix1 + "Breite");
            if (longitude != null && latitude != null)
            {
                address.setLongitude(longitude.getValue());
                address.setLatitude(latitude.getValue());
                address.setWithNavigation(true);
                usedValues.add(_prefix1 + "laenge");
                usedValues.add(_prefix1 + "breite");
            } else
            {
                if (longitudeX != null && latitudeY != null)
                {
                    address.setLongitude(longitudeX.getValue());
                    address.setLatitude(latitudeY.getValue());
                    address.setWithNavigation(true);
                    usedValues.add(_prefix3 + "x");
                    usedValues.add(_prefix3 + "y");
                } else
                {
                    longitudeX = message.getOptionalCoordinate(prefix1 + "X");
                    latitudeY = message.getOptionalCoordinate(prefix1 + "Y");
                    if (longitudeX != null && latitudeY != null)
                    {
                        address.setLongitude(longitudeX.getValue());
                        address.setLatitude(latitudeY.getValue());
                        address.setWithNavigation(true);
                        usedValues.add(_prefix1 + "x");
                        usedValues.add(_prefix1 + "y");
                    }
                }
            }
        }
        // Country, zip and city are taken as a group from the first of prefix3, prefix1,
        // "Kun"+prefix3 (which adds Ortsteil) and "Kun"+prefix2 with any field non-empty; fields
        // empty in the chosen group stay unset rather than being filled from a later group, e.g.
        // BelOrt "A" plus AbgPlz "1" gives city A and no zip.
        lkz = message.getOptionalString(prefix3 + "Lkz");
        plz = message.getOptionalString(prefix3 + "Plz");
        ort = message.getOptionalString(prefix3 + "Ort");
        if (isEmpty(lkz) && isEmpty(plz) && isEmpty(ort))
        {
            lkz = message.getOptionalString(prefix1 + "Lkz");
            plz = message.getOptionalString(prefix1 + "Plz");
            ort = message.getOptionalString(prefix1 + "Ort");
            if (isEmpty(lkz) && isEmpty(plz) && isEmpty(ort))
            {
                String ortsteil;
                lkz = message.getOptionalString("Kun" + prefix3 + "Lkz");
                lkz = message.getOptionalString("Kun" + prefix3 + "Lkz");
                plz = message.getOptionalString("Kun" + prefix3 + "Plz");
                ort = message.getOptionalString("Kun" + prefix3 + "Ort");
                ortsteil = message.getOptionalString("Kun" + prefix3 + "Ortsteil");
                if (isEmpty(lkz) && isEmpty(plz) && isEmpty(ort) && isEmpty(ortsteil))
                {
                    lkz = message.getOptionalString("Kun" + prefix2 + "Lkz");
                    if (!isEmpty(lkz))
                    {
                        usedValues.add("kun" + _prefix2 + "lkz");
                        address.setCountryCode(lkz);
                    } else
                    {
                        lkz = message.getOptionalString("Kun" + prefix2 + "Lkz");
                        if (!isEmpty(lkz))
                        {
                            usedValues.add("kun" + _prefix2 + "lkz");
                            address.setCountryCode(lkz);
                        }
                    }
                    plz = message.getOptionalString("Kun" + prefix2 + "Plz");
                    if (!isEmpty(plz))
                    {
                        usedValues.add("kun" + _prefix2 + "plz");
                        address.setZipCode(plz);
                    }
                    ort = message.getOptionalString("Kun" + prefix2 + "Ort");
                    if (!isEmpty(ort))
                    {
                        usedValues.add("kun" + _prefix2 + "ort");
                        address.setCity(ort);
                    }
                    ortsteil = message.getOptionalString("Kun" + prefix2 + "Ortsteil");
                    if (!isEmpty(ortsteil))
                    {
                        usedValues.add("kun" + _prefix2 + "ortsteil");
                        address.setDistrict(ortsteil);
                    }
                } else
                {
                    if (!isEmpty(lkz))
                    {
                        usedValues.add("kun" + _prefix3 + "lkz");
                        address.setCountryCode(lkz);
                    }
                    if (!isEmpty(plz))
                    {
                        usedValues.add("kun" + _prefix3 + "plz");
                        address.setZipCode(plz);
                    }
                    if (!isEmpty(ort))
                    {
                        usedValues.add("kun" + _prefix3 + "ort");
                        address.setCity(ort);
                    }
                    if (!isEmpty(ortsteil))
                    {
                        usedValues.add("kun" + _prefix3 + "ortsteil");
                        address.setDistrict(ortsteil);
                    }
                }
            } else
            {
                if (!isEmpty(lkz))
                {
                    usedValues.add(_prefix1 + "lkz");
                    address.setCountryCode(lkz);
                }
                if (!isEmpty(plz))
                {
                    usedValues.add(_prefix1 + "plz");
                    address.setZipCode(plz);
                }
                if (!isEmpty(ort))
                {
                    usedValues.add(_prefix1 + "ort");
                    address.setCity(ort);
                }
            }
        } else
        {
            if (!isEmpty(lkz))
            {
                usedValues.add(_prefix3 + "lkz");
                address.setCountryCode(lkz);
            }
            if (!isEmpty(plz))
            {
                usedValues.add(_prefix3 + "plz");
                address.setZipCode(plz);
            }
            if (!isEmpty(ort))
            {
                usedValues.add(_prefix3 + "ort");
                address.setCity(ort);
            }
        }
        // The name is Name1, plus a space and Name2 when both are set, from "Kun"+prefix3 and
        // otherwise "Kun"+prefix2; Name2 is ignored without Name1, e.g. Name1 "A" and Name2 "B"
        // give "A B".
        String name1 = message.getOptionalString("Kun" + prefix3 + "Name1");
        if (!isEmpty(name1))
        {
            String name2;
            name2 = message.getOptionalString("Kun" + prefix3 + "Name2");
            if (!isEmpty(name2))
            {
                usedValues.add("kun" + _prefix3 + "name2");
                name1 = name1 + " " + name2;
            }
            usedValues.add("kun" + _prefix3 + "name1");
            address.setName(name1);
        } else
        {
            name1 = message.getOptionalString("Kun" + prefix2 + "Name1");
            if (!isEmpty(name1))
            {
                String name2;
                name2 = message.getOptionalString("Kun" + prefix2 + "Name2");
                if (!isEmpty(name2))
                {
                    usedValues.add("kun" + _prefix2 + "name2");
                    name1 = name1 + " " + name2;
                }
                usedValues.add("kun" + _prefix2 + "name1");
                address.setName(name1);
            }
        }
        // Street likewise prefers "Kun"+prefix3 over "Kun"+prefix2.
        String strasse = message.getOptionalString("Kun" + prefix3 + "Strasse");
        if (!isEmpty(strasse))
        {
            usedValues.add("kun" + _prefix3 + "strasse");
            address.setStreet(strasse);
        } else
        {
            strasse = message.getOptionalString("Kun" + prefix2 + "Strasse");
            if (!isEmpty(strasse))
            {
                usedValues.add("kun" + _prefix2 + "strasse");
                address.setStreet(strasse);
            }
        }
        // The remark is read from "Kun"+prefix2+"Info" only.
        String info = message.getOptionalString("Kun" + prefix2 + "Info");
        if (!isEmpty(info))
        {
            usedValues.add("kun" + _prefix2 + "info");
            address.setRemark(info);
        } else
        {
            info = message.getOptionalString("Kun" + prefix2 + "Info");
            if (!isEmpty(info))
            {
                usedValues.add("kun" + _prefix2 + "info");
                address.setRemark(info);
            }
        }
    }
    /**
     * Fills the second order address; called with prefix1 "Emg" and prefix2 "Emp". Unlike the
     * first address there is a single fallback level, and name, street and remark come from
     * "Kun"+prefix2 only.
     */
    private static void initToAddress(OrderAddress address, LISMessage message, String prefix1, String prefix2, ArrayList usedValues)
    {
        String _prefix1 = prefix1.toLowerCase();
        String _prefix2 = prefix2.toLowerCase();
        String lkz = message.getOptionalString(prefix1 + "Lkz");
        String plz = message.getOptionalString(prefix1 + "Plz");
        String ort = message.getOptionalString(prefix1 + "Ort");
        Position longitude = message.getOptionalPosition(prefix1 + "Laenge");
        Position latitude = message.getOptionalPosition(prefix1 + "Breite");
        Coordinate longitudeX = message.getOptionalCoordinate(prefix1 + "X");
        Coordinate latitudeY = message.getOptionalCoordinate(prefix1 + "Y");
        // Place fields: prefix1 Lkz/Plz/Ort as a group if any is non-empty, otherwise each
        // "Kun"+prefix2 field on its own, Ortsteil included, so a district is set only in the
        // fallback case.
        if (isEmpty(lkz) && isEmpty(plz) && isEmpty(ort))
        {
            lkz = message.getOptionalString("Kun" + prefix2 + "Lkz");
            if (!isEmpty(lkz))
            {
                usedValues.add("kun" + _prefix2 + "lkz");
                address.setCountryCode(lkz);
            }
            plz = message.getOptionalString("Kun" + prefix2 + "Plz");
            if (!isEmpty(plz))
            {
                usedValues.add("kun" + _prefix2 + "plz");
                address.setZipCode(plz);
            }
            ort = message.getOptionalString("Kun" + prefix2 + "Ort");
            if (!isEmpty(ort))
            {
                usedValues.add("kun" + _prefix2 + "ort");
                address.setCity(ort);
            }
            String ortsteil = message.getOptionalString("Kun" + prefix2 + "Ortsteil");
            if (!isEmpty(ortsteil))
            {
                usedValues.add("kun" + _prefix2 + "ortsteil");
                address.setDistrict(ortsteil);
            }
        } else
        {
            if (!isEmpty(lkz))
            {
                usedValues.add(_prefix1 + "lkz");
                address.setCountryCode(lkz);
            }
            if (!isEmpty(plz))
            {
                usedValues.add(_prefix1 + "plz");
                address.setZipCode(plz);
            }
            if (!isEmpty(ort))
            {
                usedValues.add(_prefix1 + "ort");
                address.setCity(ort);
            }
        }
        // Laenge/Breite win over X/Y and both halves of a pair are required; without a full pair
        // no coordinates or navigation flag are set.
        if (longitude != null && latitude != null)
        {
            address.setLongitude(longitude.getValue());
            address.setLatitude(latitude.getValue());
            address.setWithNavigation(true);
            usedValues.add(_prefix1 + "laenge");
            usedValues.add(_prefix1 + "breite");
        } else if (longitudeX != null && latitudeY != null)
        {
            address.setLongitude(longitudeX.getValue());
            address.setLatitude(latitudeY.getValue());
            address.setWithNavigation(true);
            usedValues.add(_prefix1 + "x");
            usedValues.add(_prefix1 + "y");
        }
        String name1 = message.getOptionalString("Kun" + prefix2 + "Name1");
        if (!isEmpty(name1))
        {
            String name2;
            name2 = message.getOptionalString("Kun" + prefix2 + "Name2");
            if (!isEmpty(name2))
            {
                usedValues.add("kun" + _prefix2 + "name2");
                name1 = name1 + " " + name2;
            }
            usedValues.add("kun" + _prefix2 + "name1");
            address.setName(name1);
        }
        String strasse = message.getOptionalString("Kun" + prefix2 + "Strasse");
        if (!isEmpty(strasse))
        {
            usedValues.add("kun" + _prefix2 + "strasse");
            address.setStreet(strasse);
        }
        String info = message.getOptionalString("Kun" + prefix2 + "Info");
        if (!isEmpty(info))
        {
            usedValues.add("kun" + _prefix2 + "info");
            address.setRemark(info);
        }
    }
    /**
     * Null or zero length counts as empty; a string of spaces does not, so blank values are still
     * copied and recorded as used.
     */
    public static final boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }
    /**
     * When Settings yields 0 the default 25 is used and written back, so later reads of the key
     * return 25.
     */
    private static final int getOrderStatusUnknown()
    {
        int statusUnknown = Settings.getInt(ORDER_STATUS_UNKNOWN_KEY);
        if (statusUnknown == 0)
        {
            statusUnknown = ORDER_STATUS_UNKNOWN_VAL;
            Settings.setInt(ORDER_STATUS_UNKNOWN_KEY, statusUnknown);
        }
        return statusUnknown;
    }
}
