package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/** The ApiMap class provides methods to get maps and the geographical
   objects to show on them.*/
public abstract class ApiMap {

  /** Returns the map file for the given map configuration.
    * @throws ApiException if an invocation or serialization error occurs.*/
  public abstract FileOut getMapExt( MapConfigExtIn mapParameters ) throws ApiException;

  /** Returns the color profile of the map for the given map configuration.
    * @throws ApiException if an invocation or serialization error occurs.*/
  public abstract MapColorProfileOut getMapColorProfile( MapConfigExtIn mapParameters ) throws ApiException;

  /** Returns the geographical objects placed on the map of the given configuration.
    * @throws ApiException if an invocation or serialization error occurs.*/
  public abstract GenericGeoObjectOut[] getGenericGeoObjectForMap( GenericGeoObjectIn[] genericGeoObject,
                                                                    MapConfigExtIn mapParameters,
                                                                    boolean filterForVisibility ) throws ApiException;

  /** Returns the geographical objects with the map that shows all of them.
    * @throws ApiException if an invocation or serialization error occurs.*/
  public abstract GenericGeoObjectForOptimalMapOut getGenericGeoObjectForOptimalMap( GenericGeoObjectIn[] genericGeoObject,
                                                                                     OptimalMapConfigIn optParameters,
                                                                                     boolean filterForVisibility,
                                                                                     boolean getObjectData ) throws ApiException;

  /** Creates a new instance of the ApiMap class */
  public static ApiMap createInstance( ApiBase api ) {
    return new ApiMapImpl( api );
  }

}
