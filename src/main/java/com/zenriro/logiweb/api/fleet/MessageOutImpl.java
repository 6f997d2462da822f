/*
 * Holds one message record as 22 numbered property slots inherited from GenericParameter. The
 * slots cover company and vehicle ids, position data, send and receive dates, a MessageKey and an
 * array of VehicleDataValueOfMessageOut entries. The constructor registers every slot by index,
 * name and type; each getter reads its slot through getPropertyValue and each setter writes it
 * through changeProperty. The index numbers used in the constructor, getters, setters and
 * checkNames must therefore stay in step. Equality depends on the Key slot alone, and toString
 * dumps every field only when a system property asks for it.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Package-private, so code outside this package reaches it through the MessageOut interface. It
 * implements Cloneable, but clone builds a new instance instead of calling Object.clone.
 */
class MessageOutImpl extends GenericParameter implements Cloneable, MessageOut {

	//---------------------------------------------------------
	MessageOutImpl() {
		// The 22 passed here is the slot count and must equal the highest index registered below
		// plus one, so adding a property means raising it together with the new index.
		super("MessageOut", 22);
		//setup property proxies
		setIntegerProperty( 0, "CompanyId", null);
		setStringProperty( 1, "VehicleDenotation", null);
		setStringProperty( 2, "CountryOfPosition", null);
		setBooleanProperty( 3, "Inbound", null);
		setStringProperty( 4, "Description", null);
		// SendDate and ReceiveDate are kept as java.util.Date, and their getters apply no default,
		// so an unset date reads as null.
		setDateProperty( 5, "SendDate", null);
		setDateProperty( 6, "ReceiveDate", null);
		// Registers slot 7 as an object slot declared with MessageKey as its class; getKey, getId
		// and equals all read through this slot.
		setGPProperty( 7, "Key", null, MessageKey .class);
		setStringProperty( 8, "PositionDesc", null);
		// Longitude sits at slot 9 and Latitude at slot 13; the indices come only from this
		// registration order, not from any pairing of the two.
		setDoubleProperty( 9, "Longitude", null);
		setIntegerProperty( 10, "VehicleId", null);
		setBooleanProperty( 11, "PositionKnown", null);
		setIntegerProperty( 12, "VehicleGroupId", null);
		setDoubleProperty( 13, "Latitude", null);
		setIntegerProperty( 14, "MessageType", null);
		setIntegerProperty( 15, "VehicleStatus", null);
		// EventMarkup is the only property with an isSet check, which lets callers tell an
		// explicit 0 apart from no value.
		setIntegerProperty( 16, "EventMarkup", null);
		setBooleanProperty( 17, "PositionFresh", null);
		setStringProperty( 18, "UserSimulatedBy", null);
		// Slot 19 holds a whole array of VehicleDataValueOfMessageOut; the int overload of
		// getVehicleDataValue searches this array by parameter code.
		setGPArrayProperty( 19, "VehicleDataValue", null, VehicleDataValueOfMessageOut[].class);
		setIntegerProperty( 20, "MapPositionX", null);
		setIntegerProperty( 21, "MapPositionY", null);
	}

	//---------------------------------------------------------
	public int getCompanyId() {
		Integer value;
		value=(Integer) getPropertyValue( 0);
		// A null slot reads as 0, so a caller that must tell "unset" from a real id of 0 has to
		// use getCompanyIdObj.
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getCompanyIdObj() {
		return (Integer) getPropertyValue( 0);
	}

	//---------------------------------------------------------
	public String getVehicleDenotation() {
		String value;
		value=(String) getPropertyValue( 1);
		// Null becomes the empty string, so this getter never returns null.
		if ( value== null) return "";
		return value;
	}

	//---------------------------------------------------------
	public String getCountryOfPosition() {
		String value;
		value=(String) getPropertyValue( 2);
		if ( value== null) return "";
		return value;
	}

	//---------------------------------------------------------
	public java.lang.Boolean getInboundObj() {
		return (Boolean) getPropertyValue( 3);
	}

	//---------------------------------------------------------
	public boolean isInbound() {
		Boolean value;
		value=(Boolean) getPropertyValue( 3);
		if ( value== null) return false;
		return value.booleanValue();
	}

	//---------------------------------------------------------
	public String getDescription() {
		String value;
		value=(String) getPropertyValue( 4);
		if ( value== null) return "";
		return value;
	}

	//---------------------------------------------------------
	public java.util.Date getSendDate() {
		// No default is applied here: the result is null when the slot is empty.
		return (Date) getPropertyValue( 5);
	}

	//---------------------------------------------------------
	public java.util.Date getReceiveDate() {
		return (Date) getPropertyValue( 6);
	}

	//---------------------------------------------------------
	public MessageKey getKey() {
		// Returns null when no key has been set; getId and equals call methods on this result
		// without checking it.
		return (MessageKey) getPropertyValue( 7);
	}

	//---------------------------------------------------------
	public String getPositionDesc() {
		String value;
		value=(String) getPropertyValue( 8);
		if ( value== null) return "";
		return value;
	}

	//---------------------------------------------------------
	public double getLongitude() {
		Double value;
		value=(Double) getPropertyValue( 9);
		// An unset longitude reads as 0.0, which is also a valid coordinate; getLongitudeObj
		// returns null in that case, so the two can be told apart.
		if ( value== null) return 0;
		return value.doubleValue();
	}

	//---------------------------------------------------------
	public java.lang.Double getLongitudeObj() {
		return (Double) getPropertyValue( 9);
	}

	//---------------------------------------------------------
	public int getVehicleId() {
		Integer value;
		value=(Integer) getPropertyValue( 10);
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getVehicleIdObj() {
		return (Integer) getPropertyValue( 10);
	}

	//---------------------------------------------------------
	public java.lang.Boolean getPositionKnownObj() {
		return (Boolean) getPropertyValue( 11);
	}

	//---------------------------------------------------------
	public boolean isPositionKnown() {
		Boolean value;
		value=(Boolean) getPropertyValue( 11);
		// An unset PositionKnown reads as false, the same as an explicit false;
		// getPositionKnownObj keeps the difference.
		if ( value== null) return false;
		return value.booleanValue();
	}

	//---------------------------------------------------------
	public int getVehicleGroupId() {
		Integer value;
		value=(Integer) getPropertyValue( 12);
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getVehicleGroupIdObj() {
		return (Integer) getPropertyValue( 12);
	}

	//---------------------------------------------------------
	public double getLatitude() {
		Double value;
		value=(Double) getPropertyValue( 13);
		// An unset latitude reads as 0.0, like longitude; use getLatitudeObj when the difference
		// matters.
		if ( value== null) return 0;
		return value.doubleValue();
	}

	//---------------------------------------------------------
	public java.lang.Double getLatitudeObj() {
		return (Double) getPropertyValue( 13);
	}

	//---------------------------------------------------------
	public int getMessageType() {
		Integer value;
		value=(Integer) getPropertyValue( 14);
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getMessageTypeObj() {
		return (Integer) getPropertyValue( 14);
	}

	//---------------------------------------------------------
	public int getVehicleStatus() {
		Integer value;
		value=(Integer) getPropertyValue( 15);
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getVehicleStatusObj() {
		return (Integer) getPropertyValue( 15);
	}

	//---------------------------------------------------------
	public int getEventMarkup() {
		Integer value;
		value=(Integer) getPropertyValue( 16);
		// An unset markup and a markup of 0 both return 0 here.
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getEventMarkupObj() {
		return (Integer) getPropertyValue( 16);
	}

	//---------------------------------------------------------
	public boolean isEventMarkupSet(){
		// True once any Integer has been stored in slot 16, including 0; setting null makes it
		// false again.
		return getPropertyValue( 16)!= null;
	}

	//---------------------------------------------------------
	public java.lang.Boolean getPositionFreshObj() {
		return (Boolean) getPropertyValue( 17);
	}

	//---------------------------------------------------------
	public boolean isPositionFresh() {
		Boolean value;
		value=(Boolean) getPropertyValue( 17);
		if ( value== null) return false;
		return value.booleanValue();
	}

	//---------------------------------------------------------
	public String getUserSimulatedBy() {
		String value;
		value=(String) getPropertyValue( 18);
		if ( value== null) return "";
		return value;
	}

	//---------------------------------------------------------
	public VehicleDataValueOfMessageOut getVehicleDataValue(int requestedParameterCode) {
		VehicleDataValueOfMessageOut[] value;
		value = (VehicleDataValueOfMessageOut[]) getPropertyValue( 19);
		// If no array is stored, the result is null, the same as a lookup that finds nothing.
		if ( value== null) return null;
		// Linear scan that returns the first entry whose parameter code matches. For example, with
		// codes 3, 7, 7 a request for 7 returns the element at index 1, so a later duplicate is
		// never reached.
		for(int i=0;i< value.length;i++){
			if(value[i].getParameterCode()==requestedParameterCode) return value[i];
		}
		return null;

	}

	public VehicleDataValueOfMessageOut[] getVehicleDataValue() {
		// Returns whatever array slot 19 holds, or null when it is unset.
		return (VehicleDataValueOfMessageOut[]) getPropertyValue( 19);
	}

	//---------------------------------------------------------
	public int getMapPositionX() {
		Integer value;
		value=(Integer) getPropertyValue( 20);
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getMapPositionXObj() {
		return (Integer) getPropertyValue( 20);
	}

	//---------------------------------------------------------
	public int getMapPositionY() {
		Integer value;
		value=(Integer) getPropertyValue( 21);
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getMapPositionYObj() {
		return (Integer) getPropertyValue( 21);
	}

	//---------------------------------------------------------
	public int getId() {
		// Requires the Key slot to be set: with no key, getKey returns null and this call throws
		// NullPointerException.
		return getKey().getId();
	}

	//---------------------------------------------------------
	//* SETTERS *
	//---------------------------------------------------------
	//Following method sets property specified by name 'getCompanyId()'
	public void setCompanyId(java.lang.Integer value) {
		// Accepts null, which clears the slot: getCompanyId then reports 0 and getCompanyIdObj
		// reports null.
		changeProperty( 0, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getCompanyId()'
	public void setCompanyId(int value) {
		// Boxes the primitive, so both overloads store an Integer in slot 0 and the getters'
		// Integer cast holds.
		changeProperty( 0, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getVehicleDenotation()'
	public void setVehicleDenotation(String value) {
		changeProperty( 1, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getCountryOfPosition()'
	public void setCountryOfPosition(String value) {
		changeProperty( 2, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'isInbound()'
	public void setInbound(java.lang.Boolean value) {
		// Only a Boolean overload exists for Inbound; passing null makes isInbound report false.
		changeProperty( 3, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getDescription()'
	public void setDescription(String value) {
		changeProperty( 4, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getSendDate()'
	public void setSendDate(java.util.Date value) {
		changeProperty( 5, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getReceiveDate()'
	public void setReceiveDate(java.util.Date value) {
		changeProperty( 6, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getKey()'
	public void setKey(MessageKey value) {
		// Changing the key changes both what equals compares and what getId returns.
		changeProperty( 7, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getPositionDesc()'
	public void setPositionDesc(String value) {
		changeProperty( 8, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getLongitude()'
	public void setLongitude(java.lang.Double value) {
		changeProperty( 9, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getLongitude()'
	public void setLongitude(double value) {
		// Boxes into a Double so that the (Double) cast in getLongitude and getLongitudeObj holds.
		changeProperty( 9, new Double(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getVehicleId()'
	public void setVehicleId(java.lang.Integer value) {
		changeProperty( 10, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getVehicleId()'
	public void setVehicleId(int value) {
		changeProperty( 10, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'isPositionKnown()'
	public void setPositionKnown(java.lang.Boolean value) {
		changeProperty( 11, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getVehicleGroupId()'
	public void setVehicleGroupId(java.lang.Integer value) {
		changeProperty( 12, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getVehicleGroupId()'
	public void setVehicleGroupId(int value) {
		changeProperty( 12, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getLatitude()'
	public void setLatitude(java.lang.Double value) {
		changeProperty( 13, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getLatitude()'
	public void setLatitude(double value) {
		changeProperty( 13, new Double(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getMessageType()'
	public void setMessageType(java.lang.Integer value) {
		changeProperty( 14, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getMessageType()'
	public void setMessageType(int value) {
		changeProperty( 14, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getVehicleStatus()'
	public void setVehicleStatus(java.lang.Integer value) {
		changeProperty( 15, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getVehicleStatus()'
	public void setVehicleStatus(int value) {
		changeProperty( 15, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getEventMarkup()'
	public void setEventMarkup(java.lang.Integer value) {
		// Passing null here makes isEventMarkupSet return false and getEventMarkup return 0.
		changeProperty( 16, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getEventMarkup()'
	public void setEventMarkup(int value) {
		changeProperty( 16, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'isPositionFresh()'
	public void setPositionFresh(java.lang.Boolean value) {
		changeProperty( 17, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getUserSimulatedBy()'
	public void setUserSimulatedBy(String value) {
		changeProperty( 18, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getVehicleDataValue()'
	public void setVehicleDataValue(VehicleDataValueOfMessageOut[] value) {
		// Setting null makes the array getter return null and every lookup by parameter code
		// return null.
		changeProperty( 19, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getMapPositionX()'
	public void setMapPositionX(java.lang.Integer value) {
		changeProperty( 20, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getMapPositionX()'
	public void setMapPositionX(int value) {
		changeProperty( 20, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getMapPositionY()'
	public void setMapPositionY(java.lang.Integer value) {
		changeProperty( 21, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getMapPositionY()'
	public void setMapPositionY(int value) {
		changeProperty( 21, new Integer(value));
	}


	//---------------------------------------------------------
	protected boolean checkNames() {
		//checks that order of properties did not change
		if (!getPropertyName(0).equals("CompanyId")) return false;
		// Compares, index by index, the name registered in the constructor with the name the
		// getters and setters assume; the first mismatch returns false without checking the rest.
		if (!getPropertyName(1).equals("VehicleDenotation")) return false;
		if (!getPropertyName(2).equals("CountryOfPosition")) return false;
		if (!getPropertyName(3).equals("Inbound")) return false;
		if (!getPropertyName(4).equals("Description")) return false;
		if (!getPropertyName(5).equals("SendDate")) return false;
		if (!getPropertyName(6).equals("ReceiveDate")) return false;
		if (!getPropertyName(7).equals("Key")) return false;
		if (!getPropertyName(8).equals("PositionDesc")) return false;
		if (!getPropertyName(9).equals("Longitude")) return false;
		if (!getPropertyName(10).equals("VehicleId")) return false;
		if (!getPropertyName(11).equals("PositionKnown")) return false;
		if (!getPropertyName(12).equals("VehicleGroupId")) return false;
		if (!getPropertyName(13).equals("Latitude")) return false;
		if (!getPropertyName(14).equals("MessageType")) return false;
		if (!getPropertyName(15).equals("VehicleStatus")) return false;
		if (!getPropertyName(16).equals("EventMarkup")) return false;
		if (!getPropertyName(17).equals("PositionFresh")) return false;
		if (!getPropertyName(18).equals("UserSimulatedBy")) return false;
		if (!getPropertyName(19).equals("VehicleDataValue")) return false;
		if (!getPropertyName(20).equals("MapPositionX")) return false;
		if (!getPropertyName(21).equals("MapPositionY")) return false;
		// Reached only when all 22 slots carry their expected names in the expected order.
		return true;
	}

	//---------------------------------------------------------
	public boolean equals(Object object) {
		// instanceof is false for null and for any other class, including other MessageOut
		// implementations, so those compare unequal.
		if (object instanceof MessageOutImpl) {
			MessageOutImpl item = (MessageOutImpl)object;
			// Only the keys are compared, through MessageKey.equals. Two messages with equal keys
			// are equal even if every other property differs.
			return getKey().equals(item.getKey());
		}
		return false;
	}

	//---------------------------------------------------------
	public Object clone() throws CloneNotSupportedException {
		// Returns a newly constructed instance with every slot at the null set up in the
		// constructor; no property of this object is carried over.
		return new MessageOutImpl();
	}

	//---------------------------------------------------------
	public String toString() {
		// Boolean.getBoolean reads the system property logiwebAPI.toStringDump and is true only
		// when its value is "true", ignoring case; otherwise the parent's toString is returned.
		if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
			// 1100 is only the starting capacity; the buffer grows if the dump is longer.
			StringBuffer sb = new StringBuffer(1100);
			sb.append("/CompanyId=");
			// The dump goes through the defaulting getters, so unset numbers print as 0, unset
			// flags as false and unset strings as nothing.
			sb.append(getCompanyId());
			sb.append("/VehicleDenotation=");
			sb.append(getVehicleDenotation());
			sb.append("/CountryOfPosition=");
			sb.append(getCountryOfPosition());
			sb.append("/Inbound=");
			sb.append(isInbound());
			sb.append("/Description=");
			sb.append(getDescription());
			sb.append("/SendDate=");
			// Dates and the key are appended through their own toString, and an unset one prints
			// as null.
			sb.append(getSendDate());
			sb.append("/ReceiveDate=");
			sb.append(getReceiveDate());
			sb.append("/Key=");
			sb.append(getKey());
			sb.append("/PositionDesc=");
			sb.append(getPositionDesc());
			sb.append("/Longitude=");
			// Narrowing to float shortens the printed coordinate; for example, 14.123456789 prints
			// as 14.123457.
			sb.append((float)getLongitude());
			sb.append("/VehicleId=");
			sb.append(getVehicleId());
			sb.append("/PositionKnown=");
			sb.append(isPositionKnown());
			sb.append("/VehicleGroupId=");
			sb.append(getVehicleGroupId());
			sb.append("/Latitude=");
			sb.append((float)getLatitude());
			sb.append("/MessageType=");
			sb.append(getMessageType());
			sb.append("/VehicleStatus=");
			sb.append(getVehicleStatus());
			sb.append("/EventMarkup=");
			sb.append(getEventMarkup());
			sb.append("/PositionFresh=");
			sb.append(isPositionFresh());
			sb.append("/UserSimulatedBy=");
			sb.append(getUserSimulatedBy());
			// Appends one /VehicleDataValue[i]= entry per array element, numbered from 0, reading
			// the array again on each pass.
			for(int i=0;i<getVehicleDataValue().length;i++){
				sb.append("/VehicleDataValue[");
				sb.append(i);
				sb.append("]=");
				sb.append(this.getVehicleDataValue()[i]);
			}
			// A lone slash closes the array section, so the next field appears as //MapPositionX=.
			sb.append("/");
			sb.append("/MapPositionX=");
			sb.append(getMapPositionX());
			sb.append("/MapPositionY=");
			sb.append(getMapPositionY());
			return sb.toString();
		}
		return super.toString();
	}
}
