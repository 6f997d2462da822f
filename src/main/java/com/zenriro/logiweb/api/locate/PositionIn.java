package com.zenriro.logiweb.api.locate;

/**
 * The class is used by the ApiLocate class to transfer the parameters
 * (geographical coordinates of the position) for the address search.
 */
public class PositionIn
  extends com.zenriro.logiweb.api_internal.main.GenericParameter
{

  public PositionIn()
  {
    // The order here is Latitude, Longitude, Precision, State. PositionOutImpl uses Longitude,
    // Latitude, State, Precision, so values must be copied by name, not by index.
    super( "PositionIn", 4 );

    setDoubleProperty( 0, "Latitude", null );
    setDoubleProperty( 1, "Longitude", null );
    setIntegerProperty( 2, "Precision", null );
    setIntegerProperty( 3, "State", null );
  }

  protected PositionIn( String name, int propCount )
  {
    // The four base properties take indices 0 to 3, and subclass properties start at 4. For
    // example, propCount 1 gives 5 slots.
    super( name, propCount + 4 );

    setDoubleProperty( 0, "Latitude", null );
    setDoubleProperty( 1, "Longitude", null );
    setIntegerProperty( 2, "Precision", null );
    setIntegerProperty( 3, "State", null );
  }

/**
 * The latitude of the point.
 */
  public void setLatitude( double latitude ){
    changeProperty( 0, new Double( latitude ) );
  }

/**
 * The longitude of the position.
 */
  public void setLongitude( double longitude ){
    changeProperty( 1, new Double( longitude ) );
  }

/**
 * The precision of the position.
 */
  public void setPrecision( int precision ){
    changeProperty( 2, new Integer( precision ) );
  }

/**
 * The enumerated value, which specifies the state of this position.
 */
  public void setState( int state ){
    changeProperty( 3, new Integer( state ) );
  }

  /**
   * Creates a new PositionIn instance and copies all parameters from the input parameter.
   * @param inParam a PositionOut object whose values will be copied; may be null.
   */
  public PositionIn( PositionOut inParam ) {
    // With a null source, all four values stay null. With a non-null source, all four are copied
    // through primitive getters, so unset values in the source arrive here as 0.
    this();
    if( inParam != null ) setLatitude( inParam.getLatitude() );
    if( inParam != null ) setLongitude( inParam.getLongitude() );
    if( inParam != null ) setPrecision( inParam.getPrecision() );
    if( inParam != null ) setState( inParam.getState() );
  }

}
