/*
 * Implements the share user API as thin remote-call wrappers over an ApiBase. Every operation
 * follows one pattern: look up a Method from the base's MethodFactory by the module name
 * ApiShareUser and the operation name, set its parameters by position, and invoke it. When a
 * result is expected, property 0 of the reply is cast to the result type, and any CallException
 * becomes an ApiException. Timing lines go to standard output when profiling is on. The ApiModule
 * methods give the same table of type registrations to the method factory and to the SOAP mapping
 * registry at configuration time.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

/**
 * Package-private, so outside code reaches it only through ApiShareUser.createInstance.
 */
class ApiShareUserImpl extends ApiShareUser implements ApiModule {
   /**
    * Read once when the class loads; Boolean.getBoolean is true only when the system property
    * ServiceProfile equals true, ignoring case, so changing the property later has no effect on
    * timing output.
    */
   private static boolean doProfile = Boolean.getBoolean("ServiceProfile");

   /**
    * The only state; every call fetches its method factory from this base afresh, so nothing about
    * a call is cached here.
    */
   private ApiBase itsApi;
   
   ApiShareUserImpl(ApiBase base) {
      itsApi = base;
   }
   
   // share user maintenance methods
   public ShareUserOut insertShareUser(ShareUserIn userInfo) throws ApiException {

    // Taken before the method lookup, so the profiled time covers the lookup, the parameter
    // setting and the server call, not just the call itself.
    long startTime = System.currentTimeMillis();

       // The try wraps every step, so a CallException raised anywhere in these steps ends up as
       // the same kind of ApiException.
       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "insertShareUser");

         // set parameters
         method.setGPProperty(0, "userInfo", userInfo, ShareUserIn.class);

         // invoke server side call and extract return value(s)
         ShareUserOut retValue = (ShareUserOut) method.invoke().getPropertyValue(0);

         // Timing is printed only on success; when a CallException occurs, control jumps to the
         // catch and nothing is logged.
         if (doProfile) {
           // Dividing the elapsed milliseconds by 1000.0 gives seconds as a double; for example, a
           // start at 1000 and an end at 2250 prints 1.25 s.
           System.out.println("DEBUG [profile]: method insertShareUser took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

         return retValue;

       } catch (CallException call) {
         // Keeps the call's message and passes the CallException as the cause, so callers see only
         // ApiException while the underlying stack trace stays reachable.
         throw new ApiException(call.getMessage(), call);
       }
   }
   
   /**
    * Same pattern as insertShareUser with two positional parameters; the index given to
    * setGPProperty fixes the slot order of the server call, with the key at 0 and the new data at
    * 1.
    */
   public ShareUserOut updateShareUser(ShareUserKey userKey, ShareUserIn updatedUserInfo) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "updateShareUser");

         // set parameters
         method.setGPProperty(0, "userKey", userKey, ShareUserKey.class);
         method.setGPProperty(1, "updatedUserInfo", updatedUserInfo, ShareUserIn.class);

         // invoke server side call and extract return value(s)
         ShareUserOut retValue = (ShareUserOut) method.invoke().getPropertyValue(0);

         if (doProfile) {
           System.out.println("DEBUG [profile]: method updateShareUser took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

         return retValue;

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }
   
   /**
    * Nothing is read from the invoke result, so success is signalled only by the absence of an
    * ApiException.
    */
   public void deleteShareUser (ShareUserKey userKey) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "deleteShareUser");

         // set parameters
         method.setGPProperty(0, "userKey", userKey, ShareUserKey.class);

         // invoke server side call
         method.invoke();

         if (doProfile) {
           System.out.println("DEBUG [profile]: method deleteShareUser took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }
   
   /**
    * Filter, page and ordering go into slots 0 to 2 in that order; property 0 of the reply is cast
    * straight to ShareUserOut[], so a reply of another type would surface as a ClassCastException,
    * which is not caught here.
    */
   public ShareUserOut[] getShareUser (ShareUserFilter filter, Page page, Ordering ordering) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "getShareUser");

         // set parameters
         method.setGPProperty(0, "filter", filter, ShareUserFilter.class);
         // Page and Ordering are sent with their declared classes from the common package, and
         // every query in this class uses the same two slots for them.
         method.setGPProperty(1, "page", page, Page.class);
         method.setGPProperty(2, "ordering", ordering, Ordering.class);

         // invoke server side call and extract return value(s)
         ShareUserOut[] retValue = (ShareUserOut[]) ((ShareUserOut[]) method.invoke().getPropertyValue(0));

         if (doProfile) {
           System.out.println("DEBUG [profile]: method getShareUser took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

         return retValue;

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   // share user-vehicle mapping maintenance methods
   
   public ShareUserVehicleMappingOut[] getShareUserVehicleMapping(ShareUserVehicleMappingFilter filter, Page page, Ordering ordering) throws ApiException {

    // Same query shape as getShareUser: filter, page and ordering in slots 0 to 2, and an array
    // result taken from property 0.
    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "getShareUserVehicleMapping");

         // set parameters
         method.setGPProperty(0, "filter", filter, ShareUserVehicleMappingFilter.class);
         method.setGPProperty(1, "page", page, Page.class);
         method.setGPProperty(2, "ordering", ordering, Ordering.class);

         // invoke server side call and extract return value(s)
         ShareUserVehicleMappingOut[] retValue = (ShareUserVehicleMappingOut[]) ((ShareUserVehicleMappingOut[]) method.invoke().getPropertyValue(0));

         if (doProfile) {
           System.out.println("DEBUG [profile]: method getShareUserVehicleMapping took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

         return retValue;

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   /**
    * The two id arrays are set with setIntegerArrayProperty rather than setGPProperty, so no class
    * is passed for them; they go as separate arrays in slots 0 and 1.
    */
   public void insertShareUserVehicleMapping(int[] shareUserIds, int[] vehicleIds) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "insertShareUserVehicleMapping");

         // set parameters
         method.setIntegerArrayProperty(0, "shareUserIds", shareUserIds);
         method.setIntegerArrayProperty(1, "vehicleIds", vehicleIds);

         // invoke server side call
         method.invoke();

         if (doProfile) {
           System.out.println("DEBUG [profile]: method insertShareUserVehicleMapping took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   /**
    * Mirror of insertShareUserVehicleMapping with the same slot layout; only the operation name
    * differs.
    */
   public void deleteShareUserVehicleMapping(int[] shareUserIds, int[] vehicleIds) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "deleteShareUserVehicleMapping");

         // set parameters
         method.setIntegerArrayProperty(0, "shareUserIds", shareUserIds);
         method.setIntegerArrayProperty(1, "vehicleIds", vehicleIds);

         // invoke server side call
         method.invoke();

         if (doProfile) {
           System.out.println("DEBUG [profile]: method deleteShareUserVehicleMapping took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   // share user-order mapping maintenance methods
   
   public ShareUserOrderMappingOut[] getShareUserOrderMapping(ShareUserOrderMappingFilter filter, Page page, Ordering ordering) throws ApiException {

    // Same query shape as the vehicle mapping query, with an order mapping filter in slot 0.
    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "getShareUserOrderMapping");

         // set parameters
         method.setGPProperty(0, "filter", filter, ShareUserOrderMappingFilter.class);
         method.setGPProperty(1, "page", page, Page.class);
         method.setGPProperty(2, "ordering", ordering, Ordering.class);

         // invoke server side call and extract return value(s)
         ShareUserOrderMappingOut[] retValue = (ShareUserOrderMappingOut[]) ((ShareUserOrderMappingOut[]) method.invoke().getPropertyValue(0));

         if (doProfile) {
           System.out.println("DEBUG [profile]: method getShareUserOrderMapping took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

         return retValue;

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   /**
    * Same layout as the vehicle mapping calls, with the order ids in slot 1 under the property
    * name orderIds.
    */
   public void insertShareUserOrderMapping(int[] shareUserIds, int[] orderIds) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "insertShareUserOrderMapping");

         // set parameters
         method.setIntegerArrayProperty(0, "shareUserIds", shareUserIds);
         method.setIntegerArrayProperty(1, "orderIds", orderIds);

         // invoke server side call
         method.invoke();

         if (doProfile) {
           System.out.println("DEBUG [profile]: method insertShareUserOrderMapping took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   /**
    * Removes links using the same two-array layout as the order insert.
    */
   public void deleteShareUserOrderMapping(int[] shareUserIds, int[] orderIds) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "deleteShareUserOrderMapping");

         // set parameters
         method.setIntegerArrayProperty(0, "shareUserIds", shareUserIds);
         method.setIntegerArrayProperty(1, "orderIds", orderIds);

         // invoke server side call
         method.invoke();

         if (doProfile) {
           System.out.println("DEBUG [profile]: method deleteShareUserOrderMapping took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   // share user - logbook entry granting maintenance methods
   
   public ShareUserLogBookEntryGrantingOut[] getShareUserLogBookEntryGranting(ShareUserLogBookEntryGrantingFilter filter, Page page, Ordering ordering) throws ApiException {

    // The filter slot is typed ShareUserLogBookEntryGrantingFilter; the subclasses registered in
    // initSettings include filters by vehicle id, entry type id and entry type code.
    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "getShareUserLogBookEntryGranting");

         // set parameters
         method.setGPProperty(0, "filter", filter, ShareUserLogBookEntryGrantingFilter.class);
         method.setGPProperty(1, "page", page, Page.class);
         method.setGPProperty(2, "ordering", ordering, Ordering.class);

         // invoke server side call and extract return value(s)
         ShareUserLogBookEntryGrantingOut[] retValue = (ShareUserLogBookEntryGrantingOut[]) ((ShareUserLogBookEntryGrantingOut[]) method.invoke().getPropertyValue(0));

         if (doProfile) {
           System.out.println("DEBUG [profile]: method getShareUserLogBookEntryGranting took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

         return retValue;

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }
  
   /**
    * The granting records go as one array via setGPArrayProperty, which is given the array class
    * ShareUserLogBookEntryGrantingIn[] rather than the element class.
    */
   public void insertShareUserLogBookEntryGranting(ShareUserLogBookEntryGrantingIn[] grantings) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "insertShareUserLogBookEntryGranting");

         // set parameters
         method.setGPArrayProperty(0, "grantings", grantings, ShareUserLogBookEntryGrantingIn[].class);

         // invoke server side call
         method.invoke();

         if (doProfile) {
           System.out.println("DEBUG [profile]: method insertShareUserLogBookEntryGranting took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   /**
    * Uses the same record array and slot as the insert; on this side, the only difference from the
    * insert is the operation name.
    */
   public void deleteShareUserLogBookEntryGranting(ShareUserLogBookEntryGrantingIn[] grantings) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "deleteShareUserLogBookEntryGranting");

         // set parameters
         method.setGPArrayProperty(0, "grantings", grantings, ShareUserLogBookEntryGrantingIn[].class);

         // invoke server side call
         method.invoke();

         if (doProfile) {
           System.out.println("DEBUG [profile]: method deleteShareUserLogBookEntryGranting took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }

   /**
    * The Java parameter is named sharedUserIds, but the value is sent under the property name
    * shareUserIds, the same name the mapping calls use.
    */
   public void deleteShareUserLogBookEntryGrantingAll(int[] sharedUserIds) throws ApiException {

    long startTime = System.currentTimeMillis();

       try {
         // get method handle
         Method method = itsApi.getMethodFactory().getMethod("ApiShareUser", "deleteShareUserLogBookEntryGrantingAll");

         // set parameters
         method.setIntegerArrayProperty(0, "shareUserIds", sharedUserIds);

         // invoke server side call
         method.invoke();

         if (doProfile) {
           System.out.println("DEBUG [profile]: method deleteShareUserLogBookEntryGrantingAll took " + ((System.currentTimeMillis() - startTime) / 1000.0) + " s");
         }

       } catch (CallException call) {
         throw new ApiException(call.getMessage(), call);
       }
   }



   // implement ApiModule interfaces methods for module information exchange at configuration time
   
   public void initEnvironment(MethodFactory methodFactory, SessionHandler sessionHandler) throws CallException {
      // A fresh table is built on each call, so the method factory and the mapping registry never
      // hold the same Hashtable object, though both get the same keys from initSettings.
      Hashtable ht = new Hashtable(); 
      initSettings(ht);
      // Hands the registrations to the method factory; any CallException raised here reaches the
      // caller as is and is not wrapped into ApiException.
      methodFactory.addSettings(ht);
   }

   /**
    * Called with the SOAP mapping registry instead of the method factory; unlike initEnvironment,
    * it declares no checked exception.
    */
   public void initMappingRegistry(MappingRegistry registry) {
      Hashtable ht = new Hashtable(); 
      initSettings(ht);
      registry.addSettings(ht);
   }

   /**
    * Keys follow a naming rule: class_ plus the simple type name maps to the Class object, and
    * instance_ plus the name maps to a newly built object of its Impl class. The four Out types
    * and ShareUserKey get both entries, while input and filter types get only a class entry.
    */
   private void initSettings(Hashtable ht) {
      // register class descriptions handling instances and arrays of this class
      ht.put("class_ShareUserIn", ShareUserIn.class);

      ht.put("class_ShareUserLogBookEntryGrantingIn", ShareUserLogBookEntryGrantingIn.class);

      // A new Impl object is created on every initSettings call, so each consumer gets its own
      // instance.
      ht.put("instance_ShareUserOut", new ShareUserOutImpl());
      ht.put("class_ShareUserOut", ShareUserOut.class);

      ht.put("instance_ShareUserVehicleMappingOut", new ShareUserVehicleMappingOutImpl());
      ht.put("class_ShareUserVehicleMappingOut", ShareUserVehicleMappingOut.class);

      ht.put("instance_ShareUserOrderMappingOut", new ShareUserOrderMappingOutImpl());
      ht.put("class_ShareUserOrderMappingOut", ShareUserOrderMappingOut.class);

      ht.put("instance_ShareUserLogBookEntryGrantingOut", new ShareUserLogBookEntryGrantingOutImpl());
      ht.put("class_ShareUserLogBookEntryGrantingOut", ShareUserLogBookEntryGrantingOut.class);

      // ShareUserKey, the parameter type of updateShareUser and deleteShareUser, gets both an
      // instance entry and a class entry, like the Out types.
      ht.put("instance_ShareUserKey", new ShareUserKeyImpl());
      ht.put("class_ShareUserKey", ShareUserKey.class);

      // register classes handling instances and arrays of theses classes
      ht.put("class_ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeIdSet", ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeIdSet.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilterByVehicleIdSet", ShareUserLogBookEntryGrantingFilterByVehicleIdSet.class);

      ht.put("class_ShareUserVehicleMappingFilterByVehicleId", ShareUserVehicleMappingFilterByVehicleId.class);
      ht.put("class_ShareUserVehicleMappingFilterByShareUserId", ShareUserVehicleMappingFilterByShareUserId.class);
      ht.put("class_ShareUserOrderMappingFilterByOrderId", ShareUserOrderMappingFilterByOrderId.class);
      ht.put("class_ShareUserOrderMappingFilterByShareUserId", ShareUserOrderMappingFilterByShareUserId.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilterByShareUserId", ShareUserLogBookEntryGrantingFilterByShareUserId.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId", ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeId.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode", ShareUserLogBookEntryGrantingFilterByLogBookEntryTypeCode.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilterByVehicleId", ShareUserLogBookEntryGrantingFilterByVehicleId.class);
      ht.put("class_ShareUserFilterByShareUserId", ShareUserFilterByShareUserId.class);
      ht.put("class_ShareUserVehicleMappingFilter", ShareUserVehicleMappingFilter.class);
      ht.put("class_ShareUserVehicleMappingFilterAND", ShareUserVehicleMappingFilterAND.class);
      ht.put("class_ShareUserVehicleMappingFilterOR", ShareUserVehicleMappingFilterOR.class);
      ht.put("class_ShareUserVehicleMappingFilterNOT", ShareUserVehicleMappingFilterNOT.class);
      ht.put("class_ShareUserOrderMappingFilter", ShareUserOrderMappingFilter.class);
      ht.put("class_ShareUserOrderMappingFilterAND", ShareUserOrderMappingFilterAND.class);
      ht.put("class_ShareUserOrderMappingFilterOR", ShareUserOrderMappingFilterOR.class);
      ht.put("class_ShareUserOrderMappingFilterNOT", ShareUserOrderMappingFilterNOT.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilter", ShareUserLogBookEntryGrantingFilter.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilterAND", ShareUserLogBookEntryGrantingFilterAND.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilterOR", ShareUserLogBookEntryGrantingFilterOR.class);
      ht.put("class_ShareUserLogBookEntryGrantingFilterNOT", ShareUserLogBookEntryGrantingFilterNOT.class);
      // The key suffix equals the classId these classes pass to GenericParameter; for example,
      // class_ShareUserFilterAND belongs to ShareUserFilterAND.
      ht.put("class_ShareUserFilter", ShareUserFilter.class);
      ht.put("class_ShareUserFilterAND", ShareUserFilterAND.class);
      ht.put("class_ShareUserFilterOR", ShareUserFilterOR.class);
      ht.put("class_ShareUserFilterNOT", ShareUserFilterNOT.class);
   }

}
