/*
 * Field filter on the VehicleGroupId alias that matches one or more int group ids, stored as an
 * int array at index 1.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class LogBookFilterByVehicleGroupId extends LogBookFilter
										 implements FieldFilter
{
	public LogBookFilterByVehicleGroupId(int[] Valuearg)
	{
		super("LogBookFilterByVehicleGroupId",2);
		// Copies the ids so that changes to the caller's array afterwards leave the filter
		// unchanged; a null argument fails at its length.
		int[] Valuecopy=new int[Valuearg.length];	
		for(int idx=0;idx<Valuearg.length;idx++)
			Valuecopy[idx]=Valuearg[idx];
		setIntegerArrayProperty(1,"Value",Valuecopy);
		setStringProperty(0,"Alias","VehicleGroupId");
	}

	public LogBookFilterByVehicleGroupId(int Valuearg)
	{
		super("LogBookFilterByVehicleGroupId",2);
		// One id becomes a one-element array, for example 5 becomes {5}, matching the layout of
		// the array constructor.
		int Valuecopy[]=new int[1];
		Valuecopy[0]=Valuearg;
		setIntegerArrayProperty(1,"Value",Valuecopy);
		setStringProperty(0,"Alias","VehicleGroupId");
	}

	public LogBookFilterByVehicleGroupId()
	{
		super("LogBookFilterByVehicleGroupId",2);
		setIntegerArrayProperty(1,"Value",null);
		setStringProperty(0,"Alias","VehicleGroupId");
	}
}
