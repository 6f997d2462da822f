package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.GenericParameter;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

/**
 * Client-side ApiAddress that forwards each call to the server method of the same name under
 * module "ApiAddress" and rethrows CallException as ApiException. It also registers this module's
 * types with the method factory and mapping registry.
 */
class ApiAddressImpl extends ApiAddress implements ApiModule
  {
  /**
   * Read once when the class loads. It is true only if the system property "ServiceProfile" equals
   * "true", ignoring case, so setting it later has no effect.
   */
  private static boolean doProfile = Boolean.getBoolean("ServiceProfile");
  private ApiBase itsApi;


  /**
   * aApi supplies the method factory used on every call; a null here only fails at the first call.
   */
  ApiAddressImpl(ApiBase aApi)
    {
    itsApi = aApi;
    }

  /* ---- interface ApiAddress ------------------------------------------------------ */

  /**
   Inserts a new address.
   @throws ApiException
   @return information about the inserted address
   @param newAddress values of the new address
   @see #getAddress
   */
  public AddressOut insertAddress(AddressIn newAddress)
    throws ApiException
    {
    // Taken before the method lookup, so the profiled time covers lookup, parameter setup and the
    // remote invoke.
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "insertAddress");
      // Index and name must match the server's parameter list for this method; other methods use
      // the same pattern.
      method.setGPProperty(0, "newAddress", newAddress, AddressIn.class);
      GenericParameter out = method.invoke();
      // The reply holds the result in property 0; the cast requires the server to return this
      // type.
      AddressOut result = (AddressOut) (AddressOut) out.getPropertyValue(0);
      // Timing is printed only for calls that succeed, since a CallException skips it.
      // Milliseconds are divided by 1000.0, so 1234 ms prints as "1.234 s".
      if (doProfile)
        System.out.println("DEBUG [profile]: method insertAddress took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      // The message is kept and the CallException stays attached as the cause.
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Updates the specified address.
   @throws ApiException
   @return information about the updated address
   @param key identifies the address to be updated
   @param changedAddress new values to the address properties
   @see #getAddress
   */
  public AddressOut updateAddress(AddressKey key, AddressIn changedAddress)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "updateAddress");
      method.setGPProperty(0, "key", key, AddressKey.class);
      method.setGPProperty(1, "changedAddress", changedAddress, AddressIn.class);
      GenericParameter out = method.invoke();
      AddressOut result = (AddressOut) (AddressOut) out.getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method updateAddress took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Deletes the specified address.
   @throws ApiException
   @param key identifies the address to be deleted
   */
  public void deleteAddress(AddressKey key)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "deleteAddress");
      method.setGPProperty(0, "key", key, AddressKey.class);
      // The reply is discarded; success means invoke returned without a CallException.
      method.invoke();
      if (doProfile)
        System.out.println("DEBUG [profile]: method deleteAddress took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Retrieves the specified addresses as an array.
   @throws ApiException
   @return array of matching addresses
   @param filter defines the selection criteria of an address
   @param page the querypage
   @param ordering how the resulting array is ordered
   */
  public AddressOut[] getAddress(AddressFilter filter, Page page,
                                 Ordering ordering)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "getAddress");
      method.setGPProperty(0, "filter", filter, AddressFilter.class);
      // Page and ordering are passed as given, so any null handling is left to the server side.
      method.setGPProperty(1, "page", page, Page.class);
      method.setGPProperty(2, "ordering", ordering, Ordering.class);
      GenericParameter out = method.invoke();
      AddressOut[] result = (AddressOut[]) (AddressOut[]) out.getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method getAddress took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Retrieves the specified addresses for display on a map.
   @throws ApiException
   @return array of matching addresses
   @param filter defines the set of addresses to be displayed
   @param mapParameter settings for the background map
   */
  public AddressOut[] getAddressForMap(AddressFilter filter,
                                       MapConfigExtIn mapParameter)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "getAddressForMap");
      method.setGPProperty(0, "filter", filter, AddressFilter.class);
      method.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);
      GenericParameter out = method.invoke();
      AddressOut[] result = (AddressOut[]) (AddressOut[]) out.getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method getAddressForMap took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Retrieves the specified addresses to be distributed over a map of
   areas.
   @throws ApiException
   @return a summarized coordinate array and data from the areas
   @param filter defines the set of addresses to be included in the map
   @param optParameter area settings for the map
   @param getObjectData whether data for active areas shall be retrieved or not
   */
  public AddressForOptimalMapOut getAddressForOptimalMap(AddressFilter filter, OptimalMapConfigIn optParameter, boolean getObjectData)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "getAddressForOptimalMap");
      method.setGPProperty(0, "filter", filter, AddressFilter.class);
      method.setGPProperty(1, "optParameter", optParameter, OptimalMapConfigIn.class);
      // Primitive booleans go through setBooleanProperty as a boxed Boolean rather than
      // setGPProperty with a class.
      method.setBooleanProperty(2, "getObjectData", new Boolean(getObjectData));
      GenericParameter out = method.invoke();
      AddressForOptimalMapOut result = (AddressForOptimalMapOut) (AddressForOptimalMapOut) out.getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method getAddressForOptimalMap took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Retrieves a map image file containing all addresses that fit to the
   selected filter.
   @throws ApiException
   @return map image file
   @param filter defines the set of addresses to be displayed on the map
   @param mapParameter settings for the background map
   */
  public FileOut getAddressMapExt(AddressFilter filter, MapConfigExtIn mapParameter)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "getAddressMapExt");
      method.setGPProperty(0, "filter", filter, AddressFilter.class);
      method.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);
      GenericParameter out = method.invoke();
      FileOut result = (FileOut) (FileOut) out.getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method getAddressMapExt took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Retrieves the groups of points of interest.
   @throws ApiException
   @return an array of POI groups
   @param includeAddress flag passed to the server as "includeAddress"
   */
  public POIGroupOut[] getPOIGroup(boolean includeAddress)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "getPOIGroup");
      // The flag is sent boxed, so it always reaches the server as true or false, never null.
      method.setBooleanProperty(0, "includeAddress", new Boolean(includeAddress));
      GenericParameter out = method.invoke();
      POIGroupOut[] result = (POIGroupOut[]) (POIGroupOut[]) out.getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method getPOIGroup took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Retrieves the points of interest of the specified POI groups.
   @throws ApiException
   @return an array of POIs
   @param poiGroupIds an array of IDs which identifies the POI groups to be related
   to the result set
   */
  public AddressOut[] getPOI(int[] poiGroupIds)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "getPOI");
      // Int arrays have their own setter; no class argument is passed for them.
      method.setIntegerArrayProperty(0, "poiGroupIds", poiGroupIds);
      GenericParameter out = method.invoke();
      AddressOut[] result = (AddressOut[]) (AddressOut[]) out.getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method getPOI took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }

  /**
   Retrieves the points of interest of the specified POI groups for display
   on a map.
   @throws ApiException
   @return an array of POIs
   @param poiGroupIds an array of IDs which identifies the POI groups to be related
   to the result set
   @param mapParameter settings for the background map
   @see ApiAddress#getPOI
   */
  public AddressOut[] getPOIForMap(int[] poiGroupIds, MapConfigExtIn mapParameter)
    throws ApiException
    {
    long startTime = System.currentTimeMillis();
    try
      {
      Method method = itsApi.getMethodFactory().getMethod("ApiAddress", "getPOIForMap");
      method.setIntegerArrayProperty(0, "poiGroupIds", poiGroupIds);
      method.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);
      GenericParameter out = method.invoke();
      AddressOut[] result = (AddressOut[]) (AddressOut[]) out.getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method getPOIForMap took " +
              (System.currentTimeMillis() - startTime) / 1000.0 + " s");
      return result;
      }
    catch (CallException ex)
      {
      throw new ApiException(ex.getMessage(), ex);
      }
    }



  /* ---- interface ApiModule ------------------------------------------------------- */

  public void initEnvironment(MethodFactory factory, SessionHandler sessionHandler)
    throws CallException
    {
    // A fresh table is built on each call, and the mapping registry gets an identical one, so both
    // sides resolve the same names.
    Hashtable settings = new Hashtable();
    initSettings(settings);
    factory.addSettings(settings);
    }

  public void initMappingRegistry(MappingRegistry mappings)
    {
    Hashtable settings = new Hashtable();
    initSettings(settings);
    mappings.addSettings(settings);
    }

  /**
   * A "class_" key maps a type name to its interface. An "instance_" key gives a prototype for
   * types the server sends back (outputs and AddressKey). Input and filter types have only class
   * entries. The suffix follows the name passed to GenericParameter, as POIGroupOutImpl uses
   * "POIGroupOut".
   */
  private void initSettings(Hashtable _settings)
    {
    _settings.put("class_AddressIn", AddressIn.class);
    _settings.put("instance_AddressForOptimalMapOut", new AddressForOptimalMapOutImpl());
    _settings.put("class_AddressForOptimalMapOut", AddressForOptimalMapOut.class);
    _settings.put("instance_AddressOut", new AddressOutImpl());
    _settings.put("class_AddressOut", AddressOut.class);
    _settings.put("instance_POIGroupOut", new POIGroupOutImpl());
    _settings.put("class_POIGroupOut", POIGroupOut.class);
    _settings.put("instance_AddressKey", new AddressKeyImpl());
    _settings.put("class_AddressKey", AddressKey.class);
    _settings.put("class_AddressFilterBySearch", AddressFilterBySearch.class);
    _settings.put("class_AddressFilterByLocatingState", AddressFilterByLocatingState.class);
    _settings.put("class_AddressFilterByLocatingPrecision", AddressFilterByLocatingPrecision.class);
    _settings.put("class_AddressFilterByShownAsPOI", AddressFilterByShownAsPOI.class);
    _settings.put("class_AddressFilterByReverseLocateCatchRadiusSet", AddressFilterByReverseLocateCatchRadiusSet.class);
    _settings.put("class_AddressFilterByAddressId", AddressFilterByAddressId.class);
    _settings.put("class_AddressFilterByProperty", AddressFilterByProperty.class);
    _settings.put("class_AddressFilter", AddressFilter.class);
    _settings.put("class_AddressFilterAND", AddressFilterAND.class);
    _settings.put("class_AddressFilterOR", AddressFilterOR.class);
    _settings.put("class_AddressFilterNOT", AddressFilterNOT.class);
    }
  }
