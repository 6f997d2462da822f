/*
 * Field filter on the VehicleCompanyId alias that matches one or more int company ids, held as an
 * int array at index 1 with the alias at index 0.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class LogBookFilterByVehicleCompanyId extends LogBookFilter
										 implements FieldFilter
{
	public LogBookFilterByVehicleCompanyId(int[] Valuearg)
	{
		super("LogBookFilterByVehicleCompanyId",2);
		// Copying each element detaches the stored array from the caller's, and a null argument
		// fails when its length is read.
		int[] Valuecopy=new int[Valuearg.length];	
		for(int idx=0;idx<Valuearg.length;idx++)
			Valuecopy[idx]=Valuearg[idx];
		setIntegerArrayProperty(1,"Value",Valuecopy);
		setStringProperty(0,"Alias","VehicleCompanyId");
	}

	public LogBookFilterByVehicleCompanyId(int Valuearg)
	{
		super("LogBookFilterByVehicleCompanyId",2);
		// The single-id form wraps the value in a one-element array, so both constructors store
		// the same shape; for example, 12 becomes {12}.
		int Valuecopy[]=new int[1];
		Valuecopy[0]=Valuearg;
		setIntegerArrayProperty(1,"Value",Valuecopy);
		setStringProperty(0,"Alias","VehicleCompanyId");
	}

	public LogBookFilterByVehicleCompanyId()
	{
		super("LogBookFilterByVehicleCompanyId",2);
		setIntegerArrayProperty(1,"Value",null);
		setStringProperty(0,"Alias","VehicleCompanyId");
	}
}
