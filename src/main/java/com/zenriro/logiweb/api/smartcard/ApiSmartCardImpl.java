/*
 * Implements each smart-card operation as a call through a Method that it looks up as ApiSmartCard
 * plus the operation name from the ApiBase's method factory. Each operation fills the Method's
 * indexed parameters and invokes it; the two request getters then cast property 0 of the result to
 * SCRRequest. Any CallException is rethrown as ApiException with the original as cause. When the
 * ServiceProfile system property is true, each call that succeeds prints its duration.
 * initEnvironment and initMappingRegistry register the same type settings with the method factory
 * and the mapping registry.
 */
package com.zenriro.logiweb.api.smartcard;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

class
  ApiSmartCardImpl
  extends ApiSmartCard
  implements ApiModule
{
  /**
   * Read once when the class loads, so setting ServiceProfile later has no effect.
   */
  private static boolean
    doProfile = Boolean.getBoolean("ServiceProfile");

  // attributes
  //
  private ApiBase itsApi;

  ApiSmartCardImpl(ApiBase in_ApiBase)
  {
    super();
    itsApi = in_ApiBase;
  }

  public SCRRequest getSCRRequest(String in_ScrId) throws ApiException
  {
    long profileStart = System.currentTimeMillis();
    try
    {
      Method m = itsApi.getMethodFactory().getMethod("ApiSmartCard", "getSCRRequest");
      m.setStringProperty(0, "ScrId", in_ScrId);
      // The reply carries the result in property 0; if it holds anything other than an SCRRequest,
      // the cast throws ClassCastException.
      SCRRequest returnValue = (SCRRequest) m.invoke().getPropertyValue(0);
      // Timing prints only on success, because a failed invoke throws before this point. Example:
      // 1250 ms elapsed prints 1.25 s.
      if (doProfile)
        System.out.println("DEBUG [profile]: method getSCRRequest took " + (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
      return returnValue;
    }
    catch (CallException e)
    {
      // Passing the CallException as cause keeps its stack trace available to callers.
      throw new ApiException(e.getMessage(), e);
    }
  }

  public SCRRequest getSCRRequestExt(String in_ScrId, int in_Status) throws ApiException
  {
    long profileStart = System.currentTimeMillis();
    try
    {
      Method m = itsApi.getMethodFactory().getMethod("ApiSmartCard", "getSCRRequestExt");
      m.setStringProperty(0, "ScrId", in_ScrId);
      // ScrId goes in slot 0 and the boxed status in slot 1, following the same indexed scheme as
      // the other calls.
      m.setIntegerProperty(1, "Status", new Integer(in_Status));
      SCRRequest returnValue = (SCRRequest) m.invoke().getPropertyValue(0);
      if (doProfile)
        System.out.println("DEBUG [profile]: method getSCRRequestExt took " + (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
      return returnValue;
    }
    catch (CallException e)
    {
      throw new ApiException(e.getMessage(), e);
    }
  }

  public void setSCRResponse(SCRResponse in_ScrResponse) throws ApiException
  {
    long profileStart = System.currentTimeMillis();
    try
    {
      Method m = itsApi.getMethodFactory().getMethod("ApiSmartCard", "setSCRResponse");
      // The response is sent as a generic-parameter property typed by SCRResponse.class, the class
      // that initSettings registers as class_SCRResponse.
      m.setGPProperty(0, "ScrResponse", in_ScrResponse, SCRResponse.class);
      m.invoke();
      if (doProfile)
        System.out.println("DEBUG [profile]: method setSCRResponse took " + (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
    }
    catch (CallException e)
    {
      throw new ApiException(e.getMessage(), e);
    }
  }

  public void addCardReader(String in_ScrId) throws ApiException
  {
    long profileStart = System.currentTimeMillis();
    try
    {
      Method m = itsApi.getMethodFactory().getMethod("ApiSmartCard", "addCardReader");
      m.setStringProperty(0, "ScrId", in_ScrId);
      // The result of invoke is not used; only a CallException signals failure.
      m.invoke();
      if (doProfile)
        System.out.println("DEBUG [profile]: method addCardReader took " + (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
    }
    catch (CallException e)
    {
      throw new ApiException(e.getMessage(), e);
    }
  }

  public void removeCardReader(String in_ScrId) throws ApiException
  {
    long profileStart = System.currentTimeMillis();
    try
    {
      Method m = itsApi.getMethodFactory().getMethod("ApiSmartCard", "removeCardReader");
      m.setStringProperty(0, "ScrId", in_ScrId);
      m.invoke();
      if (doProfile)
        System.out.println("DEBUG [profile]: method removeCardReader took " + (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
    }
    catch (CallException e)
    {
      throw new ApiException(e.getMessage(), e);
    }
  }

  public void setCardReaderStatus(String in_ScrId, int in_Status) throws ApiException
  {
    long profileStart = System.currentTimeMillis();
    try
    {
      Method m = itsApi.getMethodFactory().getMethod("ApiSmartCard", "setCardReaderStatus");
      m.setStringProperty(0, "ScrId", in_ScrId);
      m.setIntegerProperty(1, "Status", new Integer(in_Status));
      m.invoke();
      if (doProfile)
        System.out.println("DEBUG [profile]: method setCardReaderStatus took " + (System.currentTimeMillis() - profileStart) / 1000.0 + " s");
    }
    catch (CallException e)
    {
      throw new ApiException(e.getMessage(), e);
    }
  }

  //***************************************************************************
  // API management methods
  //***************************************************************************

  public void
    initEnvironment(MethodFactory in_MethodFactory, SessionHandler in_SessionHandler) throws CallException
  {
    // Each call builds a fresh table from initSettings, so the factory and the registry get
    // separate tables with the same entries.
    Hashtable localSettings = new Hashtable();
    initSettings(localSettings);
    in_MethodFactory.addSettings(localSettings);
  }

  public void
    initMappingRegistry(MappingRegistry in_Registry)
  {
    Hashtable localSettings = new Hashtable();
    initSettings(localSettings);
    in_Registry.addSettings(localSettings);
  }

  private void
    initSettings(Hashtable in_Settings)
  {
    // Registers SCRResponse by class, and SCRRequest both by its interface class and by an
    // SCRRequestImpl instance.
    in_Settings.put("class_SCRResponse", SCRResponse.class);
    in_Settings.put("instance_SCRRequest", new SCRRequestImpl());
    in_Settings.put("class_SCRRequest", SCRRequest.class);
  }
}
