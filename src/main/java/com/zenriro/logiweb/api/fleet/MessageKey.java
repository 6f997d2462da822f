package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * <p>
 * Message represents an incoming as well as an outgoing message to or from a vehicle. As message can contain varying data depending on the message type (as, for example, Confirmed is available when sending a free-text, whereas the FreeTextId is used when receiving a free-text), there are several different queries available in MessageProcessService (e.g. getFreeText to get the free-texts of all vehicles specified by the filter criterion). MessageKey contains the message Id MessageFilterByVehicleId has to be used, if messages are wanted for a certain vehicle. Note that Message represents only all primary properties of a message, so that sorting is only available on all of them or none. For more specific sorting e.g. sorting free-texts by their text sorting is available with FreeTextContainer.	
 * </p>
 */
public interface MessageKey extends BaseInterface {
/**
 * Property: Id 
 */
    public int getId();

}
