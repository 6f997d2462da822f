/*
 * Interval filter on the field aliased "MessageId": slot 0 holds the alias, and slots 1 and 2 hold
 * the LBound and UBound integers. Both bounds are boxed Integers, so either one may be passed as
 * null.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

public class MessageFilterByMessageId extends MessageFilter implements IntervalFilter {
    public MessageFilterByMessageId(java.lang.Integer param1,java.lang.Integer param2){
        super("MessageFilterByMessageId", 3);

        setStringProperty(0, "Alias","MessageId");

        setIntegerProperty(1, "LBound",param1);

        setIntegerProperty(2, "UBound",param2);


    }

    public MessageFilterByMessageId(){
        super("MessageFilterByMessageId", 3);

        setStringProperty(0, "Alias","MessageId");

        setIntegerProperty(1, "LBound",null);

        setIntegerProperty(2, "UBound",null);


    }

}
