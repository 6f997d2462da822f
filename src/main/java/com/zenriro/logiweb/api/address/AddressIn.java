/*
 * Collects the values a caller supplies for an address as eighteen indexed property slots: fifteen
 * text fields, a position, a POI flag and a reverse-locate catch radius. Both constructors declare
 * the same slots at the same indices, and each setter writes one slot by its index, so a slot's
 * index must stay identical in the constructors and in its setter. The class offers only setters;
 * slots left unset stay null.
 */
package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api.locate.PositionIn;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class AddressIn
   extends GenericParameter 
{

   public AddressIn(  )
   {
      // The slot names here are the same strings as the FILTER_ values in AddressConstants.
      super( "AddressIn", 18 );
      setStringProperty( 0, "Name", null );
      setStringProperty( 1, "Abridgement", null );
      setStringProperty( 2, "ExternalNumber", null );
      setStringProperty( 3, "Street", null );
      setStringProperty( 4, "StreetNumber", null );
      setStringProperty( 5, "CountryCode", null );
      setStringProperty( 6, "ZipCode", null );
      setStringProperty( 7, "City", null );
      setStringProperty( 8, "District", null );
      setStringProperty( 9, "Detail", null );
      setStringProperty( 10, "Remark", null );
      setStringProperty( 11, "Contact", null );
      setStringProperty( 12, "Phone", null );
      setStringProperty( 13, "Fax", null );
      setStringProperty( 14, "CellularPhone", null );
      setGPProperty( 15, "Position", null, PositionIn.class );
      setBooleanProperty( 16, "ShownAsPOI", null );
      setIntegerProperty( 17, "ReverseLocateCatchRadius", null );
   }

   /**
    * Lets a subclass add its own slots after these: with extraCount 2 the total is 20, indices 0
    * to 17 are filled here and 18 and 19 are left for the subclass.
    */
   protected AddressIn( String gpName, int extraCount )
   {
      super( gpName, extraCount + 18 );
      setStringProperty( 0, "Name", null );
      setStringProperty( 1, "Abridgement", null );
      setStringProperty( 2, "ExternalNumber", null );
      setStringProperty( 3, "Street", null );
      setStringProperty( 4, "StreetNumber", null );
      setStringProperty( 5, "CountryCode", null );
      setStringProperty( 6, "ZipCode", null );
      setStringProperty( 7, "City", null );
      setStringProperty( 8, "District", null );
      setStringProperty( 9, "Detail", null );
      setStringProperty( 10, "Remark", null );
      setStringProperty( 11, "Contact", null );
      setStringProperty( 12, "Phone", null );
      setStringProperty( 13, "Fax", null );
      setStringProperty( 14, "CellularPhone", null );
      setGPProperty( 15, "Position", null, PositionIn.class );
      setBooleanProperty( 16, "ShownAsPOI", null );
      // Any change to the slot list must be made in both constructors, or subclass instances will
      // differ from plain ones.
      setIntegerProperty( 17, "ReverseLocateCatchRadius", null );
   }

   public void setName( String value )
   {
      changeProperty( 0, value );
   }

   public void setAbridgement( String value )
   {
      changeProperty( 1, value );
   }

   public void setExternalNumber( String value )
   {
      changeProperty( 2, value );
   }

   public void setStreet( String value )
   {
      changeProperty( 3, value );
   }

   public void setStreetNumber( String value )
   {
      changeProperty( 4, value );
   }

   public void setCountryCode( String value )
   {
      changeProperty( 5, value );
   }

   public void setZipCode( String value )
   {
      changeProperty( 6, value );
   }

   public void setCity( String value )
   {
      changeProperty( 7, value );
   }

   public void setDistrict( String value )
   {
      changeProperty( 8, value );
   }

   public void setDetail( String value )
   {
      changeProperty( 9, value );
   }

   public void setRemark( String value )
   {
      changeProperty( 10, value );
   }

   public void setContact( String value )
   {
      changeProperty( 11, value );
   }

   public void setPhone( String value )
   {
      changeProperty( 12, value );
   }

   public void setFax( String value )
   {
      changeProperty( 13, value );
   }

   public void setCellularPhone( String value )
   {
      changeProperty( 14, value );
   }

   public void setPosition( com.zenriro.logiweb.api.locate.PositionIn value )
   {
      changeProperty( 15, value );
   }

   /**
    * Takes a primitive, so once set, the slot can be changed but not cleared back to null through
    * this class; the same holds for the radius setter below.
    */
   public void setShownAsPOI( boolean value )
   {
      changeProperty( 16, new Boolean( value ) );
   }

   public void setReverseLocateCatchRadius( int value )
   {
      changeProperty( 17, new Integer( value ) );
   }

}
