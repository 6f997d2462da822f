/*
 * Interval filter on the field aliased "SendDate": slot 0 holds the alias, and slots 1 and 2 hold
 * the LBound and UBound dates. The Date arguments are passed to setDateProperty as given, and null
 * is accepted for either bound.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

public class MessageFilterBySendDate extends MessageFilter implements IntervalFilter {
    public MessageFilterBySendDate(java.util.Date param1,java.util.Date param2){
        super("MessageFilterBySendDate", 3);

        setStringProperty(0, "Alias","SendDate");

        setDateProperty(1, "LBound",param1);

        setDateProperty(2, "UBound",param2);


    }

    public MessageFilterBySendDate(){
        super("MessageFilterBySendDate", 3);

        setStringProperty(0, "Alias","SendDate");

        setDateProperty(1, "LBound",null);

        setDateProperty(2, "UBound",null);


    }

}
