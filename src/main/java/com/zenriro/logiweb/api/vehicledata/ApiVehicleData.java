package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/**
 * The methods in this class support access to vehicle data.
 * 
 * @see VehicleDataItemOut
 * @see VehicleDataItemFilter
 */
public abstract class ApiVehicleData {
    /**
     * Retrieves vehicle data items from the LogiWEB application. The result is
     * filtered by the given filter, restricted to the given page and ordered
     * by the given ordering.
     * 
     * @param filter
     *        Allows to filter the result depending on the attribute specified
     *        in extending classes of VehicleDataItemFilter.
     * @param page
     *        specifies the page of the result to return.
     * @param ordering
     *        Specifies the ordering of the result.
     * @return Array of VehicleDataItemOut instances representing the
     *         associated filtered and ordered result.
     * @exception ApiException
     *            Thrown on any error during communication to the LogiWEB
     *            application.
     */
    public abstract VehicleDataItemOut[] getVehicleDataItem(VehicleDataItemFilter filter, Page page,
            Ordering ordering) throws ApiException;

    /**
     * Provides detailed information for the latest vehicle data item of a set
     * of vehicles.
     * 
     * @param filter
     *        Allows to filter the result depending on the attribute specified
     *        in extending classes of VehicleDataItemFilter.
     * @param mapParameter
     *        The MapConfigExtIn parameters.
     * @return Array of VehicleDataItemOut instances.
     * @exception ApiException
     *            Thrown on any error during communication to the LogiWEB
     *            application.
     */
    public abstract VehicleDataItemOut[] getVehicleDataItemForMap(VehicleDataItemFilter filter, MapConfigExtIn mapParameter)
            throws ApiException;

    /**
     * Provides the vehicle data items of a set of vehicles for an optimal map.
     * 
     * @param filter
     *        Allows to filter the result depending on the attribute specified
     *        in extending classes of VehicleDataItemFilter.
     * @param optParameter
     *        The OptimalMapConfigIn parameters.
     * @param getObjectData
     *        whether the object data is to be returned.
     * @return VehicleDataItemForOptimalMapOut object includes the result of
     *         the method.
     * @exception ApiException
     *            Thrown on any error during communication to the LogiWEB
     *            application.
     */
    public abstract VehicleDataItemForOptimalMapOut getVehicleDataItemForOptimalMap(VehicleDataItemFilter filter,
            OptimalMapConfigIn optParameter, boolean getObjectData) throws ApiException;

    /**
     * Create an instance of this interface.
     * 
     * @param base
     *        the base
     * @return a new instance of ApiVehicleData
     */
    public static ApiVehicleData createInstance(ApiBase base) {
        // Each call returns a new ApiVehicleDataImpl bound to the given base, and nothing is
        // cached. The base supplies the method factory for every remote call. A null base is
        // enough for registering mappings, as SOAPMappingRegistry does. The query methods would
        // then fail with a NullPointerException.
        return (new ApiVehicleDataImpl(base));
    }
}
