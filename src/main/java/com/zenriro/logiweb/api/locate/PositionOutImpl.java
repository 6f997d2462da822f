/*
 * Holds the coordinates and locating outcome of one address as four properties: longitude at 0,
 * latitude at 1, state at 2, precision at 3, an order that differs from PositionIn, where latitude
 * comes first. Primitive getters report an unset value as 0, which cannot be told apart from a
 * real 0 or from STATE_NOT_LOCATED and PRECISION_NOT_LOCATED; the Obj getters return null instead.
 * Each setter has a boxed form that can clear a value with null and a primitive form that boxes
 * it.
 */
package com.zenriro.logiweb.api.locate;

class PositionOutImpl
  extends com.zenriro.logiweb.api_internal.main.GenericParameter
  implements Cloneable, com.zenriro.logiweb.api.locate.PositionOut
{

  PositionOutImpl()
  {
    super( "PositionOut", 4 );

    setDoubleProperty( 0, "Longitude", null );
    setDoubleProperty( 1, "Latitude", null );
    setIntegerProperty( 2, "State", null );
    setIntegerProperty( 3, "Precision", null );
  }

  public double getLongitude()
  {
    Double result = (Double) getPropertyValue( 0 );
    if( result == null) return 0;
    return result.doubleValue();
  }
  public Double getLongitudeObj()
  {
    return (Double) getPropertyValue( 0 );
  }

  public double getLatitude()
  {
    Double result = (Double) getPropertyValue( 1 );
    if( result == null) return 0;
    return result.doubleValue();
  }
  public Double getLatitudeObj()
  {
    return (Double) getPropertyValue( 1 );
  }

  public int getState()
  {
    Integer result = (Integer) getPropertyValue( 2 );
    if( result == null) return 0;
    return result.intValue();
  }
  public Integer getStateObj()
  {
    return (Integer) getPropertyValue( 2 );
  }

  public int getPrecision()
  {
    Integer result = (Integer) getPropertyValue( 3 );
    if( result == null) return 0;
    return result.intValue();
  }
  public Integer getPrecisionObj()
  {
    return (Integer) getPropertyValue( 3 );
  }

  /**
   * Passing null clears the longitude, after which getLongitude reads 0 and getLongitudeObj
   * returns null.
   */
  public void setLongitude( Double longitude ){
    changeProperty( 0, longitude );
  }
  public void setLongitude( double longitude ){
    changeProperty( 0, new Double( longitude ) );
  }
  public void setLatitude( Double latitude ){
    changeProperty( 1, latitude );
  }
  public void setLatitude( double latitude ){
    changeProperty( 1, new Double( latitude ) );
  }
  public void setState( Integer state ){
    changeProperty( 2, state );
  }
  public void setState( int state ){
    changeProperty( 2, new Integer( state ) );
  }
  public void setPrecision( Integer precision ){
    changeProperty( 3, precision );
  }
  public void setPrecision( int precision ){
    changeProperty( 3, new Integer( precision ) );
  }

  /**
   * Returns false if any of the four names no longer sits at its constructor index.
   */
  protected boolean checkNames()
  {
    if( !getPropertyName( 0 ).equals( "Longitude" ) )
      return false;
    if( !getPropertyName( 1 ).equals( "Latitude" ) )
      return false;
    if( !getPropertyName( 2 ).equals( "State" ) )
      return false;
    if( !getPropertyName( 3 ).equals( "Precision" ) )
      return false;
    return true;
  }

  public Object clone() throws CloneNotSupportedException {
    return new PositionOutImpl();
  }

  public String toString(){
    // The dump appears only when logiwebAPI.toStringDump is "true"; otherwise the generic
    // representation is returned.
    if( Boolean.getBoolean( "logiwebAPI.toStringDump" ) ){
      StringBuffer result = new StringBuffer();      result.ensureCapacity( 200 );
      // Casting to float keeps about seven significant digits, so the dump shows shorter
      // coordinates than the stored double values.
      result.append( '/' ).append( "Longitude" ).append( '=' ).append( (float)getLongitude() );
      result.append( '/' ).append( "Latitude" ).append( '=' ).append( (float)getLatitude() );
      result.append( '/' ).append( "State" ).append( '=' ).append( getState() );
      result.append( '/' ).append( "Precision" ).append( '=' ).append( getPrecision() );
      return result.toString();
    } else return super.toString();
  }
}
