/*
 * Carries one vehicle position report as plain fields: coordinates, a message id, country and
 * place description, and vehicle status, mileage, speed, fuel and heading as strings. Nothing here
 * reads a DOM node, so values arrive only through the setters. getMsgTypeText supplies the label
 * "POSITION", and toString adds the coordinates and message id to the text built by
 * GenericMessage.
 */
package com.zenriro.logiweb.tools.converter.generic;

public class GenericPositionMessage extends GenericMessage{
	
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
	
	private String messageID;
	public void setMessageID(String pMessageID) {
		this.messageID = pMessageID;
	}
	public String getMessageID() {
		return messageID;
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
	 * Returns the stored string unchanged despite its is-prefix. It does not return a boolean.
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
		return "POSITION";
	}
	
	/**
	 * Unlike the other message types, all three lines are printed with no null or zero check. An
	 * unset position prints "latitude: 0.0", and an unset id prints "messageID: null".
	 */
	public String toString() {
		String delim = "\n\t";
				
		StringBuffer sb = new StringBuffer();
	
		sb.append(super.toString());
		
		sb.append(delim).append("latitude: ").append(geoLat);
		sb.append(delim).append("longitude: ").append(geoLon);
		sb.append(delim).append("messageID: ").append(messageID);
		
		return sb.toString();
	}
}
