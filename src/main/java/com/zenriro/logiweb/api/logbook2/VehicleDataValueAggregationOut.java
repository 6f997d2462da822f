package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/** The returned DataType depends on the requested value. */

public interface VehicleDataValueAggregationOut extends BaseInterface {

	/** Returns the value of property ParameterCode. */
	int getParameterCode();

	/** Returns the value of property DataType. */
	int getDataType();

	/** Returns the value of property IntegerValue. */
	int getIntegerValue();

	/** Returns the value of property FloatValue. */
	double getFloatValue();

	/** Provides a concise description of this object. */
	String toString();
}
