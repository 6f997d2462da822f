package com.zenriro.logiweb.api.vehiclemasterdata;

/**
 * Virtual vehicle profile configuration to change the virtual on-board unit assignment of vehicle.
 *
 */
public class VOAProfileConfigIn
      extends com.zenriro.logiweb.api_internal.main.GenericParameter {
   
   /**
    * Slot 0 is reserved for VOAProfileId. A subclass asks for count properties of its own, which
    * start at index 1.
    */
   protected VOAProfileConfigIn( String name, int count ) {
      super( name, count + 1 );
      setIntegerProperty( 0, "VOAProfileId", null );
   }
   
   // Constructor
   public VOAProfileConfigIn( ) {
      super( "VOAProfileConfigIn", 1 );
      setIntegerProperty( 0, "VOAProfileId", null );
   }
   
   /**
    * VOA profile Id of the vehicle.
    * <BR><B>Mapping domain: </B><I>VOAProfileMasterDataApi.VOAProfileId</I>
    * 
    * @param  value  the property value
    */
   public void setVOAProfileId( int value ) {
      changeProperty( 0, new Integer( value ) );
   }
   
}
