package com.zenriro.logiweb.api.vehiclemasterdata;

/**
 * Key of the virtual vehicle on-board unit assignment, that is set for a given vehicle.
 *
 */
class VOAProfileConfigKeyImpl
      extends com.zenriro.logiweb.api_internal.main.GenericParameter
      implements VOAProfileConfigKey, Cloneable {
   
   // Constructor
   VOAProfileConfigKeyImpl( ) {
      super( "VOAProfileConfigKey", 2 );
      setIntegerProperty( 0, "Id", null );
      setStringProperty( 1, "ModificationState", null );
   }
   
   /**
    * Internal key of the profile config.
    * 
    * @return the property value
    */
   public int getId( ) {
      // There is no null check here, unlike the value getters. An unset Id makes the unboxing
      // throw NullPointerException, so use getIdObj when Id may be unset.
      return ( (Integer)getPropertyValue( 0 ) ).intValue();
   }
   
   /**
    * Internal key of the profile config.
    * 
    * @return the property value
    * @see #getId
    */
   public Integer getIdObj( ) {
      return (Integer)getPropertyValue( 0 );
   }
   
   /**
    * Internal modification state to give a particular version of data that is provided by the web service. Refer to {@link ModificationState}.
    * 
    * @return the property value
    */
   public String getModificationState( ) {
      return (String)getPropertyValue( 1 );
   }
   
   /**
    * Internal key of the profile config.
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setId( Integer value ) {
      changeProperty( 0, value );
   }
   
   /**
    * Internal key of the profile config.
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setId( int value ) {
      changeProperty( 0, new Integer( value ) );
   }
   
   /**
    * Internal modification state to give a particular version of data that is provided by the web service. Refer to {@link ModificationState}.
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setModificationState( String value ) {
      changeProperty( 1, value );
   }
   
   /**
    * Method for checking the property names.
    * 
    * Internal implementation, do not use.
    * 
    * @return <code>true</code> if property names are OK
    *         <code>false</code> otherwise.
    */
   protected boolean checkNames( ) {
      if ( ! ( ( String ) getPropertyName( 0 ) ).equals( "Id" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 1 ) ).equals( "ModificationState" ) ) return false;
      return true;
   }
   
   /**
    * Compares this object with another, ignoring the modification state.
    * 
    * @param obj  another object
    * @return <code>true</code> if all compared properties are equal
    *         <code>false</code> otherwise.
    */
   public boolean equals(Object obj) {
      boolean result = true;
      // Only another VOAProfileConfigKeyImpl can be equal; null or any other type gives false.
      // ModificationState is skipped, so two keys with the same Id but different states compare
      // equal.
      if ( obj instanceof VOAProfileConfigKeyImpl ) {
         com.zenriro.logiweb.api_internal.main.GenericParameter parameter = (com.zenriro.logiweb.api_internal.main.GenericParameter)obj;
         // A different property count makes the keys unequal without comparing any values.
         if ( parameter.getCount() == getCount() ) {
            for ( int i=0; i < getCount(); i++ ) {
               if ( ! ( ( String ) getPropertyName( i ) ).equals( "ModificationState" ) ) {
                  if ( ! ( ( String ) parameter.getPropertyName( i ) ).equals( getPropertyName( i ) ) )
                     return false;
                  Object value1 = parameter.getPropertyValue( i );
                  Object value2 = getPropertyValue( i );
                  // Two null values count as equal. Null against non-null marks the keys unequal
                  // but lets the loop continue.
                  if ( value1 == null ) {
                     if ( value2 != null)
                        result = false;
                  } else {
                     // A non-null value is compared by equals with the other value, which may be
                     // null.
                     if ( ! value1.equals( value2 ) )
                        return false;
                  }
               }
            }
         }
         else
            result = false;
      }
      else
         result = false;
      return result;
   }
   
   /**
    * Creates a new, empty object of the same type.
    * 
    * @return new object
    */
   public Object clone() throws CloneNotSupportedException {
      // Returns a new key whose Id and ModificationState are both null. No values are copied.
      return new VOAProfileConfigKeyImpl();
   }
   
   /**
    * Dumps the object content.
    * 
    * @return String representation of the object
    */
   public String toString() {
      // The full dump appears only when the "logiwebAPI.toStringDump" system property is "true".
      // It reads Id through getId, so Id must be set.
      if ( Boolean.getBoolean( "logiwebAPI.toStringDump" ) ) {
         StringBuffer result = new StringBuffer( 20 );
         result.append( "/Id=" );
         result.append( getId() );
         result.append( "/ModificationState=" );
         result.append( getModificationState() );
         return result.toString();
      } else {
         return super.toString();
      }
   }
   
}
