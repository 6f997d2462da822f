/*
 * Describes a read-only view of one vehicle as the fleet API returns it: its identity, owning
 * company and group, status, position, message length limits, current driver, DTCO readings and
 * feature support. It declares only accessors and extends BaseInterface, so callers read values
 * through this type but cannot change them. Many int or Date getters are paired with an isXSet
 * method that tells whether the value was supplied at all.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface VehicleOut extends BaseInterface {
   public VehicleKey getKey();
   public String getVIN();
   public int getCompanyId();
   public String getCompanyAbridgement();
   public int getStatus();
   public String getStatusText();
   /**
    * Check this flag before using the paired value. For the int getters further down, an unset
    * value cannot be told apart from a real one by the number alone.
    */
   public boolean isStatusTextSet();
   public Date getLastStatusDate();
   public boolean isLastStatusDateSet();
   public String getPositionDesc();
   public double getLongitude();
   public String getSharingList();
   public String getDenotation();
   public Date getLastSendDate();
   public boolean isLastSendDateSet();
   public Date getLastPositionDate();
   public boolean isLastPositionDateSet();
   public int getLastProcessedMessageId();
   public boolean isLastProcessedMessageIdSet();
   public int getMaxLengthFreeText();
   public int getMaxLengthFreeTextConfirmed();
   public int getMaxLengthRouteGuidance();
   public int getMaxLengthFreeOrder();
   public int getMaxLengthOrderWithRouteGuidance();
   public int getMaxColumnLength();
   public String getGroupAbridgement();
   public int getGroupId();
   public boolean isPositionKnown();
   public double getLatitude();
   public int getId();
   public int getMileageKm();
   public boolean isMileageKmSet();
   public boolean isPositionFresh();
   public boolean isPositionInLastMessage();
   public String getCountryOfPosition();
   public String getPlatform();
   public String getSupportedFeatures();
   public boolean isFeatureSupported(int feature);
   public String getSSMFidentificationAndSupport();
   /**
    * Two overloads share this name. The first returns the whole array and the second takes an int
    * index for a single element.
    */
   public VehicleDataValueOfVehicleOut[] getVehicleDataValue();
   public VehicleDataValueOfVehicleOut getVehicleDataValue(int index);
   public int getDriverId();
   public boolean isDriverIdSet();
   public String getDriverIdentNumber();
   public String getDriverCardNumber();
   public String getDriverLastName();
   public String getDriverFirstName();
   public int getDTCORemainingValidity();
   public int getDTCORemaining();
   public int getDTCORemainingSource();
   public Date getDTCORemainingUpdated();
   public int getDTCORemainingUpdateStatus();
   public int getDTCOStatus();
   public int getDTCOStatusSource();
   public Date getDTCOStatusUpdated();
   public boolean isDTCOStatusUpdatedSet();
   public int getDTCORemainingWorkingDay();
   public boolean isDTCORemainingWorkingDaySet();
   public int getDTCORemainingContinuous();
   public boolean isDTCORemainingContinuousSet();
   public int getDTCORemainingCalendarWeek();
   public boolean isDTCORemainingCalendarWeekSet();
   public int getDTCORemainingWorkingWeek();
   public boolean isDTCORemainingWorkingWeekSet();
   public int getMapPositionX();
   public int getMapPositionY();
   public String getTeleUnitAddress();
   public double getFreeStorageSpace();
   /**
    * Redeclaring toString adds no obligation, because every implementing class already inherits
    * one from Object.
    */
   @Override
   public String toString();

}
