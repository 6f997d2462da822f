/*
 * Holds one address read from a message node: two name lines, street and house number, zip code,
 * two place lines, country and optional GPS coordinates. It also holds a contact and a scheduled
 * time window, which are filled only through setters. Reading is done through the base class's
 * init and node helpers. toString adds its own non-null fields to the base class text. It produces
 * no XML of its own.
 */
package com.zenriro.logiweb.tools.converter.solo;

import java.text.ParseException;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * a SOLO_Address contains an address information
 */
public class SOLO_Address extends SOLO_Message {

    public SOLO_Address() { }

    public SOLO_Address(Node node) throws ParseException {
        super(node);
    }

    /**
     * Runs the base class's init first; a null node then returns before any field is read, so all
     * of them keep their current values.
     */
    protected void init(Node node) throws ParseException {
        super.init(node);
        if (node == null)
            return;
        // Each field comes from the child element with the given tag, e.g. N1 for name1, HNR for
        // the house number and PLZ for the zip code.
        setName1(getNodeValue(node, "N1"));
        setName2(getNodeValue(node, "N2"));
        setStreet(getNodeValue(node, "STR"));
        setStreetNumber(getNodeValue(node, "HNR"));
        setZipCode(getNodeValue(node, "PLZ"));
        setPlace1(getNodeValue(node, "ORT1"));
        setPlace2(getNodeValue(node, "ORT2"));
        setCountry(getNodeValue(node, "LAND"));
        // Longitude and latitude sit one level deeper, inside a GPSINFOS element; when it is
        // absent both stay as they were, and they are kept as strings, not converted with
        // parsePosition.
        Node gPSNode = getChild(node, "GPSINFOS");
        if (gPSNode != null){
	        setLon(getNodeValue(gPSNode, "LONGITUDE"));
	        setLat(getNodeValue(gPSNode, "LATITUDE"));
        }
    }
    public interface Type {
        int ID_UPLOAD = 1;
        int ID_UNLOAD = 2;
    }

    private String name1;
    private String name2;
    private String street;
    private String streetNr;
    private String zCode;
    private String place1;
    private String place2;
    private String country;
    /**
     * Not filled by init; it is set only through setContact and is left out of toString.
     */
    private SOLO_Contact contact;
    private String lon;
    private String lat;
    /**
     * The scheduled window is set only through its setters; neither init nor toString touches it.
     */
    private Date scheduledTimeBegin;
    private Date scheduledTimeEnd;
    
    
    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNr;
    }

    public String getZipCode() {
        return zCode;
    }

    public String getPlace1() {
        return place1;
    }

    public String getPlace2() {
        return place2;
    }

    public String getCountry() {
        return country;
    }
    
    public String getLon() {
        return lon;
    }
    
    public String getLat() {
        return lat;
    }    
    
    public SOLO_Contact getContact() {
        return contact;
    }

    public void setName1(String _name1) {
        name1 = _name1;
    }

    public void setName2(String _name2) {
        name2 = _name2;
    }

    public void setStreet(String _street) {
        street = _street;
    }

    public void setStreetNumber(String _streetNr) {
        streetNr = _streetNr;
    }

    public void setZipCode(String _zCode) {
        zCode = _zCode;
    }

    public void setPlace1(String _place1) {
        place1 = _place1;
    }

    public void setPlace2(String _place2) {
        place2 = _place2;
    }

    public void setCountry(String _country) {
        country = _country;
    }
    
    public void setContact(SOLO_Contact _contact) {
        contact = _contact;
    }
    
    public void setLon(String _lon) {
        lon = _lon;
    }
    
    public void setLat(String _lat) {
        lat = _lat;
    }
    
    /**
     * Returns null here and for the XML below, so MessageFormatter.print writes nothing for an
     * address and returns false.
     */
    protected String getMsgTypeText() {
        return null;
    }

    public Document getMessageAsXML(Document _doc) throws ParserConfigurationException {
        return null;
    }
    
    public void setScheduledTimeBegin(Date pScheduledTimeBegin) {
        scheduledTimeBegin = pScheduledTimeBegin;
    }
    
    public Date getScheduledTimeBegin() {
        return scheduledTimeBegin;
    }
    
    public void setScheduledTimeEnd(Date pScheduledTimeEnd) {
        scheduledTimeEnd = pScheduledTimeEnd;
    }
    
    public Date getScheduledTimeEnd() {
        return scheduledTimeEnd;
    }
        
    /**
     * Begins with the base class text and adds one line for each non-null field, each introduced
     * by a newline and four tabs; contact and the scheduled times are not included.
     */
    public String toString() {
        String delim = "\n\t\t\t\t";

        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        if (name1 != null)
            sb.append(delim).append("name1: ").append(name1);
        if (name2 != null)
            sb.append(delim).append("name2: ").append(name2);
        if (street != null)
            sb.append(delim).append("street: ").append(street);
        if (streetNr != null)
            sb.append(delim).append("street nr: ").append(streetNr);
        if (zCode != null)
            sb.append(delim).append("zip code: ").append(zCode);
        if (place1 != null){
            sb.append(delim).append("place1: ").append(place1);
        }
        if (place2 != null){
            sb.append(delim).append("place2: ").append(place2);
        }
        if (country != null){
            sb.append(delim).append("country: ").append(country);
        }
        if (lon != null){
        	sb.append(delim).append("longitude: ").append(lon);
        }
        if (lat != null){
        	sb.append(delim).append("latitude: ").append(lat);
        }
        return sb.toString();
    }
}
