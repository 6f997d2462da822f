/*
 * Read-only view of a custom maintenance record, as returned by insertCustomMaintenance,
 * getCustomMaintenance and updateCustomMaintenance. Besides the fields of CustomMaintenanceIn, it
 * also exposes the key, the vehicle id and the company id.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface CustomMaintenanceOut extends BaseInterface {
  public MaintenanceKey getKey();
  public int getVehicleId();
  public String getTitle();
  public int getType();
  public boolean isIsRecurrence();
  public boolean isDone();
  public Date getRecBeginDate();
  public Date getRecEndDate();
  public int getRecIntervalSeconds();
  public String getSoonDate();
  public String getDueDate();
  public String getOverdueDate();
  public int getRecBeginKm();
  public int getRecEndKm();
  public int getRecIntervalKm();
  public int getSoonKm();
  public int getDueKm();
  public int getOverdueKm();
  public String getDueOther();
  public int getCompanyId();
  public String getDoneComment();
  public Date getDoneDate();
  public int getDoneKm();
  public String toString();
}
