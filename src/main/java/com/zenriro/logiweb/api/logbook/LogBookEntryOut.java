/*
 * Read-only view of a log book entry. It combines the entry's own fields with those of its log
 * book, vehicle, vehicle company and vehicle group, and it exposes the entry's values and vehicle
 * data values.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
* LogBookEntryOut
*
*/

public interface LogBookEntryOut extends BaseInterface {
	/**
	 * The key exposes the same id type as getId.
	 */
	public LogBookEntryKey getKey(); 
	public int getId(); 
	public int getChangeId(); 
	public boolean isDeleted(); 
	public int getLogBookEntryTypeId(); 
	public String getLogBookEntryTypeCode(); 
	public String getLogBookEntryTypeDescription(); 
	public Date getTimeStamp(); 
	public double getMileageKm(); 
	/**
	 * Each value with an is...Set flag pairs a getter with that flag: mileage, start mileage and
	 * end date.
	 */
	public boolean isMileageKmSet(); 
	public LogBookEntryValueOut[] getValue(); 
	/**
	 * Position data comes with two flags and a description, alongside the longitude and latitude.
	 */
	public boolean isPositionKnown(); 
	public boolean isPositionFresh(); 
	public String getPositionDesc(); 
	public double getLongitude(); 
	public double getLatitude(); 
	public int getLogBookId(); 
	public String getDriverNumber(); 
	public Date getStartDate(); 
	public double getStartMileageKm(); 
	public boolean isStartMileageKmSet(); 
	public Date getEndDate(); 
	public boolean isEndDateSet(); 
	public int getVehicleId(); 
	public String getVehicleDenotation(); 
	public int getVehicleCompanyId(); 
	public String getVehicleCompanyAbridgement(); 
	public String getVehicleCompanyDenotation(); 
	public int getVehicleGroupId(); 
	public String getVehicleGroupDenotation(); 
	public VehicleDataValueOfLogBookEntryOut[] getVehicleDataValue(); 
	/**
	 * Vehicle data values can be read as a whole array or by index.
	 */
	public VehicleDataValueOfLogBookEntryOut getVehicleDataValue( int index ); 
	/**
	 * There is a second set of vehicle data values for the log book start, read the same two ways.
	 */
	public VehicleDataValueOfLogBookEntryOut[] getLogBookStartVehicleDataValue(); 
	public VehicleDataValueOfLogBookEntryOut getLogBookStartVehicleDataValue( int index ); 
	public String toString();
}
