/*
 * Turns an ExportMessage into a set of text fields and writes them out as an XML element tree. The
 * converting constructor copies a numeric value only when its support flag is set, and formats it
 * with Double, Integer or Boolean toString. Values that are not copied stay null, and
 * getMessageAsXML later leaves out their elements or whole groups. The no-arg constructor plus the
 * setters fill the same fields directly. The XML is built under a TEXTNACHRICHT root that is
 * attached to the caller's document last.
 */
package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SOLO_VDataMessage extends SOLO_Message {
    /**
     * Printed by toString only; getMessageAsXML never reads it.
     */
    private String messageType;
    private String messageID;
    /**
     * Like messageType, this appears in toString output but not in the XML.
     */
    private String newStatus;
    private String text;
    /**
     * Holds Double.toString text such as "48.137". The GPS block writes coordinates only when both
     * this and geoLon are non-null.
     */
    private String geoLat;
    private String geoLon;
    private String countryOfPosition;
    private String positionDescription;
    private String vehicleStatus;
    private String mileageKM;
    private String totalFuel;
    private String speed;
    private String heading;
    private String inbound;

    public SOLO_VDataMessage() {
    }

    /**
     * Each value behind an isXSupported flag stays null when the flag is false, and that null
     * later suppresses the matching XML element. Country, position description and text are copied
     * with no check, so they may be null or empty.
     */
    public SOLO_VDataMessage(final ExportMessage _msg) {

        if (_msg.isLatitudeSupported()) {
            // Double.toString switches to exponent form outside roughly 1e-3 to 1e7, so 0.0001
            // becomes "1.0E-4".
            setGeoLat(Double.toString(_msg.getLatitude()));
        }

        if (_msg.isLongitudeSupported()) {
            setGeoLon(Double.toString(_msg.getLongitude()));
        }

        if (_msg.isMessageIDSupported()) {
            setMessageID(Integer.toString(_msg.getMessageID()));
        }

        // Copied even when empty; the XML code tests length before writing LAND.
        setCountryOfPosition(_msg.getCountryOfPosition());
        setPositionDescription(_msg.getPositionDescription());


        if (_msg.isVehicleStatusSupported()) {
            setVehicleStatus(Integer.toString(_msg.getVehicleStatus()));
        }

        if (_msg.isMileageKMSupported()) {
            setMileageKM(Double.toString(_msg.getMileageKM()));
        }


        if (_msg.isSpeedSupported()) {
            setSpeed(Double.toString(_msg.getSpeed()));
        }

        if (_msg.isTotalFuelSupported()) {
            setTotalFuel(Double.toString(_msg.getTotalFuel()));
        }

        if (_msg.isHeadingSupported()) {
            setHeading(Double.toString(_msg.getHeading()));
        }

        if (_msg.isInboundSupported()) {
            // Stored as the text "true" or "false".
            setInbound(Boolean.toString(_msg.isInbound()));
        }

        setText(_msg.getDescription());
    }

    public void setMessageType(String pMessageType) {
        messageType = pMessageType;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageID(String pMessageID) {
        messageID = pMessageID;
    }

    @Override
    public Document getMessageAsXML(Document _doc) throws ParserConfigurationException {
        Document retDoc = _doc;
        Element rootElement = retDoc.createElement("TEXTNACHRICHT");

        final Element vehicleId = retDoc.createElement("FZGID");
        vehicleId.setTextContent(getSender());
        rootElement.appendChild(vehicleId);

        final Element msgId = retDoc.createElement("NACHRICHTENNR");
        // Written even when the constructor left messageID unset.
        msgId.setTextContent(getMessageID());
        rootElement.appendChild(msgId);


        // Date and time are written as a pair from the same sendAt value, or both are left out.
        if (getSendAt() != null) {
            final Element date = retDoc.createElement("DT");
            date.setTextContent(MessageFormatter.formatDate(getSendAt()));
            rootElement.appendChild(date);

            final Element time = retDoc.createElement("ZEIT");
            time.setTextContent(MessageFormatter.formatTime(getSendAt()));
            rootElement.appendChild(time);
        }

        final Element txt = retDoc.createElement("TEXT");

        // geofence entry/exit texts are replaced by configured values
        final String tmpMessage = getText();
        // The match is a substring test and "Einfahrt" is checked first. Text containing both
        // words, or e.g. "Einfahrt Lager 3", gets the solo.geofence.entry setting instead of the
        // original text.
        if ((tmpMessage != null) && (tmpMessage.contains("Einfahrt"))) {
            txt.setTextContent(Settings.get("solo.geofence.entry", "geofenceEntry"));

        } else if ((tmpMessage != null) && (tmpMessage.contains("Ausfahrt"))) {
            txt.setTextContent(Settings.get("solo.geofence.exit", "geofenceExit"));

        } else {
            txt.setTextContent(getText());
        }
        rootElement.appendChild(txt);


        // The DIVERSES wrapper is created only when at least one of its three children will exist,
        // so an empty group is never written.
        if ((getSpeed() != null) || (getMileageKM() != null) || (getTotalFuel() != null)) {
            final Element misc = retDoc.createElement("DIVERSES");

            if (getSpeed() != null) {
                final Element speed = retDoc.createElement("GESCHW");
                speed.setTextContent(getSpeed());
                misc.appendChild(speed);
            }

            if (getMileageKM() != null) {
                final Element mileage = retDoc.createElement("KM");
                mileage.setTextContent(getMileageKM());
                misc.appendChild(mileage);
            }
            if (getTotalFuel() != null) {
                final Element fuel = retDoc.createElement("VERBRAUCH");
                fuel.setTextContent(getTotalFuel());
                misc.appendChild(fuel);
            }


            rootElement.appendChild(misc);
        }

        // The group appears if country or description is non-empty, or if both coordinates are
        // set. A single coordinate on its own does not trigger it.
        if (((getCountryOfPosition() != null) && (getCountryOfPosition().length() > 0))
                || ((getPositionDescription() != null) && (getPositionDescription().length() > 0))
                || ((getGeoLat() != null) && (getGeoLon() != null))) {

            final Element gpsinfo = retDoc.createElement("GPSINFOS");

            if ((getCountryOfPosition() != null) && (getCountryOfPosition().length() > 0)) {

                final Element place = retDoc.createElement("LAND");
                place.setTextContent(getCountryOfPosition());
                gpsinfo.appendChild(place);
            }

            // This tests only for null, so an empty description still produces an empty POSTEXT
            // when the group exists for another reason.
            if (getPositionDescription() != null) {

                final Element pos = retDoc.createElement("POSTEXT");
                pos.setTextContent(getPositionDescription());
                gpsinfo.appendChild(pos);
            }

            if ((getGeoLat() != null) && (getGeoLon() != null)) {

                // Children come out in append order, so LONGITUDE precedes LATITUDE in the XML.
                final Element lon = retDoc.createElement("LONGITUDE");
                final Element lat = retDoc.createElement("LATITUDE");

                lon.setTextContent(getGeoLon());
                lat.setTextContent(getGeoLat());

                gpsinfo.appendChild(lon);
                gpsinfo.appendChild(lat);
            }

            rootElement.appendChild(gpsinfo);
        }

        retDoc.appendChild(rootElement);

        return retDoc;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setNewStatus(String pNewStatus) {
        newStatus = pNewStatus;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setGeoLat(String pGeoLat) {
        geoLat = pGeoLat;
    }

    public String getGeoLat() {
        return geoLat;
    }

    public void setGeoLon(String pGeoLon) {
        geoLon = pGeoLon;
    }

    public String getGeoLon() {
        return geoLon;
    }

    public void setCountryOfPosition(String pCountryOfPosition) {
        countryOfPosition = pCountryOfPosition;
    }

    public String getCountryOfPosition() {
        return countryOfPosition;
    }

    public void setPositionDescription(String pPositionDescription) {
        positionDescription = pPositionDescription;
    }

    public String getPositionDescription() {
        return positionDescription;
    }

    public void setVehicleStatus(String pVehicleStatus) {
        vehicleStatus = pVehicleStatus;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setMileageKM(String pMileageKM) {
        mileageKM = pMileageKM;
    }

    public String getMileageKM() {
        return mileageKM;
    }

    public void setSpeed(String pSpeed) {
        speed = pSpeed;
    }

    public String getSpeed() {
        return speed;
    }

    public void setTotalFuel(String pTotalFuel) {
        totalFuel = pTotalFuel;
    }

    public String getTotalFuel() {
        return totalFuel;
    }

    public void setHeading(String pHeading) {
        heading = pHeading;
    }

    public String getHeading() {
        return heading;
    }

    public void setInbound(String pInbound) {
        inbound = pInbound;
    }

    /**
     * Returns the stored text, which is "true", "false" or null, not a boolean.
     */
    public String isInbound() {
        return inbound;
    }

    public void setText(String pText) {
        text = pText;
    }

    public String getText() {
        return text;
    }

    @Override
    protected String getMsgTypeText() {
        // A fixed type tag for this message kind, whatever the instance's field values are.
        return "VEHICLE_DATA";
    }

    @Override
    public String toString() {
        // Each present field goes on its own newline-and-tab line after the superclass text. Null
        // fields are skipped, so e.g. only messageID set adds just "message id: 7".
        String delim = "\n\t";
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        if (messageType != null) sb.append(delim).append("message type: ").append(messageType);
        if (messageID != null) sb.append(delim).append("message id: ").append(messageID);
        if (newStatus != null) sb.append(delim).append("new status: ").append(newStatus);
        return sb.toString();
    }

}
