package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * One (value, parameter, data type, log book) record of log book provided by or to vehicle device.
 */
public interface VehicleDataValueOfLogBookOut extends BaseInterface
{

	/**
	 * Log book Id
	 * @return log book Id
	 */
	public int getLogBookId();

	
	/**
	 * Parameter code
	 * @return parameter code
	 */
	public int getParameterCode();
	
	
	/**
	 * Data type
	 * @return data type
	 */
	public int getDataType();
	
	
	/**
	 * Integer value
	 * @return integer value
	 */
	public int getIntegerValue();
	
	
	/**
	 * Float value
	 * @return float value
	 */
	public double getFloatValue();

	
	/**
	 * Boolean value
	 * @return boolean value
	 */
	public boolean isBooleanValueTrue();

	
	/**
	 * Date value
	 * @return date value
	 */
	public Date getDateValue();

	
	/**
	 * String value
	 * @return string value
	 */
	public String getStringValue();
	

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString();
	
}
