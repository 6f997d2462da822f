/*
 * Stores a supported vehicle status in two slots, Number at index 0 and Name at index 1, read
 * through getPropertyValue and written through changeProperty. An unset Number reads as 0 and an
 * unset Name as an empty string. toString shows only the name unless the logiwebAPI.toStringDump
 * system property is true, in which case it dumps both fields.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class SupportedVehicleStatusOutImpl extends GenericParameter implements Cloneable, SupportedVehicleStatusOut {

	//---------------------------------------------------------
	SupportedVehicleStatusOutImpl() {
		// The slot count 2 must match the indices 0 and 1 registered below.
		super("SupportedVehicleStatusOut", 2);
		//setup property proxies
		setIntegerProperty( 0, "Number", null);
		setStringProperty( 1, "Name", null);
	}

	//---------------------------------------------------------
	public int getNumber() {
		Integer value;
		value=(Integer) getPropertyValue( 0);
		// An unset number reads as 0; getNumberObj returns null instead, so the two cases can be
		// told apart.
		if ( value== null) return 0;
		return value.intValue();
	}

	//---------------------------------------------------------
	public java.lang.Integer getNumberObj() {
		return (Integer) getPropertyValue( 0);
	}

	//---------------------------------------------------------
	public String getName() {
		String value;
		value=(String) getPropertyValue( 1);
		if ( value== null) return "";
		return value;
	}

	//---------------------------------------------------------
	//* SETTERS *
	//---------------------------------------------------------
	//Following method sets property specified by name 'getNumber()'
	public void setNumber(java.lang.Integer value) {
		changeProperty( 0, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getNumber()'
	public void setNumber(int value) {
		// Boxes the primitive so both setters store an Integer, matching the cast in the getters.
		changeProperty( 0, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'getName()'
	public void setName(String value) {
		changeProperty( 1, value);
	}


	//---------------------------------------------------------
	protected boolean checkNames() {
		//checks that order of properties did not change
		if (!getPropertyName(0).equals("Number")) return false;
		// Returns false as soon as either slot's registered name differs from the one the
		// accessors assume.
		if (!getPropertyName(1).equals("Name")) return false;
		return true;
	}

	//---------------------------------------------------------
	public Object clone() throws CloneNotSupportedException {
		// Returns a new instance with Number and Name unset; nothing is copied from this object.
		return new SupportedVehicleStatusOutImpl();
	}

	//---------------------------------------------------------
	public String toString() {
		if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
			StringBuffer sb = new StringBuffer(100);
			sb.append("/Number=");
			sb.append(getNumber());
			sb.append("/Name=");
			sb.append(getName());
			return sb.toString();
		}
		// Goes through getName, so an unset name yields an empty string, not null.
		return getName();
	}
}
