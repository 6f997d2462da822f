package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

/** Implements the interface of {@link ApiMap} by using the
 ** class's super member as {@link ApiModule} and the remote
 ** invocation mechanism {@link Method}.
 ** @see ApiMap
 **/
class ApiMapImpl extends ApiMap implements ApiModule {

  /**
   * Read once when the class loads, so setting the ServiceProfile system property later has no
   * effect on timing output.
   */
  static private boolean doProfile = Boolean.getBoolean ("ServiceProfile");

  private ApiBase itsApi;

  /**
   * The given base supplies the method factory for every call below. This class does not open or
   * close anything itself.
   */
  ApiMapImpl (ApiBase theApi) {
    itsApi = theApi;
  } // end of ApiMapImpl ()


  /** Calls the GeoServ-method <CODE>ApiMap.getMapExt</CODE>.
   ** @property mapParameter parameter to be sent for this
   **                        method
   ** @return property <CODE>pbmapFile</CODE> returned by 
   **         this method
   **/
  public FileOut getMapExt (MapConfigExtIn mapParameters) 
                     throws ApiException {
    // The start time is taken before the method lookup, so the printed time covers lookup, sending
    // and waiting for the reply.
    long profileTime = System.currentTimeMillis();
    try {
      // The module and method names are sent as they are and must match the remote side. A typo
      // shows up only as a CallException at call time.
      Method m = itsApi.getMethodFactory().getMethod ("ApiMap", "getMapExt");
      // Index 0 and the name "mapParameter" set the position and name under which the argument is
      // sent.
      m.setGPProperty (0, "mapParameter", mapParameters,  MapConfigExtIn.class);
      // The reply carries the result as property 0. The cast succeeds only if the reply was mapped
      // to FileOut.
      FileOut p1 = (FileOut) m.invoke ().getPropertyValue(0);
      // Timing is printed only when the call succeeds. A CallException skips it. For example, 1234
      // ms prints as "1.234 s".
      if (doProfile) {
        System.out.println ("DEBUG [profile]: method getMapExt took "
                            + ((double) (System.currentTimeMillis() - profileTime)) / 1000.0
                            + " s");
      }
      return p1;
    } catch (CallException ce) {
        // The message and the CallException as cause are kept, so callers see only ApiException.
        throw new ApiException (ce.getMessage(), ce);
    }
  } // end of public FileOut getMapExt (MapConfigExtIn)


  /** Calls the GeoServ-method <CODE>ApiMap.getMapColorProfile</CODE>.
   ** @property mapParameter parameter to be sent for this
   **                        method
   ** @return property <CODE>profile</CODE> returned by 
   **         this method
   **/
  public MapColorProfileOut getMapColorProfile (MapConfigExtIn mapParameters) 
                     throws ApiException {
    long profileTime = System.currentTimeMillis();
    try {
      // Same call pattern as getMapExt with the same argument. Only the remote method and the
      // result type differ.
      Method m = itsApi.getMethodFactory().getMethod ("ApiMap", "getMapColorProfile");
      m.setGPProperty (0, "mapParameter", mapParameters,  MapConfigExtIn.class);
      // The result type is built from the prototype registered as "instance_MapColorProfileOut" in
      // initSettings.
      MapColorProfileOut p1 = (MapColorProfileOut) m.invoke ().getPropertyValue(0);
      if (doProfile) {
        System.out.println ("DEBUG [profile]: method getMapColorProfile took "
                            + ((double) (System.currentTimeMillis() - profileTime)) / 1000.0
                            + " s");
      }
      return p1;
    } catch (CallException ce) {
        throw new ApiException (ce.getMessage(), ce);
    }
  } // end of public MapColorProfileOut getMapColorProfile (MapConfigExtIn)


  /** Calls the GeoServ-method <CODE>ApiMap.getGenericGeoObjectForMap</CODE>.
   ** @property objects object IDs and their coordinates as input
   **                   for this method
   ** @property mapParameter parameter to be sent for this
   **                        method
   ** @property filterForVisibility filter to be set 
   ** @return property <CODE>objects</CODE> returned by 
   **         this method
   **/
  public GenericGeoObjectOut[] getGenericGeoObjectForMap (
                                       GenericGeoObjectIn[] genericGeoObject,
                                       MapConfigExtIn mapParameters,
                                       boolean filterForVisibility) 
                     throws ApiException {
    long profileTime = System.currentTimeMillis();
    try {
      Method m = itsApi.getMethodFactory().getMethod ("ApiMap", "getGenericGeoObjectForMap");
      // Argument order 0, 1, 2 is the order the remote method expects. Reordering these calls
      // changes what the server receives.
      m.setGPArrayProperty (0, "objects", genericGeoObject, GenericGeoObjectIn[].class);
      m.setGPProperty (1, "mapParameter", mapParameters, MapConfigExtIn.class);
      // Boolean arguments are sent boxed.
      m.setBooleanProperty (2, "filterForVisibility", new Boolean (filterForVisibility));
      GenericGeoObjectOut[] result 
        = (GenericGeoObjectOut[]) m.invoke ().getPropertyValue (0);
      if (doProfile) {
        System.out.println ("DEBUG [profile]: method getGenericGeoObjectForMap took "
                            + ((double) (System.currentTimeMillis() - profileTime)) / 1000.0
                            + " s");
      }
      return result;
    } catch (CallException ce) {
        throw new ApiException (ce.getMessage(), ce);
    }
  } // end of public GenericGeoObjectOut[] getGenericGeoObjectForMap (GenericGeoObjectIn[], MapConfigExtIn, boolean)


  /** Calls the GeoServ-method <CODE>ApiMap.getGenericGeoObjectForOptimalMap</CODE>.
   ** @property objects object IDs and their coordinates as input
   **                   for this method
   ** @property optParameter parameter to be sent for this
   **                        method
   ** @property filterForVisibility filter to be set (TRUE) or not (FALSE)
   ** @property getObjectData set TRUE if the GeoServ has to calculate
   **                         also the object data
   ** @return property <CODE>objects</CODE> returned by 
   **         this method
   **/
  public GenericGeoObjectForOptimalMapOut getGenericGeoObjectForOptimalMap (
                                       GenericGeoObjectIn[] genericGeoObject,
                                       OptimalMapConfigIn optParameters,
                                       boolean filterForVisibility,
                                       boolean getObjectData) 
                     throws ApiException {
    long profileTime = System.currentTimeMillis();
    try {
      // Takes an OptimalMapConfigIn instead of MapConfigExtIn and adds the getObjectData flag as a
      // fourth argument.
      Method m = itsApi.getMethodFactory().getMethod ("ApiMap", "getGenericGeoObjectForOptimalMap");
      m.setGPArrayProperty (0, "objects", genericGeoObject, GenericGeoObjectIn[].class);
      m.setGPProperty (1, "optParameter", optParameters, OptimalMapConfigIn.class);
      m.setBooleanProperty (2, "filterForVisibility", new Boolean (filterForVisibility));
      m.setBooleanProperty (3, "getObjectData", new Boolean (getObjectData));
      GenericGeoObjectForOptimalMapOut result 
        = (GenericGeoObjectForOptimalMapOut) m.invoke ().getPropertyValue (0);
      if (doProfile) {
        System.out.println ("DEBUG [profile]: method getGenericGeoObjectForOptimalMap took "
                            + ((double) (System.currentTimeMillis() - profileTime)) / 1000.0
                            + " s");
      }
      return result;
    } catch (CallException ce) {
        throw new ApiException (ce.getMessage(), ce);
    }
  } // end of public GenericGeoObjectForOptimalMapOut getGenericGeoObjectForOptimalMap (GenericGeoObjectIn[], OptimalMapConfigIn, boolean, boolean)


  /**
   * The factory and the mapping registry each get their own table with the same contents from
   * initSettings. A type added to one path is therefore added to both. The session is not used
   * here.
   */
  public void initEnvironment (MethodFactory fact, SessionHandler session)
                     throws CallException {
    Hashtable set = new Hashtable ();
    initSettings (set);
    fact.addSettings (set);
  } // end of initEnvironment (MethodFactory, SessionHandler)


  public void initMappingRegistry (MappingRegistry reg) {
    Hashtable set = new Hashtable ();
    initSettings (set);
    reg.addSettings (set);
  } // end of initMappingRegistry (MappingRegistry)


  // fills the hash with the parameter classes and prototype instances of this module
  private void initSettings (Hashtable set) {
    set.put ("class_MapConfigExtIn", MapConfigExtIn.class);
    set.put ("class_OptimalMapConfigIn", OptimalMapConfigIn.class);

    set.put ("class_GenericGeoObjectIn", GenericGeoObjectIn.class);
    set.put ("instance_GenericGeoObjectOut", new GenericGeoObjectOutImpl());
    set.put ("class_GenericGeoObjectOut", GenericGeoObjectOut.class);

    set.put ("instance_GenericGeoObjectForOptimalMapOut", 
             new GenericGeoObjectForOptimalMapOutImpl());
    set.put ("class_GenericGeoObjectForOptimalMapOut", GenericGeoObjectForOptimalMapOut.class);

    set.put ("instance_MapColorProfileOut", new MapColorProfileOutImpl());
    set.put ("class_MapColorProfileOut", MapColorProfileOut.class);
    set.put ("instance_MapColorPropertyOut", new MapColorPropertyOutImpl());
    set.put ("class_MapColorPropertyOut", MapColorPropertyOut.class);
  } // end of initSettings (Hashtable)

}
