package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/**
 * API class with methods to do operations on the
 * following entities:
 * Driver
 * Entry
 * Daily statistics
 *
 */ 
public abstract class ApiLogBook2 {
    

    /**
     * Retrieves a list of drivers.
     * @param filter
     * @param page
     * @param ordering
     * @return Array: Returns the array of driver.
     * @throws com.zenriro.logiweb.api.common.ApiException
     */
    public abstract DriverOut[] getDriver(
            DriverFilter filter,
            Page page,
            Ordering ordering
            ) throws ApiException;

    /**
     * Inserts a new driver
     * @param newDriver
     * @return DriverOut: Returns the inserted driver.
     */
    public abstract DriverOut insertDriver(
            DriverIn newDriver
            ) throws ApiException;

    /**
     * Changes an existing driver
     * @param driverKey
     * @param changedDriver
     * @return DriverOut Returns the updated driver.
     */
    public abstract DriverOut updateDriver(
            DriverKey driverKey,
            DriverIn changedDriver
            ) throws ApiException;

    /**
     * Deletes existing driver(s).
     * @param keys
     */
    public abstract void deleteDriver(
            DriverKey[] keys
            ) throws ApiException;

    /**
     * Retrieves a list of entries.
     * @param filter
     * @param page
     * @param ordering
     * @return Array: Returns the array of entries.
     * @throws com.zenriro.logiweb.api.common.ApiException
     */
    public abstract EntryOut[] getEntry(
            EntryFilter filter,
            Page page,
            Ordering ordering
            ) throws ApiException;

    /**
     * Retrieves a list of entries for the map.
     * @param filter
     * @param mapParameter
     * @return Array: Returns the array of entry.
     */
    public abstract EntryOut[] getEntryForMap(
            EntryFilter filter,
            MapConfigExtIn mapParameter
            ) throws ApiException;

    /**
     * Retrieves the entries for the optimal map.
     * @param filter
     * @param optParameter
     * @param getObjectData
     * @return object type
     */
    public abstract EntryForOptimalMapOut getEntryForOptimalMap(
            EntryFilter filter,
            OptimalMapConfigIn optParameter,
            boolean getObjectData
            ) throws ApiException;

    /**
     * Returns the daily statistics for individual drivers.
     *
     * @param config
     * @param ordering
     * @return Array: Returns the array of dailyStatisticsOut.
     */
    public abstract DailyStatisticsOut[] getDailyDriverStatistics(
            DailyStatisticsConfigIn config,
            Ordering ordering
            ) throws ApiException;

    /**
     * Returns the daily statistics for individual vehicles.
     * @param config
     * @param ordering
     * @return Array: Returns the array of dailyStatisticsOut.
     */
    public abstract DailyStatisticsOut[] getDailyVehicleStatistics(
            DailyStatisticsConfigIn config,
            Ordering ordering
            ) throws ApiException;

    
    /**
    * Creates the interface of this module
    * @return a new instance working on the given base
    */    
    public static ApiLogBook2 createInstance (ApiBase itsBase) {
        // Returns a new ApiLogBook2Impl on every call, so each caller gets its own instance bound
        // to the given base and nothing is cached here. Callers only see the abstract type, so the
        // implementation can change without touching them. All operations go through this base's
        // method factory, so the base must already be set up to resolve calls for the
        // "ApiLogBook2" module before any method is invoked. The base is stored as given, without
        // any check.
        return new ApiLogBook2Impl(itsBase);
    }
}
