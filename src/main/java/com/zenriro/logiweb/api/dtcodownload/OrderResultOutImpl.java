package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implementation of {@link OrderResultOut}.
 * <p><p>
 * see {@link OrderResultOut}
 *
 */
class OrderResultOutImpl extends GenericParameter implements Cloneable, OrderResultOut {

    /**
     * Create a parameter of type OrderResultOut
     *
     */
    OrderResultOutImpl() {
        // There are four slots, indices 0 to 3, and the count must match the registrations below.
        super("OrderResultOut", 4);
        setIntegerProperty(0, "OrderId", null);
        // The names here are "VehicleID" and "DriverID" with a capital ID, unlike "VehicleId" and
        // "DriverId" in DTCOOrderOut. checkNames compares them exactly.
        setIntegerProperty(1, "VehicleID", null);
        setIntegerProperty(2, "DriverID", null);
        setIntegerProperty(3, "OrderState", null);
    }

    /**
     * Get the "OrderId" property of this parameter
     *
     * @return The ID of the order
     */
    public int getOrderId() {
        // An unset property reads as 0, which cannot be told apart from a stored 0; the Obj
        // getters return null instead.
        Integer value = (Integer) getPropertyValue(0);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "OrderId" property of this parameter as Integer-Object
     *
     * @return The ID of the order
     */
    public Integer getOrderIdObj() {
        return (Integer) getPropertyValue(0);
    }

    /**
     * Get the "VehicleID" property of this parameter
     *
     * @return The ID of the vehicle
     */
    public int getVehicleID() {
        Integer value = (Integer) getPropertyValue(1);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "VehicleID" property of this parameter as Integer-Object
     *
     * @return The ID of the vehicle
     */
    public Integer getVehicleIDObj() {
        return (Integer) getPropertyValue(1);
    }

    /**
     * Get the "DriverID" property of this parameter
     *
     * @return The ID of the driver
     */
    public int getDriverID() {
        Integer value = (Integer) getPropertyValue(2);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "DriverID" property of this parameter as Integer-Object
     *
     * @return The ID of the driver
     */
    public Integer getDriverIDObj() {
        return (Integer) getPropertyValue(2);
    }

    /**
     * Get the "OrderState" property of this parameter
     *
     * @return State of the order
     */
    public int getOrderState() {
        Integer value = (Integer) getPropertyValue(3);
        if (value == null) {
            return 0;
        }
        else {
            return value;
		}
    }

    /**
     * Get the "OrderState" property of this parameter as Integer-Object
     *
     * @return State of the order
     */
    public Integer getOrderStateObj() {
        return (Integer) getPropertyValue(3);
    }

    /**
     * Set the "OrderId" property of this parameter.
     *
     * @param OrderId The Id of the order
     */
    public void setOrderId(Integer OrderId) {
        // null returns the order id to unset. The int overloads always store a value.
        changeProperty(0, OrderId);
    }

    /**
     * Set the "OrderId" property of this parameter.
     *
     * @param OrderId Id of the order
     */
    public void setOrderId(int OrderId) {
        changeProperty(0, new Integer(OrderId));
    }
	
    /**
     * Set the "VehicleID" property of this parameter.
     *
     * @param VehicleID The Id of the vehicle
     */
    public void setVehicleID(Integer VehicleID) {
        changeProperty(1, VehicleID);
    }
    /**
     * Set the "VehicleID" property of this parameter.
     *
     * @param VehicleID The Id of the vehicle
     */
    public void setVehicleID(int VehicleID) {
        changeProperty(1, new Integer(VehicleID));
    }
    /**
     * Set the "DriverID" property of this parameter.
     *
     * @param DriverID The Id of the driver
     */
    public void setDriverID(Integer DriverID) {
        changeProperty(2, DriverID);
    }
    /**
     * Set the "DriverID" property of this parameter.
     *
     * @param DriverID The Id of the driver
     */
    public void setDriverID(int DriverID) {
        changeProperty(2, new Integer(DriverID));
    }
    /**
     * Set the "OrderState" property of this parameter.
     *
     * @param OrderState State of the order
     */
    public void setOrderState(Integer OrderState) {
        changeProperty(3, OrderState);
    }
    /**
     * Set the "OrderState" property of this parameter.
     *
     * @param OrderState State of the order
     */
    public void setOrderState(int OrderState) {
        changeProperty(3, new Integer(OrderState));
    }
    /**
     * Verify that this parameter ist the right Type
     *
     * @return Is this the correct object for this parameter.
     */
    protected boolean checkNames() {
        // Slot names are checked in constructor order, and any mismatch returns false.
        if (!getPropertyName(0).equals("OrderId")) {
            return false;
        }
        if (!getPropertyName(1).equals("VehicleID")) {
            return false;
        }
        if (!getPropertyName(2).equals("DriverID")) {
            return false;
        }
        if (!getPropertyName(3).equals("OrderState")) {
            return false;
        }
        return true;
    }

    /**
     * Get a new, empty parameter of the same type
     *
     * @return A new parameter of type OrderResultOut.
     */
    public Object clone() throws CloneNotSupportedException {
        // This returns a fresh instance with every property unset; no values are carried over, and
        // CloneNotSupportedException is never thrown.
        return new OrderResultOutImpl();
    }

    /**
     * Get this parameter as string
     *
     * @return This parameter as a list of "/name=value" entries if the system property
     *         "logiwebAPI.toStringDump" is set, otherwise the default string.
     */
    public String toString() {
        // The dump is built only when the system property is "true" (case ignored), and the
        // property is read on every call. Unset ids and state print as 0.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            // 200 is only the initial capacity; the buffer grows as needed.
            StringBuffer sb = new StringBuffer(200);
            sb.append("/OrderId=");
            sb.append(getOrderId());
            sb.append("/VehicleID=");
            sb.append(getVehicleID());
            sb.append("/DriverID=");
            sb.append(getDriverID());
            sb.append("/OrderState=");
            sb.append(getOrderState());
            return sb.toString();
        }
        return super .toString();
    }
}
