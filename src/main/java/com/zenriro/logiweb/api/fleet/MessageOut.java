package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <p>
 * Message represents an incoming as well as an outgoing message to or from a vehicle. As message can contain varying data depending on the message type (as, for example, Confirmed is available when sending a free-text, whereas the FreeTextId is used when receiving a free-text), there are several different queries available in MessageProcessService (e.g. getFreeText to get the free-texts of all vehicles specified by the filter criterion). MessageKey contains the message Id MessageFilterByVehicleId has to be used, if messages are wanted for a certain vehicle. Note that Message represents only all primary properties of a message, so that sorting is only available on all of them or none. For more specific sorting e.g. sorting free-texts by their text sorting is available with FreeTextContainer.	
 * </p>
 */
public interface MessageOut extends BaseInterface {
/**
 * Property: CompanyId 
 */
    public int getCompanyId();

/**
 * Property: VehicleDenotation 
 */
    public java.lang.String getVehicleDenotation();

/**
 * Property: CountryOfPosition 
 */
    public java.lang.String getCountryOfPosition();

/**
 * <p>

 * 

 * 

 * Message received by server is marked with <code>true</code>, message send to vehicle is marked with <code>false</code>

 * 

 * 

 * </p>

 *
 * 
 * Property: Inbound 
 */
    public boolean isInbound();

/**
 * Property: Description 
 */
    public java.lang.String getDescription();

/**
 * Property: SendDate 
 */
    public java.util.Date getSendDate();

/**
 * Property: ReceiveDate 
 */
    public java.util.Date getReceiveDate();

/**
 * Property: Key 
 */
    public com.zenriro.logiweb.api.fleet.MessageKey getKey();

/**
 * Property: PositionDesc 
 */
    public java.lang.String getPositionDesc();

/**
 * Property: Longitude 
 */
    public double getLongitude();

/**
 * Property: VehicleId 
 */
    public int getVehicleId();

/**
 * <p>

 * 

 * Position is known according to last known position

 * 

 * Position is known, but according to last rep. position

 * 

 * Position is unknown, either because it comes from PositionReportMessageIn or Position is currently unknown

 * 

 * 

 * </p>

 *
 * 
 * Property: PositionKnown 
 */
    public boolean isPositionKnown();

/**
 * Property: VehicleGroupId 
 */
    public int getVehicleGroupId();

/**
 * Property: Latitude 
 */
    public double getLatitude();

/**
 * Property: Id 
 */
    public int getId();

/**
 * Property: MessageType 
 */
    public int getMessageType();

/**
 * Property: VehicleStatus 
 */
    public int getVehicleStatus();

/**
 * <p>
 * when messages was marked with event odler ordernumber
 * </p>
 *
 * 
 * Property: EventMarkup
 */
    public int getEventMarkup();
/**
 * <p>
 * is set if event markup is set for message
 * </p>
 *
 * 
 * Property: EventMarkupSet
 */
    public boolean isEventMarkupSet();
/**
 * Property: PositionFresh 
 */
    public boolean isPositionFresh();

/**
 * <p>

 * 

 * 

 * Will be <code>null</code> if message was not simulated. If message was simulated  then name of simulating user will be here. 

 * 

 * 

 * </p>

 *
 * 
 * Property: UserSimulatedBy 
 */
    public java.lang.String getUserSimulatedBy();

/**
 * Property: VehicleDataValue 
 */
    public com.zenriro.logiweb.api.fleet.VehicleDataValueOfMessageOut[] getVehicleDataValue();

/**
 * Property: VehicleDataValue
 */
    public VehicleDataValueOfMessageOut getVehicleDataValue(int index);

/**
 * <p>
 * Position x (in the columnar OPTIMAP)
 * </p>
 *
 * 
 * Property: MapPositionX
 */
    public int getMapPositionX();
/**
 * <p>
 * Position y (in the columnar OPTIMAP)
 * </p>
 *
 * 
 * Property: MapPositionY
 */
    public int getMapPositionY();

    /**
     * Object already provides toString, so redeclaring it here does not force implementers to
     * override it.
     */
    public String toString();
}
