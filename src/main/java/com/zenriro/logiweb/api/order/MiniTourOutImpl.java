/*
 * Stores the data of one mini tour (key, state, order count, last position, vehicle, driver and
 * map placement) in 22 indexed slots of the inherited GenericParameter store. The constructor
 * registers each slot with an index, a name, a type and a null value. Each getter reads its slot
 * by the same index through getPropertyValue, and each setter writes it through changeProperty, so
 * index, name and type must stay aligned across the constructor, the accessors, checkNames and
 * toString. Primitive getters turn an empty slot into 0, 0.0, false or an empty string, while the
 * ...Obj and is...Set accessors show whether a slot is actually empty. Equality rests on the key
 * alone.
 */
package com.zenriro.logiweb.api.order;

import java.util.Date;

/*package*/ class MiniTourOutImpl extends com.zenriro.logiweb.api_internal.main.GenericParameter implements Cloneable, MiniTourOut {

    /**
     * Package-private, so instances are created only inside this package. The 22 passed to super
     * is the slot count and must equal the highest index registered below plus one.
     */
    MiniTourOutImpl() {
        super("MiniTourOut", 22);
        // Slot 0 is typed MiniTourKey. getKey, getId and equals all read it, so it has to be set
        // before those are used.
        setGPProperty(0, "Key", null, MiniTourKey.class);
        setStringProperty(1, "ExternalNumber", null);
        setStringProperty(2, "SupportedFeatures", null);
        setIntegerProperty(3, "State", null);
        setStringProperty(4, "StateText", null);
        setIntegerProperty(5, "OrderCount", null);
        setBooleanProperty(6, "PositionKnown", null);
        setBooleanProperty(7, "PositionFresh", null);
        setStringProperty(8, "PositionDesc", null);
        // Longitude and Latitude are Double slots, but toString narrows them to float, so the dump
        // shows fewer digits than are stored.
        setDoubleProperty(9, "Longitude", null);
        setDoubleProperty(10, "Latitude", null);
        // LastPositionDate is the only slot with no primitive getter; getLastPositionDate hands
        // back whatever Date is stored, or null.
        setDateProperty(11, "LastPositionDate", null);
        setIntegerProperty(12, "VehicleId", null);
        setStringProperty(13, "VehicleDenotation", null);
        setIntegerProperty(14, "DriverId", null);
        setStringProperty(15, "DriverIdentNumber", null);
        setStringProperty(16, "DriverCardNumber", null);
        setStringProperty(17, "DriverLastName", null);
        setStringProperty(18, "DriverFirstName", null);
        setBooleanProperty(19, "VisibleInMap", null);
        setIntegerProperty(20, "MapPositionX", null);
        setIntegerProperty(21, "MapPositionY", null);
    }

    /**
     * Returns null while slot 0 is empty; there is no default key.
     */
    public MiniTourKey getKey() {
        return (MiniTourKey)getPropertyValue(0);
    }

    /**
     * An empty slot comes back as an empty string, so a caller cannot tell an unset value from a
     * blank one here.
     */
    public String getExternalNumber() {
        String propertyValue = (String)getPropertyValue(1);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    public String getSupportedFeatures() {
        String propertyValue = (String)getPropertyValue(2);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    /**
     * Reads SupportedFeatures as a string of flag characters indexed from zero. With "101",
     * positions 0 and 2 give true, position 1 gives false, and 3 or -1 fail the range check and
     * give false. An empty slot reads as "", so every position is false.
     */
    public boolean isFeatureSupported(int position) {
        return ((position >= 0 && position < getSupportedFeatures().length()) && getSupportedFeatures().charAt(position) == '1');
    }

    /**
     * An empty slot reads as 0, the same as a stored 0; use getStateObj when the difference
     * matters.
     */
    public int getState() {
        Integer propertyValue = (Integer)getPropertyValue(3);
        if (propertyValue == null)
            return 0;
        return propertyValue.intValue();
    }

    /**
     * Returns the raw Integer, or null when the slot is unset.
     */
    public Integer getStateObj() {
        return (Integer)getPropertyValue(3);
    }

    public String getStateText() {
        String propertyValue = (String)getPropertyValue(4);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    public int getOrderCount() {
        Integer propertyValue = (Integer)getPropertyValue(5);
        if (propertyValue == null)
            return 0;
        return propertyValue.intValue();
    }

    public Integer getOrderCountObj() {
        return (Integer)getPropertyValue(5);
    }

    public Boolean getPositionKnownObj() {
        return (Boolean)getPropertyValue(6);
    }

    /**
     * An empty slot yields false, the same as a stored FALSE; getPositionKnownObj shows the
     * difference.
     */
    public boolean isPositionKnown() {
        Boolean propertyValue = (Boolean)getPropertyValue(6);
        if (propertyValue == null)
            return false;
        return ((Boolean)propertyValue).booleanValue();
    }

    public Boolean getPositionFreshObj() {
        return (Boolean)getPropertyValue(7);
    }

    public boolean isPositionFresh() {
        Boolean propertyValue = (Boolean)getPropertyValue(7);
        if (propertyValue == null)
            return false;
        return ((Boolean)propertyValue).booleanValue();
    }

    public String getPositionDesc() {
        String propertyValue = (String)getPropertyValue(8);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    /**
     * An empty slot yields 0.0, which is itself a valid coordinate, so check getLongitudeObj
     * before relying on the value.
     */
    public double getLongitude() {
        Double propertyValue = (Double)getPropertyValue(9);
        if (propertyValue == null)
            return 0.000000D;
        return propertyValue.doubleValue();
    }

    public Double getLongitudeObj() {
        return (Double)getPropertyValue(9);
    }

    public double getLatitude() {
        Double propertyValue = (Double)getPropertyValue(10);
        if (propertyValue == null)
            return 0.000000D;
        return propertyValue.doubleValue();
    }

    public Double getLatitudeObj() {
        return (Double)getPropertyValue(10);
    }

    /**
     * No default applies: returns null when no date is stored.
     */
    public Date getLastPositionDate() {
        return (Date)getPropertyValue(11);
    }

    public int getVehicleId() {
        Integer propertyValue = (Integer)getPropertyValue(12);
        if (propertyValue == null)
            return 0;
        return propertyValue.intValue();
    }

    public Integer getVehicleIdObj() {
        return (Integer)getPropertyValue(12);
    }

    /**
     * True exactly when slot 12 holds a value, including a stored 0 that getVehicleId alone cannot
     * tell apart from unset.
     */
    public boolean isVehicleIdSet() {
        return (getPropertyValue(12) != null);
    }

    public String getVehicleDenotation() {
        String propertyValue = (String)getPropertyValue(13);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    public int getDriverId() {
        Integer propertyValue = (Integer)getPropertyValue(14);
        if (propertyValue == null)
            return 0;
        return propertyValue.intValue();
    }

    public Integer getDriverIdObj() {
        return (Integer)getPropertyValue(14);
    }

    /**
     * Same test as isVehicleIdSet, applied to the driver slot 14.
     */
    public boolean isDriverIdSet() {
        return (getPropertyValue(14) != null);
    }

    public String getDriverIdentNumber() {
        String propertyValue = (String)getPropertyValue(15);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    public String getDriverCardNumber() {
        String propertyValue = (String)getPropertyValue(16);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    public String getDriverLastName() {
        String propertyValue = (String)getPropertyValue(17);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    public String getDriverFirstName() {
        String propertyValue = (String)getPropertyValue(18);
        if (propertyValue == null)
            return "";
        return propertyValue;
    }

    public Boolean getVisibleInMapObj() {
        return (Boolean)getPropertyValue(19);
    }

    public boolean isVisibleInMap() {
        Boolean propertyValue = (Boolean)getPropertyValue(19);
        if (propertyValue == null)
            return false;
        return ((Boolean)propertyValue).booleanValue();
    }

    public int getMapPositionX() {
        Integer propertyValue = (Integer)getPropertyValue(20);
        if (propertyValue == null)
            return 0;
        return propertyValue.intValue();
    }

    public Integer getMapPositionXObj() {
        return (Integer)getPropertyValue(20);
    }

    public int getMapPositionY() {
        Integer propertyValue = (Integer)getPropertyValue(21);
        if (propertyValue == null)
            return 0;
        return propertyValue.intValue();
    }

    public Integer getMapPositionYObj() {
        return (Integer)getPropertyValue(21);
    }

    /**
     * Delegates to the key's getId. With slot 0 empty, getKey returns null and this throws
     * NullPointerException, so a key must be set first.
     */
    public int getId() {
        return getKey().getId();
    }

    /**
     * Each setter writes through changeProperty at the index the constructor assigned. Passing
     * null to an object-typed setter stores null, which is the constructor's initial value.
     */
    public void setKey(MiniTourKey key) {
        changeProperty(0, key);
    }

    public void setExternalNumber(String externalNumber) {
        changeProperty(1, externalNumber);
    }

    public void setSupportedFeatures(String supportedFeatures) {
        changeProperty(2, supportedFeatures);
    }

    public void setState(Integer state) {
        changeProperty(3, state);
    }

    /**
     * Primitive overloads box the argument, so they always store a value and cannot clear the
     * slot; setState(Integer) with null does that.
     */
    public void setState(int state) {
        changeProperty(3, new Integer(state));
    }

    public void setStateText(String stateText) {
        changeProperty(4, stateText);
    }

    public void setOrderCount(Integer orderCount) {
        changeProperty(5, orderCount);
    }

    public void setOrderCount(int orderCount) {
        changeProperty(5, new Integer(orderCount));
    }

    /**
     * Boolean slots have only object setters here. Null puts the slot back to its initial state,
     * and the matching is... getter then returns false.
     */
    public void setPositionKnown(Boolean positionKnown) {
        changeProperty(6, positionKnown);
    }

    public void setPositionFresh(Boolean positionFresh) {
        changeProperty(7, positionFresh);
    }

    public void setPositionDesc(String positionDesc) {
        changeProperty(8, positionDesc);
    }

    public void setLongitude(Double longitude) {
        changeProperty(9, longitude);
    }

    public void setLongitude(double longitude) {
        changeProperty(9, new Double(longitude));
    }

    public void setLatitude(Double latitude) {
        changeProperty(10, latitude);
    }

    public void setLatitude(double latitude) {
        changeProperty(10, new Double(latitude));
    }

    public void setLastPositionDate(Date lastPositionDate) {
        changeProperty(11, lastPositionDate);
    }

    public void setVehicleId(Integer vehicleId) {
        changeProperty(12, vehicleId);
    }

    public void setVehicleId(int vehicleId) {
        changeProperty(12, new Integer(vehicleId));
    }

    public void setVehicleDenotation(String vehicleDenotation) {
        changeProperty(13, vehicleDenotation);
    }

    public void setDriverId(Integer driverId) {
        changeProperty(14, driverId);
    }

    public void setDriverId(int driverId) {
        changeProperty(14, new Integer(driverId));
    }

    public void setDriverIdentNumber(String driverIdentNumber) {
        changeProperty(15, driverIdentNumber);
    }

    public void setDriverCardNumber(String driverCardNumber) {
        changeProperty(16, driverCardNumber);
    }

    public void setDriverLastName(String driverLastName) {
        changeProperty(17, driverLastName);
    }

    public void setDriverFirstName(String driverFirstName) {
        changeProperty(18, driverFirstName);
    }

    public void setVisibleInMap(Boolean visibleInMap) {
        changeProperty(19, visibleInMap);
    }

    public void setMapPositionX(Integer mapPositionX) {
        changeProperty(20, mapPositionX);
    }

    public void setMapPositionX(int mapPositionX) {
        changeProperty(20, new Integer(mapPositionX));
    }

    public void setMapPositionY(Integer mapPositionY) {
        changeProperty(21, mapPositionY);
    }

    public void setMapPositionY(int mapPositionY) {
        changeProperty(21, new Integer(mapPositionY));
    }


    /**
     * Compares each slot's registered name with its expected name and stops at the first mismatch.
     * A rename or reorder in the constructor must be repeated here, or this returns false.
     */
    protected boolean checkNames() {
        if (!getPropertyName(0).equals("Key"))
            return false;
        if (!getPropertyName(1).equals("ExternalNumber"))
            return false;
        if (!getPropertyName(2).equals("SupportedFeatures"))
            return false;
        if (!getPropertyName(3).equals("State"))
            return false;
        if (!getPropertyName(4).equals("StateText"))
            return false;
        if (!getPropertyName(5).equals("OrderCount"))
            return false;
        if (!getPropertyName(6).equals("PositionKnown"))
            return false;
        if (!getPropertyName(7).equals("PositionFresh"))
            return false;
        if (!getPropertyName(8).equals("PositionDesc"))
            return false;
        if (!getPropertyName(9).equals("Longitude"))
            return false;
        if (!getPropertyName(10).equals("Latitude"))
            return false;
        if (!getPropertyName(11).equals("LastPositionDate"))
            return false;
        if (!getPropertyName(12).equals("VehicleId"))
            return false;
        if (!getPropertyName(13).equals("VehicleDenotation"))
            return false;
        if (!getPropertyName(14).equals("DriverId"))
            return false;
        if (!getPropertyName(15).equals("DriverIdentNumber"))
            return false;
        if (!getPropertyName(16).equals("DriverCardNumber"))
            return false;
        if (!getPropertyName(17).equals("DriverLastName"))
            return false;
        if (!getPropertyName(18).equals("DriverFirstName"))
            return false;
        if (!getPropertyName(19).equals("VisibleInMap"))
            return false;
        if (!getPropertyName(20).equals("MapPositionX"))
            return false;
        if (!getPropertyName(21).equals("MapPositionY"))
            return false;
        return true;
    }

    /**
     * Equality depends only on the keys, so two records with the same key but different states are
     * equal. This object's key must be non-null or the call throws NullPointerException. The other
     * key is passed to this key's equals, and a non-MiniTourOutImpl argument, including null,
     * gives false.
     */
    public boolean equals(Object object) {
        if (object instanceof MiniTourOutImpl) {
            return getKey().equals(   ( (MiniTourOutImpl)object ).getKey());
        } else {
            return false;
        }
    }

    /**
     * Returns a newly constructed instance whose slots hold the constructor's null values. Nothing
     * is copied from this object, and super.clone is not called.
     */
    public Object clone() throws CloneNotSupportedException {
        return new MiniTourOutImpl();
    }

    public String toString() {
        // Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump equals
        // "true", ignoring case; otherwise the inherited toString is used.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            // 1100 is only the starting capacity; the buffer grows if the dump runs longer.
            StringBuffer buffer = new StringBuffer(1100);
            // Object values such as the key and the date append as "null" when empty, while
            // primitive getters print their defaults, so an unset State shows as 0.
            buffer.append("/Key="); buffer.append(getKey());
            buffer.append("/ExternalNumber="); buffer.append(getExternalNumber());
            buffer.append("/SupportedFeatures="); buffer.append(getSupportedFeatures());
            buffer.append("/State="); buffer.append(getState());
            buffer.append("/StateText="); buffer.append(getStateText());
            buffer.append("/OrderCount="); buffer.append(getOrderCount());
            buffer.append("/PositionKnown="); buffer.append(isPositionKnown());
            buffer.append("/PositionFresh="); buffer.append(isPositionFresh());
            buffer.append("/PositionDesc="); buffer.append(getPositionDesc());
            // The cast to float drops precision from the stored double; for example, 8.123456789
            // prints as roughly 8.123457.
            buffer.append("/Longitude="); buffer.append((float)getLongitude());
            buffer.append("/Latitude="); buffer.append((float)getLatitude());
            buffer.append("/LastPositionDate="); buffer.append(getLastPositionDate());
            buffer.append("/VehicleId="); buffer.append(getVehicleId());
            buffer.append("/VehicleDenotation="); buffer.append(getVehicleDenotation());
            buffer.append("/DriverId="); buffer.append(getDriverId());
            buffer.append("/DriverIdentNumber="); buffer.append(getDriverIdentNumber());
            buffer.append("/DriverCardNumber="); buffer.append(getDriverCardNumber());
            buffer.append("/DriverLastName="); buffer.append(getDriverLastName());
            buffer.append("/DriverFirstName="); buffer.append(getDriverFirstName());
            buffer.append("/VisibleInMap="); buffer.append(isVisibleInMap());
            buffer.append("/MapPositionX="); buffer.append(getMapPositionX());
            buffer.append("/MapPositionY="); buffer.append(getMapPositionY());
            return buffer.toString();
        } else {
            return super.toString();
        }
    }
}
