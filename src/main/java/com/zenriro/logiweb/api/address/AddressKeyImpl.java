/*
 * Stores the two key slots, Id and ModificationState, and defines key equality on Id alone, so two
 * keys for the same address match even when their modification states differ.
 */
package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class AddressKeyImpl
   extends GenericParameter 
   implements AddressKey, Cloneable
{

   AddressKeyImpl(  )
   {
      super( "AddressKey", 2 );
      setIntegerProperty( 0, "Id", null );
      setStringProperty( 1, "ModificationState", null );
   }

   public int getId(  )
   {
      // Unboxes without a null check, so the Id slot must be set first; getIdObj returns the raw
      // value instead.
      return((Integer) getPropertyValue( 0 )).intValue(  );
   }

   public Integer getIdObj(  )
   {
      return (Integer) getPropertyValue( 0 );
      
   }


   public String getModificationState(  )
   {
      return(String) getPropertyValue( 1 );
   }

   public void setId( Integer value )
   {
      changeProperty( 0, value );
   }

   public void setId( int value )
   {
      changeProperty( 0, new Integer( value ) );
   }

   public void setModificationState( String value )
   {
      changeProperty( 1, value );
   }

   protected boolean checkNames(  )
   {
      if( !getPropertyName( 0 ).equals( "Id" ) )
         return false;
      if( !getPropertyName( 1 ).equals( "ModificationState" ) )
         return false;
      return true;
   }

   public boolean equals( Object o )
   {
      boolean rv = true;
      if( o instanceof AddressKeyImpl )	//address keys compared, ignoring the modification state
      {
         GenericParameter gp = (GenericParameter) o;
         // Slots are compared index by index: the names must agree, a non-null mismatch returns
         // false at once, and a null on one side only marks the result false while the loop goes
         // on.
         if( gp.getCount(  ) == getCount(  ) )
         {
            for( int i = 0; i < getCount(  ); i++ )
            {
               // The skip is decided by this key's slot name, so Id 7 with state "A" equals Id 7
               // with state "B".
               if( getPropertyName( i ).equals( "ModificationState" ) )
                  continue;
               if( !gp.getPropertyName( i ).equals( getPropertyName( i ) ) )
                  return false;
               Object gpValue = gp.getPropertyValue( i );
               Object gpGivenValue = getPropertyValue( i );
               if( gpValue == null )
               {
                  if( gpGivenValue != null )
                     rv = false;
               }
               else if( !gpValue.equals( gpGivenValue ) )
                  return false;
            }
         }
         else
            rv = false;
      }
      else
         rv = false;
      return rv;
   }

   public Object clone(  ) throws CloneNotSupportedException
   {
      // Yields an empty key rather than a copy of this key's Id and state.
      return new AddressKeyImpl(  );
   }

   public String toString(  )
   {
      if( Boolean.getBoolean( "logiwebAPI.toStringDump" ) )
      {
         // Prints, for example, "/Id=7/ModificationState=A"; getId here needs Id to be set.
         return "/Id=" + getId(  ) + "/ModificationState=" + getModificationState(  );
      }
      else
         return super.toString(  );
   }

}
