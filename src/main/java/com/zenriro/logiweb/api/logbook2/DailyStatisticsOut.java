package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * One type serves both driver and vehicle daily statistics, so it carries both vehicle and driver
 * fields. The implementation registered for it is DailyStatisticsOutImpl. The durations are plain
 * ints, and their unit is not stated here.
 */
public interface DailyStatisticsOut extends BaseInterface
{
    /**
     * ID of vehicle described by these daily statistics.
     */
    public int getVehicleId();

    /**
     * The reference to the vehicle described by these daily statistics.
     */
    public String getVehicleDenotation();

    /**
     * ID of driver described by these daily statistics.
     */
    public int getDriverId();

    /**
     * Identification number of the driver described by these daily statistics.
     */
    public String getDriverIdentNumber();

    /**
     * Identification number of the driving card of the driver described by these daily statistics.
     */
    public String getDriverCardNumber();

    /**
     * Last name of the driver described by these daily statistics.
     */
    public String getDriverLastName();

    /**
     * First name of the driver described by these daily statistics.
     */
    public String getDriverFirstName();

    /**
     * Phone number of the driver described by these daily statistics.
     */
    public String getDriverPhone();

    /**
     * Language of driver described by these daily statistics.
     */
    public String getDriverLanguage();

    /**
     * Country of driver described by these daily statistics.
     */
    public String getDriverCountry();

    /**
     * E-mail of driver described by these daily statistics.
     */
    public String getDriverEmail();

    /**
     * Start of the day
     */
    public Date getStartOfDay();

    /**
     * Start of activity for the day
     */
    public Date getBeginOfActivity();

    /**
     * End of activity for the day
     */
    public Date getEndOfActivity();

    /**
     * Total amount of driving time
     */
    public int getTotalDriveTime();

    /**
     * Total amount of working time
     */
    public int getTotalWorkTime();

    /**
     * Total amount of rest time
     */
    public int getTotalRestTime();

    /**
     * Total amount of break time
     */
    public int getTotalBreakTime();

    /**
     * Maximum amount of driving time in a continuous period
     */
    public int getMaxDriveTime();

    /**
     * Maximum amount of working time in a continuous period
     */
    public int getMaxWorkTime();

    /**
     * Minimum break time
     */
    public int getMinBreakTime();

    /**
     * Maximum break time
     */
    public int getMaxBreakTime();

    /**
     * Indicates if an overlap was detected
     */
    public boolean isOverlapDetected();

    /**
     * Indicates if an implicit logout was detected
     */
    public boolean isImplicitLogoutDetected();

    /**
     * Aggregation of vehicle data values.
     */
    public VehicleDataValueAggregationOut[] getVehicleDataValueAggregation();

    /**
     * Aggregation of vehicle data values at the given index.
     */
    public VehicleDataValueAggregationOut getVehicleDataValueAggregation(int _index);

    /**
     * Redeclaring toString does not force implementations to define it, since Object already
     * provides one.
     */
    public String toString();
}
