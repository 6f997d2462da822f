/*
 * Translates messages in both directions between the converter's data types and the Generic*
 * message classes used for generic XML. On export, it tests the bit flags of an ExportMessage's
 * type in a fixed order: 1 freetext, 2 position, 4 status, 8 order status, 0x10 vehicle data. It
 * copies a field only when its "supported" flag is set, writes most numbers as strings, and then
 * stamps version, send time, sender and receiver. On import, it dispatches on the runtime class of
 * a GenericMessage and builds a one-element ImportMessage array. Everything is static and no state
 * is kept between calls.
 */
package com.zenriro.logiweb.tools.converter.generic;

import com.zenriro.logiweb.tools.converter.data.ConfigurationMessage;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;
import com.zenriro.logiweb.tools.converter.data.FreeTextMessage;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;
import com.zenriro.logiweb.tools.converter.data.Order;
import com.zenriro.logiweb.tools.converter.data.OrderAddress;
import com.zenriro.logiweb.tools.converter.data.OrderStatus;
import com.zenriro.logiweb.tools.converter.data.PositionRequestMessage;

import java.util.Iterator;

/**
 * Converts between the converter's data messages and the generic messages.
 */
public class GenericUtilities
{
    // tag names used in generic xml
    public static final String FREETEXT_MESSAGE_TAG = "message";
    /**
     * Its value differs from FREETEXT_MESSAGE_TAG's value, so the two freetext constants cannot be
     * used interchangeably.
     */
    public static final String FREETEXT_IMPORT_MESSAGE_TAG = "textMessage";
    public static final String ORDER_TAG = "order";
    public static final String POSITION_REQUEST_TAG = "positionRequest";
    public static final String CONFIGURATION_TAG = "configurationMessage";

    /**
     * FREETEXT_MESSAGE_TAG, POSITION_MESSAGE_TAG, STATUS_TAG and VEHICLE_DATA_TAG all hold
     * "message", so this tag name alone does not tell those four kinds apart.
     */
    public static final String POSITION_MESSAGE_TAG = "message";

    public static final String STATUS_TAG = "message";
    public static final String ORDER_STATUS_TAG = "orderState";

    public static final String VEHICLE_DATA_TAG = "message";

    /**
     * Only the first matching bit decides the kind, so a type of 3 (bits 1 and 2) becomes
     * freetext, not position. Type 8 with an msg that is not an OrderStatus skips that branch and
     * falls through to the 0x10 test. If no branch matches, for example type 0 or a lone 8 on a
     * plain ExportMessage, the result is null and none of the common attributes are set. version
     * is copied onto the result unchanged.
     */
    public static GenericMessage convert(final ExportMessage msg, final String version)
    {
        GenericMessage message = null;

        // The type is a long, so every mask below is a long literal.
        long type = msg.getType();
        // freetext
        if ((type & 1L) != 0)
        {
            GenericFreetextMessage freetext = new GenericFreetextMessage();
            // Latitude and longitude stay doubles, while mileage, speed, fuel and heading go
            // through Double.toString. For example, a speed of 50 becomes "50.0".
            if (msg.isLatitudeSupported())
            {
                freetext.setGeoLat(msg.getLatitude());
            }
            if (msg.isLongitudeSupported())
            {
                freetext.setGeoLon(msg.getLongitude());
            }
            if (msg.isMessageIDSupported())
            {
                freetext.setMessageID(Integer.toString(msg.getMessageID()));
            }
            // Country and position description have no supported flag and are copied as they are,
            // so they may be null.
            freetext.setCountryOfPosition(msg.getCountryOfPosition());
            freetext.setPositionDescription(msg.getPositionDescription());
            if (msg.isVehicleStatusSupported())
            {
                freetext.setVehicleStatus(Integer.toString(msg.getVehicleStatus()));
            }
            if (msg.isMileageKMSupported())
            {
                freetext.setMileageKM(Double.toString(msg.getMileageKM()));
            }
            if (msg.isSpeedSupported())
            {
                freetext.setSpeed(Double.toString(msg.getSpeed()));
            }
            if (msg.isTotalFuelSupported())
            {
                freetext.setTotalFuel(Double.toString(msg.getTotalFuel()));
            }
            if (msg.isHeadingSupported())
            {
                freetext.setHeading(Double.toString(msg.getHeading()));
            }
            if (msg.isInboundSupported())
            {
                freetext.setInbound(Boolean.toString(msg.isInbound()));
            }
            // The freetext body comes from the export message's description.
            freetext.setText(msg.getDescription());
            message = freetext;
        }

        // position
        else if ((type & 2L) != 0)
        {
            // The position branch copies the same field set as freetext; only the generic class
            // differs.
            GenericPositionMessage pos = new GenericPositionMessage();
            if (msg.isLatitudeSupported())
            {
                pos.setGeoLat(msg.getLatitude());
            }
            if (msg.isLongitudeSupported())
            {
                pos.setGeoLon(msg.getLongitude());
            }
            if (msg.isMessageIDSupported())
            {
                pos.setMessageID(Integer.toString(msg.getMessageID()));
            }
            pos.setCountryOfPosition(msg.getCountryOfPosition());
            pos.setPositionDescription(msg.getPositionDescription());
            if (msg.isVehicleStatusSupported())
            {
                pos.setVehicleStatus(Integer.toString(msg.getVehicleStatus()));
            }
            if (msg.isMileageKMSupported())
            {
                pos.setMileageKM(Double.toString(msg.getMileageKM()));
            }
            if (msg.isSpeedSupported())
            {
                pos.setSpeed(Double.toString(msg.getSpeed()));
            }
            if (msg.isTotalFuelSupported())
            {
                pos.setTotalFuel(Double.toString(msg.getTotalFuel()));
            }
            if (msg.isHeadingSupported())
            {
                pos.setHeading(Double.toString(msg.getHeading()));
            }
            if (msg.isInboundSupported())
            {
                pos.setInbound(Boolean.toString(msg.isInbound()));
            }
            pos.setText(msg.getDescription());
            message = pos;
        }

        // status
        else if ((type & 4L) != 0)
        {
            GenericStatusMessage status = new GenericStatusMessage();
            // Every status message gets the fixed type "STATUS" here and the fixed new status
            // "ACCEPTED" below, whatever the input holds.
            status.setMessageType("STATUS");
            if (msg.isLatitudeSupported())
            {
                status.setGeoLat(msg.getLatitude());
            }
            if (msg.isLongitudeSupported())
            {
                status.setGeoLon(msg.getLongitude());
            }
            if (msg.isMessageIDSupported())
            {
                status.setMessageID(Integer.toString(msg.getMessageID()));
            }
            status.setCountryOfPosition(msg.getCountryOfPosition());
            status.setPositionDescription(msg.getPositionDescription());
            if (msg.isVehicleStatusSupported())
            {
                status.setVehicleStatus(Integer.toString(msg.getVehicleStatus()));
            }
            if (msg.isMileageKMSupported())
            {
                status.setMileageKM(Double.toString(msg.getMileageKM()));
            }
            if (msg.isSpeedSupported())
            {
                status.setSpeed(Double.toString(msg.getSpeed()));
            }
            if (msg.isTotalFuelSupported())
            {
                status.setTotalFuel(Double.toString(msg.getTotalFuel()));
            }
            if (msg.isHeadingSupported())
            {
                status.setHeading(Double.toString(msg.getHeading()));
            }
            if (msg.isInboundSupported())
            {
                status.setInbound(Boolean.toString(msg.isInbound()));
            }
            status.setText(msg.getDescription());
            status.setNewStatus("ACCEPTED");
            message = status;
        }

        // order status
        else if ((type & 8L) != 0 && msg instanceof OrderStatus)
        {
            // The cast is guarded by the instanceof test in the branch condition.
            OrderStatus orderStatus = (OrderStatus)msg;
            GenericOrderStatus status = new GenericOrderStatus();
            // The type string is used exactly as spelled here.
            status.setMessageType("Consigment");

            String externalNumber = orderStatus.getExternalNumber();
            status.setExternalNumber(externalNumber);
            status.setOrderID(orderStatus.getOrderID());
            String consRefNr = null;
            if (externalNumber != null)
            {
                // consignment ref nr is the part between ':' and ']' after '['
                int pos1 = externalNumber.indexOf('[');
                int pos2 = externalNumber.indexOf(':', pos1 + 1);
                int pos3 = externalNumber.indexOf(']', pos2 + 1);
                if (pos3 > 0)
                {
                    consRefNr = externalNumber.substring(pos2 + 1, pos3);
                }
            }
            else
            {
                System.err.println("Failed to parse consignment ref nr from external number: " + externalNumber);
            }

            // State 2 maps to SENT, 3 to ACTIVE, 4 to FINISHED and 5 to CANCELLED. Any other state
            // leaves the new status unset.
            if (orderStatus.isStateSupported())
            {
                switch(orderStatus.getState())
                {
                    case 2:
                        status.setNewStatus("SENT");
                        break;
                    case 3:
                        status.setNewStatus("ACTIVE");
                        break;
                    case 4:
                        status.setNewStatus("FINISHED");
                        break;
                    case 5:
                        status.setNewStatus("CANCELLED");
                        break;
                    default:
                        break;
                }
            }

            if (orderStatus.isStateIDSupported())
            {
                // The state ID is carried as its decimal string.
                status.setStateId(Integer.toString(orderStatus.getStateID()));
            }

            // Order status carries no coordinates, message ID, vehicle status or inbound flag,
            // only the position description and the telemetry below.
            status.setPositionDescription(msg.getPositionDescription());
            if (msg.isMileageKMSupported())
            {
                status.setMileageKM(Double.toString(msg.getMileageKM()));
            }
            if (msg.isSpeedSupported())
            {
                status.setSpeed(Double.toString(msg.getSpeed()));
            }
            if (msg.isTotalFuelSupported())
            {
                status.setTotalFuel(Double.toString(msg.getTotalFuel()));
            }
            if (msg.isHeadingSupported())
            {
                status.setHeading(Double.toString(msg.getHeading()));
            }
            status.setRemark(orderStatus.getRemark());
            status.setDetail(orderStatus.getDetail());
            // Unlike the other branches, the text here comes from OrderStatus.getText rather than
            // getDescription.
            status.setText(orderStatus.getText());

            message = status;
        }

        // vehicle data
        else if ((type & 0x10L) != 0)
        {
            // The vehicle-data branch copies the same field set as freetext and position.
            GenericVehicleDataMessage veh = new GenericVehicleDataMessage();
            if (msg.isLatitudeSupported())
            {
                veh.setGeoLat(msg.getLatitude());
            }
            if (msg.isLongitudeSupported())
            {
                veh.setGeoLon(msg.getLongitude());
            }
            if (msg.isMessageIDSupported())
            {
                veh.setMessageID(Integer.toString(msg.getMessageID()));
            }
            veh.setCountryOfPosition(msg.getCountryOfPosition());
            veh.setPositionDescription(msg.getPositionDescription());
            if (msg.isVehicleStatusSupported())
            {
                veh.setVehicleStatus(Integer.toString(msg.getVehicleStatus()));
            }
            if (msg.isMileageKMSupported())
            {
                veh.setMileageKM(Double.toString(msg.getMileageKM()));
            }
            if (msg.isSpeedSupported())
            {
                veh.setSpeed(Double.toString(msg.getSpeed()));
            }
            if (msg.isTotalFuelSupported())
            {
                veh.setTotalFuel(Double.toString(msg.getTotalFuel()));
            }
            if (msg.isHeadingSupported())
            {
                veh.setHeading(Double.toString(msg.getHeading()));
            }
            if (msg.isInboundSupported())
            {
                veh.setInbound(Boolean.toString(msg.isInbound()));
            }
            veh.setText(msg.getDescription());
            message = veh;
        }

        // set other attributes
        if (message != null)
        {
            // These attributes are applied to whichever branch produced a message.
            message.setVersion(version);
            message.setSendAt(msg.getSendDate());

            // Inbound messages go from the vehicle denotation to "ADMIN", and outbound ones the
            // other way. isInbound is read here even when isInboundSupported is false.
            message.setSender(msg.isInbound()?msg.getDispatcherVehicleDenotation():"ADMIN");
            message.setReceiver(msg.isInbound()?"ADMIN":msg.getDispatcherVehicleDenotation());
        }

        return message;
    }

    /**
     * The result is a one-element array for freetext, position request, order and configuration.
     * Any other class, and a null message, falls through every instanceof test and returns null.
     */
    public static ImportMessage[] convert(final GenericMessage message)
    {
        // freetext message
        if (message instanceof GenericFreetextMessage)
        {
            GenericFreetextMessage m = (GenericFreetextMessage)message;
            FreeTextMessage msg = new FreeTextMessage();

            // The generic message's receiver becomes the dispatcher vehicle denotation on the
            // import side.
            msg.setDispatcherVehicleDenotation(m.getReceiver());
            msg.setText(m.getText());
            msg.setConfirmed(m.isConfirmed());

            // lon/lat are only set when given
            if (m.getGeoLon() != 0.0)
            {
                msg.setLongitude(m.getGeoLon());
            }
            if (m.getGeoLat() != 0.0)
            {
                msg.setLatitude(m.getGeoLat());
            }

            // The order number is copied only when present, so the FreeTextMessage default stays
            // otherwise.
            if (m.getOrderNumber() != null)
            {
                msg.setOrderNumber(m.getOrderNumber());
            }

            return new ImportMessage[]{msg};
        }

        // position request
        if (message instanceof GenericPositionRequest)
        {
            GenericPositionRequest m = (GenericPositionRequest)message;
            PositionRequestMessage msg = new PositionRequestMessage();
            // Only the target denotation is carried; a position request has no other payload here.
            msg.setDispatcherVehicleDenotation(m.getReceiver());
            return new ImportMessage[]{msg};
        }

        // order
        if (message instanceof GenericOrder)
        {
            GenericOrder o = (GenericOrder)message;
            Order order = new Order();

            order.setDispatcherVehicleDenotation(o.getReceiver());
            order.setExternalNumber(o.getExternalNumber());
            order.setOrderType(o.getOrderType());
            order.setAcknowledgeRequired(o.isAcknowledgeRequired());
            order.setAutoNavigationEnabled(o.isAutoNavigationEnabled());
            order.setFixedProcedure(o.isFixedProcedure());
            order.setRejectionAllowed(o.isRejectionAllowed());
            order.setDetails(o.getDetails());

            // The raw Iterator is cast element by element, so an entry that is not a SubData
            // throws ClassCastException.
            Iterator iterator = o.getSubData();
            while (iterator.hasNext())
            {
                GenericOrder.SubData data = (GenericOrder.SubData)iterator.next();
                GenericOrder.Address addr = data.getAddress();
                // A fresh address is built for each sub-data entry, and only its non-null source
                // fields are copied.
                OrderAddress orderAddress = new OrderAddress();

                if (addr.getId() != null)
                {
                    // A non-numeric id throws NumberFormatException, which ends the whole
                    // conversion with no result.
                    orderAddress.setId(Integer.parseInt(addr.getId()));
                }
                if (addr.getName() != null)
                {
                    orderAddress.setName(addr.getName());
                }
                if (addr.getContact() != null)
                {
                    orderAddress.setContact(addr.getContact());
                }
                if (addr.getStreet() != null)
                {
                    orderAddress.setStreet(addr.getStreet());
                }
                if (addr.getStreetNumber() != null)
                {
                    orderAddress.setStreetNumber(addr.getStreetNumber());
                }
                if (addr.getCountryCode() != null)
                {
                    orderAddress.setCountryCode(addr.getCountryCode());
                }
                if (addr.getZipCode() != null)
                {
                    orderAddress.setZipCode(addr.getZipCode());
                }
                if (addr.getCity() != null)
                {
                    orderAddress.setCity(addr.getCity());
                }
                if (addr.getDistrict() != null)
                {
                    orderAddress.setDistrict(addr.getDistrict());
                }
                if (addr.getFax() != null)
                {
                    orderAddress.setFax(addr.getFax());
                }
                if (addr.getPhone() != null)
                {
                    orderAddress.setPhone(addr.getPhone());
                }
                if (addr.getCellularPhone() != null)
                {
                    orderAddress.setCellularPhone(addr.getCellularPhone());
                }
                if (addr.getScheduledTimeBegin() != null)
                {
                    orderAddress.setScheduledTimeBegin(addr.getScheduledTimeBegin());
                }
                if (addr.getScheduledTimeEnd() != null)
                {
                    orderAddress.setScheduledTimeEnd(addr.getScheduledTimeEnd());
                }
                if (addr.getGeoLon() != null)
                {
                    orderAddress.setLongitude(addr.getGeoLon());
                }
                if (addr.getGeoLat() != null)
                {
                    orderAddress.setLatitude(addr.getGeoLat());
                }
                // The flag is matched through toString, ignoring case, so "TRUE" or "true" enable
                // navigation. Any other value leaves the address default.
                if (addr.getWithNavigation() != null &&
                    addr.getWithNavigation().toString().equalsIgnoreCase("true"))
                {
                    orderAddress.setWithNavigation(true);
                }
                if (addr.getDetail() != null)
                {
                    orderAddress.setDetail(addr.getDetail());
                }
                if (addr.getRemark() != null)
                {
                    orderAddress.setRemark(addr.getRemark());
                }
                if (addr.getText() != null)
                {
                    orderAddress.setText(addr.getText());
                }

                // An address that OrderAddress.isEmpty reports as empty is dropped, so the order
                // can end up with fewer addresses than there were sub-data entries.
                if (!orderAddress.isEmpty())
                {
                    order.addAddress(orderAddress);
                }
            }

            return new ImportMessage[]{order};
        }

        // configuration
        if (message instanceof GenericConfigurationMessage)
        {
            GenericConfigurationMessage m = (GenericConfigurationMessage)message;
            ConfigurationMessage msg = new ConfigurationMessage();
            msg.setDispatcherVehicleDenotation(m.getReceiver());
            // The counter mode is copied unconditionally, unlike the optional fields below.
            msg.setCounterMode(m.getCounterMode());

            // An interval of 0 is treated as not given and leaves the ConfigurationMessage
            // default.
            if (m.getLengthInterval() != 0)
            {
                msg.setLengthInterval(m.getLengthInterval());
            }
            if (m.getTimeInterval() != 0)
            {
                msg.setTimeInterval(m.getTimeInterval());
            }

            // The validity bounds are copied only when present.
            if (m.getValidityBegin() != null)
            {
                msg.setValidityBegin(m.getValidityBegin());
            }
            if (m.getValidityEnd() != null)
            {
                msg.setValidityEnd(m.getValidityEnd());
            }

            return new ImportMessage[]{msg};
        }

        return null;
    }

    // ------------------ helper methods ----------------------------

    public static final boolean isEmpty(String s)
    {
        // Returns true for null or "". A string of blanks such as " " counts as non-empty.
        return s == null || s.length() == 0;
    }
}
