/*
 * Read-only view of a driver as returned to callers: its key and id, the personal fields matching
 * the nine input fields, details of the last entry with its position, the linked vehicle and that
 * vehicle's position, and a block of DTCO values.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface DriverOut extends BaseInterface {

    DriverKey getKey();

    int getId();

    String getIdentNumber();

    String getCardNumber();

    String getLastName();

    String getFirstName();

    String getLanguage();

    String getCountry();

    String getPhone();

    String getEmail();

    String getRemark();

    /**
     * The primitive getters that follow cannot return null, so paired boolean methods such as this
     * one let callers tell whether the related values are present.
     */
    boolean isLastEntryKnown();

    int getLastEntryId();

    Date getLastEntryTimeStamp();

    int getLastEntryMainStatus();

    String getLastEntryStatusCode();

    String getLastEntryStatusText();

    String getLastEntryFreeText();

    boolean isLastEntryPositionKnown();

    boolean isLastEntryPositionFresh();

    String getLastEntryPositionDesc();

    String getLastEntryCountryOfPosition();

    double getLastEntryLongitude();

    double getLastEntryLatitude();

    int getVehicleId();

    String getVehicleDenotation();

    boolean isActive();

    boolean isVehiclePositionKnown();

    Date getVehiclePositionTimeStamp();

    boolean isVehiclePositionFresh();

    String getVehiclePositionDesc();

    String getVehicleCountryOfPosition();

    double getVehicleLongitude();

    double getVehicleLatitude();

    int getDTCORemainingValidity();

    int getDTCORemaining();

    int getDTCORemainingSource();

    Date getDTCORemainingUpdated();

    int getDTCORemainingUpdateStatus();

    int getDTCOStatus();

    int getDTCOStatusSource();

    Date getDTCOStatusUpdated();

    /**
     * Each DTCO value with an is...Set partner tells through that boolean whether it was supplied,
     * since the int or Date getter alone cannot signal absence.
     */
    boolean isDTCOStatusUpdatedSet();

    int getDTCORemainingWorkingDay();

    boolean isDTCORemainingWorkingDaySet();

    int getDTCORemainingContinuous();

    boolean isDTCORemainingContinuousSet();

    int getDTCORemainingCalendarWeek();

    boolean isDTCORemainingCalendarWeekSet();

    int getDTCORemainingWorkingWeek();

    boolean isDTCORemainingWorkingWeekSet();

    String toString();
}
