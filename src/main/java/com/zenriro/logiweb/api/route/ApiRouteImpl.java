/*
 * Client-side implementation of the route operations. Each public method looks up a named remote
 * method through the method factory of the shared ApiBase, loads its arguments into indexed slots,
 * invokes it and casts slot 0 of the returned object to the expected output type. A CallException
 * raised during any of these steps is rewrapped as ApiException, so callers see only the public
 * exception type. When the ServiceProfile system property is true, each successful call's
 * wall-clock duration is printed. The two init methods register the route input and output types,
 * by prefixed name, with the method factory and with the mapping registry.
 */
package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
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
 * <B><I>ApiRoute</I></B> - Automatic Route Calculation.
 *
 */
class ApiRouteImpl extends ApiRoute
                           implements ApiModule
{
    /** If true, method calls are timed. */
    private static boolean doProfile = Boolean.getBoolean("ServiceProfile"); 

    /** Reference to Api main class. */
    private ApiBase itsApi;
    
    /**
     * Keeps the ApiBase whose method factory every call uses; the factory is fetched from it anew
     * on each call rather than cached here.
     */
    ApiRouteImpl(ApiBase Api)
    {
       itsApi = Api;
    }

    /**
     * Retrieve route without graphic.
     *
     * @param pRoute Calculated route.
     */
    public RouteOut getRoute(RouteIn pRoute)
        throws ApiException
    {
        // Taken before the factory lookup, so the profiled time covers lookup, argument setup and
        // the remote invocation together.
        long lTimeBeforeCall = System.currentTimeMillis();

        try {
            // The module name and the method name together select the remote operation to invoke.
            Method M = itsApi.getMethodFactory().getMethod("ApiRoute", "getRoute");

            // Slot 0 carries the route input, with its declared class passed alongside the value.
            M.setGPProperty(0, "route", pRoute, RouteIn.class);

            // The invoked call returns a parameter object whose first property holds the result;
            // the cast throws ClassCastException if that slot holds another type.
            RouteOut TheResult = (RouteOut)M.invoke().getPropertyValue(0);

            // doProfile is read once from the ServiceProfile system property when the class loads,
            // so changing the property later has no effect.
            if (doProfile) {
                long lTimeAfterCall = System.currentTimeMillis();
                // Converts milliseconds to seconds: a 1500 ms call is reported as 1.5 s. Nothing
                // is printed when the call fails, because the exception skips this block.
                double lTimeDiff = (lTimeAfterCall - lTimeBeforeCall) / (double) 1000.0;
                System.out.println("DEBUG [profile]: method getRoute took " + lTimeDiff + " s");
            }

            return TheResult;
        }
        catch (CallException ex)
        {
            // Keeps the original message and passes the CallException as cause, so the stack trace
            // of the failing call is still available.
            throw new ApiException(ex.getMessage(), ex);
        }
    }

    /**
     * Retrieve route with map configuration.
     *
     * @param pRoute         Calculated route.
     * @param pMapParameter  Map characteristics.
     * @param pGetRoutePoints                Retrieve basepoints of the route.
     * @param pGetRouteCoordinates           Retrieve coordinates that outlines the route.
     */
    public RouteOut getRouteForMap(RouteIn pRoute, MapConfigExtIn pMapParameter, boolean pGetRoutePoints, boolean pGetRouteCoordinates)
        throws ApiException
    {
        // Same sequence as getRoute: start the clock, look up the method, fill the slots, invoke,
        // then read slot 0.
        long lTimeBeforeCall = System.currentTimeMillis();

        try {
            Method M = itsApi.getMethodFactory().getMethod("ApiRoute", "getRouteForMap");

            // Slots 0 to 3 follow the parameter order of the public method; the flags are boxed
            // because the boolean property setter takes a Boolean.
            M.setGPProperty(0, "route", pRoute, RouteIn.class);
            M.setGPProperty(1, "mapParameter", pMapParameter, MapConfigExtIn.class);
            M.setBooleanProperty(2, "getRoutePoints", new Boolean(pGetRoutePoints));
            M.setBooleanProperty(3, "getRouteCoordinates", new Boolean(pGetRouteCoordinates));

            RouteOut TheResult = (RouteOut)M.invoke().getPropertyValue(0);

            if (doProfile) {
                long lTimeAfterCall = System.currentTimeMillis();
                double lTimeDiff = (lTimeAfterCall - lTimeBeforeCall) / (double) 1000.0;
                System.out.println("DEBUG [profile]: method getRouteForMap took " + lTimeDiff + " s");
            }

            return TheResult;
        }
        catch (CallException ex)
        {
            throw new ApiException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns calculated route for optimal map configuration.
     *
     * @param pRoute                         Calculated route.
     * @param pOptParameter                  Optimal map parameters.
     * @param pGetRoutePoints                Retrieve basepoints of the route.
     * @param pGetRouteCoordinates           Retrieve coordinates that outlines the route.
     * @param pRoutePointIndices             Route point indices to return corresponding map positions in output.
     */
    public RouteForOptimalMapOut getRouteForOptimalMap(RouteIn pRoute, OptimalMapConfigIn pOptParameter, boolean pGetRoutePoints, boolean pGetRouteCoordinates, int[] pRoutePointIndices)
        throws ApiException
    {
        long lTimeBeforeCall = System.currentTimeMillis();

        try {
            Method M = itsApi.getMethodFactory().getMethod("ApiRoute", "getRouteForOptimalMap");

            // Five slots here; the index array goes into slot 4 as an integer-array property.
            M.setGPProperty(0, "route", pRoute, RouteIn.class);
            M.setGPProperty(1, "optParameter", pOptParameter, OptimalMapConfigIn.class);
            M.setBooleanProperty(2, "getRoutePoints", new Boolean(pGetRoutePoints));
            M.setBooleanProperty(3, "getRouteCoordinates", new Boolean(pGetRouteCoordinates));
            M.setIntegerArrayProperty(4, "routePointIndices", pRoutePointIndices);

            // Unlike getRoute, the result is a wrapper holding the route together with zoom and
            // centre values.
            RouteForOptimalMapOut TheResult = (RouteForOptimalMapOut)M.invoke().getPropertyValue(0);

            if (doProfile) {
                long lTimeAfterCall = System.currentTimeMillis();
                double lTimeDiff = (lTimeAfterCall - lTimeBeforeCall) / (double) 1000.0;
                System.out.println("DEBUG [profile]: method getRouteForOptimalMap took " + lTimeDiff + " s");
            }

            return TheResult;
        }
        catch (CallException ex)
        {
            throw new ApiException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns calculated route and route attributes.
     *
     * @param pRoute         Calculated route.
     * @param pMapParameter  Map characteristics.
     * @param pDrawRoutePoints               Draw basepoints of the route.
     * @param pDrawRouteCoordinates          Draw coordinates that outlines the route.
     */
    public FileOut getRouteMapExt(RouteIn pRoute, MapConfigExtIn pMapParameter, boolean pDrawRoutePoints, boolean pDrawRouteCoordinates)
        throws ApiException
    {
        long lTimeBeforeCall = System.currentTimeMillis();

        try {
            Method M = itsApi.getMethodFactory().getMethod("ApiRoute", "getRouteMapExt");

            // Same slot layout as getRouteForMap, but the flags ask for points and coordinates to
            // be drawn, and the result is a FileOut rather than route data.
            M.setGPProperty(0, "route", pRoute, RouteIn.class);
            M.setGPProperty(1, "mapParameter", pMapParameter, MapConfigExtIn.class);
            M.setBooleanProperty(2, "drawRoutePoints", new Boolean(pDrawRoutePoints));
            M.setBooleanProperty(3, "drawRouteCoordinates", new Boolean(pDrawRouteCoordinates));

            FileOut TheResult = (FileOut)M.invoke().getPropertyValue(0);

            if (doProfile) {
                long lTimeAfterCall = System.currentTimeMillis();
                double lTimeDiff = (lTimeAfterCall - lTimeBeforeCall) / (double) 1000.0;
                System.out.println("DEBUG [profile]: method getRouteMapExt took " + lTimeDiff + " s");
            }

            return TheResult;
        }
        catch (CallException ex)
        {
            throw new ApiException(ex.getMessage(), ex);
        }
    }


    /**
     * Builds a fresh settings table and hands it to the method factory.
     */
    public void initEnvironment(MethodFactory pFactory, SessionHandler pHandler)
        throws CallException
    {
        Hashtable lSettings = new Hashtable();

        initSettings(lSettings);

        pFactory.addSettings(lSettings);
    }

    /**
     * Uses the same entries as initEnvironment, but in a separate table with newly created
     * instances, so the registry and the factory never hold the same Impl objects.
     */
    public void initMappingRegistry(MappingRegistry pRegistry)
    {
        Hashtable lSettings = new Hashtable();

        initSettings(lSettings);

        pRegistry.addSettings(lSettings);
    }


    /**
     * Fills the table with two kinds of entries: class_ keys map a type name to its class, and
     * instance_ keys map an output type name to a new instance of its Impl class. Only the output
     * types get instance_ entries; RouteIn and StopOffPointIn are registered by class alone.
     * Hashtable rejects null keys and values, so every entry added here must stay non-null.
     */
    private void initSettings(Hashtable pSettings)
    {
                    pSettings.put("class_RouteIn", RouteIn.class);
                    pSettings.put("class_StopOffPointIn", StopOffPointIn.class);
                    pSettings.put("instance_RouteOut", new RouteOutImpl());
                    pSettings.put("class_RouteOut", RouteOut.class);
                    pSettings.put("instance_RouteForOptimalMapOut", new RouteForOptimalMapOutImpl());
                    pSettings.put("class_RouteForOptimalMapOut", RouteForOptimalMapOut.class);
                    pSettings.put("instance_RoutePointOut", new RoutePointOutImpl());
                    pSettings.put("class_RoutePointOut", RoutePointOut.class);
                    pSettings.put("instance_RouteCoordinateOut", new RouteCoordinateOutImpl());
                    pSettings.put("class_RouteCoordinateOut", RouteCoordinateOut.class);
                    pSettings.put("instance_TollByCountryOut", new TollByCountryOutImpl());
                    pSettings.put("class_TollByCountryOut", TollByCountryOut.class);
                    pSettings.put("instance_RouteLineOut", new RouteLineOutImpl());
                    pSettings.put("class_RouteLineOut", RouteLineOut.class);
    }

}
