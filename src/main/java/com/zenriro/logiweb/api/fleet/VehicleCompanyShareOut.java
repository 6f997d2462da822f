/*
 * Read-only view of a vehicle–company relation; VehicleCompanyShareOutImpl implements these
 * getters and keeps its setters off this interface.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface VehicleCompanyShareOut extends BaseInterface {
    public int getVehicleId();

    public String getVehicleDenotation();

    public int getCompanyId();

    public String getCompanyAbridgement();

    public String getCompanyDenotation();

    public String toString();

}
