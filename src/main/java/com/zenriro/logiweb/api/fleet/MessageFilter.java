/*
 * Base type for every message filter shown here: a GenericParameter named "MessageFilter" with no
 * properties of its own, whose protected constructor lets subclasses add their own member count.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class MessageFilter extends GenericParameter implements BaseFilter {
    public MessageFilter(){
        super("MessageFilter", 0);

    }

    protected MessageFilter(String classname, int memberCount){
        super(classname, memberCount + 0);


    }

}
