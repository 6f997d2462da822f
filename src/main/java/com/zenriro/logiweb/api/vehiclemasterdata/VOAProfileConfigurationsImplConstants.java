/*
 * Package-private names paired with the public aliases. Each Filter_ suffix matches an Alias set
 * by a filter class, for example Filter_TrafficMode for TrafficMode, and each Sort_ suffix matches
 * a public sort key. The filter and sort entries for the same field share one value.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

interface VOAProfileConfigurationsImplConstants
{
    // filter property names
    public static final String Filter_VOAProfileId = "LWVP_ID";
    public static final String Filter_VehicleDenotation = "TM_KENNZEICHEN";
    public static final String Filter_ProfileDenotation = "LWVP_DENOTATION";
    public static final String Filter_VehicleClass = "LWVP_VEHICLE_CLASS";
    public static final String Filter_TrafficMode = "LWVP_TRAFFIC_MODE";

    // sort property names
    public static final String Sort_VehicleDenotation = "TM_KENNZEICHEN";
    public static final String Sort_VOAProfileDenotation = "LWVP_DENOTATION";
    public static final String Sort_VOAProfileVehicleClass = "LWVP_VEHICLE_CLASS";
    public static final String Sort_VOAProfileTrafficMode = "LWVP_TRAFFIC_MODE";
}
