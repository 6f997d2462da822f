/*
 * Field filter on the field aliased "Simulated": slot 0 holds the alias, and slot 1 holds the
 * boolean to match, or null when the no-argument constructor is used.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class MessageFilterBySimulated extends MessageFilter implements FieldFilter {
    public MessageFilterBySimulated(boolean param1){
        super("MessageFilterBySimulated", 2);

        setStringProperty(0, "Alias","Simulated");

        setBooleanProperty(1, "Value",new Boolean(param1));


    }

    public MessageFilterBySimulated(){
        super("MessageFilterBySimulated", 2);

        setStringProperty(0, "Alias","Simulated");

        setBooleanProperty(1, "Value",null);


    }

}
