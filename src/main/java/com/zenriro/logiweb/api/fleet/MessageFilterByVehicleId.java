/*
 * Field filter on the field aliased "VehicleId" that matches against an integer array in slot 1.
 * Callers can pass several ids, a single id, or nothing; the alias always goes in slot 0.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class MessageFilterByVehicleId extends MessageFilter implements FieldFilter {
    public MessageFilterByVehicleId(int[] param1){
        super("MessageFilterByVehicleId", 2);

        int[] value;
        {
            // Copies the caller's array element by element, so later changes to it do not reach
            // the filter; for example {4, 7} is stored as a new array [4, 7]. A null array fails
            // here on length.
            value=new int[param1.length];
            for(int _currentIndex=0;_currentIndex<param1.length;_currentIndex++){
                value[_currentIndex] = param1[_currentIndex];
            }
       };
        setIntegerArrayProperty(1, "Value",value);

        setStringProperty(0, "Alias","VehicleId");


    }

    public MessageFilterByVehicleId(int param1){
        super("MessageFilterByVehicleId", 2);

        int[] value;
        {
            // Wraps the single id in a one-element array, so both constructors store the same
            // property shape; for example 12 becomes [12].
            value=new int[1];
            value[0]=param1;
        };
        setIntegerArrayProperty(1, "Value",value);

        setStringProperty(0, "Alias","VehicleId");


    }

    public MessageFilterByVehicleId(){
        super("MessageFilterByVehicleId", 2);

        setIntegerArrayProperty(1, "Value",null);

        setStringProperty(0, "Alias","VehicleId");


    }

}
