/*
 * Holds one integer, the Id, in property slot 0 of a GenericParameter named "EventCategoryKey".
 * The getters and setters read and write that slot, and equals compares slots by name and value.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Event category key.
 */

class EventCategoryKeyImpl extends GenericParameter implements EventCategoryKey, Cloneable
{
    /**
     * EventCategory identifier.
     */
    public int getId()
    {
		// Unboxes slot 0; while the Id is still null, as the constructor leaves it, this throws
		// NullPointerException, whereas getIdObj returns null.
		return ((Integer) getPropertyValue(0)).intValue();
    }

    public Integer getIdObj()
    {
		return (Integer) getPropertyValue(0);
    }

    public void setId(Integer val)
    {
        changeProperty(0, val);
    }

    public void setId(int val)
    {
        changeProperty(0, new Integer(val));
    }

    EventCategoryKeyImpl()
    {
        super("EventCategoryKey", 1);
        // Slot 0 starts as a null integer named "Id", the name checkNames expects.
        setIntegerProperty(0, "Id", null);
    }

    protected boolean checkNames()
    {
        if(!this.getPropertyName(0).equals("Id"))
		{
			return false;
		}

        return true;
    }

    public boolean equals(Object o)
    {
        boolean flag = true;
        if(o instanceof EventCategoryKeyImpl)
        {
            EventCategoryKeyImpl base2 = (EventCategoryKeyImpl)o;
			// Counts must match. Slots named ModificationState are skipped. Any difference in name
			// or value gives false, and two null values count as equal.
			if(base2.getCount() == getCount())
			{
				for(int i = 0; i < getCount(); i++)
				{
					if(getPropertyName(i).equals("ModificationState"))
					{
						continue;
					}
					if(!base2.getPropertyName(i).equals(getPropertyName(i)))
					{
						return false;
					}
					Object obj3 = base2.getPropertyValue(i);
					Object obj2 = getPropertyValue(i);

					if(obj3 == null)
					{
						if(obj2 != null)
						{
							flag = false;
						}
					}
					else if(!obj3.equals(obj2))
					{
						return false;
					}
				}

			}
			else
			{
				flag = false;
			}
		}
        else
		{
			flag = false;
		}

        return flag;
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        return new EventCategoryKeyImpl();
    }

    public String toString()
    {
        if(Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
			// With the system property logiwebAPI.toStringDump set to "true", an Id of 7 prints as
			// "/Id=7".
			return "/Id=" + getId();
		}
        else
		{
			return super.toString();
		}
    }
}
