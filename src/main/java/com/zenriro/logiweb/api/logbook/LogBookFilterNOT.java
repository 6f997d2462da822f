/*
 * Negating filter node that holds a single LogBookFilter under rhs at index 0; the no-arg form
 * leaves it null.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class LogBookFilterNOT extends LogBookFilter
										  implements NOTFilter
{
	public LogBookFilterNOT(LogBookFilter rhsarg)
	{
		super("LogBookFilterNOT",1);
		setGPProperty(0,"rhs",rhsarg,LogBookFilter.class);
	}

	public LogBookFilterNOT()
	{
		super("LogBookFilterNOT",1);
		setGPProperty(0,"rhs",null,LogBookFilter.class);
	}
}
