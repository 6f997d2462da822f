package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * One typed vehicle data value of a log book. The typed getters cover integer, float, boolean,
 * date and string values. LogBookOutImpl looks entries up by parameter code.
 */
public interface VehicleDataValueOfLogBookCurrentOut extends BaseInterface {

	/** log book id */
	int getLogBookId();

	/** parameter code */
	int getParameterCode();

	/** data type */
	int getDataType();

	/** value (integer data type) */
	int getIntegerValue();

	/** value (float data type) */
	double getFloatValue();

	/** value (boolean data type) */
	boolean isBooleanValueTrue();

	/** value (date data type) */
	Date getDateValue();

	/** value (string data type) */
	String getStringValue();

	/** timestamp */
	Date getTimestamp();

	String toString();
}
