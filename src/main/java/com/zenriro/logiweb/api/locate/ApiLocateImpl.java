/*
 * Implements the locating calls by forwarding each one as a remote method call taken from the
 * method factory of the ApiBase given at construction. Each public call looks up a method under
 * the module name "ApiLocate" and its own name, fills its input properties by index, invokes it
 * and casts the reply's first property to the expected array type. Call errors surface as
 * ApiException with the original message and cause. As an ApiModule it also registers, under fixed
 * keys, the parameter classes and result templates used to convert these types.
 */
package com.zenriro.logiweb.api.locate;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

class ApiLocateImpl extends ApiLocate implements ApiModule {

  // profiling
  private static boolean doProfile =
    Boolean.getBoolean( "ServiceProfile" );

  /** ApiBase instance */
  private ApiBase itsApi;

  /** Creates a new instance of ApiLocateImpl */
  ApiLocateImpl( ApiBase api ) {
    itsApi = api;
  }


  public CountryOut[] getCountry() throws ApiException {

    long startTime = System.currentTimeMillis();

    try {

      Method method;
      MethodFactory methodFactory = itsApi.getMethodFactory();
      method = methodFactory.getMethod( "ApiLocate","getCountry");

      // The whole result sits at index 0 of the reply; the cast fails with ClassCastException if
      // the reply carries another type.
      CountryOut[] result = (CountryOut[])
        method.invoke().getPropertyValue( 0 );

      if ( doProfile ) {
        // Elapsed milliseconds divided by 1000.0 give seconds, e.g. 1250 ms prints as 1.25 s; a
        // failing call throws before reaching this, so it is never timed.
        System.out.println( "DEBUG [profile]: method getCountry took "+(
          ( System.currentTimeMillis() - startTime ) / 1000.0
        )+" s" );
      }
      return result;

    } catch (CallException e) {
      throw new ApiException( e.getMessage(), e );
    }
  }

  public LocationOut[] locate( LocationIn locationIn ) throws ApiException {

    long startTime = System.currentTimeMillis();

    try {

      Method method;
      MethodFactory methodFactory = itsApi.getMethodFactory();
      method = methodFactory.getMethod( "ApiLocate","locate");
      // The input goes to index 0 under the name location, typed as LocationIn, the class that
      // initSettings registers under class_LocationIn.
      method.setGPProperty( 0,"location", locationIn, LocationIn.class );

      LocationOut[] result = (LocationOut[]) 
        method.invoke().getPropertyValue( 0 );

      if ( doProfile ) {
        System.out.println( "DEBUG [profile]: method locate took "+(
          ( System.currentTimeMillis() - startTime ) / 1000.0
        )+" s" );
      }
      return result;

    } catch (CallException e) {
      throw new ApiException( e.getMessage(), e );
    }
  }

  public LocationOut[] findPosition( PositionIn positionIn ) throws ApiException {

    long startTime = System.currentTimeMillis();

    try {

      Method method;
      MethodFactory methodFactory = itsApi.getMethodFactory();
      method = methodFactory.getMethod( "ApiLocate","findPosition");
      method.setGPProperty( 0,"position", positionIn, PositionIn.class );

      LocationOut[] result = (LocationOut[]) 
        method.invoke().getPropertyValue( 0 );

      if ( doProfile ) {
        System.out.println( "DEBUG [profile]: method findPosition took "+(
          ( System.currentTimeMillis() - startTime ) / 1000.0
        )+" s" );
      }
      return result;

    } catch (CallException e) {
      throw new ApiException( e.getMessage(), e );
    }
  }

  public LocationOut[] locateByText( String addressString, String locale, String countryNameSeparator )
  throws ApiException {

    long startTime = System.currentTimeMillis();

    try {

      Method method;
      MethodFactory methodFactory = itsApi.getMethodFactory();
      method = methodFactory.getMethod( "ApiLocate","locateByText");
      // The three strings fill indices 0 to 2 in this order: the address, then the default
      // country, then the separator.
      method.setStringProperty( 0,"address", addressString );
      method.setStringProperty( 1, "country", locale );
      method.setStringProperty( 2, "separator", countryNameSeparator );

      LocationOut[] result = (LocationOut[]) 
        method.invoke().getPropertyValue( 0 );

      if ( doProfile ) {
        System.out.println( "DEBUG [profile]: method locateByText took "+(
          ( System.currentTimeMillis() - startTime ) / 1000.0
        )+" s" );
      }
      return result;

    } catch (CallException e) {
      throw new ApiException( e.getMessage(), e );
    }
  }

  /** Initializes the module environment as a special part. */
  public void initEnvironment(MethodFactory methodFactory, SessionHandler sessionHandler)
    throws CallException
  {
    // Both setup paths build a fresh table from initSettings, so the factory and the registry each
    // get their own table with their own template instances.
    Hashtable settings = new Hashtable();
    initSettings( settings );
    methodFactory.addSettings( settings );
  }

  /** Extends the MappingRegistry by settings for special classes */
  public void initMappingRegistry( MappingRegistry registry ) {
     Hashtable settings = new Hashtable();
     initSettings( settings );
     registry.addSettings( settings );
  }

  /** Initializes the settings for Mapping */
  private void initSettings( Hashtable settings ) {

    // Input types get only a class_ entry, while each result type also gets an instance_ entry
    // holding a new implementation object.
    settings.put( "class_PositionIn", PositionIn.class );
    settings.put( "class_LocationIn", LocationIn.class );    
    settings.put( "instance_CountryOut", new CountryOutImpl() );
    settings.put( "class_CountryOut", CountryOut.class );
    settings.put( "instance_LocationOut", new LocationOutImpl() );
    settings.put( "class_LocationOut", LocationOut.class );
    settings.put( "instance_PositionOut", new PositionOutImpl() );
    settings.put( "class_PositionOut", PositionOut.class );
  }

}
