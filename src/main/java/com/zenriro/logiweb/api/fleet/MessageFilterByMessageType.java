/*
 * Field filter on the field aliased "MessageType": slot 0 holds the alias, and slot 1 holds the
 * integer type to match. The int constructor always stores a value; only the no-argument
 * constructor leaves it null.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class MessageFilterByMessageType extends MessageFilter implements FieldFilter {
    public MessageFilterByMessageType(int param1){
        super("MessageFilterByMessageType", 2);

        setStringProperty(0, "Alias","MessageType");

        setIntegerProperty(1, "Value",new Integer(param1));


    }

    public MessageFilterByMessageType(){
        super("MessageFilterByMessageType", 2);

        setStringProperty(0, "Alias","MessageType");

        setIntegerProperty(1, "Value",null);


    }

}
