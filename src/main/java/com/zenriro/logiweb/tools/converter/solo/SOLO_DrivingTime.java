/*
 * Carries one driver activity change and renders it as a LENKZEIT XML element. Values are copied
 * from an ExportMessage into string fields, with numbers and flags turned into text through
 * toString, and support flags decide which fields are filled at all. getMessageAsXML then writes
 * the send date and time, the driver id and an AKTIVITAETINFO block that runs from the previous
 * state's start (oldStateDate) to the send time, with previous and current activity codes. The
 * class keeps its own version, sendAt, sender and receiver fields, and its overriding accessors
 * read and write these instead of the base class fields.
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

public class SOLO_DrivingTime extends SOLO_Message {

	private String				externalNumber;
	private String				remark;
	private String				version;
	private String				vehicleStatus;
	private String				mileageKM;
	private String				totalFuel;
	private String				speed;
	private String				description;
	private String				heading;
	/**
	 * Send timestamp, used by getMessageAsXML both for DT/ZEIT and for the activity end. Neither
	 * the ExportMessage constructor nor init sets it, so it has to be supplied through setSendAt.
	 */
	private Date				sendAt;
	private String				detail;
	private String				driverId;
	private String				sender;
	private String				receiver;
	private String				geoLat;
	private String				geoLon;
	private String				countryOfPosition;
	private String				inbound;
	private String				messageID;
	private String				positionDescription;
	private String				msgTypeName;
	/**
	 * Status before the change and the time it began; while they are null, getMessageAsXML leaves
	 * out AKTIVITAET and STARTDATUM/STARTZEIT.
	 */
	private String				oldVehicleState;
	private Date				oldStateDate;

	public SOLO_DrivingTime() {

	}

	/**
	 * Copies only the values whose isXSupported flag is set; every other field stays null, and the
	 * vehicle status null check in getMessageAsXML relies on that to leave the current activity
	 * out. Numbers become their Java string form, so a speed of 80 becomes "80.0", and the inbound
	 * flag becomes "true" or "false".
	 */
	public SOLO_DrivingTime(ExportMessage _msg) {
		setCountryOfPosition(_msg.getCountryOfPosition());
		setDescription(_msg.getDescription());
		setDriverId(_msg.getDriverIdentNumber());
		setPositionDescription(_msg.getPositionDescription());
		setMsgTypeName(_msg.getTypeName());

		// Stored in the base class field through setMsgType, not in a field of this class.
		if (_msg.isMessageTypeSupported())
			setMsgType(Integer.toString(_msg.getMessageType()));
		if (_msg.isHeadingSupported())
			setHeading(Double.toString(_msg.getHeading()));
		if (_msg.isLatitudeSupported())
			setGeoLat(Double.toString(_msg.getLatitude()));
		if (_msg.isLongitudeSupported())
			setGeoLon(Double.toString(_msg.getLongitude()));
		if (_msg.isMileageKMSupported())
			setMileageKM(Double.toString(_msg.getMileageKM()));
		if (_msg.isSpeedSupported())
			setSpeed(Double.toString(_msg.getSpeed()));
		if (_msg.isTotalFuelSupported())
			setTotalFuel(Double.toString(_msg.getTotalFuel()));
		if (_msg.isVehicleStatusSupported())
			setVehicleStatus(Integer.toString(_msg.getVehicleStatus()));
		if (_msg.isInboundSupported())
			setInbound(Boolean.toString(_msg.isInbound()));
		if (_msg.getOldVehicleStatus() != null) {
			setOldVehicleState(_msg.getOldVehicleStatus());
		}
		if (_msg.getOldStatusDate() != null) {
			setOldStateDate(_msg.getOldStatusDate());
		}
	}

	/**
	 * The implicit super() call reaches the no-argument base constructor, so only this class's
	 * init runs on the node.
	 */
	public SOLO_DrivingTime(Node node) throws ParseException {
		init(node);
	}

	public void setMessageID(String pMessageID) {
		this.messageID = pMessageID;
	}

	public void setMsgTypeName(String _msgTypeName) {
		this.msgTypeName = _msgTypeName;
	}

	public String getMessageID() {
		return this.messageID;
	}

	public String getMsgTypeName() {
		return this.msgTypeName;
	}

	public void setVehicleStatus(String pVehicleStatus) {
		this.vehicleStatus = pVehicleStatus;
	}

	public String getVehicleStatus() {
		return this.vehicleStatus;
	}

	public void setMileageKM(String pMileageKM) {
		this.mileageKM = pMileageKM;
	}

	public String getMileageKM() {
		return this.mileageKM;
	}

	public void setSpeed(String pSpeed) {
		this.speed = pSpeed;
	}

	public void setExternalNumber(String _externalNumber) {
		this.externalNumber = _externalNumber;
	}

	public String getExternalNumber() {
		return this.externalNumber;
	}

	public String getSpeed() {
		return this.speed;
	}

	public void setHeading(String pHeading) {
		this.heading = pHeading;
	}

	public String getHeading() {
		return this.heading;
	}

	public void setTotalFuel(String pTotalFuel) {
		this.totalFuel = pTotalFuel;
	}

	public String getTotalFuel() {
		return this.totalFuel;
	}

	@Override
	protected void init(Node node) throws ParseException {
		if (node == null) {
			return;
		}
		NamedNodeMap attr = node.getAttributes();
		setVersion(SOLO_DrivingTime.getAttributeValue(attr, "version"));
		setReceiver(SOLO_DrivingTime.getAttributeValue(attr, "receiver"));
	}

	/**
	 * Throws a ParseException with error offset 0 when the node's name differs from nodeName; a
	 * null nodeName skips the check. These static helpers hide the identically declared ones in
	 * SOLO_Message for calls made from this class.
	 */
	protected static void checkNodeName(Node node, String nodeName) throws ParseException {
		if ((nodeName != null) && !(nodeName.equals(node.getNodeName()))) {
			throw new ParseException("invalid node name: " + node.getNodeName() + ", " + nodeName + " expected.", 0);
		}

	}

	/**
	 * A null map, a null name or an absent attribute all yield null, so a missing attribute never
	 * raises an exception.
	 */
	protected static String getAttributeValue(NamedNodeMap attributes, String attrName) {
		if ((attributes == null) || (attrName == null)) {
			return null;
		}

		Node node = attributes.getNamedItem(attrName);

		if (node == null) {
			return null;
		}
		return node.getNodeValue();
	}

	/**
	 * Returns the value of the first child of the first direct child named nodeName, which for a
	 * DT element holding the text x is x; null when that child is absent or has no content.
	 */
	protected static String getNodeValue(Node parentNode, String nodeName) {
		return SOLO_DrivingTime.getNodeValue(SOLO_DrivingTime.getChild(parentNode, nodeName));
	}

	protected static String getNodeValue(Node node) {
		if (node != null) {
			node = node.getFirstChild();
		}
		return ((node != null) ? node.getNodeValue() : null);
	}

	/**
	 * Scans only direct children, in document order, and stops at the first name match; node must
	 * not be null.
	 */
	protected static Node getChild(Node node, String childName) {
		if (childName == null)
			return null;
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (childName.equals(child.getNodeName())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Looks only at siblings after node, never before it, and returns the first one with the given
	 * name.
	 */
	protected static Node getNextSibling(Node node, String siblingName) {
		if (siblingName == null)
			return null;
		for (Node sibling = node.getNextSibling(); sibling != null; sibling = sibling.getNextSibling()) {
			if (siblingName.equals(sibling.getNodeName()))
				return sibling;
		}
		return null;
	}

	/**
	 * Matches on DOM node type instead of name, so Node.TEXT_NODE returns the first text child.
	 */
	protected static Node getChild(Node node, short childType) {
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == childType) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Version, sendAt, sender and receiver accessors are overridden to use this class's own
	 * fields; code in SOLO_Message that reads its private fields directly does not see these
	 * values.
	 */
	@Override
	public void setVersion(String pVersion) {
		this.version = pVersion;
	}

	@Override
	public String getVersion() {
		return this.version;
	}

	@Override
	public void setSendAt(Date pSendAt) {
		this.sendAt = pSendAt;
	}

	@Override
	public Date getSendAt() {
		return this.sendAt;
	}

	@Override
	public void setSender(String pSender) {
		this.sender = pSender;
	}

	@Override
	public String getSender() {
		return this.sender;
	}

	@Override
	public void setReceiver(String pReceiver) {
		this.receiver = pReceiver;
	}

	public void setRemark(String _remark) {
		this.remark = _remark;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setDetail(String _detail) {
		this.detail = _detail;
	}

	public String getDetail() {
		return this.detail;
	}

	@Override
	public String getReceiver() {
		return this.receiver;
	}

	@Override
	protected String getMsgTypeText() {
		return "state= " + getMsgTypeName();
	}

	@Override
	public Document getMessageAsXML(Document _doc) throws ParserConfigurationException {
		Document retDoc = _doc;
		Element rootElement = retDoc.createElement("LENKZEIT");

		// DT and ZEIT appear only when a send time is set.
		if (getSendAt() != null) {
			Element date = retDoc.createElement("DT");
			date.setTextContent(MessageFormatter.formatDate(getSendAt()));
			rootElement.appendChild(date);
			Element time = retDoc.createElement("ZEIT");
			time.setTextContent(MessageFormatter.formatTime(getSendAt()));
			rootElement.appendChild(time);
		}

		Element driverident = retDoc.createElement("FAHRERID");
		driverident.setTextContent(getDriverId());
		rootElement.appendChild(driverident);

		Element activity = retDoc.createElement("AKTIVITAETINFO");

		// The activity start comes from the previous state's date; without it the block holds only
		// end values and activities.
		if (getOldStateDate() != null) {
			Element startdate = retDoc.createElement("STARTDATUM");
			startdate.setTextContent(MessageFormatter.formatDate(getOldStateDate()));
			activity.appendChild(startdate);

			Element starttime = retDoc.createElement("STARTZEIT");
			starttime.setTextContent(MessageFormatter.formatTime(getOldStateDate()));
			activity.appendChild(starttime);
		}
		// End date and time are written whatever getSendAt returns, unlike DT and ZEIT above.
		Element enddate = retDoc.createElement("ENDDATUM");
		enddate.setTextContent(MessageFormatter.formatDate(getSendAt()));
		activity.appendChild(enddate);

		Element endtime = retDoc.createElement("ENDZEIT");
		endtime.setTextContent(MessageFormatter.formatTime(getSendAt()));
		activity.appendChild(endtime);

		// The previous status text is the code SOLO_Utilities.getStateCode maps it to, with the
		// raw status as the alternative.
		if (getOldVehicleState() != null) {
			Element oldact = retDoc.createElement("AKTIVITAET");
			String state = SOLO_Utilities.getStateCode(getOldVehicleState());
			oldact.setTextContent((state != "") ? state : getOldVehicleState());
			activity.appendChild(oldact);
		}

		// The current status uses the same mapping and is skipped when no vehicle status was
		// supplied.
		if (getVehicleStatus() != null) {
			Element act = retDoc.createElement("AKTUELLEAKTIVITAET");
			String state = SOLO_Utilities.getStateCode(getVehicleStatus());
			act.setTextContent((state != "") ? state : getVehicleStatus());
			activity.appendChild(act);
		}
		rootElement.appendChild(activity);

		retDoc.appendChild(rootElement);
		return retDoc;
	}

	public void setCountryOfPosition(String pCountryOfPosition) {
		this.countryOfPosition = pCountryOfPosition;
	}

	public String getCountryOfPosition() {
		return this.countryOfPosition;
	}

	public void setGeoLat(String pGeoLat) {
		this.geoLat = pGeoLat;
	}

	public String getGeoLat() {
		return this.geoLat;
	}

	public void setGeoLon(String pGeoLon) {
		this.geoLon = pGeoLon;
	}

	public void setOldVehicleState(String _oldVehicleState) {
		this.oldVehicleState = _oldVehicleState;
	}

	public String getOldVehicleState() {
		return this.oldVehicleState;
	}

	public void setOldStateDate(Date _oldStateDate) {
		this.oldStateDate = _oldStateDate;
	}

	public Date getOldStateDate() {
		return this.oldStateDate;
	}

	public void setDriverId(String _driverId) {
		this.driverId = _driverId;
	}

	public String getDriverId() {
		return this.driverId;
	}

	public void setDescription(String _description) {
		this.description = _description;
	}

	public String getDescription() {
		return this.description;
	}

	public void setInbound(String pInbound) {
		this.inbound = pInbound;
	}

	/**
	 * Returns the text "true" or "false" set by the ExportMessage constructor, or null when
	 * inbound was not supported.
	 */
	public String isInbound() {
		return this.inbound;
	}

	public String getGeoLon() {
		return this.geoLon;
	}

	public void setPositionDescription(String pPositionDescription) {
		this.positionDescription = pPositionDescription;
	}

	public String getPositionDescription() {
		return this.positionDescription;
	}

	@Override
	public String toString() {
		// Begins with getMsgTypeText instead of the base class's "SOLO " prefix, then adds each
		// non-null field of this class on its own tab-indented line.
		String delim = "\n\t";
		StringBuffer sb = new StringBuffer();

		sb.append(getMsgTypeText());

		if (this.version != null)
			sb.append(delim).append("version: ").append(this.version);
		if (this.sendAt != null)
			sb.append(delim).append("send at: ").append(this.sendAt);
		if (this.sender != null)
			sb.append(delim).append("sender: ").append(this.sender);
		if (this.receiver != null)
			sb.append(delim).append("receiver: ").append(this.receiver);

		return sb.toString();
	}
}
