/*
 * Carries a vehicle status report as plain fields: coordinates, message type and id, the new
 * status, and position and vehicle readings as strings. Nothing here parses a DOM node, so every
 * field is filled through its setter. getMsgTypeText supplies the label "STATUS", and toString
 * adds the three status fields to the text built by GenericMessage.
 */
package com.zenriro.logiweb.tools.converter.generic;

public class GenericStatusMessage extends GenericMessage{
	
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
	
	private String messageType;
	public void setMessageType(String pMessageType) {
		this.messageType = pMessageType;
	}
	public String getMessageType() {
		return messageType;
	}
	
	private String messageID;
	public void setMessageID(String pMessageID) {
		this.messageID = pMessageID;
	}
	public String getMessageID() {
		return messageID;
	}
	
	private String newStatus;
	public void setNewStatus(String pNewStatus) {
		this.newStatus = pNewStatus;
	}
	public String getNewStatus() {
		return newStatus;
	}
	
	private String countryOfPosition;
	public void setCountryOfPosition(String pCountryOfPosition) {
		this.countryOfPosition = pCountryOfPosition;
	}
	public String getCountryOfPosition() {
		return countryOfPosition;
	}
	
	private String positionDescription;
	public void setPositionDescription(String pPositionDescription) {
		this.positionDescription = pPositionDescription;
	}
	public String getPositionDescription() {
		return positionDescription;
	}
	
	private String vehicleStatus;
	public void setVehicleStatus(String pVehicleStatus) {
		this.vehicleStatus = pVehicleStatus;
	}
	public String getVehicleStatus() {
		return vehicleStatus;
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
	
	private String inbound;
	public void setInbound(String pInbound) {
		this.inbound = pInbound;
	}
	/**
	 * Returns the stored string as set, null if never set, despite the is-prefix.
	 */
	public String isInbound() {
		return inbound;
	}
	
	private String text;
	public void setText(String pText) {
		this.text = pText;
	}
	public String getText() {
		return text;
	}

	protected String getMsgTypeText() {
		return "STATUS";
	}
	
	/**
	 * Adds message type, message id and new status, each on its own line after one tab and only
	 * when non-null. Coordinates and vehicle readings are not printed, so a status with only a
	 * position adds nothing to the base text.
	 */
	public String toString() {
		String delim = "\n\t";
				
		StringBuffer sb = new StringBuffer();
	
		sb.append(super.toString());
		
		if(messageType != null) sb.append(delim).append("message type: ").append(messageType);
		if(messageID != null) sb.append(delim).append("message id: ").append(messageID);
		if(newStatus != null) sb.append(delim).append("new status: ").append(newStatus);
		
		return sb.toString();
	}
}
