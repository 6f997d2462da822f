/*
 * Holds one vehicle classification profile as a GenericParameter with seven indexed properties:
 * key, denotation, last-changed date, read-only flag, vehicle class, traffic mode and an array of
 * parameter records. Every getter and setter reaches its value through the index fixed in the
 * constructor, so the constructor, the accessors and checkNames must keep the same order and
 * names. Primitive getters turn an unset value into 0, false or an empty string, while the Obj
 * getters pass null through. Equality rests on the key alone.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

class VOAProfileOutImpl extends GenericParameter implements Cloneable, VOAProfileOut {
    /**
     * Declares all seven slots unset; indexes 0 to 6 here are the ones every accessor below uses.
     */
    VOAProfileOutImpl() {
        super("VOAProfileOut", 7);
        setGPProperty(0, "Key", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileKey.class);
        setStringProperty(1, "VOAProfileDenotation", null);
        setDateProperty(2, "VOAProfileLastChanged", null);
        setBooleanProperty(3, "VOAProfileIsReadOnly", null);
        setIntegerProperty(4, "VOAProfileVehicleClass", null);
        setIntegerProperty(5, "VOAProfileTrafficMode", null);
        setGPArrayProperty(6, "VOAProfileParameters", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileParameterOut[].class);
    }

    public VOAProfileKey getKey() {
        return (VOAProfileKey)getPropertyValue(0);
    }

    public String getVOAProfileDenotation() {
        // Returns an empty string instead of null when no denotation is set.
        String str = (String)getPropertyValue(1);
        if(str == null)
            return "";
        else
            return str;
    }

    public Date getVOAProfileLastChanged() {
        return (Date)getPropertyValue(2);
    }

    public Boolean getVOAProfileIsReadOnlyObj() {
        return (Boolean)getPropertyValue(3);
    }

    /**
     * An unset read-only flag counts as false; use getVOAProfileIsReadOnlyObj to tell unset from
     * false.
     */
    public boolean isVOAProfileIsReadOnly() {
        Boolean readOnly = (Boolean)getPropertyValue(3);
        return readOnly != null ? readOnly.booleanValue() : false;
    }

    /**
     * An unset class reads as 0, the same value as VOA_PROFILE_VEHICLE_CLASS_AUTOMATIC in
     * VOAProfilesConstants, so only the Obj variant can tell the two apart.
     */
    public int getVOAProfileVehicleClass() {
        Integer integer = (Integer)getPropertyValue(4);
        if(integer == null)
            return 0;
        else
            return integer.intValue();
    }

    public Integer getVOAProfileVehicleClassObj() {
        return (Integer)getPropertyValue(4);
    }

    /**
     * Same rule as the vehicle class: unset gives 0, which equals
     * VOA_PROFILE_TRAFFIC_MODE_AUTOMATIC.
     */
    public int getVOAProfileTrafficMode() {
        Integer integer = (Integer)getPropertyValue(5);
        if(integer == null)
            return 0;
        else
            return integer.intValue();
    }

    public Integer getVOAProfileTrafficModeObj() {
        return (Integer)getPropertyValue(5);
    }

    /**
     * Returns null until setVOAProfileParameters stores an array.
     */
    public VOAProfileParameterOut[] getVOAProfileParameters() {
        return (VOAProfileParameterOut[])(VOAProfileParameterOut[])getPropertyValue(6);
    }

    /**
     * Takes the id from the key, so the key must be set first.
     */
    public int getId() {
        return getKey().getId();
    }

    public void setKey(VOAProfileKey key) {
        changeProperty(0, key);
    }

    public void setVOAProfileDenotation(String s) {
        changeProperty(1, s);
    }

    public void setVOAProfileLastChanged(Date date) {
        changeProperty(2, date);
    }

    public void setVOAProfileIsReadOnly(Boolean readOnly) {
        changeProperty(3, readOnly);
    }

    public void setVOAProfileVehicleClass(Integer integer) {
        changeProperty(4, integer);
    }

    /**
     * Boxes the primitive; the Integer overload above also accepts null.
     */
    public void setVOAProfileVehicleClass(int i) {
        changeProperty(4, new Integer(i));
    }

    public void setVOAProfileTrafficMode(Integer integer) {
        changeProperty(5, integer);
    }

    public void setVOAProfileTrafficMode(int i) {
        changeProperty(5, new Integer(i));
    }

    public void setVOAProfileParameters(VOAProfileParameterOut parameters[]) {
        changeProperty(6, parameters);
    }

    /**
     * Returns true only when each slot still carries the name given in the constructor, checked in
     * index order; renaming a property means changing both places.
     */
    protected boolean checkNames() {
        if(!getPropertyName(0).equals("Key"))
            return false;
        if(!getPropertyName(1).equals("VOAProfileDenotation"))
            return false;
        if(!getPropertyName(2).equals("VOAProfileLastChanged"))
            return false;
        if(!getPropertyName(3).equals("VOAProfileIsReadOnly"))
            return false;
        if(!getPropertyName(4).equals("VOAProfileVehicleClass"))
            return false;
        if(!getPropertyName(5).equals("VOAProfileTrafficMode"))
            return false;
        return getPropertyName(6).equals("VOAProfileParameters");
    }

    /**
     * Two profiles are equal when their keys are equal, whatever the other fields hold; this
     * object needs a non-null key, or the call on getKey() throws.
     */
    public boolean equals(Object obj) {
        if(obj instanceof VOAProfileOutImpl)
            return getKey().equals(((VOAProfileOutImpl)obj).getKey());
        else
            return false;
    }

    public Object clone() throws CloneNotSupportedException {
        return new VOAProfileOutImpl();
    }

    public String toString() {
        // Boolean.getBoolean reads the system property logiwebAPI.toStringDump and is true only
        // for the text true, ignoring case; otherwise the base class format is used.
        if(Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer stringbuffer = new StringBuffer(350);
            stringbuffer.append("/Key=");
            stringbuffer.append(getKey());
            stringbuffer.append("/VOAProfileDenotation=");
            stringbuffer.append(getVOAProfileDenotation());
            stringbuffer.append("/VOAProfileLastChanged=");
            stringbuffer.append(getVOAProfileLastChanged());
            stringbuffer.append("/VOAProfileIsReadOnly=");
            stringbuffer.append(isVOAProfileIsReadOnly());
            stringbuffer.append("/VOAProfileVehicleClass=");
            stringbuffer.append(getVOAProfileVehicleClass());
            stringbuffer.append("/VOAProfileTrafficMode=");
            stringbuffer.append(getVOAProfileTrafficMode());
            // Each parameter is appended as /VOAProfileParameters[i]=..., so two entries give [0]
            // and [1]; the array must be non-null here.
            for(int i = 0; i < getVOAProfileParameters().length; i++) {
                stringbuffer.append("/VOAProfileParameters[");
                stringbuffer.append(i);
                stringbuffer.append("]=");
                stringbuffer.append(getVOAProfileParameters()[i]);
            }
            stringbuffer.append("/");
            return stringbuffer.toString();
        } else {
            return super.toString();
        }
    }
}
