/*
 * Read-only view of one data value attached to a message; VehicleDataValueOfMessageOutImpl
 * implements it and keeps its setters off this interface.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface VehicleDataValueOfMessageOut extends BaseInterface {
    public int getMessageId();

    public int getParameterCode();

    public int getDataType();

    public int getIntegerValue();

    public double getFloatValue();

    public boolean isBooleanValueTrue();

    public Date getDateValue();

    public String getStringValue();

    public String toString();

}
