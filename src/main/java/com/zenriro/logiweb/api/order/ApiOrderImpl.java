/*
 * Client-side implementation of the order and mini-tour operations, where every public call is
 * forwarded as a remote method invocation. Each method asks the method factory held by the ApiBase
 * for a method descriptor keyed by "ApiOrder" and an operation name. It then fills positional,
 * named parameters, invokes the method, and casts property 0 of the result to the declared return
 * type. When profiling is on, it prints the elapsed time, and any CallException is rethrown as
 * ApiException. The initEnvironment and initMappingRegistry methods give the same type table,
 * built fresh each time by initSettings, to a method factory or to a mapping registry. The only
 * shared state is the ApiBase reference and the profiling flag.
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
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

/**
 * LogiWeb API - implementation of interface for order module.
 */

class ApiOrderImpl extends ApiOrder implements ApiModule {

  /**
   * Read once, when the class is initialised, through Boolean.getBoolean. It is true only if the
   * system property ServiceProfile equals "true", ignoring case; a missing or other value gives
   * false. Setting the property after the class has loaded has no effect on the timing output.
   */
  private static boolean doProfile = Boolean.getBoolean("ServiceProfile");

  /**
   * The only per-instance state. Every call fetches the method factory from this object again
   * rather than caching it, so each call uses whatever factory ApiBase returns at that moment. The
   * field is never null-checked; a null api makes the first call fail with a NullPointerException,
   * which is not wrapped in ApiException.
   */
  private ApiBase itsApi;

  /**
   * Package-private, so instances are created only from within this package. The given ApiBase
   * supplies the method factory for every call.
   */
  ApiOrderImpl(ApiBase api) {
    itsApi = api;
  }

  public String getOrderPreview(OrderKey[] orderKey) throws com.zenriro.logiweb.api.common.ApiException {
    // The start time is taken before the method lookup, so the profiled figure covers lookup,
    // parameter setup and the remote call together. For example, a start at 1000 ms and an end at
    // 2234 ms prints "took 1.234 s".
    long profileTS1 = System.currentTimeMillis();
    
    try {
      // The pair "ApiOrder" / operation name is the key the factory resolves. Every method in this
      // class repeats this lookup with its own operation string, so renaming a Java method does
      // not change which remote operation is called.
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderPreview");
      
      // Array parameters go through setGPArrayProperty with the array class, and single objects
      // through setGPProperty. The index gives the position and the string gives the parameter
      // name on the wire; both must stay in step with the remote operation's signature.
      method.setGPArrayProperty(0, "orderKey", orderKey, OrderKey[].class);
      
      // Property 0 of the invocation result carries the return value. If it holds another type,
      // the cast throws ClassCastException, which is not caught here and reaches the caller
      // unwrapped.
      String map = (java.lang.String)method.invoke().getPropertyValue(0);
      
      // The timing line is printed only on the success path. A call that throws prints nothing, so
      // failed calls never appear in the profile output.
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderPreview took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      // Only CallException is converted; its message is copied and the original is kept as the
      // cause. Runtime exceptions from the factory, the setters or the cast pass through
      // unchanged.
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Same flow as getOrderPreview, with the vehicle key added as the second parameter at position
   * 1, after the order key array.
   */
  public String getOrderPreviewForVehicle(OrderKey[] orderKey, VehicleKey vehicleKey) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderPreviewForVehicle");
      
      method.setGPArrayProperty(0, "orderKey", orderKey, OrderKey[].class);
      // A single object parameter, so it uses setGPProperty with the plain class rather than the
      // array variant.
      method.setGPProperty(1, "vehicleKey", vehicleKey, VehicleKey.class);
      
      String map = (java.lang.String)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderPreviewForVehicle took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Sends one OrderIn as parameter 0 and returns the OrderOut found in property 0 of the result.
   * Nothing is checked locally, so a null newOrder is passed on as it is, and its handling is up
   * to Method.
   */
  public OrderOut insertOrder(OrderIn newOrder) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "insertOrder");
      
      method.setGPProperty(0, "newOrder", newOrder, OrderIn.class);
      
      OrderOut order = (com.zenriro.logiweb.api.order.OrderOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method insertOrder took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return order;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * The key identifying the order goes first (index 0), and the new data second (index 1).
   * Swapping them would send each value under the wrong wire name.
   */
  public OrderOut updateOrder(OrderKey orderKey, OrderIn changedOrder) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "updateOrder");
      
      method.setGPProperty(0, "orderKey", orderKey, OrderKey.class);
      method.setGPProperty(1, "changedOrder", changedOrder, OrderIn.class);
      
      OrderOut order = (com.zenriro.logiweb.api.order.OrderOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method updateOrder took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return order;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Batch operation: the whole key array goes in one call, and an OrderOut array comes back from
   * property 0. The local name "statistics" does not change the type; it holds OrderOut[].
   */
  public OrderOut[] deleteOrder(OrderKey[] orderKeys) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "deleteOrder");
      
      method.setGPArrayProperty(0, "orderKeys", orderKeys, OrderKey[].class);
      
      OrderOut[] statistics = (com.zenriro.logiweb.api.order.OrderOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method deleteOrder took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Combines a key array (position 0) with a single vehicle key (position 1) in one remote call.
   */
  public OrderOut[] assignOrder(OrderKey[] orderKeys, VehicleKey vehicleKey) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "assignOrder");
      
      method.setGPArrayProperty(0, "orderKeys", orderKeys, OrderKey[].class);
      method.setGPProperty(1, "vehicleKey", vehicleKey, VehicleKey.class);
      
      OrderOut[] statistics = (com.zenriro.logiweb.api.order.OrderOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method assignOrder took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * archiveOrder, sendOrder and cancelOrder share exactly this shape. They differ only in the
   * operation string, so a change to one usually applies to all three.
   */
  public OrderOut[] archiveOrder(OrderKey[] orderKeys) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "archiveOrder");
      
      method.setGPArrayProperty(0, "orderKeys", orderKeys, OrderKey[].class);
      
      OrderOut[] statistics = (com.zenriro.logiweb.api.order.OrderOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method archiveOrder took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Same pattern as archiveOrder, with the "sendOrder" operation string as the only difference.
   */
  public OrderOut[] sendOrder(OrderKey[] orderKeys) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "sendOrder");
      
      method.setGPArrayProperty(0, "orderKeys", orderKeys, OrderKey[].class);
      
      OrderOut[] statistics = (com.zenriro.logiweb.api.order.OrderOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method sendOrder took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Same pattern as archiveOrder, with the "cancelOrder" operation string as the only difference.
   */
  public OrderOut[] cancelOrder(OrderKey[] orderKeys) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "cancelOrder");
      
      method.setGPArrayProperty(0, "orderKeys", orderKeys, OrderKey[].class);
      
      OrderOut[] statistics = (com.zenriro.logiweb.api.order.OrderOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method cancelOrder took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Listing call: the filter, page and ordering objects are passed unchanged at positions 0, 1 and
   * 2. Any paging or sorting is carried out by the remote side, not here.
   */
  public OrderOut[] getOrder(OrderFilter filter, Page page, Ordering ordering) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrder");
      
      method.setGPProperty(0, "filter", filter, OrderFilter.class);
      method.setGPProperty(1, "page", page, Page.class);
      method.setGPProperty(2, "ordering", ordering, Ordering.class);
      
      OrderOut[] orderList = (com.zenriro.logiweb.api.order.OrderOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrder took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return orderList;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * The Java parameter is orderFilter, but it is sent under the wire name "filter". Only the
   * quoted strings matter for the remote call.
   */
  public OrderOut[] getOrderForMap(OrderFilter orderFilter, MapConfigExtIn mapParameter, boolean singleOrderMode) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderForMap");
      
      method.setGPProperty(0, "filter", orderFilter, OrderFilter.class);
      method.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);
      // Primitive flags are boxed and sent through setBooleanProperty instead of the GP setters,
      // at position 2 after the two object parameters.
      method.setBooleanProperty(2, "singleOrderMode", new Boolean(singleOrderMode));
      
      OrderOut[] orderList = (com.zenriro.logiweb.api.order.OrderOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderForMap took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return orderList;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Takes four parameters: two objects, then two booleans at positions 2 and 3. The
   * OptimalMapConfigIn argument travels as "optParameter", not "mapParameter".
   */
  public OrderForOptimalMapOut getOrderForOptimalMap(OrderFilter orderFilter, OptimalMapConfigIn mapParameter, boolean singleOrderMode, boolean getObjectData) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderForOptimalMap");
      
      method.setGPProperty(0, "filter", orderFilter, OrderFilter.class);
      method.setGPProperty(1, "optParameter", mapParameter, OptimalMapConfigIn.class);
      method.setBooleanProperty(2, "singleOrderMode", new Boolean(singleOrderMode));
      method.setBooleanProperty(3, "getObjectData", new Boolean(getObjectData));
      
      OrderForOptimalMapOut map = (com.zenriro.logiweb.api.order.OrderForOptimalMapOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderForOptimalMap took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Returns a FileOut and takes the basic MapConfigIn. getOrderMapExt is identical except that it
   * takes MapConfigExtIn and calls "getOrderMapExt".
   */
  public FileOut getOrderMap(OrderFilter orderFilter, MapConfigIn mapParameter) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderMap");
      
      method.setGPProperty(0, "filter", orderFilter, OrderFilter.class);
      method.setGPProperty(1, "mapParameter", mapParameter, MapConfigIn.class);
      
      FileOut map = (com.zenriro.logiweb.api.common.FileOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderMap took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Same flow as getOrderMap, using the extended map configuration type and its own operation
   * name.
   */
  public FileOut getOrderMapExt(OrderFilter orderFilter, MapConfigExtIn mapParameter) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderMapExt");
      
      method.setGPProperty(0, "filter", orderFilter, OrderFilter.class);
      method.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);
      
      FileOut map = (com.zenriro.logiweb.api.common.FileOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderMapExt took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * The order-state counterpart of getOrder, with the same three-parameter layout, but using
   * OrderStateFilter and returning OrderStateOut[].
   */
  public OrderStateOut[] getOrderState(OrderStateFilter filter, Page page, Ordering ordering) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderState");
      
      method.setGPProperty(0, "filter", filter, OrderStateFilter.class);
      method.setGPProperty(1, "page", page, Page.class);
      method.setGPProperty(2, "ordering", ordering, Ordering.class);
      
      OrderStateOut[] orderStateList = (com.zenriro.logiweb.api.order.OrderStateOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderState took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return orderStateList;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Sends two parameters only; unlike getOrderForMap, there is no singleOrderMode flag in this
   * call.
   */
  public OrderStateOut[] getOrderStateForMap(OrderStateFilter orderStateFilter, MapConfigExtIn mapParameter) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderStateForMap");
      
      method.setGPProperty(0, "filter", orderStateFilter, OrderStateFilter.class);
      method.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);
      
      OrderStateOut[] orderStateList = (com.zenriro.logiweb.api.order.OrderStateOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderStateForMap took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return orderStateList;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * The only boolean here, getObjectData, sits at position 2, while getOrderForOptimalMap puts it
   * at position 3.
   */
  public OrderStateForOptimalMapOut getOrderStateForOptimalMap(OrderStateFilter orderFilter, OptimalMapConfigIn mapParameter, boolean getObjectData) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getOrderStateForOptimalMap");
      
      method.setGPProperty(0, "filter", orderFilter, OrderStateFilter.class);
      method.setGPProperty(1, "optParameter", mapParameter, OptimalMapConfigIn.class);
      method.setBooleanProperty(2, "getObjectData", new Boolean(getObjectData));
      
      OrderStateForOptimalMapOut map = (com.zenriro.logiweb.api.order.OrderStateForOptimalMapOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getOrderStateForOptimalMap took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Mini-tour counterpart of getOrderPreview: a key array in, a String taken from property 0 out.
   */
  public String getMiniTourPreview(MiniTourKey[] miniTourKey) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getMiniTourPreview");
      
      method.setGPArrayProperty(0, "miniTourKey", miniTourKey, MiniTourKey[].class);
      
      String map = (java.lang.String)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getMiniTourPreview took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  public String getMiniTourPreviewForVehicle(MiniTourKey[] miniTourKeys, VehicleKey vehicleKey) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getMiniTourPreviewForVehicle");
      
      // The Java parameter is miniTourKeys, but the wire name stays "miniTourKey", which matches
      // getMiniTourPreview.
      method.setGPArrayProperty(0, "miniTourKey", miniTourKeys, MiniTourKey[].class);
      method.setGPProperty(1, "vehicleKey", vehicleKey, VehicleKey.class);
      
      String map = (java.lang.String)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getMiniTourPreviewForVehicle took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Mirrors insertOrder for mini tours: one MiniTourIn in and one MiniTourOut back.
   */
  public MiniTourOut insertMiniTour(MiniTourIn newMiniTour) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "insertMiniTour");
      
      method.setGPProperty(0, "newMiniTour", newMiniTour, MiniTourIn.class);
      
      MiniTourOut miniTour = (com.zenriro.logiweb.api.order.MiniTourOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method insertMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return miniTour;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * As in updateOrder, the identifying key goes first and the changed data second.
   */
  public MiniTourOut updateMiniTour(MiniTourKey miniTourKey, MiniTourIn changedMiniTour) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "updateMiniTour");
      
      method.setGPProperty(0, "miniTourKey", miniTourKey, MiniTourKey.class);
      method.setGPProperty(1, "changedMiniTour", changedMiniTour, MiniTourIn.class);
      
      MiniTourOut miniTour = (com.zenriro.logiweb.api.order.MiniTourOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method updateMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return miniTour;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * The only method here with no return value. The result of invoke is discarded, so success
   * simply means that no CallException was thrown.
   */
  public void deleteMiniTour(MiniTourKey[] miniTourKeys) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "deleteMiniTour");
      
      method.setGPArrayProperty(0, "miniTourKeys", miniTourKeys, MiniTourKey[].class);
      method.invoke();
      
      if (doProfile) { System.out.println("DEBUG [profile]: method deleteMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Orders are added to one mini tour at the given position.
   */
  public MiniTourOut assignOrderToMiniTour(OrderKey[] orderKeys, MiniTourKey miniTourKey, int position) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "assignOrderToMiniTour");
      
      method.setGPArrayProperty(0, "orderKeys", orderKeys, OrderKey[].class);
      method.setGPProperty(1, "miniTourKey", miniTourKey, MiniTourKey.class);
      // The int is boxed and sent through setIntegerProperty. No range check happens here, so
      // negative or oversized positions reach the remote side unchanged.
      method.setIntegerProperty(2, "position", new Integer(position));
      
      MiniTourOut miniTour = (com.zenriro.logiweb.api.order.MiniTourOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method assignOrderToMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return miniTour;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * The counterpart of assignOrderToMiniTour, without a position parameter; it returns the mini
   * tour after the change, taken from property 0.
   */
  public MiniTourOut removeOrderFromMiniTour(OrderKey[] orderKeys, MiniTourKey miniTourKey) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "removeOrderFromMiniTour");
      
      method.setGPArrayProperty(0, "orderKeys", orderKeys, OrderKey[].class);
      method.setGPProperty(1, "miniTourKey", miniTourKey, MiniTourKey.class);
      
      MiniTourOut miniTour = (com.zenriro.logiweb.api.order.MiniTourOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method removeOrderFromMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return miniTour;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Mini-tour counterpart of assignOrder: a key array and a vehicle key, returning one MiniTourOut
   * per result element.
   */
  public MiniTourOut[] assignMiniTour(MiniTourKey[] miniTourKeys, VehicleKey vehicleKey) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "assignMiniTour");
      
      method.setGPArrayProperty(0, "miniTourKeys", miniTourKeys, MiniTourKey[].class);
      method.setGPProperty(1, "vehicleKey", vehicleKey, VehicleKey.class);
      
      MiniTourOut[] statistics = (com.zenriro.logiweb.api.order.MiniTourOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method assignMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * archiveMiniTour, sendMiniTour and cancelMiniTour differ only in the operation string, just
   * like their order counterparts.
   */
  public MiniTourOut[] archiveMiniTour(MiniTourKey[] miniTourKeys) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "archiveMiniTour");
      
      method.setGPArrayProperty(0, "miniTourKeys", miniTourKeys, MiniTourKey[].class);
      
      MiniTourOut[] statistics = (com.zenriro.logiweb.api.order.MiniTourOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method archiveMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Same pattern as archiveMiniTour, with the operation string "sendMiniTour".
   */
  public MiniTourOut[] sendMiniTour(MiniTourKey[] miniTourKeys) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "sendMiniTour");
      
      method.setGPArrayProperty(0, "miniTourKeys", miniTourKeys, MiniTourKey[].class);
      
      MiniTourOut[] statistics = (com.zenriro.logiweb.api.order.MiniTourOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method sendMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Same pattern as archiveMiniTour, with the operation string "cancelMiniTour".
   */
  public MiniTourOut[] cancelMiniTour(MiniTourKey[] miniTourKeys) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "cancelMiniTour");
      
      method.setGPArrayProperty(0, "miniTourKeys", miniTourKeys, MiniTourKey[].class);
      
      MiniTourOut[] statistics = (com.zenriro.logiweb.api.order.MiniTourOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method cancelMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Mini-tour listing, with the same filter/page/ordering layout as getOrder and getOrderState.
   */
  public MiniTourOut[] getMiniTour(MiniTourFilter filter, Page page, Ordering ordering) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getMiniTour");
      
      method.setGPProperty(0, "filter", filter, MiniTourFilter.class);
      method.setGPProperty(1, "page", page, Page.class);
      method.setGPProperty(2, "ordering", ordering, Ordering.class);
      
      MiniTourOut[] list = (com.zenriro.logiweb.api.order.MiniTourOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getMiniTour took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return list;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Two parameters only; mini-tour map queries send no mode flag, unlike getOrderForMap.
   */
  public MiniTourOut[] getMiniTourForMap(MiniTourFilter filter, MapConfigExtIn mapParameter) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getMiniTourForMap");
      
      method.setGPProperty(0, "filter", filter, MiniTourFilter.class);
      method.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);
      
      MiniTourOut[] statistics = (com.zenriro.logiweb.api.order.MiniTourOut[])method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getMiniTourForMap took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return statistics;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Like getOrderStateForOptimalMap: filter, "optParameter", and getObjectData at position 2.
   */
  public MiniTourForOptimalMapOut getMiniTourForOptimalMap(MiniTourFilter filter, OptimalMapConfigIn mapParameter, boolean getObjectData) throws com.zenriro.logiweb.api.common.ApiException {
    long profileTS1 = System.currentTimeMillis();
    
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiOrder", "getMiniTourForOptimalMap");
      
      method.setGPProperty(0, "filter", filter, MiniTourFilter.class);
      method.setGPProperty(1, "optParameter", mapParameter, OptimalMapConfigIn.class);
      method.setBooleanProperty(2, "getObjectData", new Boolean(getObjectData));
      
      MiniTourForOptimalMapOut map = (com.zenriro.logiweb.api.order.MiniTourForOptimalMapOut)method.invoke().getPropertyValue(0);
      
      if (doProfile) { System.out.println("DEBUG [profile]: method getMiniTourForOptimalMap took "+((System.currentTimeMillis()-profileTS1)/1000.0)+" s"); }
      
      return map;
    }
    catch (CallException e) {
      throw new com.zenriro.logiweb.api.common.ApiException(e.getMessage(), e);
    }
  }

  /**
   * Builds a fresh type table and hands it to the given factory. The session handler argument is
   * not used. Each call creates new instance objects, so repeated calls never share prototypes
   * between factories.
   */
  public void initEnvironment(MethodFactory currentMethodFactory, SessionHandler currentSessionHandler) throws CallException {
    Hashtable settings = new Hashtable();
    initSettings(settings);
    currentMethodFactory.addSettings(settings);
  }

  /**
   * Registers the same table with a mapping registry. Because both entry points go through
   * initSettings, the factory and the registry see identical type names.
   */
  public void initMappingRegistry(MappingRegistry reg) {
    Hashtable settings = new Hashtable();
    initSettings(settings);
    reg.addSettings(settings);
  }

  /**
   * Fills the table with two kinds of keys: "class_<Name>" maps to a class object, and
   * "instance_<Name>" maps to a new Impl object. The output and key types have both entries. The
   * input types and all filter types have only class entries. Hashtable rejects null keys and
   * values and overwrites on a repeated key, so each name must appear once and every value must be
   * non-null.
   */
  private void initSettings(Hashtable settings) {
    settings.put("class_MiniTourIn", com.zenriro.logiweb.api.order.MiniTourIn.class);
    settings.put("class_OrderIn", com.zenriro.logiweb.api.order.OrderIn.class);
    settings.put("class_OrderAddressIn", com.zenriro.logiweb.api.order.OrderAddressIn.class);
    // Each instance entry is placed just before its matching class entry; a type given one without
    // the other would be registered only partly.
    settings.put("instance_OrderAddressOut", new com.zenriro.logiweb.api.order.OrderAddressOutImpl());
    settings.put("class_OrderAddressOut", com.zenriro.logiweb.api.order.OrderAddressOut.class);
    settings.put("instance_OrderStateForOptimalMapOut", new com.zenriro.logiweb.api.order.OrderStateForOptimalMapOutImpl());
    settings.put("class_OrderStateForOptimalMapOut", com.zenriro.logiweb.api.order.OrderStateForOptimalMapOut.class);
    settings.put("instance_OrderStateOut", new com.zenriro.logiweb.api.order.OrderStateOutImpl());
    settings.put("class_OrderStateOut", com.zenriro.logiweb.api.order.OrderStateOut.class);
    settings.put("instance_VehicleDataValueOfOrderStateOut", new com.zenriro.logiweb.api.order.VehicleDataValueOfOrderStateOutImpl());
    settings.put("class_VehicleDataValueOfOrderStateOut", com.zenriro.logiweb.api.order.VehicleDataValueOfOrderStateOut.class);
    settings.put("instance_OrderForOptimalMapOut", new com.zenriro.logiweb.api.order.OrderForOptimalMapOutImpl());
    settings.put("class_OrderForOptimalMapOut", com.zenriro.logiweb.api.order.OrderForOptimalMapOut.class);
    settings.put("instance_MiniTourForOptimalMapOut", new com.zenriro.logiweb.api.order.MiniTourForOptimalMapOutImpl());
    settings.put("class_MiniTourForOptimalMapOut", com.zenriro.logiweb.api.order.MiniTourForOptimalMapOut.class);
    settings.put("instance_MiniTourOut", new com.zenriro.logiweb.api.order.MiniTourOutImpl());
    settings.put("class_MiniTourOut", com.zenriro.logiweb.api.order.MiniTourOut.class);
    settings.put("instance_OrderOut", new com.zenriro.logiweb.api.order.OrderOutImpl());
    settings.put("class_OrderOut", com.zenriro.logiweb.api.order.OrderOut.class);
    settings.put("instance_MiniTourKey", new com.zenriro.logiweb.api.order.MiniTourKeyImpl());
    settings.put("class_MiniTourKey", com.zenriro.logiweb.api.order.MiniTourKey.class);
    settings.put("instance_OrderKey", new com.zenriro.logiweb.api.order.OrderKeyImpl());
    settings.put("class_OrderKey", com.zenriro.logiweb.api.order.OrderKey.class);
    settings.put("instance_OrderStateKey", new com.zenriro.logiweb.api.order.OrderStateKeyImpl());
    settings.put("class_OrderStateKey", com.zenriro.logiweb.api.order.OrderStateKey.class);
    settings.put("instance_OrderAddressKey", new com.zenriro.logiweb.api.order.OrderAddressKeyImpl());
    settings.put("class_OrderAddressKey", com.zenriro.logiweb.api.order.OrderAddressKey.class);
    // From here on, only class entries are added: filters are sent to the remote side and are
    // never built from results, so no prototype instance is registered for them.
    settings.put("class_OrderFilterByOrderState", com.zenriro.logiweb.api.order.OrderFilterByOrderState.class);
    settings.put("class_OrderFilterByMiniTourIdSet", com.zenriro.logiweb.api.order.OrderFilterByMiniTourIdSet.class);
    settings.put("class_OrderFilterBySearch", com.zenriro.logiweb.api.order.OrderFilterBySearch.class);
    settings.put("class_OrderStateFilterByMiniTourIdSet", com.zenriro.logiweb.api.order.OrderStateFilterByMiniTourIdSet.class);
    settings.put("class_OrderFilterByOrderId", com.zenriro.logiweb.api.order.OrderFilterByOrderId.class);
    settings.put("class_OrderFilterByOrderState2", com.zenriro.logiweb.api.order.OrderFilterByOrderState2.class);
    settings.put("class_OrderFilterByMiniTourId", com.zenriro.logiweb.api.order.OrderFilterByMiniTourId.class);
    settings.put("class_OrderFilterByMiniTourState", com.zenriro.logiweb.api.order.OrderFilterByMiniTourState.class);
    settings.put("class_OrderFilterByVehicleId", com.zenriro.logiweb.api.order.OrderFilterByVehicleId.class);
    settings.put("class_OrderStateFilterByOrderId", com.zenriro.logiweb.api.order.OrderStateFilterByOrderId.class);
    settings.put("class_OrderStateFilterByMiniTourId", com.zenriro.logiweb.api.order.OrderStateFilterByMiniTourId.class);
    settings.put("class_MiniTourFilterByMiniTourId", com.zenriro.logiweb.api.order.MiniTourFilterByMiniTourId.class);
    settings.put("class_MiniTourFilterByMiniTourState", com.zenriro.logiweb.api.order.MiniTourFilterByMiniTourState.class);
    settings.put("class_MiniTourFilterByVehicleId", com.zenriro.logiweb.api.order.MiniTourFilterByVehicleId.class);
    settings.put("class_OrderFilterByProperty", com.zenriro.logiweb.api.order.OrderFilterByProperty.class);
    settings.put("class_OrderAddressFilterByProperty", com.zenriro.logiweb.api.order.OrderAddressFilterByProperty.class);
    settings.put("class_OrderFilterByOrderAddress", com.zenriro.logiweb.api.order.OrderFilterByOrderAddress.class);
    settings.put("class_OrderFilterByLastProcessedMessageId", com.zenriro.logiweb.api.order.OrderFilterByLastProcessedMessageId.class);
    settings.put("class_OrderFilterByLastProcessedOrderStateId", com.zenriro.logiweb.api.order.OrderFilterByLastProcessedOrderStateId.class);
    settings.put("class_OrderFilterByLastStateChangeDate", com.zenriro.logiweb.api.order.OrderFilterByLastStateChangeDate.class);
    settings.put("class_OrderStateFilterByTimeStamp", com.zenriro.logiweb.api.order.OrderStateFilterByTimeStamp.class);
    settings.put("class_OrderStateFilterByOrderStateId", com.zenriro.logiweb.api.order.OrderStateFilterByOrderStateId.class);
    // The AND, OR and NOT variants of each filter family are registered next to their base type,
    // so combined filters of any shape can be resolved by name.
    settings.put("class_OrderFilter", com.zenriro.logiweb.api.order.OrderFilter.class);
    settings.put("class_OrderFilterAND", com.zenriro.logiweb.api.order.OrderFilterAND.class);
    settings.put("class_OrderFilterOR", com.zenriro.logiweb.api.order.OrderFilterOR.class);
    settings.put("class_OrderFilterNOT", com.zenriro.logiweb.api.order.OrderFilterNOT.class);
    settings.put("class_OrderStateFilter", com.zenriro.logiweb.api.order.OrderStateFilter.class);
    settings.put("class_OrderStateFilterAND", com.zenriro.logiweb.api.order.OrderStateFilterAND.class);
    settings.put("class_OrderStateFilterOR", com.zenriro.logiweb.api.order.OrderStateFilterOR.class);
    settings.put("class_OrderStateFilterNOT", com.zenriro.logiweb.api.order.OrderStateFilterNOT.class);
    settings.put("class_OrderAddressFilter", com.zenriro.logiweb.api.order.OrderAddressFilter.class);
    settings.put("class_OrderAddressFilterAND", com.zenriro.logiweb.api.order.OrderAddressFilterAND.class);
    settings.put("class_OrderAddressFilterOR", com.zenriro.logiweb.api.order.OrderAddressFilterOR.class);
    settings.put("class_OrderAddressFilterNOT", com.zenriro.logiweb.api.order.OrderAddressFilterNOT.class);
    // The mini-tour filter family is the last group, and its AND/OR/NOT layout matches the order,
    // order-state and address filter families above.
    settings.put("class_MiniTourFilter", com.zenriro.logiweb.api.order.MiniTourFilter.class);
    settings.put("class_MiniTourFilterAND", com.zenriro.logiweb.api.order.MiniTourFilterAND.class);
    settings.put("class_MiniTourFilterOR", com.zenriro.logiweb.api.order.MiniTourFilterOR.class);
    settings.put("class_MiniTourFilterNOT", com.zenriro.logiweb.api.order.MiniTourFilterNOT.class);
  }

}
