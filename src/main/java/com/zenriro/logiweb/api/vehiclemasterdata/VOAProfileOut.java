/*
 * Read-only view of one VOA profile, giving its key and id, its descriptive and classification
 * fields, and its parameters as an array of VOAProfileParameterOut.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface VOAProfileOut extends BaseInterface
{

    public abstract VOAProfileKey getKey();

    public abstract int getId();

    public abstract String getVOAProfileDenotation();

    public abstract Date getVOAProfileLastChanged();

    /**
     * The is prefix follows the bean naming rule for a boolean property.
     */
    public abstract boolean isVOAProfileIsReadOnly();

    public abstract int getVOAProfileVehicleClass();

    public abstract int getVOAProfileTrafficMode();

    public abstract VOAProfileParameterOut[] getVOAProfileParameters();

    public abstract String toString();
}
