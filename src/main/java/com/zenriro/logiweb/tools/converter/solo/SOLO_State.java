/*
 * Models a status message. It keeps its own version, send time, sender and receiver by overriding
 * the base accessors, so toString reads these fields directly. It is filled either from an
 * ExportMessage, with optional values copied only when supported, or from a DOM node. For a node,
 * init reads just the version and receiver attributes. getMessageAsXML builds a STATUSMELDUNG tree
 * into a caller's Document. Static helpers look up attributes, children and siblings by name or
 * node type, and return null instead of failing on absent items.
 */
package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.logiweb.tools.converter.data.ExportMessage;

import java.text.ParseException;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SOLO_State extends SOLO_Message
{
	private String messageID;
	private String vehicleState;
	private String externalNumber;
	private String version;
	private Date sendAt;
	private String sender;
	private String receiver;
	private String remark;
	private String detail;

	private String countryOfPosition;
	private String geoLat;
	private String geoLon;
	private String mileageKM;
	private String description;
	private String msgTypeName;
	private String positionDescription;
	private String speed;
	private String heading;
	private String totalFuel;
	private String inbound;
	private String driver;
	private String remTime;

	public SOLO_State()
	{
		super();
	}

	/**
	 * setMsgType receives the numeric message type as text, which later feeds MSGTYPE and
	 * getMsgTypeText. Heading, coordinates, mileage, speed, fuel, vehicle state and inbound are
	 * set only when supported. Country, description, position text, driver ident and remaining
	 * time are taken as given.
	 */
	public SOLO_State(ExportMessage _msg)
	{
		super();
		setMsgType(Integer.toString(_msg.getMessageType()));
		setCountryOfPosition(_msg.getCountryOfPosition());
		setDescription(_msg.getDescription());
		
		if(_msg.isHeadingSupported())
			setHeading(Double.toString(_msg.getHeading()));

		if(_msg.isLatitudeSupported())
			setGeoLat(Double.toString(_msg.getLatitude()));
		
		if(_msg.isLongitudeSupported())
			setGeoLon(Double.toString(_msg.getLongitude()));
		
		if(_msg.isMileageKMSupported())
			setMileageKM(Double.toString(_msg.getMileageKM()));

		setPositionDescription(_msg.getPositionDescription());
		
		if(_msg.isSpeedSupported())
			setSpeed(Double.toString(_msg.getSpeed()));

		if(_msg.isTotalFuelSupported())
			setTotalFuel(Double.toString(_msg.getTotalFuel()));

		msgTypeName = _msg.getTypeName();

		if(_msg.isVehicleStatusSupported())
			setVehicleState(Integer.toString(_msg.getVehicleStatus()));

		if(_msg.isInboundSupported())
			setInbound(Boolean.toString(_msg.isInbound()));

		setDriverIdent(_msg.getDriverIdentNumber());
		setRemTime(_msg.getDriverRemTime());
	}
	
	/**
	 * Java runs the implicit no-argument super() first. init here then reads only the version and
	 * receiver attributes.
	 */
	public SOLO_State(Node node) throws ParseException
	{
		init(node);
	}

	public void setMessageID(String pMessageID)
	{
		messageID = pMessageID;
	}

	public String getMessageID()
	{
		return messageID;
	}

	public void setVehicleState(String pVehicleState)
	{
		vehicleState = pVehicleState;
	}

	public String getVehicleState()
	{
		return vehicleState;
	}

	public void setMileageKM(String pMileageKM)
	{
		mileageKM = pMileageKM;
	}

	public String getMileageKM()
	{
		return mileageKM;
	}

	public void setSpeed(String pSpeed)
	{
		speed = pSpeed;
	}

	public void setExternalNumber(String _externalNumber)
	{
		externalNumber = _externalNumber;
	}

	public String getExternalNumber()
	{
		return externalNumber;
	}

	public String getSpeed()
	{
		return speed;
	}

	public void setHeading(String pHeading)
	{
		heading = pHeading;
	}

	public String getHeading()
	{
		return heading;
	}

	public void setTotalFuel(String pTotalFuel)
	{
		totalFuel = pTotalFuel;
	}

	public String getTotalFuel()
	{
		return totalFuel;
	}

	@Override
	protected void init(Node node) throws ParseException
	{
		// The base init is not called. Only the version and receiver attributes are read, so child
		// elements of the node are ignored, and a missing attribute sets its field to null.
		if(node == null) return;
		NamedNodeMap attr = node.getAttributes();
		setVersion(getAttributeValue(attr, "version"));
		setReceiver(getAttributeValue(attr, "receiver"));
	}

	protected static void checkNodeName(Node node, String nodeName)
			throws ParseException
	{
		// A null expected name accepts any node. A mismatch throws with error offset 0, naming
		// both the found and the expected name.
		if(nodeName != null && !nodeName.equals(node.getNodeName()))
		{
				throw new ParseException("invalid node name: "
						+ node.getNodeName() + ", " + nodeName + " expected.", 0);
		}
	}

	protected static String getAttributeValue(NamedNodeMap attributes,
			String attrName)
	{
		// A null map or name, or an absent attribute, gives null rather than an exception.
		if(attributes == null || attrName == null) return null;
		Node node = attributes.getNamedItem(attrName);
		if(node == null) return null;
		return node.getNodeValue();
	}

	protected static String getNodeValue(Node parentNode, String nodeName)
	{
		return getNodeValue(getChild(parentNode, nodeName));
	}

	/**
	 * Returns the value of the first child, which is the text for an element such as <A>x</A> →
	 * "x". An empty element, or a null node, gives null. Per DOM, an element as first child also
	 * gives null, since an element's node value is null.
	 */
	protected static String getNodeValue(Node node)
	{
		if(node != null) node = node.getFirstChild();
		return(node != null ? node.getNodeValue() : null);
	}

	protected static Node getChild(Node node, String childName)
	{
		// Only direct children are searched, and the first one with a matching name wins. A null
		// node throws NullPointerException when its first child is read.
		if(childName == null) return null;
			for(Node child = node.getFirstChild(); child != null;
				child = child.getNextSibling())
				{
					if(childName.equals(child.getNodeName())) return child;
				}
		return null;
	}

	protected static Node getNextSibling(Node node, String siblingName)
	{
		// Only siblings after the given node are scanned, so a matching earlier sibling is never
		// found.
		if(siblingName == null) return null;
		for(Node sibling = node.getNextSibling(); sibling != null;
			sibling = sibling.getNextSibling())
		{
			if(siblingName.equals(sibling.getNodeName())) return sibling;
		}
		return null;
	}

	protected static Node getChild(Node node, short childType)
	{
		// Returns the first direct child of the given DOM node type, such as Node.TEXT_NODE, or
		// null.
		for(Node child = node.getFirstChild(); child != null;
		child = child.getNextSibling())
			{
				if(child.getNodeType() == childType) return child;
			}
		return null;
	}

	/**
	 * These overrides store the values in this class's own fields rather than in the base class.
	 */
	@Override
	public void setVersion(String pVersion)
	{
		version = pVersion;
	}

	@Override
	public String getVersion()
	{
		return version;
	}

	@Override
	public void setSendAt(Date pSendAt)
	{
		sendAt = pSendAt;
	}

	@Override
	public Date getSendAt()
	{
		return sendAt;
	}

	@Override
	public void setSender(String pSender)
	{
		sender = pSender;
	}

	@Override
	public String getSender()
	{
		return sender;
	}

	@Override
	public void setReceiver(String pReceiver)
	{
		receiver = pReceiver;
	}

	public void setRemark(String _remark)
	{
		remark = _remark;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setDetail(String _detail)
	{
		detail = _detail;
	}

	public String getDetail()
	{
		return detail;
	}

	@Override
	public String getReceiver()
	{
		return receiver;
	}

	@Override
	protected String getMsgTypeText()
	{
		// A message type of "3" produces "state= 3". This same text is written as MSGTEXT.
		return "state= " + getMsgType();
	}

	public String getDriverIdent()
	{
		return driver;
	}

	public String getRemTime()
	{
		return remTime;
	}

	public void setDriverIdent(String _driver)
	{
		driver = _driver;
	}

	public void setRemTime(String _remTime)
	{
		remTime = _remTime;
	}

	@Override
	public Document getMessageAsXML(Document _doc)
		throws ParserConfigurationException
	{
		// Fills the given Document in place, so that document must not already have a root
		// element.
		Document retDoc = _doc;
		Element rootElement = retDoc.createElement("STATUSMELDUNG");

		Element vehicleId = retDoc.createElement("FZGID");
		vehicleId.setTextContent(getSender());
		rootElement.appendChild(vehicleId);

		// DT and ZEIT are both derived from the send time and are left out together when it is
		// null.
		if(getSendAt() != null)
		{
			Element date = retDoc.createElement("DT");
			date.setTextContent(MessageFormatter.formatDate(getSendAt()));
			rootElement.appendChild(date);
	
			Element time = retDoc.createElement("ZEIT");
			time.setTextContent(MessageFormatter.formatTime(getSendAt()));
			rootElement.appendChild(time);
		}

		// NACHRICHTENNR, MSGTYPE and MSGTEXT are always written, and are empty when their value is
		// null.
		Element msgId = retDoc.createElement("NACHRICHTENNR");
		msgId.setTextContent(getMessageID());
		rootElement.appendChild(msgId);

		Element msgType = retDoc.createElement("MSGTYPE");
		msgType.setTextContent(getMsgType());
		rootElement.appendChild(msgType);

		Element msgText = retDoc.createElement("MSGTEXT");
		msgText.setTextContent(getMsgTypeText());
		rootElement.appendChild(msgText);

		if(getDriverIdent() != null)
		{
			Element drivIndent = retDoc.createElement("FAHRERID");
			drivIndent.setTextContent(getDriverIdent());
			rootElement.appendChild(drivIndent);
		}

		if(getRemTime() != null)
		{
			Element remTime = retDoc.createElement("RESTLAUFZEIT");
			remTime.setTextContent(getRemTime());
			rootElement.appendChild(remTime);
		}

		// DIVERSES is always written and holds the description as text. Vehicle values are then
		// added as child elements of the same element, giving mixed content such as
		// "text<GESCHW>80.0</GESCHW>".
		Element div = retDoc.createElement("DIVERSES");
		div.setTextContent(getDescription());
		rootElement.appendChild(div);

		// vehicle data, in the same DIVERSES element
		if(getSpeed() != null || getMileageKM() != null || getTotalFuel() != null)
		{
			Element misc = div;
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
			// misc is already a child of the root. Appending it again moves it to the end, which
			// keeps its place, since nothing has been added to the root after it.
			rootElement.appendChild(misc);
		}

		// gps data
		if((getPositionDescription() != null
				&& getPositionDescription().length() > 0)
			|| (getGeoLat() != null && getGeoLon() != null))
		{
			Element gpsinfo = retDoc.createElement("GPSINFOS");
			// Only null is tested here, so an empty description gives an empty POSTEXT when
			// coordinates opened GPSINFOS.
			if(getPositionDescription() != null)
			{
				Element pos = retDoc.createElement("POSTEXT");
				pos.setTextContent(getPositionDescription());
				gpsinfo.appendChild(pos);
			}

			if(getGeoLat() != null && getGeoLon() != null)
			{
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

	public void setCountryOfPosition(String pCountryOfPosition)
	{
		countryOfPosition = pCountryOfPosition;
	}

	public String getCountryOfPosition()
	{
		return countryOfPosition;
	}

	public void setGeoLat(String pGeoLat)
	{
		geoLat = pGeoLat;
	}

	public String getGeoLat()
	{
		return geoLat;
	}

	public void setGeoLon(String pGeoLon)
	{
		geoLon = pGeoLon;
	}

	public void setDescription(String _description)
	{
		description = _description;
	}

	public String getDescription()
	{
		return description;
	}

	public void setInbound(String pInbound)
	{
		inbound = pInbound;
	}

	public String isInbound()
	{
		return inbound;
	}

	public String getGeoLon()
	{
		return geoLon;
	}

	public void setPositionDescription(String pPositionDescription)
	{
		positionDescription = pPositionDescription;
	}

	public String getPositionDescription()
	{
		return positionDescription;
	}

	@Override
	public String toString()
	{
		String delim = "\n\t";
		StringBuffer sb = new StringBuffer();
		// Begins with the type text instead of the base toString. It then appends the version,
		// send time, sender and receiver held in this class, skipping nulls.
		sb.append(getMsgTypeText());
		if(version != null)
			sb.append(delim).append("version: ").append(version);
		if(sendAt != null)
			sb.append(delim).append("send at: ").append(sendAt);
		if(sender != null)
			sb.append(delim).append("sender: ").append(sender);
		if(receiver != null)
			sb.append(delim).append("receiver: ").append(receiver);
		return sb.toString();
	}

}
