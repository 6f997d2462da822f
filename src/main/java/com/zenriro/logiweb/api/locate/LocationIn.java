package com.zenriro.logiweb.api.locate;

/**
 * The class is used by ApiLocate to transfer the parameters (address) of the location,
 * where a geographical position is searched.
 */
public class LocationIn
  extends com.zenriro.logiweb.api_internal.main.GenericParameter
{

  public LocationIn()
  {
    // Slots 0 to 5 hold Street, StreetNumber, CountryCode, ZipCode, City and District. Each setter
    // writes to a fixed slot.
    super( "LocationIn", 6 );

    setStringProperty( 0, "Street", null );
    setStringProperty( 1, "StreetNumber", null );
    setStringProperty( 2, "CountryCode", null );
    setStringProperty( 3, "ZipCode", null );
    setStringProperty( 4, "City", null );
    setStringProperty( 5, "District", null );
  }

  /**
   * The six base properties take indices 0 to 5, and subclass properties start at 6. For example,
   * propCount 2 gives 8 slots, with the extra properties at 6 and 7.
   */
  protected LocationIn( String name, int propCount )
  {
    super( name, propCount + 6 );

    setStringProperty( 0, "Street", null );
    setStringProperty( 1, "StreetNumber", null );
    setStringProperty( 2, "CountryCode", null );
    setStringProperty( 3, "ZipCode", null );
    setStringProperty( 4, "City", null );
    setStringProperty( 5, "District", null );
  }

/**
 * The street name, where the address is located.
 */
  public void setStreet( String street ){
    changeProperty( 0, street );
  }

/**
 * The additional building attribute which specifies the position within the
 * street (e.g. building number, estate, etc.)
 */
  public void setStreetNumber( String streetNumber ){
    changeProperty( 1, streetNumber );
  }

/**
 * The country code (numeric). The possible values can be obtained from
 * the ApiLocate.getCountry method.
 */
  public void setCountryCode( String countryCode ){
    changeProperty( 2, countryCode );
  }

/**
 * The ZIP code of the address.
 */
  public void setZipCode( String zipCode ){
    changeProperty( 3, zipCode );
  }

/**
 * The name of the city or urban area.
 */
  public void setCity( String city ){
    changeProperty( 4, city );
  }

/**
 * The name of the district.
 */
  public void setDistrict( String district ){
    changeProperty( 5, district );
  }

}
