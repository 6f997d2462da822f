package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
* VehicleDataItemValueOut - public interface
* Value record of a vehicle data item
*
*/

public interface VehicleDataItemValueOut 
extends BaseInterface
{

	/**
	* isBooleanValueTrue - get boolean value
	* @returns boolean property value 
	*/
	boolean isBooleanValueTrue();

	/**
	* getDataType - get DataType property value 
	* @returns int property value 
	*/
	int getDataType();

	/**
	* getDateValue - get date value
	* @returns Date property value 
	*/
	Date getDateValue();

	/**
	* getFloatValue - get floating point value
	* @returns double property value
	*/
	double getFloatValue();

	/**
	* getIntegerValue - get integer value
	* @returns int property value 
	*/
	int getIntegerValue();

	/**
	* getItemId - get ItemId property value 
	* @returns int property value 
	*/
	int getItemId();

	/**
	* getOccurrence - get Occurrence property value 
	* @returns int property value 
	*/
	int getOccurrence();

	/**
	* getParameterCode - get ParameterCode property value 
	* @returns String property value 
	*/
	String getParameterCode();

	/**
	* getStringValue - get string value
	* @returns String property value 
	*/
	String getStringValue();

	/**
	* toString
	* returns String dump
	*/
	String toString();
}
