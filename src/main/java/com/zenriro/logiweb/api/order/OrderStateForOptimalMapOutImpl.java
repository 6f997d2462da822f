/*
 * Implements OrderStateForOptimalMapOut as a GenericParameter with five indexed properties, each
 * created null by the package-private constructor. Getters read a property by its index; the
 * primitive getters turn null into 0 or false, while the ...Obj getters return the stored object
 * unchanged. Setters write through changeProperty, and the primitive overloads box their value
 * first. checkNames confirms that each index still carries the name the constructor gave it.
 * toString either dumps every property or defers to GenericParameter.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class
OrderStateForOptimalMapOutImpl
    extends
        GenericParameter
    implements
        Cloneable
      ,
        OrderStateForOptimalMapOut
{
  OrderStateForOptimalMapOutImpl
      (
      )
  {
    // The index of each property here must match the indices used by the getters, the setters and
    // checkNames; shifting one breaks all three.
    super(
        "OrderStateForOptimalMapOut"
      ,
        5
    );
    setGPArrayProperty(
        0
      ,
        "OrderState"
      ,
        null
      ,
        OrderStateOut[].class
    );
    setDoubleProperty(
        1
      ,
        "ZoomCode"
      ,
        null
    );
    setIntegerProperty(
        2
      ,
        "CentreX"
      ,
        null
    );
    setIntegerProperty(
        3
      ,
        "CentreY"
      ,
        null
    );
    setBooleanProperty(
        4
      ,
        "Successful"
      ,
        null
    );
  }
  public
  OrderStateOut
  [
  ]
  getOrderState
      (
      )
  {
      return(
          (OrderStateOut [])getPropertyValue(
              0
          )
      );
  }
  public
  double
  getZoomCode
      (
      )
  {
    // An unset ZoomCode reads as 0.0 here, while getZoomCodeObj returns null, so callers that need
    // to see absence must use the Obj form.
    Double tempVal = (Double)getPropertyValue(
        1
    );
    if( tempVal==null )
    {
      return( 0 );
    }
    else
    {
      return( tempVal.doubleValue() );
    }
  }
  public
  Double
  getZoomCodeObj
      (
      )
  {
    return( (Double) getPropertyValue(
        1
    ) );
  }
  public
  int
  getCentreX
      (
      )
  {
    Integer tempVal = (Integer)getPropertyValue(
        2
    );
    if( tempVal==null )
    {
      return( 0 );
    }
    else
    {
      return( tempVal.intValue() );
    }
  }
  public
  Integer
  getCentreXObj
      (
      )
  {
    return( (Integer) getPropertyValue(
        2
    ) );
  }
  public
  int
  getCentreY
      (
      )
  {
    Integer tempVal = (Integer)getPropertyValue(
        3
    );
    if( tempVal==null )
    {
      return( 0 );
    }
    else
    {
      return( tempVal.intValue() );
    }
  }
  public
  Integer
  getCentreYObj
      (
      )
  {
    return( (Integer) getPropertyValue(
        3
    ) );
  }
  public
  Boolean
  getSuccessfulObj
      (
      )
  {
      return(
          (Boolean)getPropertyValue(
              4
          )
      );
  }
  public
  boolean
  isSuccessful
      (
      )
  {
    Boolean tempVal = (Boolean) getPropertyValue( 4 );
    // Treats a missing flag as false, so a result whose Successful property was never set counts
    // as unsuccessful.
    return( tempVal==null?false:tempVal.booleanValue() );
  }
  public
  void
  setOrderState
      (
        OrderStateOut [] val
      )
  {
    changeProperty(
        0
      ,
        (Object) val
    );
  }
  public
  void
  setZoomCode
      (
          Double val
      )
  {
    changeProperty(
        1
      ,
        (Object) val
    );
  }
  /**
   * Boxes the primitive before storing, so property 1 holds a Double whichever overload wrote it,
   * or null if the Double overload was given null.
   */
  public
  void
  setZoomCode
      (
          double val
      )
  {
    changeProperty(
        1
      ,
        new Double(
            val
        )
    );
  }
  public
  void
  setCentreX
      (
          Integer val
      )
  {
    changeProperty(
        2
      ,
        (Object) val
    );
  }
  public
  void
  setCentreX
      (
          int val
      )
  {
    changeProperty(
        2
      ,
        new Integer(
            val
        )
    );
  }
  public
  void
  setCentreY
      (
          Integer val
      )
  {
    changeProperty(
        3
      ,
        (Object) val
    );
  }
  public
  void
  setCentreY
      (
          int val
      )
  {
    changeProperty(
        3
      ,
        new Integer(
            val
        )
    );
  }
  public
  void
  setSuccessful
      (
          Boolean val
      )
  {
    changeProperty(
        4
      ,
        (Object) val
    );
  }
  protected
  boolean
  checkNames
      (
      )
  {
    // Stops at the first index whose name differs from the constructor's layout, e.g. a renamed
    // slot 2 returns false before slots 3 and 4 are checked.
    if( !getPropertyName( 0 ).equals( "OrderState" ) ) return( false );
    if( !getPropertyName( 1 ).equals( "ZoomCode" ) ) return( false );
    if( !getPropertyName( 2 ).equals( "CentreX" ) ) return( false );
    if( !getPropertyName( 3 ).equals( "CentreY" ) ) return( false );
    if( !getPropertyName( 4 ).equals( "Successful" ) ) return( false );
    return( true );
  }
  public
  Object
  clone
      (
      )
    throws
      CloneNotSupportedException
  {
      return(
          (Object) new OrderStateForOptimalMapOutImpl(
          )
      );
  }
  public
  String
  toString
      (
      )
  {
    // Boolean.getBoolean is true only when the system property exists and equals true, ignoring
    // case; any other setting falls back to the superclass text.
    if( Boolean.getBoolean( "logiwebAPI.toStringDump" ) )
    {
      StringBuffer sb = new StringBuffer( 250 );
      // Re-reads the array on each pass and checks it for null first, so an unset OrderState adds
      // no entries instead of throwing.
      for( int i=0; getOrderState()!=null && i<getOrderState().length; i++ )
      {
        sb.append( "/" );
        sb.append( "OrderState[" );
        sb.append( i );
        sb.append( "]=" );
        sb.append( (Object) getOrderState()[ i ] );
      }
      sb.append( "/" );
      sb.append( "/" );
      sb.append( "ZoomCode=" );
      // Narrowing to float shortens the printed value, e.g. 1.2345678901 prints as 1.2345679.
      sb.append( (float) getZoomCode() );
      sb.append( "/" );
      sb.append( "CentreX=" );
      sb.append( getCentreX() );
      sb.append( "/" );
      sb.append( "CentreY=" );
      sb.append( getCentreY() );
      sb.append( "/" );
      sb.append( "Successful=" );
      sb.append( isSuccessful() );
      return( sb.toString() );
    }
    else
      return( super.toString() );
  }
}
