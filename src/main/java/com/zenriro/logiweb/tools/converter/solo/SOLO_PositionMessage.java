/*
 * Builds a position reply from an exported vehicle message and writes it as a POSANTWORT element
 * tree. The constructor copies each value the source reports as supported into a string field, so
 * unsupported values stay null. getMessageAsXML uses those fields together with the base class's
 * sender and send time. Optional blocks are added only when their fields are set.
 */
package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.logiweb.tools.converter.data.ExportMessage;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SOLO_PositionMessage extends SOLO_Message
{
	private String countryOfPosition;
	private String geoLat;
	private String geoLon;
	private String heading;
	private String inbound;
	private String messageID;
	private String mileageKM;
	private String positionDescription;
	private String speed;
	private String text;
	private String totalFuel;
	private String vehicleStatus;


	public SOLO_PositionMessage()
	{
	}


	/**
	 * Numbers are turned into text with Double.toString or Integer.toString, and the inbound flag
	 * becomes "true" or "false". The country, description and text are copied as they are.
	 */
	public SOLO_PositionMessage(ExportMessage _msg)
	{
		if (_msg.isLatitudeSupported())
		{
			this.setGeoLat(Double.toString(_msg.getLatitude()));
		}
		if (_msg.isLongitudeSupported())
		{
			this.setGeoLon(Double.toString(_msg.getLongitude()));
		}
		if(_msg.isMessageIDSupported())
		{
			this.setMessageID(Integer.toString(_msg.getMessageID()));
		}
		this.setCountryOfPosition(_msg.getCountryOfPosition());
		this.setPositionDescription(_msg.getPositionDescription());
		if (_msg.isVehicleStatusSupported())
		{
			this.setVehicleStatus(Integer.toString(_msg.getVehicleStatus()));
		}
		if (_msg.isMileageKMSupported())
		{
			this.setMileageKM(Double.toString(_msg.getMileageKM()));
		}
		if (_msg.isSpeedSupported())
		{
			this.setSpeed(Double.toString(_msg.getSpeed()));
		}
		if(_msg.isTotalFuelSupported())
		{
			this.setTotalFuel(Double.toString(_msg.getTotalFuel()));
		}
		if (_msg.isHeadingSupported())
		{
			this.setHeading(Double.toString(_msg.getHeading()));
		}
		if(_msg.isInboundSupported())
		{
			this.setInbound(Boolean.toString(_msg.isInbound()));
		}
		this.setText(_msg.getDescription());
	}

	
	public String getCountryOfPosition() {
		return countryOfPosition;
	}

	public String getGeoLat() {
		return geoLat;
	}

	public String getGeoLon() {
		return geoLon;
	}

	public String getHeading() {
		return heading;
	}
	
	/**
	 * The root goes straight into the given document, so that document must not already hold a
	 * document element; the same document object is returned. FZGID is always written, using the
	 * sender from the base class.
	 */
	public Document getMessageAsXML(Document _doc) throws ParserConfigurationException 
	{
		
		Document retDoc = _doc;
		Element rootElement = retDoc.createElement("POSANTWORT");

		Element vehicleId = retDoc.createElement("FZGID");
		vehicleId.setTextContent(this.getSender());
		rootElement.appendChild(vehicleId);

		if(this.getSendAt() != null)
		{
			Element date = retDoc.createElement("DT");
			date.setTextContent(MessageFormatter.formatDate(this.getSendAt()));
			rootElement.appendChild(date);

			Element time = retDoc.createElement("ZEIT");
			time.setTextContent(MessageFormatter.formatTime(this.getSendAt()));
			rootElement.appendChild(time);
		}
		
		// At least one of speed, mileage or fuel must be set to produce DIVERSES. Heading, vehicle
		// status, inbound and text are never written.
		if(this.getSpeed()!=null || this.getMileageKM()!=null || this.getTotalFuel()!=null)
		{
			Element misc = retDoc.createElement("DIVERSES");
			if(this.getSpeed()!=null)
			{
				Element speed = retDoc.createElement("GESCHW");
				speed.setTextContent(this.getSpeed());
				misc.appendChild(speed);
			}
			
			if(this.getMileageKM()!=null)
			{
				Element mileage = retDoc.createElement("KM");
				mileage.setTextContent(this.getMileageKM());	
				misc.appendChild(mileage);
			}

			if(this.getTotalFuel()!=null)
			{
				Element fuel = retDoc.createElement("VERBRAUCH");
				fuel.setTextContent(this.getTotalFuel());
				misc.appendChild(fuel);
			}

			rootElement.appendChild(misc);
		}

		// The GPS block carries its own copy of the send date and time, apart from the top-level
		// DT and ZEIT.
		Element gpsinfo = retDoc.createElement("GPSINFOS");

		if(this.getSendAt() != null)
		{
			Element date = retDoc.createElement("DT");
			date.setTextContent(MessageFormatter.formatDate(this.getSendAt()));
			gpsinfo.appendChild(date);

			Element time = retDoc.createElement("ZEIT");
			time.setTextContent(MessageFormatter.formatTime(this.getSendAt()));
			gpsinfo.appendChild(time);
		}

		// The latitude and longitude elements are always built, but the whole block is attached
		// only when both values are present.
		Element geoLat = retDoc.createElement("LATITUDE");
		geoLat.setTextContent(this.getGeoLat());
		gpsinfo.appendChild(geoLat);

		Element geoLon = retDoc.createElement("LONGITUDE");
		geoLon.setTextContent(this.getGeoLon());
		gpsinfo.appendChild(geoLon);

		if(this.getGeoLat() != null && this.getGeoLon() != null )
		{
			rootElement.appendChild(gpsinfo);
		}
		
		retDoc.appendChild(rootElement);
		return retDoc;
	}

	
	public String getMessageID() {
		return messageID;
	}


	public String getMileageKM() {
		return mileageKM;
	}

	
	protected String getMsgTypeText()
	{
		return "POSITION";
	}

	public String getPositionDescription() {
		return positionDescription;
	}

	public String getSpeed() {
		return speed;
	}

	public String getText() {
		return text;
	}

	public String getTotalFuel() {
		return totalFuel;
	}

	public String getVehicleStatus() {
		return vehicleStatus;
	}

	/**
	 * Returns the stored text "true" or "false", or null when inbound was not supported, not a
	 * boolean.
	 */
	public String isInbound() {
		return inbound;
	}

	
	public void setCountryOfPosition(String pCountryOfPosition) {
		this.countryOfPosition = pCountryOfPosition;
	}

	
	public void setGeoLat(String pGeoLat) {
		this.geoLat = pGeoLat;
	}

	
	public void setGeoLon(String pGeoLon) {
		this.geoLon = pGeoLon;
	}

	
	public void setHeading(String pHeading) {
		this.heading = pHeading;
	}

	
	public void setInbound(String pInbound) {
		this.inbound = pInbound;
	}

	
	public void setMessageID(String pMessageID) {
		this.messageID = pMessageID;
	}

	
	public void setMileageKM(String pMileageKM) {
		this.mileageKM = pMileageKM;
	}

	
	public void setPositionDescription(String pPositionDescription) {
		this.positionDescription = pPositionDescription;
	}

	
	public void setSpeed(String pSpeed) {
		this.speed = pSpeed;
	}

	
	public void setText(String pText) {
		this.text = pText;
	}

	
	public void setTotalFuel(String pTotalFuel) {
		this.totalFuel = pTotalFuel;
	}

	
	public void setVehicleStatus(String pVehicleStatus) {
		this.vehicleStatus = pVehicleStatus;
	}


	/**
	 * Unlike the order classes, missing values are not skipped; a null field is appended as the
	 * text "null".
	 */
	public String toString()
	{
		String delim = "\n\t";
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		
		sb.append(delim).append("latitude: ").append(this.geoLat);
		sb.append(delim).append("longitude: ").append(this.geoLon);
		sb.append(delim).append("messageID: ").append(this.messageID);

		return sb.toString();
	}

}
