package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Holds five properties at fixed indices 0 to 4, all null until set. Each setter writes by index,
 * so those indices must match the ones declared in the constructors.
 */
public class DailyStatisticsConfigIn extends GenericParameter
{
    public DailyStatisticsConfigIn()
    {
        super("DailyStatisticsConfigIn", 5);
        setDateProperty(0, "StartDate", null);
        setIntegerProperty(1, "CountOfDays", null);
        setIntegerArrayProperty(2, "DriverSelection", null);
        setIntegerArrayProperty(3, "VehicleSelection", null);
        setStringProperty(4, "TimeZone", null);
    }

    /**
     * Reserves propertyOffset extra slots after the own five, so a subclass must put its
     * properties at index 5 and above.
     */
    protected DailyStatisticsConfigIn(String name, int propertyOffset)
    {
        super(name, propertyOffset + 5);
        setDateProperty(0, "StartDate", null);
        setIntegerProperty(1, "CountOfDays", null);
        setIntegerArrayProperty(2, "DriverSelection", null);
        setIntegerArrayProperty(3, "VehicleSelection", null);
        setStringProperty(4, "TimeZone", null);
    }

    /**
     * Beginning of time period.
     */
    public void setStartDate(Date _startDate)
    {
        changeProperty(0, _startDate);
    }

    /**
     * Amount of days to calculate statistics.
     */
    public void setCountOfDays(int _countOfDays)
    {
        // The int is boxed, so once set, CountOfDays cannot be put back to null through this
        // setter.
        changeProperty(1, new Integer(_countOfDays));
    }

    /**
     * Assigns a list of driver id to include in the returned statistics.
     */
    public void setDriverSelection(int[] _driverSelection)
    {
        changeProperty(2, _driverSelection);
    }

    /**
     * Assigns a list of vehicle id to include in the returned statistics.
     */
    public void setVehicleSelection(int[] _vehicleSelection)
    {
        changeProperty(3, _vehicleSelection);
    }

    /**
     * Time zone ID.
     */
    public void setTimeZone(String _timeZone)
    {
        changeProperty(4, _timeZone);
    }

}
