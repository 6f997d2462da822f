/*
 * Wraps a single integer in a one-slot GenericParameter named Value, read and written at index 0.
 */
package com.zenriro.logiweb.api.impl;

import com.zenriro.logiweb.api.common.IntegerWrapper;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implemenation for the IntegerWrapper GenericParameter
 */
public class IntegerWrapperImpl extends GenericParameter implements IntegerWrapper
{
	/**
	 * Default constructor
	 */
	public IntegerWrapperImpl()
	{
		super("IntegerWrapper",1);
		setIntegerProperty(0,"Value",null);
	}

	/**
	 * Convenience constructor
	 */
	public IntegerWrapperImpl(int value)
	{
		super("IntegerWrapper",1);
		// The int argument is autoboxed, so the slot starts filled instead of null.
		setIntegerProperty(0,"Value",value);
	}

	/**
	 * @see com.zenriro.logiweb.api.common.IntegerWrapper#getValue()
	 */
	public int getValue()
	{
		// Unboxing throws NullPointerException when the slot is null, as after the no-argument
		// constructor with no setValue call.
		int res = ((Integer)this.getPropertyValue(0)).intValue();
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.IntegerWrapper#setValue(int)
	 */
	public void setValue(int par)
	{
		this.changeProperty(0,Integer.valueOf(par));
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
		// A value given to the convenience constructor is not carried into the clone.
		return new IntegerWrapperImpl();
	}

}
