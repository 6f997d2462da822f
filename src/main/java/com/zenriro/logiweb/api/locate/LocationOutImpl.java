/*
 * Carries one address of a locate, locateByText or findPosition result: six string properties for
 * the address parts at indices 0 to 5 and a nested PositionOut at index 6. String getters map an
 * unset value to an empty string, while the position getter passes null through, so callers check
 * isPositionSet first. The package-private setters write by the same indices.
 */
package com.zenriro.logiweb.api.locate;

class LocationOutImpl
  extends com.zenriro.logiweb.api_internal.main.GenericParameter
  implements Cloneable, com.zenriro.logiweb.api.locate.LocationOut
{

  LocationOutImpl()
  {
    super( "LocationOut", 7 );

    setStringProperty( 0, "Street", null );
    setStringProperty( 1, "StreetNumber", null );
    setStringProperty( 2, "CountryCode", null );
    setStringProperty( 3, "ZipCode", null );
    setStringProperty( 4, "City", null );
    setStringProperty( 5, "District", null );
    // The position is a nested parameter typed as PositionOut rather than a string, and it starts
    // unset like the other six entries.
    setGPProperty( 6, "Position", null, com.zenriro.logiweb.api.locate.PositionOut.class );
  }

  public String getStreet()
  {
    String tmpResult = (String) getPropertyValue( 0 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  public String getStreetNumber()
  {
    String tmpResult = (String) getPropertyValue( 1 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  public String getCountryCode()
  {
    String tmpResult = (String) getPropertyValue( 2 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  public String getZipCode()
  {
    String tmpResult = (String) getPropertyValue( 3 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  public String getCity()
  {
    String tmpResult = (String) getPropertyValue( 4 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  public String getDistrict()
  {
    String tmpResult = (String) getPropertyValue( 5 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  /**
   * Unlike the string getters, this returns null when no position was supplied.
   */
  public PositionOut getPosition()
  {
    return (PositionOut ) getPropertyValue( 6 );
  }
  
  /**
   * Tests the raw entry, so it is true exactly when getPosition would return a non-null value.
   */
  public boolean isPositionSet() {
    return getPropertyValue( 6 ) != null;
  }

  public void setStreet( String street ){
    changeProperty( 0, street );
  }
  public void setStreetNumber( String streetNumber ){
    changeProperty( 1, streetNumber );
  }
  public void setCountryCode( String countryCode ){
    changeProperty( 2, countryCode );
  }
  public void setZipCode( String zipCode ){
    changeProperty( 3, zipCode );
  }
  public void setCity( String city ){
    changeProperty( 4, city );
  }
  public void setDistrict( String district ){
    changeProperty( 5, district );
  }
  public void setPosition( PositionOut position ){
    changeProperty( 6, position );
  }

  /**
   * Checks all seven names in constructor order; any renamed or reordered entry makes this return
   * false.
   */
  protected boolean checkNames()
  {
    if( !getPropertyName( 0 ).equals( "Street" ) )
      return false;
    if( !getPropertyName( 1 ).equals( "StreetNumber" ) )
      return false;
    if( !getPropertyName( 2 ).equals( "CountryCode" ) )
      return false;
    if( !getPropertyName( 3 ).equals( "ZipCode" ) )
      return false;
    if( !getPropertyName( 4 ).equals( "City" ) )
      return false;
    if( !getPropertyName( 5 ).equals( "District" ) )
      return false;
    if( !getPropertyName( 6 ).equals( "Position" ) )
      return false;
    return true;
  }

  public Object clone() throws CloneNotSupportedException {
    return new LocationOutImpl();
  }

  public String toString(){
    // With logiwebAPI.toStringDump set to "true", every field is appended as /Name=value, the
    // position rendered by its own toString or as null when unset; otherwise the generic
    // representation is used.
    if( Boolean.getBoolean( "logiwebAPI.toStringDump" ) ){
      StringBuffer result = new StringBuffer();      result.ensureCapacity( 350 );
      result.append( '/' ).append( "Street" ).append( '=' ).append( getStreet() );
      result.append( '/' ).append( "StreetNumber" ).append( '=' ).append( getStreetNumber() );
      result.append( '/' ).append( "CountryCode" ).append( '=' ).append( getCountryCode() );
      result.append( '/' ).append( "ZipCode" ).append( '=' ).append( getZipCode() );
      result.append( '/' ).append( "City" ).append( '=' ).append( getCity() );
      result.append( '/' ).append( "District" ).append( '=' ).append( getDistrict() );
      result.append( '/' ).append( "Position" ).append( '=' ).append( getPosition() );
      return result.toString();
    } else return super.toString();
  }
}
