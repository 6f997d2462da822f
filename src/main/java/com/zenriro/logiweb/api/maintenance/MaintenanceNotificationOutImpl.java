/*
 * Implements the notification view as eight indexed slots, with the key at slot 0 ahead of the
 * seven fields that the input class also has. The String, int and boolean getters turn an unset
 * slot into an empty string, zero or false. The Obj getters, getKey and the array getters return
 * the stored value, which is null when unset. Equality compares only the keys. A system property
 * decides whether toString dumps every field or returns the name.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api.common.CompanyKey;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MaintenanceNotificationOutImpl extends GenericParameter 
                                     implements Cloneable, 
                                                MaintenanceNotificationOut {
    
    /** Creates a new java class for MaintenanceNotificationOut */
    MaintenanceNotificationOutImpl() {
        // The count 8 matches the eight slots filled below. checkNames expects these same
        // index-to-name pairs.
        super("MaintenanceNotificationOut", 8);
        setGPProperty(0, "Key", null, NotificationKey.class);
        setStringProperty(1, "Name", null);
        setStringProperty(2, "Language", null);
        setGPArrayProperty(3, "Receivers", null, MaintenanceNotificationAddressOut[].class);
        setGPArrayProperty(4, "FilterByCompanyId", null, CompanyKey[].class);
        setIntegerProperty(5, "PeriodType", null);
        setIntegerProperty(6, "Period", null);
        setBooleanProperty(7, "Active", null);
    }
    
    public NotificationKey getKey() {
        return (NotificationKey)getPropertyValue(0);
    }
    
    /**
     * An unset name reads as an empty string, so callers cannot tell it apart from a name that was
     * set to empty.
     */
    public String getName() {
        String str = (String)getPropertyValue(1);
        if (str == null) return "";
        return str;
    }
    
    public String getLanguage(){ 
        String str = (String)getPropertyValue(2);
        if (str == null) return "";
        return str;
    }
    
    public MaintenanceNotificationAddressOut[] getReceivers() {
        return (MaintenanceNotificationAddressOut[])getPropertyValue(3);
    }
    
    public CompanyKey[] getFilterByCompanyId() {
        return (CompanyKey[])getPropertyValue(4);
    }
    
    /**
     * Unset reads as 0, while getPeriodTypeObj returns null in that case. That lets a caller tell
     * an unset type from a real 0.
     */
    public int getPeriodType() {
        Integer i = (Integer)getPropertyValue(5);
        if (i == null) return 0;
        return i.intValue();
    }
    
    public Integer getPeriodTypeObj() {
        return (Integer)getPropertyValue(5);
    }
    
    /**
     * Same default as getPeriodType: unset reads as 0, and getPeriodObj shows whether the slot was
     * ever set.
     */
    public int getPeriod() {
        Integer i = (Integer)getPropertyValue(6);
        if (i == null) return 0;
        return i.intValue();
    }
    
    public Integer getPeriodObj() {
        return (Integer)getPropertyValue(6);
    }
    
    public Boolean getActiveObj() {
        return (Boolean)getPropertyValue(7);
    }
    
    /**
     * Unset reads as false, so a notification without the flag looks the same as an inactive one.
     * getActiveObj keeps that difference.
     */
    public boolean isActive() {
        Boolean b = (Boolean)getPropertyValue(7);
        if (b == (null)) return false;
        return b.booleanValue();
    }
    
    public void setKey(NotificationKey key_jas) {
        changeProperty(0, key_jas);
    }
    
    public void setName(String name_jas) {
        changeProperty(1, name_jas);
    }
    
    public void setLanguage(String language_jas) {
        changeProperty(2, language_jas);
    }
    
    public void setReceivers(MaintenanceNotificationAddressOut[] receivers_jas){
        changeProperty(3, receivers_jas);
    }
    
    public void setFilterByCompanyId(CompanyKey[] fillterBycompanyId_jas) {
        changeProperty(4, fillterBycompanyId_jas);
    }
    
    /**
     * The Integer and Boolean overloads store the argument as given, so passing null makes the
     * slot unset again. The int overloads always store a value.
     */
    public void setPeriodType(Integer periodType_jas) {
        changeProperty(5, periodType_jas);
    }
    
    public void setPeriodType(int periodType_jas) {
        changeProperty(5, new Integer(periodType_jas));
    }
    
    public void setPeriod(Integer period_jas) {
        changeProperty(6, period_jas);
    }
    
    public void setPeriod(int period_jas) {
        changeProperty(6, new Integer(period_jas));
    }
    
    public void setActive(Boolean isActive_jas) {
        changeProperty(7, isActive_jas);
    }
    
    /** Checking the assignments of property strings to property positions
     */
    protected boolean checkNames() {
        // Compares the slot names in constructor order and returns false at the first mismatch.
        // For example, if Name and Language were swapped in the constructor, slot 1 would hold
        // Language and the check would fail there.
        if (!(getPropertyName(0).equals("Key")))return false;
        if (!(getPropertyName(1).equals("Name")))return false;
        if (!(getPropertyName(2).equals("Language")))return false;
        if (!(getPropertyName(3).equals("Receivers")))return false;
        if (!(getPropertyName(4).equals("FilterByCompanyId")))return false;
        if (!(getPropertyName(5).equals("PeriodType")))return false;
        if (!(getPropertyName(6).equals("Period")))return false;
        if (!(getPropertyName(7).equals("Active")))return false;
        return true;
    }
    
    /** 
     * Returns true if the property key is equal. 
     * Compare only the properties of the key and not 
     * the whole class
     */
    public boolean equals(Object obj) {
        // Two notifications are equal whenever their keys are equal, whatever their names,
        // receivers or period settings. With NotificationKeyImpl keys, that means the same Id,
        // with ModificationState ignored.
        if (obj instanceof MaintenanceNotificationOutImpl) {
            return this.getKey().equals(((MaintenanceNotificationOutImpl)obj).getKey());
        }
        return false;
    }
    
    /** Standard clone implementation
     * 
     * @throws CloneNotSupportedException Class 
     *         does not support this kind of clone
     * @return MaintenanceNotificationOutImpl new created
     */
    public Object clone() throws CloneNotSupportedException {
        // Returns a new instance whose slots hold the constructor's initial values; none of this
        // object's field values are carried over.
        return new MaintenanceNotificationOutImpl();
    }
    
    /** If system property 'logiwebAPI.toStringDump' is true, returns a 
     * String-dump of all properties, otherwise the name */                         
    public String toString() {
        // Boolean.getBoolean reads the system property on every call, so running with
        // logiwebAPI.toStringDump set to true turns the dump on without code changes.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer str = new StringBuffer(400);
            str.append("/Key=");
            str.append(getKey());
            str.append("/Name=");
            str.append(getName());
            str.append("/Language=");
            str.append(getLanguage());
            for (int x=0; x<getReceivers().length; x++) {
                str.append("/Receivers[");
                str.append(x);
                str.append("]=");
                str.append(getReceivers()[x]);
            }
            str.append("/");
            for (int x=0; x<getFilterByCompanyId().length; x++) {
                str.append("/FilterByCompanyId[");
                str.append(x);
                str.append("]=");
                str.append(getFilterByCompanyId()[x]);
            }
            // This slash plus the slash that starts /PeriodType= produce a double slash between
            // the company keys and the period fields.
            str.append("/");
            str.append("/PeriodType=");
            str.append(getPeriodType());
            str.append("/Period=");
            str.append(getPeriod());
            str.append("/Active=");
            str.append(isActive());
            return str.toString();
        } else {
            // Without the property, toString returns the notification's name. That is an empty
            // string when the name is unset, because getName never returns null.
            return getName();
        }
    }
}
