/*
 * Implements the key as a one-property GenericParameter with the id at index 0. Equality compares
 * properties index by index, and clone yields an empty key.
 */
package com.zenriro.logiweb.api.vehicledata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class VehicleDataItemKeyImpl extends GenericParameter implements VehicleDataItemKey, Cloneable
{

	VehicleDataItemKeyImpl()
	{
		super("VehicleDataItemKey", 1);
		
		setIntegerProperty(	0, "Id", null);
	}

	public int getId()
	{
		// The id must be set first, because this unboxes the value directly; getIdObj returns null
		// instead.
		return ((Integer) getPropertyValue(0)).intValue();
	}
	public Integer getIdObj()
	{
		return (Integer) getPropertyValue(0);
	}

	public void setId(Integer id)
	{
		changeProperty(0, id);
	}
	public void setId(int id)
	{
		changeProperty(0, new Integer(id));
	}

	protected boolean checkNames()
	{
		if (!getPropertyName(0).equals("Id"))
			return false;
		
		return true;
	}

	/**
	 * Equal only to another key of this class with the same property count, the same name at each
	 * index and equal values; properties named ModificationState are skipped. For example, two
	 * keys with id 7 are equal, while a key with id 7 and an unset key are not, in either order.
	 */
	public boolean equals(Object obj)
	{
		boolean eq = true;
		if (obj instanceof VehicleDataItemKeyImpl)
		{
			GenericParameter objGP = (GenericParameter) obj;
			if (objGP.getCount() == getCount())
			{
				for (int i = 0; i < getCount(); i++)
				{
					if (!getPropertyName(i).equals("ModificationState"))
					{
						if (objGP.getPropertyName(i).equals(getPropertyName(i)))
						{
							Object objPropVal = objGP.getPropertyValue(i);
							Object currPropVal = getPropertyValue(i);
							if (objPropVal == null)
							{
								if (currPropVal != null)
									eq = false;
							}
							else if (!objPropVal.equals(currPropVal))
								return false;
						}
						else
							return false;
					}
				}
			}
			else
				eq = false;
		}
		else
			eq = false;
		return eq;
	}

	public Object clone() throws CloneNotSupportedException
	{
		// Returns a new key with the id unset, not a copy of this id.
		return new VehicleDataItemKeyImpl();
	}

	public String toString()
	{
		// As with getId, the id must be set before dumping.
		if (Boolean.getBoolean("logiwebAPI.toStringDump"))
			return "/Id="+getId()+"";
		return super.toString();
	}
}
