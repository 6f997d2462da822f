/*
 * Read-only view of one logbook entry: its key and id, timestamp, status fields and free text,
 * position details, the vehicle and driver linked to it, attached vehicle data values and integer
 * map coordinates.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface EntryOut extends BaseInterface{
 
    EntryKey getKey();

    int getId();

    Date getTimeStamp();

    int getMainStatus();

    String getStatusCode();

    String getStatusText();

    String getFreeText();

    boolean isPositionKnown();

    boolean isPositionFresh();

    String getPositionDesc();

    String getCountryOfPosition();

    double getLongitude();

    double getLatitude();

    int getVehicleId();

    String getVehicleDenotation();

    int getDriverId();

    String getDriverIdentNumber();

    String getDriverCardNumber();

    String getDriverLastName();

    String getDriverFirstName();

    String getDriverLanguage();

    String getDriverCountry();

    String getDriverPhone();

    String getDriverEmail();

    /**
     * The vehicle data values are offered both as the whole array and one element at a time by
     * index.
     */
    VehicleDataValueOfEntryOut[] getVehicleDataValue();

    VehicleDataValueOfEntryOut getVehicleDataValue(int index);

    int getMapPositionX();

    int getMapPositionY();

    String toString();
}
