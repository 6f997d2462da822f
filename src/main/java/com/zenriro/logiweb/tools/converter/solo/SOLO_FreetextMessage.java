/*
 * Carries a free-text message and converts it to and from a TEXTNACHRICHT XML element. It is
 * filled either from an ExportMessage, copying supported values as strings and taking a standard
 * text code from the message type, or from a DOM element through the base constructor and the
 * overriding init. getMessageAsXML writes the vehicle id, message number and send time, then
 * either the code or the text, followed by optional DIVERSES and GPSINFOS groups. Version, send
 * time, sender and receiver live in SOLO_Message.
 */
package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.logiweb.tools.converter.data.ExportMessage;

import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SOLO_FreetextMessage extends SOLO_Message {

	/**
	 * Date and time strings taken from the DT and ZEIT children; in this class only init fills
	 * them.
	 */
	private String				date;
	private String				time;
	private String				messageID;
	private String				text;
	/**
	 * Text code; when non-empty, the XML carries a TEXTCODE element in place of TEXT.
	 */
	private String				standardText;
	private String				inbound;

	private String				geoLat;
	private String				geoLon;
	private String				countryOfPosition;
	private String				positionDescription;
	private String				vehicleStatus;

	private String				mileageKM;
	private String				totalFuel;
	private String				speed;
	private String				heading;

	private String				orderNumber;

	private boolean				confirmed;

	public SOLO_FreetextMessage() {

	}

	/**
	 * Unsupported values stay null, which getMessageAsXML reads as absent, so for example no
	 * DIVERSES group is written without speed, mileage or fuel.
	 */
	public SOLO_FreetextMessage(ExportMessage _msg) {

		if (_msg.isLatitudeSupported())
			setGeoLat(Double.toString(_msg.getLatitude()));
		if (_msg.isLongitudeSupported())
			setGeoLon(Double.toString(_msg.getLongitude()));
		if (_msg.isMessageIDSupported())
			setMessageID(Integer.toString(_msg.getMessageID()));
		setCountryOfPosition(_msg.getCountryOfPosition());
		setPositionDescription(_msg.getPositionDescription());
		if (_msg.isVehicleStatusSupported())
			setVehicleStatus(Integer.toString(_msg.getVehicleStatus()));
		if (_msg.isMileageKMSupported())
			setMileageKM(Double.toString(_msg.getMileageKM()));
		if (_msg.isSpeedSupported())
			setSpeed(Double.toString(_msg.getSpeed()));
		if (_msg.isTotalFuelSupported())
			setTotalFuel(Double.toString(_msg.getTotalFuel()));
		if (_msg.isHeadingSupported())
			setHeading(Double.toString(_msg.getHeading()));
		if (_msg.isInboundSupported())
			setInbound(Boolean.toString(_msg.isInbound()));
		// The description becomes the message text even when a standard text code is also set; the
		// code takes precedence in the XML.
		setText(_msg.getDescription());

		// The message type number is looked up as a state code, so type 5 is looked up as "5"; a
		// null or empty result leaves standardText null and TEXT is written instead.
		String stateCode = SOLO_Utilities.getStateCode(new Integer(_msg.getMessageType()).toString());
		if ((stateCode != null) && (stateCode.length() > 0)) {
			setStandardText(SOLO_Utilities.getStateCode(new Integer(_msg.getMessageType()).toString()));
		}
	}

	/**
	 * The base constructor calls init, which dispatches to this class's override, so parsing runs
	 * before this body. Fields here have no initializers; adding one would overwrite what init
	 * parsed, because initializers run after super returns.
	 */
	public SOLO_FreetextMessage(Node node) throws ParseException {
		super(node);
	}

	public String getCountryOfPosition() {
		return this.countryOfPosition;
	}

	public String getDate() {
		return this.date;
	}

	public String getGeoLat() {
		return this.geoLat;
	}

	public String getGeoLon() {
		return this.geoLon;
	}

	public String getHeading() {
		return this.heading;
	}

	@Override
	public Document getMessageAsXML(Document _doc) throws ParserConfigurationException {
		Document retDoc = _doc;
		Element rootElement = retDoc.createElement("TEXTNACHRICHT");

		Element vehicleId = retDoc.createElement("FZGID");
		vehicleId.setTextContent(getSender());
		rootElement.appendChild(vehicleId);

		Element msgId = retDoc.createElement("NACHRICHTENNR");
		msgId.setTextContent(getMessageID());
		rootElement.appendChild(msgId);

		if (getSendAt() != null) {
			Element date = retDoc.createElement("DT");
			date.setTextContent(MessageFormatter.formatDate(getSendAt()));
			rootElement.appendChild(date);
			Element time = retDoc.createElement("ZEIT");
			time.setTextContent(MessageFormatter.formatTime(getSendAt()));
			rootElement.appendChild(time);
		}

		// A non-empty standard text takes precedence; TEXT is written only otherwise.
		if ((getStandardText() != null) && (getStandardText().length() > 0)) {
			Element stdtext = retDoc.createElement("TEXTCODE");
			stdtext.setTextContent(getStandardText());
			rootElement.appendChild(stdtext);
		}
		else {
			Element txt = retDoc.createElement("TEXT");
			String tmpMessage = this.getText();
			// a text wrapped in double quotes is sent without the quotes
			String[] arTmp = tmpMessage.split("\"");
			// The text must be non-null here, since split is called on it. A text of "Stop"
			// including its quotes splits into an empty string and Stop, because String.split
			// drops trailing empty strings, so Stop is sent; a"b"c gives three pieces and is sent
			// unchanged.
			if ((arTmp != null) && (arTmp.length == 2)) {
				txt.setTextContent(arTmp[1]);
			}
			else {
				txt.setTextContent(this.getText());
			}
			rootElement.appendChild(txt);
		}

		// DIVERSES appears only when at least one of speed, mileage or fuel is set, and holds only
		// the set ones.
		if ((getSpeed() != null) || (getMileageKM() != null) || (getTotalFuel() != null)) {
			Element misc = retDoc.createElement("DIVERSES");
			if (getSpeed() != null) {
				Element speed = retDoc.createElement("GESCHW");
				speed.setTextContent(getSpeed());
				misc.appendChild(speed);
			}
			if (getMileageKM() != null) {
				Element mileage = retDoc.createElement("KM");
				mileage.setTextContent(getMileageKM());
				misc.appendChild(mileage);
			}
			if (getTotalFuel() != null) {
				Element fuel = retDoc.createElement("VERBRAUCH");
				fuel.setTextContent(getTotalFuel());
				misc.appendChild(fuel);
			}
			rootElement.appendChild(misc);
		}

		// GPSINFOS appears for a non-empty country, a non-empty position description, or both
		// coordinates; a lone latitude or longitude does not count.
		if (((getCountryOfPosition() != null) && (getCountryOfPosition().length() > 0)) || ((getPositionDescription() != null) && (getPositionDescription().length() > 0)) || ((getGeoLat() != null) && (getGeoLon() != null))) {
			Element gpsinfo = retDoc.createElement("GPSINFOS");

			if ((getCountryOfPosition() != null) && (getCountryOfPosition().length() > 0)) {
				Element place = retDoc.createElement("LAND");
				place.setTextContent(getCountryOfPosition());
				gpsinfo.appendChild(place);
			}

			// Unlike the outer test, an empty description still yields a POSTEXT element when
			// another condition opened the group.
			if (getPositionDescription() != null) {
				Element pos = retDoc.createElement("POSTEXT");
				pos.setTextContent(getPositionDescription());
				gpsinfo.appendChild(pos);
			}

			if ((getGeoLat() != null) && (getGeoLon() != null)) {
				Element lon = retDoc.createElement("LONGITUDE");
				Element lat = retDoc.createElement("LATITUDE");

				lon.setTextContent(getGeoLon());
				lat.setTextContent(getGeoLat());

				// Longitude is appended before latitude.
				gpsinfo.appendChild(lon);
				gpsinfo.appendChild(lat);
			}

			rootElement.appendChild(gpsinfo);
		}
		retDoc.appendChild(rootElement);
		return retDoc;
	}

	public String getMessageID() {
		return this.messageID;
	}

	public String getMileageKM() {
		return this.mileageKM;
	}

	@Override
	protected String getMsgTypeText() {
		return "FREE_TEXT";
	}

	public String getOrderNumber() {
		return this.orderNumber;
	}

	public String getPositionDescription() {
		return this.positionDescription;
	}

	public String getSpeed() {
		return this.speed;
	}

	public String getStandardText() {
		return this.standardText;
	}

	public String getText() {
		return this.text;
	}

	public String getTime() {
		return this.time;
	}

	public String getTotalFuel() {
		return this.totalFuel;
	}

	public String getVehicleStatus() {
		return this.vehicleStatus;
	}

	@Override
	protected void init(Node node) throws ParseException {
		super.init(node);
		if (node == null) {
			return;
		}

		checkNodeName(node, "TEXTNACHRICHT");

		// FZGID replaces the value read from the Receiver attribute; without that child the
		// receiver becomes null.
		setReceiver(getNodeValue(node, "FZGID"));
		setMessageID(getNodeValue(node, "NACHRICHTENNR"));
		String sCreated = "";
		// Date and time are stored only as a pair and then prefix the text, so a date D and time T
		// put "D, T: " before the TEXT content.
		if ((getNodeValue(node, "DT") != null) && (getNodeValue(node, "ZEIT") != null)) {
			setDate(getNodeValue(node, "DT"));
			setTime(getNodeValue(node, "ZEIT"));
			sCreated = getDate() + ", " + getTime() + ": ";
		}
		setText(sCreated + getNodeValue(node, "TEXT"));
	}

	public boolean isConfirmed() {
		return this.confirmed;
	}

	/**
	 * Returns "true", "false" or null, as text.
	 */
	public String isInbound() {
		return this.inbound;
	}

	public void setConfirmed(boolean pConfirmed) {
		this.confirmed = pConfirmed;
	}

	public void setCountryOfPosition(String pCountryOfPosition) {
		this.countryOfPosition = pCountryOfPosition;
	}

	public void setDate(String _date) {
		this.date = _date;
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

	public void setOrderNumber(String pOrderNumber) {
		this.orderNumber = pOrderNumber;
	}

	public void setPositionDescription(String pPositionDescription) {
		this.positionDescription = pPositionDescription;
	}

	public void setSpeed(String pSpeed) {
		this.speed = pSpeed;
	}

	public void setStandardText(String _standardText) {
		this.standardText = _standardText;
	}

	public void setText(String pText) {
		this.text = pText;
	}

	public void setTime(String _time) {
		this.time = _time;
	}

	public void setTotalFuel(String pTotalFuel) {
		this.totalFuel = pTotalFuel;
	}

	public void setVehicleStatus(String pVehicleStatus) {
		this.vehicleStatus = pVehicleStatus;
	}

	@Override
	public String toString() {
		String delim = "\n\t";
		StringBuffer sb = new StringBuffer();

		sb.append(super.toString());

		if (this.messageID != null)
			sb.append(delim).append("message id: ").append(this.messageID);
		if (this.text != null)
			sb.append(delim).append("text: ").append(this.text);
		if (this.inbound != null)
			sb.append(delim).append("inbound: ").append(this.inbound);

		return sb.toString();
	}
}
