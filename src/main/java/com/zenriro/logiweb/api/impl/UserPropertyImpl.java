/*
 * Stores one key and value string pair as a two-slot GenericParameter, with Key at index 0 and
 * Value at index 1. Each getter casts its slot to String and each setter writes it through
 * changeProperty, so the indices used here must follow the constructor order.
 */
package com.zenriro.logiweb.api.impl;

import com.zenriro.logiweb.api.common.UserProperty;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implemenation for the UserProperty GenericParameter
 */
public class UserPropertyImpl extends GenericParameter implements UserProperty
{
	/**
	 * Default constructor
	 */
	public UserPropertyImpl()
	{
		super("UserProperty",2);
		setStringProperty(0,"Key",null);
		setStringProperty(1,"Value",null);
	}

	/**
	 * @see com.zenriro.logiweb.api.common.UserProperty#getKey()
	 */
	public String getKey()
	{
		String res = (String)this.getPropertyValue(0);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.UserProperty#getValue()
	 */
	public String getValue()
	{
		String res = (String)this.getPropertyValue(1);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.UserProperty#setKey(java.lang.String)
	 */
	public void setKey(String par)
	{
		this.changeProperty(0,par);
	}

	/**
	 * @see com.zenriro.logiweb.api.common.UserProperty#setValue(java.lang.String)
	 */
	public void setValue(String par)
	{
		this.changeProperty(1,par);
	}

	/**
	 * Reports false if either slot name no longer matches Key at 0 or Value at 1.
	 */
	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("Key"))
			return false;
		if(!getPropertyName(1).equals("Value"))
			return false;
		return true;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Returns a new empty pair; the key and value are not copied.
		return new UserPropertyImpl();
	}

}
