/*
 * Getter-only view of one vehicle data value of an order state: owning state id, parameter code,
 * data type and one value per type.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface VehicleDataValueOfOrderStateOut
    extends BaseInterface 
{

    int getOrderStateId();

    int getParameterCode();

    int getDataType();

    int getIntegerValue();

    double getFloatValue();

    boolean isBooleanValueTrue();

    Date getDateValue();

    String getStringValue();
    
    String toString();

}
