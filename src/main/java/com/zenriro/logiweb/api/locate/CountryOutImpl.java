/*
 * Holds one country entry of a getCountry result as three string properties at fixed indices: code
 * at 0, ISO code at 1, name at 2. Getters turn an unset value into an empty string, so callers
 * never receive null, and the package-private setters write the same indices.
 */
package com.zenriro.logiweb.api.locate;

class CountryOutImpl
  extends com.zenriro.logiweb.api_internal.main.GenericParameter
  implements Cloneable, com.zenriro.logiweb.api.locate.CountryOut
{

  CountryOutImpl()
  {
    super( "CountryOut", 3 );

    setStringProperty( 0, "Code", null );
    setStringProperty( 1, "ISOCode", null );
    setStringProperty( 2, "Denotation", null );
  }

  public String getCode()
  {
    String tmpResult = (String) getPropertyValue( 0 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  public String getISOCode()
  {
    String tmpResult = (String) getPropertyValue( 1 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  public String getDenotation()
  {
    String tmpResult = (String) getPropertyValue( 2 );
    if( tmpResult == null)
      tmpResult = "";
    return tmpResult;
  }

  public void setCode( String code ){
    changeProperty( 0, code );
  }
  public void setISOCode( String iSOCode ){
    changeProperty( 1, iSOCode );
  }
  public void setDenotation( String denotation ){
    changeProperty( 2, denotation );
  }

  /**
   * Reports whether the names at indices 0 to 2 still match the constructor's order, returning
   * false at the first mismatch.
   */
  protected boolean checkNames()
  {
    if( !getPropertyName( 0 ).equals( "Code" ) )
      return false;
    if( !getPropertyName( 1 ).equals( "ISOCode" ) )
      return false;
    if( !getPropertyName( 2 ).equals( "Denotation" ) )
      return false;
    return true;
  }

  public Object clone() throws CloneNotSupportedException {
    return new CountryOutImpl();
  }

  public String toString(){
    // Only when the system property logiwebAPI.toStringDump is "true" is the full dump built, e.g.
    // /Code=1/ISOCode=AB/Denotation=Name; otherwise just the name is returned, which is empty if
    // unset.
    if( Boolean.getBoolean( "logiwebAPI.toStringDump" ) ){
      StringBuffer result = new StringBuffer();      result.ensureCapacity( 150 );
      result.append( '/' ).append( "Code" ).append( '=' ).append( getCode() );
      result.append( '/' ).append( "ISOCode" ).append( '=' ).append( getISOCode() );
      result.append( '/' ).append( "Denotation" ).append( '=' ).append( getDenotation() );
      return result.toString();
    } else return getDenotation();
  }
}
