/*
 * Implements the vehicle-data queries as remote calls. Each query asks the MethodFactory of the
 * ApiBase for a Method by service and method name, sets its parameters by position and wire name,
 * and invokes it. It then casts property 0 of the result to the return type and turns any
 * CallException into an ApiException. One private initSettings list of types feeds both
 * initEnvironment, for the method factory, and initMappingRegistry, for SOAP mapping. When the
 * ServiceProfile system property is true, each call prints how long it took.
 */
package com.zenriro.logiweb.api.vehicledata;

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

import java.util.Hashtable;

/**
 * Package-private, so it is created only through ApiVehicleData.createInstance.
 * SOAPMappingRegistry casts it to ApiModule.
 */
class ApiVehicleDataImpl extends ApiVehicleData implements ApiModule {
    /**
     * Boolean.getBoolean is true only if the system property equals "true", ignoring case. It is
     * read once when the class loads, so setting the property later has no effect.
     */
    private static boolean doProfile = Boolean.getBoolean("ServiceProfile");

    /**
     * Can be null: SOAPMappingRegistry builds instances with a null base only for registration.
     * The three query methods dereference it, so they need a non-null base.
     */
    private ApiBase itsApi;

    /**
     * Create a new instance.
     * 
     * @param api
     *        The api this instance should use.
     */
    ApiVehicleDataImpl(ApiBase api) {
        itsApi = api;
    }

    /**
     * Registers the settings for the needed types with the method factory.
     * 
     * @param factory
     *        the invoking MethodFactory
     * @param handler
     *        the associated session handler
     * @exception CallException
     *            if the settings cannot be added
     */
    public void initEnvironment(MethodFactory factory, SessionHandler handler) throws CallException {
        // Builds a new table on every call, so the factory and the registry never share one map.
        Hashtable settings = new Hashtable();
        initSettings(settings);
        factory.addSettings(settings);
    }

    /**
     * Register XSD mapping for the needed types
     * 
     * @param registry
     *        the invoking MappingRegistry
     */
    public void initMappingRegistry(MappingRegistry registry) {
        Hashtable settings = new Hashtable();
        initSettings(settings);
        registry.addSettings(settings);
    }

    /**
     * Adds four output types as instance-plus-class pairs and thirteen filter classes as class
     * entries only.
     */
    private void initSettings(Hashtable settings) {
        settings.put("instance_VehicleDataItemOut", new VehicleDataItemOutImpl());
        settings.put("class_VehicleDataItemOut", VehicleDataItemOut.class);

        settings.put("instance_VehicleDataItemForOptimalMapOut", new VehicleDataItemForOptimalMapOutImpl());
        settings.put("class_VehicleDataItemForOptimalMapOut", VehicleDataItemForOptimalMapOut.class);

        settings.put("instance_VehicleDataItemValueOut", new VehicleDataItemValueOutImpl());
        settings.put("class_VehicleDataItemValueOut", VehicleDataItemValueOut.class);

        settings.put("instance_VehicleDataItemKey", new VehicleDataItemKeyImpl());
        settings.put("class_VehicleDataItemKey", VehicleDataItemKey.class);

        // Filters have no instance entry because callers build them themselves with their own
        // constructors.
        settings.put("class_VehicleDataItemFilterByEndDateSet", VehicleDataItemFilterByEndDateSet.class);
        settings.put("class_VehicleDataItemFilterByVehicleDataItemId", VehicleDataItemFilterByVehicleDataItemId.class);
        settings.put("class_VehicleDataItemFilterByDriverId", VehicleDataItemFilterByDriverId.class);
        settings.put("class_VehicleDataItemFilterByDataCode", VehicleDataItemFilterByDataCode.class);
        settings.put("class_VehicleDataItemFilterByVehicleId", VehicleDataItemFilterByVehicleId.class);
        settings.put("class_VehicleDataItemFilterByVehicleGroupId", VehicleDataItemFilterByVehicleGroupId.class);
        settings.put("class_VehicleDataItemFilterByStartDate", VehicleDataItemFilterByStartDate.class);
        settings.put("class_VehicleDataItemFilterByEndDate", VehicleDataItemFilterByEndDate.class);
        settings.put("class_VehicleDataItemFilterByLatestDate", VehicleDataItemFilterByLatestDate.class);
        // Registers the base filter class and the AND, OR and NOT combinators, so composite
        // filters can be mapped as well.
        settings.put("class_VehicleDataItemFilter", VehicleDataItemFilter.class);
        settings.put("class_VehicleDataItemFilterAND", VehicleDataItemFilterAND.class);
        settings.put("class_VehicleDataItemFilterOR", VehicleDataItemFilterOR.class);
        settings.put("class_VehicleDataItemFilterNOT", VehicleDataItemFilterNOT.class);
    }

    /**
     * @see ApiVehicleData#getVehicleDataItem
     */
    public VehicleDataItemOut[] getVehicleDataItem(VehicleDataItemFilter filter, Page page, Ordering ordering)
            throws ApiException {
        // Taken before the factory lookup, so the profiled time includes parameter setup and the
        // remote call.
        long start = System.currentTimeMillis();

        try {
            // The service and method strings select the remote operation and must match what the
            // factory knows.
            Method m = itsApi.getMethodFactory().getMethod("ApiVehicleData", "getVehicleDataItem");
            // The indices 0 to 2 fix the order of the wire parameters. Declaring the abstract
            // filter class lets any subclass or AND/OR combination be passed.
            m.setGPProperty(0, "filter", filter, VehicleDataItemFilter.class);
            m.setGPProperty(1, "page", page, Page.class);
            m.setGPProperty(2, "ordering", ordering, Ordering.class);

            // If the result is not a VehicleDataItemOut array, the cast throws ClassCastException.
            // That exception is not caught below.
            Object returnValue = m.invoke().getPropertyValue(0);
            VehicleDataItemOut[] realReturnValue = (VehicleDataItemOut[]) returnValue;

            // For example, start 1000 and end 3500 prints 2.5 s, because dividing by 1000.0 gives
            // a double.
            if (doProfile) {
                long end = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method getVehicleDataItem took " + (end - start) / 1000.0 + " s");
            }
            return realReturnValue;
        } catch (CallException e) {
            // Keeps the message and the cause. Only CallException is wrapped, so other runtime
            // exceptions reach the caller unchanged.
            throw new ApiException(e.getMessage(), e);
        }
    }

    /**
     * @see ApiVehicleData#getVehicleDataItemForMap
     */
    public VehicleDataItemOut[] getVehicleDataItemForMap(VehicleDataItemFilter filter, MapConfigExtIn mapParameter)
            throws ApiException {
        long start = System.currentTimeMillis();

        try {
            // Same call pattern as getVehicleDataItem, with two parameters instead of three.
            Method m = itsApi.getMethodFactory().getMethod("ApiVehicleData", "getVehicleDataItemForMap");
            m.setGPProperty(0, "filter", filter, VehicleDataItemFilter.class);
            m.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);

            Object returnValue = m.invoke().getPropertyValue(0);
            VehicleDataItemOut[] realReturnValue = (VehicleDataItemOut[]) returnValue;

            if (doProfile) {
                long end = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method getVehicleDataItemForMap took " + (end - start) / 1000.0 + " s");
            }
            return realReturnValue;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(), e);
        }
    }

    /**
     * @see ApiVehicleData#getVehicleDataItemForOptimalMap
     */
    public VehicleDataItemForOptimalMapOut getVehicleDataItemForOptimalMap(VehicleDataItemFilter filter,
            OptimalMapConfigIn optimalMapConfig, boolean getVehicleDataItem) throws ApiException {
        long start = System.currentTimeMillis();

        try {
            Method m = itsApi.getMethodFactory().getMethod("ApiVehicleData", "getVehicleDataItemForOptimalMap");
            m.setGPProperty(0, "filter", filter, VehicleDataItemFilter.class);
            m.setGPProperty(1, "optParameter", optimalMapConfig, OptimalMapConfigIn.class);
            // The Java parameter getVehicleDataItem is sent under the wire name "getObjectData".
            // The string literal sets the wire name, not the Java name.
            m.setBooleanProperty(2, "getObjectData", new Boolean(getVehicleDataItem));

            Object returnValue = m.invoke().getPropertyValue(0);
            VehicleDataItemForOptimalMapOut realReturnValue = (VehicleDataItemForOptimalMapOut) returnValue;

            // Only calls that succeed print a timing line, because a CallException jumps past this
            // block.
            if (doProfile) {
                long end = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method getVehicleDataItemForOptimalMap took " + (end - start) / 1000.0
                        + " s");
            }
            return realReturnValue;
        } catch (CallException e) {
            throw new ApiException(e.getMessage(), e);
        }
    }
}
