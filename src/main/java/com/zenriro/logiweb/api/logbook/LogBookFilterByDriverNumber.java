/*
 * Filters log books by one or more driver numbers, stored as a string array at index 1 next to the
 * alias DriverNumber at index 0.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class LogBookFilterByDriverNumber extends LogBookFilter
										 implements FieldFilter
{

	public LogBookFilterByDriverNumber(String[] Valuearg)
	{
		super("LogBookFilterByDriverNumber",2);
		// The array is copied element by element, so later writes to the caller's array do not
		// reach the filter; a null array fails when its length is read.
		String[] Valuecopy=new String[Valuearg.length];
		for(int idx=0;idx<Valuearg.length;idx++)
			Valuecopy[idx]=(Valuearg[idx]);
		setStringArrayProperty(1,"Value",Valuecopy);
		setStringProperty(0,"Alias","DriverNumber");
	}

	public LogBookFilterByDriverNumber(String Valuearg)
	{
		super("LogBookFilterByDriverNumber",2);
		String Valuecopy[]=new String[1];
		// A single driver number is wrapped in a one-element array, so both constructors store the
		// same shape.
		Valuecopy[0]=Valuearg;
		setStringArrayProperty(1,"Value",Valuecopy);
		setStringProperty(0,"Alias","DriverNumber");
	}

	public LogBookFilterByDriverNumber()
	{
		super("LogBookFilterByDriverNumber",2);
		setStringArrayProperty(1,"Value",null);
		setStringProperty(0,"Alias","DriverNumber");
	}
}
