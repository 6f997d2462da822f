package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Interface to access the dto the API returns<p>
 * <p><p>
 * <p><b> OrderResultOut-Export</b></p>
 * <p>PROPERTY NAME                         - TYPE              -           DESCRIPTION</p>
 * <p>"OrderId"                            - int            -   The ID of the order</p>
 * <p>"VehicleID"                            - int            -   The ID of the vehicle</p>
 * <p>"DriverID"                            - int            -   The ID of the driver</p>
 * <p>"OrderState"                     - int            -   State of the order</p>
 * 
 */
public interface OrderResultOut extends BaseInterface {

    /**
     * Get the "OrderId" property of this parameter
     *
     * @return The ID of the order
     */
    int getOrderId();

    /**
     * Get the "VehicleID" property of this parameter
     *
     * @return The ID of the vehicle
     */
    int getVehicleID();

    /**
     * Get the "DriverID" property of this parameter
     *
     * @return The ID of the driver
     */
    int getDriverID();

    /**
     * Get the "OrderState" property of this parameter
     *
     * @return The State of this order.
     */
    int getOrderState();

    
    /**
     * Get this parameter as string
     *
     * @return This parameter as a list of "/name=value" entries.
     */
    String toString();

}
