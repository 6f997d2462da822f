package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/**
 * <B><I>ApiRoute</I></B> - Automatic Route Calculation.
 *
 */
public abstract class ApiRoute {

    /**
     * Retrieve route without graphic.
     *
     * @param route Calculated route.
     */
    public abstract RouteOut getRoute(RouteIn route) throws ApiException;

    /**
     * Retrieve route with map configuration.
     *
     * @param route         Calculated route.
     * @param mapParameter  Map characteristics.
     * @param getRoutePoints                Retrieve basepoints of the route.
     * @param getRouteCoordinates           Retrieve coordinates that outlines the route.
     */
    public abstract RouteOut getRouteForMap(RouteIn route, MapConfigExtIn mapParameter,
                                            boolean getRoutePoints, boolean getRouteCoordinates)
        throws ApiException;

    /**
     * Returns calculated route for optimal map configuration.
     *
     * @param route                         Calculated route.
     * @param optParameter                  Optimal map parameters.
     * @param getRoutePoints                Retrieve basepoints of the route.
     * @param getRouteCoordinates           Retrieve coordinates that outlines the route.
     * @param routePointIndices             Route point indices to return corresponding map positions in output.
     */
    public abstract RouteForOptimalMapOut getRouteForOptimalMap(RouteIn route, OptimalMapConfigIn optParameter,
                                                                boolean getRoutePoints, boolean getRouteCoordinates,
                                                                int[] routePointIndices)
        throws ApiException;

    /**
     * Returns calculated route and route attributes.
     *
     * @param route         Calculated route.
     * @param mapParameter  Map characteristics.
     * @param drawRoutePoints               Draw basepoints of the route.
     * @param drawRouteCoordinates          Draw coordinates that outlines the route.
     */
    public abstract FileOut getRouteMapExt(RouteIn route, MapConfigExtIn mapParameter,
                                           boolean drawRoutePoints, boolean drawRouteCoordinates)
        throws ApiException;


    /**
     * Creates an instance of the ApiRoute.
     *
     * @param api API main class.
     * @return Instance to ApiRoute interface.
     */
    public static ApiRoute createInstance(ApiBase api) {
        // Creates a new ApiRouteImpl on every call; nothing is cached or shared between calls. The
        // given ApiBase is kept by the instance, and every route call looks up its remote Method
        // through it. Callers outside this package can only get the implementation through this
        // factory, because ApiRouteImpl is package-private and has no public constructor.
        return new ApiRouteImpl(api);
    }

}
