package com.zenriro.logiweb.api.vehicledata;

import java.util.Date;

/**
 * Structure holding values of one vehicle data item that are represented in a simplified value structure.
 * 
 * <P><b>Java representation of the item values with respect to the data type:</b><br>
 * <ul>
 * <li>Integer: Integer<br>
 * <li>Float: Double<br>
 * <li>Boolean: Boolean<br>
 * <li>Date: Date<br>
 * <li>String: String<br>
 * </ul>
 * </P>
 *
 */
class VehicleDataItemValueOutImpl
      extends com.zenriro.logiweb.api_internal.main.GenericParameter
      implements Cloneable, VehicleDataItemValueOut {
   
   // Constructor
   VehicleDataItemValueOutImpl( ) {
      // Declares exactly 9 property slots, indices 0 to 8. Each getter, setter and checkNames
      // addresses a slot by its index, so reordering or inserting a property means renumbering all
      // of them together.
      super( "VehicleDataItemValueOut", 9 );
      // Every property starts as null. The primitive getters turn null into 0, 0.0, false or "",
      // so an unset value reads the same as a real zero or empty value. Only the Obj getters and
      // getDateValue can show that a value is unset.
      setIntegerProperty( 0, "ItemId", null );
      setStringProperty( 1, "ParameterCode", null );
      setIntegerProperty( 2, "Occurrence", null );
      setIntegerProperty( 3, "DataType", null );
      setIntegerProperty( 4, "IntegerValue", null );
      setDoubleProperty( 5, "FloatValue", null );
      setBooleanProperty( 6, "BooleanValueTrue", null );
      setDateProperty( 7, "DateValue", null );
      setStringProperty( 8, "StringValue", null );
   }
   
   /**
    * Vehicle data item identifier.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueItemId</I>
    * 
    * @return the property value
    */
   public int getItemId( ) {
      // An unset ItemId reads as 0. Use getItemIdObj to tell unset apart from an actual id of 0.
      Integer result = (Integer)getPropertyValue( 0 );
      if ( result == null )
         return 0;
      return result.intValue();
   }
   
   /**
    * Vehicle data item identifier.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueItemId</I>
    * 
    * @return the property value
    * @see #getItemId
    */
   public Integer getItemIdObj( ) {
      return (Integer)getPropertyValue( 0 );
   }
   
   /**
    * Parameter code of the vehicle data item.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueItemParameterCode</I>
    * 
    * @return the property value
    */
   public String getParameterCode( ) {
      // An unset ParameterCode reads as "", the same as an empty code.
      String result = (String)getPropertyValue( 1 );
      if (result == null)
        return "";
      return result;
   }
   
   /**
    * Occurrence of the vehicle data item.
    * In case of slotted items this attribute contains slot index starting from zero.
    * If the occurrence is zero then current item value for specified point in time is returned.<br>Default value: 0
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.Occurrence</I>
    * 
    * @return the property value
    */
   public int getOccurrence( ) {
      // An unset Occurrence reads as 0, which the documented meaning treats the same as an
      // explicit 0 (the current value).
      Integer result = (Integer)getPropertyValue( 2 );
      if ( result == null )
         return 0;
      return result.intValue();
   }
   
   /**
    * Occurrence of the vehicle data item.
    * In case of slotted items this attribute contains slot index starting from zero.
    * If the occurrence is zero then current item value for specified point in time is returned.<br>Default value: 0
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.Occurrence</I>
    * 
    * @return the property value
    * @see #getOccurrence
    */
   public Integer getOccurrenceObj( ) {
      return (Integer)getPropertyValue( 2 );
   }
   
   /**
    * Defines the data type of the stored vehicle data item value.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.TypeOfVehicleDataValue</I>
    * 
    * @return the property value
    */
   public int getDataType( ) {
      // An unset DataType reads as 0. Use getDataTypeObj if unset must be told apart from type 0.
      Integer result = (Integer)getPropertyValue( 3 );
      if ( result == null )
         return 0;
      return result.intValue();
   }
   
   /**
    * Defines the data type of the stored vehicle data item value.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.TypeOfVehicleDataValue</I>
    * 
    * @return the property value
    * @see #getDataType
    */
   public Integer getDataTypeObj( ) {
      return (Integer)getPropertyValue( 3 );
   }
   
   /**
    * Value of the vehicle data item stored as an integer.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueIntegerValue</I>
    * 
    * @return the property value
    */
   public int getIntegerValue( ) {
      Integer result = (Integer)getPropertyValue( 4 );
      if ( result == null )
         return 0;
      return result.intValue();
   }
   
   /**
    * Value of the vehicle data item stored as an integer.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueIntegerValue</I>
    * 
    * @return the property value
    * @see #getIntegerValue
    */
   public Integer getIntegerValueObj( ) {
      return (Integer)getPropertyValue( 4 );
   }
   
   /**
    * Value of the vehicle data item stored as a float.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueFloatValue</I>
    * 
    * @return the property value
    */
   public double getFloatValue( ) {
      // An unset FloatValue reads as 0.0. Use getFloatValueObj to detect that it is unset.
      Double result = (Double)getPropertyValue( 5 );
      if ( result == null )
         return 0.0;
      return result.doubleValue();
   }
   
   /**
    * Value of the vehicle data item stored as a float.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueFloatValue</I>
    * 
    * @return the property value
    * @see #getFloatValue
    */
   public Double getFloatValueObj( ) {
      return (Double)getPropertyValue( 5 );
   }
   
   /**
    * Value of the vehicle data item stored as a boolean.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueBooleanValue</I>
    * 
    * @return the property value
    */
   public Boolean getBooleanValueTrueObj( ) {
      // Returns null when unset, unlike isBooleanValueTrue.
      return (Boolean)getPropertyValue( 6 );
   }
   
   /**
    * Value of the vehicle data item stored as a boolean.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueBooleanValue</I>
    * 
    * @return the property value
    * @see #getBooleanValueTrueObj
    */
   public boolean isBooleanValueTrue( ) {
      // An unset value reads as false, the same as an explicit false.
      Boolean result = (Boolean)getPropertyValue( 6 );
      if ( result == null )
         return false;
      return result.booleanValue();
   }
   
   /**
    * Value of the vehicle data item stored as a date.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueDateValue</I>
    * 
    * @return the property value
    */
   public Date getDateValue( ) {
      // There is no default here, so callers must handle null when no date is set.
      return (Date)getPropertyValue( 7 );
   }
   
   /**
    * Value of the vehicle data item stored as a string.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueStringValue</I>
    * 
    * @return the property value
    */
   public String getStringValue( ) {
      // An unset StringValue reads as "", the same as an empty string.
      String result = (String)getPropertyValue( 8 );
      if (result == null)
        return "";
      return result;
   }
   
   /**
    * Vehicle data item identifier.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueItemId</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setItemId( Integer value ) {
      changeProperty( 0, value );
   }
   
   /**
    * Vehicle data item identifier.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueItemId</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setItemId( int value ) {
      // The int overloads always store a boxed value, so after this call getItemIdObj is no longer
      // null. The Integer overload may store null.
      changeProperty( 0, new Integer( value ) );
   }
   
   /**
    * Parameter code of the vehicle data item.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueItemParameterCode</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setParameterCode( String value ) {
      changeProperty( 1, value );
   }
   
   /**
    * Occurrence of the vehicle data item.
    * In case of slotted items this attribute contains slot index starting from zero.
    * If the occurrence is zero then current item value for specified point in time is returned.<br>Default value: 0
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.Occurrence</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setOccurrence( Integer value ) {
      changeProperty( 2, value );
   }
   
   /**
    * Occurrence of the vehicle data item.
    * In case of slotted items this attribute contains slot index starting from zero.
    * If the occurrence is zero then current item value for specified point in time is returned.<br>Default value: 0
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.Occurrence</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setOccurrence( int value ) {
      changeProperty( 2, new Integer( value ) );
   }
   
   /**
    * Defines the data type of the stored vehicle data item value.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.TypeOfVehicleDataValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setDataType( Integer value ) {
      changeProperty( 3, value );
   }
   
   /**
    * Defines the data type of the stored vehicle data item value.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.TypeOfVehicleDataValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setDataType( int value ) {
      changeProperty( 3, new Integer( value ) );
   }
   
   /**
    * Value of the vehicle data item stored as an integer.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueIntegerValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setIntegerValue( Integer value ) {
      changeProperty( 4, value );
   }
   
   /**
    * Value of the vehicle data item stored as an integer.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueIntegerValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setIntegerValue( int value ) {
      changeProperty( 4, new Integer( value ) );
   }
   
   /**
    * Value of the vehicle data item stored as a float.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueFloatValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setFloatValue( Double value ) {
      changeProperty( 5, value );
   }
   
   /**
    * Value of the vehicle data item stored as a float.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueFloatValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setFloatValue( double value ) {
      changeProperty( 5, new Double( value ) );
   }
   
   /**
    * Value of the vehicle data item stored as a boolean.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueBooleanValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setBooleanValueTrue( Boolean value ) {
      changeProperty( 6, value );
   }
   
   /**
    * Value of the vehicle data item stored as a date.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueDateValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setDateValue( Date value ) {
      changeProperty( 7, value );
   }
   
   /**
    * Value of the vehicle data item stored as a string.
    * <BR><B>Mapping domain: </B><I>VehicleDataApi.VehicleDataHistValueStringValue</I>
    * 
    * Internal implementation, do not use.
    * 
    * @param  value  the property value
    */
   public void setStringValue( String value ) {
      changeProperty( 8, value );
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
      // Each slot's name must equal the name the constructor gave it. A reorder in the constructor
      // without the same change here makes this return false.
      if ( ! ( ( String ) getPropertyName( 0 ) ).equals( "ItemId" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 1 ) ).equals( "ParameterCode" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 2 ) ).equals( "Occurrence" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 3 ) ).equals( "DataType" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 4 ) ).equals( "IntegerValue" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 5 ) ).equals( "FloatValue" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 6 ) ).equals( "BooleanValueTrue" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 7 ) ).equals( "DateValue" ) ) return false;
      if ( ! ( ( String ) getPropertyName( 8 ) ).equals( "StringValue" ) ) return false;
      return true;
   }
   
   /**
    * Creates a new, empty object of the same type.
    * 
    * @return new object
    */
   public Object clone() throws CloneNotSupportedException {
      // Returns a fresh instance with all nine properties null. No values are copied from this
      // object.
      return new VehicleDataItemValueOutImpl();
   }
   
   /**
    * Dumps the object content.
    * 
    * @return String representation of the object
    */
   public String toString() {
      // Boolean.getBoolean is true only if the system property "logiwebAPI.toStringDump" equals
      // "true", ignoring case. It is read on every call.
      if ( Boolean.getBoolean( "logiwebAPI.toStringDump" ) ) {
         // 450 is only the initial capacity. The buffer grows if the dump is longer.
         StringBuffer result = new StringBuffer( 450 );
         result.append( "/ItemId=" );
         // The dump uses the defaulting getters, so unset numbers, strings and booleans print as
         // 0, "" or false. DateValue prints "null" when unset.
         result.append( getItemId() );
         result.append( "/ParameterCode=" );
         result.append( getParameterCode() );
         result.append( "/Occurrence=" );
         result.append( getOccurrence() );
         result.append( "/DataType=" );
         result.append( getDataType() );
         result.append( "/IntegerValue=" );
         result.append( getIntegerValue() );
         result.append( "/FloatValue=" );
         // The narrowing to float affects only the dump text. For example, 1.23456789 prints as
         // 1.2345679.
         result.append( (float)getFloatValue() );
         result.append( "/BooleanValueTrue=" );
         result.append( isBooleanValueTrue() );
         result.append( "/DateValue=" );
         result.append( getDateValue() );
         result.append( "/StringValue=" );
         result.append( getStringValue() );
         return result.toString();
      } else {
         // Without the dump property the output is GenericParameter's own representation.
         return super.toString();
      }
   }
   
}
