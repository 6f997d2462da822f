package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * Read view of one log book row. In LogBookOutImpl the int, double and String getters return 0 or
 * "" when the value is absent, and the Date getters return null. The is...Set methods and the
 * ...Obj getters are the only way to tell an absent optional value from a real 0. The array
 * lookups by parameter code return the first match or null.
 */
public interface LogBookOut extends BaseInterface {

	/** primary key */
	LogBookKey getKey();

	/** primary key */
	int getId();

	/** last message id, that has been processed to calculate statistics */
	int getLastProcessedMessageId();

	/** driver number of LogBook entry */
	String getDriverNumber();

	/** user defined start date of log book, relates to message timestamps   */
	Date getStartDate();

	/** start mileage in km */
	double getStartMileageKm();

	/** testing of optional field. */
	boolean isStartMileageKmSet();

	/** user defined end date of log book, relates to message timestamps   */
	Date getEndDate();

	/** testing of optional field. */
	boolean isEndDateSet();

	/** end mileage in km */
	double getEndMileageKm();

	/** testing of optional field. */
	boolean isEndMileageKmSet();

	/** vehicle id */
	int getVehicleId();

	/** vehicle denotation */
	String getVehicleDenotation();

	/** vehicle company id */
	int getVehicleCompanyId();

	/** vehicle company abridgement */
	String getVehicleCompanyAbridgement();

	/** vehicle company denotation */
	String getVehicleCompanyDenotation();

	/** vehicle group id */
	int getVehicleGroupId();

	/** vehicle group denotation */
	String getVehicleGroupDenotation();

	/** vehicle milage now */
	int getCurrentVehicleMileageKm();

	/** testing of optional field. */
	boolean isCurrentVehicleMileageKmSet();

	/** timestamp of the last day for whom statistics were calculated   */
	Date getLastStatisticsUpdate();

	/** current driver status */
	int getStatus();

	/** date of the moment when driver's current driving shift started   */
	Date getLastDriveStart();

	/** testing of optional field. */
	boolean isLastDriveStartSet();

	/** date of the moment when driver's current resting shift started   */
	Date getLastRestStart();

	/** testing of optional field. */
	boolean isLastRestStartSet();

	/** total driving time in seconds */
	int getTotalDrivingTimeSeconds();

	/** total resting time in seconds */
	int getTotalRestingTimeSeconds();

	/** start v-d-v for specified parameter code (null - not found)   */
	VehicleDataValueOfLogBookOut getStartVehicleDataValue(int parameterCode);

	/** start vehicle data values v-d-v   */
	VehicleDataValueOfLogBookOut[] getStartVehicleDataValue();

	/** end v-d-v for specified parameter code (null - not found)   */
	VehicleDataValueOfLogBookOut getEndVehicleDataValue(int parameterCode);

	/** end vehicle data values v-d-v   */
	VehicleDataValueOfLogBookOut[] getEndVehicleDataValue();

	/** current v-d-v for specified parameter code (null - not found)   */
	VehicleDataValueOfLogBookCurrentOut getCurrentVehicleDataValue(int parameterCode);

	/** current vehicle data values v-d-v   */
	VehicleDataValueOfLogBookCurrentOut[] getCurrentVehicleDataValue();

	/**
	 * In LogBookOutImpl every field is dumped only when the system property
	 * logiwebAPI.toStringDump is "true".
	 */
	String toString();
}
