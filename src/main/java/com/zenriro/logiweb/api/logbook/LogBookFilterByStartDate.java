/*
 * Interval filter on the StartDate alias that keeps Date bounds LBound at index 1 and UBound at
 * index 2; the no-arg constructor stores null for both.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

public class LogBookFilterByStartDate extends LogBookFilter
										 implements IntervalFilter
{
	public LogBookFilterByStartDate(Date LBoundarg,
												   Date UBoundarg)
	{
		super("LogBookFilterByStartDate",3);
		setStringProperty(0,"Alias","StartDate");
		setDateProperty(1,"LBound",LBoundarg);
		setDateProperty(2,"UBound",UBoundarg);
	}

	public LogBookFilterByStartDate()
	{
		super("LogBookFilterByStartDate",3);
		setStringProperty(0,"Alias","StartDate");
		setDateProperty(1,"LBound",null);
		setDateProperty(2,"UBound",null);
	}
}
