/*
 * Holds a free-text message: text, optional position, a confirmation flag and an order number,
 * plus several fields that only setters fill. The Node constructor runs the base init for version
 * and receiver, then this init. It requires a textMessage element, copies the attributes that are
 * present, and takes the text from the first child of the text child element. toString extends the
 * base summary with message id, text and inbound when these are set.
 */
package com.zenriro.logiweb.tools.converter.generic;

import java.text.ParseException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GenericFreetextMessage extends GenericMessage
{
	public GenericFreetextMessage()
	{
	}

	public GenericFreetextMessage(Node node) throws ParseException
	{
		super(node);
	}

	protected void init(Node node) throws ParseException
	{
		super.init(node);
		if (node == null)
		{
			return;
		}

		// Any other element name throws ParseException before this class's fields are set.
		checkNodeName(node, "textMessage");
		NamedNodeMap attr = node.getAttributes();
		if (attr.getNamedItem("longitude") != null)
		{
			// Malformed numbers throw the unchecked NumberFormatException, not ParseException.
			setGeoLon(Double.parseDouble(getAttributeValue(attr, "longitude")));
		}
		if (attr.getNamedItem("latitude") != null)
		{
			setGeoLat(Double.parseDouble(getAttributeValue(attr, "latitude")));
		}
		if (attr.getNamedItem("confirmed") != null)
		{
			// Boolean.valueOf gives true only for "true" in any case, so "yes" or "1" yields
			// false.
			setConfirmed(Boolean.valueOf(getAttributeValue(attr, "confirmed")).booleanValue());
		}
		if (attr.getNamedItem("orderNumber") != null)
		{
			setOrderNumber(getAttributeValue(attr, "orderNumber"));
		}
		// Set even when missing: with no text child or an empty one, text becomes null.
		setText(getNodeValue(node, "text"));
	}

	/**
	 * init never reads this field; like inbound and the position, status and fuel fields, it is
	 * filled only through its setter.
	 */
	private String messageID;

	public void setMessageID(String pMessageID)
	{
		messageID = pMessageID;
	}

	public String getMessageID()
	{
		return messageID;
	}

	private String text;

	public void setText(String pText)
	{
		text = pText;
	}

	public String getText()
	{
		return text;
	}

	private String inbound;

	public void setInbound(String pInbound)
	{
		inbound = pInbound;
	}

	/**
	 * Returns the stored String unchanged, or null when it was never set.
	 */
	public String isInbound()
	{
		return inbound;
	}

	/**
	 * Without latitude or longitude attributes the value stays 0.0, which is indistinguishable
	 * from a real zero coordinate.
	 */
	private double geoLat;

	public void setGeoLat(double pGeoLat)
	{
		geoLat = pGeoLat;
	}

	public double getGeoLat()
	{
		return geoLat;
	}

	private double geoLon;

	public void setGeoLon(double pGeoLon)
	{
		geoLon = pGeoLon;
	}

	public double getGeoLon()
	{
		return geoLon;
	}

	private String countryOfPosition;

	public void setCountryOfPosition(String pCountryOfPosition)
	{
		countryOfPosition = pCountryOfPosition;
	}

	public String getCountryOfPosition()
	{
		return countryOfPosition;
	}

	private String positionDescription;

	public void setPositionDescription(String pPositionDescription)
	{
		positionDescription = pPositionDescription;
	}

	public String getPositionDescription()
	{
		return positionDescription;
	}

	private String vehicleStatus;

	public void setVehicleStatus(String pVehicleStatus)
	{
		vehicleStatus = pVehicleStatus;
	}

	public String getVehicleStatus()
	{
		return vehicleStatus;
	}

	private String mileageKM;

	public void setMileageKM(String pMileageKM)
	{
		mileageKM = pMileageKM;
	}

	public String getMileageKM()
	{
		return mileageKM;
	}

	private String speed;

	public void setSpeed(String pSpeed)
	{
		speed = pSpeed;
	}

	public String getSpeed()
	{
		return speed;
	}

	private String totalFuel;

	public void setTotalFuel(String pTotalFuel)
	{
		totalFuel = pTotalFuel;
	}

	public String getTotalFuel()
	{
		return totalFuel;
	}

	private String heading;

	public void setHeading(String pHeading)
	{
		heading = pHeading;
	}

	public String getHeading()
	{
		return heading;
	}

	private boolean confirmed;

	public void setConfirmed(boolean pConfirmed)
	{
		confirmed = pConfirmed;
	}

	public boolean isConfirmed()
	{
		return confirmed;
	}

	private String orderNumber;

	public void setOrderNumber(String pOrderNumber)
	{
		orderNumber = pOrderNumber;
	}

	public String getOrderNumber()
	{
		return orderNumber;
	}

	protected String getMsgTypeText()
	{
		return "FREE_TEXT";
	}

	/**
	 * Only message id, text and inbound are added, each on a new tab-indented line after the base
	 * output. Position, status, confirmation and order number are not shown.
	 */
	public String toString()
	{
		String delim = "\n\t";
		StringBuffer sb = new StringBuffer();

		sb.append(super.toString());
		if (messageID != null)
		{
			sb.append(delim).append("message id: ").append(messageID);
		}
		if (text != null)
		{
			sb.append(delim).append("text: ").append(text);
		}
		if (inbound != null)
		{
			sb.append(delim).append("inbound: ").append(inbound);
		}

		return sb.toString();
	}
}
