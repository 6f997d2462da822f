package com.zenriro.logiweb.api.impl;

import com.zenriro.logiweb.api.common.CompanyKey;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implemenation for the CompanyKey GenericParameter
 */
public class CompanyKeyImpl extends GenericParameter implements CompanyKey
{
	/**
	 * Default constructor
	 */
	public CompanyKeyImpl()
	{
		// A single slot at index 0, and the Id starts unset.
		super("CompanyKey",1);
		setIntegerProperty(0,"Id",null);
	}

	/**
	 * @see com.zenriro.logiweb.api.common.CompanyKey#getId()
	 */
	public int getId()
	{
		int res = ((Integer)this.getPropertyValue(0));
		return res;
	}

	/**
	 * @return the Id object
	 */
	public Integer getIdObj()
	{
		Integer res = (Integer)this.getPropertyValue(0);
		return res;
	}

	/**
	 * assigning the Id property
	 */
	public void setId(Integer par)
	{
		this.changeProperty(0,par);
	}

	/**
	 * assigning the Id property
	 */
	public void setId(int par)
	{
		this.changeProperty(0,new Integer(par));
	}

	protected boolean checkNames()
	{
		if(!getPropertyName(0).equals("Id"))
			return false;
		return true;
	}

	/**
	 * The two objects are equal if their properties and values are equal, 
	 * except for ModificationState property, which is ignored during the comparison
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Other CompanyKeyImpl objects, subclasses included, can compare equal. Any other type
		// never does.
		if(obj instanceof CompanyKeyImpl)
		{
			GenericParameter par = (GenericParameter)obj;
			// Objects with different slot counts are unequal before any name or value is compared.
			if(par.getCount() != getCount())
				return false;
			for(int i = 0;i < getCount();i++)
			{
				if(getPropertyName(i).equals("ModificationState"))
					continue; // the object state is ignored
				// Slots are matched by position, so the same name at a different index counts as a
				// mismatch.
				if(!par.getPropertyName(i).equals(getPropertyName(i)))
					return false;
				Object obj1 = par.getPropertyValue(i);
				Object obj2 = getPropertyValue(i);
				// Two nulls count as equal, but a null on one side only does not.
				if(obj1 == null)
				{
					if(obj2 != null)
						return false;
				}
				else if(!obj1.equals(obj2))
					return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return new CompanyKeyImpl();
	}

}
