package com.zenriro.logiweb.api.fleet;

/**
 * Filter aliases for vehicle groups; this CompanyId value differs from the vehicle-level one.
 */
interface VehicleGroupImplConstants
{
  // VehicleGroupImpl filter alias constants
  static final String Filter_CompanyId = "TMTYP_DTI_ID";

}
