/*
 * Joins two log book filters as lhs at index 0 and rhs at index 1 under an OR node. Either side
 * can itself be a combined filter, and the no-arg form sets both sides to null.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class LogBookFilterOR extends LogBookFilter
										 implements ORFilter
{
	public LogBookFilterOR(LogBookFilter lhsarg,
								  LogBookFilter rhsarg)
	{
		super("LogBookFilterOR",2);
		setGPProperty(0,"lhs",lhsarg,LogBookFilter.class);
		setGPProperty(1,"rhs",rhsarg,LogBookFilter.class);
	}

	public LogBookFilterOR()
	{
		super("LogBookFilterOR",2);
		setGPProperty(0,"lhs",null,LogBookFilter.class);
		setGPProperty(1,"rhs",null,LogBookFilter.class);
	}
}
