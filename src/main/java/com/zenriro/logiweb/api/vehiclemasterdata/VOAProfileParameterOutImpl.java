/*
 * Holds one profile parameter, a code with value limits and display scale limits, as a
 * GenericParameter with seven indexed properties. Each field has a primitive getter that maps an
 * unset value to 0 or 0.0, an Obj getter that returns null in that case, and two setters, one
 * boxing a primitive and one taking the wrapper. The indexes used by every accessor must match the
 * order and names declared in the constructor, which checkNames verifies.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class VOAProfileParameterOutImpl extends GenericParameter implements Cloneable, VOAProfileParameterOut {
    /**
     * Id sits at index 0 here, ahead of the code and limits, unlike VOAProfileParameterIn where
     * the code is at index 0.
     */
    VOAProfileParameterOutImpl() {
        super("VOAProfileParameterOut", 7);
        setIntegerProperty(0, "Id", null);
        setIntegerProperty(1, "ParameterCode", null);
        setDoubleProperty(2, "ValueLowerLimit", null);
        setDoubleProperty(3, "ValueUpperLimit", null);
        setDoubleProperty(4, "ScaleLowerLimit", null);
        setDoubleProperty(5, "ScaleUpperLimit", null);
        setDoubleProperty(6, "ScaleStepValue", null);
    }

    /**
     * An unset id and a stored id of 0 both return 0 here.
     */
    public int getId() {
        Integer integer = (Integer)getPropertyValue(0);
        return integer != null ? integer.intValue() : 0;
    }

    public Integer getIdObj() {
        return (Integer)getPropertyValue(0);
    }

    public int getParameterCode() {
        Integer integer = (Integer)getPropertyValue(1);
        if(integer == null)
            return 0;
        else
            return integer.intValue();
    }

    public Integer getParameterCodeObj() {
        return (Integer)getPropertyValue(1);
    }

    /**
     * An unset lower limit returns 0.0, so a limit of 0.0 and no limit look the same; the Obj
     * getter keeps them apart.
     */
    public double getValueLowerLimit() {
        Double value = (Double)getPropertyValue(2);
        if(value == null)
            return 0.0D;
        else
            return value.doubleValue();
    }

    public Double getValueLowerLimitObj() {
        return (Double)getPropertyValue(2);
    }

    public double getValueUpperLimit() {
        Double value = (Double)getPropertyValue(3);
        if(value == null)
            return 0.0D;
        else
            return value.doubleValue();
    }

    public Double getValueUpperLimitObj() {
        return (Double)getPropertyValue(3);
    }

    public double getScaleLowerLimit() {
        Double value = (Double)getPropertyValue(4);
        if(value == null)
            return 0.0D;
        else
            return value.doubleValue();
    }

    public Double getScaleLowerLimitObj() {
        return (Double)getPropertyValue(4);
    }

    public double getScaleUpperLimit() {
        Double value = (Double)getPropertyValue(5);
        if(value == null)
            return 0.0D;
        else
            return value.doubleValue();
    }

    public Double getScaleUpperLimitObj() {
        return (Double)getPropertyValue(5);
    }

    public double getScaleStepValue() {
        Double value = (Double)getPropertyValue(6);
        if(value == null)
            return 0.0D;
        else
            return value.doubleValue();
    }

    public Double getScaleStepValueObj() {
        return (Double)getPropertyValue(6);
    }

    public void setId(Integer integer) {
        changeProperty(0, integer);
    }

    public void setId(int i) {
        changeProperty(0, new Integer(i));
    }

    public void setParameterCode(Integer integer) {
        changeProperty(1, integer);
    }

    public void setParameterCode(int i) {
        changeProperty(1, new Integer(i));
    }

    /**
     * Passes whatever reference it gets, null included, to changeProperty, while the double
     * overload always passes a boxed value.
     */
    public void setValueLowerLimit(Double value) {
        changeProperty(2, value);
    }

    public void setValueLowerLimit(double d) {
        changeProperty(2, new Double(d));
    }

    public void setValueUpperLimit(Double value) {
        changeProperty(3, value);
    }

    public void setValueUpperLimit(double d) {
        changeProperty(3, new Double(d));
    }

    public void setScaleLowerLimit(Double value) {
        changeProperty(4, value);
    }

    public void setScaleLowerLimit(double d) {
        changeProperty(4, new Double(d));
    }

    public void setScaleUpperLimit(Double value) {
        changeProperty(5, value);
    }

    public void setScaleUpperLimit(double d) {
        changeProperty(5, new Double(d));
    }

    public void setScaleStepValue(Double value) {
        changeProperty(6, value);
    }

    public void setScaleStepValue(double d) {
        changeProperty(6, new Double(d));
    }

    /**
     * Fails on the first slot whose name differs from the constructor, walking indexes 0 to 6.
     */
    protected boolean checkNames() {
        if(!getPropertyName(0).equals("Id"))
            return false;
        if(!getPropertyName(1).equals("ParameterCode"))
            return false;
        if(!getPropertyName(2).equals("ValueLowerLimit"))
            return false;
        if(!getPropertyName(3).equals("ValueUpperLimit"))
            return false;
        if(!getPropertyName(4).equals("ScaleLowerLimit"))
            return false;
        if(!getPropertyName(5).equals("ScaleUpperLimit"))
            return false;
        return getPropertyName(6).equals("ScaleStepValue");
    }

    public Object clone() throws CloneNotSupportedException {
        return new VOAProfileParameterOutImpl();
    }

    public String toString() { 
        // The field dump is built only when the system property logiwebAPI.toStringDump is true,
        // case ignored; otherwise the base class text is returned.
        if(Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer stringbuffer = new StringBuffer(350);
            stringbuffer.append("/Id=");
            stringbuffer.append(getId());
            stringbuffer.append("/ParameterCode=");
            stringbuffer.append(getParameterCode());
            stringbuffer.append("/ValueLowerLimit=");
            // The doubles are cast to float before appending, which shortens the text: 1.0/3
            // prints as 0.33333334 rather than 0.3333333333333333, at the cost of precision.
            stringbuffer.append((float) getValueLowerLimit());
            stringbuffer.append("/ValueUpperLimit=");
            stringbuffer.append((float) getValueUpperLimit());
            stringbuffer.append("/ScaleLowerLimit=");
            stringbuffer.append((float) getScaleLowerLimit());
            stringbuffer.append("/ScaleUpperLimit=");
            stringbuffer.append((float) getScaleUpperLimit());
            stringbuffer.append("/ScaleStepValue=");
            stringbuffer.append((float) getScaleStepValue());
            return stringbuffer.toString();
        } else {
            return super.toString();
        }
    }
}
