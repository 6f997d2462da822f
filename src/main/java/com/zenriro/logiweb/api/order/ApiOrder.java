/*
 * Abstract entry point for order and mini-tour operations. It covers insert and update, state
 * changes on batches of keys, filtered and paged queries, text previews, and map output either as
 * a FileOut or as a result carrying zoom code and centre. Every operation is declared to throw
 * ApiException. An instance comes from createInstance, which wraps the given ApiBase.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.MapConfigIn;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.VehicleKey;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;

public abstract class ApiOrder
{
    /**
     * insertOrder and updateOrder each return a single OrderOut, and updateOrder names its target
     * by OrderKey.
     */
    public abstract OrderOut      insertOrder      (OrderIn  order)      throws ApiException;
    public abstract OrderOut      updateOrder      (OrderKey key, OrderIn order)
                                                                        throws ApiException;

    /**
     * Batch operations take an array of OrderKey and return an OrderOut array; assignOrder also
     * takes one VehicleKey that applies to every key given.
     */
    public abstract OrderOut[]    deleteOrder      (OrderKey[] keys)     throws ApiException;
    public abstract OrderOut[]    assignOrder      (OrderKey[] keys, VehicleKey vehicleKey)
                                                                        throws ApiException;
    public abstract OrderOut[]    archiveOrder     (OrderKey[] keys)     throws ApiException;
    public abstract OrderOut[]    sendOrder        (OrderKey[] keys)     throws ApiException;
    public abstract OrderOut[]    cancelOrder      (OrderKey[] keys)     throws ApiException;
    /**
     * OrderFilter selects the orders, while Page and Ordering shape the returned slice and its
     * order.
     */
    public abstract OrderOut[]    getOrder         (OrderFilter filter, Page page, Ordering ordering)
                                                                        throws ApiException;
    /**
     * Only the order map queries carry the orderWindow flag; getOrderStateForMap and
     * getMiniTourForMap have no such parameter.
     */
    public abstract OrderOut[]    getOrderForMap   (OrderFilter filter, MapConfigExtIn mapConfig, boolean orderWindow)
                                                                        throws ApiException;
    /**
     * The optimal-map variants take OptimalMapConfigIn instead of MapConfigExtIn and return a
     * wrapper object rather than a bare array, with hideZoomCode passed as an extra switch.
     */
    public abstract OrderForOptimalMapOut
                                  getOrderForOptimalMap
                                                   (OrderFilter filter, OptimalMapConfigIn mapConfig, boolean hideZoomCode, 
                                                    boolean orderWindow)
                                                                        throws ApiException;
    /**
     * getOrderMap takes the basic MapConfigIn and getOrderMapExt takes the extended
     * MapConfigExtIn; both return the map as a FileOut.
     */
    public abstract FileOut       getOrderMap      (OrderFilter filter, MapConfigIn mapConfig)
                                                                        throws ApiException;
    public abstract FileOut       getOrderMapExt   (OrderFilter filter, MapConfigExtIn mapConfig)
                                                                        throws ApiException;
    /**
     * A preview is returned as one String for all given keys, and the ForVehicle form adds a
     * VehicleKey.
     */
    public abstract String        getOrderPreview  (OrderKey[] keys)     throws ApiException;
    public abstract String        getOrderPreviewForVehicle
                                                   (OrderKey[] keys, VehicleKey vehicleKey)
                                                                        throws ApiException;
    /**
     * Order states are queried with their own filter type, OrderStateFilter, not OrderFilter.
     */
    public abstract OrderStateOut[] getOrderState
                                                   (OrderStateFilter filter, Page page, Ordering ordering)
                                                                        throws ApiException;
    public abstract OrderStateOut[] getOrderStateForMap
                                                   (OrderStateFilter filter, MapConfigExtIn mapConfig)
                                                                        throws ApiException;

    /**
     * Unlike getOrderForOptimalMap, this takes no orderWindow flag.
     */
    public abstract OrderStateForOptimalMapOut
                                   getOrderStateForOptimalMap
                                                   (OrderStateFilter filter, OptimalMapConfigIn mapConfig, boolean hideZoomCode)
                                                                        throws ApiException;

    /**
     * Mini tours are addressed by MiniTourKey; insertMiniTour takes a MiniTourIn and returns a
     * MiniTourOut.
     */
    public abstract MiniTourOut   insertMiniTour   (MiniTourIn tour)     throws ApiException;
    public abstract String        getMiniTourPreview
                                                   (MiniTourKey[] tours)throws ApiException;
    public abstract String        getMiniTourPreviewForVehicle
                                                   (MiniTourKey[] tours, VehicleKey vehicleKey)
                                                                        throws ApiException;
    public abstract MiniTourOut   updateMiniTour   (MiniTourKey tour, MiniTourIn add)
                                                                        throws ApiException;
    /**
     * deleteMiniTour returns nothing, whereas deleteOrder returns an OrderOut array.
     */
    public abstract void          deleteMiniTour   (MiniTourKey[] tours)throws ApiException;
    /**
     * atPosition gives where the orders go within the mini tour; removeOrderFromMiniTour takes no
     * position, and both return the resulting MiniTourOut.
     */
    public abstract MiniTourOut   assignOrderToMiniTour
                                                   (OrderKey[] orders, MiniTourKey miniTour, int atPosition)
                                                                        throws ApiException;
    public abstract MiniTourOut   removeOrderFromMiniTour
                                                   (OrderKey[] orders, MiniTourKey miniTour)
                                                                        throws ApiException;
    /**
     * Mini-tour batch operations mirror the order ones, taking a key array and returning a
     * MiniTourOut array.
     */
    public abstract MiniTourOut[] assignMiniTour   (MiniTourKey[] tours, VehicleKey vehicle)
                                                                        throws ApiException;
    public abstract MiniTourOut[] archiveMiniTour  (MiniTourKey[] tours)throws ApiException;
    public abstract MiniTourOut[] sendMiniTour     (MiniTourKey[] tours)throws ApiException;
    public abstract MiniTourOut[] cancelMiniTour   (MiniTourKey[] tours)throws ApiException;
    public abstract MiniTourOut[] getMiniTour      (MiniTourFilter filter, Page page, Ordering ordering)
                                                                        throws ApiException;
    public abstract MiniTourOut[] getMiniTourForMap(MiniTourFilter filter, MapConfigExtIn mapConfig)
                                                                        throws ApiException;

    /**
     * The result is a MiniTourForOptimalMapOut: the mini tours together with zoom code, centre X
     * and Y and a success flag.
     */
    public abstract MiniTourForOptimalMapOut 
                                   getMiniTourForOptimalMap
                                                   (MiniTourFilter filter, OptimalMapConfigIn mapConfig, boolean hideZoomCode)
                                                                        throws ApiException;

    /**
     * Each call builds a new ApiOrderImpl around the given ApiBase, and nothing is cached, so two
     * calls yield two separate instances.
     */
    public static ApiOrder createInstance(ApiBase   apiBase)
    {
        return new ApiOrderImpl(apiBase);
    }
}
