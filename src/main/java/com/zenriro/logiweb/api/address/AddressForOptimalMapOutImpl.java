/*
 * Holds an optimal-map result as five fixed property slots: the address array, zoom code, centre X
 * and Y, and a success flag. The constructor declares each slot by index and name, the accessors
 * read and write those same indices, and checkNames confirms each name still sits at its expected
 * position. Primitive getters turn an empty slot into 0 or false, while the Obj variants return
 * null so callers can tell unset from zero.
 */
package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class AddressForOptimalMapOutImpl
   extends GenericParameter 
   implements Cloneable, AddressForOptimalMapOut
{

   AddressForOptimalMapOutImpl()
   {
      // The count 5 must equal the number of slots declared below, since indices 0 to 4 are what
      // every accessor uses.
      super( "AddressForOptimalMapOut", 5 );
      setGPArrayProperty( 0, "Address", null, AddressOut[].class );
      setDoubleProperty( 1, "ZoomCode", null );
      setIntegerProperty( 2, "CentreX", null );
      setIntegerProperty( 3, "CentreY", null );
      setBooleanProperty( 4, "Successful", null );
   }

   public com.zenriro.logiweb.api.address.AddressOut[] getAddress()
   {
      return(com.zenriro.logiweb.api.address.AddressOut[])getPropertyValue( 0 );
   }

   public double getZoomCode()
   {
      Double dbl = (Double) getPropertyValue( 1 );
      // An unset zoom code reads as 0, so use getZoomCodeObj to tell unset from an actual zero.
      if( dbl == null )
         return 0;
      return dbl.doubleValue();
   }

   public Double getZoomCodeObj()
   {
      return (Double) getPropertyValue( 1 );
   }

   public int getCentreX()
   {
      Integer int_ = (Integer) getPropertyValue( 2 );
      if( int_ == null )
         return 0;
      return int_.intValue();
   }

   public Integer getCentreXObj()
   {
      return (Integer) getPropertyValue( 2 );
   }

   public int getCentreY()
   {
      Integer int_ = (Integer) getPropertyValue( 3 );
      if( int_ == null )
         return 0;
      return int_.intValue();
   }

   public Integer getCentreYObj()
   {
      return (Integer) getPropertyValue( 3 );
   }

   public Boolean getSuccessfulObj()
   {
      return (Boolean) getPropertyValue( 4 );
   }

   public boolean isSuccessful()
   {
      Boolean bool_ = (Boolean) getPropertyValue( 4 );
      return ( bool_ == null ) ? false : bool_.booleanValue(  );

   }

   public void setAddress( com.zenriro.logiweb.api.address.AddressOut[] value )
   {
      changeProperty( 0, value );
   }

   /**
    * The boxed overloads accept null, which clears a slot back to unset; the primitive ones always
    * store a value.
    */
   public void setZoomCode( Double value )
   {
      changeProperty( 1, value );
   }

   public void setZoomCode( double value )
   {
      changeProperty( 1, new Double( value ) );
   }

   public void setCentreX( Integer value )
   {
      changeProperty( 2, value );
   }

   public void setCentreX( int value )
   {
      changeProperty( 2, new Integer( value ) );
   }

   public void setCentreY( Integer value )
   {
      changeProperty( 3, value );
   }

   public void setCentreY( int value )
   {
      changeProperty( 3, new Integer( value ) );
   }

   public void setSuccessful( Boolean value )
   {
      changeProperty( 4, value );
   }

   /**
    * Returns false at the first slot whose name differs from the one the constructor declared at
    * that index.
    */
   protected boolean checkNames(  )
   {
      if( !getPropertyName( 0 ).equals( "Address" ) )
         return false;
      if( !getPropertyName( 1 ).equals( "ZoomCode" ) )
         return false;
      if( !getPropertyName( 2 ).equals( "CentreX" ) )
         return false;
      if( !getPropertyName( 3 ).equals( "CentreY" ) )
         return false;
      if( !getPropertyName( 4 ).equals( "Successful" ) )
         return false;
      return true;
   }

   /**
    * Returns a new instance with every slot unset; the current values are not carried over.
    */
   public Object clone(  ) throws CloneNotSupportedException
   {
      return new AddressForOptimalMapOutImpl(  );
   }

   public String toString(  )
   {
      // Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump is
      // "true", ignoring case; otherwise the inherited format is used.
      if( Boolean.getBoolean( "logiwebAPI.toStringDump" ) )
      {
         StringBuffer str = new StringBuffer( 250 );
         for( int i = 0; i < getAddress(  ).length; i++ )
         {
            str.append( "/Address[" );
            str.append( i );
            str.append( "]=" );
            str.append( getAddress(  )[i] );
         }
         // With two addresses the output reads "/Address[0]=.../Address[1]=...//ZoomCode=...", the
         // doubled slash coming from this line.
         str.append( "/" );
         str.append( "/ZoomCode=" );
         // Casting to float shortens the printed zoom, so 12.3456789012 prints as 12.345679.
         str.append( (float) getZoomCode(  ) );
         str.append( "/CentreX=" );
         str.append( getCentreX(  ) );
         str.append( "/CentreY=" );
         str.append( getCentreY(  ) );
         str.append( "/Successful=" );
         str.append( isSuccessful(  ) );
         return str.toString(  );
      }
      else
      {
         return super.toString(  );
      }
   }

}
