/*
 * Holds one data value attached to a message as eight indexed GenericParameter slots, exposed
 * through VehicleDataValueOfMessageOut. Besides the message id, parameter code and data type, it
 * has one slot per value kind: integer, double, boolean, date and string. The code sets no rule
 * tying DataType to which value slot is filled. Getters read a slot by index and setters write it
 * with changeProperty, so accessor indices must follow the constructor's order, which checkNames
 * checks by name. Primitive getters map unset slots to 0, 0.0, false or an empty string, while Obj
 * getters and getDateValue pass null through.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Vehicle data value of a message
 */
class VehicleDataValueOfMessageOutImpl extends GenericParameter
        implements Cloneable, VehicleDataValueOfMessageOut {
    /**
     * Slot order here defines the indices every accessor and checkNames rely on; reordering one
     * line means updating the accessors and checkNames too.
     */
    VehicleDataValueOfMessageOutImpl() {
        super("VehicleDataValueOfMessageOut", 8);
        setIntegerProperty(0, "MessageId", null);
        setIntegerProperty(1, "ParameterCode", null);
        setIntegerProperty(2, "DataType", null);
        setIntegerProperty(3, "IntegerValue", null);
        setDoubleProperty(4, "FloatValue", null);
        setBooleanProperty(5, "BooleanValueTrue", null);
        setDateProperty(6, "DateValue", null);
        setStringProperty(7, "StringValue", null);
    }


    /**
     * Message identificator
     */
    public int getMessageId() {
        Integer v = (Integer) getPropertyValue(0);
        return (v == null) ? 0 : v.intValue();
    }

    /**
     * Message identificator
     */
    public Integer getMessageIdObj() {
        return (Integer) getPropertyValue(0);
    }


    /**
     * Parameter code
     */
    public int getParameterCode() {
        Integer v = (Integer) getPropertyValue(1);
        return (v == null) ? 0 : v.intValue();
    }

    /**
     * Parameter code
     */
    public Integer getParameterCodeObj() {
        return (Integer) getPropertyValue(1);
    }


    /**
     * Data type
     */
    public int getDataType() {
        Integer v = (Integer) getPropertyValue(2);
        return (v == null) ? 0 : v.intValue();
    }

    /**
     * Data type
     */
    public Integer getDataTypeObj() {
        return (Integer) getPropertyValue(2);
    }


    /**
     * Integer value
     */
    public int getIntegerValue() {
        Integer v = (Integer) getPropertyValue(3);
        return (v == null) ? 0 : v.intValue();
    }

    /**
     * Integer value
     */
    public Integer getIntegerValueObj() {
        return (Integer) getPropertyValue(3);
    }


    /**
     * Float value
     */
    public double getFloatValue() {
        Double v = (Double) getPropertyValue(4);
        // An unset float reads as 0.0d; getFloatValueObj returns null instead, keeping unset
        // distinct from a stored zero.
        return (v == null) ? 0.0d : v.doubleValue();
    }

    /**
     * Float value
     */
    public Double getFloatValueObj() {
        return (Double) getPropertyValue(4);
    }


    /**
     * Boolean value
     */
    public Boolean getBooleanValueTrueObj() {
        // Returns the raw Boolean, null when unset, whereas isBooleanValueTrue folds null into
        // false.
        return (Boolean) getPropertyValue(5);
    }

    /**
     * Boolean value
     */
    public boolean isBooleanValueTrue() {
        Boolean v = (Boolean) getPropertyValue(5);
        // Null and false both give false here, so a stored false and a missing value look the
        // same.
        return (v == null) ? false : v.booleanValue();
    }

    /**
     * Date value
     */
    public Date getDateValue() {
        // Unlike the other getters there is no default: an unset date comes back as null.
        return (Date) getPropertyValue(6);
    }


    /**
     * String value
     */
    public String getStringValue() {
        String v = (String) getPropertyValue(7);
        // Maps null to an empty string, so callers never receive null from this getter.
        return (v == null) ? "" : v;
    }


    /**
     * Message identificator
     *
     * @param value new value
     */
    public void setMessageId(Integer value) {
        changeProperty(0, value);
    }

    /**
     * Message identificator
     *
     * @param value new value
     */
    public void setMessageId(int value) {
        changeProperty(0, new Integer(value));
    }


    /**
     * Parameter code
     *
     * @param value new value
     */
    public void setParameterCode(Integer value) {
        changeProperty(1, value);
    }

    /**
     * Parameter code
     *
     * @param value new value
     */
    public void setParameterCode(int value) {
        changeProperty(1, new Integer(value));
    }


    /**
     * Data type
     *
     * @param value new value
     */
    public void setDataType(Integer value) {
        changeProperty(2, value);
    }

    /**
     * Data type
     *
     * @param value new value
     */
    public void setDataType(int value) {
        changeProperty(2, new Integer(value));
    }


    /**
     * Integer value
     *
     * @param value new value
     */
    public void setIntegerValue(Integer value) {
        changeProperty(3, value);
    }

    /**
     * Integer value
     *
     * @param value new value
     */
    public void setIntegerValue(int value) {
        changeProperty(3, new Integer(value));
    }


    /**
     * Float value
     *
     * @param value new value
     */
    public void setFloatValue(Double value) {
        changeProperty(4, value);
    }

    /**
     * Float value
     *
     * @param value new value
     */
    public void setFloatValue(double value) {
        // Boxes the double; only setFloatValue(Double) can store null. The boolean slot has no
        // primitive setter overload, so booleans are set as Boolean objects.
        changeProperty(4, new Double(value));
    }


    /**
     * Boolean value
     *
     * @param value new value
     */
    public void setBooleanValueTrue(Boolean value) {
        changeProperty(5, value);
    }


    /**
     * Date value
     *
     * @param value new value
     */
    public void setDateValue(Date value) {
        changeProperty(6, value);
    }


    /**
     * String value
     *
     * @param value new value
     */
    public void setStringValue(String value) {
        changeProperty(7, value);
    }


    protected boolean checkNames() {
        // Stops at the first index whose name differs, checking slots 0 to 7 in order.
        if (!getPropertyName(0).equals("MessageId")) return false;
        if (!getPropertyName(1).equals("ParameterCode")) return false;
        if (!getPropertyName(2).equals("DataType")) return false;
        if (!getPropertyName(3).equals("IntegerValue")) return false;
        if (!getPropertyName(4).equals("FloatValue")) return false;
        if (!getPropertyName(5).equals("BooleanValueTrue")) return false;
        if (!getPropertyName(6).equals("DateValue")) return false;
        if (!getPropertyName(7).equals("StringValue")) return false;
        return true;
    }

    public Object clone()
            throws CloneNotSupportedException {
        // Returns a new instance from the constructor rather than copying this one's values.
        return new VehicleDataValueOfMessageOutImpl();
    }

    public String toString() {
        // Dumps every slot only when the logiwebAPI.toStringDump system property reads as true;
        // otherwise defers to GenericParameter.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer buf = new StringBuffer(400);
            buf.append("/MessageId=");
            buf.append(getMessageId());
            buf.append("/ParameterCode=");
            buf.append(getParameterCode());
            buf.append("/DataType=");
            buf.append(getDataType());
            buf.append("/IntegerValue=");
            buf.append(getIntegerValue());
            buf.append("/FloatValue=");
            // Cast to float before printing, so the text shows float precision: a stored
            // 1.23456789012 appears as 1.2345679.
            buf.append((float) getFloatValue());
            buf.append("/BooleanValueTrue=");
            buf.append(isBooleanValueTrue());
            buf.append("/DateValue=");
            // An unset date is appended as the text null, since StringBuffer.append(Object) writes
            // null for a null reference.
            buf.append(getDateValue());
            buf.append("/StringValue=");
            buf.append(getStringValue());
            return buf.toString();
        }
        return super.toString();
    }

}
