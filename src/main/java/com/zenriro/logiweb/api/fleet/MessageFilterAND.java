/*
 * Node that joins two message filters under the ANDFilter interface, holding them in slots 0 and 1
 * as properties lhs and rhs typed as MessageFilter.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class MessageFilterAND extends MessageFilter implements ANDFilter {
    public MessageFilterAND(com.zenriro.logiweb.api.fleet.MessageFilter lhs, com.zenriro.logiweb.api.fleet.MessageFilter rhs){
        super("MessageFilterAND", 2);

        setGPProperty(0, "lhs",lhs,MessageFilter.class);

        setGPProperty(1, "rhs",rhs,MessageFilter.class);


    }

    /**
     * Leaves both operands null, so they have to be filled in before the filter is complete.
     */
    public MessageFilterAND(){
        super("MessageFilterAND", 2);

        setGPProperty(0, "lhs",null,MessageFilter.class);

        setGPProperty(1, "rhs",null,MessageFilter.class);


    }

}
