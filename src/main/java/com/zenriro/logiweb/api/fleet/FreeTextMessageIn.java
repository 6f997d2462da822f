package com.zenriro.logiweb.api.fleet;

/**
 * <p>
 * This message should be used for the transfer of free-text messages and the inquiry of current position or special events of a vehicle. The former current position of a vehicle is stored for the transfer of a personal free-text message (The vehicle has to belong to a vehicle group!). In a separated message the current position response is transferred. Both messages are interconnected by the MessageId. If a special event such as a start of negotiations occurs the message is not delivered to the vehicle, but to the dispatcher.
 * </p>
 */
public class FreeTextMessageIn extends OutgoingMessageIn {
    /**
     * Fixes the slot layout as 0 Text, 1 Confirmed, 2 Longitude, 3 Latitude, 4 OrderNumber. The
     * setters below address slots by these indices, so the order here must match them.
     */
    public FreeTextMessageIn(){
        super("FreeTextMessageIn", 5);

        setStringProperty(0, "Text",null);

        setBooleanProperty(1, "Confirmed",null);

        setDoubleProperty(2, "Longitude",null);

        setDoubleProperty(3, "Latitude",null);

        setStringProperty(4, "OrderNumber",null);

        special = "FreeText";

    }

    /**
     * For subclasses: reserves memberCount extra slots beyond the five filled here. For example,
     * memberCount 3 gives 8 slots, and indices 0 to 4 are already taken.
     */
    protected FreeTextMessageIn(String classname, int memberCount){
        super(classname, memberCount + 5);

        setStringProperty(0, "Text",null);

        setBooleanProperty(1, "Confirmed",null);

        setDoubleProperty(2, "Longitude",null);

        setDoubleProperty(3, "Latitude",null);

        setStringProperty(4, "OrderNumber",null);

        special = "FreeText";

    }

/**
 * <p>


 * The text message which will be transferred to the vehicle.


 * </p>


 *
 * 
 * Property: Text 
 */
    public void setText(String param1){
        changeProperty(0, param1);
    }

/**
 * <p>

 * 

 * 

 * Controls the display on the vehicle device. Is this value set to true, the message is marked with an explicit confirmation button and an acknowledgement is expected. Otherwise the message is only indicated by an "information" button. 

 * 

 * 

 * </p>

 *

 * <ul>

 * <li>
 * <b>true:</b>  FEDF 'Confirmed'(true)
 * </li>
 * <li>
 * <b>false:</b>  FEDF 'Confirmed'(false)
 * </li>
 * </ul>
 *
 * 
 * Property: Confirmed 
 */
    public void setConfirmed(boolean param1){
        // The setter always stores a non-null value, whereas a fresh message holds null in every
        // slot.
        changeProperty(1, new Boolean(param1));
    }

/**
 * <p>

 * 

 * 

 * Should be used for the fast transfer of long-lat values of the destination's GPS coordinates. In combination with the latitude values it will be used for a mark-up on the vehicle map display. 

 * 

 * 

 * </p>

 *
 * 
 * Property: Longitude 
 */
    public void setLongitude(double param1){
        // Longitude and Latitude are set independently, so setting only one leaves the other null.
        changeProperty(2, new Double(param1));
    }

/**
 * <p>

 * 

 * 

 * Should be used for the fast transfer of long-lat values of the destination's GPS coordinates. In combination with the longitude values it will be used for a mark-up on the vehicle map display. 

 * 

 * 

 * </p>

 *
 * 
 * Property: Latitude 
 */
    public void setLatitude(double param1){
        changeProperty(3, new Double(param1));
    }

/**
 * <p>

 * 

 * 

 * The new order number is transferred to the on-board terminal fetching the new order significant FEDF events for displaying the route. 

 * 

 * 

 * </p>

 *
 * 
 * Property: OrderNumber 
 */
    public void setOrderNumber(java.lang.String param1){
        changeProperty(4, param1);
    }

}
