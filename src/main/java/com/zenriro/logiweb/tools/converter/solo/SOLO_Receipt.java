/*
 * Carries a receipt message in both directions. The ExportMessage constructor copies values in as
 * text, and init reads a QUITTUNG DOM element. getMessageAsXML writes a QUITTUNG element tree into
 * a caller's Document. Every value is held as a String, so null means absent. The null checks in
 * getMessageAsXML use that to decide which elements and containers are written. The date, time and
 * receipt type that init reads are not written back out; the XML takes its date and time from the
 * base send time instead.
 */
package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.logiweb.tools.converter.data.ExportMessage;

import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SOLO_Receipt extends SOLO_Message
{
	/**
	 * Filled only by init or the setter; getMessageAsXML takes its DT value from getSendAt
	 * instead.
	 */
	private String date;
	private String time;
	private String messageID;
	private String receiptType;
	private String inbound;

	private String geoLat;
	private String geoLon;
	private String countryOfPosition;
	private String positionDescription;
	private String vehicleStatus;
	private String mileageKM;
	private String totalFuel;
	private String speed;
	private String heading;
	private String orderNumber;
	/**
	 * No constructor or init sets this, so it stays false until setConfirmed is called.
	 */
	private boolean confirmed;

	public SOLO_Receipt()
	{
		super();
	}
	
	/**
	 * Each optional numeric value is copied only when the message reports it as supported;
	 * otherwise the field stays null and its element is left out of the XML. Double.toString turns
	 * a speed of 80 into "80.0". Country and position description are copied as given, with no
	 * support check.
	 */
	public SOLO_Receipt(ExportMessage _msg)
	{
		super();
		if(_msg.isLatitudeSupported())
			setGeoLat(Double.toString(_msg.getLatitude()));
		if(_msg.isLongitudeSupported())
			setGeoLon(Double.toString(_msg.getLongitude()));
		if(_msg.isMessageIDSupported())
			setMessageID(Integer.toString(_msg.getMessageID()));
		setCountryOfPosition(_msg.getCountryOfPosition());
		setPositionDescription(_msg.getPositionDescription());
		if(_msg.isVehicleStatusSupported())
			setVehicleStatus(Integer.toString(_msg.getVehicleStatus()));
		if(_msg.isMileageKMSupported())
			setMileageKM(Double.toString(_msg.getMileageKM())); 
		if(_msg.isSpeedSupported())
			setSpeed(Double.toString(_msg.getSpeed()));
		if(_msg.isTotalFuelSupported())
			setTotalFuel(Double.toString(_msg.getTotalFuel())); 
		if(_msg.isHeadingSupported())
			setHeading(Double.toString(_msg.getHeading()));
		if(_msg.isInboundSupported())
			setInbound(Boolean.toString(_msg.isInbound()));
	}

	/**
	 * Parsing is left to the base constructor with the node.
	 */
	public SOLO_Receipt(Node node) throws ParseException
	{
		super(node);
	}

	public String getCountryOfPosition()
	{
		return countryOfPosition;
	}

	public String getDate()
	{
		return date;
	}

	public String getGeoLat()
	{
		return geoLat;
	}

	public String getGeoLon()
	{
		return geoLon;
	}

	public String getHeading()
	{
		return heading;
	}

	@Override
	public Document getMessageAsXML(Document _doc)
		throws ParserConfigurationException
	{
		// The given Document is filled in place and returned, not copied. A Document may hold only
		// one element child, so the final appendChild of the root needs a document that has no
		// root element yet.
		Document retDoc = _doc;
		Element rootElement = retDoc.createElement("QUITTUNG");

		Element vehicleId = retDoc.createElement("FZGID");
		// FZGID is written from the sender. setTextContent with null leaves the element empty
		// rather than omitting it, so FZGID and NACHRICHTENNR are always present.
		vehicleId.setTextContent(getSender());
		rootElement.appendChild(vehicleId);

		Element msgId = retDoc.createElement("NACHRICHTENNR");
		msgId.setTextContent(getMessageID());
		rootElement.appendChild(msgId);
		
		// DT and ZEIT are both derived from the single send timestamp, not from the date and time
		// fields, and both are skipped together when it is null.
		if(getSendAt() != null)
		{
			Element date = retDoc.createElement("DT");
			date.setTextContent(MessageFormatter.formatDate(getSendAt()));
			rootElement.appendChild(date);
	
			Element time = retDoc.createElement("ZEIT");
			time.setTextContent(MessageFormatter.formatTime(getSendAt()));
			rootElement.appendChild(time);
		}

		// vehicle data
		if(getSpeed() != null || getMileageKM() != null || getTotalFuel() != null)
		{
			// DIVERSES is created only when at least one vehicle value is set, so no empty
			// container is written. Its children follow the order GESCHW, KM, VERBRAUCH.
			Element misc = retDoc.createElement("DIVERSES");
			if(getSpeed() != null)
			{
				Element speed = retDoc.createElement("GESCHW");
				speed.setTextContent(getSpeed());
				misc.appendChild(speed);
			}
			if(getMileageKM() != null)
			{
				Element mileage = retDoc.createElement("KM");
				mileage.setTextContent(getMileageKM());
				misc.appendChild(mileage);
			}
			if(getTotalFuel() != null)
			{
				Element fuel = retDoc.createElement("VERBRAUCH");
				fuel.setTextContent(getTotalFuel());
				misc.appendChild(fuel);
			}
			rootElement.appendChild(misc);
		}

		// gps data
		if((getCountryOfPosition() != null
				&& getCountryOfPosition().length() > 0)
			|| (getPositionDescription() != null
				&& getPositionDescription().length() > 0)
			|| (getGeoLat() != null && getGeoLon() != null))
		{
			// Country counts only when non-empty, and coordinates only as a pair. For example,
			// latitude "52.5" with a null longitude adds nothing; with no country or description
			// either, no GPSINFOS is written.
			Element gpsinfo = retDoc.createElement("GPSINFOS");
			if(getCountryOfPosition() != null && getCountryOfPosition().length() > 0)
			{
				Element place = retDoc.createElement("LAND");
				place.setTextContent(getCountryOfPosition());
				gpsinfo.appendChild(place);
			}

			// This test checks only for null, so an empty description still yields an empty
			// POSTEXT element when another value opened GPSINFOS.
			if(getPositionDescription() != null)
			{
				Element pos = retDoc.createElement("POSTEXT");
				pos.setTextContent(getPositionDescription());
				gpsinfo.appendChild(pos);
			}

			if(getGeoLat() != null && getGeoLon() != null)
			{
				// LONGITUDE is appended before LATITUDE.
				Element lon = retDoc.createElement("LONGITUDE");
				Element lat = retDoc.createElement("LATITUDE");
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

	public String getMessageID()
	{
		return messageID;
	}

	public String getMileageKM()
	{
		return mileageKM;
	}

	@Override
	protected String getMsgTypeText()
	{
		return "receipt";
	}

	public String getOrderNumber()
	{
		return orderNumber;
	}

	public String getPositionDescription()
	{
		return positionDescription;
	}

	public String getSpeed()
	{
		return speed;
	}

	public String getReceiptType()
	{
		return receiptType;
	}

	public String getTime()
	{
		return time;
	}

	public String getTotalFuel()
	{
		return totalFuel;
	}

	public String getVehicleStatus()
	{
		return vehicleStatus;
	}

	@Override
	protected void init(Node node) throws ParseException
	{
		// REFERENZ is stored as the message id, and FZGID as the receiver. A null node stops after
		// the base init, leaving every field as it was.
		super.init(node);
		if(node == null) return;
		checkNodeName(node, "QUITTUNG");
		setReceiver(getNodeValue(node, "FZGID"));
		setMessageID(getNodeValue(node, "REFERENZ"));
		setDate(getNodeValue(node, "DT"));
		setTime(getNodeValue(node, "ZEIT"));
		setReceiptType(getNodeValue(node, "QUITTUNGSTYP"));
	}

	public boolean isConfirmed()
	{
		return confirmed;
	}

	/**
	 * Returns the text "true" or "false" set by the ExportMessage constructor, or null when
	 * inbound was not supported.
	 */
	public String isInbound()
	{
		return inbound;
	}

	public void setConfirmed(boolean pConfirmed)
	{
		confirmed = pConfirmed;
	}

	public void setCountryOfPosition(String pCountryOfPosition)
	{
		countryOfPosition = pCountryOfPosition;
	}

	public void setDate(String _date)
	{
		date = _date;
	}

	public void setGeoLat(String pGeoLat)
	{
		geoLat = pGeoLat;
	}

	public void setGeoLon(String pGeoLon)
	{
		geoLon = pGeoLon;
	}

	public void setHeading(String pHeading)
	{
		heading = pHeading;
	}

	public void setInbound(String pInbound)
	{
		inbound = pInbound;
	}

	public void setMessageID(String pMessageID)
	{
		messageID = pMessageID;
	}

	public void setMileageKM(String pMileageKM)
	{
		mileageKM = pMileageKM;
	}

	public void setOrderNumber(String pOrderNumber)
	{
		orderNumber = pOrderNumber;
	}

	public void setPositionDescription(String pPositionDescription)
	{
		positionDescription = pPositionDescription;
	}

	public void setSpeed(String pSpeed)
	{
		speed = pSpeed;
	}

	public void setReceiptType(String _receiptType)
	{
		receiptType = _receiptType;
	}

	public void setTime(String _time)
	{
		time = _time;
	}

	public void setTotalFuel(String pTotalFuel)
	{
		totalFuel = pTotalFuel;
	}

	public void setVehicleStatus(String pVehicleStatus)
	{
		vehicleStatus = pVehicleStatus;
	}

	@Override
	public String toString()
	{
		String delim = "\n\t";
		StringBuffer sb = new StringBuffer();
		// Starts from the base text and adds the message id, receipt type and inbound only when
		// they are non-null.
		sb.append(super.toString());
		if(messageID != null)
			sb.append(delim).append("message id: ").append(messageID);
		if(receiptType != null)
			sb.append(delim).append("receipt: ").append(receiptType);
		if(inbound != null)
			sb.append(delim).append("inbound: ").append(inbound);
		return sb.toString();
	}

}
