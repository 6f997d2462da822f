/*
 * Joins two log book filters as lhs at index 0 and rhs at index 1 under an AND node. Both sides
 * are typed LogBookFilter, so AND, OR, NOT and field filters can nest; the no-arg form leaves both
 * sides null.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class LogBookFilterAND extends LogBookFilter
										 implements ANDFilter
{
	public LogBookFilterAND(LogBookFilter lhsarg,
								  LogBookFilter rhsarg)
	{
		super("LogBookFilterAND",2);
		setGPProperty(0,"lhs",lhsarg,LogBookFilter.class);
		setGPProperty(1,"rhs",rhsarg,LogBookFilter.class);
	}

	public LogBookFilterAND()
	{
		super("LogBookFilterAND",2);
		setGPProperty(0,"lhs",null,LogBookFilter.class);
		setGPProperty(1,"rhs",null,LogBookFilter.class);
	}
}
