package com.zenriro.logiweb.api.vehiclemasterdata;

/**
 * Virtual vehicle profile configuration, like required virtual on-board unit assignment of vehicle.
 *
 */
public interface VOAProfileConfigOut extends com.zenriro.logiweb.api_internal.main.BaseInterface {
   
   /**
    * Key of the VOA profile configuration.
    * 
    * @return the property value
    */
   VOAProfileConfigKey getKey( );
   
   /**
    * Internal unique technical key of this VOA profile configuration.
    * <BR><B>Mapping domain: </B><I>VOAProfileMasterDataApi.VOAProfileCfgId</I>
    * 
    * @return the property value
    */
   int getId( );
   
   /**
    * Internal technical identifier of the vehicle.
    * <BR><B>Mapping domain: </B><I>ResourcesApi.VehicleId</I>
    * 
    * @return the property value
    */
   int getVehicleId( );
   
   /**
    * Public denotation of the vehicle.
    * <BR><B>Mapping domain: </B><I>ResourcesApi.VehicleDenotation</I>
    * 
    * @return the property value
    */
   String getVehicleDenotation( );
   
   /**
    * Class of the vehicle, refer to {@link VehicleClass}.
    * <BR><B>Mapping domain: </B><I>VOAProfileMasterDataApi.VehicleClass</I>
    * 
    * @return the property value
    */
   int getVehicleClass( );
   
   /**
    * VOA profile Id of the vehicle.
    * <BR><B>Mapping domain: </B><I>VOAProfileMasterDataApi.VOAProfileId</I>
    * 
    * @return the property value
    */
   int getVOAProfileId( );
   
   /**
    * VOA profile denotation of the vehicle.
    * <BR><B>Mapping domain: </B><I>VOAProfileMasterDataApi.VOAProfileDenotation</I>
    * 
    * @return the property value
    */
   String getVOAProfileDenotation( );
   
   /**
    * Available vehicle classes of the VOA profile refer to {@link VehicleClass}.
    * <BR><B>Mapping domain: </B><I>VOAProfileMasterDataApi.VOAProfileVehicleClasses</I>
    * 
    * @return the property value
    */
   int getVOAProfileVehicleClass( );
   
   /**
    * Available traffic modes of the VOA profile refer to {@link TrafficMode}.
    * <BR><B>Mapping domain: </B><I>VOAProfileMasterDataApi.VOAProfileTrafficModes</I>
    * 
    * @return the property value
    */
   int getVOAProfileTrafficMode( );
   
   /**
    * 
    * @see java.lang.Object#toString()
    * @return String representation of the object
    */
   String toString();
   
}
