package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Default implementation of VehicleOut
 *
 */
class VehicleOutImpl extends GenericParameter
        implements Cloneable, VehicleOut {

    /**
     * Constructor
     */
    VehicleOutImpl() {
        // Registers the name "VehicleOut" with 53 slots, indexed 0 to 52. Each index below is the
        // only link between a field's name, its declared type, its getters and setters, and
        // checkNames, so changing an index here means changing it in all of those places. Slots
        // are not grouped by meaning: for example, Longitude is at 8 and Latitude at 23.
        super("VehicleOut", 53);
        // Every slot starts as null, so each getter returns its default ("", 0, 0.0, false or
        // null) until a value is stored.
        setGPProperty(0, "Key", null, VehicleKey.class);
        setStringProperty(1, "VIN", null);
        setIntegerProperty(2, "CompanyId", null);
        setStringProperty(3, "CompanyAbridgement", null);
        setIntegerProperty(4, "Status", null);
        setStringProperty(5, "StatusText", null);
        setDateProperty(6, "LastStatusDate", null);
        setStringProperty(7, "PositionDesc", null);
        setDoubleProperty(8, "Longitude", null);
        setStringProperty(9, "SharingList", null);
        setStringProperty(10, "Denotation", null);
        setDateProperty(11, "LastSendDate", null);
        setDateProperty(12, "LastPositionDate", null);
        setIntegerProperty(13, "LastProcessedMessageId", null);
        setIntegerProperty(14, "MaxLengthFreeText", null);
        setIntegerProperty(15, "MaxLengthFreeTextConfirmed", null);
        setIntegerProperty(16, "MaxLengthRouteGuidance", null);
        setIntegerProperty(17, "MaxLengthFreeOrder", null);
        setIntegerProperty(18, "MaxLengthOrderWithRouteGuidance", null);
        setIntegerProperty(19, "MaxColumnLength", null);
        setStringProperty(20, "GroupAbridgement", null);
        setIntegerProperty(21, "GroupId", null);
        setBooleanProperty(22, "PositionKnown", null);
        setDoubleProperty(23, "Latitude", null);
        setIntegerProperty(24, "MileageKm", null);
        setBooleanProperty(25, "PositionFresh", null);
        setBooleanProperty(26, "PositionInLastMessage", null);
        setStringProperty(27, "CountryOfPosition", null);
        setStringProperty(28, "Platform", null);
        setStringProperty(29, "SupportedFeatures", null);
        setStringProperty(30, "SSMFidentificationAndSupport", null);
        // Slot 31 is the only array slot. It holds the whole list of data values, and
        // setVehicleDataValue replaces that list as one unit.
        setGPArrayProperty(31, "VehicleDataValue", null,
                VehicleDataValueOfVehicleOut[].class);
        setIntegerProperty(32, "DriverId", null);
        setStringProperty(33, "DriverIdentNumber", null);
        setStringProperty(34, "DriverCardNumber", null);
        setStringProperty(35, "DriverLastName", null);
        setStringProperty(36, "DriverFirstName", null);
        setIntegerProperty(37, "DTCORemainingValidity", null);
        setIntegerProperty(38, "DTCORemaining", null);
        setIntegerProperty(39, "DTCORemainingSource", null);
        setDateProperty(40, "DTCORemainingUpdated", null);
        setIntegerProperty(41, "DTCORemainingUpdateStatus", null);
        setIntegerProperty(42, "DTCOStatus", null);
        setIntegerProperty(43, "DTCOStatusSource", null);
        setDateProperty(44, "DTCOStatusUpdated", null);
        setIntegerProperty(45, "DTCORemainingWorkingDay", null);
        setIntegerProperty(46, "DTCORemainingContinuous", null);
        setIntegerProperty(47, "DTCORemainingCalendarWeek", null);
        setIntegerProperty(48, "DTCORemainingWorkingWeek", null);
        setIntegerProperty(49, "MapPositionX", null);
        setIntegerProperty(50, "MapPositionY", null);
        setStringProperty(51, "TeleUnitAddress", null);
        setDoubleProperty(52, "FreeStorageSpace", null);
    }

    /**
     * Returns value of Vehicle.Key
     *
     * @return Vehicle.Key key
     */
    public VehicleKey getKey() {
        // The cast assumes slot 0 holds the VehicleKey type registered in the constructor. null is
        // returned while no key is set.
        return (VehicleKey) getPropertyValue(0);
    }

    /**
     * Returns value of Vehicle.VIN
     *
     * @return Vehicle.VIN VIN
     */
    public String getVIN() {
        // A null slot is reported as "", so this getter cannot tell an unset VIN from a stored
        // empty one. Every String getter in this class works the same way.
        String retVal = (String) getPropertyValue(1);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.CompanyId
     *
     * @return Vehicle.CompanyId company Id or 0
     */
    public int getCompanyId() {
        // An unset value reads as 0, which looks the same as a stored 0. getCompanyIdObj returns
        // null in that case. Every int and double getter here has the same pairing with its Obj
        // getter.
        Integer retVal = (Integer) getPropertyValue(2);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.CompanyId
     *
     * @return Vehicle.CompanyId company Id or null
     */
    public Integer getCompanyIdObj() {
        return (Integer) (getPropertyValue(2));
    }

    /**
     * Returns value of Vehicle.CompanyAbridgement
     *
     * @return Vehicle.CompanyAbridgement abridgement
     */
    public String getCompanyAbridgement() {
        String retVal = (String) getPropertyValue(3);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.Status. The Status of the Vehicle.
     *
     * @return Vehicle.Status status or 0
     */
    public int getStatus() {
        Integer retVal = (Integer) getPropertyValue(4);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.Status. The Status of the Vehicle.
     *
     * @return Vehicle.Status status or null
     */
    public Integer getStatusObj() {
        return (Integer) (getPropertyValue(4));
    }

    /**
     * Returns value of Vehicle.StatusText
     *
     * @return Vehicle.StatusText status text
     */
    public String getStatusText() {
        String retVal = (String) getPropertyValue(5);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Checks if value of "Vehicle.StatusText" is set while object is in read
     * mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isStatusTextSet() {
        // Tests the raw slot, so a stored "" counts as set, even though getStatusText returns ""
        // in both cases.
        return getPropertyValue(5) != null;
    }

    /**
     * Returns value of Vehicle.LastStatusDate. Date of the last status.
     *
     * @return length <code>java.util.Date</code> date
     */
    public Date getLastStatusDate() {
        // Unlike the String getters, the Date getters pass null through unchanged.
        return (Date) getPropertyValue(6);
    }

    /**
     * Checks if value of "Vehicle.LastStatusDate" is set while object is in
     * read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isLastStatusDateSet() {
        return getPropertyValue(6) != null;
    }

    /**
     * Returns value of Vehicle.PositionDesc. Short description of the vehicle
     * position.
     *
     * @return Vehicle.PositionDesc description
     */
    public String getPositionDesc() {
        String retVal = (String) getPropertyValue(7);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.Longitude. The last position of the vehicle.
     *
     * @return vehicle.Longitude longitude
     */
    public double getLongitude() {
        // 0.0 is also a real longitude, so an unset value looks the same as a position on the
        // prime meridian. Use getLongitudeObj or the position flags to tell them apart.
        Double retVal = (Double) getPropertyValue(8);
        if (retVal == null) {
            return 0.0d;
        }
        return retVal.doubleValue();
    }

    /**
     * Returns object itself of Vehicle.Longitude. The last position of the
     * vehicle.
     *
     * @return Vehicle.Longitude longitude
     */
    public Double getLongitudeObj() {
        return (Double) (getPropertyValue(8));
    }

    /**
     * Returns value of Vehicle.SharingList
     *
     * @return Vehicle.SharingList list
     */
    public String getSharingList() {
        String retVal = (String) getPropertyValue(9);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.Denotation
     *
     * @return Vehicle.Denotation denotation
     */
    public String getDenotation() {
        String retVal = (String) getPropertyValue(10);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.LastSendDate
     *
     * @return length <code>java.util.Date</code> date
     */
    public Date getLastSendDate() {
        return (Date) getPropertyValue(11);
    }

    /**
     * Checks if value of "Vehicle.LastSendDate" is set while object is in
     * read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isLastSendDateSet() {
        return getPropertyValue(11) != null;
    }

    /**
     * Returns value of Vehicle.LastPositionDate
     *
     * @return length <code>java.util.Date</code> date
     */
    public Date getLastPositionDate() {
        return (Date) getPropertyValue(12);
    }

    /**
     * Checks if value of "Vehicle.LastPositionDate" is set while object is in
     * read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isLastPositionDateSet() {
        return getPropertyValue(12) != null;
    }

    /**
     * Returns value of Vehicle.LastProcessedMessageId
     *
     * @return Vehicle.LastProcessedMessageId last message Id or 0
     */
    public int getLastProcessedMessageId() {
        Integer retVal = (Integer) getPropertyValue(13);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.LastProcessedMessageId
     *
     * @return Vehicle.LastProcessedMessageId last message Id or null
     */
    public Integer getLastProcessedMessageIdObj() {
        return (Integer) (getPropertyValue(13));
    }

    /**
     * Checks if value of "Vehicle.LastProcessedMessageId" is set while object
     * is in read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isLastProcessedMessageIdSet() {
        return getPropertyValue(13) != null;
    }

    /**
     * Returns value of Vehicle. Maximum length of free text.
     *
     * @return length <code>int</code> length
     */
    public int getMaxLengthFreeText() {
        // An unset maximum reads as 0, the same as a stored 0. getMaxLengthFreeTextObj returns
        // null when nothing is stored.
        Integer retVal = (Integer) getPropertyValue(14);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle. Maximum length of free text.
     *
     * @return length <code>Integer</code> length
     */
    public Integer getMaxLengthFreeTextObj() {
        return (Integer) (getPropertyValue(14));
    }

    /**
     * Returns value of Vehicle. Maximum length of confirmed free text.
     *
     * @return length <code>int</code> length
     */
    public int getMaxLengthFreeTextConfirmed() {
        Integer retVal = (Integer) getPropertyValue(15);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle. Maximum length of confirmed free text.
     *
     * @return length <code>Integer</code> length
     */
    public Integer getMaxLengthFreeTextConfirmedObj() {
        return (Integer) (getPropertyValue(15));
    }

    /**
     * Returns value of Vehicle. Maximum length of a route guidance.
     *
     * @return length <code>int</code> length
     */
    public int getMaxLengthRouteGuidance() {
        Integer retVal = (Integer) getPropertyValue(16);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle. Maximum length of a route guidance.
     *
     * @return length <code>Integer</code> length
     */
    public Integer getMaxLengthRouteGuidanceObj() {
        return (Integer) (getPropertyValue(16));
    }

    /**
     * Returns value of Vehicle. Maximum length of free order.
     *
     * @return length <code>int</code> length
     */
    public int getMaxLengthFreeOrder() {
        Integer retVal = (Integer) getPropertyValue(17);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle. Maximum length of free order.
     *
     * @return length <code>Integer</code> length
     */
    public Integer getMaxLengthFreeOrderObj() {
        return (Integer) (getPropertyValue(17));
    }

    /**
     * Returns value of Vehicle. Maximum length of order with route guidance.
     *
     * @return length <code>int</code> length
     */
    public int getMaxLengthOrderWithRouteGuidance() {
        Integer retVal = (Integer) getPropertyValue(18);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle. Maximum length of order with route
     * guidance.
     *
     * @return length <code>Integer</code> length
     */
    public Integer getMaxLengthOrderWithRouteGuidanceObj() {
        return (Integer) (getPropertyValue(18));
    }

    /**
     * Returns value of Vehicle. Maximum length of any column of on-board-unit.
     *
     * @return length <code>int</code> length
     */
    public int getMaxColumnLength() {
        Integer retVal = (Integer) getPropertyValue(19);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle. Maximum length of any column of
     * on-board-unit.
     *
     * @return length <code>Integer</code> length
     */
    public Integer getMaxColumnLengthObj() {
        return (Integer) (getPropertyValue(19));
    }

    /**
     * Returns value of Vehicle.GroupAbridgement. Abridgement of the group of
     * the vehicle.
     *
     * @return Vehicle.GroupAbridgement vehicle group abridgement or empty
     * string if null
     */
    public String getGroupAbridgement() {
        String retVal = (String) getPropertyValue(20);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.GroupId. Id of the group of the vehicle.
     *
     * @return vehicle.Group vehicle group Id or 0
     */
    public int getGroupId() {
        Integer retVal = (Integer) getPropertyValue(21);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.GroupId. Id of the group of the vehicle.
     *
     * @return vehicle.Group vehicle group Id or null
     */
    public Integer getGroupIdObj() {
        return (Integer) (getPropertyValue(21));
    }

    /**
     * Returns object itself of Vehicle. Flag indicating if the current position
     * of the vehicle is known.
     *
     * @return Vehicle. current position known or null
     */
    public Boolean getPositionKnownObj() {
        return (Boolean) (getPropertyValue(22));
    }

    /**
     * Returns value of Vehicle.positionKnown. Flag indicating if the current
     * position of the vehicle is known.
     *
     * @return vehicle.positionKnown current position known or false
     */
    public boolean isPositionKnown() {
        Boolean retVal = (Boolean) getPropertyValue(22);
        // An unset flag reads as false, the same as a stored false. getPositionKnownObj keeps the
        // difference.
        return (retVal == null) ? false : retVal.booleanValue();
    }

    /**
     * Returns value of Vehicle. The latest latitude of vehicle (in degrees).
     *
     * @return Vehicle. latitude
     */
    public double getLatitude() {
        // 0.0 is both the unset default and the equator, so use getLatitudeObj when the difference
        // matters.
        Double retVal = (Double) getPropertyValue(23);
        if (retVal == null) {
            return 0.0d;
        }
        return retVal.doubleValue();
    }

    /**
     * Returns object itself of Vehicle. The latest latitude of vehicle (in
     * degrees).
     *
     * @return Vehicle. latitude
     */
    public Double getLatitudeObj() {
        return (Double) (getPropertyValue(23));
    }

    /**
     * Returns value of Vehicle. The latest mileage of the vehicle.
     *
     * @return Vehicle. mileage
     */
    public int getMileageKm() {
        // 0 km is returned both for a stored 0 and when no mileage is stored. isMileageKmSet tells
        // the two apart.
        Integer retVal = (Integer) getPropertyValue(24);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle. The latest mileage of the vehicle.
     *
     * @return Vehicle. mileage
     */
    public Integer getMileageKmObj() {
        return (Integer) (getPropertyValue(24));
    }

    /**
     * Checks if value of "Vehicle.MileageKm" is set while object is in read
     * mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isMileageKmSet() {
        return getPropertyValue(24) != null;
    }

    /**
     * Returns object itself of Vehicle. Flag indicating if the current
     * position is fresh.
     *
     * @return Vehicle. Flag indicating if the current position is fresh or
     * null
     */
    public Boolean getPositionFreshObj() {
        return (Boolean) (getPropertyValue(25));
    }

    /**
     * Returns value of Vehicle. Flag indicating if the current position is
     * fresh.
     *
     * @return Vehicle. Flag indicating if the current position is fresh or
     * false
     */
    public boolean isPositionFresh() {
        Boolean retVal = (Boolean) getPropertyValue(25);
        // An unset value reads as false, the same as a stored false. getPositionFreshObj returns
        // null in that case.
        return (retVal == null) ? false : retVal.booleanValue();
    }

    /**
     * Returns object itself of Vehicle. Indicates if last position message is
     * known.
     *
     * @return Vehicle. Indicates if last position message is known or null
     */
    public Boolean getPositionInLastMessageObj() {
        return (Boolean) (getPropertyValue(26));
    }

    /**
     * Returns value of Vehicle. Indicates if last position message is known.
     *
     * @return Vehicle. Indicates if last position message is known or false
     */
    public boolean isPositionInLastMessage() {
        Boolean retVal = (Boolean) getPropertyValue(26);
        // An unset value reads as false, the same as a stored false. getPositionInLastMessageObj
        // returns null in that case.
        return (retVal == null) ? false : retVal.booleanValue();
    }

    /**
     * Returns value of Vehicle.CountryOfPosition. The country of the current
     * position.
     *
     * @return Vehicle.CountryOfPosition country of position
     */
    public String getCountryOfPosition() {
        String retVal = (String) getPropertyValue(27);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.Platform
     *
     * @return length <code>java.lang.String</code> value
     */
    public String getPlatform() {
        String retVal = (String) getPropertyValue(28);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.SupportedFeatures. String with 0/1 to determine
     * which service - or specific functions of a service - are supported by the
     * data-terminal.
     *
     * @return Vehicle.SupportedFeatures supported features string
     */
    public String getSupportedFeatures() {
        String retVal = (String) getPropertyValue(29);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Checks if the feature at the given index of the supported features
     * string is set to '1'.
     *
     * @param index feature
     * @return true if supported, false otherwise
     */
    public boolean isFeatureSupported(int index) {
        // An index below zero, an index at or past the string's end, or an unset string (read as
        // "") all yield false instead of throwing. For example, with "0110", indexes 1 and 2 give
        // true, index 0 gives false, and indexes 4 and -1 give false. Only the character '1'
        // counts as supported; any other character at a valid index reads as unsupported.
        return (index >= 0) && (index < getSupportedFeatures().length())
                && getSupportedFeatures().charAt(index) == '1';
    }

    /**
     * Returns value of Vehicle.SSMFidentificationAndSupport
     *
     * @return VehicleOut.SSMFidentificationAndSupport identification and
     * support string
     */
    public String getSSMFidentificationAndSupport() {
        String retVal = (String) getPropertyValue(30);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicles's data value by parameterCode
     *
     * @return data value of vehicle or null if none matches
     *
     */
    public VehicleDataValueOfVehicleOut getVehicleDataValue(
            int parameterCode) {
        VehicleDataValueOfVehicleOut[] arr =
                (VehicleDataValueOfVehicleOut[]) getPropertyValue(31);
        // The null check sits in the loop condition, so an unset array returns null without
        // iterating. Each element is dereferenced, so every element must be non-null. The first
        // element whose parameter code matches is returned, and later elements with the same code
        // are never reached.
        for (int i = 0; arr != null && i < arr.length; i++) {
            if (arr[i].getParameterCode() == parameterCode) {
                return arr[i];
            }
        }
        // null covers both an unset array and an array with no matching code; callers cannot tell
        // the two apart from this result.
        return null;
    }

    /**
     * Returns value of Vehicles's data values
     *
     * @return data value of vehicle
     *
     */
    public VehicleDataValueOfVehicleOut[] getVehicleDataValue() {
        // Returns the stored array as it is, or null when unset. There is no empty default here,
        // unlike the String getters.
        return (VehicleDataValueOfVehicleOut[]) getPropertyValue(31);
    }

    /**
     * Returns value of Vehicle.DriverId
     *
     * @return Vehicle. driverId
     */
    public int getDriverId() {
        // An unset driver id reads as 0. isDriverIdSet or getDriverIdObj shows whether an id is
        // actually stored.
        Integer retVal = (Integer) getPropertyValue(32);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.DriverId
     *
     * @return Vehicle. driverId
     */
    public Integer getDriverIdObj() {
        return (Integer) (getPropertyValue(32));
    }

    /**
     * Checks if value of "Vehicle.DriverId" is set while object is in read
     * mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isDriverIdSet() {
        return getPropertyValue(32) != null;
    }

    /**
     * Returns value of Vehicle.DriverIdentNumber
     *
     * @return VehicleOut.DriverIdentNumber driver Id text
     */
    public String getDriverIdentNumber() {
        String retVal = (String) getPropertyValue(33);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.DriverCardNumber
     *
     * @return VehicleOut.DriverCardNumber driver card number
     */
    public String getDriverCardNumber() {
        String retVal = (String) getPropertyValue(34);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.DriverLastName
     *
     * @return VehicleOut.DriverLastName driver last name
     */
    public String getDriverLastName() {
        String retVal = (String) getPropertyValue(35);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle.DriverFirstName
     *
     * @return VehicleOut.DriverFirstName driver first name
     */
    public String getDriverFirstName() {
        String retVal = (String) getPropertyValue(36);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle. Validity of driver card.
     *
     * @return Vehicle. validity of driver card
     */
    public int getDTCORemainingValidity() {
        // 0 is returned both for a stored 0 and when the value is unset. Only
        // getDTCORemainingValidityObj shows the difference.
        Integer retVal = (Integer) getPropertyValue(37);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle. Validity of driver card.
     *
     * @return Vehicle. validity of driver card
     */
    public Integer getDTCORemainingValidityObj() {
        return (Integer) (getPropertyValue(37));
    }

    /**
     * Returns value of Vehicle.Remaining time.
     *
     * @return DTCO remaining
     */
    public int getDTCORemaining() {
        Integer retVal = (Integer) getPropertyValue(38);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.Remaining time.
     *
     * @return DTCO remaining
     */
    public Integer getDTCORemainingObj() {
        return (Integer) (getPropertyValue(38));
    }

    /**
     * Returns value of Vehicle.Tacho information source.
     *
     * @return Vehicle. DTCO source
     */
    public int getDTCORemainingSource() {
        Integer retVal = (Integer) getPropertyValue(39);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.Tacho information source.
     *
     * @return Vehicle. DTCO source
     */
    public Integer getDTCORemainingSourceObj() {
        return (Integer) (getPropertyValue(39));
    }

    /**
     * Returns value of Vehicle. Time of last update.
     *
     * @return length <code>java.util.Date</code> date
     */
    public Date getDTCORemainingUpdated() {
        // This date has no isSet method; test the returned Date for null instead.
        return (Date) getPropertyValue(40);
    }

    /**
     * Returns value of Vehicle.Status of the last tacho update.
     *
     * @return Vehicle. Status of the last tacho update
     */
    public int getDTCORemainingUpdateStatus() {
        Integer retVal = (Integer) getPropertyValue(41);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.Status of the last tacho update.
     *
     * @return Vehicle. Status of the last tacho update
     */
    public Integer getDTCORemainingUpdateStatusObj() {
        return (Integer) (getPropertyValue(41));
    }

    /**
     * Reserved
     *
     * @return Vehicle. DTCO status
     */
    public int getDTCOStatus() {
        Integer retVal = (Integer) getPropertyValue(42);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Reserved
     *
     * @return Vehicle. DTCO status
     */
    public Integer getDTCOStatusObj() {
        return (Integer) (getPropertyValue(42));
    }

    /**
     * Reserved
     *
     * @return Vehicle. DTCO status source
     */
    public int getDTCOStatusSource() {
        Integer retVal = (Integer) getPropertyValue(43);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Reserved
     *
     * @return Vehicle. DTCO status source
     */
    public Integer getDTCOStatusSourceObj() {
        return (Integer) (getPropertyValue(43));
    }

    /**
     * Returns value of Vehicle.DTCOStatusUpdated
     *
     * @return length <code>java.util.Date</code> date
     */
    public Date getDTCOStatusUpdated() {
        return (Date) getPropertyValue(44);
    }

    /**
     * Checks if value of "Vehicle.DTCOStatusUpdated" is set while object is in
     * read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isDTCOStatusUpdatedSet() {
        return getPropertyValue(44) != null;
    }

    /**
     * Returns the remaining driving time on a working day
     *
     * @return Remaining driving time
     */
    public int getDTCORemainingWorkingDay() {
        // An unset value reads as 0, the same as no remaining time. isDTCORemainingWorkingDaySet
        // or the Obj getter tells the two apart.
        Integer retVal = (Integer) getPropertyValue(45);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object for the remaining driving time on a working day
     *
     * @return Remaining driving time
     */
    public Integer getDTCORemainingWorkingDayObj() {
        return (Integer) (getPropertyValue(45));
    }

    /**
     * Checks if value of "Vehicle.DTCORemainingWorkingDay" is set while object
     * is in read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isDTCORemainingWorkingDaySet() {
        return (getPropertyValue(45) != null);
    }

    /**
     * Returns the remaining continuous driving time
     *
     * @return Remaining driving time
     */
    public int getDTCORemainingContinuous() {
        // An unset value reads as 0, the same as no remaining time. isDTCORemainingContinuousSet
        // tells the two apart.
        Integer retVal = (Integer) getPropertyValue(46);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object for the remaining continuous driving time
     *
     * @return Remaining driving time
     */
    public Integer getDTCORemainingContinuousObj() {
        return (Integer) (getPropertyValue(46));
    }

    /**
     * Checks if value of "Vehicle.DTCORemainingContinuous" is set while object
     * is in read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isDTCORemainingContinuousSet() {
        return (getPropertyValue(46) != null);
    }

    /**
     * Returns the remaining driving time in the calendar week
     *
     * @return Remaining driving time
     */
    public int getDTCORemainingCalendarWeek() {
        // An unset value reads as 0, the same as no remaining time. isDTCORemainingCalendarWeekSet
        // tells the two apart.
        Integer retVal = (Integer) getPropertyValue(47);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object for the remaining driving time in the calendar week
     *
     * @return Remaining driving time
     */
    public Integer getDTCORemainingCalendarWeekObj() {
        return (Integer) (getPropertyValue(47));
    }

    /**
     * Checks if value of "Vehicle.DTCORemainingCalendarWeek" is set while
     * object is in read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isDTCORemainingCalendarWeekSet() {
        return (getPropertyValue(47) != null);
    }

    /**
     * Returns the remaining driving time in the working week
     *
     * @return Remaining driving time
     */
    public int getDTCORemainingWorkingWeek() {
        // An unset value reads as 0, the same as no remaining time. isDTCORemainingWorkingWeekSet
        // tells the two apart.
        Integer retVal = (Integer) getPropertyValue(48);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object for the remaining driving time in the working week
     *
     * @return Remaining driving time
     */
    public Integer getDTCORemainingWorkingWeekObj() {
        return (Integer) (getPropertyValue(48));
    }

    /**
     * Checks if value of "Vehicle.DTCORemainingWorkingWeek" is set while
     * object is in read mode.
     *
     * @return true if value is set, false otherwise
     */
    public boolean isDTCORemainingWorkingWeekSet() {
        return (getPropertyValue(48) != null);
    }

    /**
     * Returns value of Vehicle.Horizontal position in the map picture.
     *
     * @return Vehicle. X-position in map
     */
    public int getMapPositionX() {
        // Unset map coordinates read as 0, the same as a stored 0. The Obj getters return null
        // when nothing is stored.
        Integer retVal = (Integer) getPropertyValue(49);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.Horizontal position in the map picture.
     *
     * @return Vehicle. X-position in map
     */
    public Integer getMapPositionXObj() {
        return (Integer) (getPropertyValue(49));
    }

    /**
     * Returns value of Vehicle.Vertical position in the map picture.
     *
     * @return Vehicle. Y-position in map
     */
    public int getMapPositionY() {
        Integer retVal = (Integer) getPropertyValue(50);
        if (retVal == null) {
            return 0;
        }
        return retVal.intValue();
    }

    /**
     * Returns object itself of Vehicle.Vertical position in the map picture.
     *
     * @return Vehicle. Y-position in map
     */
    public Integer getMapPositionYObj() {
        return (Integer) (getPropertyValue(50));
    }

    /**
     * Returns value of Vehicle.TeleUnitAddress
     *
     * @return length <code>java.lang.String</code> address
     */
    public String getTeleUnitAddress() {
        String retVal = (String) getPropertyValue(51);
        if (retVal == null) {
            return "";
        }
        return retVal;
    }

    /**
     * Returns value of Vehicle. Available free storage space.
     *
     * @return Vehicle. free storage space
     */
    public double getFreeStorageSpace() {
        // An unset value reads as 0.0, the same as a stored 0.0. getFreeStorageSpaceObj returns
        // null in that case.
        Double retVal = (Double) getPropertyValue(52);
        if (retVal == null) {
            return 0.0d;
        }
        return retVal.doubleValue();
    }

    /**
     * Returns object itself of Vehicle. Available free storage space.
     *
     * @return Vehicle. free storage space
     */
    public Double getFreeStorageSpaceObj() {
        return (Double) (getPropertyValue(52));
    }

    /**
     * Returns value of id of Vehicle
     *
     * @return Vehicle id
     */
    public int getId() {
        // The key must be set. With no key, getKey() returns null and this call throws
        // NullPointerException.
        return getKey().getId();
    }

    /**
     * Sets value for Vehicle.Key
     *
     * @param value key
     */
    public void setKey(VehicleKey value) {
        // Passing null clears the key. After that, getId and equals throw NullPointerException.
        changeProperty(0, value);
    }

    /**
     * Sets value for Vehicle.VIN
     *
     * @param value length <code>java.lang.String</code> VIN
     */
    public void setVIN(String value) {
        changeProperty(1, value);
    }

    /**
     * Sets value for Vehicle.CompanyId
     *
     * @param value length <code>java.lang.Integer</code> company Id
     */
    public void setCompanyId(Integer value) {
        changeProperty(2, value);
    }

    /**
     * Sets value for Vehicle.CompanyId
     *
     * @param value length <code>int</code> company Id
     */
    public void setCompanyId(int value) {
        // The int overload always stores a non-null value. Only the Integer overload can clear the
        // slot, by passing null.
        changeProperty(2, new Integer(value));
    }

    /**
     * Sets value for Vehicle.CompanyAbridgement
     *
     * @param value length <code>java.lang.String</code> abridgement
     */
    public void setCompanyAbridgement(String value) {
        changeProperty(3, value);
    }

    /**
     * Sets value for Vehicle.Status. The status of the vehicle.
     *
     * @param value length <code>java.lang.Integer</code> status
     */
    public void setStatus(Integer value) {
        changeProperty(4, value);
    }

    /**
     * Sets value for Vehicle.Status. The status of the vehicle.
     *
     * @param value length <code>int</code> status
     */
    public void setStatus(int value) {
        changeProperty(4, new Integer(value));
    }

    /**
     * Sets value for Vehicle.StatusText
     *
     * @param value length <code>java.lang.String</code> status text
     */
    public void setStatusText(String value) {
        changeProperty(5, value);
    }

    /**
     * Sets value for Vehicle.LastStatusDate
     *
     * @param value length <code>java.util.Date</code> date
     */
    public void setLastStatusDate(Date value) {
        changeProperty(6, value);
    }

    /**
     * Sets value for Vehicle.PositionDesc. Short description of vehicle
     * position.
     *
     * @param value length <code>java.lang.String</code> description
     */
    public void setPositionDesc(String value) {
        changeProperty(7, value);
    }

    /**
     * Sets value for Vehicle.Longitude. The last position of the vehicle.
     *
     * @param value length <code>java.lang.Double</code> longitude
     */
    public void setLongitude(Double value) {
        changeProperty(8, value);
    }

    /**
     * Sets value for Vehicle.Longitude. The last position of the vehicle.
     *
     * @param value length <code>double</code> longitude
     */
    public void setLongitude(double value) {
        // The double overload always stores a non-null value. Pass a null Double to the other
        // overload to clear the slot.
        changeProperty(8, new Double(value));
    }

    /**
     * Sets value for Vehicle.SharingList
     *
     * @param value length <code>java.lang.String</code> list
     */
    public void setSharingList(String value) {
        changeProperty(9, value);
    }

    /**
     * Sets value for Vehicle.Denotation
     *
     * @param value length <code>java.lang.String</code> denotation
     */
    public void setDenotation(String value) {
        changeProperty(10, value);
    }

    /**
     * Sets value for Vehicle.LastSendDate
     *
     * @param value length <code>java.util.Date</code> date
     */
    public void setLastSendDate(Date value) {
        changeProperty(11, value);
    }

    /**
     * Sets value for Vehicle.LastPositionDate
     *
     * @param value length <code>java.util.Date</code> date
     */
    public void setLastPositionDate(Date value) {
        changeProperty(12, value);
    }

    /**
     * Sets value for Vehicle.LastProcessedMessageId
     *
     * @param value length <code>java.lang.Integer</code> last message Id
     */
    public void setLastProcessedMessageId(Integer value) {
        changeProperty(13, value);
    }

    /**
     * Sets value for Vehicle.LastProcessedMessageId
     *
     * @param value length <code>int</code> last message Id
     */
    public void setLastProcessedMessageId(int value) {
        changeProperty(13, new Integer(value));
    }

    /**
     * Sets value for Vehicle. Maximum length of free text.
     *
     * @param value length <code>java.lang.Integer</code> length
     */
    public void setMaxLengthFreeText(Integer value) {
        changeProperty(14, value);
    }

    /**
     * Sets value for Vehicle. Maximum length of free text.
     *
     * @param value length <code>int</code> length
     */
    public void setMaxLengthFreeText(int value) {
        changeProperty(14, new Integer(value));
    }

    /**
     * Sets value for Vehicle. Maximum length of confirmed free text.
     *
     * @param value length <code>java.lang.Integer</code> length
     */
    public void setMaxLengthFreeTextConfirmed(Integer value) {
        changeProperty(15, value);
    }

    /**
     * Sets value for Vehicle. Maximum length of confirmed free text.
     *
     * @param value length <code>int</code> length
     */
    public void setMaxLengthFreeTextConfirmed(int value) {
        changeProperty(15, new Integer(value));
    }

    /**
     * Sets value for Vehicle. Maximum length of a route guidance.
     *
     * @param value length <code>java.lang.Integer</code> length
     */
    public void setMaxLengthRouteGuidance(Integer value) {
        changeProperty(16, value);
    }

    /**
     * Sets value for Vehicle. Maximum length of a route guidance.
     *
     * @param value length <code>int</code> length
     */
    public void setMaxLengthRouteGuidance(int value) {
        changeProperty(16, new Integer(value));
    }

    /**
     * Sets value for Vehicle. Maximum length of free order.
     *
     * @param value length <code>java.lang.Integer</code> length
     */
    public void setMaxLengthFreeOrder(Integer value) {
        changeProperty(17, value);
    }

    /**
     * Sets value for Vehicle. Maximum length of free order.
     *
     * @param value length <code>int</code> length
     */
    public void setMaxLengthFreeOrder(int value) {
        changeProperty(17, new Integer(value));
    }

    /**
     * Sets value for Vehicle. Maximum length of order with route guidance.
     *
     * @param value length <code>java.lang.Integer</code> length
     */
    public void setMaxLengthOrderWithRouteGuidance(Integer value) {
        changeProperty(18, value);
    }

    /**
     * Sets value for Vehicle. Maximum length of order with route guidance.
     *
     * @param value length <code>int</code> length
     */
    public void setMaxLengthOrderWithRouteGuidance(int value) {
        changeProperty(18, new Integer(value));
    }

    /**
     * Sets value for Vehicle. Maximum length of any column of on-board-unit.
     *
     * @param value length <code>java.lang.Integer</code> length
     */
    public void setMaxColumnLength(Integer value) {
        changeProperty(19, value);
    }

    /**
     * Sets value for Vehicle. Maximum length of any column of on-board-unit.
     *
     * @param value length <code>int</code> length
     */
    public void setMaxColumnLength(int value) {
        changeProperty(19, new Integer(value));
    }

    /**
     * Sets value for Vehicle.GroupAbridgement. Abridgement of the group of the
     * vehicle.
     *
     * @param value length <code>java.lang.String</code> vehicle group
     * abridgement
     */
    public void setGroupAbridgement(String value) {
        changeProperty(20, value);
    }

    /**
     * Sets value for Vehicle.GroupId. Id of the group of the vehicle.
     *
     * @param value length <code>java.lang.Integer</code> vehicle group Id
     */
    public void setGroupId(Integer value) {
        changeProperty(21, value);
    }

    /**
     * Sets value for Vehicle.GroupId. Id of the group of the vehicle.
     *
     * @param value length <code>int</code> vehicle group Id
     */
    public void setGroupId(int value) {
        changeProperty(21, new Integer(value));
    }

    /**
     * Sets value for PositionKnown
     *
     * @param value length <code>Boolean</code> current position known
     */
    public void setPositionKnown(Boolean value) {
        // Only a Boolean overload exists. Passing null clears the flag, and isPositionKnown then
        // reads false.
        changeProperty(22, value);
    }

    /**
     * Sets value for Vehicle. The latest latitude of vehicle (in degrees).
     *
     * @param value length <code>java.lang.Double</code> latitude
     */
    public void setLatitude(Double value) {
        changeProperty(23, value);
    }

    /**
     * Sets value for Vehicle. The latest latitude of vehicle (in degrees).
     *
     * @param value length <code>double</code> latitude
     */
    public void setLatitude(double value) {
        changeProperty(23, new Double(value));
    }

    /**
     * Sets value for Vehicle. The latest mileage of the vehicle.
     *
     * @param value length <code>java.lang.Integer</code> mileage
     */
    public void setMileageKm(Integer value) {
        changeProperty(24, value);
    }

    /**
     * Sets value for Vehicle. The latest mileage of the vehicle.
     *
     * @param value length <code>int</code> mileage
     */
    public void setMileageKm(int value) {
        changeProperty(24, new Integer(value));
    }

    /**
     * Sets value for Vehicle. Flag indicating if the current position is
     * fresh.
     *
     * @param value Boolean
     */
    public void setPositionFresh(Boolean value) {
        // Passing null clears the flag, and isPositionFresh then reads false again.
        changeProperty(25, value);
    }

    /**
     * Sets value for Vehicle. Indicates if last position message is known.
     *
     * @param value Boolean
     */
    public void setPositionInLastMessage(Boolean value) {
        changeProperty(26, value);
    }

    /**
     * Sets value for Vehicle.CountryOfPosition. The country of the current
     * position.
     *
     * @param value length <code>java.lang.String</code> country
     */
    public void setCountryOfPosition(String value) {
        changeProperty(27, value);
    }

    /**
     * Sets value for Vehicle.Platform
     *
     * @param value length <code>java.lang.String</code> value
     */
    public void setPlatform(String value) {
        changeProperty(28, value);
    }

    /**
     * Sets value for Vehicle.SupportedFeatures. String with 0/1 to determine
     * which service - or specific functions of a service - are supported by the
     * data-terminal.
     *
     * @param value length <code>java.lang.String</code> string
     */
    public void setSupportedFeatures(String value) {
        // isFeatureSupported reads this string one character per index and treats only '1' as
        // supported. Any other character counts as unsupported.
        changeProperty(29, value);
    }

    /**
     * Sets value for Vehicle.SSMFidentificationAndSupport
     *
     * @param value length <code>java.lang.String</code> value
     */
    public void setSSMFidentificationAndSupport(String value) {
        changeProperty(30, value);
    }

    /**
     * Sets value for Vehicles's data value
     *
     * @param value data value
     */
    public void setVehicleDataValue(VehicleDataValueOfVehicleOut[] value) {
        // Replaces the whole array; there is no setter for a single element. With a null array,
        // getVehicleDataValue(int) returns null and the dump loop in toString throws
        // NullPointerException.
        changeProperty(31, value);
    }

    /**
     * Sets value for Vehicle.DriverId
     *
     * @param value length <code>java.lang.Integer</code> value
     */
    public void setDriverId(Integer value) {
        changeProperty(32, value);
    }

    /**
     * Sets value for Vehicle.DriverId
     *
     * @param value length <code>int</code> value
     */
    public void setDriverId(int value) {
        changeProperty(32, new Integer(value));
    }

    /**
     * Sets value for Vehicle.DriverIdentNumber
     *
     * @param value length <code>java.lang.String</code> driver Id text
     */
    public void setDriverIdentNumber(String value) {
        changeProperty(33, value);
    }

    /**
     * Sets value for Vehicle.DriverCardNumber
     *
     * @param value length <code>java.lang.String</code> number
     */
    public void setDriverCardNumber(String value) {
        changeProperty(34, value);
    }

    /**
     * Sets value for Vehicle.DriverLastName
     *
     * @param value length <code>java.lang.String</code> last name
     */
    public void setDriverLastName(String value) {
        changeProperty(35, value);
    }

    /**
     * Sets value for Vehicle.DriverFirstName
     *
     * @param value length <code>java.lang.String</code> first name
     */
    public void setDriverFirstName(String value) {
        changeProperty(36, value);
    }

    /**
     * Sets value for Vehicle. Validity of driver card.
     *
     * @param value length <code>java.lang.Integer</code> value
     */
    public void setDTCORemainingValidity(Integer value) {
        changeProperty(37, value);
    }

    /**
     * Sets value for Vehicle. Validity of driver card.
     *
     * @param value length <code>int</code> value
     */
    public void setDTCORemainingValidity(int value) {
        changeProperty(37, new Integer(value));
    }

    /**
     * Sets value for Vehicle.Remaining time.
     *
     * @param value length <code>java.lang.Integer</code> value
     */
    public void setDTCORemaining(Integer value) {
        changeProperty(38, value);
    }

    /**
     * Sets value for Vehicle.Remaining time.
     *
     * @param value length <code>int</code> value
     */
    public void setDTCORemaining(int value) {
        changeProperty(38, new Integer(value));
    }

    /**
     * Sets value for Vehicle.Tacho information source.
     *
     * @param value length <code>java.lang.Integer</code> source
     */
    public void setDTCORemainingSource(Integer value) {
        changeProperty(39, value);
    }

    /**
     * Sets value for Vehicle.Tacho information source.
     *
     * @param value length <code>int</code> source
     */
    public void setDTCORemainingSource(int value) {
        changeProperty(39, new Integer(value));
    }

    /**
     * Sets value for Vehicle. Time of last update.
     *
     * @param value length <code>java.util.Date</code> date
     */
    public void setDTCORemainingUpdated(Date value) {
        changeProperty(40, value);
    }

    /**
     * Sets value for Vehicle.Status of the last tacho update.
     *
     * @param value length <code>java.lang.Integer</code> status
     */
    public void setDTCORemainingUpdateStatus(Integer value) {
        changeProperty(41, value);
    }

    /**
     * Sets value for Vehicle.Status of the last tacho update.
     *
     * @param value length <code>int</code> status
     */
    public void setDTCORemainingUpdateStatus(int value) {
        changeProperty(41, new Integer(value));
    }

    /**
     * Reserved.
     *
     * @param value length <code>java.lang.Integer</code> status
     */
    public void setDTCOStatus(Integer value) {
        changeProperty(42, value);
    }

    /**
     * Reserved.
     *
     * @param value length <code>int</code> status
     */
    public void setDTCOStatus(int value) {
        changeProperty(42, new Integer(value));
    }

    /**
     * Reserved.
     *
     * @param value length <code>java.lang.Integer</code> source
     */
    public void setDTCOStatusSource(Integer value) {
        changeProperty(43, value);
    }

    /**
     * Reserved.
     *
     * @param value length <code>int</code> source
     */
    public void setDTCOStatusSource(int value) {
        changeProperty(43, new Integer(value));
    }

    /**
     * Sets value for Vehicle.DTCOStatusUpdated
     *
     * @param value length <code>java.util.Date</code> date
     */
    public void setDTCOStatusUpdated(Date value) {
        changeProperty(44, value);
    }

    /**
     * Sets the remaining driving time on a working day
     *
     * @param value length <code>java.lang.Integer</code>
     */
    public void setDTCORemainingWorkingDay(Integer value) {
        changeProperty(45, value);
    }

    /**
     * Sets the remaining driving time on a working day
     *
     * @param value length <code>int</code>
     */
    public void setDTCORemainingWorkingDay(int value) {
        changeProperty(45, new Integer(value));
    }

    /**
     * Sets the remaining continuous driving time
     *
     * @param value length <code>java.lang.Integer</code>
     */
    public void setDTCORemainingContinuous(Integer value) {
        changeProperty(46, value);
    }

    /**
     * Sets the remaining continuous driving time
     *
     * @param value length <code>int</code>
     */
    public void setDTCORemainingContinuous(int value) {
        changeProperty(46, new Integer(value));
    }

    /**
     * Sets the remaining driving time in the calendar week
     *
     * @param value length <code>java.lang.Integer</code>
     */
    public void setDTCORemainingCalendarWeek(Integer value) {
        changeProperty(47, value);
    }

    /**
     * Sets the remaining driving time in the calendar week
     *
     * @param value length <code>int</code>
     */
    public void setDTCORemainingCalendarWeek(int value) {
        changeProperty(47, new Integer(value));
    }

    /**
     * Sets the remaining driving time in the working week
     *
     * @param value length <code>java.lang.Integer</code>
     */
    public void setDTCORemainingWorkingWeek(Integer value) {
        changeProperty(48, value);
    }

    /**
     * Sets the remaining driving time in the working week
     *
     * @param value length <code>int</code>
     */
    public void setDTCORemainingWorkingWeek(int value) {
        changeProperty(48, new Integer(value));
    }

    /**
     * Sets value for Horizontal position in the map picture.
     *
     * @param value length <code>java.lang.Integer</code>
     */
    public void setMapPositionX(Integer value) {
        changeProperty(49, value);
    }

    /**
     * Sets value for Horizontal position in the map picture.
     *
     * @param value length <code>int</code>
     */
    public void setMapPositionX(int value) {
        changeProperty(49, new Integer(value));
    }

    /**
     * Sets value for Vertical position in the map picture
     *
     * @param value length <code>java.lang.Integer</code>
     */
    public void setMapPositionY(Integer value) {
        changeProperty(50, value);
    }

    /**
     * Sets value for Vertical position in the map picture.
     *
     * @param value length <code>int</code>
     */
    public void setMapPositionY(int value) {
        changeProperty(50, new Integer(value));
    }

    /**
     * Sets value for Telecommunication unit address.
     *
     * @param value length <code>java.lang.String</code> address
     */
    public void setTeleUnitAddress(String value) {
        changeProperty(51, value);
    }

    /**
     * Sets value for available FreeStorageSpace.
     *
     * @param value length <code>java.lang.Double</code> value
     */
    public void setFreeStorageSpace(Double value) {
        changeProperty(52, value);
    }

    /**
     * Sets value for available FreeStorageSpace.
     *
     * @param value length <code>double</code> value
     */
    public void setFreeStorageSpace(double value) {
        changeProperty(52, new Double(value));
    }

    /**
     * Checks, if fields have proper names
     *
     * @return true if they have, false otherwise
     */
    protected boolean checkNames() {
        // Compares each slot's name with the name given in the constructor. The first mismatch
        // returns false, and true means all 53 indexes still agree. A new slot needs its own check
        // here.
        if (!getPropertyName(0).equals("Key"))
            return false;
        if (!getPropertyName(1).equals("VIN"))
            return false;
        if (!getPropertyName(2).equals("CompanyId"))
            return false;
        if (!getPropertyName(3).equals("CompanyAbridgement"))
            return false;
        if (!getPropertyName(4).equals("Status"))
            return false;
        if (!getPropertyName(5).equals("StatusText"))
            return false;
        if (!getPropertyName(6).equals("LastStatusDate"))
            return false;
        if (!getPropertyName(7).equals("PositionDesc"))
            return false;
        if (!getPropertyName(8).equals("Longitude"))
            return false;
        if (!getPropertyName(9).equals("SharingList"))
            return false;
        if (!getPropertyName(10).equals("Denotation"))
            return false;
        if (!getPropertyName(11).equals("LastSendDate"))
            return false;
        if (!getPropertyName(12).equals("LastPositionDate"))
            return false;
        if (!getPropertyName(13).equals("LastProcessedMessageId"))
            return false;
        if (!getPropertyName(14).equals("MaxLengthFreeText"))
            return false;
        if (!getPropertyName(15).equals("MaxLengthFreeTextConfirmed"))
            return false;
        if (!getPropertyName(16).equals("MaxLengthRouteGuidance"))
            return false;
        if (!getPropertyName(17).equals("MaxLengthFreeOrder"))
            return false;
        if (!getPropertyName(18).equals("MaxLengthOrderWithRouteGuidance"))
            return false;
        if (!getPropertyName(19).equals("MaxColumnLength"))
            return false;
        if (!getPropertyName(20).equals("GroupAbridgement"))
            return false;
        if (!getPropertyName(21).equals("GroupId"))
            return false;
        if (!getPropertyName(22).equals("PositionKnown"))
            return false;
        if (!getPropertyName(23).equals("Latitude"))
            return false;
        if (!getPropertyName(24).equals("MileageKm"))
            return false;
        if (!getPropertyName(25).equals("PositionFresh"))
            return false;
        if (!getPropertyName(26).equals("PositionInLastMessage"))
            return false;
        if (!getPropertyName(27).equals("CountryOfPosition"))
            return false;
        if (!getPropertyName(28).equals("Platform"))
            return false;
        if (!getPropertyName(29).equals("SupportedFeatures"))
            return false;
        if (!getPropertyName(30).equals("SSMFidentificationAndSupport"))
            return false;
        if (!getPropertyName(31).equals("VehicleDataValue"))
            return false;
        if (!getPropertyName(32).equals("DriverId"))
            return false;
        if (!getPropertyName(33).equals("DriverIdentNumber"))
            return false;
        if (!getPropertyName(34).equals("DriverCardNumber"))
            return false;
        if (!getPropertyName(35).equals("DriverLastName"))
            return false;
        if (!getPropertyName(36).equals("DriverFirstName"))
            return false;
        if (!getPropertyName(37).equals("DTCORemainingValidity"))
            return false;
        if (!getPropertyName(38).equals("DTCORemaining"))
            return false;
        if (!getPropertyName(39).equals("DTCORemainingSource"))
            return false;
        if (!getPropertyName(40).equals("DTCORemainingUpdated"))
            return false;
        if (!getPropertyName(41).equals("DTCORemainingUpdateStatus"))
            return false;
        if (!getPropertyName(42).equals("DTCOStatus"))
            return false;
        if (!getPropertyName(43).equals("DTCOStatusSource"))
            return false;
        if (!getPropertyName(44).equals("DTCOStatusUpdated"))
            return false;
        if (!getPropertyName(45).equals("DTCORemainingWorkingDay"))
            return false;
        if (!getPropertyName(46).equals("DTCORemainingContinuous"))
            return false;
        if (!getPropertyName(47).equals("DTCORemainingCalendarWeek"))
            return false;
        if (!getPropertyName(48).equals("DTCORemainingWorkingWeek"))
            return false;
        if (!getPropertyName(49).equals("MapPositionX"))
            return false;
        if (!getPropertyName(50).equals("MapPositionY"))
            return false;
        if (!getPropertyName(51).equals("TeleUnitAddress"))
            return false;
        if (!getPropertyName(52).equals("FreeStorageSpace"))
            return false;
        return true;
    }

    /**
     * Checks, if specified object and this instance denote to same logical data
     * object. Objects with different classes are considered to be not equal.
     * Two objects are considered to be equal if their keys are equal.
     *
     * @param o object to be checked for equality
     * @return <code>true</code>, if 'o' refers to the same object,
     * <code>false</code> otherwise.
     */
    public boolean equals(Object o) {
        // Equality rests on the key alone, and every other property is ignored. This object's key
        // must be set, otherwise the call throws NullPointerException. Because the test uses
        // instanceof, subclass instances are also compared by key.
        if (o instanceof VehicleOutImpl)
            return getKey().equals(((VehicleOutImpl) o).getKey());
        return false;
    }

    /**
     * Creates a new, empty instance of this class; no property values are
     * copied.
     *
     * @return new instance
     *
     * @throws CloneNotSupportedException if clone is not supported by the
     * underlying object
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone() is never called, so the declared CloneNotSupportedException is never
        // thrown here. The result holds the 53 null slots that the constructor sets up.
        return new VehicleOutImpl();
    }

    /**
     * Returns a string representation of this object; note that it is not
     * configurable and could change; thus, it is recommended to use this method
     * only for debugging.
     *
     * @return a printable representation of this object
     */
    public String toString() {
        // Boolean.getBoolean is true only when the system property "logiwebAPI.toStringDump"
        // exists and equals "true", ignoring case. Any other value, or no property at all, selects
        // the short form at the end.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            // 2650 is only the initial capacity, and the buffer grows if the dump is longer.
            StringBuffer s = new StringBuffer(2650);
            s.append("/Key=");
            // A missing key appends "null", and unset dates print "null" the same way. The other
            // fields print their getter defaults.
            s.append(getKey());
            s.append("/VIN=");
            s.append(getVIN());
            s.append("/CompanyId=");
            // The primitive getters are used, so unset numbers print as 0 and the dump cannot show
            // which numeric slots are empty.
            s.append(getCompanyId());
            s.append("/CompanyAbridgement=");
            s.append(getCompanyAbridgement());
            s.append("/Status=");
            s.append(getStatus());
            s.append("/StatusText=");
            s.append(getStatusText());
            s.append("/LastStatusDate=");
            s.append(getLastStatusDate());
            s.append("/PositionDesc=");
            s.append(getPositionDesc());
            s.append("/Longitude=");
            // The cast to float keeps about seven significant digits: 8.123456789 prints as
            // 8.123457. Unset coordinates print as 0.0.
            s.append((float) getLongitude());
            s.append("/SharingList=");
            s.append(getSharingList());
            s.append("/Denotation=");
            s.append(getDenotation());
            s.append("/LastSendDate=");
            s.append(getLastSendDate());
            s.append("/LastPositionDate=");
            s.append(getLastPositionDate());
            s.append("/LastProcessedMessageId=");
            s.append(getLastProcessedMessageId());
            s.append("/MaxLengthFreeText=");
            s.append(getMaxLengthFreeText());
            s.append("/MaxLengthFreeTextConfirmed=");
            s.append(getMaxLengthFreeTextConfirmed());
            s.append("/MaxLengthRouteGuidance=");
            s.append(getMaxLengthRouteGuidance());
            s.append("/MaxLengthFreeOrder=");
            s.append(getMaxLengthFreeOrder());
            s.append("/MaxLengthOrderWithRouteGuidance=");
            s.append(getMaxLengthOrderWithRouteGuidance());
            s.append("/MaxColumnLength=");
            s.append(getMaxColumnLength());
            s.append("/GroupAbridgement=");
            s.append(getGroupAbridgement());
            s.append("/GroupId=");
            s.append(getGroupId());
            s.append("/PositionKnown=");
            // An unset flag prints false, the same as a stored false.
            s.append(isPositionKnown());
            s.append("/Latitude=");
            s.append((float) getLatitude());
            s.append("/MileageKm=");
            s.append(getMileageKm());
            s.append("/PositionFresh=");
            s.append(isPositionFresh());
            s.append("/PositionInLastMessage=");
            s.append(isPositionInLastMessage());
            s.append("/CountryOfPosition=");
            s.append(getCountryOfPosition());
            s.append("/Platform=");
            s.append(getPlatform());
            s.append("/SupportedFeatures=");
            s.append(getSupportedFeatures());
            s.append("/SSMFidentificationAndSupport=");
            s.append(getSSMFidentificationAndSupport());
            // The loop reads the array's length directly, so dump mode expects the data-value
            // array to be set. getVehicleDataValue() is called again for every element and on
            // every bound check.
            for (int i = 0; i < getVehicleDataValue().length; i++) {
                s.append("/VehicleDataValue[");
                s.append(i);
                s.append("]=");
                s.append(getVehicleDataValue()[i]);
            }
            s.append("/");
            s.append("/DriverId=");
            s.append(getDriverId());
            s.append("/DriverIdentNumber=");
            s.append(getDriverIdentNumber());
            s.append("/DriverCardNumber=");
            s.append(getDriverCardNumber());
            s.append("/DriverLastName=");
            s.append(getDriverLastName());
            s.append("/DriverFirstName=");
            s.append(getDriverFirstName());
            s.append("/DTCORemainingValidity=");
            s.append(getDTCORemainingValidity());
            s.append("/DTCORemaining=");
            s.append(getDTCORemaining());
            s.append("/DTCORemainingSource=");
            s.append(getDTCORemainingSource());
            s.append("/DTCORemainingUpdated=");
            s.append(getDTCORemainingUpdated());
            s.append("/DTCORemainingUpdateStatus=");
            s.append(getDTCORemainingUpdateStatus());
            s.append("/DTCOStatus=");
            s.append(getDTCOStatus());
            s.append("/DTCOStatusSource=");
            s.append(getDTCOStatusSource());
            s.append("/DTCOStatusUpdated=");
            s.append(getDTCOStatusUpdated());
            s.append("/DTCORemainingWorkingDay=");
            s.append(getDTCORemainingWorkingDay());
            s.append("/DTCORemainingContinuous=");
            s.append(getDTCORemainingContinuous());
            s.append("/DTCORemainingCalendarWeek=");
            s.append(getDTCORemainingCalendarWeek());
            s.append("/DTCORemainingWorkingWeek=");
            s.append(getDTCORemainingWorkingWeek());
            s.append("/MapPositionX=");
            s.append(getMapPositionX());
            s.append("/MapPositionY=");
            s.append(getMapPositionY());
            s.append("/TeleUnitAddress=");
            s.append(getTeleUnitAddress());
            s.append("/FreeStorageSpace=");
            // The cast to float trims precision here as well, for example 1234.56789 prints as
            // 1234.5679.
            s.append((float) getFreeStorageSpace());
            return s.toString();
        }

        // Outside dump mode only the denotation is returned, which is "" when unset.
        return getDenotation();
    }
}
