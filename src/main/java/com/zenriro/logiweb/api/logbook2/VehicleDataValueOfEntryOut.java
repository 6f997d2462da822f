package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * The returned DataType depends on the requested value.
 */
public interface VehicleDataValueOfEntryOut extends BaseInterface {

	/** Returns the value of property EntryId. */
	int getEntryId();

	/** Returns the value of property ParameterCode. */
	int getParameterCode();

	/** Returns the value of property DataType. */
	int getDataType();

	/** Returns the value of property IntegerValue. */
	int getIntegerValue();

	/** Returns the value of property FloatValue. */
	double getFloatValue();

	/** Returns the value of property BooleanValueTrue. */
	boolean isBooleanValueTrue();

	/** Returns the value of property DateValue. */
	Date getDateValue();

	/** Returns the value of property StringValue. */
	String getStringValue();

	/** Provides a concise description of this object. */
	String toString();
}
