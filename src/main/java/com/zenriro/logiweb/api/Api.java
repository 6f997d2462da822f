/*
 * Wires the client API together: one SOAP method factory holds the server URL, type mappings and
 * HTTP session, and one session handler built on that factory logs in and out. Each module is
 * created with this object and then given the same factory and session handler, so every call
 * shares one connection and login. User settings are kept locally and sent after each successful
 * login, or at once when a session is already authenticated. Server call failures reach the caller
 * as ApiException wrapping the CallException.
 */
package com.zenriro.logiweb.api;

import com.zenriro.logiweb.api.address.ApiAddress;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.UserProfile;
import com.zenriro.logiweb.api.common.UserProperty;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.geofencing.ApiGeofencing;
import com.zenriro.logiweb.api.impl.UserPropertyImpl;
import com.zenriro.logiweb.api.locate.ApiLocate;
import com.zenriro.logiweb.api.logbook2.ApiLogBook2;
import com.zenriro.logiweb.api.order.ApiOrder;
import com.zenriro.logiweb.api.route.ApiRoute;
import com.zenriro.logiweb.api.soap.SOAPMappingRegistry;
import com.zenriro.logiweb.api.vehicledata.ApiVehicleData;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.SOAPMethodFactory;
import com.zenriro.logiweb.api_internal.soap.SOAPSessionHandler;

import java.util.Enumeration;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * LogiWeb API - entry point of the client: connection, login session, user settings and the API modules.
 * Login, logout and the user calls go to the server module "Api".
 */
public class Api implements ApiBase {

  private static final String VERSION = "LogiWeb API 1.3.4";

  private static Logger logger = Logger.getLogger(Api.class);

  private SOAPMethodFactory methodFactory = new SOAPMethodFactory();
  private SOAPSessionHandler sessionHandler = new SOAPSessionHandler(methodFactory);
  /** user settings given by the client, sent at each login */
  private Properties userSettings = new Properties();
  /**
   * Null until the first successful login; a later failed login or logout does not clear it.
   */
  private UserProfile userProfile;

  private ApiFleet fleetApi;
  private ApiOrder orderApi;
  private ApiAddress addressApi;
  private ApiLocate locateApi;
  private ApiRoute routeApi;
  private ApiGeofencing geofencingApi;
  private ApiVehicleData vehicleDataApi;
  private ApiLogBook2 logBook2Api;

  public Api() {
    // Loads the SOAP type mappings into the factory before any module is initialized or any call
    // is made.
    methodFactory.addSettings(new SOAPMappingRegistry().getSettings());
    fleetApi = (ApiFleet) init(ApiFleet.createInstance(this));
    orderApi = (ApiOrder) init(ApiOrder.createInstance(this));
    addressApi = (ApiAddress) init(ApiAddress.createInstance(this));
    locateApi = (ApiLocate) init(ApiLocate.createInstance(this));
    routeApi = (ApiRoute) init(ApiRoute.createInstance(this));
    geofencingApi = (ApiGeofencing) init(ApiGeofencing.createInstance(this));
    vehicleDataApi = (ApiVehicleData) init(ApiVehicleData.createInstance(this));
    logBook2Api = (ApiLogBook2) init(ApiLogBook2.createInstance(this));
  }

  /**
   * Hands the module the shared factory and session handler; on failure the error is only logged
   * and the module is still returned, so the constructor never fails and each getter returns an
   * instance.
   */
  private Object init(Object module) {
    try {
      ((ApiModule) module).initEnvironment(methodFactory, sessionHandler);
    }
    catch (CallException e) {
      logger.error("failed to initialize " + module.getClass().getName(), e);
    }
    return module;
  }

  public static String getVersion() {
    return VERSION;
  }

  public SessionHandler getSessionHandler() {
    return sessionHandler;
  }

  public MethodFactory getMethodFactory() {
    return methodFactory;
  }

  public void setConnectionString(String connectionString) {
    methodFactory.setConnectionString(connectionString);
  }

  public String getConnectionString() {
    return methodFactory.getConnectionString();
  }

  public void setLanguage(String language) {
    sessionHandler.setLanguage(language);
  }

  /** Logs the user in, fetches the user profile and sends the user settings. */
  public boolean login(String user, String password) throws ApiException {
    try {
      // A false login ends here without fetching the profile or sending settings.
      if (!sessionHandler.login(user, password)) {
        return false;
      }
      // The profile is the first value of the result of the server's getUserProfile call.
      userProfile = (UserProfile) methodFactory.getMethod("Api", "getUserProfile").invoke().getPropertyValue(0);
      // Every stored setting is sent again at each login, not just those set since the last one.
      if (!userSettings.isEmpty()) {
        sendUserSettings(userSettings);
      }
      return true;
    }
    catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  public void logout() throws ApiException {
    try {
      sessionHandler.logout();
    }
    catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /** Returns the profile of the user logged in (fetched at login). */
  public UserProfile getUserProfile() {
    return userProfile;
  }

  public void setUserSettings(Properties settings) throws ApiException {
    // Merged into the stored copy so later logins resend them; an existing key is overwritten.
    userSettings.putAll(settings);
    if (sessionHandler.isAuth()) {
      try {
        // Only the given settings are sent now; without an authenticated session they wait for the
        // next login.
        sendUserSettings(settings);
      }
      catch (CallException e) {
        throw new ApiException(e.getMessage(), e);
      }
    }
  }

  private void sendUserSettings(Properties settings) throws CallException {
    // The array is sized from the settings and filled from their key enumeration, so the settings
    // must not change during the loop and every key must be a String, or the cast fails.
    UserProperty[] values = new UserProperty[settings.size()];
    Enumeration keys = settings.keys();
    for (int i = 0; i < values.length; i++) {
      values[i] = new UserPropertyImpl();
      values[i].setKey((String) keys.nextElement());
      values[i].setValue(settings.getProperty(values[i].getKey()));
    }
    Method method = methodFactory.getMethod("Api", "setUserSettings");
    method.setGPArrayProperty(0, "settings", values, UserProperty[].class);
    method.invoke();
  }

  public Properties getUserSettings(String[] keys) throws ApiException {
    Properties settings = new Properties();
    // Same request as getUserProperties but against the server method getUserSettings, flattened
    // into Properties; if a key comes back twice, the later value wins.
    UserProperty[] values = getUserProperties("getUserSettings", keys);
    for (int i = 0; i < values.length; i++) {
      settings.setProperty(values[i].getKey(), values[i].getValue());
    }
    return settings;
  }

  public UserProperty[] getUserProperties(String[] keys) throws ApiException {
    return getUserProperties("getUserProperties", keys);
  }

  /** Throws a NullPointerException without a session (not logged in), as the callers expect. */
  private UserProperty[] getUserProperties(String name, String[] keys) throws ApiException {
    if (!sessionHandler.isValid()) {
      throw new NullPointerException("no session");
    }
    try {
      // The server method name comes from the caller; the keys go as string array parameter "keys"
      // and the first result value is the property array.
      Method method = methodFactory.getMethod("Api", name);
      method.setStringArrayProperty(0, "keys", keys);
      return (UserProperty[]) method.invoke().getPropertyValue(0);
    }
    catch (CallException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }

  /**
   * Each module getter returns the instance made in the constructor, the same object on every
   * call.
   */
  public ApiFleet getFleetApi() {
    return fleetApi;
  }

  public ApiOrder getOrderApi() {
    return orderApi;
  }

  public ApiAddress getAddressApi() {
    return addressApi;
  }

  public ApiLocate getLocateApi() {
    return locateApi;
  }

  public ApiRoute getRouteApi() {
    return routeApi;
  }

  public ApiGeofencing getGeofencingApi() {
    return geofencingApi;
  }

  public ApiVehicleData getVehicleDataApi() {
    return vehicleDataApi;
  }

  public ApiLogBook2 getLogBook2Api() {
    return logBook2Api;
  }
}
