/*
 * Interval filter on the EndDate alias that holds a lower bound at index 1 and an upper bound at
 * index 2 as Date properties; the no-arg form leaves both bounds null.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

public class LogBookFilterByEndDate extends LogBookFilter
										 implements IntervalFilter
{
	public LogBookFilterByEndDate(Date LBoundarg,
												   Date UBoundarg)
	{
		super("LogBookFilterByEndDate",3);
		setStringProperty(0,"Alias","EndDate");
		setDateProperty(1,"LBound",LBoundarg);
		setDateProperty(2,"UBound",UBoundarg);
	}

	public LogBookFilterByEndDate()
	{
		super("LogBookFilterByEndDate",3);
		setStringProperty(0,"Alias","EndDate");
		setDateProperty(1,"LBound",null);
		setDateProperty(2,"UBound",null);
	}
}
