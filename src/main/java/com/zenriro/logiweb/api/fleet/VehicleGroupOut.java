/*
 * Read-only view of a vehicle group with its key, id, denotation, company id and two abridgement
 * strings.
 */
package com.zenriro.logiweb.api.fleet;

public interface VehicleGroupOut extends com.zenriro.logiweb.api_internal.main.BaseInterface
{
  String getAbridgement();
  VehicleGroupKey getKey();
  String getDenotation();
  int getCompanyId();
  String getCompanyAbridgement();
  int getId();

  public String toString();
}
