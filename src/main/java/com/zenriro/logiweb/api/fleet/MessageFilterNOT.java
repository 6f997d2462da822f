/*
 * Node that wraps one message filter under the NOTFilter interface, holding it in slot 0 as
 * property rhs typed as MessageFilter.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class MessageFilterNOT extends MessageFilter implements NOTFilter {
    public MessageFilterNOT(com.zenriro.logiweb.api.fleet.MessageFilter rhs){
        super("MessageFilterNOT", 1);

        setGPProperty(0, "rhs",rhs,MessageFilter.class);


    }

    public MessageFilterNOT(){
        super("MessageFilterNOT", 1);

        setGPProperty(0, "rhs",null,MessageFilter.class);


    }

}
