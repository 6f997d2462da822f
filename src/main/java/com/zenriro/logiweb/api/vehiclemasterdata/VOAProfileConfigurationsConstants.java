/*
 * Public sort keys for VOA profile configuration lists; each value equals the property name used
 * by VOAProfileConfigOutImpl, for example VOAProfileTrafficMode.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

public interface VOAProfileConfigurationsConstants
{
    // sort property names
    public static final String SORT_VEHICLE_DENOTATION = "VehicleDenotation";
    public static final String SORT_VOA_PROFILE_DENOTATION = "VOAProfileDenotation";
    public static final String SORT_VOA_PROFILE_VEHICLE_CLASS_ID = "VOAProfileVehicleClass";
    public static final String SORT_VOA_PROFILE_TRAFFIC_MODE_ID = "VOAProfileTrafficMode";
}
