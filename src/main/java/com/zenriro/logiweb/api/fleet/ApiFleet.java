package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.CompanyKey;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.MapConfigIn;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;

import java.util.Date;

/**
ApiFleet provides access to the Fleet components of logiweb.
Fleet has the following subcomponents:
Vehicle
Message
The object ApiFleet is the base for all Fleet commands. Create an instance with:
<code>ApiFleet fleet = ApiFleet.createInstance(base);</code>
*/
public abstract class ApiFleet 
{

    /**
     * Stores an alias for the given company.
     * @param key the company.
     * @param alias the alias.
     */
    public abstract void insertCompanyAlias(CompanyKey key,String alias) throws ApiException;

    /**
     * Deletes the alias of the given company.
     */
    public abstract void deleteCompanyAlias(CompanyKey key) throws ApiException;


	

	public abstract MessageInfoOut getMessageInfo(int messageId) throws ApiException;

    /**
     * Liefert die Beschreibungen der eigenen Fahrzeuge.
     *
     * Es wird kein Filter unterstützt.
     *
     * @param sort Sortierkonfiguration.
     * @return Liefert einen Array von VehicleDescriptionOut.
     */
    public abstract VehicleDescriptionOut[] getOwnVehicleDescription(Ordering sort) throws ApiException;

    /**
    Get data from the data model for vehicles.
    */ 
    public abstract VehicleOut[] getVehicle(VehicleFilter filter,
                                      Page page,
                                      Ordering sort)
                                      throws ApiException;
	

	/**
	 * Get the data from the data model for vehicle for display on a map.
	 */ 
	public abstract VehicleOut[] getVehicleForMap(VehicleFilter filter,
											MapConfigExtIn mapconfig)
	throws ApiException;

    /**
     * Unlike getVehicleForMap, this returns one result object rather than an array.
     * notifyDifferentColorRepresentation is handed through to the implementation.
     */
    public abstract VehicleForOptimalMapOut getVehicleForOptimalMap(VehicleFilter filter,
                                                                    OptimalMapConfigIn mapconfig,
                                                                    boolean notifyDifferentColorRepresentation)
    throws ApiException;

    /** Liefert den Export-Zielmandanten für VehicleCompanyShare. */
    public abstract CompanyOut[] getVehicleShareTargetCompany() throws ApiException;

    /** Get the data from the data model for VehicleCompanyShare.
     * @param filter Fahrzeug-Filter für den lesenden Zugriff.
     * @param page Seitenkonfiguration.
     * @param sort Sortierkonfiguration.
     * @return Fahrzeug/Mandanten-Paare, die für das Eingangsfilter gültig sind.
     * @throws ApiException Fehler oder Zeitüberschreitung.
     */
    public abstract VehicleCompanyShareOut[] getVehicleCompanyShare(VehicleCompanyShareFilter filter, Page page,
            Ordering sort) throws ApiException;

    /** Legt Freigaben der Fahrzeuge für die genannten Mandanten an. */
    public abstract void insertVehicleCompanyShare(int[] vehicleIds, int[] companyIds) throws ApiException;

    /** Löscht Freigaben der Fahrzeuge für die genannten Mandanten. */
    public abstract void deleteVehicleCompanyShare(int[] vehicleIds, int[] companyIds) throws ApiException;

    /** Liefert den Import-Herkunftsmandanten für VehicleCompanyShare. */
    public abstract CompanyOut[] getVehicleSharingCompany() throws ApiException;

    /**
     Get the datastructur of the vehicle grouping tree structure.
    */
    public abstract VehicleGroupOut[] getVehicleGroup(VehicleGroupFilter filter)
    throws ApiException;

    /**
    Get the vehicle messages.
    */
    public abstract MessageOut[] getMessage(MessageFilter filter,
                                      Page page,
                                      Ordering sort)
                                      throws ApiException;
	

	/**
	 * Get the data from the data model for messages to be displayed on a map.
	 * @param filter The filter works similar to getVehicle.
	 * @param mapconfig The configuration of the map display is specified here.
	 */ 
	public abstract MessageOut[] getMessageForMap(MessageFilter filter,
											MapConfigExtIn mapconfig)
	throws ApiException;

    /** Liefert die Meldungen für die optimale Kartendarstellung. */
    public abstract MessageForOptimalMapOut getMessageForOptimalMap(MessageFilter filter,
                                                                    OptimalMapConfigIn mapconfig,
                                                                    boolean notifyDifferentColorRepresentation)
    throws ApiException;
	
    /**
    Sends a message to the given vehicles.
    */
    public abstract void sendMessage(int[] vehicleIds,
                               OutgoingMessageIn message)
                               throws ApiException;

    /** Fordert eine Aktualisierung der DTCO-Daten für die Fahrzeuge an. */
    public abstract void requestDTCOUpdate(int[] vehicleIds)
        throws ApiException;

    /** Liefert die vom Fahrzeug unterstützten Stati. */
    public abstract SupportedVehicleStatusOut[] getSupportedVehicleStatus(int vehicleId)
        throws ApiException;

	/**
    Delete simulated messages.
	 */ 
	public abstract void deleteSimulatedMessage(MessageKey[] keys)
	throws ApiException;

	/**
    Simulates a incoming SSMF from vehicle.
    @param vehicleId    The vehicle.
    @param timestamp    Timestamp of the message.
    @param sender       Originator of the SSMF.
    @param validPos     Is valid position.
    @param validIgnition Is the ignition switched on.
    @param latitude     Latitude of the GPS location of the vehicle in degree.
    @param longitude    Longitude of the GPS location of the vehicle in degree.
    @param body         The body of the SSMF.
    */
	public abstract MessageOut simulateIncomingMessageBySSMF(int vehicleId,
                                                       Date timestamp,
                                                       String sender,
                                                       boolean validPos,
                                                       boolean validIgnition,
                                                       double latitude,
                                                       double longitude,
                                                       String body)
    throws ApiException;
    
   /**
    Generates and returns a map as file for vehicle.
   */
	public abstract FileOut getVehicleMap(VehicleFilter filter,
								    MapConfigIn mapconfig)
	throws ApiException;

	/**
	 * Generates and returns a map as file for vehicle.
	 */ 
	public abstract FileOut getVehicleMapExt(VehicleFilter filter,
													   MapConfigExtIn mapconfig)
	throws ApiException;

	/**
	 * Generates and returns a map as file for message.
	 */
	public abstract FileOut getMessageMap(MessageFilter filter,
									MapConfigIn mapconfig,
									String text,
									int ownOrderId)
	throws ApiException;

	/**
	 * Generates and returns a map as file for message.
	 */ 
	public abstract FileOut getMessageMapExt(MessageFilter filter,
													   MapConfigExtIn mapconfig,
													   String text,
													   int ownOrderId)
	throws ApiException;

    /** Liefert die vereinigten Konfigurationsparameter für mehrere Fahrzeuge.
     */
    public abstract CombinedTuConfigParameterOut[] getCombinedTuConfigParameter(int[] vehicleIds)
        throws ApiException;

    /** Erzeugt Anfragenachrichten für die Konfigurationsparameter bei mehreren Fahrzeugen.
     */
    public abstract void sendTuConfigParameterQuery(int[] vehicleIds,
                                      int[] configParameterIds)
        throws ApiException;

    /** Erzeugt Änderungsaufträge für die Konfigurationsparameter bei mehreren Fahrzeugen.
     */
    public abstract void sendTuConfigParameterChange(int[] vehicleIds,
                                      TuConfigParameterValueIn[] tuConfigParameterValues)
        throws ApiException;


/**
Creates a new instance of the ApiFleet vehicle fleet base API.
@param base The base object.
@return A new ApiFleet object.
*/  
public static ApiFleet createInstance(ApiBase base)
{
  // Every call builds a new ApiFleetImpl bound to the given base. Instances are not cached or
  // shared between calls.
  return new ApiFleetImpl(base);
}

}
