/*
 * Holds the single Id property of an order-state key in a GenericParameter; the property is
 * created null and set through either setId overload. Equality compares property names and values
 * index by index rather than object identity.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class
OrderStateKeyImpl
    extends
        GenericParameter
    implements
        OrderStateKey
      ,
        Cloneable
{
  OrderStateKeyImpl
      (
      )
  {
    super(
        "OrderStateKey"
      ,
        1
    );
    setIntegerProperty(
        0
      ,
        "Id"
      ,
        null
    );
  }
  public
  int
  getId
      (
      )
  {
      // Unboxes directly, so calling this before any setId throws NullPointerException; getIdObj
      // returns the null instead.
      return(
          ((Integer) getPropertyValue(
              0
          )).intValue()
      );
  }
  public
  Integer
  getIdObj
      (
      )
  {
      return(
          (Integer)getPropertyValue(
              0
          )
      );
  }
  public
  void
  setId
      (
          Integer val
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
  setId
      (
          int val
      )
  {
    changeProperty(
        0
      ,
        new Integer(
            val
        )
    );
  }
  protected
  boolean
  checkNames
      (
      )
  {
    if( !getPropertyName( 0 ).equals( "Id" ) ) return( false );
    return( true );
  }
  public
  boolean
  equals
      (
        Object obj
      )
  {
    if( obj instanceof OrderStateKeyImpl )
    {
      GenericParameter gp = (GenericParameter) obj;
      // Different property counts mean different layouts, so the objects are unequal before any
      // value is compared.
      if( gp.getCount() != this.getCount() ) return( false );
      for( int i=0; i<this.getCount(); i++ )
      {
        // A property named ModificationState is skipped, so two keys that differ only in that
        // property still compare equal.
        if( this.getPropertyName( i ).equals( "ModificationState" ) )
          continue;
        if( !gp.getPropertyName( i ).equals( this.getPropertyName( i ) ) ) return( false );
        Object objThis = this.getPropertyValue( i );
        Object objGP = gp.getPropertyValue( i );
        // Null-aware comparison: two nulls match, a null on only one side does not, and otherwise
        // equals on the other object's value decides.
        if( objGP == null ) { if( objThis != null ) return( false ); }
        else
          if( !objGP.equals( objThis ) ) return( false );
      }
    }
    else return( false );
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
          (Object) new OrderStateKeyImpl(
          )
      );
  }
  public
  String
  toString
      (
      )
  {
    if( Boolean.getBoolean( "logiwebAPI.toStringDump" ) )
    {
          // The dump reads /Id=7 for an id of 7; because it calls getId, it throws while the id is
          // unset.
          return(
              new StringBuffer(
                  25
              ).append(
                  "/"
              ).append( "Id" ).append( "=" ).append(
                  getId()
              ).toString()
          );
    }
    else
      return( super.toString() );
  }
}
