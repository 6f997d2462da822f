package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Implements the {@link LogBookEntryOut} interface.
 */
class LogBookEntryOutImpl extends GenericParameter implements Cloneable, LogBookEntryOut {

    LogBookEntryOutImpl() {
        // The count 28 fixes the property slots at indices 0 through 27. Every index used below,
        // in the getters, setters and checkNames, must stay inside that range.
        super("LogBookEntryOut", 28);
        
        // The index passed here is the only link between a property and its accessors. Moving a
        // property to another index means changing its getter, its setter and the matching
        // checkNames line together.
        setGPProperty(0, "Key", null, LogBookEntryKey.class);
        setIntegerProperty(1, "ChangeId", null);
        setBooleanProperty(2, "Deleted", null);
        setIntegerProperty(3, "LogBookEntryTypeId", null);
        setStringProperty(4, "LogBookEntryTypeCode", null);
        setStringProperty(5, "LogBookEntryTypeDescription", null);
        setDateProperty(6, "TimeStamp", null);
        setDoubleProperty(7, "MileageKm", null);
        // Array properties are registered with their array class. getValue casts the stored value
        // to LogBookEntryValueOut[], so it must be of that array type.
        setGPArrayProperty(8, "Value", null, LogBookEntryValueOut[].class);
        setBooleanProperty(9, "PositionKnown", null);
        setBooleanProperty(10, "PositionFresh", null);
        setStringProperty(11, "PositionDesc", null);
        setDoubleProperty(12, "Longitude", null);
        setDoubleProperty(13, "Latitude", null);
        setIntegerProperty(14, "LogBookId", null);
        setStringProperty(15, "DriverNumber", null);
        setDateProperty(16, "StartDate", null);
        setDoubleProperty(17, "StartMileageKm", null);
        setDateProperty(18, "EndDate", null);
        setIntegerProperty(19, "VehicleId", null);
        setStringProperty(20, "VehicleDenotation", null);
        setIntegerProperty(21, "VehicleCompanyId", null);
        setStringProperty(22, "VehicleCompanyAbridgement", null);
        setStringProperty(23, "VehicleCompanyDenotation", null);
        setIntegerProperty(24, "VehicleGroupId", null);
        setStringProperty(25, "VehicleGroupDenotation", null);
        setGPArrayProperty(26, "VehicleDataValue", null, VehicleDataValueOfLogBookEntryOut[].class);
        setGPArrayProperty(27, "LogBookStartVehicleDataValue", null, VehicleDataValueOfLogBookEntryOut[].class);
    }

    //----------- GETTER ------------

    /**
     * Retrieves the value of the property Key. Key of a logbook entry.
     */
    public LogBookEntryKey getKey() {
        return (LogBookEntryKey) getPropertyValue(0);
    }
    
    /**
     * Retrieves the value of the property ChangeId. The change id is changed
     * when an object is updated or deleted.
     *
     * @see #getChangeIdObj
     */
    public int getChangeId() {
        Integer obj = (Integer)getPropertyValue(1);
        // An unset ChangeId reads as 0, the same as an explicit 0. Callers that must tell them
        // apart use getChangeIdObj.
        if (obj == null) return 0;
        return obj.intValue();
    }

    /**
     * See {@link #getChangeId} for detailed description.
     */
    public Integer getChangeIdObj() {
        return (Integer)getPropertyValue(1);
    }
    
    /**
     * See {@link #isDeleted} for detailed description.
     */
    public Boolean getDeletedObj() {
        return (Boolean)getPropertyValue(2);
    }
    
    /**
     * Retrieves the value of the property Deleted. If an object is marked as
     * deleted then its ChangeId is changed. The object is persistent but no
     * longer valid. All following requests concerning this object must fail!
     *
     * @see #getDeletedObj
     */
    public boolean isDeleted() {
        Boolean obj = (Boolean)getPropertyValue(2);
        // An unset Deleted reads as false. getDeletedObj returns null instead.
        if (obj == null) return false;
        return obj.booleanValue();
    }

    /**
     * Retrieves the value of the property LogBookEntryTypeId. Type of this
     * logbook entry.
     *
     * @see #getLogBookEntryTypeIdObj
     */
    public int getLogBookEntryTypeId() {
        Integer obj = (Integer)getPropertyValue(3);
        if (obj == null) return 0;
        return obj.intValue();
    }

    /**
     * See {@link #getLogBookEntryTypeId} for detailed description.
     */
    public Integer getLogBookEntryTypeIdObj() {
        return (Integer)getPropertyValue(3);
    }
    
    /**
     * Retrieves the value of the property LogBookEntryTypeCode. Type of this
     * logbook entry.
     */
    public String getLogBookEntryTypeCode() {
        String obj = (String)getPropertyValue(4);
        // Unset strings read as an empty string, so an explicit "" and a missing value look alike
        // here.
        if (obj == null) return "";
        return obj;
    }

    /**
     * Retrieves the value of the property LogBookEntryTypeDescription. Type of
     * this logbook entry.
     */
    public String getLogBookEntryTypeDescription() {
        String obj = (String)getPropertyValue(5);
        if (obj == null) return "";
        return obj;
    }

    /**
     * Retrieves the value of the property TimeStamp. Time when this logbook
     * entry has been collected.
     */
    public Date getTimeStamp() {
        // Date properties get no default, so an unset TimeStamp comes back as null.
        return (Date)getPropertyValue(6);
    }

    /**
     * Retrieves the value of the property MileageKm. Mileage (distance
     * kilometer) of this logbook entry.
     *
     * @see #getMileageKmObj
     * @see #isMileageKmSet
     */
    public double getMileageKm() {
        Double obj = (Double)getPropertyValue(7);
        // An unset mileage yields 0.0. isMileageKmSet is the way to tell that from a real reading
        // of 0.0.
        if (obj == null) return 0.0;
        return obj.doubleValue();
    }

    /**
     * See {@link #getMileageKm} for detailed description.
     */
    public Double getMileageKmObj() {
        return (Double)getPropertyValue(7);
    }
    
    /**
     * @see #getMileageKm
     */
    public boolean isMileageKmSet() {
        return getPropertyValue(7) != null;
    }
    
    /**
     * Retrieves the value of the property Value. Values of the logbook entry.
     */
    public LogBookEntryValueOut[] getValue() {
        // There is no empty-array default; this is null when Value was never set.
        return (LogBookEntryValueOut[])(LogBookEntryValueOut[])getPropertyValue(8);
    }

    /**
     * See {@link #isPositionKnown} for detailed description.
     */
    public Boolean getPositionKnownObj() {
        return (Boolean)getPropertyValue(9);
    }
    
    /**
     * Retrieves the value of the property PositionKnown. True if there is a
     * position assigned to this logbook entry.
     *
     * @see #getPositionKnownObj
     */
    public boolean isPositionKnown() {
        Boolean obj = (Boolean)getPropertyValue(9);
        if (obj == null) return false;
        return obj.booleanValue();
    }

    /**
     * See {@link #isPositionFresh} for detailed description.
     */
    public Boolean getPositionFreshObj() {
        return (Boolean)getPropertyValue(10);
    }
    
    /**
     * Retrieves the value of the property PositionFresh. Yes if the position of
     * this logbook entry is fresh.
     *
     * @see #getPositionFreshObj
     */
    public boolean isPositionFresh() {
        Boolean obj = (Boolean)getPropertyValue(10);
        if (obj == null) return false;
        return obj.booleanValue();
    }

    /**
     * Retrieves the value of the property PositionDesc. Textual description of
     * the position for the assigned vehicle.
     */
    public String getPositionDesc() {
        String obj = (String)getPropertyValue(11);
        if (obj == null) return "";
        return obj;
    }

    /**
     * Retrieves the value of the property Longitude. Contains the longitude
     * value of the position of the defined vehicle in the value PositionAtDate
     * when the value PositionKnown is set to yes.
     *
     * @see #getLongitudeObj
     */
    public double getLongitude() {
        Double obj = (Double)getPropertyValue(12);
        if (obj == null) return 0.0;
        return obj.doubleValue();
    }

    /**
     * See {@link #getLongitude} for detailed description.
     */
    public Double getLongitudeObj() {
        return (Double)getPropertyValue(12);
    }
    
    /**
     * Retrieves the value of the property Latitude. Contains the latitude value
     * of the position of the defined vehicle in the value PositionAtDate when
     * the value PositionKnown is set to yes.
     *
     * @see #getLatitudeObj
     */
    public double getLatitude() {
        Double obj = (Double)getPropertyValue(13);
        if (obj == null) return 0.0;
        return obj.doubleValue();
    }

    /**
     * See {@link #getLatitude} for detailed description.
     */
    public Double getLatitudeObj() {
        return (Double)getPropertyValue(13);
    }
    
    /**
     * Retrieves the value of the property LogBookId. Id of logbook of this
     * logbook entry.
     *
     * @see #getLogBookIdObj
     */
    public int getLogBookId() {
        Integer obj = (Integer)getPropertyValue(14);
        if (obj == null) return 0;
        return obj.intValue();
    }

    /**
     * See {@link #getLogBookId} for detailed description.
     */
    public Integer getLogBookIdObj() {
        return (Integer)getPropertyValue(14);
    }
    
    /**
     * Retrieves the value of the property DriverNumber. Driver number(s) of the
     * driver assigned to the logbook entry of the TCO.
     */
    public String getDriverNumber() {
        String obj = (String)getPropertyValue(15);
        if (obj == null) return "";
        return obj;
    }

    /**
     * Retrieves the value of the property StartDate. Time when this logbook
     * started.
     */
    public Date getStartDate() {
        return (Date)getPropertyValue(16);
    }

    /**
     * Retrieves the value of the property StartMileageKm. Mileage (distance
     * kilometer) at logbook start.
     *
     * @see #getStartMileageKmObj
     * @see #isStartMileageKmSet
     */
    public double getStartMileageKm() {
        Double obj = (Double)getPropertyValue(17);
        if (obj == null) return 0.0;
        return obj.doubleValue();
    }

    /**
     * See {@link #getStartMileageKm} for detailed description.
     */
    public Double getStartMileageKmObj() {
        return (Double)getPropertyValue(17);
    }
    
    /**
     * @see #getStartMileageKm
     */
    public boolean isStartMileageKmSet() {
        return getPropertyValue(17) != null;
    }
    
    /**
     * Retrieves the value of the property EndDate. Time when this logbook ended.
     *
     * @see #isEndDateSet
     */
    public Date getEndDate() {
        return (Date)getPropertyValue(18);
    }

    /**
     * @see #getEndDate
     */
    public boolean isEndDateSet() {
        return getPropertyValue(18) != null;
    }
    
    /**
     * Retrieves the value of the property VehicleId. Id of the vehicle of the
     * logbook of this logbook entry.
     *
     * @see #getVehicleIdObj
     */
    public int getVehicleId() {
        Integer obj = (Integer)getPropertyValue(19);
        if (obj == null) return 0;
        return obj.intValue();
    }

    /**
     * See {@link #getVehicleId} for detailed description.
     */
    public Integer getVehicleIdObj() {
        return (Integer)getPropertyValue(19);
    }
    
    /**
     * Retrieves the value of the property VehicleDenotation. Number of the
     * vehicle of the logbook entry of this logbook entry.
     */
    public String getVehicleDenotation() {
        String obj = (String)getPropertyValue(20);
        if (obj == null) return "";
        return obj;
    }

    /**
     * Retrieves the value of the property VehicleCompanyId. Id of the vehicle
     * company of the logbook of this logbook entry.
     *
     * @see #getVehicleCompanyIdObj
     */
    public int getVehicleCompanyId() {
        Integer obj = (Integer)getPropertyValue(21);
        if (obj == null) return 0;
        return obj.intValue();
    }

    /**
     * See {@link #getVehicleCompanyId} for detailed description.
     */
    public Integer getVehicleCompanyIdObj() {
        return (Integer)getPropertyValue(21);
    }
    
    /**
     * Retrieves the value of the property VehicleCompanyAbridgement. Short
     * name (German:'Kurzbezeichnung') of the vehicle company of the logbook of
     * this logbook entry.
     */
    public String getVehicleCompanyAbridgement() {
        String obj = (String)getPropertyValue(22);
        if (obj == null) return "";
        return obj;
    }

    /**
     * Retrieves the value of the property VehicleCompanyDenotation. Name
     * (German:'Bezeichnung') of the vehicle company of the logbook of this
     * logbook entry.
     */
    public String getVehicleCompanyDenotation() {
        String obj = (String)getPropertyValue(23);
        if (obj == null) return "";
        return obj;
    }

    /**
     * Retrieves the value of the property VehicleGroupId. Id of the vehicle
     * group the vehicle of the logbook entry of this logbook entry belongs to.
     *
     * @see #getVehicleGroupIdObj
     */
    public int getVehicleGroupId() {
        Integer obj = (Integer)getPropertyValue(24);
        if (obj == null) return 0;
        return obj.intValue();
    }

    /**
     * See {@link #getVehicleGroupId} for detailed description.
     */
    public Integer getVehicleGroupIdObj() {
        return (Integer)getPropertyValue(24);
    }
    
    /**
     * Retrieves the value of the property VehicleGroupDenotation. Name
     * (German:'Bezeichnung') of the vehicle group the vehicle of the logbook
     * entry of this logbook entry belongs to.
     */
    public String getVehicleGroupDenotation() {
        String obj = (String)getPropertyValue(25);
        if (obj == null) return "";
        return obj;
    }

    /**
     * Retrieves the value of the property VehicleDataValue. The vehicle data,
     * the mileage counter and other information concerning this vehicle which
     * has been stored at the update of this logbook entry.
     */
    public VehicleDataValueOfLogBookEntryOut getVehicleDataValue(int parameterCode) {
        VehicleDataValueOfLogBookEntryOut[] array = (VehicleDataValueOfLogBookEntryOut[])(VehicleDataValueOfLogBookEntryOut[])getPropertyValue(26);
        // Returns the first element whose parameter code matches, so with duplicate codes the
        // later entries are never reached. Returns null when the array is unset or nothing
        // matches.
        for (int i = 0; array != null && i < array.length; i++) {
            if (array[i].getParameterCode() == parameterCode) {
                return array[i];
            }
        }
        return null;
    }

    /**
     * The vehicle data, the mileage counter and other information concerning
     * this vehicle which has been stored at the update of this logbook entry.
     */
    public VehicleDataValueOfLogBookEntryOut[] getVehicleDataValue() {
        return (VehicleDataValueOfLogBookEntryOut[])(VehicleDataValueOfLogBookEntryOut[])getPropertyValue(26);
    }

    /**
     * Retrieves the value of the property LogBookStartVehicleDataValue. The
     * vehicle data, the mileage counter and other information concerning this
     * vehicle which has been stored at the start of the logbook of this logbook
     * entry.
     */
    public VehicleDataValueOfLogBookEntryOut getLogBookStartVehicleDataValue(int parameterCode) {
        VehicleDataValueOfLogBookEntryOut[] array = (VehicleDataValueOfLogBookEntryOut[])(VehicleDataValueOfLogBookEntryOut[])getPropertyValue(27);
        // This is the same first-match lookup as getVehicleDataValue(int), run over the values
        // stored at logbook start.
        for (int i = 0; array != null && i < array.length; i++) {
            if (array[i].getParameterCode() == parameterCode) {
                return array[i];
            }
        }
        return null;
    }

    /**
     * The vehicle data, the mileage counter and other information concerning
     * this vehicle which has been stored at the start of the logbook of this
     * logbook entry.
     */
    public VehicleDataValueOfLogBookEntryOut[] getLogBookStartVehicleDataValue() {
        return (VehicleDataValueOfLogBookEntryOut[])(VehicleDataValueOfLogBookEntryOut[])getPropertyValue(27);
    }

    /**
     * Retrieves the value of the property Id. Part of key. Id
     * of the logbook entry.
     */
    public int getId() {
        // Requires Key to be set. With a null Key this call ends in a NullPointerException.
        return getKey().getId();
    }
    
    //----------- SETTER ------------

    /**
     * Changes the value of the property Key. Key of a logbook entry.
     */
    public void setKey(LogBookEntryKey val) {
        changeProperty(0, val);
    }

    /**
     * Changes the value of the property ChangeId. The change id is changed when
     * an object is updated or deleted.
     */
    public void setChangeId(Integer val) {
        changeProperty(1, val);
    }

    /**
     * @see #setChangeId
     */
    public void setChangeId(int val) {
        // Boxing keeps the stored value an Integer, which the getters cast to. Any other stored
        // type would fail with ClassCastException on read.
        changeProperty(1, new Integer(val));
    }
    
    /**
     * Changes the value of the property Deleted. If an object is marked as
     * deleted then its ChangeId is changed. The object is persistent but no
     * longer valid. All following requests concerning this object must fail!
     */
    public void setDeleted(Boolean val) {
        changeProperty(2, val);
    }

    /**
     * Changes the value of the property LogBookEntryTypeId. Type of this
     * logbook entry.
     */
    public void setLogBookEntryTypeId(Integer val) {
        changeProperty(3, val);
    }

    /**
     * @see #setLogBookEntryTypeId
     */
    public void setLogBookEntryTypeId(int val) {
        changeProperty(3, new Integer(val));
    }
    
    /**
     * Changes the value of the property LogBookEntryTypeCode. Type of this
     * logbook entry.
     */
    public void setLogBookEntryTypeCode(String val) {
        changeProperty(4, val);
    }

    /**
     * Changes the value of the property LogBookEntryTypeDescription. Type of
     * this logbook entry.
     */
    public void setLogBookEntryTypeDescription(String val) {
        changeProperty(5, val);
    }

    /**
     * Changes the value of the property TimeStamp. Time when this logbook entry
     * has been collected.
     */
    public void setTimeStamp(Date val) {
        changeProperty(6, val);
    }

    /**
     * Changes the value of the property MileageKm. Mileage (distance kilometer)
     * of this logbook entry.
     */
    public void setMileageKm(Double val) {
        changeProperty(7, val);
    }

    /**
     * @see #setMileageKm
     */
    public void setMileageKm(double val) {
        // The value is stored as a Double because getMileageKm and getMileageKmObj cast to Double.
        changeProperty(7, new Double(val));
    }
    
    /**
     * Changes the value of the property Value. Values of the logbook entry.
     */
    public void setValue(LogBookEntryValueOut[] val) {
        changeProperty(8, val);
    }

    /**
     * Changes the value of the property PositionKnown. True if there is a
     * position assigned to this logbook entry.
     */
    public void setPositionKnown(Boolean val) {
        changeProperty(9, val);
    }

    /**
     * Changes the value of the property PositionFresh. Yes if the position of
     * this logbook entry is fresh.
     */
    public void setPositionFresh(Boolean val) {
        changeProperty(10, val);
    }

    /**
     * Changes the value of the property PositionDesc. Textual description of the
     * position for the assigned vehicle.
     */
    public void setPositionDesc(String val) {
        changeProperty(11, val);
    }

    /**
     * Changes the value of the property Longitude. Contains the longitude value
     * of the position of the defined vehicle in the value PositionAtDate when
     * the value PositionKnown is set to yes.
     */
    public void setLongitude(Double val) {
        changeProperty(12, val);
    }

    /**
     * @see #setLongitude
     */
    public void setLongitude(double val) {
        changeProperty(12, new Double(val));
    }
    
    /**
     * Changes the value of the property Latitude. Contains the latitude value of
     * the position of the defined vehicle in the value PositionAtDate when the
     * value PositionKnown is set to yes.
     */
    public void setLatitude(Double val) {
        changeProperty(13, val);
    }

    /**
     * @see #setLatitude
     */
    public void setLatitude(double val) {
        changeProperty(13, new Double(val));
    }
    
    /**
     * Changes the value of the property LogBookId. Id of logbook of this
     * logbook entry.
     */
    public void setLogBookId(Integer val) {
        changeProperty(14, val);
    }

    /**
     * @see #setLogBookId
     */
    public void setLogBookId(int val) {
        changeProperty(14, new Integer(val));
    }
    
    /**
     * Changes the value of the property DriverNumber. Driver number(s) of the
     * driver assigned to the logbook entry of the TCO.
     */
    public void setDriverNumber(String val) {
        changeProperty(15, val);
    }

    /**
     * Changes the value of the property StartDate. Time when this logbook
     * started.
     */
    public void setStartDate(Date val) {
        changeProperty(16, val);
    }

    /**
     * Changes the value of the property StartMileageKm. Mileage (distance
     * kilometer) at logbook start.
     */
    public void setStartMileageKm(Double val) {
        changeProperty(17, val);
    }

    /**
     * @see #setStartMileageKm
     */
    public void setStartMileageKm(double val) {
        changeProperty(17, new Double(val));
    }
    
    /**
     * Changes the value of the property EndDate. Time when this logbook ended.
     */
    public void setEndDate(Date val) {
        changeProperty(18, val);
    }

    /**
     * Changes the value of the property VehicleId. Id of the vehicle of the
     * logbook of this logbook entry.
     */
    public void setVehicleId(Integer val) {
        changeProperty(19, val);
    }

    /**
     * @see #setVehicleId
     */
    public void setVehicleId(int val) {
        changeProperty(19, new Integer(val));
    }
    
    /**
     * Changes the value of the property VehicleDenotation. Number of the
     * vehicle of the logbook entry of this logbook entry.
     */
    public void setVehicleDenotation(String val) {
        changeProperty(20, val);
    }

    /**
     * Changes the value of the property VehicleCompanyId. Id of the vehicle
     * company of the logbook of this logbook entry.
     */
    public void setVehicleCompanyId(Integer val) {
        changeProperty(21, val);
    }

    /**
     * @see #setVehicleCompanyId
     */
    public void setVehicleCompanyId(int val) {
        changeProperty(21, new Integer(val));
    }
    
    /**
     * Changes the value of the property VehicleCompanyAbridgement. Short name
     * (German:'Kurzbezeichnung') of the vehicle company of the logbook of this
     * logbook entry.
     */
    public void setVehicleCompanyAbridgement(String val) {
        changeProperty(22, val);
    }

    /**
     * Changes the value of the property VehicleCompanyDenotation. Name
     * (German:'Bezeichnung') of the vehicle company of the logbook of this
     * logbook entry.
     */
    public void setVehicleCompanyDenotation(String val) {
        changeProperty(23, val);
    }

    /**
     * Changes the value of the property VehicleGroupId. Id of the vehicle group
     * the vehicle of the logbook entry of this logbook entry belongs to.
     */
    public void setVehicleGroupId(Integer val) {
        changeProperty(24, val);
    }

    /**
     * @see #setVehicleGroupId
     */
    public void setVehicleGroupId(int val) {
        changeProperty(24, new Integer(val));
    }
    
    /**
     * Changes the value of the property VehicleGroupDenotation. Name
     * (German:'Bezeichnung') of the vehicle group the vehicle of the logbook
     * entry of this logbook entry belongs to.
     */
    public void setVehicleGroupDenotation(String val) {
        changeProperty(25, val);
    }

    /**
     * Changes the value of the property VehicleDataValue. The vehicle data, the
     * mileage counter and other information concerning this vehicle which has
     * been stored at the update of this logbook entry.
     */
    public void setVehicleDataValue(VehicleDataValueOfLogBookEntryOut[] val) {
        changeProperty(26, val);
    }

    /**
     * Changes the value of the property LogBookStartVehicleDataValue. The
     * vehicle data, the mileage counter and other information concerning this
     * vehicle which has been stored at the start of the logbook of this logbook
     * entry.
     */
    public void setLogBookStartVehicleDataValue(VehicleDataValueOfLogBookEntryOut[] val) {
        changeProperty(27, val);
    }

    //----------- EQUALS etc. ------------
    
    /**
     * Checks that every property index carries the expected property name.
     */
    protected boolean checkNames() {
        // Returns false as soon as one index carries a different name than the constructor
        // registered. The names here must follow the constructor order exactly.
        if (!getPropertyName(0).equals("Key")) return false;
        if (!getPropertyName(1).equals("ChangeId")) return false;
        if (!getPropertyName(2).equals("Deleted")) return false;
        if (!getPropertyName(3).equals("LogBookEntryTypeId")) return false;
        if (!getPropertyName(4).equals("LogBookEntryTypeCode")) return false;
        if (!getPropertyName(5).equals("LogBookEntryTypeDescription")) return false;
        if (!getPropertyName(6).equals("TimeStamp")) return false;
        if (!getPropertyName(7).equals("MileageKm")) return false;
        if (!getPropertyName(8).equals("Value")) return false;
        if (!getPropertyName(9).equals("PositionKnown")) return false;
        if (!getPropertyName(10).equals("PositionFresh")) return false;
        if (!getPropertyName(11).equals("PositionDesc")) return false;
        if (!getPropertyName(12).equals("Longitude")) return false;
        if (!getPropertyName(13).equals("Latitude")) return false;
        if (!getPropertyName(14).equals("LogBookId")) return false;
        if (!getPropertyName(15).equals("DriverNumber")) return false;
        if (!getPropertyName(16).equals("StartDate")) return false;
        if (!getPropertyName(17).equals("StartMileageKm")) return false;
        if (!getPropertyName(18).equals("EndDate")) return false;
        if (!getPropertyName(19).equals("VehicleId")) return false;
        if (!getPropertyName(20).equals("VehicleDenotation")) return false;
        if (!getPropertyName(21).equals("VehicleCompanyId")) return false;
        if (!getPropertyName(22).equals("VehicleCompanyAbridgement")) return false;
        if (!getPropertyName(23).equals("VehicleCompanyDenotation")) return false;
        if (!getPropertyName(24).equals("VehicleGroupId")) return false;
        if (!getPropertyName(25).equals("VehicleGroupDenotation")) return false;
        if (!getPropertyName(26).equals("VehicleDataValue")) return false;
        if (!getPropertyName(27).equals("LogBookStartVehicleDataValue")) return false;
        return true;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    public boolean equals(Object obj) {
        // Equality rests on Key alone. Two entries with equal keys are equal even when every other
        // property differs, and a subclass instance also passes the instanceof test.
        if (obj instanceof LogBookEntryOutImpl) {
            // The Key of this instance must be non-null, or this line throws NullPointerException.
            // The other side's Key may be null, which only depends on how LogBookEntryKey.equals
            // treats null.
            return getKey().equals(((LogBookEntryOutImpl) obj).getKey());
        }
        return false;
    }
    
    /**
     * Creates and returns a new, empty instance of this class.
     */
    public Object clone() throws CloneNotSupportedException {
        // Yields a fresh instance with all properties unset rather than a copy of this one. It
        // never actually throws CloneNotSupportedException.
        return new LogBookEntryOutImpl();
    }
    
    /**
     * Prints out all properties and its values.
     */
    public String toString() {
        // Boolean.getBoolean reads the system property logiwebAPI.toStringDump. Only the value
        // "true", in any letter case, turns on the full dump; otherwise the inherited toString is
        // used.
        if (!Boolean.getBoolean("logiwebAPI.toStringDump")) return super.toString();
        // 1400 is only the initial capacity; the buffer grows when the dump runs longer.
        StringBuffer result = new StringBuffer(1400);

        // The dump goes through the primitive getters. Unset numbers print as 0, unset booleans as
        // false and unset strings as empty text; only Key and the Dates print as null.
        result.append("/Key=");
        result.append(getKey());
        result.append("/ChangeId=");
        result.append(getChangeId());
        result.append("/Deleted=");
        result.append(isDeleted());
        result.append("/LogBookEntryTypeId=");
        result.append(getLogBookEntryTypeId());
        result.append("/LogBookEntryTypeCode=");
        result.append(getLogBookEntryTypeCode());
        result.append("/LogBookEntryTypeDescription=");
        result.append(getLogBookEntryTypeDescription());
        result.append("/TimeStamp=");
        result.append(getTimeStamp());
        result.append("/MileageKm=");
        // The float cast shortens the printed value to about seven significant digits, e.g.
        // 12345.678901 prints as 12345.679. The stored double is not changed.
        result.append((float) getMileageKm());
        for (int i=0; i<getValue().length; i++) {
            result.append("/Value["); result.append(i); 
            result.append("]=");
            result.append(getValue()[i]);
        }
        result.append("/");
        result.append("/PositionKnown=");
        result.append(isPositionKnown());
        result.append("/PositionFresh=");
        result.append(isPositionFresh());
        result.append("/PositionDesc=");
        result.append(getPositionDesc());
        result.append("/Longitude=");
        result.append((float) getLongitude());
        result.append("/Latitude=");
        result.append((float) getLatitude());
        result.append("/LogBookId=");
        result.append(getLogBookId());
        result.append("/DriverNumber=");
        result.append(getDriverNumber());
        result.append("/StartDate=");
        result.append(getStartDate());
        result.append("/StartMileageKm=");
        result.append((float) getStartMileageKm());
        result.append("/EndDate=");
        result.append(getEndDate());
        result.append("/VehicleId=");
        result.append(getVehicleId());
        result.append("/VehicleDenotation=");
        result.append(getVehicleDenotation());
        result.append("/VehicleCompanyId=");
        result.append(getVehicleCompanyId());
        result.append("/VehicleCompanyAbridgement=");
        result.append(getVehicleCompanyAbridgement());
        result.append("/VehicleCompanyDenotation=");
        result.append(getVehicleCompanyDenotation());
        result.append("/VehicleGroupId=");
        result.append(getVehicleGroupId());
        result.append("/VehicleGroupDenotation=");
        result.append(getVehicleGroupDenotation());
        for (int i=0; i<getVehicleDataValue().length; i++) {
            result.append("/VehicleDataValue["); result.append(i); 
            result.append("]=");
            result.append(getVehicleDataValue()[i]);
        }
        result.append("/");
        for (int i=0; i<getLogBookStartVehicleDataValue().length; i++) {
            result.append("/LogBookStartVehicleDataValue["); result.append(i); 
            result.append("]=");
            result.append(getLogBookStartVehicleDataValue()[i]);
        }
        result.append("/");
                
        return result.toString();
    }
    
}
