/*
 * Wraps a single string in a one-slot GenericParameter named Value, with the getter and setter
 * both going through index 0.
 */
package com.zenriro.logiweb.api.impl;

import com.zenriro.logiweb.api.common.StringWrapper;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implemenation for the StringWrapper GenericParameter
 */
public class StringWrapperImpl extends GenericParameter implements StringWrapper
{
	/**
	 * Default constructor
	 */
	public StringWrapperImpl()
	{
		super("StringWrapper",1);
		setStringProperty(0,"Value",null);
	}

	/**
	 * Convenience constructor
	 */
	public StringWrapperImpl(String value)
	{
		super("StringWrapper",1);
		// A null argument leaves the slot in the same state as the default constructor.
		setStringProperty(0,"Value",value);
	}

	/**
	 * @see com.zenriro.logiweb.api.common.StringWrapper#getValue()
	 */
	public String getValue()
	{
		// Returns null when no value was given, with no default substituted.
		String res = (String)this.getPropertyValue(0);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.StringWrapper#setValue(java.lang.String)
	 */
	public void setValue(String par)
	{
		this.changeProperty(0,par);
	}

	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("Value"))
			return false;
		return true;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// The clone starts with a null Value, whatever this instance holds.
		return new StringWrapperImpl();
	}

}
