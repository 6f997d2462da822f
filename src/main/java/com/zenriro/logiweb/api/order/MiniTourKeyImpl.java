/*
 * Package-private implementation of MiniTourKey that holds an Integer id and a modification state
 * string in two slots. equals compares slots by name and value but skips ModificationState, so two
 * keys are equal based on the id alone. Boxed and primitive setters for the id both store through
 * changeProperty.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MiniTourKeyImpl extends GenericParameter implements MiniTourKey, Cloneable
{
    MiniTourKeyImpl()
    {
        super("MiniTourKey", 2);
        setIntegerProperty(0, "Id", null);
        setStringProperty (1, "ModificationState", null);
    }

    public int           getId()
    {
        return  ((Integer)getPropertyValue( 0)).intValue();
    }

    public Integer       getIdObj()
    {
        return (Integer)getPropertyValue( 0);
    }

    public String        getModificationState()
    {
        return (String )getPropertyValue( 1);
    }

    /**
     * The boxed overload allows setting the id to null.
     */
    public void setId(Integer value)
    {
        changeProperty ( 0, value);
    }

    public void setId(int value)
    {
        changeProperty ( 0, new Integer(value));
    }

    public void setModificationState(String value)
    {
        changeProperty ( 1, value);
    }

    /**
     * Returns true only if slot 0 is named Id and slot 1 is named ModificationState.
     */
    protected boolean checkNames()
    {
        if (!getPropertyName( 0).equals("Id"))
        {
            return false;
        }
        if (!getPropertyName( 1).equals("ModificationState"))
        {
            return false;
        }
        return true;
    }

    /**
     * Example: a key with Id 5 and state A equals one with Id 5 and state B, but not one with Id
     * 6. Any object that isn't a MiniTourKeyImpl, null included, gives false.
     */
    public boolean equals(Object objp)
    {
        boolean areEqual = true;
        if (objp instanceof MiniTourKeyImpl)
        {
            GenericParameter other = (GenericParameter)objp;

            // Keys with different slot counts are never equal.
            if ((other.getCount() != getCount()))
            {
                areEqual = false;
            }
            else
            {
                for (int index = 0; index < getCount(); ++index)
                {
                    // the modification state is not part of the key identity
                    if (!getPropertyName(index).equals("ModificationState"))
                    {

                        // A slot name that differs at the same index ends the check with false.
                        if (!(other.getPropertyName(index).equals(getPropertyName(index))))
                        {
                            return false;
                        }

                        Object otherValue = other.getPropertyValue(index);
                        Object thisValue  = getPropertyValue(index);
                        // A null value matches only another null. Two nulls keep the keys equal,
                        // and one null makes the result false, though the loop still checks the
                        // remaining slots.
                        if (otherValue == null)
                        {
                            if ( thisValue != null)
                            {
                                areEqual = false;
                            }
                        }
                        else
                        if (!otherValue.equals(thisValue))
                        {
                            return false;
                        }


                    }
                }
            }
        }
        else
        {
            areEqual = false;
        }

        return areEqual;
    }

    public Object clone() throws CloneNotSupportedException
    {
        MiniTourKeyImpl obj = new MiniTourKeyImpl();

        return obj;
    }

    public String toString()
    {
        // The Id/ModificationState dump appears only when the system property
        // logiwebAPI.toStringDump is true; otherwise the inherited text is used.
        if (Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            return "/Id=" + getId() + "/ModificationState=" + getModificationState();
        }
        else
        {
            return super.toString();
        }
    }

}
