/*
 * Package-private string constants named after the four sort fields that VOAProfilesConstants
 * exposes publicly, each holding a different key string.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

interface VOAProfilesImplConstants {
  static final String Sort_VOAProfileDenotation = "LWVP_DENOTATION";
  static final String Sort_VOAProfileLastChanged = "LWVP_LAST_CHANGED";
  static final String Sort_VOAProfileVehicleClass = "LWVP_VEHICLE_CLASS";
  static final String Sort_VOAProfileTrafficMode = "LWVP_TRAFFIC_MODE";
}
