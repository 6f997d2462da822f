package com.zenriro.logiweb.api.locate;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/** The ApiLocate class provides methods to calculate the position, where an address is located
   or return the address which is close to a certain geographical position.*/
public abstract class ApiLocate {


  /** Returns the list of countries within which a geographical position will be searched.
    * This method is used for calculating the country corresponding to the country code in the
    * LocationIn object. For position-searching the address must denote a location within a country
    * which appears in this list.
    * @return The list of countries.
    * @throws ApiException if an invocation or serialization error occurs.*/
  public abstract CountryOut[] getCountry() throws ApiException;

  /** Calculates the position, where the address transfered by the LocationIn object is located.
    * @param locationIn contains the address to be located.
    * @return The locations corresponding to the specified address.
    * @throws ApiException if an invocation or serialization error occurs.*/
  public abstract LocationOut[] locate( LocationIn locationIn ) throws ApiException;

  /** Returns the addresses close to the geographical position specified by the PositionIn object.
    * @param  positionIn contains the position for which the address has to be found.
    * @return The locations found.
    * @throws ApiException if an invocation or serialization error occurs.*/
  public abstract LocationOut[] findPosition( PositionIn positionIn ) throws ApiException;


  /**
   * Calculate position corresponding to the order address string.
   *
   * @param addressString address as a single string.
   * @param locale name of the default country.
   * @param countryNameSeparator string which separate country name from the address.
   * @return the locations found.
   * @throws ApiException if an invocation or serialization error occurs.
   */
  public abstract LocationOut[] locateByText( String addressString, String locale, String countryNameSeparator )
  throws ApiException;


  /** Creates a new instance of the ApiLocate class */
  public static ApiLocate createInstance( ApiBase api ) {
    // Always returns the package-private ApiLocateImpl. The instance keeps the given ApiBase and
    // calls getMethodFactory on it for every request, so a null api fails only at the first call,
    // with a NullPointerException.
    return new ApiLocateImpl( api );
  }

}
