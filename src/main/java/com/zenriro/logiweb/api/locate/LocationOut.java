package com.zenriro.logiweb.api.locate;

/**
 * The address returned by ApiLocate together with its position.
 */
public interface LocationOut extends com.zenriro.logiweb.api_internal.main.BaseInterface
{
/**
 * The street name, where the address is located.
 */
  public String getStreet();

/**
 * The additional building attribute which specifies the position within the 
 * street (e.g. building number, estate, etc.)
 */
  public String getStreetNumber();

/**
 * The country code (numeric). The possible values can be obtained from the
 * ApiLocate.getCountry method.
 */
  public String getCountryCode();

/**
 * The ZIP-code of the address.
 */
  public String getZipCode();

/**
 * The name of the city or urban area.
 */
  public String getCity();

/**
 * The name of the district.
 */
  public String getDistrict();

/**
 * Position corresponding to the address.
 */
  public PositionOut getPosition();


/**
 * Returns true if the position is set.
 */
  public boolean isPositionSet();

/**
 * @return returns a string representation of the object.
 */
  public String toString();
}
