/*
 * Read-only view of a vehicle's description; VehicleDescriptionOutImpl implements it, and there
 * getId and isFeatureSupported derive their results from the key and the features string.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface VehicleDescriptionOut extends BaseInterface {
    public VehicleKey getKey();

    public String getGroupAbridgement();

    public int getGroupId();

    public String getDenotation();

    public String getSupportedFeatures();

    public boolean isFeatureSupported(int ordinalNumber);

    public int getId();

    public String toString();

}
