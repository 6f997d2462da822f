package com.zenriro.logiweb.api.vehiclemasterdata;

/**
 * Key of the virtual vehicle on-board unit assignment, that is set for a given vehicle.
 *
 */
public interface VOAProfileConfigKey extends com.zenriro.logiweb.api_internal.main.BaseInterface {
   
   /**
    * Internal key of the profile config.
    * 
    * @return the property value
    */
   int getId( );
   
   /**
    * Internal modification state to give a particular version of data that is provided by the web service. Refer to {@link ModificationState}.
    * 
    * @return the property value
    */
   String getModificationState( );
   
}
