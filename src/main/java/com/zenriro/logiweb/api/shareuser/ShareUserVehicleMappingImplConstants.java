/*
 * Gives fixed string names to the filter and sort keys for share-user vehicle mappings.
 * ShareUserId uses the same name in both groups.
 */
package com.zenriro.logiweb.api.shareuser;

interface ShareUserVehicleMappingImplConstants
{
  // filter
  //
  public final String Filter_ShareUserId     = "SLB_ID";
  public final String Filter_VehicleId       = "TM_ID";

  // sort
  //
  public final String Sort_ShareUserId       = "SLB_ID";
  public final String Sort_ShareUserName     = "SLB_NAME";
  public final String Sort_VehicleDenotation = "TM_KENNZEICHEN";
}
