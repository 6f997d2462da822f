/*
 * Interval filter on the LastProcessedMessageId alias with Integer bounds at indexes 1 and 2.
 * Because the bounds are Integer objects rather than int, either one can be passed as null, as the
 * no-arg form does for both.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

public class LogBookFilterByLastProcessedMessageId extends LogBookFilter
										 implements IntervalFilter
{
	public LogBookFilterByLastProcessedMessageId(Integer LBoundarg, Integer UBoundarg)
	{
		super("LogBookFilterByLastProcessedMessageId",3);
		setStringProperty(0,"Alias","LastProcessedMessageId");
		setIntegerProperty(1,"LBound",LBoundarg);
		setIntegerProperty(2,"UBound",UBoundarg);
	}

	public LogBookFilterByLastProcessedMessageId()
	{
		super("LogBookFilterByLastProcessedMessageId",3);
		setStringProperty(0,"Alias","LastProcessedMessageId");
		setIntegerProperty(1,"LBound",null);
		setIntegerProperty(2,"UBound",null);
	}
}
