/*
 * Client-side proxy for the maintenance web service: each public operation looks up a named Method
 * from the factory held by the ApiBase given at construction, fills its numbered argument slots,
 * invokes it and casts slot 0 of the reply to the declared return type. A CallException from any
 * of these steps is rethrown as ApiException with the same message and the original as cause. When
 * the ServiceProfile system property is true, each successful call prints its elapsed time in
 * seconds. initEnvironment and initMappingRegistry each register an equivalent table of class and
 * instance settings, built by initSettings, with a method factory and a mapping registry.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.VehicleKey;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

/**
 * Maintenance API web-service

 */
class ApiMaintenanceImpl extends ApiMaintenance implements ApiModule {
  /**
   * Read once when the class loads, through Boolean.getBoolean, so it is true only if the JVM
   * system property ServiceProfile equals "true" ignoring case; changing the property afterwards
   * does not affect this class.
   */
  private static boolean doProfile = Boolean.getBoolean("ServiceProfile");
  /**
   * Used by every operation to reach the method factory; the constructor does not check it for
   * null, so a null here fails on the first call rather than at construction.
   */
  private ApiBase itsApi;
  
  /**
   * Only keeps the reference; type settings are registered separately through initEnvironment and
   * initMappingRegistry.
   */
  ApiMaintenanceImpl(ApiBase itsApi) {
    this.itsApi = itsApi;
  }

  /**
   * Sends one notification in slot 0 under the name job and returns slot 0 of the reply. Only
   * CallException is translated into ApiException; a runtime exception such as a
   * ClassCastException from an unexpected reply type passes through unwrapped.
   */
  public MaintenanceNotificationOut insertMaintenanceNotification(MaintenanceNotificationIn job) throws ApiException {
    // With profiling off the clock is not read and 0 is stored; the value is then never used,
    // because the timing block below is skipped.
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      // getMethod is called again on every invocation with the service name and the operation
      // name, so this class carries no Method state from one call to the next.
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "insertMaintenanceNotification");
      // Slot index, wire name and class are supplied together; the class argument is the declared
      // MaintenanceNotificationIn, whatever job's runtime type is, and job is not checked for null
      // here.
      method.setGPProperty(0, "job", job, MaintenanceNotificationIn.class);

      // The cast assumes slot 0 of the reply holds a MaintenanceNotificationOut; initSettings
      // registers both an instance_ and a class_ entry for that type.
      MaintenanceNotificationOut returnValue = (MaintenanceNotificationOut)method.invoke().getPropertyValue(0);

      // Reached only after invoke returned normally, so failed calls are never timed or printed.
      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        // Elapsed milliseconds are turned into seconds as a double: a start of 1000 and a finish
        // of 2500 print 1.5 s, with no rounding to whole seconds.
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method insertMaintenanceNotification took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      // The message is copied and the CallException is kept as the cause, so callers deal with
      // ApiException as the one checked failure of this API.
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Reads one page of notifications: page is the only argument, and slot 0 of the reply is cast to
   * an array rather than a single object.
   */
  public MaintenanceNotificationOut[] getMaintenanceNotification(Page page) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "getMaintenanceNotification");
      // page is not checked for null here, and this class applies no default page.
      method.setGPProperty(0, "page", page, Page.class);

      MaintenanceNotificationOut[] returnValue = (MaintenanceNotificationOut[])method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method getMaintenanceNotification took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * key goes in slot 0 and job in slot 1; the index passed, not the Java parameter order, picks
   * the slot, so both must be kept in step if parameters are added or reordered.
   */
  public MaintenanceNotificationOut updateMaintenanceNotification(NotificationKey key, MaintenanceNotificationIn job) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "updateMaintenanceNotification");
      method.setGPProperty(0, "key", key, NotificationKey.class);
      method.setGPProperty(1, "job", job, MaintenanceNotificationIn.class);

      MaintenanceNotificationOut returnValue = (MaintenanceNotificationOut)method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method updateMaintenanceNotification took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Deletes by key array; the reply of invoke is discarded, so only its exceptions matter to the
   * caller.
   */
  public void deleteMaintenanceNotification(NotificationKey[] keys) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "deleteMaintenanceNotification");
      // Arrays go through setGPArrayProperty with the array class, NotificationKey[], instead of
      // setGPProperty with the element class.
      method.setGPArrayProperty(0, "keys", keys, NotificationKey[].class);

      // Called only for its effect; a CallException here skips the profile output and becomes an
      // ApiException.
      method.invoke();

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method deleteMaintenanceNotification took " + processTime + " s");
      }

      return;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Three arguments fill slots 0 to 2: the vehicle key, the maintenance body and the attachment
   * array, the last sent through setGPArrayProperty. VehicleKey comes from the fleet package and
   * has no entry in initSettings.
   */
  public CustomMaintenanceOut insertCustomMaintenance(VehicleKey vehicleKey, CustomMaintenanceIn maintenanceIn, MaintenanceAttachmentIn[] attachmentIn) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "insertCustomMaintenance");
      method.setGPProperty(0, "vehicleKey", vehicleKey, VehicleKey.class);
      method.setGPProperty(1, "maintenanceIn", maintenanceIn, CustomMaintenanceIn.class);
      method.setGPArrayProperty(2, "attachmentIn", attachmentIn, MaintenanceAttachmentIn[].class);

      CustomMaintenanceOut returnValue = (CustomMaintenanceOut)method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method insertCustomMaintenance took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Adds attachments to the maintenance named by maintenanceKey and returns slot 0 of the reply as
   * an array; nothing here ties the length of the result to the length of the input.
   */
  public MaintenanceAttachmentOut[] insertMaintenanceAttachment(MaintenanceKey maintenanceKey, MaintenanceAttachmentIn[] maintenanceAttachments) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "insertMaintenanceAttachment");
      method.setGPProperty(0, "maintenanceKey", maintenanceKey, MaintenanceKey.class);
      method.setGPArrayProperty(1, "maintenanceAttachments", maintenanceAttachments, MaintenanceAttachmentIn[].class);

      MaintenanceAttachmentOut[] returnValue = (MaintenanceAttachmentOut[])method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method insertMaintenanceAttachment took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Lists attachment records for one maintenance; the file content itself is fetched separately
   * through getMaintenanceAttachmentData.
   */
  public MaintenanceAttachmentOut[] getMaintenanceAttachment(MaintenanceKey inMaintenance) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "getMaintenanceAttachment");
      method.setGPProperty(0, "inMaintenance", inMaintenance, MaintenanceKey.class);

      MaintenanceAttachmentOut[] returnValue = (MaintenanceAttachmentOut[])method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method getMaintenanceAttachment took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Returns the content as a FileOut, a type from the common package for which initSettings adds
   * no entry.
   */
  public FileOut getMaintenanceAttachmentData(MaintenanceAttachmentKey attachmentKey) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "getMaintenanceAttachmentData");
      method.setGPProperty(0, "attachmentKey", attachmentKey, MaintenanceAttachmentKey.class);

      FileOut returnValue = (FileOut)method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method getMaintenanceAttachmentData took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Same shape as deleteMaintenanceNotification, with MaintenanceAttachmentKey[] as the declared
   * array class.
   */
  public void deleteMaintenanceAttachment(MaintenanceAttachmentKey[] attachmentKey) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "deleteMaintenanceAttachment");
      method.setGPArrayProperty(0, "attachmentKey", attachmentKey, MaintenanceAttachmentKey[].class);

      method.invoke();

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method deleteMaintenanceAttachment took " + processTime + " s");
      }

      return;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Filter and page travel in separate slots; the filter is always declared with the
   * MaintenanceFilter class, whatever its runtime type.
   */
  public CustomMaintenanceOut[] getCustomMaintenance(MaintenanceFilter maintenanceFilter, Page page) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "getCustomMaintenance");
      method.setGPProperty(0, "maintenanceFilter", maintenanceFilter, MaintenanceFilter.class);
      method.setGPProperty(1, "page", page, Page.class);

      CustomMaintenanceOut[] returnValue = (CustomMaintenanceOut[])method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method getCustomMaintenance took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * maintenanceKey fills slot 0 and the new values slot 1; the returned record is read from slot 0
   * of the reply.
   */
  public CustomMaintenanceOut updateCustomMaintenance(MaintenanceKey maintenanceKey, CustomMaintenanceIn maintenanceIn) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "updateCustomMaintenance");
      method.setGPProperty(0, "maintenanceKey", maintenanceKey, MaintenanceKey.class);
      method.setGPProperty(1, "maintenanceIn", maintenanceIn, CustomMaintenanceIn.class);

      CustomMaintenanceOut returnValue = (CustomMaintenanceOut)method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method updateCustomMaintenance took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Bulk delete by key array; an empty array is sent as given, since this method does not stop
   * early on it.
   */
  public void deleteCustomMaintenance(MaintenanceKey[] maintenanceKey) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "deleteCustomMaintenance");
      method.setGPArrayProperty(0, "maintenanceKey", maintenanceKey, MaintenanceKey[].class);

      method.invoke();

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method deleteCustomMaintenance took " + processTime + " s");
      }

      return;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Both id lists are plain int arrays sent with setIntegerArrayProperty, which takes no class
   * argument; they fill two independent slots, and this method does not check that their lengths
   * match.
   */
  public void insertCustomMaintenanceShare(int[] vehicleIds, int[] companyIds) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "insertCustomMaintenanceShare");
      method.setIntegerArrayProperty(0, "vehicleIds", vehicleIds);
      method.setIntegerArrayProperty(1, "companyIds", companyIds);

      method.invoke();

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method insertCustomMaintenanceShare took " + processTime + " s");
      }

      return;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Mirrors insertCustomMaintenanceShare with the same two slots, differing only in the operation
   * name.
   */
  public void deleteCustomMaintenanceShare(int[] vehicleIds, int[] companyIds) throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "deleteCustomMaintenanceShare");
      method.setIntegerArrayProperty(0, "vehicleIds", vehicleIds);
      method.setIntegerArrayProperty(1, "companyIds", companyIds);

      method.invoke();

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method deleteCustomMaintenanceShare took " + processTime + " s");
      }

      return;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * No property is set before invoke, as this operation takes no arguments.
   */
  public RecurrenceIntervalOut[] getRecurrenceInterval() throws ApiException {
    long startTime = (doProfile ? System.currentTimeMillis() : 0L);
    try {
      Method method = itsApi.getMethodFactory().getMethod("ApiMaintenance", "getRecurrenceInterval");

      RecurrenceIntervalOut[] returnValue = (RecurrenceIntervalOut[])method.invoke().getPropertyValue(0);

      if (doProfile) {
        long finishTime = System.currentTimeMillis();
        double processTime = ((double)finishTime - startTime) / 1000.0;
        System.out.println("DEBUG [profile]: method getRecurrenceInterval took " + processTime + " s");
      }

      return returnValue;
    } catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Builds a fresh settings table on each call and hands it to the factory passed in, which need
   * not be the one reached through itsApi.
   */
  public void initEnvironment(MethodFactory methodFactory, SessionHandler sessionHandler) throws CallException {
    Hashtable settings = new Hashtable();

    initSettings(settings);

    methodFactory.addSettings(settings);
  }

  /**
   * Builds its table again rather than sharing one with initEnvironment, so the registry and the
   * factory receive separate tables holding separate Impl instances.
   */
  public void initMappingRegistry(MappingRegistry mappingRegistry) {
    Hashtable settings = new Hashtable();

    initSettings(settings);

    mappingRegistry.addSettings(settings);
  }

  /**
   * Keys follow a prefix scheme: class_ plus the simple type name maps to a Class, and instance_
   * plus the simple name maps to a newly created implementation object. Input and filter types get
   * only a class_ entry, while each output and key type gets both. A new type needs entries here
   * under the same naming, and put replaces any value already stored under an equal key.
   */
  private void initSettings(Hashtable settings) {

    // Class settings
    settings.put("class_MaintenanceNotificationIn", MaintenanceNotificationIn.class);
    settings.put("class_MaintenanceNotificationAddressIn", MaintenanceNotificationAddressIn.class);
    settings.put("class_CustomMaintenanceIn", CustomMaintenanceIn.class);
    settings.put("class_MaintenanceAttachmentIn", MaintenanceAttachmentIn.class);

    // Generic parameter implementation settings
    settings.put("instance_MaintenanceNotificationOut", new MaintenanceNotificationOutImpl());
    settings.put("class_MaintenanceNotificationOut", MaintenanceNotificationOut.class);

    settings.put("instance_MaintenanceNotificationAddressOut", new MaintenanceNotificationAddressOutImpl());
    settings.put("class_MaintenanceNotificationAddressOut", MaintenanceNotificationAddressOut.class);

    settings.put("instance_MaintenanceAttachmentOut", new MaintenanceAttachmentOutImpl());
    settings.put("class_MaintenanceAttachmentOut", MaintenanceAttachmentOut.class);

    settings.put("instance_CustomMaintenanceOut", new CustomMaintenanceOutImpl());
    settings.put("class_CustomMaintenanceOut", CustomMaintenanceOut.class);

    settings.put("instance_RecurrenceIntervalOut", new RecurrenceIntervalOutImpl());
    settings.put("class_RecurrenceIntervalOut", RecurrenceIntervalOut.class);

    settings.put("instance_NotificationKey", new NotificationKeyImpl());
    settings.put("class_NotificationKey", NotificationKey.class);

    settings.put("instance_MaintenanceAttachmentKey", new MaintenanceAttachmentKeyImpl());
    settings.put("class_MaintenanceAttachmentKey", MaintenanceAttachmentKey.class);

    settings.put("instance_MaintenanceKey", new MaintenanceKeyImpl());
    settings.put("class_MaintenanceKey", MaintenanceKey.class);

    // Filter class settings
    settings.put("class_MaintenanceFilterByArchived", MaintenanceFilterByArchived.class);
    settings.put("class_MaintenanceFilterById", MaintenanceFilterById.class);
    // The base filter class and its AND, OR and NOT forms are registered by class only, like the
    // inputs.
    settings.put("class_MaintenanceFilter", MaintenanceFilter.class);
    settings.put("class_MaintenanceFilterAND", MaintenanceFilterAND.class);
    settings.put("class_MaintenanceFilterOR", MaintenanceFilterOR.class);
    settings.put("class_MaintenanceFilterNOT", MaintenanceFilterNOT.class);
  }
}
