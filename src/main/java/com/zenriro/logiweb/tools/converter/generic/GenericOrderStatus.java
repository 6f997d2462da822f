/*
 * Holds the status report for one order as plain fields: status texts, a position and vehicle
 * readings kept as strings. Nothing here parses a DOM node, so every value comes in through the
 * setters. toString adds three of the fields to the text built by GenericMessage, and
 * getMsgTypeText supplies the label "order status".
 */
package com.zenriro.logiweb.tools.converter.generic;

public class GenericOrderStatus extends GenericMessage{
	
	private String messageType;
	public void setMessageType(String pMessageType) {
		this.messageType = pMessageType;
	}
	public String getMessageType() {
		return messageType;
	}
	
	/**
	 * A primitive int, so 0 is both the default and the value toString treats as unset.
	 */
	private int orderID;
	public void setOrderID(int pOrderID) {
		this.orderID = pOrderID;
	}
	public int getOrderID() {
		return orderID;
	}
	
	private String newStatus;
	public void setNewStatus(String pNewStatus) {
		this.newStatus = pNewStatus;
	}
	public String getNewStatus() {
		return newStatus;
	}
	
	private String externalNumber;
	public void setExternalNumber(String pExternalNumber) {
		this.externalNumber = pExternalNumber;
	}
	public String getExternalNumber() {
		return externalNumber;
	}
	
	private String stateId;
	public void setStateId(String pStateId) {
		this.stateId = pStateId;
	}
	public String getStateId() {
		return stateId;
	}
	
	private String positionDescription;
	public void setPositionDescription(String pPositionDescription) {
		this.positionDescription = pPositionDescription;
	}
	public String getPositionDescription() {
		return positionDescription;
	}

	private double geoLat;
	public void setGeoLat(double pGeoLat) {
		this.geoLat = pGeoLat;
	}
	public double getGeoLat() {
		return geoLat;
	}
	
	private double geoLon;
	public void setGeoLon(double pGeoLon) {
		this.geoLon = pGeoLon;
	}
	public double getGeoLon() {
		return geoLon;
	}

	private String mileageKM;
	public void setMileageKM(String pMileageKM) {
		this.mileageKM = pMileageKM;
	}
	public String getMileageKM() {
		return mileageKM;
	}
	
	private String speed;
	public void setSpeed(String pSpeed) {
		this.speed = pSpeed;
	}
	public String getSpeed() {
		return speed;
	}
	
	private String totalFuel;
	public void setTotalFuel(String pTotalFuel) {
		this.totalFuel = pTotalFuel;
	}
	public String getTotalFuel() {
		return totalFuel;
	}
	
	private String heading;
	public void setHeading(String pHeading) {
		this.heading = pHeading;
	}
	public String getHeading() {
		return heading;
	}
	
	private String remark;
	public void setRemark(String pRemark) {
		this.remark = pRemark;
	}
	public String getRemark() {
		return remark;
	}
	
	private String detail;
  public void setDetail(String pDetail) {
    this.detail = pDetail;
  }
  public String getDetail() {
    return detail;
  }
	
	private String text;
	public void setText(String pText) {
		this.text = pText;
	}
	public String getText() {
		return text;
	}

	protected String getMsgTypeText() {
		return "order status";
	}
	
	/**
	 * Extends the base text with the message type, the order id and the new status, each on a new
	 * line after one tab. The order id is printed under the label "message id", and the position,
	 * vehicle readings, remark, detail and text are not printed.
	 */
	public String toString() {
		String delim = "\n\t";
				
		StringBuffer sb = new StringBuffer();
	
		sb.append(super.toString());
		
		if(messageType != null) sb.append(delim).append("message type: ").append(messageType);
		// An orderID of 0 is skipped just like a null string, so a status for order 0 cannot be
		// told apart from one with no id.
		if(orderID != 0) sb.append(delim).append("message id: ").append(orderID);
		if(newStatus != null) sb.append(delim).append("new status: ").append(newStatus);
		
		return sb.toString();
	}
}
