package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Input carrying one configuration parameter value. It holds Id, DefaultsMode, two flags and one
 * slot per value type, and offers setters only.
 */
public class TuConfigParameterValueIn extends GenericParameter {

	//---------------------------------------------------------
	public TuConfigParameterValueIn() {
		// Nine slots, indices 0 to 8. Both constructors must register the same names at the same
		// indices.
		super("TuConfigParameterValueIn", 9);
	//setup property proxies
		setIntegerProperty( 0, "Id", null);
		setIntegerProperty( 1, "DefaultsMode", null);
		setBooleanProperty( 2, "ForceSendEnabled", null);
		setBooleanProperty( 3, "Enabled", null);
		setIntegerProperty( 4, "IntegerValue", null);
		setDoubleProperty( 5, "FloatValue", null);
		setBooleanProperty( 6, "BooleanValue", null);
		setDateProperty( 7, "DateValue", null);
		setStringProperty( 8, "StringValue", null);
	}

	//---------------------------------------------------------
	// SPECIAL CONSTRUCTOR FOR DESCENDANT CLASSES
	//---------------------------------------------------------
	protected TuConfigParameterValueIn(String classname, int nParentProps) {
		// Descendants pass their own property count, which is added to the nine reserved here.
		// Slots 0 to 8 are still filled by this class.
		super(classname, nParentProps + 9);
		//setup property proxies
		setIntegerProperty( 0, "Id", null);
		setIntegerProperty( 1, "DefaultsMode", null);
		setBooleanProperty( 2, "ForceSendEnabled", null);
		setBooleanProperty( 3, "Enabled", null);
		setIntegerProperty( 4, "IntegerValue", null);
		setDoubleProperty( 5, "FloatValue", null);
		setBooleanProperty( 6, "BooleanValue", null);
		setDateProperty( 7, "DateValue", null);
		setStringProperty( 8, "StringValue", null);
	}

	//---------------------------------------------------------
	//* SETTERS *
	//---------------------------------------------------------
	//Following method sets property specified by name 'Id'
	public void setId(int value) {
		changeProperty( 0, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'DefaultsMode'
	public void setDefaultsMode(int value) {
		changeProperty( 1, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'ForceSendEnabled'
	public void setForceSendEnabled(boolean value) {
		// The boolean and numeric setters take primitives, so once such a slot is set it cannot be
		// returned to null through them.
		changeProperty( 2, new Boolean(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'Enabled'
	public void setEnabled(boolean value) {
		changeProperty( 3, new Boolean(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'IntegerValue'
	public void setIntegerValue(int value) {
		changeProperty( 4, new Integer(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'FloatValue'
	public void setFloatValue(double value) {
		changeProperty( 5, new Double(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'BooleanValue'
	public void setBooleanValue(boolean value) {
		changeProperty( 6, new Boolean(value));
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'DateValue'
	public void setDateValue(java.util.Date value) {
		// Unlike the other setters, the date and string setters can be passed null.
		changeProperty( 7, value);
	}

	//---------------------------------------------------------
	//Following method sets property specified by name 'StringValue'
	public void setStringValue(String value) {
		changeProperty( 8, value);
	}
}
