/*
 * Pairs a user's company with a list of module names in a two-slot GenericParameter. The company
 * slot holds a nested CompanyOut parameter and the module slot a string array; getters cast by
 * index and setters go through changeProperty.
 */
package com.zenriro.logiweb.api.impl;

import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.UserProfile;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implemenation for the UserProfile GenericParameter
 */
public class UserProfileImpl extends GenericParameter implements UserProfile
{
	/**
	 * Default constructor
	 */
	public UserProfileImpl()
	{
		super("UserProfile",2);
		setGPProperty(0,"Company",null,CompanyOut.class);
		setStringArrayProperty(1,"Module",null);
	}

	/**
	 * @see com.zenriro.logiweb.api.common.UserProfile#getCompany()
	 */
	public CompanyOut getCompany()
	{
		CompanyOut res = (CompanyOut)this.getPropertyValue(0);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.UserProfile#getModule()
	 */
	public String[] getModule()
	{
		// Returns null, not an empty array, when no modules were set.
		String[] res = (String[])this.getPropertyValue(1);
		return res;
	}

	/**
	 * assigning the Company property
	 */
	public void setCompany(CompanyOut par)
	{
		this.changeProperty(0,par);
	}

	/**
	 * assigning the Module property
	 */
	public void setModule(String[] par)
	{
		this.changeProperty(1,par);
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// The clone holds neither a company nor any modules.
		return new UserProfileImpl();
	}

}
