/*
 * Implements the vehicle master data API by turning each call into a remote method. Each public
 * method asks the MethodFactory of the ApiBase for a Method named after the service
 * "ApiVehicleMasterData" and the operation. It sets the arguments as positional properties,
 * invokes the method and casts property 0 of the returned parameter to the declared result type. A
 * CallException becomes an ApiException with the same message and cause. initEnvironment and
 * initMappingRegistry hand the same table of classes and prototype objects, built by initSettings,
 * to the factory and to the mapping registry.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

/**
 * Implementation of {@link ApiVehicleMasterData} that forwards the calls as remote methods.
 *
 */
class ApiVehicleMasterDataImpl extends ApiVehicleMasterData
      implements com.zenriro.logiweb.api_internal.main.ApiModule {
   
   /**
    * Boolean.getBoolean reads the system property once, when the class loads, and is true only if
    * the property text equals "true", ignoring case. Setting the property later does not turn
    * timing output on or off for this class.
    */
   private static boolean doProfile
         = Boolean.getBoolean( "ServiceProfile" ); 
   
   // Private attributes
   private ApiBase itsApi;
   
   /**
    * Constructor.
    * 
    * @param itsApi  basic ApiBase interface
    */
   ApiVehicleMasterDataImpl( ApiBase itsApi ) {
      // Kept for the whole life of the instance. Every remote call asks it for the MethodFactory
      // again, so a null api is not noticed here but fails with a NullPointerException on the
      // first call.
      this.itsApi = itsApi;
   }
   
   /**
    * 
    * @see com.zenriro.logiweb.api.vehiclemasterdata.ApiVehicleMasterData#getVOAProfileConfigurations( VOAProfileConfigurationsFilter filter, Page page, Ordering ordering )
    */
   public VOAProfileConfigOut[] getVOAProfileConfigurations( VOAProfileConfigurationsFilter filter, Page page, Ordering ordering ) throws ApiException {
      
      // Taken before the factory lookup, so the reported time covers method creation, setting the
      // parameters and the remote round trip.
      long t0 = System.currentTimeMillis();
      
      // Only CallException is translated. Runtime exceptions, such as a ClassCastException from
      // the result cast, pass to the caller unchanged.
      try {
         MethodFactory methodFactory = itsApi.getMethodFactory();
         
         // Create method instance and set parameter values
         Method theMethod = methodFactory.getMethod( "ApiVehicleMasterData",
               "getVOAProfileConfigurations" );
         
         // Parameter positions must match the order the remote operation expects: the
         // post-increments give filter index 0, page index 1 and ordering index 2.
         int parIndex = 0;
         // The declared type is passed as a class literal instead of filter.getClass(), which
         // would throw a NullPointerException for a null filter.
         theMethod.setGPProperty( parIndex++, "filter",
               filter, VOAProfileConfigurationsFilter.class );
         theMethod.setGPProperty( parIndex++, "page",
               page, Page.class );
         theMethod.setGPProperty( parIndex++, "ordering",
               ordering, Ordering.class );
         
         // Execute the method and get the return parameter
         VOAProfileConfigOut[] result = (VOAProfileConfigOut[])theMethod.invoke().getPropertyValue( 0 );
         
         // Reached only when invoke succeeded, so a failed call prints no time. Milliseconds are
         // divided by 1000.0d to give seconds as a double, for example 1234 ms prints as 1.234 s.
         if ( doProfile ) {
            System.out.println( "DEBUG [profile]: method getVOAProfileConfigurations took "
                  + ( System.currentTimeMillis() - t0 ) / 1000.0d + " s" );
         }
         return result;
         
      } catch ( CallException e ) {
         // Keeping the CallException as the cause leaves its stack trace available, while callers
         // only ever handle the checked ApiException.
         throw new ApiException( e.getMessage(), e );
      }
   }
   
   /**
    * 
    * @see com.zenriro.logiweb.api.vehiclemasterdata.ApiVehicleMasterData#updateVOAProfileConfiguration( VOAProfileConfigKey profileConfigKey, VOAProfileConfigIn changedConfigProfile )
    */
   public VOAProfileConfigOut updateVOAProfileConfiguration( VOAProfileConfigKey profileConfigKey, VOAProfileConfigIn changedConfigProfile ) throws ApiException {
      
      // Timing starts here for the same reason as in the other calls: factory lookup and parameter
      // setup count toward the printed time.
      long t0 = System.currentTimeMillis();
      
      try {
         MethodFactory methodFactory = itsApi.getMethodFactory();
         
         // Create method instance and set parameter values
         Method theMethod = methodFactory.getMethod( "ApiVehicleMasterData",
               "updateVOAProfileConfiguration" );
         
         // profileConfigKey goes to index 0 and changedConfigProfile to index 1; swapping the two
         // calls would swap the remote arguments.
         int parIndex = 0;
         theMethod.setGPProperty( parIndex++, "profileConfigKey",
               profileConfigKey, VOAProfileConfigKey.class );
         theMethod.setGPProperty( parIndex++, "changedConfigProfile",
               changedConfigProfile, VOAProfileConfigIn.class );
         
         // Execute the method and get the return parameter
         VOAProfileConfigOut result = (VOAProfileConfigOut)theMethod.invoke().getPropertyValue( 0 );
         
         // Printed only after a successful invoke and cast.
         if ( doProfile ) {
            System.out.println( "DEBUG [profile]: method updateVOAProfileConfiguration took "
                  + ( System.currentTimeMillis() - t0 ) / 1000.0d + " s" );
         }
         return result;
         
      } catch ( CallException e ) {
         throw new ApiException( e.getMessage(), e );
      }
   }
   
   /**
    * 
    * @see com.zenriro.logiweb.api.vehiclemasterdata.ApiVehicleMasterData#getVOAProfiles( VOAProfilesFilter filter, Page page, Ordering ordering )
    */
   public VOAProfileOut[] getVOAProfiles( VOAProfilesFilter filter, Page page, Ordering ordering ) throws ApiException {
      
      // Same call pattern as getVOAProfileConfigurations, but with the profile filter type.
      long t0 = System.currentTimeMillis();
      
      try {
         MethodFactory methodFactory = itsApi.getMethodFactory();
         
         // Create method instance and set parameter values
         Method theMethod = methodFactory.getMethod( "ApiVehicleMasterData",
               "getVOAProfiles" );
         
         // filter, page and ordering take indices 0, 1 and 2 in that order.
         int parIndex = 0;
         theMethod.setGPProperty( parIndex++, "filter",
               filter, VOAProfilesFilter.class );
         theMethod.setGPProperty( parIndex++, "page",
               page, Page.class );
         theMethod.setGPProperty( parIndex++, "ordering",
               ordering, Ordering.class );
         
         // Execute the method and get the return parameter
         VOAProfileOut[] result = (VOAProfileOut[])theMethod.invoke().getPropertyValue( 0 );
         
         // Elapsed time is printed after the result cast has succeeded.
         if ( doProfile ) {
            System.out.println( "DEBUG [profile]: method getVOAProfiles took "
                  + ( System.currentTimeMillis() - t0 ) / 1000.0d + " s" );
         }
         return result;
         
      } catch ( CallException e ) {
         throw new ApiException( e.getMessage(), e );
      }
   }
   
   /**
    * 
    * @see com.zenriro.logiweb.api.vehiclemasterdata.ApiVehicleMasterData#duplicateVOAProfile( VOAProfileKey profileKey, String newProfileName )
    */
   public VOAProfileOut duplicateVOAProfile( VOAProfileKey profileKey, String newProfileName ) throws ApiException {
      
      // Elapsed time includes the factory lookup done in the try block below.
      long t0 = System.currentTimeMillis();
      
      try {
         MethodFactory methodFactory = itsApi.getMethodFactory();
         
         // Create method instance and set parameter values
         Method theMethod = methodFactory.getMethod( "ApiVehicleMasterData",
               "duplicateVOAProfile" );
         
         // Starts at 0 so profileKey is the first remote argument.
         int parIndex = 0;
         
         theMethod.setGPProperty( parIndex++, "profileKey",
               profileKey, VOAProfileKey.class );
            
         // The name is sent as a plain string property at index 1 through setStringProperty,
         // unlike the key, which goes through setGPProperty with its declared type.
         theMethod.setStringProperty( parIndex++, "newProfileName",
               newProfileName );
            
         // Execute the method and get the return parameter
         VOAProfileOut result = (VOAProfileOut)theMethod.invoke().getPropertyValue( 0 );
         
         if ( doProfile ) {
            System.out.println( "DEBUG [profile]: method duplicateVOAProfile took "
                  + ( System.currentTimeMillis() - t0 ) / 1000.0d + " s" );
         }
         return result;
         
      } catch ( CallException e ) {
         throw new ApiException( e.getMessage(), e );
      }
   }
   
   /**
    * 
    * @see com.zenriro.logiweb.api.vehiclemasterdata.ApiVehicleMasterData#renameVOAProfile( VOAProfileKey profileKey, String newProfileName )
    */
   public VOAProfileOut renameVOAProfile( VOAProfileKey profileKey, String newProfileName ) throws ApiException {
      
      // Same structure as duplicateVOAProfile; only the remote operation name differs.
      long t0 = System.currentTimeMillis();
      
      try {
         MethodFactory methodFactory = itsApi.getMethodFactory();
         
         // Create method instance and set parameter values
         Method theMethod = methodFactory.getMethod( "ApiVehicleMasterData",
               "renameVOAProfile" );
         
         int parIndex = 0;
         
         theMethod.setGPProperty( parIndex++, "profileKey",
               profileKey, VOAProfileKey.class );
            
         // The new name takes index 1, after the key at index 0.
         theMethod.setStringProperty( parIndex++, "newProfileName",
               newProfileName );
            
         // Execute the method and get the return parameter
         VOAProfileOut result = (VOAProfileOut)theMethod.invoke().getPropertyValue( 0 );
         
         // Timing output follows a successful invoke only.
         if ( doProfile ) {
            System.out.println( "DEBUG [profile]: method renameVOAProfile took "
                  + ( System.currentTimeMillis() - t0 ) / 1000.0d + " s" );
         }
         return result;
         
      } catch ( CallException e ) {
         throw new ApiException( e.getMessage(), e );
      }
   }
   
   /**
    * 
    * @see com.zenriro.logiweb.api.vehiclemasterdata.ApiVehicleMasterData#updateVOAProfile( VOAProfileKey profileKey, VOAProfileIn changedProfile )
    */
   public VOAProfileOut updateVOAProfile( VOAProfileKey profileKey, VOAProfileIn changedProfile ) throws ApiException {
      
      // Timer for the update call, covering lookup, setup and invoke.
      long t0 = System.currentTimeMillis();
      
      try {
         MethodFactory methodFactory = itsApi.getMethodFactory();
         
         // Create method instance and set parameter values
         Method theMethod = methodFactory.getMethod( "ApiVehicleMasterData",
               "updateVOAProfile" );
         
         // profileKey takes index 0 and changedProfile index 1.
         int parIndex = 0;
         theMethod.setGPProperty( parIndex++, "profileKey",
               profileKey, VOAProfileKey.class );
         theMethod.setGPProperty( parIndex++, "changedProfile",
               changedProfile, VOAProfileIn.class );
         
         // Execute the method and get the return parameter
         VOAProfileOut result = (VOAProfileOut)theMethod.invoke().getPropertyValue( 0 );
         
         // Printed only when the call did not throw.
         if ( doProfile ) {
            System.out.println( "DEBUG [profile]: method updateVOAProfile took "
                  + ( System.currentTimeMillis() - t0 ) / 1000.0d + " s" );
         }
         return result;
         
      } catch ( CallException e ) {
         throw new ApiException( e.getMessage(), e );
      }
   }
   
   /**
    * 
    * @see com.zenriro.logiweb.api.vehiclemasterdata.ApiVehicleMasterData#deleteVOAProfile( VOAProfileKey profileKey )
    */
   public void deleteVOAProfile( VOAProfileKey profileKey ) throws ApiException {
      
      // Timer for the delete call.
      long t0 = System.currentTimeMillis();
      
      try {
         MethodFactory methodFactory = itsApi.getMethodFactory();
         
         // Create method instance and set parameter values
         Method theMethod = methodFactory.getMethod( "ApiVehicleMasterData",
               "deleteVOAProfile" );
         
         // This operation has a single parameter, profileKey at index 0.
         int parIndex = 0;
         theMethod.setGPProperty( parIndex++, "profileKey",
               profileKey, VOAProfileKey.class );
         
         // Execute the method
         theMethod.invoke();
         
         // invoke's return value is not read; the call is made only for its effect, and a failure
         // surfaces as the CallException caught below.
         if ( doProfile ) {
            System.out.println( "DEBUG [profile]: method deleteVOAProfile took "
                  + ( System.currentTimeMillis() - t0 ) / 1000.0d + " s" );
         }
         
      } catch ( CallException e ) {
         // Same translation as the other methods, so delete failures reach callers as
         // ApiException.
         throw new ApiException( e.getMessage(), e );
      }
   }
   
   /**
    * It is used by API for initializing applicative environment for the method call.
    */
   public void initEnvironment( MethodFactory factory, SessionHandler sessionHandler )
      throws CallException {
      
      // A new Hashtable is built for each call, so the factory gets its own table, and
      // initSettings also creates new prototype objects each time.
      Hashtable settings = new Hashtable();
      // Filling through initSettings keeps the factory's entries identical to those given to the
      // mapping registry.
      initSettings( settings );
      factory.addSettings( settings );
   }
   
   /**
    * It is used by API for registering the parameter classes and instances for the mapping.
    */
   public void initMappingRegistry( MappingRegistry mappingRegistry) {
      // Built separately from the table in initEnvironment; both tables come from initSettings, so
      // new types only need to be added there.
      Hashtable settings = new Hashtable();
      initSettings( settings );
      mappingRegistry.addSettings( settings );
   }
   
   /**
    * Keys are "class_" plus an interface name, mapped to its Class, or "instance_" plus a name,
    * mapped to an empty implementation object. Output and key types get both entries, while input
    * and filter types get only a class entry.
    */
   private void initSettings( Hashtable settings ) {
      settings.put( "class_VOAProfileConfigIn", VOAProfileConfigIn.class );
      settings.put( "class_VOAProfileIn", VOAProfileIn.class );
      settings.put( "class_VOAProfileParameterIn", VOAProfileParameterIn.class );
      // VOAProfileConfigKeyImpl in this package shows the pattern used by these implementations:
      // clone() returns a new empty object of the same type, so such a prototype can produce fresh
      // instances.
      settings.put( "instance_VOAProfileConfigOut", new VOAProfileConfigOutImpl( ) );
      settings.put( "class_VOAProfileConfigOut", VOAProfileConfigOut.class );
      settings.put( "instance_VOAProfileOut", new VOAProfileOutImpl( ) );
      settings.put( "class_VOAProfileOut", VOAProfileOut.class );
      settings.put( "instance_VOAProfileParameterOut", new VOAProfileParameterOutImpl( ) );
      settings.put( "class_VOAProfileParameterOut", VOAProfileParameterOut.class );
      settings.put( "instance_VOAProfileConfigKey", new VOAProfileConfigKeyImpl( ) );
      settings.put( "class_VOAProfileConfigKey", VOAProfileConfigKey.class );
      settings.put( "instance_VOAProfileKey", new VOAProfileKeyImpl( ) );
      settings.put( "class_VOAProfileKey", VOAProfileKey.class );
      settings.put( "class_VOAProfileConfigurationsFilterByVOAProfileId", VOAProfileConfigurationsFilterByVOAProfileId.class );
      settings.put( "class_VOAProfileConfigurationsFilterByVehicleDenotation", VOAProfileConfigurationsFilterByVehicleDenotation.class );
      settings.put( "class_VOAProfileConfigurationsFilterByProfileDenotation", VOAProfileConfigurationsFilterByProfileDenotation.class );
      settings.put( "class_VOAProfileConfigurationsFilterByVehicleClass", VOAProfileConfigurationsFilterByVehicleClass.class );
      settings.put( "class_VOAProfileConfigurationsFilterByTrafficMode", VOAProfileConfigurationsFilterByTrafficMode.class );
      // The base filter type is registered alongside its specific variants and its AND, OR and NOT
      // combinators.
      settings.put( "class_VOAProfileConfigurationsFilter", VOAProfileConfigurationsFilter.class );
      settings.put( "class_VOAProfileConfigurationsFilterAND", VOAProfileConfigurationsFilterAND.class );
      settings.put( "class_VOAProfileConfigurationsFilterOR", VOAProfileConfigurationsFilterOR.class );
      settings.put( "class_VOAProfileConfigurationsFilterNOT", VOAProfileConfigurationsFilterNOT.class );
      // The profile filter gets the base type and its AND, OR and NOT forms, but no specific
      // variants in this table.
      settings.put( "class_VOAProfilesFilter", VOAProfilesFilter.class );
      settings.put( "class_VOAProfilesFilterAND", VOAProfilesFilterAND.class );
      settings.put( "class_VOAProfilesFilterOR", VOAProfilesFilterOR.class );
      settings.put( "class_VOAProfilesFilterNOT", VOAProfilesFilterNOT.class );
   }
   
}
