/*
 * Holds one vehicle data value of a logbook entry as eight indexed properties kept by the
 * GenericParameter base, with slots 0 to 7 given names and types by the constructor. Getters read
 * a slot by index and cast it: the int, double, boolean and String forms turn a null slot into 0,
 * false or an empty string, while the Obj forms and getDateValue return null as stored. Setters
 * write the same index through changeProperty. checkNames confirms the base still holds the
 * expected names in constructor order, and toString dumps every value only when a system property
 * asks for it.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

class  VehicleDataValueOfEntryOutImpl extends GenericParameter implements Cloneable, VehicleDataValueOfEntryOut {

	VehicleDataValueOfEntryOutImpl () {
		// The count 8 matches the eight slots declared below, so every index used in this class
		// stays in 0 to 7.
		super ( "VehicleDataValueOfEntryOut", 8 );
		// Each call fixes a slot's index, name and type; the getters, setters and checkNames use
		// these same indexes, so reordering here means changing all of them.
		setIntegerProperty ( 0, "EntryId", null );
		setIntegerProperty ( 1, "ParameterCode", null );
		setIntegerProperty ( 2, "DataType", null );
		setIntegerProperty ( 3, "IntegerValue", null );
		setDoubleProperty ( 4, "FloatValue", null );
		setBooleanProperty ( 5, "BooleanValueTrue", null );
		setDateProperty ( 6, "DateValue", null );
		setStringProperty ( 7, "StringValue",  null);
	}

	public int getEntryId() {
		Integer valueObj = (Integer) getPropertyValue ( 0 );
		// An unset slot reads as 0, the same as a stored 0, so callers who must tell them apart
		// use getEntryIdObj instead.
		if ( valueObj == null ) {
			return 0;
		} else {
			return valueObj.intValue();
		}
	}
			
	public Integer getEntryIdObj() {
		return (Integer) getPropertyValue ( 0 );
	}

	public int getParameterCode() {
		Integer valueObj = (Integer) getPropertyValue ( 1 );
		if ( valueObj == null ) {
			return 0;
		} else {
			return valueObj.intValue();
		}
	}
			
	public Integer getParameterCodeObj() {
		return (Integer) getPropertyValue ( 1 );
	}

	public int getDataType() {
		Integer valueObj = (Integer) getPropertyValue ( 2 );
		if ( valueObj == null ) {
			return 0;
		} else {
			return valueObj.intValue();
		}
	}
			
	public Integer getDataTypeObj() {
		return (Integer) getPropertyValue ( 2 );
	}

	public int getIntegerValue() {
		Integer valueObj = (Integer) getPropertyValue ( 3 );
		if ( valueObj == null ) {
			return 0;
		} else {
			return valueObj.intValue();
		}
	}
			
	public Integer getIntegerValueObj() {
		return (Integer) getPropertyValue ( 3 );
	}

	public double getFloatValue() {
		Double valueObj = (Double) getPropertyValue ( 4 );
		// An unset slot gives 0.0, not NaN or null.
		if ( valueObj == null ) {
			return 0;
		} else {
			return valueObj.doubleValue();
		}
	}
			
	public Double getFloatValueObj() {
		return (Double) getPropertyValue ( 4 );
	}

	public boolean isBooleanValueTrue() {
		Boolean valueObj = (Boolean) getPropertyValue ( 5 );
		if ( valueObj == null ) {
			return false;
		} else {
			return valueObj.booleanValue();
		}
	}
			
	public Boolean getBooleanValueTrueObj() {
		return (Boolean) getPropertyValue ( 5 );
	}

	/**
	 * Unlike the other getters, there is no default here, so an unset date comes back as null.
	 */
	public Date getDateValue() {
		return (Date) getPropertyValue ( 6 );
	}

	public String getStringValue() {
		String valueObj = (String) getPropertyValue ( 7 );
		// An unset string reads as empty, so callers never receive null from this getter.
		if ( valueObj == null ) {
			return "";
		} else {
			return valueObj;
		}
	}
			
	public void setEntryId( Integer  value ) {
		changeProperty ( 0, value );
	}
			
	public void setEntryId( int value ) {
		changeProperty ( 0, new Integer ( value ) );
	}
	
	public void setParameterCode( Integer  value ) {
		changeProperty ( 1, value );
	}
			
	public void setParameterCode( int value ) {
		changeProperty ( 1, new Integer ( value ) );
	}
	
	public void setDataType( Integer  value ) {
		changeProperty ( 2, value );
	}
			
	public void setDataType( int value ) {
		changeProperty ( 2, new Integer ( value ) );
	}
	
	public void setIntegerValue( Integer  value ) {
		changeProperty ( 3, value );
	}
			
	public void setIntegerValue( int value ) {
		changeProperty ( 3, new Integer ( value ) );
	}
	
	public void setFloatValue( Double  value ) {
		changeProperty ( 4, value );
	}
			
	public void setFloatValue( double value ) {
		changeProperty ( 4, new Double ( value ) );
	}
	
	/**
	 * Only a Boolean overload exists, so a primitive boolean argument is autoboxed by the
	 * compiler.
	 */
	public void setBooleanValueTrue( Boolean  value ) {
		changeProperty ( 5, value );
	}
	
	public void setDateValue( Date  value ) {
		changeProperty ( 6, value );
	}
	
	public void setStringValue( String  value ) {
		changeProperty ( 7, value );
	}

	protected boolean checkNames () {

		// Stops at the first slot whose name differs, checking in index order.
		if ( !getPropertyName ( 0 ).equals ( "EntryId" ) ) {
			return false;
		}
		if ( !getPropertyName ( 1 ).equals ( "ParameterCode" ) ) {
			return false;
		}
		if ( !getPropertyName ( 2 ).equals ( "DataType" ) ) {
			return false;
		}
		if ( !getPropertyName ( 3 ).equals ( "IntegerValue" ) ) {
			return false;
		}
		if ( !getPropertyName ( 4 ).equals ( "FloatValue" ) ) {
			return false;
		}
		if ( !getPropertyName ( 5 ).equals ( "BooleanValueTrue" ) ) {
			return false;
		}
		if ( !getPropertyName ( 6 ).equals ( "DateValue" ) ) {
			return false;
		}
		if ( !getPropertyName ( 7 ).equals ( "StringValue" ) ) {
			return false;
		}
		return true;
	}

	// Returns a fresh instance; property values are not copied here.
	public Object clone() throws CloneNotSupportedException {
		VehicleDataValueOfEntryOutImpl result = new VehicleDataValueOfEntryOutImpl ();
		return result;
	}

	public String toString() {
		// Boolean.getBoolean is true only when the system property is set to "true" in any letter
		// case; otherwise the base class text is used.
		if ( Boolean.getBoolean ( "logiwebAPI.toStringDump" ) ) {
			StringBuffer buf = new StringBuffer ( 400 );
			buf.append ( "/EntryId=" );
			buf.append ( getEntryId() );
			buf.append ( "/ParameterCode=" );
			buf.append ( getParameterCode() );
			buf.append ( "/DataType=" );
			buf.append ( getDataType() );
			buf.append ( "/IntegerValue=" );
			buf.append ( getIntegerValue() );
			buf.append ( "/FloatValue=" );
			// The cast to float shortens the printed digits, so a stored 1.23456789012 prints as
			// 1.2345679.
			buf.append ( (float)getFloatValue() );
			buf.append ( "/BooleanValueTrue=" );
			buf.append ( isBooleanValueTrue() );
			buf.append ( "/DateValue=" );
			// An unset date is appended as the text null.
			buf.append ( getDateValue() );
			buf.append ( "/StringValue=" );
			buf.append ( getStringValue() );
			return buf.toString();
		} else {
			return super.toString();
		}
	}
}
