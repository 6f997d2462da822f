package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/**
 * Access to master data of vehicles, like virtual vehicle on-board profiles and their configurations.
 * 
 * <P>
 * Instances are obtained through the static method <code>createInstance()</code>.
 * </P>
 *
 */
public abstract class ApiVehicleMasterData {
   
   /**
    * Get a set of known virtual vehicle profile configurations (VOA profile configs).
    * 
    * @param  filter  the filter definition for selecting a subset of the configurations
    * @param  page  paging parameters
    * @param  ordering  ordering parameters
    * @return the set of configs, sorted according to the ordering parameter.
    * @throws ApiException   thrown in case of API specific errors
    */
   public abstract VOAProfileConfigOut[] getVOAProfileConfigurations( VOAProfileConfigurationsFilter filter, Page page, Ordering ordering ) throws ApiException;
   
   /**
    * Change the virtual vehicle profile configuration (VOA profile config).
    * 
    * @param  profileConfigKey  key of the VOA profile config to be changed.
    * @param  changedConfigProfile  new data of the virtual on-board unit to vehicle assignment.
    * @return the new data representation of the VOA profile config.
    * @throws ApiException   thrown in case of API specific errors
    */
   public abstract VOAProfileConfigOut updateVOAProfileConfiguration( VOAProfileConfigKey profileConfigKey, VOAProfileConfigIn changedConfigProfile ) throws ApiException;
   
   /**
    * Get list of virtual vehicle on-board profiles.
    * 
    * @param  filter  the filter definition for selecting a subset of the profiles
    * @param  page  paging parameters
    * @param  ordering  ordering parameters
    * @return the list of profiles, sorted according to the ordering parameter.
    * @throws ApiException   thrown in case of API specific errors
    */
   public abstract VOAProfileOut[] getVOAProfiles( VOAProfilesFilter filter, Page page, Ordering ordering ) throws ApiException;
   
   /**
    * Duplicate a virtual vehicle on-board profile by a unique new profile name.
    * 
    * @param  profileKey  key of the profile to duplicate.
    * @param  newProfileName  the new profile name to apply.
    * @return the new data representation of the VOA profile, which has been created from the source profile.
    * @throws ApiException   thrown in case of API specific errors
    */
   public abstract VOAProfileOut duplicateVOAProfile( VOAProfileKey profileKey, String newProfileName ) throws ApiException;
   
   /**
    * Rename a virtual vehicle on-board profile with a unique new profile name.
    * 
    * @param  profileKey  key of the profile that has to be modified.
    * @param  newProfileName  the new profile name to apply.
    * @return the data representation of the VOA profile, with renamed name.
    * @throws ApiException   thrown in case of API specific errors
    */
   public abstract VOAProfileOut renameVOAProfile( VOAProfileKey profileKey, String newProfileName ) throws ApiException;
   
   /**
    * Update a virtual vehicle on-board profile.
    * 
    * @param  profileKey  key of the profile that has to be modified.
    * @param  changedProfile  new profile data.
    * @return the modified data representation of the VOA profile.
    * @throws ApiException   thrown in case of API specific errors
    */
   public abstract VOAProfileOut updateVOAProfile( VOAProfileKey profileKey, VOAProfileIn changedProfile ) throws ApiException;
   
   /**
    * Delete a virtual vehicle on-board profile.
    * 
    * @param  profileKey  key of the profile to delete.
    * @throws ApiException   thrown in case of API specific errors
    */
   public abstract void deleteVOAProfile( VOAProfileKey profileKey ) throws ApiException;
   
   /**
    * Factory method for obtaining an instance of <code>ApiVehicleMasterData</code> 
    * 
    * @param  api  access to basic API services
    * @return new instance of <code>ApiVehicleMasterData</code>
    */
   public static ApiVehicleMasterData createInstance( ApiBase api ) {
      // Each call returns a new, separate ApiVehicleMasterDataImpl bound to the given api; nothing
      // is cached or shared between callers. The implementation class is package-private, so this
      // factory is the way code outside the package obtains one. The api reference is kept as is,
      // and its method factory is looked up again on every remote call. A null api is accepted
      // here but fails on the first call with a NullPointerException, which is not wrapped in
      // ApiException.
      return new ApiVehicleMasterDataImpl( api );
   }
   
}
