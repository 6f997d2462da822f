package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Property-bag view of one vehicle data item: 32 indexed slots in GenericParameter, one per
 * property. The slot numbers in the constructor, checkNames and every getter and setter must
 * agree. A mismatch reads the wrong field or throws ClassCastException in the getter's cast.
 */
class VehicleDataItemOutImpl extends GenericParameter implements Cloneable,VehicleDataItemOut
{
/**
 * VehicleDataItemOutImpl - constructor
 */
    VehicleDataItemOutImpl()
	{
		// The 32 must equal the number of slots registered below (indices 0 to 31). Adding a
		// property means raising it and extending checkNames and toString.
		super("VehicleDataItemOut",32);
		// Key is a nested parameter typed VehicleDataItemKey. getId and equals dereference it, so
		// both fail while it is unset.
		setGPProperty(0,"Key",null,VehicleDataItemKey.class);
		setStringProperty(1,"DataCode",null);
		// Every slot starts as null, so each property reads as unset until a setter or the
		// framework fills it.
		setDateProperty(2,"StartDate",null);
		setBooleanProperty(3,"StartPositionKnown",null);
		setBooleanProperty(4,"StartPositionFresh",null);
		setStringProperty(5,"StartPositionDesc",null);
		setDoubleProperty(6,"StartLongitude",null);
		setDoubleProperty(7,"StartLatitude",null);
		setDoubleProperty(8,"StartMileageKm",null);
		setDateProperty(9,"EndDate",null);
		setBooleanProperty(10,"EndPositionKnown",null);
		setBooleanProperty(11,"EndPositionFresh",null);
		setStringProperty(12,"EndPositionDesc",null);
		setDoubleProperty(13,"EndLongitude",null);
		setDoubleProperty(14,"EndLatitude",null);
		setDoubleProperty(15,"EndMileageKm",null);
		setIntegerProperty(16,"VehicleId",null);
		setStringProperty(17,"VehicleDenotation",null);
		setIntegerProperty(18,"VehicleGroupId",null);
		setStringProperty(19,"VehicleGroupDenotation",null);
		setIntegerProperty(20,"DriverId",null);
		setStringProperty(21,"DriverIdentNumber",null);
		setStringProperty(22,"DriverCardNumber",null);
		setStringProperty(23,"DriverLastName",null);
		setStringProperty(24,"DriverFirstName",null);
		setBooleanProperty(25,"StartVisibleInMap",null);
		setIntegerProperty(26,"StartMapPositionX",null);
		setIntegerProperty(27,"StartMapPositionY",null);
		setBooleanProperty(28,"EndVisibleInMap",null);
		setIntegerProperty(29,"EndMapPositionX",null);
		setIntegerProperty(30,"EndMapPositionY",null);
		// Value holds an array of value records, typed by array class. It stays null until set,
		// which the toString loop does not allow for.
		setGPArrayProperty(31,"Value",null,VehicleDataItemValueOut[].class);

	}

	  // verifies that each property index carries the expected name
	  protected boolean checkNames() {
		// Guards the index-to-name mapping built in the constructor and stops at the first
		// mismatch. Reordering the constructor without updating this returns false.
		if (!getPropertyName(0).equals("Key")) {return false;}		  
		if (!getPropertyName(1).equals("DataCode")) {return false;}		  
		if (!getPropertyName(2).equals("StartDate")) {return false;}		  
		if (!getPropertyName(3).equals("StartPositionKnown")) {return false;}		  
		if (!getPropertyName(4).equals("StartPositionFresh")) {return false;}		  
		if (!getPropertyName(5).equals("StartPositionDesc")) {return false;}		  
		if (!getPropertyName(6).equals("StartLongitude")) {return false;}		  
		if (!getPropertyName(7).equals("StartLatitude")) {return false;}		  
		if (!getPropertyName(8).equals("StartMileageKm")) {return false;}		  
		if (!getPropertyName(9).equals("EndDate")) {return false;}		  
		if (!getPropertyName(10).equals("EndPositionKnown")) {return false;}		  
		if (!getPropertyName(11).equals("EndPositionFresh")) {return false;}		  
		if (!getPropertyName(12).equals("EndPositionDesc")) {return false;}		  
		if (!getPropertyName(13).equals("EndLongitude")) {return false;}		  
		if (!getPropertyName(14).equals("EndLatitude")) {return false;}		  
		if (!getPropertyName(15).equals("EndMileageKm")) {return false;}		  
		if (!getPropertyName(16).equals("VehicleId")) {return false;}		  
		if (!getPropertyName(17).equals("VehicleDenotation")) {return false;}		  
		if (!getPropertyName(18).equals("VehicleGroupId")) {return false;}		  
		if (!getPropertyName(19).equals("VehicleGroupDenotation")) {return false;}		  
		if (!getPropertyName(20).equals("DriverId")) {return false;}		  
		if (!getPropertyName(21).equals("DriverIdentNumber")) {return false;}		  
		if (!getPropertyName(22).equals("DriverCardNumber")) {return false;}		  
		if (!getPropertyName(23).equals("DriverLastName")) {return false;}		  
		if (!getPropertyName(24).equals("DriverFirstName")) {return false;}		  
		if (!getPropertyName(25).equals("StartVisibleInMap")) {return false;}		  
		if (!getPropertyName(26).equals("StartMapPositionX")) {return false;}		  
		if (!getPropertyName(27).equals("StartMapPositionY")) {return false;}		  
		if (!getPropertyName(28).equals("EndVisibleInMap")) {return false;}		  
		if (!getPropertyName(29).equals("EndMapPositionX")) {return false;}		  
		if (!getPropertyName(30).equals("EndMapPositionY")) {return false;}		  
		if (!getPropertyName(31).equals("Value")) {return false;}		  
	return true;
	}
	
	
/**
 * getDataCode - get DataCode property value 
 * @returns String property value
 */
	public String getDataCode() {
		// Unset strings come back as "", so an unset value cannot be told apart from an empty one
		// through this getter.
		String propValue = (String) getPropertyValue(1);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * getDriverCardNumber - get DriverCardNumber property value 
 * @returns String property value
 */
	public String getDriverCardNumber() {
		String propValue = (String) getPropertyValue(22);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * getDriverFirstName - get DriverFirstName property value 
 * @returns String property value
 */
	public String getDriverFirstName() {
		String propValue = (String) getPropertyValue(24);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * getDriverIdentNumber - get DriverIdentNumber property value 
 * @returns String property value
 */
	public String getDriverIdentNumber() {
		String propValue = (String) getPropertyValue(21);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * getDriverId - get DriverId property value 
 * @returns int property value
 */
	public int getDriverId() {
		// Unset reads as 0. Use getDriverIdObj or isDriverIdSet when 0 could be a real id.
		Integer propValue = (Integer) getPropertyValue(20);
		if (propValue == null) {return 0;}
		return propValue.intValue();
	}

/**
 * getDriverIdObj - get DriverId property value 
 * @returns Integer property value, null if not set
 */
	public Integer getDriverIdObj() {
		// Returns null while DriverId is unset.
		return (Integer) getPropertyValue(20);
	}

/**
 * isDriverIdSet - check if DriverId property is set
 * @returns true if property value is set
 */
	public boolean isDriverIdSet() {
		// Only DriverId, EndDate, EndMileageKm and StartMileageKm have an isSet helper. For other
		// fields, test the Obj getter for null.
		Object propValue = getPropertyValue(20);
		if (propValue == null) { return false;}
		return true;
	}

/**
 * getDriverLastName - get DriverLastName property value 
 * @returns String property value
 */
	public String getDriverLastName() {
		String propValue = (String) getPropertyValue(23);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * getEndDate - get EndDate property value 
 * @returns Date property value
 */
	public Date getEndDate() {
		// Unlike the string and number getters, dates have no fallback and return null when unset.
		return (Date) getPropertyValue(9);
	}

/**
 * isEndDateSet - check if EndDate property is set
 * @returns true if property value is set
 */
	public boolean isEndDateSet() {
		Object propValue = getPropertyValue(9);
		if (propValue == null) { return false;}
		return true;
	}

/**
 * getEndPositionDesc - get EndPositionDesc property value 
 * @returns String property value
 */
	public String getEndPositionDesc() {
		String propValue = (String) getPropertyValue(12);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * isEndPositionFresh - get EndPositionFresh property value 
 * @returns boolean property value
 */
	public boolean isEndPositionFresh() {
		// Unset reads as false, the same as an explicit false. getEndPositionFreshObj keeps the
		// difference.
		Boolean propValue = (Boolean) getPropertyValue(11);
		if (propValue == null) { return false;}
		return propValue.booleanValue();
	}

/**
 * getEndPositionFreshObj - get EndPositionFresh property value 
 * @returns Boolean property value
 */
	public Boolean getEndPositionFreshObj() {
		return (Boolean) getPropertyValue(11);
	}

/**
 * isEndPositionKnown - get EndPositionKnown property value 
 * @returns boolean property value
 */
	public boolean isEndPositionKnown() {
		Boolean propValue = (Boolean) getPropertyValue(10);
		if (propValue == null) { return false;}
		return propValue.booleanValue();
	}

/**
 * getEndPositionKnownObj - get EndPositionKnown property value 
 * @returns Boolean property value
 */
	public Boolean getEndPositionKnownObj() {
		return (Boolean) getPropertyValue(10);
	}

/**
 * getEndLatitude - get EndLatitude property value 
 * @returns double property value
 */
	public double getEndLatitude() {
		Double propValue = (Double) getPropertyValue(14);
		// Unset reads as 0.0, which is also a valid coordinate. Check getEndLatitudeObj for null
		// before trusting it.
		if (propValue == null) { return 0;}
		return propValue.doubleValue();
	}

/**
 * getEndLatitudeObj - get EndLatitude property value 
 * @returns Double property value
 */
	public Double getEndLatitudeObj() {
		return (Double) getPropertyValue(14);
	}

/**
 * getEndMapPositionX - get EndMapPositionX property value 
 * @returns int property value
 */
	public int getEndMapPositionX() {
		Integer propValue = (Integer) getPropertyValue(29);
		if (propValue == null) {return 0;}
		return propValue.intValue();
	}

/**
 * getEndMapPositionXObj - get EndMapPositionX property value 
 * @returns Integer property value
 */
	public Integer getEndMapPositionXObj() {
		return (Integer) getPropertyValue(29);
	}

/**
 * getEndMapPositionY - get EndMapPositionY property value 
 * @returns int property value
 */
	public int getEndMapPositionY() {
		Integer propValue = (Integer) getPropertyValue(30);
		if (propValue == null) {return 0;}
		return propValue.intValue();
	}

/**
 * getEndMapPositionYObj - get EndMapPositionY property value 
 * @returns Integer property value
 */
	public Integer getEndMapPositionYObj() {
		return (Integer) getPropertyValue(30);
	}

/**
 * getEndLongitude - get EndLongitude property value 
 * @returns double property value
 */
	public double getEndLongitude() {
		Double propValue = (Double) getPropertyValue(13);
		if (propValue == null) { return 0;}
		return propValue.doubleValue();
	}

/**
 * getEndLongitudeObj - get EndLongitude property value 
 * @returns Double property value
 */
	public Double getEndLongitudeObj() {
		return (Double) getPropertyValue(13);
	}

/**
 * getEndMileageKm - get EndMileageKm property value 
 * @returns double property value
 */
	public double getEndMileageKm() {
		Double propValue = (Double) getPropertyValue(15);
		// Unset reads as 0.0. isEndMileageKmSet tells it apart from a real reading of zero.
		if (propValue == null) { return 0;}
		return propValue.doubleValue();
	}

/**
 * getEndMileageKmObj - get EndMileageKm property value 
 * @returns Double property value
 */
	public Double getEndMileageKmObj() {
		return (Double) getPropertyValue(15);
	}

/**
 * isEndMileageKmSet - check if EndMileageKm property is set
 * @returns true if property value is set
 */
	public boolean isEndMileageKmSet() {
		Object propValue = getPropertyValue(15);
		if (propValue == null) { return false;}
		return true;
	}

/**
 * getKey - get Key property value 
 * @returns VehicleDataItemKey property value
 */
	public VehicleDataItemKey getKey() {
		// Null while Key is unset. getId and equals rely on it being present.
		return (VehicleDataItemKey) getPropertyValue(0);
	}

/**
 * getStartDate - get StartDate property value 
 * @returns Date property value
 */
	public Date getStartDate() {
		return (Date) getPropertyValue(2);
	}

/**
 * getStartPositionDesc - get StartPositionDesc property value 
 * @returns String property value
 */
	public String getStartPositionDesc() {
		String propValue = (String) getPropertyValue(5);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * isStartPositionFresh - get StartPositionFresh property value 
 * @returns boolean property value
 */
	public boolean isStartPositionFresh() {
		Boolean propValue = (Boolean) getPropertyValue(4);
		if (propValue == null) { return false;}
		return propValue.booleanValue();
	}

/**
 * getStartPositionFreshObj - get StartPositionFresh property value 
 * @returns Boolean property value
 */
	public Boolean getStartPositionFreshObj() {
		return (Boolean) getPropertyValue(4);
	}

/**
 * isStartPositionKnown - get StartPositionKnown property value 
 * @returns boolean property value
 */
	public boolean isStartPositionKnown() {
		Boolean propValue = (Boolean) getPropertyValue(3);
		if (propValue == null) { return false;}
		return propValue.booleanValue();
	}

/**
 * getStartPositionKnownObj - get StartPositionKnown property value 
 * @returns Boolean property value
 */
	public Boolean getStartPositionKnownObj() {
		return (Boolean) getPropertyValue(3);
	}

/**
 * getStartLatitude - get StartLatitude property value 
 * @returns double property value
 */
	public double getStartLatitude() {
		Double propValue = (Double) getPropertyValue(7);
		if (propValue == null) { return 0;}
		return propValue.doubleValue();
	}

/**
 * getStartLatitudeObj - get StartLatitude property value 
 * @returns Double property value
 */
	public Double getStartLatitudeObj() {
		return (Double) getPropertyValue(7);
	}

/**
 * getStartMapPositionX - get StartMapPositionX property value 
 * @returns int property value
 */
	public int getStartMapPositionX() {
		Integer propValue = (Integer) getPropertyValue(26);
		if (propValue == null) {return 0;}
		return propValue.intValue();
	}

/**
 * getStartMapPositionXObj - get StartMapPositionX property value 
 * @returns Integer property value
 */
	public Integer getStartMapPositionXObj() {
		return (Integer) getPropertyValue(26);
	}

/**
 * getStartMapPositionY - get StartMapPositionY property value 
 * @returns int property value
 */
	public int getStartMapPositionY() {
		Integer propValue = (Integer) getPropertyValue(27);
		if (propValue == null) {return 0;}
		return propValue.intValue();
	}

/**
 * getStartMapPositionYObj - get StartMapPositionY property value 
 * @returns Integer property value
 */
	public Integer getStartMapPositionYObj() {
		return (Integer) getPropertyValue(27);
	}

/**
 * getStartLongitude - get StartLongitude property value 
 * @returns double property value
 */
	public double getStartLongitude() {
		Double propValue = (Double) getPropertyValue(6);
		if (propValue == null) { return 0;}
		return propValue.doubleValue();
	}

/**
 * getStartLongitudeObj - get StartLongitude property value 
 * @returns Double property value
 */
	public Double getStartLongitudeObj() {
		return (Double) getPropertyValue(6);
	}

/**
 * getStartMileageKm - get StartMileageKm property value 
 * @returns double property value
 */
	public double getStartMileageKm() {
		Double propValue = (Double) getPropertyValue(8);
		if (propValue == null) { return 0;}
		return propValue.doubleValue();
	}

/**
 * getStartMileageKmObj - get StartMileageKm property value 
 * @returns Double property value
 */
	public Double getStartMileageKmObj() {
		return (Double) getPropertyValue(8);
	}

/**
 * isStartMileageKmSet - check if StartMileageKm property is set
 * @returns true if property value is set
 */
	public boolean isStartMileageKmSet() {
		Object propValue = getPropertyValue(8);
		if (propValue == null) { return false;}
		return true;
	}

/**
 * isStartVisibleInMap - get StartVisibleInMap property value 
 * @returns boolean property value
 */
	public boolean isStartVisibleInMap() {
		Boolean propValue = (Boolean) getPropertyValue(25);
		if (propValue == null) { return false;}
		return propValue.booleanValue();
	}

/**
 * getStartVisibleInMapObj - get StartVisibleInMap property value 
 * @returns Boolean property value
 */
	public Boolean getStartVisibleInMapObj() {
		return (Boolean) getPropertyValue(25);
	}

/**
 * isEndVisibleInMap - get EndVisibleInMap property value 
 * @returns boolean property value
 */
	public boolean isEndVisibleInMap() {
		Boolean propValue = (Boolean) getPropertyValue(28);
		if (propValue == null) { return false;}
		return propValue.booleanValue();
	}

/**
 * getEndVisibleInMapObj - get EndVisibleInMap property value 
 * @returns Boolean property value
 */
	public Boolean getEndVisibleInMapObj() {
		return (Boolean) getPropertyValue(28);
	}

/**
 * getValue - get Value property value 
 * @returns VehicleDataItemValueOut[] property value
 */
	public VehicleDataItemValueOut[] getValue() {
		// Returns the stored array itself, or null when Value is unset. It is never replaced with
		// an empty array.
		return (VehicleDataItemValueOut[]) (VehicleDataItemValueOut[]) getPropertyValue(31);
	}

/**
 * getVehicleDenotation - get VehicleDenotation property value 
 * @returns String property value
 */
	public String getVehicleDenotation() {
		String propValue = (String) getPropertyValue(17);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * getVehicleGroupDenotation - get VehicleGroupDenotation property value 
 * @returns String property value
 */
	public String getVehicleGroupDenotation() {
		String propValue = (String) getPropertyValue(19);
		if (propValue == null) { return "";}
		return propValue;
	}

/**
 * getVehicleGroupId - get VehicleGroupId property value 
 * @returns int property value
 */
	public int getVehicleGroupId() {
		Integer propValue = (Integer) getPropertyValue(18);
		if (propValue == null) {return 0;}
		return propValue.intValue();
	}

/**
 * getVehicleGroupIdObj - get VehicleGroupId property value 
 * @returns Integer property value, null if not set
 */
	public Integer getVehicleGroupIdObj() {
		return (Integer) getPropertyValue(18);
	}

/**
 * getVehicleId - get VehicleId property value 
 * @returns int property value
 */
	public int getVehicleId() {
		Integer propValue = (Integer) getPropertyValue(16);
		if (propValue == null) {return 0;}
		return propValue.intValue();
	}

/**
 * getVehicleIdObj - get VehicleId property value 
 * @returns Integer property value, null if not set
 */
	public Integer getVehicleIdObj() {
		return (Integer) getPropertyValue(16);
	}


/**
 * setKey - set Key property value 
 * @param val VehicleDataItemKey property value
 */
	public void setKey(VehicleDataItemKey val) {
		changeProperty(0,val);
	}

/**
 * setDataCode - set DataCode property value 
 * @param val String property value
 */
	public void setDataCode(String val) {
		changeProperty(1,val);
	}

/**
 * setDriverCardNumber - set DriverCardNumber property value 
 * @param val String property value
 */
	public void setDriverCardNumber(String val) {
		changeProperty(22,val);
	}

/**
 * setDriverFirstName - set DriverFirstName property value 
 * @param val String property value
 */
	public void setDriverFirstName(String val) {
		changeProperty(24,val);
	}

/**
 * setDriverIdentNumber - set DriverIdentNumber property value 
 * @param val String property value
 */
	public void setDriverIdentNumber(String val) {
		changeProperty(21,val);
	}

/**
 * setDriverId - set DriverId property value 
 * @param val int property value
 */
	public void setDriverId(int val) {
		// The int overload always stores a boxed value. The Integer overload below passes its
		// argument through as is, null included.
		changeProperty(20,new Integer(val));
	}

/**
 * setDriverId - set DriverId property value 
 * @param val Integer property value
 */
	public void setDriverId(Integer val) {
		changeProperty(20,val);
	}

/**
 * setDriverLastName - set DriverLastName property value 
 * @param val String property value
 */
	public void setDriverLastName(String val) {
		changeProperty(23,val);
	}

/**
 * setEndDate - set EndDate property value 
 * @param val Date property value
 */
	public void setEndDate(Date val) {
		changeProperty(9,val);
	}

/**
 * setEndPositionDesc - set EndPositionDesc property value 
 * @param val String property value
 */
	public void setEndPositionDesc(String val) {
		changeProperty(12,val);
	}

/**
 * setEndPositionFresh - set EndPositionFresh property value 
 * @param val Boolean property value
 */
	public void setEndPositionFresh(Boolean val) {
		changeProperty(11,val);
	}

/**
 * setEndPositionKnown - set EndPositionKnown property value 
 * @param val Boolean property value
 */
	public void setEndPositionKnown(Boolean val) {
		changeProperty(10,val);
	}

/**
 * setEndLatitude - set EndLatitude property value 
 * @param val double property value
 */
	public void setEndLatitude(double val) {
		// The primitive overload always stores a boxed Double. The Double overload passes null
		// through unchanged.
		changeProperty(14,new Double(val));
	}

/**
 * setEndLatitude - set EndLatitude property value 
 * @param val Double property value
 */
	public void setEndLatitude(Double val) {
		changeProperty(14,val);
	}

/**
 * setEndMapPositionX - set EndMapPositionX property value 
 * @param val int property value
 */
	public void setEndMapPositionX(int val) {
		changeProperty(29,new Integer(val));
	}

/**
 * setEndMapPositionX - set EndMapPositionX property value 
 * @param val Integer property value
 */
	public void setEndMapPositionX(Integer val) {
		changeProperty(29,val);
	}

/**
 * setEndMapPositionY - set EndMapPositionY property value 
 * @param val int property value
 */
	public void setEndMapPositionY(int val) {
		changeProperty(30,new Integer(val));
	}

/**
 * setEndMapPositionY - set EndMapPositionY property value 
 * @param val Integer property value
 */
	public void setEndMapPositionY(Integer val) {
		changeProperty(30,val);
	}

/**
 * setEndLongitude - set EndLongitude property value 
 * @param val double property value
 */
	public void setEndLongitude(double val) {
		changeProperty(13,new Double(val));
	}

/**
 * setEndLongitude - set EndLongitude property value 
 * @param val Double property value
 */
	public void setEndLongitude(Double val) {
		changeProperty(13,val);
	}

/**
 * setEndMileageKm - set EndMileageKm property value 
 * @param val double property value
 */
	public void setEndMileageKm(double val) {
		changeProperty(15,new Double(val));
	}

/**
 * setEndMileageKm - set EndMileageKm property value 
 * @param val Double property value
 */
	public void setEndMileageKm(Double val) {
		changeProperty(15,val);
	}

/**
 * setStartDate - set StartDate property value 
 * @param val Date property value
 */
	public void setStartDate(Date val) {
		changeProperty(2,val);
	}

/**
 * setStartPositionDesc - set StartPositionDesc property value 
 * @param val String property value
 */
	public void setStartPositionDesc(String val) {
		changeProperty(5,val);
	}

/**
 * setStartPositionFresh - set StartPositionFresh property value 
 * @param val Boolean property value
 */
	public void setStartPositionFresh(Boolean val) {
		changeProperty(4,val);
	}

/**
 * setStartPositionKnown - set StartPositionKnown property value 
 * @param val Boolean property value
 */
	public void setStartPositionKnown(Boolean val) {
		changeProperty(3,val);
	}

/**
 * setStartLatitude - set StartLatitude property value 
 * @param val double property value
 */
	public void setStartLatitude(double val) {
		changeProperty(7,new Double(val));
	}

/**
 * setStartLatitude - set StartLatitude property value 
 * @param val Double property value
 */
	public void setStartLatitude(Double val) {
		changeProperty(7,val);
	}

/**
 * setStartMapPositionX - set StartMapPositionX property value 
 * @param val int property value
 */
	public void setStartMapPositionX(int val) {
		changeProperty(26,new Integer(val));
	}

/**
 * setStartMapPositionX - set StartMapPositionX property value 
 * @param val Integer property value
 */
	public void setStartMapPositionX(Integer val) {
		changeProperty(26,val);
	}

/**
 * setStartMapPositionY - set StartMapPositionY property value 
 * @param val int property value
 */
	public void setStartMapPositionY(int val) {
		changeProperty(27,new Integer(val));
	}

/**
 * setStartMapPositionY - set StartMapPositionY property value 
 * @param val Integer property value
 */
	public void setStartMapPositionY(Integer val) {
		changeProperty(27,val);
	}

/**
 * setStartLongitude - set StartLongitude property value 
 * @param val double property value
 */
	public void setStartLongitude(double val) {
		changeProperty(6,new Double(val));
	}

/**
 * setStartLongitude - set StartLongitude property value 
 * @param val Double property value
 */
	public void setStartLongitude(Double val) {
		changeProperty(6,val);
	}

/**
 * setStartMileageKm - set StartMileageKm property value 
 * @param val double property value
 */
	public void setStartMileageKm(double val) {
		changeProperty(8,new Double(val));
	}

/**
 * setStartMileageKm - set StartMileageKm property value 
 * @param val Double property value
 */
	public void setStartMileageKm(Double val) {
		changeProperty(8,val);
	}

/**
 * setStartVisibleInMap - set StartVisibleInMap property value 
 * @param val Boolean property value
 */
	public void setStartVisibleInMap(Boolean val) {
		// Map visibility and position flags have only Boolean setters. Store an explicit Boolean,
		// or null for unset.
		changeProperty(25,val);
	}

/**
 * setEndVisibleInMap - set EndVisibleInMap property value 
 * @param val Boolean property value
 */
	public void setEndVisibleInMap(Boolean val) {
		changeProperty(28,val);
	}

/**
 * setValue - set Value property value 
 * @param val VehicleDataItemValueOut[] property value
 */
	public void setValue(VehicleDataItemValueOut[] val) {
		changeProperty(31,val);
	}

/**
 * setVehicleDenotation - set VehicleDenotation property value 
 * @param val String property value
 */
	public void setVehicleDenotation(String val) {
		changeProperty(17,val);
	}

/**
 * setVehicleGroupDenotation - set VehicleGroupDenotation property value 
 * @param val String property value
 */
	public void setVehicleGroupDenotation(String val) {
		changeProperty(19,val);
	}

/**
 * setVehicleGroupId - set VehicleGroupId property value 
 * @param val int property value
 */
	public void setVehicleGroupId(int val) {
		changeProperty(18,new Integer(val));
	}

/**
 * setVehicleGroupId - set VehicleGroupId property value 
 * @param val Integer property value
 */
	public void setVehicleGroupId(Integer val) {
		changeProperty(18,val);
	}

/**
 * setVehicleId - set VehicleId property value 
 * @param val int property value
 */
	public void setVehicleId(int val) {
		changeProperty(16,new Integer(val));
	}

/**
 * setVehicleId - set VehicleId property value 
 * @param val Integer property value
 */
	public void setVehicleId(Integer val) {
		changeProperty(16,val);
	}

/**
 * getId - get Id of the key
 * @returns int property value
 */
	public int getId() {
		// Delegates to the key, so this throws NullPointerException when Key is unset.
		return getKey().getId();
	}

    // equality

	public boolean equals(Object other) {		
		// Identity is the Key alone. Two items with equal keys are equal whatever their other
		// properties hold.
		if (other instanceof VehicleDataItemOutImpl)
		{
		  // Throws NullPointerException when this object's Key is unset. Any other type, and null,
		  // gives false.
		  return getKey().equals(((VehicleDataItemOutImpl)other).getKey());
		}
		return false;
	}

/** Method for cloning objects
* returns a new empty instance
*/
	public Object clone() throws CloneNotSupportedException {
		// super.clone is not called, so the declared CloneNotSupportedException is never thrown
		// here and no property value carries over.
		return new VehicleDataItemOutImpl();
    }

/** Method for dumping all properties if logiwebAPI.toStringDump is set
* returns String dump
*/
	public String toString() {
	// Boolean.getBoolean reads a JVM system property and is true only for the text "true", in any
	// case. Absent or other values fall back to the inherited toString.
	if (Boolean.getBoolean("logiwebAPI.toStringDump"))
	{
		// 1600 is only the starting capacity. The buffer grows if names, descriptions or values
		// run longer.
		StringBuffer dump = new StringBuffer(1600); 
		dump.append("/Key=");
		// Key and the two dates print as "null" when unset. All other fields go through the
		// defaulting getters, so unset shows as "", 0 or false.
		dump.append(getKey());
		dump.append("/DataCode=");
		dump.append(getDataCode());
		dump.append("/StartDate=");
		dump.append(getStartDate());
		dump.append("/StartPositionKnown=");
		dump.append(isStartPositionKnown());
		dump.append("/StartPositionFresh=");
		dump.append(isStartPositionFresh());
		dump.append("/StartPositionDesc=");
		dump.append(getStartPositionDesc());
		dump.append("/StartLongitude=");
		// Casting to float shortens the printed coordinate to about 7 significant digits. For
		// example, 48.123456789 prints as 48.123455.
		dump.append((float)getStartLongitude());
		dump.append("/StartLatitude=");
		dump.append((float)getStartLatitude());
		dump.append("/StartMileageKm=");
		dump.append((float)getStartMileageKm());
		dump.append("/EndDate=");
		dump.append(getEndDate());
		dump.append("/EndPositionKnown=");
		dump.append(isEndPositionKnown());
		dump.append("/EndPositionFresh=");
		dump.append(isEndPositionFresh());
		dump.append("/EndPositionDesc=");
		dump.append(getEndPositionDesc());
		dump.append("/EndLongitude=");
		dump.append((float)getEndLongitude());
		dump.append("/EndLatitude=");
		dump.append((float)getEndLatitude());
		dump.append("/EndMileageKm=");
		dump.append((float)getEndMileageKm());
		dump.append("/VehicleId=");
		dump.append(getVehicleId());
		dump.append("/VehicleDenotation=");
		dump.append(getVehicleDenotation());
		dump.append("/VehicleGroupId=");
		dump.append(getVehicleGroupId());
		dump.append("/VehicleGroupDenotation=");
		dump.append(getVehicleGroupDenotation());
		dump.append("/DriverId=");
		dump.append(getDriverId());
		dump.append("/DriverIdentNumber=");
		dump.append(getDriverIdentNumber());
		dump.append("/DriverCardNumber=");
		dump.append(getDriverCardNumber());
		dump.append("/DriverLastName=");
		dump.append(getDriverLastName());
		dump.append("/DriverFirstName=");
		dump.append(getDriverFirstName());
		dump.append("/StartVisibleInMap=");
		dump.append(isStartVisibleInMap());
		dump.append("/StartMapPositionX=");
		dump.append(getStartMapPositionX());
		dump.append("/StartMapPositionY=");
		dump.append(getStartMapPositionY());
		dump.append("/EndVisibleInMap=");
		dump.append(isEndVisibleInMap());
		dump.append("/EndMapPositionX=");
		dump.append(getEndMapPositionX());
		dump.append("/EndMapPositionY=");
		dump.append(getEndMapPositionY());
		// getValue() is read on every pass. With dumping enabled and Value unset, this line throws
		// NullPointerException.
		for (int i=0; i <getValue().length; i++) {
			dump.append("/Value[");
			dump.append(i);
			dump.append("]=");
			// Each element prints through its own toString, so nested records follow their own
			// dump setting.
			dump.append(getValue()[i]);
		}
		// The trailing slash closes the last field, so every field sits between two slashes.
		dump.append("/");
		return dump.toString();
	}
	else
	{
	// Used whenever the logiwebAPI.toStringDump property is not "true".
	return super.toString();
	}

	}
}
