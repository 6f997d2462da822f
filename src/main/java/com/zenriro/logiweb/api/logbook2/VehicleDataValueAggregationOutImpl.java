package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Four properties at fixed indices 0 to 3. The constructor, accessors and checkNames must agree on
 * them. Which of IntegerValue or FloatValue carries the result depends on DataType.
 */
class VehicleDataValueAggregationOutImpl extends GenericParameter implements Cloneable, VehicleDataValueAggregationOut {

	VehicleDataValueAggregationOutImpl() {
		// 4 is the property count, matching indices 0 to 3.
		super("VehicleDataValueAggregationOut", 4); // NOI18N
		setIntegerProperty(0, "ParameterCode", null);
		setIntegerProperty(1, "DataType", null);
		setIntegerProperty(2, "IntegerValue", null);
		setDoubleProperty(3, "FloatValue", null);
	}

	/** Returns the value of property ParameterCode. */
	public int getParameterCode() {
		// An unset value reads as 0. getParameterCodeObj returns null instead.
		Integer propertyValue = (Integer) getPropertyValue(0);
		if (propertyValue == null) {
			return 0;
		}
		return propertyValue.intValue();
	}

	/** Returns the value of property ParameterCode. Returns the value 'null' or the instance of class Integer. */
	public Integer getParameterCodeObj() {
		return (Integer) getPropertyValue(0);
	}

	/** Returns the value of property DataType. */
	public int getDataType() {
		Integer propertyValue = (Integer) getPropertyValue(1);
		if (propertyValue == null) {
			return 0;
		}
		return propertyValue.intValue();
	}

	/** Returns the value of property DataType. Returns the value 'null' or the instance of class Integer. */
	public Integer getDataTypeObj() {
		return (Integer) getPropertyValue(1);
	}

	/** Returns the value of property IntegerValue. */
	public int getIntegerValue() {
		// IntegerValue and FloatValue both read 0 when unset. Check DataType or the Obj getter,
		// not the value, to know which one holds data.
		Integer propertyValue = (Integer) getPropertyValue(2);
		if (propertyValue == null) {
			return 0;
		}
		return propertyValue.intValue();
	}

	/** Returns the value of property IntegerValue. Returns the value 'null' or the instance of class Integer. */
	public Integer getIntegerValueObj() {
		return (Integer) getPropertyValue(2);
	}

	/** Returns the value of property FloatValue. */
	public double getFloatValue() {
		Double propertyValue = (Double) getPropertyValue(3);
		if (propertyValue == null) {
			return 0.0D;
		}
		return propertyValue.doubleValue();
	}

	/** Returns the value of property FloatValue. Returns the value 'null' or the instance of class Double. */
	public Double getFloatValueObj() {
		return (Double) getPropertyValue(3);
	}

	public void setParameterCode(Integer parameterCode) {
		changeProperty(0, parameterCode);
	}

	public void setParameterCode(int parameterCode) {
		changeProperty(0, new Integer(parameterCode));
	}

	public void setDataType(Integer dataType) {
		changeProperty(1, dataType);
	}

	public void setDataType(int dataType) {
		changeProperty(1, new Integer(dataType));
	}

	public void setIntegerValue(Integer integerValue) {
		changeProperty(2, integerValue);
	}

	public void setIntegerValue(int integerValue) {
		changeProperty(2, new Integer(integerValue));
	}

	public void setFloatValue(Double floatValue) {
		changeProperty(3, floatValue);
	}

	public void setFloatValue(double floatValue) {
		changeProperty(3, new Double(floatValue));
	}

	// checks names of properties

	protected boolean checkNames() {
		// Returns false if any registered name has moved from the index the accessors use.
		if (!getPropertyName(0).equals("ParameterCode")) // NOI18N
			return false;
		if (!getPropertyName(1).equals("DataType")) // NOI18N
			return false;
		if (!getPropertyName(2).equals("IntegerValue")) // NOI18N
			return false;
		if (!getPropertyName(3).equals("FloatValue")) // NOI18N
			return false;
		return true;
	}

	/** Creates a new, empty instance of this class. */
	public Object clone() throws CloneNotSupportedException {
		// A fresh instance with all four properties at their defaults; no values are copied from
		// this one.
		VehicleDataValueAggregationOutImpl cloneObj = new VehicleDataValueAggregationOutImpl();

		return cloneObj;
	}

	/** Provides a concise description of this object. */
	public String toString() {
		// The field dump is built only when the system property logiwebAPI.toStringDump is "true".
		if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
			StringBuffer sb = new StringBuffer(200);
			sb.append("/ParameterCode="); // NOI18N
			sb.append(getParameterCode());
			sb.append("/DataType="); // NOI18N
			sb.append(getDataType());
			sb.append("/IntegerValue="); // NOI18N
			sb.append(getIntegerValue());
			sb.append("/FloatValue="); // NOI18N
			// FloatValue is narrowed to float for output only, so the dump may show fewer digits
			// than stored.
			sb.append((float) getFloatValue());
			return sb.toString();
		}
		return super.toString();
	}

}
