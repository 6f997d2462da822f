/*
 * Implements the recurrence interval view as five indexed slots: key and name strings, an interval
 * type, a length in seconds and a length in kilometres. The String and int getters turn an unset
 * slot into an empty string or zero. The Obj getters return the stored Integer, which is null when
 * unset. Each setter replaces one slot through changeProperty.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class RecurrenceIntervalOutImpl extends GenericParameter 
                                implements Cloneable,
                                           RecurrenceIntervalOut {
    
    /** Creates a new java class for RecurrenceIntervalOut */
    RecurrenceIntervalOutImpl() {
        // These names must match checkNames exactly, InetrvalKey and InetrvalName included. Values
        // are read and written by index, and the names are checked against those indexes.
        super("RecurrenceIntervalOut", 5);
        setStringProperty(0, "InetrvalKey", null);
        setStringProperty(1, "InetrvalName", null);
        setIntegerProperty(2, "IntervalType", null);
        setIntegerProperty(3, "IntervalSeconds", null);
        setIntegerProperty(4, "IntervalKm", null);
    }
    
    /**
     * An unset key or name reads as an empty string. Neither has a getter for the stored value, so
     * unset and empty cannot be told apart.
     */
    public String getInetrvalKey() {
        String str = (String)getPropertyValue(0);
        if (str == null) return "";
        return str;
    }
    
    public String getInetrvalName() {
        String str = (String)getPropertyValue(1);
        if (str == null) return "";
        return str;
    }
    
    /**
     * An unset type reads as 0, while getIntervalTypeObj returns null instead. Callers that must
     * tell an unset type from type 0 should use getIntervalTypeObj.
     */
    public int getIntervalType() {
        Integer i = (Integer)getPropertyValue(2);
        if (i == null) return 0;
        return i.intValue();
    }
    
    public Integer getIntervalTypeObj() {
        return (Integer)getPropertyValue(2);
    }
    
    /**
     * For example, an interval with only IntervalKm set to 5000 reports 0 seconds here and null
     * from getIntervalSecondsObj.
     */
    public int getIntervalSeconds() {
        Integer i = (Integer)getPropertyValue(3);
        if (i == null) return 0;
        return i.intValue();
    }
    
    public Integer getIntervalSecondsObj() {
        return (Integer)getPropertyValue(3);
    }
    
    public int getIntervalKm() {
        Integer i = (Integer)getPropertyValue(4);
        if (i == null) return 0;
        return i.intValue();
    }
    
    public Integer getIntervalKmObj() {
        return (Integer)getPropertyValue(4);
    }
    
    public void setInetrvalKey(String inetrvalKey_jas) {
        changeProperty(0, inetrvalKey_jas);
    }
    
    public void setInetrvalName(String inetrvalName_jas) {
        changeProperty(1, inetrvalName_jas);
    }
    
    /**
     * The Integer overloads store the argument as given, so passing null makes the slot unset
     * again. The int overloads box their argument and always store a value.
     */
    public void setIntervalType(Integer intervalType_jas) {
        changeProperty(2, intervalType_jas);
    }
    
    public void setIntervalType(int intervalType_jas) {
        changeProperty(2, new Integer(intervalType_jas));
    }
    
    public void setIntervalSeconds(Integer intervalSeconds_jas) {
        changeProperty(3, intervalSeconds_jas);
    }
    
    public void setIntervalSeconds(int intervaltIME_jas) {
        changeProperty(3, new Integer(intervaltIME_jas));
    }
    
    public void setIntervalKm(Integer intervalKm_jas) {
        changeProperty(4, intervalKm_jas);
    }
    
    public void setIntervalKm(int intervalKm_jas) {
        changeProperty(4, new Integer(intervalKm_jas));
    }
    
    /** Checking the assignments of property strings to property positions
     */
    protected boolean checkNames() {
        // Compares the slot names in constructor order and stops at the first mismatch, so
        // reordering the constructor makes this return false.
        if (!(getPropertyName(0).equals("InetrvalKey")))return false;
        if (!(getPropertyName(1).equals("InetrvalName")))return false;
        if (!(getPropertyName(2).equals("IntervalType")))return false;
        if (!(getPropertyName(3).equals("IntervalSeconds")))return false;
        if (!(getPropertyName(4).equals("IntervalKm")))return false;
        return true;
    }
    
    /** Standard clone implementation
     * 
     * @throws CloneNotSupportedException Class 
     *         does not support this kind of clone
     *  @return RecurrenceIntervalOutImpl new created
     */
    public Object clone() throws CloneNotSupportedException {
        // Returns a new instance whose slots hold the constructor's initial values; none of this
        // object's field values are carried over.
        return new RecurrenceIntervalOutImpl();
    }
    
    /** If system property 'logiwebAPI.toStringDump' is true, returns a 
     * String-dump of all properties, otherwise java.lang.Object.toString() */     
    public String toString() {
        // As an example with the property set: key A, no name, type 1, 3600 seconds and km unset
        // dump as /InetrvalKey=A/InetrvalName=/IntervalType=1/IntervalSeconds=3600/IntervalKm=0.
        // Unset values appear as their getter defaults.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer str = new StringBuffer(250);
            str.append("/InetrvalKey=");
            str.append(getInetrvalKey());
            str.append("/InetrvalName=");
            str.append(getInetrvalName());
            str.append("/IntervalType=");
            str.append(getIntervalType());
            str.append("/IntervalSeconds=");
            str.append(getIntervalSeconds());
            str.append("/IntervalKm=");
            str.append(getIntervalKm());
            return str.toString();
        } else {
            return super.toString();
        }
    }
}
