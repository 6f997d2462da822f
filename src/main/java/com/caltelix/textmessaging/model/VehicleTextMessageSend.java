/*
 * Holds the data for one outgoing text message as JavaFX properties: the text, a dnRequired flag,
 * whether it goes to all vehicles, and lists of destination vehicles and vehicle groups. Each
 * value has a property accessor for binding plus a plain getter and setter over the same property,
 * so UI bindings and ordinary code share one state. The class does not enforce a single
 * destination mode; sentToAllVehicle and the two lists are set independently.
 */
package com.caltelix.textmessaging.model;

import com.zenriro.logiweb.api.fleet.VehicleGroupOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/*
 * the class represent the data related to a outgoing text message .
 * destination can be a all vehicles, a list of selected vehicles or a list of vehicle group
 * 
 */
public final class VehicleTextMessageSend
{
    /**
     * Starts as an empty string rather than null.
     */
    private final StringProperty textMessage = 
            new SimpleStringProperty(this, "textMessage", "");

    /**
     * Defaults to true, so a new message has dnRequired set unless a caller clears it.
     */
    private final BooleanProperty dnRequired = 
            new SimpleBooleanProperty(this, "dnRequired", true);

    /**
     * Defaults to false; setting it to true does not clear either destination list.
     */
    private final BooleanProperty sentToAllVehicle = 
            new SimpleBooleanProperty(this, "sentToAllVehicle", false);
    
    /**
     * Each list property starts with its own new, empty ArrayList, so a fresh instance never
     * shares a list with another and toString can query sizes at once.
     */
    private final ObjectProperty<List<VehicleOut>> destinationVehicles = 
            new SimpleObjectProperty<List<VehicleOut>>(this, "destinationVehicles", new ArrayList<VehicleOut>());
    
    private final ObjectProperty<List<VehicleGroupOut>> destinationVehicleGroups = 
            new SimpleObjectProperty<List<VehicleGroupOut>>(this, "destinationVehicleGroups", new ArrayList<VehicleGroupOut>());
    
    
    /**
     * Text Message field
     */
    public StringProperty textMessageProperty()
    {
        return textMessage;
    }
    
    public final String getTextMessage()
    {
        return textMessage.get();
    }
    
    public final void setTextMessage(String value)
    {
        textMessage.set(value);
    }


    public BooleanProperty dnRequiredProperty(){
        return dnRequired;
    }
	public final boolean isDnRequired() 
    { 
        // The cast boxes the primitive from get() and unboxes it again, so the result equals
        // dnRequired.get().
        return ((Boolean)dnRequired.get()).booleanValue(); 
    }
    
    public void setDnRequired(boolean value) 
    { 
        dnRequired.set(value); 
    }  
 
    
    public BooleanProperty sentToAllVehicleProperty(){
        return sentToAllVehicle;
    }

    public boolean isSentToAllVehicle() 
    { 
        return ((Boolean)sentToAllVehicle.get()).booleanValue(); 
    }
    
    public void setSentToAllVehicle(boolean value) 
    { 
        sentToAllVehicle.set(value); 
    }    
    
    
    /**
     * This accessor returns the live property, so callers can bind to it or listen for the whole
     * list being replaced; adding or removing elements inside the list fires no property change.
     */
    public ObjectProperty<List<VehicleOut>> destinationVehicles()
    {
        return destinationVehicles;
    }
    
    
    public final List<VehicleOut> getDestinationVehicles()
    {
        return destinationVehicles.get();
    }
    
    /**
     * The property stores the given list reference, so later changes to the passed list show
     * through here.
     */
    public final void setDestinationVehicles(List<VehicleOut> vehicles)
    {
        destinationVehicles.set(vehicles);
    }    

    public ObjectProperty<List<VehicleGroupOut>> destinationVehicleGroups()
    {
        return destinationVehicleGroups;
    }
    
    
    public List<VehicleGroupOut> getDestinationVehicleGroups()
    {
        return destinationVehicleGroups.get();
    }
    
    public void setDestinationVehicleGroups(List<VehicleGroupOut> groups)
    {
        destinationVehicleGroups.set(groups);
    }    
    

    @Override
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        // The property object itself is appended, so the output shows the property's own toString
        // rather than a bare boolean.
        sb.append("sentToAllVehicles", sentToAllVehicle);
        // Only the sizes of non-empty lists are printed, not their elements; isEmpty is called
        // directly on both lists, so neither may have been set to null.
        if (!destinationVehicles.get().isEmpty())
        {
            sb.append("destinationVehicles", destinationVehicles.get().size());
        }
        if (!destinationVehicleGroups.get().isEmpty())
        {
            sb.append("destinationVehicleGroups", destinationVehicleGroups.get().size());
        }
        sb.append("textMessage", textMessage);
        sb.append("dnRequired", dnRequired);
        
        return sb.toString();
    }
    
}
