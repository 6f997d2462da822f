/*
 * Converts between the converter's internal message objects and SOLO message objects, and holds
 * the SOLO element names as constants. Outbound, convert(ExportMessage, String) picks a SOLO
 * message class from the export type's bit flags and then fills in version, send time, sender and
 * receiver. Inbound, convert(SOLO_Message) turns free text, position queries, tours and single
 * orders into one-element ImportMessage arrays, using convertOrder and convertAdress for orders
 * and addresses. The order state helpers turn OrderStatus state numbers into codes through one
 * static OrderStateMapping built for "SOLO", which all of them share; getUserDefinedOrderStatus
 * reads those codes from Settings instead.
 */
package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.logiweb.tools.converter.MessageTranslator;
import com.zenriro.logiweb.tools.converter.OrderStateMapping;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;
import com.zenriro.logiweb.tools.converter.data.FreeTextMessage;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;
import com.zenriro.logiweb.tools.converter.data.Order;
import com.zenriro.logiweb.tools.converter.data.OrderAddress;
import com.zenriro.logiweb.tools.converter.data.OrderStatus;
import com.zenriro.logiweb.tools.converter.data.PositionRequestMessage;
import com.zenriro.logiweb.tools.converter.data.Tour;
import com.zenriro.logiweb.tools.converter.data.Tours;

import java.util.ArrayList;
import java.util.Iterator;

public class SOLO_Utilities {

    /**
     * Date-time pattern with day first and a 24-hour clock. The field is public and not final, so
     * any caller can reassign it.
     */
    public static String SOLO_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

    /**
     * Shared by getOrderState, getUserDefinedOrderStatus and getStateCode. It is created once when
     * the class loads.
     */
    private static OrderStateMapping mapping = new OrderStateMapping("SOLO");

    /**
     * Builds the SOLO message for an outbound export message. The type bits are tested in the
     * order 1, 2, 4, 8, 0x10, and the first set bit wins; type 3, for example, takes the free text
     * branch. The result is null when no bit matches, when the order state is not supported or not
     * 3, or for vehicle data that carries driving time or event text.
     */
    public static SOLO_Message convert(ExportMessage _msg, String _version) {

        SOLO_Message l_solo = null;

        long type = _msg.getType();
        if ((type & 1L) != 0) {

            // Type 119 has bit 1 set, so it lands here. Its description is checked for the
            // translated position label first, then for the driving time label, and free text is
            // the fallback.
            if (_msg.getType() == 119L) {
                if (_msg.getDescription().contains(MessageTranslator.get("positionMessage")))
                    l_solo = new SOLO_PositionMessage(_msg);
                else if (_msg.getDescription().contains(MessageTranslator.get("drvTimeData")))
                    l_solo = new SOLO_DrivingTime(_msg);
                else
                    l_solo = new SOLO_FreetextMessage(_msg);
            } else
                l_solo = new SOLO_FreetextMessage(_msg);

        } else if ((type & 2L) != 0) {
            // Bit 2 is reached only when bit 1 is clear, so a type of 2 or 6 produces a position
            // message.
            l_solo = new SOLO_PositionMessage(_msg);

            // Lenkzeitdaten
        } else if ((type & 4L) != 0) {
            // The numeric message type is compared as a string against the fixed list in
            // isSoloDrivingState. Any other value gives a free text message.
            if (SOLO_Utilities.isSoloDrivingState(Integer.toString(_msg.getMessageType()))) {
                l_solo = new SOLO_DrivingTime(_msg);
            } else {
                l_solo = new SOLO_FreetextMessage(_msg);
            }
        } else if ((type & 8L) != 0 && _msg instanceof OrderStatus) {
            // For an OrderStatus, only a supported state of 3 produces a message; any other state
            // leaves the result null. A message with bit 8 set that is not an OrderStatus fails
            // this whole condition and moves on to the 0x10 test.
            if (((OrderStatus) _msg).isStateSupported() && ((OrderStatus) _msg).getState() == 3) {
                l_solo = new SOLO_OrderState((OrderStatus) _msg);
            }
        } else if ((type & 0x10L) != 0) {
            // Vehicle data whose description holds the translated driving time or event label gets
            // no SOLO message here.
            if (_msg.getDescription().contains(MessageTranslator.get("drvTimeData")) || _msg.getDescription().contains(MessageTranslator.get("evtData")))
                l_solo = null;
            else
                l_solo = new SOLO_VDataMessage(_msg);
        }

        // Absender und Empfaenger korrekt setzen.
        if (l_solo != null) {
            // Header fields are set only when a message was built, so a null result stays null.
            l_solo.setVersion(_version);
            l_solo.setSendAt(_msg.getSendDate());
            // Inbound messages go from the vehicle to "ADMIN". Outbound messages reverse the
            // direction, so the vehicle denotation always sits on the vehicle's side.
            l_solo.setSender((_msg.isInbound()) ? _msg.getDispatcherVehicleDenotation() : "ADMIN");
            l_solo.setReceiver((_msg.isInbound()) ? "ADMIN" : _msg.getDispatcherVehicleDenotation());
        }
        return l_solo;
    }

    /**
     * Maps the numeric state to a configured code: 4 to finished, 5 to cancelled and 2 to sent.
     * Every other state except 3 gives null.
     */
    protected static String getOrderState(OrderStatus _orderState) {

        switch (_orderState.getState()) {
        case 4:
            return mapping.getStateCode("finished");
        case 5:
            return mapping.getStateCode("cancelled");
        case 2:
            return mapping.getStateCode("sent");
        case 3:
            // For state 3 a non-empty detail is lowercased and looked up. A null code is returned
            // as null, and an empty code falls back to "active". For example, detail "Loading"
            // looks up "loading", and if that maps to "" the "active" code is returned.
            String detail = _orderState.getDetail();
            if (!StringUtilities.isEmpty(detail)) {
                String code = mapping.getStateCode(detail.toLowerCase());
                if (code == null) {
                    return code;
                }
                if (code.length() == 0) {
                    code = mapping.getStateCode("active");
                }
                return code;
            }
            // A state of 3 with no detail is treated as active.
            return mapping.getStateCode("active");
        default:
            return null;
        }
    }

    /**
     * Gibt die Auftragstatus Zeichenkette zurück, die unter dem Schluessel
     * "solo.order.status.ACK_TYPE.ORDER_STATUS" in den Settings hinterlegt ist.
     * 
     * @param orderStatus
     *            Der {@link OrderStatus}, der bearbeitet werden soll.
     * @param ackType
     *            Gegebenenfalls der Quittungstyp.
     * @return der konfigurierte Status oder null, falls keiner hinterlegt ist
     */
    protected static String getUserDefinedOrderStatus(OrderStatus orderStatus, String ackType) {

        String l_key = null;

        // Only states 2, 3, 4 and 5 lead to a Settings lookup; any other state returns null at
        // once.
        switch (orderStatus.getState()) {
        case 4:
            l_key = "finished";
            break;
        case 5:
            l_key = "cancelled";
            break;
        case 2:
            l_key = "sent";
            break;
        case 3:
            String detail = orderStatus.getDetail();
            if (!StringUtilities.isEmpty(detail)) {
                // Unlike getOrderState, the detail is looked up without lowercasing. A non-null
                // code is returned right away and Settings is not consulted; an empty code returns
                // the raw detail text. Only a missing code falls through to the "active" key.
                String code = mapping.getStateCode(detail);
                if (code != null) {
                    if (code.length() == 0) {
                        return detail;
                    }
                    return code;
                }
            }
            l_key = "active";
            break;

        default:
            return null;
        }
        // The ack type is put in front of the state key. For example, ack type "ACK" with state 4
        // reads "solo.order.status.ACK.finished", and with no ack type it reads
        // "solo.order.status.finished".
        if (!StringUtilities.isEmpty(ackType)) {
            l_key = ackType + "." + l_key;
        }
        String l_set = "solo.order.status." + l_key;
        String l_state_status = Settings.get(l_set);
        // A value that was found is written back under the same key with the same value.
        if (l_state_status != null)
            Settings.set(l_set, l_state_status);
        // A missing or blank setting gives null. Otherwise surrounding spaces are trimmed, so " X
        // " becomes "X".
        if (StringUtilities.isEmptyTrim(l_state_status))
            return null;
        else
            return l_state_status.trim();
    }

    /**
     * @param _solo
     *            die zu konvertierende SOLO-Nachricht
     * @return Logiweb Import Daten oder null bei unbekanntem Nachrichtentyp
     */
    public static ImportMessage[] convert(SOLO_Message _solo) {

        // The instanceof checks run in order and the first match decides. Each non-null result is
        // a one-element array, and any other message type gives null.
        if (_solo instanceof SOLO_FreetextMessage) {

            SOLO_FreetextMessage l_ft = (SOLO_FreetextMessage) _solo;
            FreeTextMessage l_msg = new FreeTextMessage();
            // The SOLO receiver becomes the vehicle denotation of the imported free text.
            l_msg.setDispatcherVehicleDenotation(((SOLO_FreetextMessage) _solo).getReceiver());
            l_msg.setText(l_ft.getText());
            l_msg.setConfirmed(l_ft.isConfirmed());
            // Coordinates are parsed only when present. Double.parseDouble throws
            // NumberFormatException for non-numeric text, and that exception leaves this method.
            if (l_ft.getGeoLon() != null)
                l_msg.setLongitude(Double.parseDouble(l_ft.getGeoLon()));
            if (l_ft.getGeoLat() != null)
                l_msg.setLatitude(Double.parseDouble(l_ft.getGeoLat()));
            if (l_ft.getOrderNumber() != null)
                l_msg.setOrderNumber(l_ft.getOrderNumber());
            return new ImportMessage[] { l_msg };

        } else if (_solo instanceof SOLO_PositionQuery) {

            SOLO_PositionQuery l_pos = (SOLO_PositionQuery) _solo;
            PositionRequestMessage l_msg = new PositionRequestMessage();
            // A position query carries only the target vehicle.
            l_msg.setDispatcherVehicleDenotation(l_pos.getReceiver());
            return new ImportMessage[] { l_msg };

        } else if (_solo instanceof SOLO_Tours) {

            // Each SOLO tour becomes a Tour holding converted orders. The vehicle id is set on
            // every Tour and on the surrounding Tours object.
            SOLO_Tours toursData = (SOLO_Tours) _solo;

            ArrayList<Tour> tours = new ArrayList<Tour>();
            Iterator<SOLO_Tour> tourIterator = toursData.getTours();
            while (tourIterator.hasNext()) {
                SOLO_Tour tourData = tourIterator.next();
                // Tour erzeugen
                Tour tour = new Tour();
                tour.setExternalNumber(tourData.getTourNr());
                tour.setDispatcherVehicleDenotation(toursData.getVehicleId());
                // Orders erzeugen
                ArrayList<Order> orders = new ArrayList<Order>();
                Iterator<SOLO_Order> orderIterator = tourData.getOrders();
                while (orderIterator.hasNext()) {
                    SOLO_Order orderData = orderIterator.next();
                    // Order erzeugen
                    Order order = convertOrder(orderData);
                    // Details erzeugen
                    StringBuffer details = new StringBuffer();
                    final String SEPARATOR = "; ";
                    final String NEWLINE = "\n";
                    // TourName
                    if (!isEmpty(tourData.getTourName())) {
                        details.append(tourData.getTourName());
                    }
                    // Bei Abweichungen zwischen Start- und Endzeit diese nochmal
                    // hinzufügen
                    String start = tourData.getTourStartDate() != null ? tourData.getTourStartDate() + " " + tourData.getTourStartTime() : "?";
                    String end = tourData.getTourEndDate() != null ? tourData.getTourEndDate() + " " + tourData.getTourEndTime() : "?";
                    if (!start.equals(end)) {
                        details.append(" (" + start).append(" - ").append(end);
                    } else {
                        details.append(" (" + start);
                    }
                    // The closing parenthesis is always appended, so the details text is never
                    // empty when it is checked below.
                    details.append(")");
                    // Details setzen
                    if (details.length() > 0) {
                        order.setDetails(details.toString());
                    }
                    orders.add(order);
                }
                // Orders der Tour setzen
                tour.setOrders(orders);
                tours.add(tour);
            }
            Tours tours2 = new Tours();
            tours2.setNumber(toursData.getToursNr());
            tours2.setDispatcherVehicleDenotation(toursData.getVehicleId());
            tours2.setTours(tours);
            return new ImportMessage[] { tours2 };
        } else if (_solo instanceof SOLO_Order) {
            // einzelner Transportauftrag fuer den Empfaenger
            Order order = convertOrder((SOLO_Order) _solo);
            order.setDispatcherVehicleDenotation(((SOLO_Order) _solo).getReceiver());
            return new ImportMessage[] { order };
        } else {
            return null;
        }
    }

    /**
     * Erzeugt den Auftrag mit Nummer, Adressen und Typ zu einem Transportauftrag.
     */
    private static Order convertOrder(SOLO_Order orderData) {
        // The order number is copied as given and is not checked for emptiness.
        Order order = new Order();
        order.setExternalNumber(orderData.getOrderNr());
        // Adressen erzeugen
        OrderAddress addrSender = SOLO_Utilities.convertAdress(orderData.getOrderSender(), 1);
        if (addrSender != null && !addrSender.isEmpty()) {
            order.addAddress(addrSender);
        }
        OrderAddress addrAceptor = SOLO_Utilities.convertAdress(orderData.getOrderAceptor(), 2);
        if (addrAceptor != null && !addrAceptor.isEmpty()) {
            order.addAddress(addrAceptor);
        }
        // Order-Typ setzen
        if (order.getAddressCount() > 1) {
            order.setOrderType("3");
        } else if (order.getAddressCount() > 0) {
            order.setOrderType("4");
        } else {
            order.setOrderType("0");
        }
        return order;
    }

    /**
     * Convert SoloAddress to OrderAddress
     * 
     * @param addr
     *            die SOLO-Adresse
     * @param adressType
     *            1 (Absender) or 2 (Empfaenger)
     * @return die konvertierte Adresse oder null, wenn addr null ist
     */
    public static OrderAddress convertAdress(SOLO_Address addr, int adressType) {

        // A null SOLO address gives null. Otherwise a new address is returned, even if none of its
        // fields end up being set.
        OrderAddress orderAddress = null;
        if (addr != null) {
            orderAddress = new OrderAddress();
            orderAddress.setId(adressType);
            // The two name parts are joined with a space. For example, "Miller" and "Transport"
            // become "Miller Transport"; when only the second part is present it is used alone.
            String name = addr.getName1();
            if (!isEmpty(addr.getName2())) {
                if (!isEmpty(name)) {
                    name += " " + addr.getName2();
                } else {
                    name = addr.getName2();
                }
            }
            if (!isEmpty(name))
                orderAddress.setName(name);

            if (!isEmpty(addr.getStreet()))
                orderAddress.setStreet(addr.getStreet());

            if (!isEmpty(addr.getStreetNumber()))
                orderAddress.setStreetNumber(addr.getStreetNumber());

            if (!isEmpty(addr.getZipCode()))
                orderAddress.setZipCode(addr.getZipCode());

            if (!isEmpty(addr.getPlace1()))
                orderAddress.setCity(addr.getPlace1());

            if (!isEmpty(addr.getPlace2()))
                orderAddress.setDistrict(addr.getPlace2());

            if (!isEmpty(addr.getCountry()))
                orderAddress.setCountryCode(addr.getCountry());

            // The contact object passes isEmpty through its toString value, and only its phone
            // number is kept, stored as the remark.
            if (!isEmpty(addr.getContact()) && !isEmpty(addr.getContact().getPhone()))
                orderAddress.setRemark(addr.getContact().getPhone());

            // Coordinates are copied only when both latitude and longitude are non-empty.
            // Double.valueOf throws NumberFormatException for non-numeric text.
            if (!isEmpty(addr.getLat()) && !isEmpty(addr.getLon())) {
                orderAddress.setLatitude(Double.valueOf(addr.getLat()));
                orderAddress.setLongitude(Double.valueOf(addr.getLon()));
            }

            // Scheduled times are tested only for null, not with isEmpty like the text fields
            // above.
            if (addr.getScheduledTimeBegin() != null)
                orderAddress.setScheduledTimeBegin(addr.getScheduledTimeBegin());

            if (addr.getScheduledTimeEnd() != null)
                orderAddress.setScheduledTimeEnd(addr.getScheduledTimeEnd());

        }

        return orderAddress;
    }

    /**
     * @param s
     * @return true wenn das Objekt kein nutzbarer Inhalt hat.
     */
    public static final boolean isEmpty(Object s) {
        // An object counts as empty when it is null, its toString is null, or its toString has
        // length 0. Whitespace counts as content, so " " is not empty.
        return s == null || s.toString() == null || s.toString().length() < 1;
    }

    public static String getStateCode(String _key) {
        // Uses a different lookup on the shared mapping than getOrderState does. It gives null
        // when the mapping is null.
        return mapping != null ? mapping.getSCodeFromSSystem(_key) : null;
    }

    /**
     * Ermittelt, ob eine gegebene Entry zu einem Lenkzeiteintrag von Solo gehört
     * 
     * @param entry
     *            Eine Entry Nummer (String)
     * @return true, falls es sich um einen Lenkzeiteintrag handelt, false sonst
     */
    private static boolean isSoloDrivingState(String entry) {
        // Exact string comparison against eight fixed values, so "0256" or " 1" do not match.
        if ("256".equals(entry) || "9756".equals(entry) || "1".equals(entry) || "9501".equals(entry) || "2".equals(entry) || "9502".equals(entry) || "3".equals(entry) || "9503".equals(entry)) {
            return true;
        }
        return false;
    }

    /**
     * Constants declared in an interface are implicitly public, static and final. This set repeats
     * TAG and several names from fd.
     */
    public interface charge {
        String TAG = "FD";
        String COUNT = "ANZ";
        String WEIGT1 = "TGEW";
        String WEIGT2 = "FGEW";
        String WEIGT3 = "UGEW";
        String LENGTH1 = "MTR1";
        String LENGTH3 = "MTR3";
        String STCNT = "STCNT";
    }

    /**
     * Element names for the rstk block, including its load and delivery date and time fields.
     */
    public interface rstk {
        String TAG = "RSTK";
        String LADDT = "LADDT";
        String CHARGE_TIME = "LADZEIT";
        String CHARGE_TIME_TO = "LADZEITBIS";
        String DELIVERY_DATE = "LIEFDT";
        String DELIVERY_TIME = "LIEFZEIT";
        String DELIVERY_TIME_TO = "LIEFZEITBIS";
        String ZRELMA = "ZRELMA";
        String ZRELBEZ = "ZRELBEZ";
        String SZRELMA = "SZRELMA";
        String SZRELBEZ = "SZRELBEZ";
        String MAXBR = "MAXBR";
        String MAXHO = "MAXHO";
        String MAXKG = "MAXKG";
        String CHARGE_FLAG = "LADFLG";
        String DELIVERY_FLAG = "LIEFFLG";
    }

    /**
     * Element names of a status message. DIV and GPS name the nested blocks whose own constants
     * are in misc and gpsinfo.
     */
    public interface status_message {
        String TAG = "STATUSMELDUNG";
        String FZGID = "FZGID";
        String MSGID = "NACHRICHTENNR";
        String DATE = "DT";
        String TIME = "ZEIT";
        String MESSAGETYPE = "MSGTYPE";
        String MESSAGETEXT = "MSGTEXT";
        String DIV = "DIVERSES";
        String GPS = "GPSINFOS";
    }

    /**
     * Element names of a text message. It shares FZGID, MSGID, DATE, TIME, DIV and GPS with
     * status_message.
     */
    public interface text_message {
        String TAG = "TEXTNACHRICHT";
        String FZGID = "FZGID";
        String MSGID = "NACHRICHTENNR";
        String DATE = "DT";
        String TIME = "ZEIT";
        String TXT = "TEXT";
        String TXT_CODE = "TEXTCODE";
        String DIV = "DIVERSES";
        String GPS = "GPSINFOS";
    }

    /**
     * Element names of a position request.
     */
    public interface pos_req {
        String TAG = "POSANFRAGE";
        String FZGID = "FZGID";
        String INTERVAL = "INTERVAL";
        String DAUER = "DAUER";
        String DATE = "DT";
        String TIME = "ZEIT";
    }

    /**
     * Element names inside a contact block, which address.CONTACT refers to.
     */
    public interface contact {
        String NAME = "NAME";
        String FNAME = "VORNAME";
        String PHONE = "TELEFON";
        String MOBIL = "MOBIL";
        String EMAIL = "EMAIL";
        String TITLE = "ANREDE";
        String UNIT = "ABTEILUNG";
    }

    /**
     * Address element names. This set has no TAG, because the enclosing element name comes from
     * elsewhere, such as order.SENDER or order.ACEPTOR.
     */
    public interface address {
        String NR = "NR";
        String EXNR = "EXNR";
        String N1 = "N1";
        String N2 = "N2";
        String N3 = "N3";
        String N4 = "N4";
        String STR = "STR";
        String NO = "HNR";
        String ZCODE = "PLZ";
        String P1 = "ORT1";
        String P2 = "ORT2";
        String PCNTRY = "LAND";
        String CONTACT = "ANSP";
    }

    /**
     * Its TAG equals the GPS name used in status, text and receipt messages.
     */
    public interface gpsinfo {
        String TAG = "GPSINFOS";
        String LON = "LONGITUDE";
        String LAT = "LATITUDE";
        String PLACE = "ORT";
        String POS = "POSTEXT";
        String LAND = "LAND";
        String DT = "DT";
        String TIME = "TIME";

    }

    /**
     * Its TAG equals the DIV name used in status and text messages.
     */
    public interface misc {
        String TAG = "DIVERSES";
        String KM = "KM";
        String SPEED = "GESCHW";
        String FUEL = "VERBRAUCH";
        String AVFUEL = "DUVERBRAUCH";
    }

    /**
     * Tag-only element name.
     */
    public interface fz {
        String TAG = "FZ";
    }

    /**
     * Tag-only element name.
     */
    public interface ag {
        String TAG = "AG";
    }

    /**
     * Tag-only element name.
     */
    public interface est {
        String TAG = "EST";
    }

    /**
     * Tag-only element name.
     */
    public interface bst {
        String TAG = "BST";
    }

    /**
     * Full set of freight data names; charge holds a subset with the same values.
     */
    public interface fd {
        String TAG = "FD";
        String KM = "KM";
        String MKM = "MKM";
        String ANZ = "ANZ";
        String TGEW = "TGEW";
        String FGEW = "FGEW";
        String UGEW = "UGEW";
        String MTR1 = "MTR1";
        String MTR2 = "MTR2";
        String MTR3 = "MTR3";
        String STCNT = "STCNT";
        String FRNK = "FRNK";
        String CONTAINERNR = "CONTAINERNR";
        String INCOTERMS = "INCOTERMS";
        String FZGTYP = "FZGTYP";
        String FZGAUSSTATTUNG = "FZGAUSSTATTUNG";
    }

    /**
     * Tag name and order number field of the asd block.
     */
    public interface asd {
        String TAG = "ASD";
        String ASD_NR = "AUFNR";

    }

    /**
     * Element names of a position answer. LON and LAT have the same values as in gpsinfo.
     */
    public interface position {
        String TAG = "POSANTWORT";
        String FZGID = "FZGID";
        String DATE = "DT";
        String TIME = "ZEIT";
        String GPSINFOS = "GPSINFOS";
        String LON = "LONGITUDE";
        String LAT = "LATITUDE";
        String ZUEND = "ZUENDUNG";
        String POSTXT = "POSTEXT";
        String KM = "KM";
        String LAND = "LAND";
        String PLZ = "PLZ";
        String ORT = "ORT";
        String STR = "STRASSE";
    }

    /**
     * Element names of an order. SENDER and ACEPTOR name the two address blocks read by
     * convertOrder.
     */
    public interface order {
        String TAG = "TA";
        String NR = "NR";
        String EXTTANR = "EXTTANR";
        String SENDER = "ABS";
        String ACEPTOR = "EMP";
        String CHARGEDATE = "SDTSOL";
        String CHARGETIME = "SZEITSOL";
        String DELIVERYDATE = "EDTSOL";
        String DELIVERYTIME = "EZEITSOL";
    }

    /**
     * Element names of a tour. SDATE, STIME, EDATE and ETIME have the same values as the order's
     * charge and delivery fields.
     */
    public interface tour {
        String TAG = "TO";
        String ACTION = "AKTION";
        String NR = "NR";
        String TONR = "TONR";
        String NAME = "BEZ";
        String MNDT = "MNDT";
        String SDATE = "SDTSOL";
        String STIME = "SZEITSOL";
        String EDATE = "EDTSOL";
        String ETIME = "EZEITSOL";
        String INF = "INF";
        String HAENGERKZ = "HAENGERKZ";

        String DRIVER1 = "FAHRER1NAME";
        String DRIVER2 = "FAHRER2NAME";
        String DRIVER3 = "FAHRER3NAME";

        String SAP = "KENNNUMMER1";

        String AVNAME = "TMBEZ";
        String UNT = "UNT";
        String DISP = "DISPONENT";
    }

    /**
     * Element names of a tour output message.
     */
    public interface tourOut {
        String TAG = "CarloTourOut";
        String MH = "NK";
        String MNR = "NR";
        String DATE = "DT";
        String TIME = "ZEIT";
        String FZGID = "FZGID";
    }

    /**
     * Element names of a receipt message.
     */
    public interface receipt {
        String TAG = "QUITTUNG";
        String FZGID = "FZGID";
        String DATE = "DT";
        String TIME = "ZEIT";
        String RETYP = "QUITTUNGSTYP";
        String REFERENZ = "REFERENZ";
        String ART = "ART";
        String GPS = "GPSINFOS";
    }

    /**
     * Element names of an order status message.
     */
    public interface statusTa {
        String TAG = "STATUSTA";
        String FZGID = "FZGID";
        String DATE = "DT";
        String TIME = "ZEIT";
        String SDATE = "STATUSDT";
        String STIME = "STATUSZEIT";
        String TANR = "TANR";
        String RESULT = "RESULT";
        String CODE = "CODE";
        String TXT = "TEXT";
    }

    /**
     * Element names of a driving time message.
     */
    public interface drivingTime {
        String TAG = "LENKZEIT";
        String DRIVID = "FAHRERID";
        String DATE = "DT";
        String TIME = "ZEIT";
        String ACT_INFO = "AKTIVITAETINFO";
        String SDATE = "STARTDATUM";
        String STIME = "STARTZEIT";
        String EDATE = "ENDDATUM";
        String ETIME = "ENDZEIT";
        String REMTIME = "RESTLAUFZEIT";
        String ACTNR = "AKTIVITAET";
        String ACTUELLACTNR = "AKTUELLEAKTIVITAET";
    }

}
