/*
 * Holds a company record as five indexed properties: a short name, a nested CompanyKey, a
 * denotation, an alias and a free storage figure. Each getter reads and casts its slot by index,
 * and each setter writes that slot through changeProperty, so the indices must follow the
 * constructor order. The numeric id and equality both go only through the nested key.
 */
package com.zenriro.logiweb.api.impl;

import com.zenriro.logiweb.api.common.CompanyKey;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implemenation for the CompanyOut GenericParameter
 */
public class CompanyOutImpl extends GenericParameter implements CompanyOut
{
	/**
	 * Default constructor
	 */
	public CompanyOutImpl()
	{
		super("CompanyOut",5);
		setStringProperty(0,"Abridgement",null);
		// The Key slot holds a nested parameter typed as CompanyKey, not a plain value.
		setGPProperty(1,"Key",null,CompanyKey.class);
		setStringProperty(2,"Denotation",null);
		setStringProperty(3,"Alias",null);
		setDoubleProperty(4,"FreeStorageSpace",null);
	}

	/**
	 * @see com.zenriro.logiweb.api.common.CompanyOut#getAbridgement()
	 */
	public String getAbridgement()
	{
		String res = (String)this.getPropertyValue(0);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.CompanyOut#getKey()
	 */
	public CompanyKey getKey()
	{
		CompanyKey res = (CompanyKey)this.getPropertyValue(1);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.CompanyOut#getDenotation()
	 */
	public String getDenotation()
	{
		String res = (String)this.getPropertyValue(2);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.CompanyOut#getId()
	 */
	public int getId()
	{
		// Requires Key to be set; with no key this throws NullPointerException.
		int res = this.getKey().getId();
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.CompanyOut#getAlias()
	 */
	public String getAlias()
	{
		String res = (String)this.getPropertyValue(3);
		return res;
	}

	/**
	 * @see com.zenriro.logiweb.api.common.CompanyOut#getFreeStorageSpace()
	 */
	public double getFreeStorageSpace()
	{
		Double res = (Double)this.getPropertyValue(4);
		// An unset value reads as 0.0, the same as a real zero.
		if(res == null)
			return 0.0;
		return res.doubleValue();
	}

	/**
	 * assigning the Abridgement property
	 */
	public void setAbridgement(String par)
	{
		this.changeProperty(0,par);
	}

	/**
	 * assigning the Key property
	 */
	public void setKey(CompanyKey par)
	{
		this.changeProperty(1,par);
	}

	/**
	 * assigning the Denotation property
	 */
	public void setDenotation(String par)
	{
		this.changeProperty(2,par);
	}

	/**
	 * assigning the Alias property
	 */
	public void setAlias(String par)
	{
		this.changeProperty(3,par);
	}

	/**
	 * assigning the FreeStorageSpace property
	 */
	public void setFreeStorageSpace(Double par)
	{
		this.changeProperty(4,par);
	}

	protected boolean checkNames()
	{
		// Stops at the first slot whose name differs from the one the constructor set.
		if(!getPropertyName(0).equals("Abridgement"))
			return false;
		if(!getPropertyName(1).equals("Key"))
			return false;
		if(!getPropertyName(2).equals("Denotation"))
			return false;
		if(!getPropertyName(3).equals("Alias"))
			return false;
		if(!getPropertyName(4).equals("FreeStorageSpace"))
			return false;
		return true;
	}

	/**
	 *  Two company objects are equal if they have equal keys
	 */
	public boolean equals(Object o)
	{
		if(o instanceof CompanyOutImpl)
		{
			CompanyOutImpl c = (CompanyOutImpl)o;
			// Names and the other fields are ignored, so two companies with equal keys are equal;
			// this object's key must not be null.
			return this.getKey().equals(c.getKey());
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// The clone has all five slots at their null defaults.
		return new CompanyOutImpl();
	}

}
