/*
 * Forwards each logbook operation to a remote-call object. Every public method takes a Method from
 * the ApiBase's method factory by module name "ApiLogBook2" and operation name, sets its
 * parameters by position, invokes it and casts property 0 of the reply to the declared return
 * type. A CallException from lookup, parameter setting or invocation is rethrown as ApiException
 * with the same message and the original kept as cause. initEnvironment and initMappingRegistry
 * each get their own copy of the type table that initSettings builds, one for the method factory
 * and one for the mapping registry.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

/**
 * Package-private; callers obtain it through ApiLogBook2.createInstance, which passes in the
 * ApiBase that every call here goes through.
 */
class ApiLogBook2Impl extends ApiLogBook2 implements ApiModule
{
   /**
    *switch on/off the profiling traces by VM argument: -DServiceProfile=true
    */
    private static boolean doProfile = Boolean.getBoolean("ServiceProfile");

    /**
     * Supplies the method factory for every call; set once in the constructor. A null base fails
     * only at the first call, with a NullPointerException that the catch blocks do not convert.
     */
    private ApiBase itsApi;

    ApiLogBook2Impl(ApiBase api)
    {
        super();
        this.itsApi = api;
    }

    public DriverOut []getDriver(
        DriverFilter filter,
        Page page,
        Ordering ordering)
        throws ApiException
    {
      // Timing starts before the method lookup, so the profile figure covers lookup, parameter
      // setting and the round trip; 1250 ms elapsed prints as 1.25 s.
      long start = System.currentTimeMillis();
        try {
            // The operation name is a plain string that must match an operation the factory knows;
            // a mismatch shows up only at run time.
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "getDriver");
            // The first argument is the parameter position, and positions run 0, 1, 2 in the order
            // of the remote signature; the class argument gives the declared type even when the
            // value is null.
            method.setGPProperty(0, "filter", filter, DriverFilter.class);
            method.setGPProperty(1, "page", page, Page.class);
            method.setGPProperty(2, "ordering", ordering, Ordering.class);
            // If property 0 of the reply is not a DriverOut array, a ClassCastException is thrown,
            // and it escapes because the catch handles only CallException.
            DriverOut[] result = (DriverOut[])((DriverOut[])method.invoke().getPropertyValue(0));
            // Printed only on success; a call that ends in a CallException prints no timing.
            if (doProfile) System.out.println("DEBUG [profile]: method getDriver took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
            return result;
        } catch (CallException e) {
            // Keeping the CallException as the cause leaves the transport error visible in the
            // ApiException's stack trace.
            throw new ApiException(e.getMessage(),e);
        }
    }

    public DriverOut insertDriver(
        DriverIn newDriver)
        throws ApiException
    {
      long start = System.currentTimeMillis();
        try {
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "insertDriver");
            method.setGPProperty(0, "newDriver", newDriver, DriverIn.class);
            // A single object is returned here, so property 0 is cast to DriverOut rather than to
            // an array.
            DriverOut result = (DriverOut)method.invoke().getPropertyValue(0);
            if (doProfile) System.out.println("DEBUG [profile]: method insertDriver took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
            return result;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(),e);
        }
    }

    public DriverOut updateDriver(
        DriverKey driverKey,
        DriverIn changedDriver)
        throws ApiException
    {
      long start = System.currentTimeMillis();
        try {
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "updateDriver");
            // The key goes in position 0 and the new data in position 1; swapping the indices
            // would send the values under the wrong parameter slots.
            method.setGPProperty(0, "driverKey", driverKey, DriverKey.class);
            method.setGPProperty(1, "changedDriver", changedDriver, DriverIn.class);
            DriverOut result = (DriverOut)method.invoke().getPropertyValue(0);
            if (doProfile) System.out.println("DEBUG [profile]: method updateDriver took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
            return result;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(),e);
        }
    }

    public void deleteDriver(
        DriverKey[] keys)
        throws ApiException
    {
      long start = System.currentTimeMillis();
        try {
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "deleteDriver");
            // An array parameter uses setGPArrayProperty with the array class, unlike the
            // single-object parameters of the other methods.
            method.setGPArrayProperty(0, "keys", keys, DriverKey[].class);
            // The reply is discarded; success is shown only by the absence of an exception.
            method.invoke();
            if (doProfile) System.out.println("DEBUG [profile]: method deleteDriver took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
        } catch (CallException e) {
            throw new ApiException(e.getMessage(),e);
        }
    }

    public EntryOut []getEntry(
        EntryFilter filter,
        Page page,
        Ordering ordering)
        throws ApiException
    {
      long start = System.currentTimeMillis();
        try {
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "getEntry");
            method.setGPProperty(0, "filter", filter, EntryFilter.class);
            method.setGPProperty(1, "page", page, Page.class);
            method.setGPProperty(2, "ordering", ordering, Ordering.class);
            // Same lookup, three-parameter layout and casting as getDriver, with entry types in
            // place of driver types.
            EntryOut[] result = (EntryOut[])((EntryOut[])method.invoke().getPropertyValue(0));
            if (doProfile) System.out.println("DEBUG [profile]: method getEntry took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
            return result;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(),e);
        }
    }

    public EntryOut []getEntryForMap(
        EntryFilter filter,
        MapConfigExtIn mapParameter)
        throws ApiException
    {
      long start = System.currentTimeMillis();
        try {
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "getEntryForMap");
            method.setGPProperty(0, "filter", filter, EntryFilter.class);
            // The map configuration takes position 1 here, where getEntry has the page parameter
            // in that slot.
            method.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);
            EntryOut[] result = (EntryOut[])((EntryOut[])method.invoke().getPropertyValue(0));
            if (doProfile) System.out.println("DEBUG [profile]: method getEntryForMap took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
            return result;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(),e);
        }
    }

    public EntryForOptimalMapOut getEntryForOptimalMap(
        EntryFilter filter,
        OptimalMapConfigIn optParameter,
        boolean getObjectData)
        throws ApiException
    {
      long start = System.currentTimeMillis();
        try {
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "getEntryForOptimalMap");
            method.setGPProperty(0, "filter", filter, EntryFilter.class);
            method.setGPProperty(1, "optParameter", optParameter, OptimalMapConfigIn.class);
            // The primitive flag is boxed and set through setBooleanProperty, the only parameter
            // in this class not passed as a GP property.
            method.setBooleanProperty(2, "getObjectData", new Boolean(getObjectData));
            // Cast to one EntryForOptimalMapOut object, not an array of entries.
            EntryForOptimalMapOut result = (EntryForOptimalMapOut)method.invoke().getPropertyValue(0);
            if (doProfile) System.out.println("DEBUG [profile]: method getEntryForOptimalMap took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
            return result;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(),e);
        }
    }

    public DailyStatisticsOut []getDailyDriverStatistics(
            DailyStatisticsConfigIn config,
            Ordering ordering)
            throws ApiException
    {
        long start = System.currentTimeMillis();
        try {
            // The parameter layout matches getDailyVehicleStatistics exactly; only the operation
            // name passed to the factory differs.
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "getDailyDriverStatistics");
            method.setGPProperty(0, "config", config, DailyStatisticsConfigIn.class);
            method.setGPProperty(1, "ordering", ordering, Ordering.class);
            DailyStatisticsOut[] result = (DailyStatisticsOut[])((DailyStatisticsOut[])method.invoke().getPropertyValue(0));
            if (doProfile) System.out.println("DEBUG [profile]: method getDailyDriverStatistics took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
            return result;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(),e);
        }
    }

    public DailyStatisticsOut []getDailyVehicleStatistics(
            DailyStatisticsConfigIn config,
            Ordering ordering)
            throws ApiException
    {
        long start = System.currentTimeMillis();
        try {
            // Same config and ordering positions as the driver variant; the remote operation named
            // here decides which statistics come back.
            Method method = this.itsApi.getMethodFactory().getMethod("ApiLogBook2", "getDailyVehicleStatistics");
            method.setGPProperty(0, "config", config, DailyStatisticsConfigIn.class);
            method.setGPProperty(1, "ordering", ordering, Ordering.class);
            DailyStatisticsOut[] result = (DailyStatisticsOut[])((DailyStatisticsOut[])method.invoke().getPropertyValue(0));
            if (doProfile) System.out.println("DEBUG [profile]: method getDailyVehicleStatistics took " + (System.currentTimeMillis() - start) / 1000.0 + " s");
            return result;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(),e);
        }
    }


    public void initEnvironment(MethodFactory factory, SessionHandler handler) throws CallException{
        // A new table is built on each call, so repeated initialisation hands the factory fresh
        // entries rather than a shared map.
        java.util.Hashtable<String,Object> settings = new java.util.Hashtable<String,Object>();
        initSettings(settings);
        factory.addSettings(settings);
    }

    public void initMappingRegistry(MappingRegistry registry){
        // Built separately from the factory's table, so the registry receives its own Hashtable
        // and its own sample Impl instances.
        java.util.Hashtable<String,Object> settings = new java.util.Hashtable<String,Object>();
        initSettings(settings);
        registry.addSettings(settings);
    }

    /**
     * Keys use two prefixes: "class_<Name>" maps a type name to its class, and "instance_<Name>"
     * maps it to a new Impl object. Only the output and key types get an instance entry; input and
     * filter types are registered by class alone. A type left out here is absent from both the
     * factory and the registry tables.
     */
    private void initSettings (java.util.Hashtable<String, Object> settings){
        settings.put("class_DriverIn",DriverIn.class);
        settings.put("class_DailyStatisticsConfigIn",DailyStatisticsConfigIn.class);
        settings.put("instance_DriverOut",new DriverOutImpl());
        settings.put("class_DriverOut",DriverOut.class);
        settings.put("instance_EntryForOptimalMapOut",new EntryForOptimalMapOutImpl());
        settings.put("class_EntryForOptimalMapOut",EntryForOptimalMapOut.class);
        settings.put("instance_EntryOut",new EntryOutImpl());
        settings.put("class_EntryOut",EntryOut.class);
        settings.put("instance_VehicleDataValueOfEntryOut",new VehicleDataValueOfEntryOutImpl());
        settings.put("class_VehicleDataValueOfEntryOut",VehicleDataValueOfEntryOut.class);
        settings.put("instance_DailyStatisticsOut",new DailyStatisticsOutImpl());
        settings.put("class_DailyStatisticsOut",DailyStatisticsOut.class);
        settings.put("instance_VehicleDataValueAggregationOut",new VehicleDataValueAggregationOutImpl());
        settings.put("class_VehicleDataValueAggregationOut",VehicleDataValueAggregationOut.class);
        settings.put("instance_DriverKey",new DriverKeyImpl());
        settings.put("class_DriverKey",DriverKey.class);
        settings.put("instance_EntryKey",new EntryKeyImpl());
        settings.put("class_EntryKey",EntryKey.class);
        // The leaf filter variants are listed together with their base classes and the AND, OR and
        // NOT combinators further down, so nested filter trees use only registered classes.
        settings.put("class_DriverFilterBySearch",DriverFilterBySearch.class);
        settings.put("class_DriverFilterByDriverId",DriverFilterByDriverId.class);
        settings.put("class_EntryFilterByEntryId",EntryFilterByEntryId.class);
        settings.put("class_EntryFilterByVehicleId",EntryFilterByVehicleId.class);
        settings.put("class_EntryFilterByDriverId",EntryFilterByDriverId.class);
        settings.put("class_DriverFilterByProperty",DriverFilterByProperty.class);
        settings.put("class_EntryFilterByTimeStamp",EntryFilterByTimeStamp.class);
        settings.put("class_DriverFilter",DriverFilter.class);
        settings.put("class_DriverFilterAND",DriverFilterAND.class);
        settings.put("class_DriverFilterOR",DriverFilterOR.class);
        settings.put("class_DriverFilterNOT",DriverFilterNOT.class);
        settings.put("class_EntryFilter",EntryFilter.class);
        settings.put("class_EntryFilterAND",EntryFilterAND.class);
        settings.put("class_EntryFilterOR",EntryFilterOR.class);
        settings.put("class_EntryFilterNOT",EntryFilterNOT.class);
    }

}
