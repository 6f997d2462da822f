/*
 * Forwards every fleet operation to a remote service. Each public method gets a Method object from
 * the shared ApiBase's MethodFactory, keyed by the service name "ApiFleet" and an operation name.
 * It fills that object with numbered, named parameters, invokes it, and for non-void operations
 * casts the property at index 0 of the result. When profiling is switched on, the elapsed time is
 * printed after each successful call. Any CallException is rethrown as an ApiException.
 * initEnvironment and initMappingRegistry each pass a freshly built table of type bindings from
 * initSettings, so the factory and the mapping registry receive the same keys.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.CompanyKey;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.MapConfigIn;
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

import java.util.Date;
import java.util.Hashtable;

/**
 * Package-private, so only code in this package can construct it. It adds no state beyond the
 * ApiBase it is given, and every call builds a new Method, so no call depends on an earlier one.
 * Each operation follows the same pattern: timestamp, lookup, numbered parameters, invoke,
 * optional profile line, with CallException translated into ApiException.
 */
class ApiFleetImpl extends ApiFleet implements ApiModule {
  /**
   * Read once when the class loads. Boolean.getBoolean returns true only if the system property
   * ServiceProfile exists and equals "true" ignoring case. Setting the property after the class is
   * loaded has no effect on the profile output.
   */
  private static boolean doProfile = Boolean.getBoolean("ServiceProfile");

  /**
   * Every operation asks this object for its MethodFactory on each call instead of keeping the
   * factory in a field, so whatever factory the ApiBase returns at call time is the one used.
   */
  private ApiBase itsApi;

  /**
   * Stores the reference without checking it. A null ApiBase only shows up on the first operation,
   * as a NullPointerException that the CallException handlers do not catch, so it reaches the
   * caller unwrapped.
   */
  ApiFleetImpl(ApiBase iApi) {
    itsApi = iApi;
  }

  @Override
  public void insertCompanyAlias(CompanyKey aCompanyKey, String aCompanyAlias)
      throws ApiException {
    // Taken before the lookup, so the profiled time covers method lookup, parameter setting and
    // the remote invocation together.
    long started = System.currentTimeMillis();
    try {
      // The operation name string is the only link to the remote operation. Renaming the Java
      // method does not change it, and a misspelt name fails only at run time.
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "insertCompanyAlias");
      // Parameter slots are addressed by both index and name. The declared class is passed next to
      // the value, so a null aCompanyKey still carries its type.
      lMethod.setGPProperty(0, "companyKey", aCompanyKey, CompanyKey.class);
      lMethod.setStringProperty(1, "companyAlias", aCompanyAlias);
      // Void operations ignore the result of invoke, so success means only that invoke did not
      // throw a CallException.
      lMethod.invoke();
      // Reached only when invoke returned normally, so failed calls never print timing.
      // Milliseconds are divided by 1000.0 to print seconds as a decimal: a 1234 ms call prints
      // "1.234 s".
      if(doProfile) System.out.println("DEBUG [profile]: method insertCompanyAlias took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      // Keeps the CallException's message and attaches it as the cause, so callers see one checked
      // exception type while the underlying error stays available through getCause.
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Sends only the company key. Unlike insertCompanyAlias there is no alias slot, so slot 0 is the
   * whole parameter list.
   */
  @Override
  public void deleteCompanyAlias(com.zenriro.logiweb.api.common.CompanyKey aCompanyKey)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "deleteCompanyAlias");
      lMethod.setGPProperty(0, "companyKey", aCompanyKey, CompanyKey.class);
      lMethod.invoke();
      if(doProfile) System.out.println("DEBUG [profile]: method deleteCompanyAlias took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Fetches a single MessageInfoOut for one message id. The result is taken from slot 0 of the
   * invocation result.
   */
  @Override
  public MessageInfoOut getMessageInfo(int aMessageId)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getMessageInfo");
      // The primitive id is boxed before it is handed to the Method, so this slot can never be
      // null, unlike the object parameters of other operations.
      lMethod.setIntegerProperty(0, "messageId", new Integer(aMessageId));
      // If the result in slot 0 is not a MessageInfoOut, the cast throws ClassCastException. That
      // is not a CallException, so it escapes without being wrapped. A null value is returned to
      // the caller as null.
      MessageInfoOut lSimpleReturn = (MessageInfoOut) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getMessageInfo took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Takes only an ordering, with no filter or page. It returns whatever array the service places
   * in slot 0.
   */
  @Override
  public VehicleDescriptionOut[] getOwnVehicleDescription(Ordering aOrdering)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getOwnVehicleDescription");
      lMethod.setGPProperty(0, "ordering", aOrdering, Ordering.class);
      VehicleDescriptionOut[] lSimpleReturn =
          (VehicleDescriptionOut[]) (VehicleDescriptionOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getOwnVehicleDescription took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Paged, filtered, ordered vehicle list. The three inputs must occupy slots 0, 1 and 2 in
   * exactly this order; any of them may be null and is still sent with its declared class.
   */
  @Override
  public VehicleOut[] getVehicle(VehicleFilter aFilter, Page aPage, Ordering aOrdering)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicle");
      lMethod.setGPProperty(0, "filter", aFilter, VehicleFilter.class);
      lMethod.setGPProperty(1, "page", aPage, Page.class);
      lMethod.setGPProperty(2, "ordering", aOrdering, Ordering.class);
      // The result must be a VehicleOut[] itself, not an Object[] holding VehicleOut elements, or
      // the array cast throws ClassCastException at run time.
      VehicleOut[] lSimpleReturn = (VehicleOut[]) (VehicleOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicle took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Same filter type as getVehicle, but paired with the extended map configuration
   * (MapConfigExtIn) instead of paging and ordering.
   */
  @Override
  public VehicleOut[] getVehicleForMap(
          VehicleFilter aFilter, MapConfigExtIn aMapParameter)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicleForMap");
      lMethod.setGPProperty(0, "filter", aFilter, VehicleFilter.class);
      lMethod.setGPProperty(1, "mapParameter", aMapParameter, MapConfigExtIn.class);
      VehicleOut[] lSimpleReturn = (VehicleOut[]) (VehicleOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicleForMap took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Returns one VehicleForOptimalMapOut rather than an array. The boolean decides whether object
   * data is requested and is sent as slot 2.
   */
  @Override
  public VehicleForOptimalMapOut getVehicleForOptimalMap(
          VehicleFilter aFilter, OptimalMapConfigIn aOptParameter, boolean aGetObjectData)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicleForOptimalMap");
      lMethod.setGPProperty(0, "filter", aFilter, VehicleFilter.class);
      lMethod.setGPProperty(1, "optParameter", aOptParameter, OptimalMapConfigIn.class);
      // The boolean is wrapped in a new Boolean object so it can travel through the same
      // object-based property setter as the other values.
      lMethod.setBooleanProperty(2, "getObjectData", new Boolean(aGetObjectData));
      VehicleForOptimalMapOut lSimpleReturn =
          (VehicleForOptimalMapOut) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicleForOptimalMap took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Takes no parameters, so the Method is invoked right after the lookup. The company list comes
   * back in result slot 0.
   */
  @Override
  public CompanyOut[] getVehicleShareTargetCompany()
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicleShareTargetCompany");
      CompanyOut[] lSimpleReturn = (CompanyOut[]) (CompanyOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicleShareTargetCompany took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Mirrors getVehicle's filter, page and ordering layout, but with a VehicleCompanyShareFilter in
   * slot 0 and VehicleCompanyShareOut rows returned.
   */
  @Override
  public VehicleCompanyShareOut[] getVehicleCompanyShare(
          VehicleCompanyShareFilter aFilter, Page aPage, Ordering aOrdering)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicleCompanyShare");
      lMethod.setGPProperty(0, "filter", aFilter, VehicleCompanyShareFilter.class);
      lMethod.setGPProperty(1, "page", aPage, Page.class);
      lMethod.setGPProperty(2, "ordering", aOrdering, Ordering.class);
      VehicleCompanyShareOut[] lSimpleReturn =
          (VehicleCompanyShareOut[]) (VehicleCompanyShareOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicleCompanyShare took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Both id arrays are sent unchanged as two separate integer-array slots. Nothing here checks
   * their lengths or contents before the call.
   */
  @Override
  public void insertVehicleCompanyShare(int[] aVehicleIds, int[] aCompanyIds)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "insertVehicleCompanyShare");
      lMethod.setIntegerArrayProperty(0, "vehicleIds", aVehicleIds);
      lMethod.setIntegerArrayProperty(1, "companyIds", aCompanyIds);
      lMethod.invoke();
      if(doProfile) System.out.println("DEBUG [profile]: method insertVehicleCompanyShare took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Uses the same two-array layout and slot names as insertVehicleCompanyShare, so both operations
   * take their ids in the same shape.
   */
  @Override
  public void deleteVehicleCompanyShare(int[] aVehicleIds, int[] aCompanyIds)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "deleteVehicleCompanyShare");
      lMethod.setIntegerArrayProperty(0, "vehicleIds", aVehicleIds);
      lMethod.setIntegerArrayProperty(1, "companyIds", aCompanyIds);
      lMethod.invoke();
      if(doProfile) System.out.println("DEBUG [profile]: method deleteVehicleCompanyShare took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Another parameterless lookup, with the same shape as getVehicleShareTargetCompany but a
   * different operation name.
   */
  @Override
  public CompanyOut[] getVehicleSharingCompany()
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicleSharingCompany");
      CompanyOut[] lSimpleReturn = (CompanyOut[]) (CompanyOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicleSharingCompany took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Takes a filter only, without paging or ordering, and returns the matching groups from result
   * slot 0.
   */
  @Override
  public VehicleGroupOut[] getVehicleGroup(VehicleGroupFilter aFilter)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicleGroup");
      lMethod.setGPProperty(0, "filter", aFilter, VehicleGroupFilter.class);
      VehicleGroupOut[] lSimpleReturn = (VehicleGroupOut[]) (VehicleGroupOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicleGroup took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Message counterpart of getVehicle: filter, page and ordering in slots 0 to 2, and a MessageOut
   * array from slot 0 of the result.
   */
  @Override
  public MessageOut[] getMessage(MessageFilter aFilter, Page aPage, Ordering aOrdering)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getMessage");
      lMethod.setGPProperty(0, "filter", aFilter, MessageFilter.class);
      lMethod.setGPProperty(1, "page", aPage, Page.class);
      lMethod.setGPProperty(2, "ordering", aOrdering, Ordering.class);
      MessageOut[] lSimpleReturn = (MessageOut[]) (MessageOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getMessage took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Pairs a MessageFilter with MapConfigExtIn, mirroring getVehicleForMap for messages.
   */
  @Override
  public MessageOut[] getMessageForMap(
          MessageFilter aFilter, MapConfigExtIn aMapParameter)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getMessageForMap");
      lMethod.setGPProperty(0, "filter", aFilter, MessageFilter.class);
      lMethod.setGPProperty(1, "mapParameter", aMapParameter, MapConfigExtIn.class);
      MessageOut[] lSimpleReturn = (MessageOut[]) (MessageOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getMessageForMap took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Returns a single MessageForOptimalMapOut. The getObjectData flag in slot 2 is boxed the same
   * way as in getVehicleForOptimalMap.
   */
  @Override
  public MessageForOptimalMapOut getMessageForOptimalMap(
          MessageFilter aFilter, OptimalMapConfigIn aOptParameter, boolean aGetObjectData)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getMessageForOptimalMap");
      lMethod.setGPProperty(0, "filter", aFilter, MessageFilter.class);
      lMethod.setGPProperty(1, "optParameter", aOptParameter, OptimalMapConfigIn.class);
      lMethod.setBooleanProperty(2, "getObjectData", new Boolean(aGetObjectData));
      MessageForOptimalMapOut lSimpleReturn =
          (MessageForOptimalMapOut) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getMessageForOptimalMap took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * The Java parameter is named aVehicleId but is an array; it is sent under the slot name
   * "vehicleIds".
   */
  @Override
  public void sendMessage(int[] aVehicleId, OutgoingMessageIn aMessage)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      // Unlike the other operations, the lookup also receives the message object itself, so the
      // factory can take the message into account when it builds the Method. initSettings
      // registers several message input classes under class_ keys alongside OutgoingMessageIn.
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "sendMessage", aMessage);
      lMethod.setIntegerArrayProperty(0, "vehicleIds", aVehicleId);
      // Declared as OutgoingMessageIn, whichever concrete message object is passed in.
      lMethod.setGPProperty(1, "message", aMessage, OutgoingMessageIn.class);
      lMethod.invoke();
      if(doProfile) System.out.println("DEBUG [profile]: method sendMessage took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Sends only the vehicle id array. The call returns nothing, so success means only that invoke
   * did not throw.
   */
  @Override
  public void requestDTCOUpdate(int[] aVehicleId)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "requestDTCOUpdate");
      lMethod.setIntegerArrayProperty(0, "vehicleIds", aVehicleId);
      lMethod.invoke();
      if(doProfile) System.out.println("DEBUG [profile]: method requestDTCOUpdate took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * A single boxed vehicle id goes in, and the statuses supported for that vehicle come back as an
   * array in result slot 0.
   */
  @Override
  public SupportedVehicleStatusOut[] getSupportedVehicleStatus(int aVehicleId)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getSupportedVehicleStatus");
      lMethod.setIntegerProperty(0, "vehicleId", new Integer(aVehicleId));
      SupportedVehicleStatusOut[] lSimpleReturn =
          (SupportedVehicleStatusOut[]) (SupportedVehicleStatusOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getSupportedVehicleStatus took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Array parameters made of objects go through setGPArrayProperty with the array class. Primitive
   * int arrays elsewhere use setIntegerArrayProperty instead.
   */
  @Override
  public void deleteSimulatedMessage(MessageKey[] aMessageKeys)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "deleteSimulatedMessage");
      lMethod.setGPArrayProperty(0, "messageKeys", aMessageKeys, MessageKey[].class);
      lMethod.invoke();
      if(doProfile) System.out.println("DEBUG [profile]: method deleteSimulatedMessage took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * The widest parameter list in this class. Eight values fill slots 0 to 7 in exactly the order
   * set below, and the simulated message is returned as a MessageOut.
   */
  @Override
  public MessageOut simulateIncomingMessageBySSMF(
          int aVehicleId, Date aSendDate, String aMessageSSMF, boolean aPositionKnown,
          boolean aPositionFresh, double aLongitude, double aLatitude, String aPositionDesc)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "simulateIncomingMessageBySSMF");
      lMethod.setIntegerProperty(0, "vehicleId", new Integer(aVehicleId));
      // The Date is passed on as given; a null sendDate is not replaced here.
      lMethod.setDateProperty(1, "sendDate", aSendDate);
      lMethod.setStringProperty(2, "messageSSMF", aMessageSSMF);
      lMethod.setBooleanProperty(3, "positionKnown", new Boolean(aPositionKnown));
      lMethod.setBooleanProperty(4, "positionFresh", new Boolean(aPositionFresh));
      // Longitude and latitude are boxed into Double objects. They are sent as given even when
      // aPositionKnown is false, because this method has no branch that skips them.
      lMethod.setDoubleProperty(5, "longitude", new Double(aLongitude));
      lMethod.setDoubleProperty(6, "latitude", new Double(aLatitude));
      lMethod.setStringProperty(7, "positionDesc", aPositionDesc);
      MessageOut lSimpleReturn = (MessageOut) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method simulateIncomingMessageBySSMF took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Returns a FileOut instead of data objects. It takes the plain MapConfigIn, while
   * getVehicleMapExt takes the extended configuration.
   */
  @Override
  public com.zenriro.logiweb.api.common.FileOut getVehicleMap(
          VehicleFilter aFilter, MapConfigIn aMapParameter)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicleMap");
      lMethod.setGPProperty(0, "filter", aFilter, VehicleFilter.class);
      lMethod.setGPProperty(1, "mapParameter", aMapParameter, MapConfigIn.class);
      com.zenriro.logiweb.api.common.FileOut lSimpleReturn =
          (com.zenriro.logiweb.api.common.FileOut) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicleMap took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Identical to getVehicleMap apart from the operation name and the MapConfigExtIn type declared
   * for slot 1.
   */
  @Override
  public com.zenriro.logiweb.api.common.FileOut getVehicleMapExt(
          VehicleFilter aFilter, MapConfigExtIn aMapParameter)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getVehicleMapExt");
      lMethod.setGPProperty(0, "filter", aFilter, VehicleFilter.class);
      lMethod.setGPProperty(1, "mapParameter", aMapParameter, MapConfigExtIn.class);
      com.zenriro.logiweb.api.common.FileOut lSimpleReturn =
          (com.zenriro.logiweb.api.common.FileOut) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getVehicleMapExt took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Adds a time zone string and a character limit for message descriptions to the filter and map
   * settings. The limit is boxed into slot 3 without any range check.
   */
  @Override
  public com.zenriro.logiweb.api.common.FileOut getMessageMap(
          MessageFilter aFilter, MapConfigIn aMapParameter, String aTimeZone, int aMaxMsgDescChars)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getMessageMap");
      lMethod.setGPProperty(0, "filter", aFilter, MessageFilter.class);
      lMethod.setGPProperty(1, "mapParameter", aMapParameter, MapConfigIn.class);
      lMethod.setStringProperty(2, "timeZone", aTimeZone);
      lMethod.setIntegerProperty(3, "maxMsgDescChars", new Integer(aMaxMsgDescChars));
      com.zenriro.logiweb.api.common.FileOut lSimpleReturn =
          (com.zenriro.logiweb.api.common.FileOut) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getMessageMap took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Same four-slot layout as getMessageMap, but with MapConfigExtIn declared for the map parameter
   * and a different operation name.
   */
  @Override
  public com.zenriro.logiweb.api.common.FileOut getMessageMapExt(
          MessageFilter aFilter, MapConfigExtIn aMapParameter, String aTimeZone, int aMaxMsgDescChars)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getMessageMapExt");
      lMethod.setGPProperty(0, "filter", aFilter, MessageFilter.class);
      lMethod.setGPProperty(1, "mapParameter", aMapParameter, MapConfigExtIn.class);
      lMethod.setStringProperty(2, "timeZone", aTimeZone);
      lMethod.setIntegerProperty(3, "maxMsgDescChars", new Integer(aMaxMsgDescChars));
      com.zenriro.logiweb.api.common.FileOut lSimpleReturn =
          (com.zenriro.logiweb.api.common.FileOut) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getMessageMapExt took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Takes vehicle ids only and returns one CombinedTuConfigParameterOut entry per element of the
   * result array in slot 0.
   */
  @Override
  public CombinedTuConfigParameterOut[] getCombinedTuConfigParameter(int[] aVehicleIds)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "getCombinedTuConfigParameter");
      lMethod.setIntegerArrayProperty(0, "vehicleIds", aVehicleIds);
      CombinedTuConfigParameterOut[] lSimpleReturn =
          (CombinedTuConfigParameterOut[]) (CombinedTuConfigParameterOut[]) lMethod.invoke().getPropertyValue(0);
      if(doProfile) System.out.println("DEBUG [profile]: method getCombinedTuConfigParameter took "+((System.currentTimeMillis()-started)/1000.0)+" s");
      return lSimpleReturn;
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Sends vehicle ids and parameter ids as two integer arrays. Nothing is returned.
   */
  @Override
  public void sendTuConfigParameterQuery(int[] aVehicleIds, int[] aParameterIds)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "sendTuConfigParameterQuery");
      lMethod.setIntegerArrayProperty(0, "vehicleIds", aVehicleIds);
      lMethod.setIntegerArrayProperty(1, "parameterIds", aParameterIds);
      lMethod.invoke();
      if(doProfile) System.out.println("DEBUG [profile]: method sendTuConfigParameterQuery took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Vehicle ids are sent as a primitive array and parameter values as a TuConfigParameterValueIn
   * array, so the two slots use different setters.
   */
  @Override
  public void sendTuConfigParameterChange(
          int[] aVehicleIds, TuConfigParameterValueIn[] aParameters)
      throws ApiException {
    long started = System.currentTimeMillis();
    try {
      Method lMethod = itsApi.getMethodFactory().getMethod(
          "ApiFleet", "sendTuConfigParameterChange");
      lMethod.setIntegerArrayProperty(0, "vehicleIds", aVehicleIds);
      lMethod.setGPArrayProperty(1, "parameters", aParameters, TuConfigParameterValueIn[].class);
      lMethod.invoke();
      if(doProfile) System.out.println("DEBUG [profile]: method sendTuConfigParameterChange took "+((System.currentTimeMillis()-started)/1000.0)+" s");
    } catch (CallException ex) {
      throw new ApiException(ex.getMessage(), ex);
    }
  }

  /**
   * Registers this module's type bindings with the method factory. A new table is built on each
   * call, so calling this more than once adds another complete set of entries.
   */
  @Override
  public void initEnvironment(MethodFactory aFactory, SessionHandler aSessionHandler)
      throws CallException {
    // A raw Hashtable is used because addSettings receives it. Hashtable rejects null keys and
    // values, so every entry added by initSettings must be non-null.
    Hashtable lSettings = new Hashtable();
    initSettings(lSettings);
    aFactory.addSettings(lSettings);
  }

  /**
   * Passes the mapping registry the same keys the factory receives, built into a separate table,
   * so the prototype instances are separate objects from the factory's.
   */
  @Override
  public void initMappingRegistry(MappingRegistry aRegistry) {
    Hashtable lSettings = new Hashtable();
    initSettings(lSettings);
    aRegistry.addSettings(lSettings);
  }

  /**
   * Fills the table under two key prefixes. A "class_" key maps to a Class object, and an
   * "instance_" key maps to a newly created implementation object. Output types and key types get
   * both kinds of entry; input types and filter types get only a class entry. Every key is
   * distinct, so no put replaces an earlier one. Adding a new output type needs both entries in
   * this same pattern.
   */
  private void initSettings(Hashtable aSettings) {
    aSettings.put("class_OutgoingMessageIn", OutgoingMessageIn.class);
    aSettings.put("class_FreeTextMessageIn", FreeTextMessageIn.class);
    aSettings.put("class_PositionRequestMessageIn", PositionRequestMessageIn.class);
    aSettings.put("class_VehicleDataRequestMessageIn", VehicleDataRequestMessageIn.class);
    aSettings.put("class_ConfigurationMessageIn", ConfigurationMessageIn.class);
    aSettings.put("class_TuConfigParameterValueIn", TuConfigParameterValueIn.class);
    // The implementation objects are created on every call of initSettings, so each table gets its
    // own instances.
    aSettings.put("instance_MessageInfoOut", new MessageInfoOutImpl());
    aSettings.put("class_MessageInfoOut", MessageInfoOut.class);
    aSettings.put("instance_VehicleCompanyShareOut", new VehicleCompanyShareOutImpl());
    aSettings.put("class_VehicleCompanyShareOut", VehicleCompanyShareOut.class);
    aSettings.put("instance_MessageForOptimalMapOut", new MessageForOptimalMapOutImpl());
    aSettings.put("class_MessageForOptimalMapOut", MessageForOptimalMapOut.class);
    aSettings.put("instance_MessageOut", new MessageOutImpl());
    aSettings.put("class_MessageOut", MessageOut.class);
    aSettings.put("instance_VehicleDataValueOfMessageOut", new VehicleDataValueOfMessageOutImpl());
    aSettings.put("class_VehicleDataValueOfMessageOut", VehicleDataValueOfMessageOut.class);
    aSettings.put("instance_VehicleGroupOut", new VehicleGroupOutImpl());
    aSettings.put("class_VehicleGroupOut", VehicleGroupOut.class);
    aSettings.put("instance_VehicleDescriptionOut", new VehicleDescriptionOutImpl());
    aSettings.put("class_VehicleDescriptionOut", VehicleDescriptionOut.class);
    aSettings.put("instance_VehicleForOptimalMapOut", new VehicleForOptimalMapOutImpl());
    aSettings.put("class_VehicleForOptimalMapOut", VehicleForOptimalMapOut.class);
    aSettings.put("instance_VehicleOut", new VehicleOutImpl());
    aSettings.put("class_VehicleOut", VehicleOut.class);
    aSettings.put("instance_VehicleDataValueOfVehicleOut", new VehicleDataValueOfVehicleOutImpl());
    aSettings.put("class_VehicleDataValueOfVehicleOut", VehicleDataValueOfVehicleOut.class);
    aSettings.put("instance_SupportedVehicleStatusOut", new SupportedVehicleStatusOutImpl());
    aSettings.put("class_SupportedVehicleStatusOut", SupportedVehicleStatusOut.class);
    aSettings.put("instance_CombinedTuConfigParameterOut", new CombinedTuConfigParameterOutImpl());
    aSettings.put("class_CombinedTuConfigParameterOut", CombinedTuConfigParameterOut.class);
    aSettings.put("instance_CombinedTuConfigParameterValueOut", new CombinedTuConfigParameterValueOutImpl());
    aSettings.put("class_CombinedTuConfigParameterValueOut", CombinedTuConfigParameterValueOut.class);
    // Vehicle, vehicle group and message keys are registered with implementation instances in the
    // same way as the output types.
    aSettings.put("instance_VehicleGroupKey", new VehicleGroupKeyImpl());
    aSettings.put("class_VehicleGroupKey", VehicleGroupKey.class);
    aSettings.put("instance_VehicleKey", new VehicleKeyImpl());
    aSettings.put("class_VehicleKey", VehicleKey.class);
    aSettings.put("instance_MessageKey", new MessageKeyImpl());
    aSettings.put("class_MessageKey", MessageKey.class);
    // Filter types begin here. Each one gets only a class entry and no instance entry.
    aSettings.put("class_VehicleFilterByDenotation", VehicleFilterByDenotation.class);
    aSettings.put("class_VehicleFilterByVIN", VehicleFilterByVIN.class);
    aSettings.put("class_MessageFilterByInbound", MessageFilterByInbound.class);
    aSettings.put("class_MessageFilterByMessageType", MessageFilterByMessageType.class);
    aSettings.put("class_MessageFilterBySimulated", MessageFilterBySimulated.class);
    aSettings.put("class_VehicleFilterByVehicleId", VehicleFilterByVehicleId.class);
    aSettings.put("class_VehicleFilterByVehicleGroupId", VehicleFilterByVehicleGroupId.class);
    aSettings.put("class_VehicleFilterByCompanyId", VehicleFilterByCompanyId.class);
    aSettings.put("class_VehicleGroupFilterByCompanyId", VehicleGroupFilterByCompanyId.class);
    aSettings.put("class_MessageFilterByVehicleId", MessageFilterByVehicleId.class);
    aSettings.put("class_VehicleCompanyShareFilterByCompanyId", VehicleCompanyShareFilterByCompanyId.class);
    aSettings.put("class_VehicleCompanyShareFilterByVehicleId", VehicleCompanyShareFilterByVehicleId.class);
    aSettings.put("class_VehicleFilterByLastProcessedMessageId", VehicleFilterByLastProcessedMessageId.class);
    aSettings.put("class_MessageFilterBySendDate", MessageFilterBySendDate.class);
    aSettings.put("class_MessageFilterByMessageId", MessageFilterByMessageId.class);
    // The base filter classes are registered next to their specialised variants, so both the
    // general type and each variant have their own class key.
    aSettings.put("class_VehicleGroupFilter", VehicleGroupFilter.class);
    aSettings.put("class_VehicleFilter", VehicleFilter.class);
    // The AND, OR and NOT variants exist for the vehicle filter, the message filter and the
    // vehicle company share filter. The vehicle group filter has no such variants in this table.
    aSettings.put("class_VehicleFilterAND", VehicleFilterAND.class);
    aSettings.put("class_VehicleFilterOR", VehicleFilterOR.class);
    aSettings.put("class_VehicleFilterNOT", VehicleFilterNOT.class);
    aSettings.put("class_MessageFilter", MessageFilter.class);
    aSettings.put("class_MessageFilterAND", MessageFilterAND.class);
    aSettings.put("class_MessageFilterOR", MessageFilterOR.class);
    aSettings.put("class_MessageFilterNOT", MessageFilterNOT.class);
    aSettings.put("class_VehicleCompanyShareFilter", VehicleCompanyShareFilter.class);
    aSettings.put("class_VehicleCompanyShareFilterAND", VehicleCompanyShareFilterAND.class);
    aSettings.put("class_VehicleCompanyShareFilterOR", VehicleCompanyShareFilterOR.class);
    aSettings.put("class_VehicleCompanyShareFilterNOT", VehicleCompanyShareFilterNOT.class);
  }
}
