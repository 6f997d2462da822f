/*
 * Holds one vehicle–company relation as five indexed slots of a GenericParameter, read through
 * VehicleCompanyShareOut. The constructor fixes each slot's index, name and type. Getters read a
 * slot by index and setters write it through changeProperty, so the index used in each accessor
 * must match the constructor's order, which checkNames verifies by name. Primitive getters turn an
 * unset slot into 0 or an empty string, while the Obj getters return null so callers can tell
 * unset from zero. toString dumps all slots only when the logiwebAPI.toStringDump system property
 * is true.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Description of a relation between vehicle and company
 */
class VehicleCompanyShareOutImpl extends GenericParameter
        implements Cloneable, VehicleCompanyShareOut {
    /**
     * Package-private, so only code in this package can construct it. Every slot is registered
     * with null passed as its value.
     */
    VehicleCompanyShareOutImpl() {
        super("VehicleCompanyShareOut", 5);
        setIntegerProperty(0, "VehicleId", null);
        setStringProperty(1, "VehicleDenotation", null);
        setIntegerProperty(2, "CompanyId", null);
        setStringProperty(3, "CompanyAbridgement", null);
        setStringProperty(4, "CompanyDenotation", null);
    }


    /**
     * Vehicle identificator
     */
    public int getVehicleId() {
        Integer v = (Integer) getPropertyValue(0);
        // An unset id reads as 0, so a stored 0 cannot be told apart from a missing id here; use
        // getVehicleIdObj for that.
        return (v == null) ? 0 : v.intValue();
    }

    /**
     * Vehicle identificator
     */
    public Integer getVehicleIdObj() {
        return (Integer) getPropertyValue(0);
    }


    /**
     * Vehicle denotation
     */
    public String getVehicleDenotation() {
        String v = (String) getPropertyValue(1);
        return (v == null) ? "" : v;
    }


    /**
     * Company identificator
     */
    public int getCompanyId() {
        Integer v = (Integer) getPropertyValue(2);
        return (v == null) ? 0 : v.intValue();
    }

    /**
     * Company identificator
     */
    public Integer getCompanyIdObj() {
        return (Integer) getPropertyValue(2);
    }


    /**
     * Company abridgement
     */
    public String getCompanyAbridgement() {
        String v = (String) getPropertyValue(3);
        return (v == null) ? "" : v;
    }


    /**
     * Company denotation
     */
    public String getCompanyDenotation() {
        String v = (String) getPropertyValue(4);
        return (v == null) ? "" : v;
    }


    /**
     * Vehicle identificator
     *
     * @param value new value
     */
    public void setVehicleId(Integer value) {
        changeProperty(0, value);
    }

    /**
     * Vehicle identificator
     *
     * @param value new value
     */
    public void setVehicleId(int value) {
        // Boxes the primitive; only the Integer overload can clear the slot back to null.
        changeProperty(0, new Integer(value));
    }


    /**
     * Vehicle denotation
     *
     * @param value new value
     */
    public void setVehicleDenotation(String value) {
        changeProperty(1, value);
    }


    /**
     * Company identificator
     *
     * @param value new value
     */
    public void setCompanyId(Integer value) {
        changeProperty(2, value);
    }

    /**
     * Company identificator
     *
     * @param value new value
     */
    public void setCompanyId(int value) {
        changeProperty(2, new Integer(value));
    }


    /**
     * Company abridgement
     *
     * @param value new value
     */
    public void setCompanyAbridgement(String value) {
        changeProperty(3, value);
    }


    /**
     * Company denotation
     *
     * @param value new value
     */
    public void setCompanyDenotation(String value) {
        changeProperty(4, value);
    }


    protected boolean checkNames() {
        // Returns false at the first slot whose registered name differs from the expected one,
        // checking in index order.
        if (!getPropertyName(0).equals("VehicleId")) return false;
        if (!getPropertyName(1).equals("VehicleDenotation")) return false;
        if (!getPropertyName(2).equals("CompanyId")) return false;
        if (!getPropertyName(3).equals("CompanyAbridgement")) return false;
        if (!getPropertyName(4).equals("CompanyDenotation")) return false;
        return true;
    }

    public Object clone()
            throws CloneNotSupportedException {
        // Returns a fresh instance built by the constructor, not a copy of this one's slot values.
        return new VehicleCompanyShareOutImpl();
    }

    public String toString() {
        // Boolean.getBoolean is true only when the system property exists and equals "true",
        // ignoring case; otherwise GenericParameter's own text is used.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer buf = new StringBuffer(250);
            buf.append("/VehicleId=");
            buf.append(getVehicleId());
            buf.append("/VehicleDenotation=");
            buf.append(getVehicleDenotation());
            buf.append("/CompanyId=");
            buf.append(getCompanyId());
            buf.append("/CompanyAbridgement=");
            buf.append(getCompanyAbridgement());
            buf.append("/CompanyDenotation=");
            buf.append(getCompanyDenotation());
            return buf.toString();
        }
        return super.toString();
    }

}
