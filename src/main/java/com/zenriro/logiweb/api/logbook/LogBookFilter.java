/*
 * Root log book filter with no properties; the protected constructor lets subclasses set their own
 * name and property count.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class LogBookFilter extends GenericParameter implements BaseFilter
{
	public LogBookFilter()
	{
		super("LogBookFilter",0);
	}

	protected LogBookFilter(String name,int count)
	{	super(name,count);
	}
}
