/*
 * Turns an order status record into a SOLO status message and writes it as an XML element tree.
 * The constructor copies the record's supported values into string fields, mapping numeric state
 * codes to status words and formatting numbers with Double.toString. getMessageAsXML then reads
 * those fields together with the base class's sender and send time. From them it builds a STATUSTA
 * element whose optional blocks appear only when their source fields are set.
 */
package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.logiweb.tools.converter.data.OrderStatus;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SOLO_OrderState extends SOLO_Message implements iMessageXMLOut 
{

	private String orderID;
	private String externalNumber;
	private String newStatus;
	private String stateId;
	private String positionDescription;
	private String geoLon;
	private String geoLat;
	private String mileageKM;
	private String totalFuel;
	private String speed;
	private String heading;
	private String remark;
	private String detail;
	private String text;


	public SOLO_OrderState()
	{	
	}
	

	/**
	 * Values whose is...Supported flag is false stay null, and that null later decides whether the
	 * matching XML element is written at all.
	 */
	public SOLO_OrderState(OrderStatus _orderState)
	{	
		String externalNumber = _orderState.getExternalNumber();
		this.setExternalNumber(externalNumber);
		this.setOrderID(Integer.toString(_orderState.getOrderID()));

		// the consignment ref nr is the text between ':' and ']' after the first '['
		String consRefNr = null;
		if(externalNumber != null)
		{
			// Example: for "AB[X:123]", the '[' is at 2, the ':' at 4 and the ']' at 8, so
			// substring(5, 8) gives "123". With no ']' after the ':' the result stays null.
			int pos1 = externalNumber.indexOf('[');
			int pos2 = externalNumber.indexOf(':', pos1+1);
			int pos3 = externalNumber.indexOf(']', pos2+1);

			if(pos3 > 0)
			{
				consRefNr = externalNumber.substring(pos2+1, pos3);
			}
		}
		else
		{
			System.err.println("Failed to parse consignment ref nr from external number: " + externalNumber);
		}


		if(_orderState.isStateSupported())
		{

			// Only codes 2 to 5 produce a status word; any other code, or an unsupported state,
			// leaves newStatus null.
			switch(_orderState.getState())
			{
				case 2:
					this.setNewStatus("SENT");
					break;
					
				case 3:
					this.setNewStatus("ACTIVE");
					break;

				case 4:
					this.setNewStatus("FINISHED");
					break;

				case 5:
					this.setNewStatus("CANCELLED");
					break;

				default:
					break;
			}


		}

		if(_orderState.isStateIDSupported())
		{this.setStateId(Integer.toString(_orderState.getStateID()));}
		
		this.setPositionDescription(_orderState.getPositionDescription());
		
		if(_orderState.isMileageKMSupported())
		{this.setMileageKM(Double.toString(_orderState.getMileageKM()));}
		
		if(_orderState.isSpeedSupported())
		{this.setSpeed(Double.toString(_orderState.getSpeed()));}

		if(_orderState.isTotalFuelSupported())
		{this.setTotalFuel(Double.toString(_orderState.getTotalFuel()));}

		if(_orderState.isHeadingSupported())
		{this.setHeading(Double.toString(_orderState.getHeading()));}
		
		this.setRemark(_orderState.getRemark());
		// The detail text built here becomes the CODE element of the RESULT block.
		this.setDetail(SOLO_Utilities.getOrderState(_orderState));
		this.setText(_orderState.getText());
	}
	
	
	/**
	 * The root is appended directly to the given document, which therefore must not already have a
	 * document element; DOM rejects a second one. The same document object is returned, not a
	 * copy. FZGID and the RESULT block with CODE are always written, even when their values are
	 * null.
	 */
	public Document getMessageAsXML(Document _doc) throws ParserConfigurationException 
	{

		Document retDoc = _doc;
		Element rootElement = retDoc.createElement("STATUSTA");

		Element vehicleId = retDoc.createElement("FZGID");
		vehicleId.setTextContent(this.getSender());
		rootElement.appendChild(vehicleId);

		// The send time is written twice, once as the message date and time and once as the status
		// date and time, with identical values.
		if(this.getSendAt() != null)
		{
			Element date = retDoc.createElement("DT");
			date.setTextContent(MessageFormatter.formatDate(this.getSendAt()));
			rootElement.appendChild(date);

			Element time = retDoc.createElement("ZEIT");
			time.setTextContent(MessageFormatter.formatTime(this.getSendAt()));
			rootElement.appendChild(time);

			Element datestate = retDoc.createElement("STATUSDT");
			datestate.setTextContent(MessageFormatter.formatDate(this.getSendAt()));
			rootElement.appendChild(datestate);

			Element timestate = retDoc.createElement("STATUSZEIT");
			timestate.setTextContent(MessageFormatter.formatTime(this.getSendAt()));
			rootElement.appendChild(timestate);
		}

		Element eorderId = retDoc.createElement("TANR");
		eorderId.setTextContent(this.getExternalNumber());
		rootElement.appendChild(eorderId);

		
		Element result = retDoc.createElement("RESULT");
		
		Element code = retDoc.createElement("CODE");
		code.setTextContent(this.getDetail());
		result.appendChild(code);
		
		// An empty remark is treated like a missing one, so no empty TEXT element is produced.
		if(this.getRemark()!=null && this.getRemark().length()>0)
		{
			Element txt = retDoc.createElement("TEXT");
			txt.setTextContent(this.getRemark());
			result.appendChild(txt);
		}

		
		rootElement.appendChild(result);

		
		
		// DIVERSES appears only when at least one of speed, mileage or fuel is set; heading and
		// state id are never written.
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

		
		// Nothing in the constructor sets latitude or longitude, so GPS data appears only if the
		// setters were called. The position description is written only inside this block.
		if(this.getGeoLat()!=null && this.getGeoLon()!=null)
		{
			Element gpsinfo = retDoc.createElement("GPSINFOS");

			if(this.getGeoLat()!=null && this.getGeoLon()!=null)
			{
				Element lon = retDoc.createElement("LONGITUDE");
				Element lat = retDoc.createElement("LATITUDE");

				lon.setTextContent(this.getGeoLon());
				lat.setTextContent(this.getGeoLat());
				gpsinfo.appendChild(lon);
				gpsinfo.appendChild(lat);
			}		

			rootElement.appendChild(gpsinfo);

			// Adding to gpsinfo after it is attached still works, because the DOM tree is live.
			if(this.getPositionDescription()!=null)
			{
				Element pos = retDoc.createElement("POSTEXT");
				pos.setTextContent(this.getPositionDescription());
				gpsinfo.appendChild(pos);
			}
		}
		
		retDoc.appendChild(rootElement);
		return retDoc;
	}

	
	public void setOrderID(String _orderID)
	{
		this.orderID = _orderID;
	}


	public String getOrderID() {
		return this.orderID;
	}	

	
	public void setNewStatus(String _newStatus)
	{
		this.newStatus = _newStatus;
	}


	public String getNewStatus() {
		return this.newStatus;
	}
	
	
	public void setExternalNumber(String _externalNumber)
	{
		this.externalNumber = _externalNumber;
	}


	public String getExternalNumber() {
		return this.externalNumber;
	}
	
	
	public void setStateId(String _stateId)
	{
		this.stateId = _stateId;
	}


	public String getStateId() {
		return this.stateId;
	}
	
	
	public void setPositionDescription(String _positionDescription)
	{
		this.positionDescription = _positionDescription;
	}


	public String getPositionDescription() {
		return this.positionDescription;
	}
	

	public void setGeoLat(String _geoLat)
	{
		this.geoLat = _geoLat;
	}


	public String getGeoLat() {
		return this.geoLat;
	}
	

	public void setGeoLon(String _geoLon)
	{
		this.geoLon = _geoLon;
	}


	public String getGeoLon() {
		return this.geoLon;
	}
	

	public void setMileageKM(String _mileageKM)
	{
		this.mileageKM = _mileageKM;
	}


	public String getMileageKM() {
		return this.mileageKM;
	}
	

	public void setSpeed(String _speed)
	{
		this.speed = _speed;
	}


	public String getSpeed() {
		return this.speed;
	}
	

	public void setTotalFuel(String _totalFuel)
	{
		this.totalFuel = _totalFuel;
	}


	public String getTotalFuel() {
		return this.totalFuel;
	}
	

	public void setHeading(String _heading)
	{
		this.heading = _heading;
	}


	public String getHeading() {
		return this.heading;
	}
	

	public void setRemark(String _remark)
	{
		this.remark = _remark;
	}


	public String getRemark() {
		return this.remark;
	}
	

	public void setDetail(String _detail)
	{
		this.detail = _detail;
	}


	public String getDetail() {
		return this.detail;
	}	


	public void setText(String _text)
	{
		this.text = _text;
	}


	public String getText() {
		return this.text;
	}	


	protected String getMsgTypeText()
	{
		return "order status";
	}
	
	
	/**
	 * orderID is printed under the label "message id".
	 */
	public String toString()
	{
		String delim = "\n\t";
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		
		if(this.getMsgType()!=null)
		{sb.append(delim).append("message type: ").append(this.getMsgType());}
		
		if(this.orderID!=null)
		{sb.append(delim).append("message id: ").append(this.orderID);}
		
		if(this.newStatus!=null)
		{sb.append(delim).append("new status: ").append(this.newStatus);}
		
		return sb.toString();
	}


}
