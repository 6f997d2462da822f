/*
 * Node that joins two message filters under the ORFilter interface, holding them in slots 0 and 1
 * as properties lhs and rhs typed as MessageFilter.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class MessageFilterOR extends MessageFilter implements ORFilter {
    public MessageFilterOR(com.zenriro.logiweb.api.fleet.MessageFilter lhs, com.zenriro.logiweb.api.fleet.MessageFilter rhs){
        super("MessageFilterOR", 2);

        setGPProperty(0, "lhs",lhs,MessageFilter.class);

        setGPProperty(1, "rhs",rhs,MessageFilter.class);


    }

    public MessageFilterOR(){
        super("MessageFilterOR", 2);

        setGPProperty(0, "lhs",null,MessageFilter.class);

        setGPProperty(1, "rhs",null,MessageFilter.class);


    }

}
