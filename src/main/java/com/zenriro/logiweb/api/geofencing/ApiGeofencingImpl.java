/*
 * Client-side proxy for the geofencing operations. Each remote operation asks the ApiBase's method
 * factory for a Method by module name "ApiGeofencing" and operation name, then fills the Method's
 * numbered parameter slots and invokes it. It then casts property 0 of the returned
 * GenericParameter to the declared result type. A CallException is rethrown as an ApiException
 * with the same message and the original as cause. initEnvironment and initMappingRegistry give
 * the same table of class and instance entries to the method factory and to the mapping registry.
 */
package com.zenriro.logiweb.api.geofencing;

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
 * Package-private, so only code in this package can construct it. Every operation dereferences
 * itsApi, so a usable ApiBase is needed before the first call.
 */
class ApiGeofencingImpl extends ApiGeofencing implements ApiModule
{
   /**
    * Supplies the method factory that every operation uses. It is set once in the constructor and
    * never reassigned here.
    */
   private ApiBase itsApi;

   /**
    * Property for enabling/disabling of method profile outputs on System.out (true/false)
    */
   private static boolean doProfile = Boolean.getBoolean("ServiceProfile");

   /**
    * Creates the geofencing module
    * @param base An instance of ApiBase implementation
    */
   ApiGeofencingImpl(ApiBase base)
   {
      // The argument is stored without any check. A null base only fails later, with a
      // NullPointerException in the first operation called, which the CallException handlers do
      // not catch.
      itsApi = base;
   }

   /**
    * Sends newArea in slot 0 and returns the AreaOut from result property 0. Every operation below
    * repeats this sequence of lookup, parameter fill, invoke and cast. They differ only in
    * operation name, parameter slots and result type.
    */
   public AreaOut insertArea(AreaIn newArea) throws ApiException
   {
      // The start time is taken before the factory lookup, so the printed time covers the lookup,
      // the parameter setup and the remote call. For example, 1530 ms prints "1.53 s", because
      // dividing by 1000.0 is floating-point division; an integer division would print 1.
      long profileStart = System.currentTimeMillis();
      try
      {

         // Module and operation are plain strings that the compiler does not check against the
         // factory's known names. A mismatch only shows up when the call runs.
         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "insertArea");
         // Parameters are positional. The index selects the slot, and the name and declared class
         // travel with the value.
         invoker.setGPProperty(0, "newArea", newArea, AreaIn.class);

         GenericParameter result = invoker.invoke();

         // Only CallException is caught below. If property 0 holds some other type, the
         // ClassCastException reaches the caller unwrapped.
         AreaOut returnValue = (AreaOut) result.getPropertyValue(0);
         // Timing is printed only after a successful call. A call that throws leaves before this
         // point and is never reported.
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method insertArea took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         // The message and the cause are kept. Runtime exceptions from the lookup, the parameter
         // setters or the cast are not converted.
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Works like insertArea, but with an AreaInByMap in slot 0 and the map configuration in slot 1.
    */
   public AreaOut insertAreaByMap(AreaInByMap newArea,
                                  MapConfigExtIn mapParameter)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "insertAreaByMap");
         invoker.setGPProperty(0, "newArea", newArea, AreaInByMap.class);
         invoker.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);

         GenericParameter result = invoker.invoke();

         AreaOut returnValue = (AreaOut) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method insertAreaByMap took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Sends the AreaKey in slot 0 and the replacement AreaIn in slot 1, and returns the resulting
    * AreaOut.
    */
   public AreaOut updateArea(AreaKey key,
                             AreaIn changedArea)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "updateArea");
         invoker.setGPProperty(0, "key", key, AreaKey.class);
         invoker.setGPProperty(1, "changedArea", changedArea, AreaIn.class);

         GenericParameter result = invoker.invoke();

         AreaOut returnValue = (AreaOut) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method updateArea took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Combines the key, the map-based area data and the map configuration in slots 0 to 2.
    */
   public AreaOut updateAreaByMap(AreaKey key, AreaInByMap changedArea,
                                  MapConfigExtIn mapParameter)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "updateAreaByMap");
         invoker.setGPProperty(0, "key", key, AreaKey.class);
         invoker.setGPProperty(1, "changedArea", changedArea, AreaInByMap.class);
         invoker.setGPProperty(2, "mapParameter", mapParameter, MapConfigExtIn.class);

         GenericParameter result = invoker.invoke();

         AreaOut returnValue = (AreaOut) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method updateAreaByMap took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Returns nothing. Success is shown only by the absence of an exception.
    */
   public void deleteArea(AreaKey[] keys)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "deleteArea");
         // Array parameters go through setGPArrayProperty with the array class, not setGPProperty.
         invoker.setGPArrayProperty(0, "keys", keys, AreaKey[].class);

         // The GenericParameter returned by invoke is ignored, because this operation has no
         // result to read.
         invoker.invoke();

         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method deleteArea took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Passes the filter, the paging and the ordering in slots 0, 1 and 2, and returns an array of
    * areas.
    */
   public AreaOut[] getArea(AreaFilter filter,
                            Page page,
                            Ordering ordering)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "getArea");
         invoker.setGPProperty(0, "filter", filter, AreaFilter.class);
         invoker.setGPProperty(1, "page", page, Page.class);
         invoker.setGPProperty(2, "ordering", ordering, Ordering.class);

         GenericParameter result = invoker.invoke();

         // An array cast succeeds only if the runtime object is really an AreaOut[] or an array of
         // a subtype. An Object[] that merely holds AreaOut elements throws ClassCastException.
         AreaOut[] returnValue = (AreaOut[]) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method getArea took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Takes a filter and a map configuration instead of paging and ordering, and returns the
    * matching areas as an array.
    */
   public AreaOut[] getAreaForMap(AreaFilter filter,
                                  MapConfigExtIn mapParameter)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "getAreaForMap");
         invoker.setGPProperty(0, "filter", filter, AreaFilter.class);
         invoker.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);

         GenericParameter result = invoker.invoke();

         AreaOut[] returnValue = (AreaOut[]) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method getAreaForMap took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * The third argument is a primitive flag and goes through setBooleanProperty, not
    * setGPProperty.
    */
   public AreaForOptimalMapOut getAreaForOptimalMap(AreaFilter filter,
                                                    OptimalMapConfigIn optParameter,
                                                    boolean getObjectData)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "getAreaForOptimalMap");
         invoker.setGPProperty(0, "filter", filter, AreaFilter.class);
         invoker.setGPProperty(1, "optParameter", optParameter, OptimalMapConfigIn.class);
         // The primitive flag is boxed into a Boolean object, which is the form setBooleanProperty
         // receives.
         invoker.setBooleanProperty(2, "getObjectData", new Boolean(getObjectData));

         GenericParameter result = invoker.invoke();

         AreaForOptimalMapOut returnValue = (AreaForOptimalMapOut) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method getAreaForOptimalMap took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Same parameters as getAreaForMap, but the result is read as a single FileOut, not an array of
    * areas.
    */
   public FileOut getAreaMapExt(AreaFilter filter,
                                MapConfigExtIn mapParameter)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "getAreaMapExt");
         invoker.setGPProperty(0, "filter", filter, AreaFilter.class);
         invoker.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);

         GenericParameter result = invoker.invoke();

         FileOut returnValue = (FileOut) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method getAreaMapExt took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * One AssignmentIn plus two int arrays of extra IDs go in. The result is read as an array of
    * AssignmentOut, not a single object.
    */
   public AssignmentOut[] insertAssignment(AssignmentIn newAssignment,
                                           int[] additionalVehicleIds,
                                           int[] additionalAreaIds)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "insertAssignment");
         invoker.setGPProperty(0, "newAssignment", newAssignment, AssignmentIn.class);
         // The int arrays use setIntegerArrayProperty, so they are passed without a declared
         // class.
         invoker.setIntegerArrayProperty(1, "additionalVehicleIds", additionalVehicleIds);
         invoker.setIntegerArrayProperty(2, "additionalAreaIds", additionalAreaIds);

         GenericParameter result = invoker.invoke();

         AssignmentOut[] returnValue = (AssignmentOut[]) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method insertAssignment took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Sends the AssignmentKey in slot 0 and the changed AssignmentIn in slot 1, and returns one
    * AssignmentOut.
    */
   public AssignmentOut updateAssignment(AssignmentKey key,
                                         AssignmentIn changedAssignment)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "updateAssignment");
         invoker.setGPProperty(0, "key", key, AssignmentKey.class);
         invoker.setGPProperty(1, "changedAssignment", changedAssignment, AssignmentIn.class);

         GenericParameter result = invoker.invoke();

         AssignmentOut returnValue = (AssignmentOut) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method updateAssignment took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Like deleteArea: it passes an array of assignment keys and discards the invoke result.
    */
   public void deleteAssignment(AssignmentKey[] keys)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "deleteAssignment");
         invoker.setGPArrayProperty(0, "keys", keys, AssignmentKey[].class);

         invoker.invoke();

         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method deleteAssignment took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Passes the key array in slot 0 and returns the AssignmentOut array from result property 0.
    */
   public AssignmentOut[] activateAssignment(AssignmentKey[] keys)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "activateAssignment");
         invoker.setGPArrayProperty(0, "keys", keys, AssignmentKey[].class);

         GenericParameter result = invoker.invoke();

         AssignmentOut[] returnValue = (AssignmentOut[]) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method activateAssignment took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Has the same slot layout and result handling as activateAssignment; only the operation name
    * differs.
    */
   public AssignmentOut[] deactivateAssignment(AssignmentKey[] keys)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "deactivateAssignment");
         invoker.setGPArrayProperty(0, "keys", keys, AssignmentKey[].class);

         GenericParameter result = invoker.invoke();

         AssignmentOut[] returnValue = (AssignmentOut[]) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method deactivateAssignment took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Has the same slot layout and result handling as activateAssignment, under the operation name
    * "resetAssignment".
    */
   public AssignmentOut[] resetAssignment(AssignmentKey[] keys)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "resetAssignment");
         invoker.setGPArrayProperty(0, "keys", keys, AssignmentKey[].class);

         GenericParameter result = invoker.invoke();

         AssignmentOut[] returnValue = (AssignmentOut[]) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method resetAssignment took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * The assignment counterpart of getArea: filter, page and ordering in slots 0 to 2.
    */
   public AssignmentOut[] getAssignment(AssignmentFilter filter,
                                        Page page,
                                        Ordering ordering)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "getAssignment");
         invoker.setGPProperty(0, "filter", filter, AssignmentFilter.class);
         invoker.setGPProperty(1, "page", page, Page.class);
         invoker.setGPProperty(2, "ordering", ordering, Ordering.class);

         GenericParameter result = invoker.invoke();

         AssignmentOut[] returnValue = (AssignmentOut[]) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method getAssignment took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * The assignment counterpart of getAreaForMap, returning an AssignmentOut array.
    */
   public AssignmentOut[] getAssignmentForMap(AssignmentFilter filter,
                                              MapConfigExtIn mapParameter)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "getAssignmentForMap");
         invoker.setGPProperty(0, "filter", filter, AssignmentFilter.class);
         invoker.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);

         GenericParameter result = invoker.invoke();

         AssignmentOut[] returnValue = (AssignmentOut[]) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method getAssignmentForMap took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * The assignment counterpart of getAreaForOptimalMap. The getObjectData flag is boxed the same
    * way in slot 2.
    */
   public AssignmentForOptimalMapOut getAssignmentForOptimalMap(AssignmentFilter filter,
                                                                OptimalMapConfigIn optParameter,
                                                                boolean getObjectData)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "getAssignmentForOptimalMap");
         invoker.setGPProperty(0, "filter", filter, AssignmentFilter.class);
         invoker.setGPProperty(1, "optParameter", optParameter, OptimalMapConfigIn.class);
         invoker.setBooleanProperty(2, "getObjectData", new Boolean(getObjectData));

         GenericParameter result = invoker.invoke();

         AssignmentForOptimalMapOut returnValue = (AssignmentForOptimalMapOut) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method getAssignmentForOptimalMap took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * The assignment counterpart of getAreaMapExt, returning a single FileOut.
    */
   public FileOut getAssignmentMapExt(AssignmentFilter filter,
                                      MapConfigExtIn mapParameter)
      throws ApiException
   {
      long profileStart = System.currentTimeMillis();
      try
      {

         Method invoker = itsApi.getMethodFactory().getMethod("ApiGeofencing", "getAssignmentMapExt");
         invoker.setGPProperty(0, "filter", filter, AssignmentFilter.class);
         invoker.setGPProperty(1, "mapParameter", mapParameter, MapConfigExtIn.class);

         GenericParameter result = invoker.invoke();

         FileOut returnValue = (FileOut) result.getPropertyValue(0);
         if (doProfile)
         {
            System.out.println("DEBUG [profile]: method getAssignmentMapExt took " +
                               (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
         }
         return returnValue;
      }
      catch (CallException ex)
      {
         throw new ApiException(ex.getMessage(), ex);
      }
   }

   /**
    * Registers this module's settings with the method factory
    * @param factory The method factory receiving the settings
    * @param handler The session handler (not used here)
    * @throws CallException
    */
   public void initEnvironment(MethodFactory factory,
                               SessionHandler handler)
      throws CallException
   {
      // A new table is built on each call, so the factory receives a table that no other caller
      // holds.
      Hashtable settings = new Hashtable();

      // initSettings fills the table before it is handed over, so the factory sees every entry at
      // once.
      initSettings(settings);

      factory.addSettings(settings);
   }

   /**
    * Builds its own table with the same entries as initEnvironment, so the registry and the
    * factory receive matching names.
    */
   public void initMappingRegistry(MappingRegistry registry)
   {
      Hashtable settings = new Hashtable();

      initSettings(settings);

      registry.addSettings(settings);
   }

   /**
    * Keys starting with "class_" map a type name to its Class object. Keys starting with
    * "instance_" map a type name to a newly created Impl object; these exist only for the output
    * types and the two key types. Input types and filters get class entries only.
    */
   private void initSettings(Hashtable settings)
   {
      settings.put("class_AreaIn", AreaIn.class);
      settings.put("class_AreaInByMap", AreaInByMap.class);
      settings.put("class_PolygonPointIn", PolygonPointIn.class);
      settings.put("class_PolygonPointInByMap", PolygonPointInByMap.class);
      settings.put("class_AssignmentIn", AssignmentIn.class);
      // A new Impl object is created for each instance entry every time the settings are built.
      settings.put("instance_AreaForOptimalMapOut",
                   new AreaForOptimalMapOutImpl());
      settings.put("class_AreaForOptimalMapOut", AreaForOptimalMapOut.class);
      settings.put("instance_AreaOut", new AreaOutImpl());
      settings.put("class_AreaOut", AreaOut.class);
      settings.put("instance_PolygonPointOut", new PolygonPointOutImpl());
      settings.put("class_PolygonPointOut", PolygonPointOut.class);
      settings.put("instance_AssignmentForOptimalMapOut",
                   new AssignmentForOptimalMapOutImpl());
      settings.put("class_AssignmentForOptimalMapOut",
                   AssignmentForOptimalMapOut.class);
      settings.put("instance_AssignmentOut", new AssignmentOutImpl());
      settings.put("class_AssignmentOut", AssignmentOut.class);
      settings.put("instance_AreaKey", new AreaKeyImpl());
      settings.put("class_AreaKey", AreaKey.class);
      settings.put("instance_AssignmentKey", new AssignmentKeyImpl());
      settings.put("class_AssignmentKey", AssignmentKey.class);
      // The field filters that can be combined into area and assignment queries are registered
      // here, each under its class name.
      settings.put("class_AreaFilterByDenotation",
                   AreaFilterByDenotation.class);
      settings.put("class_AssignmentFilterByVehicleDenotation",
                   AssignmentFilterByVehicleDenotation.class);
      settings.put("class_AssignmentFilterByAreaDenotation",
                   AssignmentFilterByAreaDenotation.class);
      settings.put("class_AssignmentFilterByStartDateSet",
                   AssignmentFilterByStartDateSet.class);
      settings.put("class_AssignmentFilterByEndDateSet",
                   AssignmentFilterByEndDateSet.class);
      settings.put("class_AreaFilterByAreaId", AreaFilterByAreaId.class);
      settings.put("class_AreaFilterByType", AreaFilterByType.class);
      settings.put("class_AssignmentFilterByAssignmentId",
                   AssignmentFilterByAssignmentId.class);
      settings.put("class_AssignmentFilterByVehicleId",
                   AssignmentFilterByVehicleId.class);
      settings.put("class_AssignmentFilterByAreaId",
                   AssignmentFilterByAreaId.class);
      settings.put("class_AssignmentFilterByStatus",
                   AssignmentFilterByStatus.class);
      settings.put("class_AssignmentFilterByMessageBehaviour",
                   AssignmentFilterByMessageBehaviour.class);
      settings.put("class_AssignmentFilterByStartDate",
                   AssignmentFilterByStartDate.class);
      settings.put("class_AssignmentFilterByEndDate",
                   AssignmentFilterByEndDate.class);
      // The base filter types and their AND, OR and NOT combinators are registered next to the
      // field filters.
      settings.put("class_AreaFilter", AreaFilter.class);
      settings.put("class_AreaFilterAND", AreaFilterAND.class);
      settings.put("class_AreaFilterOR", AreaFilterOR.class);
      settings.put("class_AreaFilterNOT", AreaFilterNOT.class);
      settings.put("class_AssignmentFilter", AssignmentFilter.class);
      settings.put("class_AssignmentFilterAND", AssignmentFilterAND.class);
      settings.put("class_AssignmentFilterOR", AssignmentFilterOR.class);
      settings.put("class_AssignmentFilterNOT", AssignmentFilterNOT.class);
   }
}
