/*
 * Field filter on the EndDateSet alias whose Value at index 1 is a Boolean, either boxed from the
 * argument or null in the no-arg form.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class LogBookFilterByEndDateSet extends LogBookFilter
										 implements FieldFilter
{
	public LogBookFilterByEndDateSet(boolean Valuearg)
	{
		super("LogBookFilterByEndDateSet",2);
		setStringProperty(0,"Alias","EndDateSet");
		setBooleanProperty(1,"Value",new Boolean(Valuearg));
	}

	public LogBookFilterByEndDateSet()
	{
		super("LogBookFilterByEndDateSet",2);
		setStringProperty(0,"Alias","EndDateSet");
		setBooleanProperty(1,"Value",null);
	}
}
