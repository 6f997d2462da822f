/*
 * Field filter on the message field aliased "Inbound": slot 0 holds that fixed alias, and slot 1
 * holds the boolean to match, boxed from the argument or left null by the no-argument constructor.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class MessageFilterByInbound extends MessageFilter implements FieldFilter {
    public MessageFilterByInbound(boolean param1){
        super("MessageFilterByInbound", 2);

        setStringProperty(0, "Alias","Inbound");

        setBooleanProperty(1, "Value",new Boolean(param1));


    }

    public MessageFilterByInbound(){
        super("MessageFilterByInbound", 2);

        setStringProperty(0, "Alias","Inbound");

        setBooleanProperty(1, "Value",null);


    }

}
