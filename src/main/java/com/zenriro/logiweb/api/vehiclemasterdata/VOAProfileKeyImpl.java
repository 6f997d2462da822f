/*
 * Implements the profile key with two slots, Id at 0 and ModificationState at 1, which the
 * constructor registers and changeProperty writes. Equality walks every slot by index but skips
 * ModificationState. As a result, two keys with the same Id are equal whatever their state, while
 * toString prints both fields when the dump flag is on.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class VOAProfileKeyImpl extends GenericParameter implements VOAProfileKey, Cloneable
{

    VOAProfileKeyImpl()
    {
        super("VOAProfileKey", 2);
        setIntegerProperty(0, "Id", null);
        setStringProperty(1, "ModificationState", null);
    }

    public int getId()
    {
        // Unboxes directly, so Id must be set first; an unset slot throws NullPointerException
        // here, while getIdObj returns null.
        return ((Integer)getPropertyValue(0)).intValue();
    }

    public Integer getIdObj()
    {
        return (Integer)getPropertyValue(0);
    }

    public String getModificationState()
    {
        // Returns null while the state is unset, since there is no empty-string default here.
        return (String)getPropertyValue(1);
    }

    public void setId(Integer integer)
    {
        changeProperty(0, integer);
    }

    public void setId(int i)
    {
        changeProperty(0, new Integer(i));
    }

    public void setModificationState(String s)
    {
        changeProperty(1, s);
    }

    /**
     * True only if slot 0 is named Id and slot 1 is named ModificationState.
     */
    protected boolean checkNames()
    {
        if(!getPropertyName(0).equals("Id"))
            return false;
        if(!getPropertyName(1).equals("ModificationState"))
            return false;
        else
            return true;
    }

    public boolean equals(Object obj)
    {
        if(obj instanceof VOAProfileKeyImpl)
        {
            GenericParameter genericparameter = (GenericParameter)obj;
            // Keys with a different slot count are never equal; this also keeps the index loop
            // within the other key's slots.
            if(genericparameter.getCount() != getCount())
                return false;
            // the modification state is not part of the key identity
            for(int i = 0; i < getCount(); i++)
            {
                if(getPropertyName(i).equals("ModificationState"))
                    continue;
                // Slots are matched by position, so the names must line up as well as the values.
                if(!genericparameter.getPropertyName(i).equals(getPropertyName(i)))
                    return false;
                Object obj1 = genericparameter.getPropertyValue(i);
                Object obj2 = getPropertyValue(i);
                // Two nulls count as equal, but a null on only one side does not; for example, Id
                // null against Id 7 is unequal.
                if(obj1 == null)
                {
                    if(obj2 != null)
                        return false;
                } else
                if(!obj1.equals(obj2))
                    return false;
            }

            return true;
        } else
        {
            return false;
        }
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        return new VOAProfileKeyImpl();
    }

    public String toString()
    {
        // With the dump flag on, getId is used, so an unset Id throws NullPointerException instead
        // of printing.
        if(Boolean.getBoolean("logiwebAPI.toStringDump"))
            return "/Id=" + getId() + "/ModificationState=" + getModificationState();
        else
            return super.toString();
    }
}
