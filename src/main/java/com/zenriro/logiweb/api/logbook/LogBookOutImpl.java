/*
 * Holds one log book record as a fixed table of 24 indexed properties in the GenericParameter
 * base. The constructor fills the table, and index-based getters and setters read and change it.
 * Each accessor pair is tied to one index, so the constructor order, the names checked in
 * checkNames and the indices in the accessors must stay in step. Numeric and string getters turn
 * an unset (null) value into 0 or an empty string, while the is...Set methods and the ...Obj
 * getters show whether a value is really present. Equality rests on the key alone. toString either
 * dumps every field or falls back to the base class, depending on a system property.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

class LogBookOutImpl extends GenericParameter implements Cloneable, LogBookOut {
	LogBookOutImpl() {
		// The 24 passed here matches indices 0 to 23 below. Adding a property means raising this
		// count and using index 24, then adding the name to checkNames.
		super("LogBookOut" ,24);
		// Slot 0 holds the key object; getId and equals both go through it.
		setGPProperty(0, "Key", null, LogBookKey.class);
		setIntegerProperty(1, "LastProcessedMessageId", null);
		setStringProperty(2, "DriverNumber", null);
		setDateProperty(3, "StartDate", null);
		setDoubleProperty(4, "StartMileageKm", null);
		setDateProperty(5, "EndDate", null);
		setDoubleProperty(6, "EndMileageKm", null);
		setIntegerProperty(7, "VehicleId", null);
		setStringProperty(8, "VehicleDenotation", null);
		setIntegerProperty(9, "VehicleCompanyId", null);
		setStringProperty(10, "VehicleCompanyAbridgement", null);
		setStringProperty(11, "VehicleCompanyDenotation", null);
		setIntegerProperty(12, "VehicleGroupId", null);
		setStringProperty(13, "VehicleGroupDenotation", null);
		setIntegerProperty(14, "CurrentVehicleMileageKm", null);
		setDateProperty(15, "LastStatisticsUpdate", null);
		setIntegerProperty(16, "Status", null);
		setDateProperty(17, "LastDriveStart", null);
		setDateProperty(18, "LastRestStart", null);
		setIntegerProperty(19, "TotalDrivingTimeSeconds", null);
		setIntegerProperty(20, "TotalRestingTimeSeconds", null);
		// Slots 21 to 23 hold arrays of vehicle data values, searched by parameter code in the
		// lookup methods further down. Slots 21 and 22 share one element type; slot 23 uses the
		// current-value type.
		setGPArrayProperty(21, "StartVehicleDataValue", null, VehicleDataValueOfLogBookOut[].class);
		setGPArrayProperty(22, "EndVehicleDataValue", null, VehicleDataValueOfLogBookOut[].class);
		setGPArrayProperty(23, "CurrentVehicleDataValue", null, VehicleDataValueOfLogBookCurrentOut[].class);
	}

	public LogBookKey getKey() {
		return ((LogBookKey) getPropertyValue(0));
	}

	/**
	 * An unset value reads as 0, so this getter cannot tell 0 from missing.
	 * getLastProcessedMessageIdObj returns the raw Integer, which may be null.
	 */
	public int getLastProcessedMessageId() {
		Integer value = ((Integer) getPropertyValue(1));
		if(value==null)
			return 0;
		return(value.intValue());
	}

	public void setKey(LogBookKey value) {
		changeProperty(0, value);
	}

	public void setLastProcessedMessageId(Integer value) {
		changeProperty(1, value);
	}

	public Integer getLastProcessedMessageIdObj() {
		return (Integer) getPropertyValue(1);
	}

	/**
	 * The int and Integer overloads write the same slot. Only the Integer overload can pass null
	 * and so clear the value.
	 */
	public void setLastProcessedMessageId(int value) {
		changeProperty(1, new Integer(value));
	}

	/**
	 * Null becomes an empty string, so this getter and the other string getters never return null.
	 */
	public String getDriverNumber() {
		String value = ((String) getPropertyValue(2));
		if(value==null)
			return "";
		return(value);
	}

	public void setDriverNumber(String value) {
		changeProperty(2, value);
	}

	/**
	 * Dates get no default, so this returns null when the slot is unset.
	 */
	public Date getStartDate() {
		return ((Date) getPropertyValue(3));
	}

	public void setStartDate(Date value) {
		changeProperty(3, value);
	}

	/**
	 * Example: with slot 4 null this returns 0.0 and isStartMileageKmSet returns false. If slot 4
	 * holds 0.0, this still returns 0.0 but isStartMileageKmSet returns true.
	 */
	public double getStartMileageKm() {
		Double value = ((Double) getPropertyValue(4));
		if(value==null)
			return 0;
		return(value.doubleValue());
	}

	public void setStartMileageKm(Double value) {
		changeProperty(4, value);
	}

	public Double getStartMileageKmObj() {
		return (Double) getPropertyValue(4);
	}

	/**
	 * Checks the raw slot for null. This tells a stored 0.0 apart from an unset value, which
	 * getStartMileageKm also reports as 0.
	 */
	public boolean isStartMileageKmSet() {
		 return getPropertyValue(4) != null;
	}

	public void setStartMileageKm(double value) {
		changeProperty(4, new Double(value));
	}

	public Date getEndDate() {
		return ((Date) getPropertyValue(5));
	}

	public void setEndDate(Date value) {
		changeProperty(5, value);
	}

	/**
	 * The end date is optional. This is the null check that getEndDate leaves to the caller.
	 */
	public boolean isEndDateSet() {
		 return getPropertyValue(5) != null;
	}

	public double getEndMileageKm() {
		Double value = ((Double) getPropertyValue(6));
		if(value==null)
			return 0;
		return(value.doubleValue());
	}

	public void setEndMileageKm(Double value) {
		changeProperty(6, value);
	}

	public Double getEndMileageKmObj() {
		return (Double) getPropertyValue(6);
	}

	public boolean isEndMileageKmSet() {
		 return getPropertyValue(6) != null;
	}

	public void setEndMileageKm(double value) {
		changeProperty(6, new Double(value));
	}

	public int getVehicleId() {
		Integer value = ((Integer) getPropertyValue(7));
		if(value==null)
			return 0;
		return(value.intValue());
	}

	public void setVehicleId(Integer value) {
		changeProperty(7, value);
	}

	public Integer getVehicleIdObj() {
		return (Integer) getPropertyValue(7);
	}

	public void setVehicleId(int value) {
		changeProperty(7, new Integer(value));
	}

	public String getVehicleDenotation() {
		String value = ((String) getPropertyValue(8));
		if(value==null)
			return "";
		return(value);
	}

	public void setVehicleDenotation(String value) {
		changeProperty(8, value);
	}

	public int getVehicleCompanyId() {
		Integer value = ((Integer) getPropertyValue(9));
		if(value==null)
			return 0;
		return(value.intValue());
	}

	public void setVehicleCompanyId(Integer value) {
		changeProperty(9, value);
	}

	public Integer getVehicleCompanyIdObj() {
		return (Integer) getPropertyValue(9);
	}

	public void setVehicleCompanyId(int value) {
		changeProperty(9, new Integer(value));
	}

	public String getVehicleCompanyAbridgement() {
		String value = ((String) getPropertyValue(10));
		if(value==null)
			return "";
		return(value);
	}

	public void setVehicleCompanyAbridgement(String value) {
		changeProperty(10, value);
	}

	public String getVehicleCompanyDenotation() {
		String value = ((String) getPropertyValue(11));
		if(value==null)
			return "";
		return(value);
	}

	public void setVehicleCompanyDenotation(String value) {
		changeProperty(11, value);
	}

	public int getVehicleGroupId() {
		Integer value = ((Integer) getPropertyValue(12));
		if(value==null)
			return 0;
		return(value.intValue());
	}

	public void setVehicleGroupId(Integer value) {
		changeProperty(12, value);
	}

	public Integer getVehicleGroupIdObj() {
		return (Integer) getPropertyValue(12);
	}

	public void setVehicleGroupId(int value) {
		changeProperty(12, new Integer(value));
	}

	public String getVehicleGroupDenotation() {
		String value = ((String) getPropertyValue(13));
		if(value==null)
			return "";
		return(value);
	}

	public void setVehicleGroupDenotation(String value) {
		changeProperty(13, value);
	}

	/**
	 * Current mileage is an Integer slot, unlike the Double start and end mileages, so its
	 * accessors take and return int values.
	 */
	public int getCurrentVehicleMileageKm() {
		Integer value = ((Integer) getPropertyValue(14));
		if(value==null)
			return 0;
		return(value.intValue());
	}

	public void setCurrentVehicleMileageKm(Integer value) {
		changeProperty(14, value);
	}

	public Integer getCurrentVehicleMileageKmObj() {
		return (Integer) getPropertyValue(14);
	}

	public boolean isCurrentVehicleMileageKmSet() {
		 return getPropertyValue(14) != null;
	}

	public void setCurrentVehicleMileageKm(int value) {
		changeProperty(14, new Integer(value));
	}

	public Date getLastStatisticsUpdate() {
		return ((Date) getPropertyValue(15));
	}

	public void setLastStatisticsUpdate(Date value) {
		changeProperty(15, value);
	}

	/**
	 * Status defaults to 0 when unset. The class has no isStatusSet, so getStatusObj is the way to
	 * see a missing value.
	 */
	public int getStatus() {
		Integer value = ((Integer) getPropertyValue(16));
		if(value==null)
			return 0;
		return(value.intValue());
	}

	public void setStatus(Integer value) {
		changeProperty(16, value);
	}

	public Integer getStatusObj() {
		return (Integer) getPropertyValue(16);
	}

	public void setStatus(int value) {
		changeProperty(16, new Integer(value));
	}

	public Date getLastDriveStart() {
		return ((Date) getPropertyValue(17));
	}

	public void setLastDriveStart(Date value) {
		changeProperty(17, value);
	}

	public boolean isLastDriveStartSet() {
		 return getPropertyValue(17) != null;
	}

	/**
	 * Like LastDriveStart, this date is optional and has its own null check in isLastRestStartSet.
	 */
	public Date getLastRestStart() {
		return ((Date) getPropertyValue(18));
	}

	public void setLastRestStart(Date value) {
		changeProperty(18, value);
	}

	public boolean isLastRestStartSet() {
		 return getPropertyValue(18) != null;
	}

	/**
	 * Times are whole seconds held in an int and read as 0 when unset.
	 */
	public int getTotalDrivingTimeSeconds() {
		Integer value = ((Integer) getPropertyValue(19));
		if(value==null)
			return 0;
		return(value.intValue());
	}

	public void setTotalDrivingTimeSeconds(Integer value) {
		changeProperty(19, value);
	}

	public Integer getTotalDrivingTimeSecondsObj() {
		return (Integer) getPropertyValue(19);
	}

	public void setTotalDrivingTimeSeconds(int value) {
		changeProperty(19, new Integer(value));
	}

	public int getTotalRestingTimeSeconds() {
		Integer value = ((Integer) getPropertyValue(20));
		if(value==null)
			return 0;
		return(value.intValue());
	}

	public void setTotalRestingTimeSeconds(Integer value) {
		changeProperty(20, value);
	}

	public Integer getTotalRestingTimeSecondsObj() {
		return (Integer) getPropertyValue(20);
	}

	public void setTotalRestingTimeSeconds(int value) {
		changeProperty(20, new Integer(value));
	}

	/**
	 * Returns the whole array, which is null when the slot is unset.
	 */
	public VehicleDataValueOfLogBookOut[] getStartVehicleDataValue() {
		return ((VehicleDataValueOfLogBookOut[]) getPropertyValue(21));
	}

	/**
	 * Scans linearly and returns the first element whose parameter code matches, so a later
	 * element with the same code is never reached. Returns null when the array is unset, empty, or
	 * has no match.
	 */
	public VehicleDataValueOfLogBookOut getStartVehicleDataValue(int parameterCode) {
			VehicleDataValueOfLogBookOut[] allValues = ((VehicleDataValueOfLogBookOut[]) getPropertyValue(21));
			// The null test sits in the loop condition, so an unset array ends the loop at once
			// instead of throwing.
			for(int i=0; allValues != null && i<allValues.length; i++) {
				if(allValues[i].getParameterCode()==parameterCode) {
					return(allValues[i]);
				}
			}
			return(null);
	}

	public void setStartVehicleDataValue(VehicleDataValueOfLogBookOut[] value) {
		changeProperty(21, value);
	}

	/**
	 * Same first-match search as the start lookup, run over slot 22.
	 */
	public VehicleDataValueOfLogBookOut getEndVehicleDataValue(int parameterCode) {
			VehicleDataValueOfLogBookOut[] allValues = ((VehicleDataValueOfLogBookOut[]) getPropertyValue(22));
			for(int i=0; allValues != null && i<allValues.length; i++) {
				if(allValues[i].getParameterCode()==parameterCode) {
					return(allValues[i]);
				}
			}
			return(null);
	}

	public VehicleDataValueOfLogBookOut[] getEndVehicleDataValue() {
		return ((VehicleDataValueOfLogBookOut[]) getPropertyValue(22));
	}

	public void setEndVehicleDataValue(VehicleDataValueOfLogBookOut[] value) {
		changeProperty(22, value);
	}

	public VehicleDataValueOfLogBookCurrentOut[] getCurrentVehicleDataValue() {
		return ((VehicleDataValueOfLogBookCurrentOut[]) getPropertyValue(23));
	}

	/**
	 * Same first-match search, run over slot 23 with the current-value element type.
	 */
	public VehicleDataValueOfLogBookCurrentOut getCurrentVehicleDataValue(int parameterCode) {
			VehicleDataValueOfLogBookCurrentOut[] allValues = ((VehicleDataValueOfLogBookCurrentOut[]) getPropertyValue(23));
			for(int i=0; allValues != null && i<allValues.length; i++) {
				if(allValues[i].getParameterCode()==parameterCode) {
					return(allValues[i]);
				}
			}
			return(null);
	}

	public void setCurrentVehicleDataValue(VehicleDataValueOfLogBookCurrentOut[] value) {
		changeProperty(23, value);
	}
	/**
	 * Verifies that each of the 24 slot names matches the index the accessors use. It returns
	 * false at the first mismatch and true only when all agree.
	 */
	protected boolean checkNames() {
		if(!getPropertyName(0).equals("Key")) return(false);
		if(!getPropertyName(1).equals("LastProcessedMessageId")) return(false);
		if(!getPropertyName(2).equals("DriverNumber")) return(false);
		if(!getPropertyName(3).equals("StartDate")) return(false);
		if(!getPropertyName(4).equals("StartMileageKm")) return(false);
		if(!getPropertyName(5).equals("EndDate")) return(false);
		if(!getPropertyName(6).equals("EndMileageKm")) return(false);
		if(!getPropertyName(7).equals("VehicleId")) return(false);
		if(!getPropertyName(8).equals("VehicleDenotation")) return(false);
		if(!getPropertyName(9).equals("VehicleCompanyId")) return(false);
		if(!getPropertyName(10).equals("VehicleCompanyAbridgement")) return(false);
		if(!getPropertyName(11).equals("VehicleCompanyDenotation")) return(false);
		if(!getPropertyName(12).equals("VehicleGroupId")) return(false);
		if(!getPropertyName(13).equals("VehicleGroupDenotation")) return(false);
		if(!getPropertyName(14).equals("CurrentVehicleMileageKm")) return(false);
		if(!getPropertyName(15).equals("LastStatisticsUpdate")) return(false);
		if(!getPropertyName(16).equals("Status")) return(false);
		if(!getPropertyName(17).equals("LastDriveStart")) return(false);
		if(!getPropertyName(18).equals("LastRestStart")) return(false);
		if(!getPropertyName(19).equals("TotalDrivingTimeSeconds")) return(false);
		if(!getPropertyName(20).equals("TotalRestingTimeSeconds")) return(false);
		if(!getPropertyName(21).equals("StartVehicleDataValue")) return(false);
		if(!getPropertyName(22).equals("EndVehicleDataValue")) return(false);
		if(!getPropertyName(23).equals("CurrentVehicleDataValue")) return(false);
		return(true);
	}

	/**
	 * Delegates to the key object in slot 0, so the id comes from the key rather than from a slot
	 * of its own.
	 */
	public int getId() {
		return getKey().getId();
	}

	/**
	 * Two records are equal when their keys are equal by the key's own equals, whatever the other
	 * 23 slots hold. Any object that is not a LogBookOutImpl is unequal.
	 */
	public boolean equals(Object other) {
		if (other instanceof LogBookOutImpl) 
			return (this.getKey()).equals((( LogBookOutImpl ) other).getKey());
		else 
			return false;
	}

	public Object clone() throws CloneNotSupportedException {
		return new LogBookOutImpl();
	}

	public String toString() {
		// Only the system property logiwebAPI.toStringDump set to true, in any case, turns on the
		// full field dump.
		if(Boolean.getBoolean("logiwebAPI.toStringDump")){
			// The buffer is sized up front for the long dump and grows if it needs more.
			StringBuffer sb = new StringBuffer(1200);
			sb.append("/Key=");
			sb.append(getKey());
			sb.append("/LastProcessedMessageId=");
			sb.append(getLastProcessedMessageId());
			sb.append("/DriverNumber=");
			sb.append(getDriverNumber());
			sb.append("/StartDate=");
			sb.append(getStartDate());
			sb.append("/StartMileageKm=");
			// Mileages are cast to float before appending, so they print at float precision rather
			// than with every digit of the double.
			sb.append((float)getStartMileageKm());
			sb.append("/EndDate=");
			sb.append(getEndDate());
			sb.append("/EndMileageKm=");
			sb.append((float)getEndMileageKm());
			sb.append("/VehicleId=");
			sb.append(getVehicleId());
			sb.append("/VehicleDenotation=");
			sb.append(getVehicleDenotation());
			sb.append("/VehicleCompanyId=");
			sb.append(getVehicleCompanyId());
			sb.append("/VehicleCompanyAbridgement=");
			sb.append(getVehicleCompanyAbridgement());
			sb.append("/VehicleCompanyDenotation=");
			sb.append(getVehicleCompanyDenotation());
			sb.append("/VehicleGroupId=");
			sb.append(getVehicleGroupId());
			sb.append("/VehicleGroupDenotation=");
			sb.append(getVehicleGroupDenotation());
			sb.append("/CurrentVehicleMileageKm=");
			sb.append(getCurrentVehicleMileageKm());
			sb.append("/LastStatisticsUpdate=");
			sb.append(getLastStatisticsUpdate());
			sb.append("/Status=");
			sb.append(getStatus());
			sb.append("/LastDriveStart=");
			sb.append(getLastDriveStart());
			sb.append("/LastRestStart=");
			sb.append(getLastRestStart());
			sb.append("/TotalDrivingTimeSeconds=");
			sb.append(getTotalDrivingTimeSeconds());
			sb.append("/TotalRestingTimeSeconds=");
			sb.append(getTotalRestingTimeSeconds());
			// Each element is appended with its index, for example /StartVehicleDataValue[0]=...,
			// and the element's own toString supplies the text.
			for(int i=0; i<getStartVehicleDataValue().length; i++) {
				sb.append("/StartVehicleDataValue[");
				sb.append(i);
				sb.append("]=");
				sb.append(getStartVehicleDataValue()[i]);
			}
			// A closing slash follows each array block, even when the array is empty.
			sb.append("/");
			for(int i=0; i<getEndVehicleDataValue().length; i++) {
				sb.append("/EndVehicleDataValue[");
				sb.append(i);
				sb.append("]=");
				sb.append(getEndVehicleDataValue()[i]);
			}
			sb.append("/");
			for(int i=0; i<getCurrentVehicleDataValue().length; i++) {
				sb.append("/CurrentVehicleDataValue[");
				sb.append(i);
				sb.append("]=");
				sb.append(getCurrentVehicleDataValue()[i]);
			}
			sb.append("/");
			return(sb.toString());
		} else {
			// Without the system property, the base class decides the text.
			return(super.toString());
		}
	}

}
