/*
 * Implements the attachment key as one Integer slot named Id, with equality decided by the values
 * in all slots.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MaintenanceAttachmentKeyImpl
    extends GenericParameter
    implements MaintenanceAttachmentKey, Cloneable
{

    MaintenanceAttachmentKeyImpl()
    {
        super("MaintenanceAttachmentKey", 1);

        setIntegerProperty(
            0, "Id", 
            null);
    }

    /**
     * Unboxes without a null check, so calling it before an id is set throws NullPointerException.
     * getIdObj returns null instead.
     */
    public int getId()
    {
        return ((Integer)getPropertyValue(0)).intValue();
    }

    public Integer getIdObj()
    {
        return (Integer)getPropertyValue(0);
    }


    public void setId(Integer val)
    {
        changeProperty(0, val);
    }

    public void setId(int val)
    {
        changeProperty(0, new Integer(val));
    }


    protected boolean checkNames()
    {

        if(!getPropertyName(0).equals("Id"))
            return false;
        return true;
    }

    /**
     * Compares slot by slot. The counts must match, a slot named ModificationState is skipped,
     * names must match at each index, and values must be equal, with two nulls counted as equal. A
     * null other value against a set own value clears flag but lets the loop go on, so the result
     * is still false. For example, Id 5 against Id 5 gives true, and Id 5 against an unset Id
     * gives false.
     */
    public boolean equals(Object o)
    {
        boolean flag = true;
        if(!(o instanceof MaintenanceAttachmentKeyImpl))
        {
            flag = false;
            return flag;
        } else
        {
            GenericParameter other = (GenericParameter)o;
            if(other.getCount() == getCount())
            {
                for(int i = 0; i < getCount(); i++)
                {

                    if(getPropertyName(i).equals("ModificationState"))
                    {
                        continue;
                    }
                    if(!other.getPropertyName(i).equals(getPropertyName(i)))
                    {
                        return false;
                    }
                    Object otherValue = other.getPropertyValue(i);
                    Object ownValue = getPropertyValue(i);
                    if(otherValue == null)
                    {
                        if(ownValue != null)
                        {
                            flag = false;
                        }
                    } else
                    if(!otherValue.equals(ownValue))
                    {
                        flag = false;
                        return false;
                    }
                }
            } else
            {
                flag = false;
            }
            return flag;
        }
    }

    /**
     * Returns a fresh key whose Id is null, not a copy of this one.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return new MaintenanceAttachmentKeyImpl();
    }

    public String toString()
    {
		if(Boolean.getBoolean("logiwebAPI.toStringDump"))
		{
        	// Calls getId, so with the dump flag on, an unset Id throws instead of printing.
        	return "/Id=" + getId();
	    } else
	    {
	        return super.toString();
	    }
    }
}
